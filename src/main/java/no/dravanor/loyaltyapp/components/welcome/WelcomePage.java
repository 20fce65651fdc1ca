/*
 * Pairs two Android resource ids for one welcome page; WelcomeScreen's pager sets the drawable as
 * the page's image and the string as its text.
 */
package no.dravanor.loyaltyapp.components.welcome;

/**
 * One welcome page: its picture and its text.
 */
public final class WelcomePage {
    private final int drawableRes;
    private final int stringRes;

    public WelcomePage(int drawableRes, int stringRes) {
        this.drawableRes = drawableRes;
        this.stringRes = stringRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getStringRes() {
        return stringRes;
    }
}
