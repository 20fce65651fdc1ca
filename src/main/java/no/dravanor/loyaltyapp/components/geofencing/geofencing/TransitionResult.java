/*
 * Carries the outcome of handling a geofence transition: either a notification to show, with
 * title, body, identifier and deep link, or an error with the action set to ignore. The
 * constructor is private, so instances come only from the Companion's two factories or the static
 * wrappers that forward to them. All six fields are final, and equals, hashCode and toString cover
 * every one of them, so two results with the same values compare equal.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import java.util.Objects;

public final class TransitionResult {
    public static final TransitionResult.Companion Companion = new TransitionResult.Companion();
    private final TransitionDecision action;
    private final String title;
    private final String body;
    private final String identifier;
    private final String deepLink;
    private final String error;

    /**
     * Private so that every instance goes through a factory, which keeps the action matched to the
     * fields that are filled.
     */
    private TransitionResult(TransitionDecision action, String title, String body, String identifier,
            String deepLink, String error) {
        this.action = action;
        this.title = title;
        this.body = body;
        this.identifier = identifier;
        this.deepLink = deepLink;
        this.error = error;
    }

    public final TransitionDecision getAction() {
        return action;
    }

    public final String getTitle() {
        return title;
    }

    public final String getBody() {
        return body;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final String getDeepLink() {
        return deepLink;
    }

    public final String getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TransitionResult) {
                TransitionResult result = (TransitionResult) other;
                if (Objects.equals(action, result.action) && Objects.equals(title, result.title)
                        && Objects.equals(body, result.body) && Objects.equals(identifier, result.identifier)
                        && Objects.equals(deepLink, result.deepLink) && Objects.equals(error, result.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash, or 0 for null, is added and then multiplied by 31 in field order; for
        // example, with only action set and hashing to h, the result is h·31⁵, with int overflow
        // wrapping.
        int result = (action != null ? action.hashCode() : 0) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (body != null ? body.hashCode() : 0)) * 31;
        result = (result + (identifier != null ? identifier.hashCode() : 0)) * 31;
        result = (result + (deepLink != null ? deepLink.hashCode() : 0)) * 31;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TransitionResult(action=" + action + ", title=" + title + ", body=" + body + ", identifier="
                + identifier + ", deepLink=" + deepLink + ", error=" + error + ")";
    }

    /**
     * The Companion's factories for Kotlin callers, which reach only static members by the class
     * name.
     */
    public static TransitionResult error(String error, String identifier) {
        return Companion.createError(error, identifier);
    }

    public static TransitionResult notification(String title, String body, String identifier, String deepLink) {
        return Companion.createNotification(title, body, identifier, deepLink);
    }

    /**
     * Holds the factory methods; its constructor is private, so the static Companion field is its
     * only instance.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * An error result has action IGNORE and keeps only the identifier and the message; title,
         * body and deep link stay null.
         */
        public final TransitionResult createError(String error, String identifier) {
            return new TransitionResult(TransitionDecision.IGNORE, null, null, identifier, null, error);
        }

        /**
         * A notification result has action NOTIFY and a null error.
         */
        public final TransitionResult createNotification(String title, String body, String identifier,
                String deepLink) {
            return new TransitionResult(TransitionDecision.NOTIFY, title, body, identifier, deepLink, null);
        }
    }
}
