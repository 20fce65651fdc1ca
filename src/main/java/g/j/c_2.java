/*
 * Subscription with one replaceable inner subscription held in RxJava's SequentialSubscription:
 * a() swaps in a new one through update, and unsubscribe ends whichever one is current.
 */
package g.j;

import rx.Subscription;

public final class c_2 implements Subscription {
    final rx.internal.subscriptions.SequentialSubscription a = new rx.internal.subscriptions.SequentialSubscription();

    public void a(Subscription subscription) {
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        a.update(subscription);
    }

    @Override
    public boolean isUnsubscribed() {
        return a.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        a.unsubscribe();
    }
}
