/*
 * Exercises the register, login and profile screens against an HTTP server started per test on a
 * free port, whose users map the tests seed and read directly. The session lives in the DATA
 * shared preferences under email_id and unique_key: login writes them, the profile screen reads
 * them, and delete and logout clear them. Server replies arrive asynchronously, so checks wait
 * with Screens.awaitStarted or Screens.idleUntil before reading toasts, fields or started screens.
 */
package epay.instant.personalloan.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import apistub.ApiServer;
import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import epay.instant.personalloan.R;
import epay.instant.personalloan.Screens;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The register, login and profile jobs against the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The preferences the screens use, read here to check what they stored.
     */
    private final SharedPreferences data =
            RuntimeEnvironment.getApplication().getSharedPreferences("DATA", Context.MODE_PRIVATE);
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Resets the shared ad config so no ad gate intervenes when a screen opens.
        Screens.resetConfig();
        server = ApiServer.start(0);
        PersonalSDKConfig.server = "http://127.0.0.1:" + server.port();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void fill(EditText[] fields, String... values) {
        // Values go into fields in order; with fewer values the later fields keep their text.
        for (int i = 0; i < values.length; i++) {
            fields[i].setText(values[i]);
        }
    }

    private static String started() {
        Intent next = Screens.nextStarted();
        // Takes the next started intent and gives its class name, or null when nothing started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private Map<String, String> seed(String id, String email, String password) {
        // The same map object goes into server.users, so a later read shows the server's in-place
        // updates.
        Map<String, String> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("name", "Asha");
        user.put("mobile", "9876543210");
        user.put("email", email);
        user.put("city", "Pune");
        user.put("password", password);
        server.users.put(id, user);
        return user;
    }

    private RegisterActivity register(String... values) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Field order name, mobile, city, email, password matches the order of the values.
        fill(new EditText[] {a.nameInput, a.mobileInput, a.cityInput, a.emailInput, a.passwordInput}, values);
        a.signUpButton.performClick();
        return a;
    }

    @Test
    public void registerCreatesUserShowsMessageAndOpensLogin() throws Exception {
        register("Asha", "9876543210", "Pune", "asha@example.com", "secret1");
        // Waits for the started intent, since the register reply comes back asynchronously.
        assertEquals(LoginActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        // The map held no user before, so its only value is the new one.
        Map<String, String> user = server.users.values().iterator().next();
        assertEquals("Asha|9876543210|Pune|asha@example.com|secret1", String.join("|",
                user.get("name"), user.get("mobile"), user.get("city"), user.get("email"), user.get("password")));

        // The same e-mail again: the server refuses, its message shows, the screen stays.
        RegisterActivity again = register("Ravi", "9988776655", "Delhi", "asha@example.com", "secret2");
        // Polls until the refusal toast shows, because no screen starts to wait for.
        Screens.idleUntil(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.users.size());
        assertNull(started());
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerFlagsEachBadFieldInOrderAndSendsNothing() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText[] fields = {a.nameInput, a.mobileInput, a.cityInput, a.emailInput, a.passwordInput};
        // Each row holds five field values, the index of the field that must be flagged and its
        // error text; validation stops at the first bad field, so an all-empty form flags only the
        // name, a ten-digit 1234567890 still fails the mobile check, and a five-character password
        // gets its own message.
        String[][] steps = {
            {"", "", "", "", "", "0", "Enter Name"},
            {"Asha", "", "", "", "", "1", "Enter Mobile"},
            {"Asha", "1234567890", "", "", "", "1", "Enter Mobile"},
            {"Asha", "9876543210", "", "", "", "2", "Enter City"},
            {"Asha", "9876543210", "Pune", "", "", "3", "Enter Email"},
            {"Asha", "9876543210", "Pune", "asha@", "", "3", "Enter Valid Email"},
            {"Asha", "9876543210", "Pune", "asha@example.com", "", "4", "Enter Password"},
            {"Asha", "9876543210", "Pune", "asha@example.com", "12345", "4", "Enter Password With Max Digit"},
        };
        for (String[] step : steps) {
            fill(fields, step[0], step[1], step[2], step[3], step[4]);
            a.signUpButton.performClick();
            // step[5] picks the flagged field, so "3" means the email input.
            EditText flagged = fields[Integer.parseInt(step[5])];
            assertEquals(step[6], String.valueOf(flagged.getError()));
            // The flagged field also takes focus.
            assertTrue(step[6], flagged.hasFocus());
        }
        // Runs any posted work; a progress dialog never created and no user stored show that no
        // request went out.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.progressDialog);
        assertTrue(server.users.isEmpty());
    }

    @Test
    public void loginStoresSessionAndOpensFirstActivity() throws Exception {
        seed("7", "asha@example.com", "secret1");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Padded email: the trimmed address is what must be stored and passed on.
        a.emailInput.setText("  asha@example.com ");
        a.passwordInput.setText("secret1");
        a.loginButton.performClick();
        Intent next = Screens.awaitStarted();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        // FirstActivity receives the email as itskey and the server id as unique.
        assertEquals("asha@example.com", next.getStringExtra("itskey"));
        assertEquals("7", next.getStringExtra("unique"));
        assertEquals("asha@example.com", data.getString("email_id", ""));
        assertEquals("7", data.getString("unique_key", ""));
        assertEquals("Login successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginRegisterLinkAndWrongPassword() throws Exception {
        seed("7", "asha@example.com", "secret1");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link opens the register screen without any request.
        a.registerText.performClick();
        assertEquals(RegisterActivity.class.getName(), started());

        a.emailInput.setText("asha@example.com");
        a.passwordInput.setText("wrong1");
        a.loginButton.performClick();
        // Wrong password: the server's message shows and no session is saved.
        Screens.idleUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());
        assertFalse(a.isFinishing());
        assertFalse(data.contains("unique_key"));
    }

    @Test
    public void profileFillsFromServerAndUpdatesTheUser() throws Exception {
        Map<String, String> user = seed("7", "asha@example.com", "secret1");
        // commit() writes synchronously, so the profile screen reads the session as it opens.
        data.edit().putString("email_id", "asha@example.com").putString("unique_key", "7").commit();
        MyProfileActivity a = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        EditText[] fields = {a.nameInput, a.mobileInput, a.cityInput, a.emailInput, a.passwordInput};
        // Waits until the server's reply fills the name field.
        Screens.idleUntil(() -> a.nameInput.length() > 0);
        for (int i = 0; i < fields.length; i++) {
            assertEquals(new String[] {"Asha", "9876543210", "Pune", "asha@example.com", "secret1"}[i],
                    fields[i].getText().toString());
        }

        fill(fields, "Asha K", "9988776655", "Mumbai", "asha.k@example.com", "secret2");
        a.findViewById(R.id.btn_update).performClick();
        // The update is acknowledged by this toast; the server changed the seeded map itself.
        Screens.idleUntil(() -> "\u2663 Record Update Sucessfully \u2663".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Asha K|9988776655|Mumbai|asha.k@example.com|secret2", String.join("|",
                user.get("name"), user.get("mobile"), user.get("city"), user.get("email"), user.get("password")));
    }

    @Test
    public void deleteAndLogoutClearTheSessionAndOpenLogin() throws Exception {
        seed("7", "asha@example.com", "secret1");
        seed("8", "ravi@example.com", "secret2");
        data.edit().putString("email_id", "asha@example.com").putString("unique_key", "7").commit();
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // Delete removes user 7 on the server, clears the session and returns to login.
        profile.findViewById(R.id.btn_delete).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
        assertFalse(server.users.containsKey("7"));
        // Joining both reads gives "" only when both keys hold empty strings; a missing key would
        // add "null".
        assertEquals("", data.getString("email_id", null) + data.getString("unique_key", null));
        assertTrue(profile.isFinishing());

        // Logout: session cleared locally, the account stays on the server.
        data.edit().putString("email_id", "ravi@example.com").putString("unique_key", "8").commit();
        MyProfileActivity other = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // Login opens without any wait, so logout needs no server reply.
        other.findViewById(R.id.btn_logout).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        assertEquals("", data.getString("email_id", null) + data.getString("unique_key", null));
        assertTrue(other.isFinishing());
        assertTrue(server.users.containsKey("8"));
    }
}
