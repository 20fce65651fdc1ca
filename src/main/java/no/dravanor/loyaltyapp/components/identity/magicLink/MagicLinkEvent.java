package no.dravanor.loyaltyapp.components.identity.magicLink;

/**
 * A step of logging in by a link sent by e-mail.
 */
public final class MagicLinkEvent {
    /**
     * The member has read the introduction and asks for a link next.
     */
    public static final int INTRO_READ = 2;
    /**
     * The link is on its way.
     */
    public static final int LINK_SENT = 3;
    /**
     * The link was opened and the member is logged in.
     */
    public static final int LOGGED_IN = 4;

    private final int step;

    public MagicLinkEvent(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
