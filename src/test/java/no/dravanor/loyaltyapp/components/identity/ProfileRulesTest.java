/*
 * Checks, in plain JUnit without a Robolectric runner, four rules: how the profile view state
 * replays its latest state, its sub-screen flag, the zero padding of member numbers and the
 * fallback icon of profile fields.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberIdParserImpl;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileViewState;
import org.junit.Test;

/**
 * The profile screen's states (what the view state shows again, when a sub-screen is open), the
 * member card number and the icons of the profile fields.
 */
public class ProfileRulesTest {

    @Test
    public void viewStateShowsTheLastStateAgain() {
        ProfileViewState state = new ProfileViewState();
        // Each apply replays only the state set last, as one call, and a new state starts as
        // loading.
        assertEquals("[showLoading]", applied(state));
        state.setContent();
        assertEquals("[showProfile]", applied(state));
        state.setError(new IllegalStateException("down"));
        assertEquals("[showError down]", applied(state));
        state.setGuest();
        assertEquals("[showGuest]", applied(state));
    }

    @Test
    public void interestsOpenASubScreenUntilTheStateIsCleared() {
        ProfileViewState state = new ProfileViewState();
        state.setContent();
        assertFalse(state.isSubScreenOpen());
        state.setInterestsShown();
        assertTrue(state.isSubScreenOpen());
        // Clearing the state closes the sub-screen; loaded interests open it again, just as shown
        // ones do.
        state.clearState();
        assertFalse(state.isSubScreenOpen());
        state.setInterestsLoaded();
        assertTrue(state.isSubScreenOpen());
    }

    @Test
    public void memberIdParserGivesTenDigits() {
        // Short numbers are left-padded with zeros to ten digits, so 1001 becomes 0000001001; a
        // leading space is dropped.
        assertEquals("0000001001", new MemberIdParserImpl().parse("1001"));
        assertEquals("1234567890", new MemberIdParserImpl().parse(" 1234567890"));
    }

    @Test
    public void facadeGivesTheIconOfAField() {
        assertEquals(R.drawable.ic_email, new IdentityFacadeImpl().getIconResource("email"));
        // A field name with no icon of its own, here shoe_size, gets the default profile icon.
        assertEquals(R.drawable.ic_profile_default, new IdentityFacadeImpl().getIconResource("shoe_size"));
    }

    private static String applied(ProfileViewState state) {
        List<String> calls = new ArrayList<>();
        // A reflection proxy implements the view and records each method it gets by name; any call
        // with arguments must carry a Throwable first, as showError does, and its message is
        // appended.
        state.apply((ProfileView) Proxy.newProxyInstance(ProfileView.class.getClassLoader(), new Class<?>[]{ProfileView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args != null ? " " + ((Throwable) args[0]).getMessage() : ""));
                    return null;
                }), false);
        return calls.toString();
    }
}
