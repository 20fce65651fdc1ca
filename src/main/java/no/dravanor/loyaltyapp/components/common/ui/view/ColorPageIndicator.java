/*
 * Page indicator dot that shows its selection level by tinting its background, blending the normal
 * and selected colors component by component in HSV space.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import no.dravanor.loyaltyapp.components.common.ui.R;

public class ColorPageIndicator extends PageIndicator {

    private float[] normalHsv = new float[3];
    private float[] selectedHsv = new float[3];
    /**
     * Scratch buffer, overwritten on each update so no array is allocated per call.
     */
    private float[] currentHsv = new float[3];

    public ColorPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorPageIndicator, defStyleAttr, 0);
        Color.colorToHSV(a.getColor(R.styleable.ColorPageIndicator_normalColor, Color.BLACK), normalHsv);
        Color.colorToHSV(a.getColor(R.styleable.ColorPageIndicator_selectedColor, Color.WHITE), selectedHsv);
        setSelectionLevel(0f);
        a.recycle();
    }

    @Override
    public void setSelectionLevel(float f) {
        for (int i = 0; i < currentHsv.length; i++) {
            // Hue, saturation and value are each interpolated linearly; with the default black and
            // white, level 0.5 yields value 0.5, a mid gray.
            currentHsv[i] = normalHsv[i] + ((selectedHsv[i] - normalHsv[i]) * f);
        }

        // The view must have a background drawable, since the tint is applied through that
        // drawable's color filter.
        getBackground().setColorFilter(Color.HSVToColor(currentHsv), PorterDuff.Mode.SRC_ATOP);
        invalidate();
    }
}
