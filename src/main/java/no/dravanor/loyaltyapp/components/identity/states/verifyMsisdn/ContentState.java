package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

/**
 * Which of its layouts the phone number screen shows.
 */
public enum ContentState {
    CONTENT,
    LOADING,
    ERROR
}
