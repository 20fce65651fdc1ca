package no.dravanor.loyaltyapp.components.base.activity;

import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import no.dravanor.loyaltyapp.components.core.R;
import no.dravanor.loyaltyapp.components.views.state.ViewStateHelper;

/**
 * Activity with a Mosby presenter and a loading, content and error view (ids loadingView,
 * contentView and errorView in the layout that was set last); the error view shows
 * errorMessage(error, pullToRefresh).
 */
public abstract class BaseActivity extends MvpActivity {
    protected View contentView;
    protected View loadingView;
    protected TextView errorView;

    protected abstract String errorMessage(Throwable error, boolean details);

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        contentView = findViewById(R.id.contentView);
        loadingView = findViewById(R.id.loadingView);
        errorView = (TextView) findViewById(R.id.errorView);
    }

    public void showLoading(boolean pullToRefresh) {
        ViewStateHelper.showLoading(loadingView, contentView, errorView);
    }

    public void showContent() {
        ViewStateHelper.showContent(loadingView, contentView, errorView);
    }

    public void showError(Throwable error, boolean pullToRefresh) {
        errorView.setText(errorMessage(error, pullToRefresh));
        ViewStateHelper.showError(loadingView, contentView, errorView);
    }
}
