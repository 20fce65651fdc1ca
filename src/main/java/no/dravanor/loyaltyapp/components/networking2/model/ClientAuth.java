package no.dravanor.loyaltyapp.components.networking2.model;

/**
 * Client credentials, sent and received wrapped in the JSON object named by {@link #getRootKey()}.
 */
public class ClientAuth {

    public static String getRootKey() {
        return "client_auth";
    }
}
