/*
 * Unit-checks the field validators and the mapping of backend rejections to messages, running on
 * Robolectric so string resources resolve. Validators are either constants or picked by schema
 * type. A date validator takes a pattern and an age limit in years, and forType gives null for the
 * text type. ValidationErrorMapper turns an HttpException into ProfileError items and then into
 * text. A lookup passed in gives each property's display name.
 */
package no.dravanor.loyaltyapp.components.identity.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.errors.ProfileError;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The rules of the form fields by member schema type, and the messages of what the backend
 * rejected.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationRulesTest {

    @Test
    public void fieldRules() {
        assertTrue(FieldValidator.EMAIL.isValid("per.olsen@example.no"));
        assertFalse(FieldValidator.EMAIL.isValid("per.olsen"));
        assertTrue(FieldValidator.MSISDN.isValid("4791234567"));
        assertTrue(FieldValidator.MSISDN.isValid("+4791234567"));
        assertFalse(FieldValidator.MSISDN.isValid("9123 45"));
        assertTrue(FieldValidator.ZIP_CODE.isValid("0150"));
        // The leading zero counts: 0150 passes while 150 fails.
        assertFalse(FieldValidator.ZIP_CODE.isValid("150"));

        FieldValidator birthday = FieldValidator.forType("date", "dd/MM/yyyy", 15);
        Calendar tenYearsAgo = Calendar.getInstance();
        tenYearsAgo.add(Calendar.YEAR, -10);
        assertTrue(birthday.isValid("12/04/1990"));
        // A lenient parse would roll 31/02 into March, so the validator has to refuse it.
        assertFalse("no such day", birthday.isValid("31/02/1990"));
        assertFalse("another format", birthday.isValid("1990-04-12"));
        // The date ten years back is formatted with the same pattern and Locale.US, so only the
        // age limit of 15 can reject it.
        assertFalse("under the legal age", birthday.isValid(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(tenYearsAgo.getTime())));
        // A limit of 0 means no age rule applies, so only the future-date rule can reject it.
        assertFalse("in the future", FieldValidator.date("dd/MM/yyyy", 0).isValid("01/01/2999"));
        assertNull("any text", FieldValidator.forType("text", "dd/MM/yyyy", 15));
    }

    @Test
    public void errorMessages() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        ValidationErrorMapper mapper = new ValidationErrorMapper();
        // The 422 body lists one error per property, and the errors are read back by index in that
        // order below.
        List<ProfileError> rejected = mapper.toErrors(new HttpException(Response.error(422, ResponseBody.create(
                MediaType.parse("application/json"), "[{\"property\":\"email\",\"code\":\"invalid\"},{\"property\":\"first_name\",\"code\":\"required\"}]"))));
        // The lambda maps property names to labels; the invalid message embeds the label, here
        // E-mail.
        assertEquals("Please check the E-mail.", mapper.toMessage(resources, rejected.get(0), name -> name.equals("email") ? "E-mail" : name));
        assertEquals("Please fill in this field.", mapper.toMessage(resources, rejected.get(1), name -> name));

        // A 409 body names no property, yet it maps to an msisdn error with the taken-number
        // message.
        List<ProfileError> duplicate = mapper.toErrors(new HttpException(Response.error(409, ResponseBody.create(null, "{}"))));
        assertEquals("msisdn", duplicate.get(0).property);
        assertEquals("Another member has this number.", mapper.toMessage(resources, duplicate.get(0), name -> name));
        // Other statuses and non-HTTP failures give empty lists rather than throwing.
        assertTrue(mapper.toErrors(new HttpException(Response.error(500, ResponseBody.create(null, "{}")))).isEmpty());
        assertTrue(mapper.toErrors(new java.io.IOException()).isEmpty());
    }
}
