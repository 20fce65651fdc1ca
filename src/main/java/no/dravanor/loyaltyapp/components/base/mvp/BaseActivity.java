package no.dravanor.loyaltyapp.components.base.mvp;

import com.hannesdorfmann.mosby3.mvp.viewstate.MvpViewStateActivity;

/**
 * Activity whose presenter and view state are kept by Mosby; subclasses create both.
 */
public abstract class BaseActivity extends MvpViewStateActivity {
}
