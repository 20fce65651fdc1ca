/*
 * Static logging facade that passes each call on to every registered a_3 logger. Registration
 * copies the list into a volatile array under a lock, and the private dispatcher d reads that
 * array on each call without locking, so a logger added later only sees later messages. Each a_3
 * maps its public calls to a priority, builds the message and hands it to its subclass's abstract
 * a(int, String, String, Throwable).
 */
package h.a;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {

    private static final a_3[] b = new a_3[0];

    private static final List<a_3> c = new ArrayList<>();
    static volatile a_3[] a = b;

    /**
     * Appending and republishing share one synchronized block, so two concurrent registrations
     * cannot each publish an array that lacks the other's logger.
     */
    public static void a(a_3 tree) {
        if (tree == null) {
            throw new NullPointerException("tree == null");
        }
        // Registering the dispatcher would make it forward to itself without end.
        if (tree == d) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        synchronized (c) {
            c.add(tree);
            a = c.toArray(new a_3[c.size()]);
        }
    }

    /**
     * Dispatcher that overrides every public log method to forward to the current array, so its
     * own abstract log method is not reached through them.
     */
    private static final a_3 d = new a_3() {
        @Override
        protected void a(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }

        @Override
        public void a(String message, Object... args) {
            // The volatile field is read once, so the loop works on one snapshot even if a logger
            // is registered meanwhile.
            a_3[] forest = a_2.a;
            for (a_3 tree : forest) {
                tree.a(message, args);
            }
        }

        @Override
        public void a(Throwable t, String message, Object... args) {
            a_3[] forest = a_2.a;
            for (a_3 tree : forest) {
                tree.a(t, message, args);
            }
        }

        @Override
        public void b(String message, Object... args) {
            a_3[] forest = a_2.a;
            for (a_3 tree : forest) {
                tree.b(message, args);
            }
        }

        @Override
        public void b(Throwable t, String message, Object... args) {
            a_3[] forest = a_2.a;
            for (a_3 tree : forest) {
                tree.b(t, message, args);
            }
        }

        @Override
        public void c(String message, Object... args) {
            a_3[] forest = a_2.a;
            for (a_3 tree : forest) {
                tree.c(message, args);
            }
        }

        @Override
        public void d(String message, Object... args) {
            a_3[] forest = a_2.a;
            for (a_3 tree : forest) {
                tree.d(message, args);
            }
        }
    };

    public static void a(String message, Object... args) {
        d.a(message, args);
    }

    public static void a(Throwable t, String message, Object... args) {
        d.a(t, message, args);
    }


    public static void b(String message, Object... args) {
        d.b(message, args);
    }

    public static void b(Throwable t, String message, Object... args) {
        d.b(t, message, args);
    }


    public static void c(String message, Object... args) {
        d.c(message, args);
    }


    public static void d(String message, Object... args) {
        d.d(message, args);
    }


    public abstract static class a_3 {
        final ThreadLocal<String> a = new ThreadLocal<>();

        private String a(Throwable t) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        /**
         * Shared path for all six public methods; the a(priority) gate runs first, so a rejected
         * priority skips formatting and stack-trace rendering.
         */
        private void a(int priority, Throwable t, String message, Object... args) {
            if (!a(priority)) {
                return;
            }
            // An empty message counts as absent; with no throwable either, nothing is logged, and
            // with one, its stack trace becomes the message.
            if (message != null && message.length() == 0)
                message = null;
            if (message == null) {
                if (t == null)
                    return; // Swallow message if it's null and there's no throwable.
                message = a(t);
            } else {
                // Formats only when args are given, so "50%" with no args is kept as is; "id=%d"
                // with 7 becomes "id=7", followed by "\n" and the trace if t is set.
                if (args.length > 0)
                    message = String.format(message, args);
                if (t != null)
                    message += "\n" + a(t);
            }

            a(priority, a(), message, t);
        }

        /**
         * Returns this thread's stored tag and clears it, so a tag applies to a single log call.
         */
        String a() {
            String tag = a.get();
            if (tag != null) {
                a.remove();
            }
            return tag;
        }

        protected abstract void a(int priority, String tag, String message, Throwable t);

        public void a(String message, Object... args) {
            a(3, null, message, args);
        }

        public void a(Throwable t, String message, Object... args) {
            a(5, t, message, args);
        }

        /**
         * Subclasses override this to drop priorities; the default accepts every priority.
         */
        protected boolean a(int priority) {
            return true;
        }


        public void b(String message, Object... args) {
            a(4, null, message, args);
        }

        public void b(Throwable t, String message, Object... args) {
            a(6, t, message, args);
        }

        public void c(String message, Object... args) {
            a(5, null, message, args);
        }

        public void d(String message, Object... args) {
            a(6, null, message, args);
        }

    }

}
