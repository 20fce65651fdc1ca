/*
 * Checks how DeepLinkParser turns an app link into intent extras and into its merchant and session
 * pairs. Each case parses a Uri, and apply copies what the parser finds into a fresh Intent so the
 * extras can be read back as strings.
 */
package no.dravanor.loyaltyapp.components.app_linking.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserTest {

    private static Intent apply(String link) {
        Intent intent = new Intent();
        new DeepLinkParser(Uri.parse(link)).applyToIntent(intent);
        return intent;
    }

    @Test
    public void knownParameterCopiesEveryParameterRaw() {
        // Values are copied as written: the o value 1z stays the string "1z" and is not read as
        // base 36 here.
        Intent intent = apply("mall://app/cpn?o=1z&coll=7&item=9");
        assertEquals("1z", intent.getStringExtra("o"));
        assertEquals("7", intent.getStringExtra("coll"));
        assertEquals("9", intent.getStringExtra("item"));
    }

    @Test
    public void collectionItemAndConsentPathAndOtpBranches() {
        Intent coll = apply("mall://app/shp?coll=3&item=5");
        assertEquals("3", coll.getStringExtra("coll"));
        assertEquals("5", coll.getStringExtra("item"));

        assertEquals("42", apply("mall://app/prl/con/42").getStringExtra("consent_id"));
        assertEquals("1234", apply("mall://app/lgn?otp=1234").getStringExtra("otp"));

        Intent login = apply("mall://app/lgn?msisdn=4791234567&token=abc");
        assertEquals("4791234567", login.getStringExtra("msisdn"));
        assertEquals("abc", login.getStringExtra("token"));
    }

    @Test
    public void pairParametersAreDecodedFromBase36AndALinkItCannotParseGivesNothing() {
        // Each half of the m pair is read in base 36: a gives 10, and 1z gives 1 × 36 + 35 = 71,
        // joined again with a colon.
        assertEquals("10:71", new DeepLinkParser(Uri.parse("mall://app/x?m=a:1z")).getMerchantParam());
        assertNull(new DeepLinkParser(Uri.parse("mall://app/x?s=a")).getSessionParam());
        // A half that is not a base-36 digit makes the whole pair null rather than a partial
        // result.
        assertNull(new DeepLinkParser(Uri.parse("mall://app/x?m=a:%21")).getMerchantParam());
        assertNull(new DeepLinkParser(Uri.parse("mall://app/x")).getMerchantParam());
        // Under a path the parser does not know, the coll parameter is not copied, unlike under
        // shp.
        assertFalse(apply("mall://app/x?coll=3").hasExtra("coll"));
    }
}
