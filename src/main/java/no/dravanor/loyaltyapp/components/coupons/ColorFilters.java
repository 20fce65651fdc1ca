/*
 * Supplies a shared grayscale filter, or null when no desaturation is wanted; Android's
 * setColorFilter treats null as no filter. The grayscale filter is built once at class load from a
 * zero-saturation ColorMatrix.
 */
package no.dravanor.loyaltyapp.components.coupons;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class ColorFilters {
    private final static ColorFilter noFilter = null;
    private final static ColorFilter grayscaleFilter;
    static {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        grayscaleFilter = new ColorMatrixColorFilter(matrix);
    }

    public static ColorFilter getColorFilter(boolean desaturate) {
        if (desaturate) {
            return grayscaleFilter;
        } else {
            return noFilter;
        }
    }
}
