package no.dravanor.loyaltyapp.components.identity.localization;

/**
 * Texts by key in the app's language.
 */
public interface TextProvider {

    /**
     * The text of the key; null when there is none.
     */
    String getText(String key);
}
