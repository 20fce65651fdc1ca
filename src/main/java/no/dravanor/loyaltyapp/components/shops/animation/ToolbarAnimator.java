package no.dravanor.loyaltyapp.components.shops.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;

/**
 * Tints the toolbar's background white behind the open search view, and back to its own colour
 * when the search closes.
 */
public final class ToolbarAnimator {

    private ToolbarAnimator() {
    }

    public static void animateExpand(Toolbar toolbar, int durationMs) {
        int color = ((ColorDrawable) toolbar.getBackground()).getColor();
        // The toolbar's own colour is kept on it for the collapse.
        toolbar.setTag(color);
        animate(toolbar, color, Color.WHITE, durationMs);
    }

    /** Also called for a search that was never opened (see ShopSearchController.clearQuery). */
    public static void animateCollapse(Toolbar toolbar, int durationMs) {
        if (toolbar.getTag() == null) {
            return;
        }
        animate(toolbar, ((ColorDrawable) toolbar.getBackground()).getColor(), (Integer) toolbar.getTag(), durationMs);
    }

    private static void animate(final Toolbar toolbar, int from, int to, int durationMs) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> toolbar.setBackgroundColor((Integer) animation.getAnimatedValue()));
        animator.start();
    }
}
