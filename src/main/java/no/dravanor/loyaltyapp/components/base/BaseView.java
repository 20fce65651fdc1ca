package no.dravanor.loyaltyapp.components.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Marker for the view side of a screen, so a presenter can be attached to it.
 */
public interface BaseView extends MvpView {
}
