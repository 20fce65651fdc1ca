/*
 * Factory for subscriptions: the two a() methods build g.j.a_2 instances, while b() hands out one
 * shared instance of the nested a_2, which always reports unsubscribed and ignores unsubscribe.
 */
package g.j;

import rx.Subscription;

/**
 * Utility class to create Subscription instances from other types.
 */
public final class d_2 {

    private static final a_2 a = new a_2();

    public static Subscription a() {
        return g.j.a_2.a();
    }

    public static Subscription a(rx.functions.Action0 unsubscribe) {
        return g.j.a_2.a(unsubscribe);
    }

    public static Subscription b() {
        return a;
    }

    static final class a_2 implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }
    }
}
