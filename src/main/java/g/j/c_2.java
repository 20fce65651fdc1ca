package g.j;

import g.l;

public final class c_2 implements l {
    /**
     * All state lives in a; this class only adds the null check on add.
     */
    final g.d.d.a_2 a = new g.d.d.a_2();

    public void a(l subscription) {
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        a.a(subscription);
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
