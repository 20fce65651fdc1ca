/*
 * Stand-in for com.l4digital.fastscroll.FastScrollRecyclerView (FastScroll, not served by Maven
 * Central): a RecyclerView that shows a fast-scroll handle with the section text its adapter gives.
 * Here it is a plain RecyclerView without the handle.
 */
package com.l4digital.fastscroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FastScrollRecyclerView extends RecyclerView {

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The real view shows or hides its handle; there is none here. */
    public void setFastScrollEnabled(boolean enabled) {
    }
}
