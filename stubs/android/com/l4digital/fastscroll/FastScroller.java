/*
 * Stand-in for com.l4digital.fastscroll.FastScroller (FastScroll, not served by Maven Central):
 * only its SectionIndexer, which an adapter implements to give the text shown beside the handle.
 */
package com.l4digital.fastscroll;

public class FastScroller {

    public interface SectionIndexer {
        String getSectionText(int position);
    }
}
