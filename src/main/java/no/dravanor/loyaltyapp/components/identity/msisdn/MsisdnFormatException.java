package no.dravanor.loyaltyapp.components.identity.msisdn;

/**
 * A phone number written in a form the parser can't read.
 */
public class MsisdnFormatException extends Exception {
}
