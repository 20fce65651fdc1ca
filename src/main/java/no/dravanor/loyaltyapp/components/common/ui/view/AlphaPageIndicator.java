/*
 * Page indicator dot that shows its selection level, from 0 to 1, by linearly blending the view's
 * alpha between a normal and a selected value read from styled attributes.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import no.dravanor.loyaltyapp.components.common.ui.R;

public class AlphaPageIndicator extends PageIndicator {

    private float normalAlpha;
    private float selectedAlpha;

    public AlphaPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlphaPageIndicator, defStyleAttr, 0);
        normalAlpha = a.getFloat(R.styleable.AlphaPageIndicator_normalAlpha, .5f);
        selectedAlpha = a.getFloat(R.styleable.AlphaPageIndicator_selectedAlpha, 1f);
        setSelectionLevel(0f);
        a.recycle();
    }

    @Override
    public void setSelectionLevel(float f) {
        // With the defaults .5 and 1, a level of 0.5 gives .5 + 0.5 × .5 = 0.75.
        setAlpha(normalAlpha + (f * (selectedAlpha - normalAlpha)));
    }
}
