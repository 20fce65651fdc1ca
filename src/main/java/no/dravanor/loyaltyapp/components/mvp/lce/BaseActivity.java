/*
 * Ties a screen's presenter to the activity lifecycle and switches between the loading, content
 * and error views. onCreate asks the subclass for its presenter and attaches this activity to it.
 * onDestroy detaches and destroys that same instance. showLoading and showError hand the three
 * views to ViewStateHelper.
 */
package no.dravanor.loyaltyapp.components.mvp.lce;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import no.dravanor.loyaltyapp.components.base.BaseView;
import no.dravanor.loyaltyapp.components.views.state.ViewStateHelper;

/**
 * Loading/content/error activity. The presenter from getComponent() is attached in onCreate and
 * detached in onDestroy. Subclasses set the three views after setContentView; loadingContainer is
 * the view hidden while loading or showing an error.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    protected View loadingView;
    protected TextView errorView;
    protected View loadingContainer;
    private MvpPresenter presenter;

    public abstract MvpPresenter getComponent();

    public abstract void load(boolean pullToRefresh);

    protected abstract String getErrorMessage(Throwable e, boolean pullToRefresh);

    protected MvpPresenter getCurrentPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is kept so onDestroy works on the same instance even if getComponent would
        // return a different one later.
        presenter = getComponent();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both calls are made, first detach and then destroy, so the presenter is told the view is
        // gone before it is ended.
        presenter.detachView();
        presenter.destroy();
    }

    /**
     * pullToRefresh does not change what is shown here.
     */
    public void showLoading(boolean pullToRefresh) {
        ViewStateHelper.showLoading(loadingView, loadingContainer, errorView);
    }

    public void showError(Throwable e, boolean pullToRefresh) {
        // The text is set before the error view is shown, so it never appears with a stale
        // message; errorView must already be set by the subclass.
        errorView.setText(getErrorMessage(e, pullToRefresh));
        ViewStateHelper.showError(loadingView, loadingContainer, errorView);
    }
}
