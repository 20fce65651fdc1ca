/*
 * Builds a BitmapDrawable for the login backgrounds, with its gravity parsed from a layout-style
 * string.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import java.util.Locale;

/**
 * Backgrounds of the login screens.
 */
public final class BackgroundDrawables {

    private BackgroundDrawables() {
    }

    /**
     * The bitmap placed by gravity, given as in layouts: Gravity names joined by '|', e.g.
     * "bottom|fill_horizontal|clip_vertical".
     */
    public static Drawable create(Resources resources, Bitmap bitmap, String gravity) {
        int value = 0;
        // Each name is upper-cased and looked up as a public static field of Gravity, and the
        // values are OR'ed together: "bottom|fill_horizontal" gives Gravity.BOTTOM |
        // Gravity.FILL_HORIZONTAL. An unknown name throws IllegalArgumentException.
        for (String name : gravity.split("\\|")) {
            try {
                value |= Gravity.class.getField(name.toUpperCase(Locale.US)).getInt(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No gravity " + name, e);
            }
        }
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        drawable.setGravity(value);
        return drawable;
    }
}
