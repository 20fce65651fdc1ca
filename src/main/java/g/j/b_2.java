package g.j;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Container of subscriptions. Once unsubscribed it stays so, and anything added afterwards is
 * unsubscribed at once instead of stored.
 */
public final class b_2 implements Subscription {
  private Set<Subscription> a;
  private volatile boolean b;

  /**
   * Unsubscribes every entry even if some throw; the collected errors, or null if none, go to
   * g.b.b_2.a after the loop. A null collection does nothing.
   */
  private static void a(Collection<Subscription> subscriptions) {
    if (subscriptions == null) {
      return;
    }
    List<Throwable> es = null;
    for (Subscription s : subscriptions) {
      try {
        s.unsubscribe();
      } catch (Throwable e) {
        if (es == null) {
          es = new ArrayList<Throwable>();
        }
        es.add(e);
      }
    }
    rx.exceptions.Exceptions.throwIfAny(es);
  }

  /**
   * Remove and unsubscribe all subscriptions.
   */
  public void a() {
    // Unlocked read of the volatile flag is a fast path; the flag is checked again under the lock.
    if (b) {
      return;
    }
    Set<Subscription> toClear;
    synchronized (this) {
      if (b || a == null) {
        return;
      }
      // The set is detached under the lock but unsubscribed outside it, so callbacks never run
      // while this monitor is held.
      toClear = a;
      a = null;
    }
    a(toClear);
  }

  /**
   * Adds the given subscription if this container is not unsubscribed.
   * <p>If this container is already unsubscribed, the given subscription
   * is unsubscribed instead.</p>
   * @param s the subscription to add
   */
  public void a(Subscription s) {
    // Already unsubscribed entries are never stored. A null argument throws here.
    if (s.isUnsubscribed()) {
      return;
    }
    if (!b) {
      synchronized (this) {
        if (!b) {
          if (a == null) {
            a = new HashSet<Subscription>(4);
          }
          a.add(s);
          return;
        }
      }
    }
    // Reached only when this container is already unsubscribed, so the argument is not left
    // running.
    s.unsubscribe();
  }

  /**
   * Removes the given subscription and unsubscribes it if it was contained
   * and this container is not yet unsubscribed.
   * @param s the subscription to remove
   */
  public void b(Subscription s) {
    if (b) {
      return;
    }
    boolean unsubscribe = false;
    synchronized (this) {
      if (b || a == null) {
        return;
      }
      // Only a subscription that was actually held is unsubscribed.
      unsubscribe = a.remove(s);
    }
    if (unsubscribe) {
      s.unsubscribe();
    }
  }

  /**
   * Returns true if this container holds any subscriptions, false otherwise.
   */
  public boolean b() {
    if (!b) {
      synchronized (this) {
        return !b && a != null && !a.isEmpty();
      }
    }
    return false;
  }

  @Override
  public boolean isUnsubscribed() {
    return b;
  }

  @Override
  public void unsubscribe() {
    if (b) {
      return;
    }
    Set<Subscription> toUnsubscribe;
    synchronized (this) {
      if (b) {
        return;
      }
      // Set before the lock is released, so a later add unsubscribes its argument rather than
      // storing it into a set about to be dropped.
      b = true;
      toUnsubscribe = a;
      a = null;
    }

    a(toUnsubscribe);
  }
}
