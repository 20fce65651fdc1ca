package no.dravanor.loyaltyapp.components.identity;

import android.content.Intent;

/**
 * Decides what opens once a member is authenticated: given the intent a screen was asked to open
 * afterwards (null if none), it returns the intent to open, or null to open nothing.
 */
public interface AuthStorage {

    Intent intercept(Intent intent);
}
