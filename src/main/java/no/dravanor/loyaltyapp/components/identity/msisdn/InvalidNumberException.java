package no.dravanor.loyaltyapp.components.identity.msisdn;

/**
 * A phone number that no supported country accepts.
 */
public class InvalidNumberException extends Exception {

    public InvalidNumberException(String message) {
        super(message);
    }
}
