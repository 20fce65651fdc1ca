/*
 * Subscription that runs a stored Action0 at most once when unsubscribed; its whole state is one
 * atomic reference, in which the shared no-op action b marks the unsubscribed state.
 */
package g.j;

import rx.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 implements Subscription {
  static final rx.functions.Action0 b = new rx.functions.Action0() {
    @Override public void call() { }
  };

  final AtomicReference<rx.functions.Action0> a;

  public a_2() {
    a = new AtomicReference<rx.functions.Action0>();
  }

  private a_2(rx.functions.Action0 action) {
    a = new AtomicReference<rx.functions.Action0>(action);
  }

  public static a_2 a() {
    return new a_2();
  }

  public static a_2 a(rx.functions.Action0 action) {
    return new a_2(action);
  }

  @Override public boolean isUnsubscribed() {
    return a.get() == b;
  }

  @Override public void unsubscribe() {
    if (a.get() != b) {
      // getAndSet hands the original action to exactly one of several racing callers; a null
      // action from the no-argument constructor just marks it unsubscribed.
      rx.functions.Action0 unregister = a.getAndSet(b);
      if (unregister != null && unregister != b) {
        unregister.call();
      }
    }
  }
}
