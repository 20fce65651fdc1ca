package no.dravanor.loyaltyapp.components.core.validation;

/**
 * Checks that return their argument unchanged, so a call can wrap a value inline, for example
 * field = checkNotNull(arg).
 */
public final class Preconditions {

    /**
     * Check that number is not zero
     *
     * @param number nonnull T to check
     * @param <T>    type of number
     * @return number value
     * @throws IllegalArgumentException if number is zero
     */
    public static <T extends Number> T checkNonZero(T number)
            throws IllegalArgumentException {
        if (number.doubleValue() == 0) {
            throw new IllegalArgumentException();
        }
        return number;
    }

    /**
     * Check that object is not null
     *
     * @param object nonnull T to check
     * @param <T>    type of object
     * @return object
     * @throws NullPointerException if object is null
     */
    public static <T> T checkNotNull(T object) throws NullPointerException {
        // Throws with no message, so the stack trace is the only hint of which argument was null.
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
