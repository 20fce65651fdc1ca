package no.dravanor.loyaltyapp.components.views.state;

import android.view.View;

/**
 * Shows one of a screen's loading, content and error views and hides the other two. The others
 * are hidden first, so the shown view stays visible when two arguments are the same view.
 */
public class ViewStateHelper {

    public static void showContent(View loading, View content, View error) {
        loading.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    public static void showLoading(View loading, View content, View error) {
        content.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    public static void showError(View loading, View content, View error) {
        loading.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }
}
