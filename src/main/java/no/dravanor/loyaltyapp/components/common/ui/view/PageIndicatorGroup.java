/*
 * Horizontal row of page indicator dots that follows a ViewPager as its page change listener.
 * Attributes choose the dot kind, whether scrolling blends two neighbouring dots, and an initial
 * count. setCount grows or shrinks the row through an IndicatorFactory, which builds each dot with
 * layout sizes read once from the factory's style. onPageSelected snaps every dot fully on or off,
 * while onPageScrolled, when smooth transitions are on, sets fractional levels in between.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import no.dravanor.loyaltyapp.components.common.ui.R;

public class PageIndicatorGroup extends LinearLayout implements ViewPager.OnPageChangeListener {

    public static class AlphaFactory extends IndicatorFactory {

        public AlphaFactory(Context context) {
            super(context);
        }

        @Override
        protected PageIndicator createIndicator() {
            // No AttributeSet is passed, so wrapping the context in the factory's style makes the
            // new indicator resolve its attributes from that style.
            return new AlphaPageIndicator(new ContextThemeWrapper(getContext(), getThemeAttr()), null, 0);
        }

        @Override
        protected int getThemeAttr() {
            return R.style.PageIndicator_Alpha;
        }
    }

    public static class ColorFactory extends IndicatorFactory {

        public ColorFactory(Context context) {
            super(context);
        }

        @Override
        protected PageIndicator createIndicator() {
            return new ColorPageIndicator(new ContextThemeWrapper(getContext(), getThemeAttr()), null, 0);
        }

        @Override
        protected int getThemeAttr() {
            return R.style.PageIndicator_Color;
        }
    }

    private IndicatorFactory indicator;
    private boolean smoothTransitions;

    public PageIndicatorGroup(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public PageIndicatorGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PageIndicatorGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorGroup, defStyleAttr, defStyleRes);
        int type = a.getInt(R.styleable.PageIndicatorGroup_indicatorType, 1);
        // Value 2 selects color dots; any other value, including the default 1, selects alpha
        // dots.
        indicator = type == 2 ? new ColorFactory(context) : new AlphaFactory(context);
        smoothTransitions = a.getBoolean(R.styleable.PageIndicatorGroup_smoothTransitions, false);
        // Runs after the factory is assigned, because setCount creates children through it.
        setCount(a.getInteger(R.styleable.PageIndicatorGroup_initialCount, 0));
        a.recycle();
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // unused
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (smoothTransitions) {
            ((PageIndicator) getChildAt(position)).setSelectionLevel(1f - positionOffset);

            // The next dot is touched only when it exists, so scrolling on the last page never
            // reads past the children.
            if (getChildCount() >= position + 2) {
                ((PageIndicator) getChildAt(position + 1)).setSelectionLevel(positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    public void setCount(int count) {
        // Adds dots from the current count up to the target, then removes from the end; a count of
        // zero or less clears the row.
        for (int i = getChildCount(); i < count; i++) {
            addView(indicator.createView());
        }

        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
    }

    public void setCurrentItem(int position) {
        // Only the dot at position gets level 1; a position outside the range leaves every dot at
        // 0.
        for (int i = 0; i < getChildCount(); i++) {
            ((PageIndicator) getChildAt(i)).setSelectionLevel(position == i ? 1f : 0f);
        }
    }

    public static abstract class IndicatorFactory {

        /**
         * Order matters: loadLayoutAttributes reads these values back by index 0 to 3.
         */
        private static final int[] LAYOUT_ATTRS = new int[]{
                android.R.attr.layout_width,
                android.R.attr.layout_height,
                android.R.attr.layout_marginLeft,
                android.R.attr.layout_marginRight
        };

        private final Context context;

        private int width = 0;
        private int height = 0;
        private int marginStart = 0;
        private int marginEnd = 0;

        public IndicatorFactory(Context context) {
            this.context = context;
        }

        private void applyDefaults() {
            // Sizes load on first use and are reused afterwards; if the style resolves all four to
            // zero, the lookup repeats on each call.
            if (width == 0 && height == 0 && marginStart == 0 && marginEnd == 0)
                loadLayoutAttributes();
        }

        private void loadLayoutAttributes() {
            final TypedArray a = context.obtainStyledAttributes(getThemeAttr(), LAYOUT_ATTRS);
            // Missing attributes fall back to 4 by 4 dp dots with 2 dp side margins.
            width = a.getLayoutDimension(0, dp(4));
            height = a.getLayoutDimension(1, dp(4));
            marginStart = a.getLayoutDimension(2, dp(2));
            marginEnd = a.getLayoutDimension(3, dp(2));
            a.recycle();
        }

        protected final int dp(final int value) {
            // Converts density-independent pixels to pixels, rounding to the nearest pixel; at
            // density 2, dp(4) returns 8.
            return Math.round(context.getResources().getDisplayMetrics().density * value);
        }

        protected abstract PageIndicator createIndicator();

        protected abstract int getThemeAttr();

        public PageIndicator createView() {
            applyDefaults();
            PageIndicator view = createIndicator();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            // Style margins become the left and right margins here, and top and bottom stay 0.
            lp.setMargins(marginStart, 0, marginEnd, 0);
            view.setLayoutParams(lp);
            return view;
        }

        protected final Context getContext() {
            return context;
        }
    }
}
