/*
 * Runnable started on a new Thread by ShopListAdapter.calculateDiff. run() calls computeDiff away
 * from the calling thread, passing a snapshot of the old items, the new items and the Handler that
 * later receives the result.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.os.Handler;

import java.util.List;

final class DiffRunnable implements Runnable {
    private final ShopListAdapter adapter;
    private final List oldList;
    private final List newList;
    private final Handler handler;

    private DiffRunnable(ShopListAdapter adapter, List oldList, List newList, Handler handler) {
        this.adapter = adapter;
        this.oldList = oldList;
        this.newList = newList;
        this.handler = handler;
    }

    public static Runnable create(ShopListAdapter adapter, List oldList, List newList, Handler handler) {
        return new DiffRunnable(adapter, oldList, newList, handler);
    }

    @Override
    public void run() {
        ShopListAdapter.computeDiff(this.adapter, this.oldList, this.newList, this.handler);
    }
}
