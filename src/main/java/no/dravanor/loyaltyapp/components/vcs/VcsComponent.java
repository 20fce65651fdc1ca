package no.dravanor.loyaltyapp.components.vcs;

/**
 * Implemented by the Application: gives the version check.
 */
public interface VcsComponent {

    Vcs getVcsComponent();
}
