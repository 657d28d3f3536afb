/*
 * Checks two helpers against Robolectric's application context: CommonUtils saves the login to
 * private.txt and reads it back, and PhoneUtils checks a phone number against a built-in rule
 * until a pattern is stored under PhoneUtils.REGEX_KEY, after which that pattern decides.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved login (private.txt) and the phone check that login and sign-up rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoAndPhoneRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSavedUserReadsBackWithoutTheKeysThatWereNotGiven() {
        // Nothing is saved yet, so the read gives null rather than an empty map; this check must
        // come before the write below.
        assertNull(CommonUtils.readUserInfo(context, "private.txt"));
        // inviteCode is passed as null, so the read-back map lacks that key entirely, while the
        // boolean comes back as the string "true".
        assertTrue(CommonUtils.writeUserInfo(context, "10001", "t0k", null, true, "private.txt"));
        Map<String, String> user = CommonUtils.readUserInfo(context, "private.txt");
        assertEquals("10001", user.get("uid"));
        assertEquals("t0k", user.get("token"));
        assertEquals("true", user.get("isAreaTag"));
        assertFalse(user.containsKey("inviteCode"));
    }

    @Test
    public void thePhoneCheckUsesTheServersPatternOnceStored() {
        assertTrue(PhoneUtils.isValidPhone(context, "13800000001"));
        assertFalse(PhoneUtils.isValidPhone(context, "1380000000"));
        // Once a pattern is stored it replaces the built-in rule: "^9\\d{3}$" accepts the
        // four-digit 9123 and rejects the eleven-digit number that passed above.
        PreferenceUtils.putString(context, PhoneUtils.REGEX_KEY, "^9\\d{3}$");
        assertTrue(PhoneUtils.isValidPhone(context, "9123"));
        assertFalse(PhoneUtils.isValidPhone(context, "13800000001"));
    }
}
