package no.dravanor.loyaltyapp.components.base.activity;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import no.dravanor.loyaltyapp.components.core.R;

/**
 * Activity with a Mosby presenter. contentView is the view with id contentView in the layout that
 * was set last.
 */
public abstract class BaseActivity extends MvpActivity {
    protected View contentView;

    protected abstract String errorMessage(Throwable error, boolean details);

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        contentView = findViewById(R.id.contentView);
    }
}
