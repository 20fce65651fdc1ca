package g.j;

import g.l;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds an action that runs at most once, on the first unsubscribe.
 */
public final class a_2 implements l {
  /**
   * Sentinel stored once unsubscribed; it is never run, and holding it is what marks the terminal
   * state.
   */
  static final g.c.a_2 b = new g.c.a_2() {
    @Override public void a() { }
  };

  final AtomicReference<g.c.a_2> a;

  public a_2() {
    a = new AtomicReference<g.c.a_2>();
  }

  private a_2(g.c.a_2 action) {
    a = new AtomicReference<g.c.a_2>(action);
  }

  public static a_2 a() {
    return new a_2();
  }

  public static a_2 a(g.c.a_2 action) {
    return new a_2(action);
  }

  @Override public boolean isUnsubscribed() {
    return a.get() == b;
  }

  @Override public void unsubscribe() {
    if (a.get() != b) {
      // getAndSet hands the stored action to only one racing caller; null means no action was
      // given.
      g.c.a_2 unregister = a.getAndSet(b);
      if (unregister != null && unregister != b) {
        unregister.a();
      }
    }
  }
}
