/*
 * Runnable posted to the Handler by ShopListAdapter.computeDiff after a background DiffUtil pass
 * ends; run() passes the new list and its DiffResult to ShopListAdapter.applyDiff, so the result
 * is applied on the Handler's thread.
 */
package no.dravanor.loyaltyapp.components.shops;

import java.util.List;

final class ApplyDiffRunnable implements Runnable {
    private final ShopListAdapter adapter;
    private final List list;
    private final android.support.v7.util.DiffUtil.DiffResult callback;

    private ApplyDiffRunnable(ShopListAdapter adapter, List list, android.support.v7.util.DiffUtil.DiffResult callback) {
        this.adapter = adapter;
        this.list = list;
        this.callback = callback;
    }

    public static Runnable create(ShopListAdapter adapter, List list, android.support.v7.util.DiffUtil.DiffResult callback) {
        return new ApplyDiffRunnable(adapter, list, callback);
    }

    @Override
    public void run() {
        ShopListAdapter.applyDiff(this.adapter, this.list, this.callback);
    }
}
