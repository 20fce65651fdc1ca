package no.dravanor.loyaltyapp.components.base.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

/**
 * State of a screen that is applied to the view again after it is recreated.
 */
public abstract class BaseViewState<V extends MvpView> implements ViewState<V> {
}
