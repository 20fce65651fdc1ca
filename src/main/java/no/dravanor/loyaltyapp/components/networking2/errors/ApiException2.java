package no.dravanor.loyaltyapp.components.networking2.errors;

/**
 * Thrown by {@link NetworkErrorMapper} for an error it has no message for.
 */
public class ApiException2 extends RuntimeException {

    public ApiException2(Throwable cause) {
        super(cause);
    }
}
