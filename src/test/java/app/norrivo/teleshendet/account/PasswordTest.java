/*
 * Robolectric tests for the password flows on the onboarding and client settings screens. They
 * cover requesting a reset code by mail, resetting with that code, and changing the password while
 * signed in, each with its field checks and server refusals. Fresh accounts come from Person.
 * Server refusals are read from the latest toast or from the screen texts. Success is confirmed by
 * sending the login mutation straight to the backend with the new password.
 */
package app.norrivo.teleshendet.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.activities.OnBoardingActivity;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.ui.ClientMainActivity;
import kotlin.Pair;

/** Request a reset code, reset with it, change the password while signed in, and their checks. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private TeleDocApp app;

    @Before
    public void setUp() {
        app = Host.app();
    }

    /**
     * Returns the EditText's error as a string, or null when the field shows none, so assertions
     * compare plain text.
     */
    private static String error(android.app.Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * True when the login mutation, sent with a null token, comes back without an errors entry.
     */
    private static boolean signsIn(String email, String password) {
        return Host.backend().graphql(null, "mutation($e:String!,$p:String!){login(data:{email:$e,password:$p}){token}}",
                Map.of("e", email, "p", password)).get("errors") == null;
    }

    /**
     * Opens the password step for the person's email, then taps forgot-password. Each idle lets a
     * navigation finish before the next step, so the returned activity shows the reset-request
     * screen.
     */
    private static OnBoardingActivity resetScreen(Person p) {
        OnBoardingActivity a = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        Navigation.findNavController(a, R.id.main_activity_frame).navigate(R.id.action_login_to_password,
                BundleKt.bundleOf(new Pair<>("email", p.email)));
        ShadowLooper.idleMainLooper();
        Person.click(a, R.id.forgot_password_text);
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void forgotPasswordMailsACodeAndOpensTheResetScreen() {
        Person p = Person.client();
        OnBoardingActivity a = resetScreen(p);
        NavController nav = Navigation.findNavController(a, R.id.main_activity_frame);
        assertEquals(R.id.request_password_reset_fragment, nav.getCurrentDestination().getId());
        Person.type(a, R.id.reset_password_email, p.email);
        Person.click(a, R.id.request_password_reset);
        // Moving on to the reset screen is the sign that the request succeeded.
        Person.until(a, "the reset screen", () -> nav.getCurrentDestination().getId() == R.id.password_reset_fragment);
        assertTrue(Person.mailTo(p.email).contains("Your password reset code is"));
    }

    @Test
    public void theRequestChecksTheEmailAndShowsTheServersAnswer() {
        OnBoardingActivity a = resetScreen(Person.client());
        // The local email check refuses this before any request, so the error is already set when
        // click returns.
        Person.type(a, R.id.reset_password_email, "not-an-email");
        Person.click(a, R.id.request_password_reset);
        assertEquals(app.getString(R.string.email_not_valid), error(a, R.id.reset_password_email));
        // A well-formed but unknown address passes the local check; the server's error code then
        // becomes the toast text.
        Person.type(a, R.id.reset_password_email, "nobody.here@example.com");
        Person.click(a, R.id.request_password_reset);
        Person.until(a, "the refusal", () -> "USER_NOT_FOUND".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theMailedCodeSetsANewPasswordAndAWrongCodeIsRefused() {
        Person p = Person.client();
        // The code is requested directly from the backend, so the test knows it before the screen
        // opens.
        Person.ok(Host.backend().graphql(null, "mutation($e:String!){requestPasswordReset(data:{email:$e})}", Map.of("e", p.email)));
        // Captures the digits after 'code is' in the newest mail; find must succeed before
        // group(1) is read.
        Matcher m = Pattern.compile("code is (\\d+)").matcher(Person.mailTo(p.email));
        assertTrue(m.find());
        OnBoardingActivity a = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        NavController nav = Navigation.findNavController(a, R.id.main_activity_frame);
        // These three steps follow the app's own path: login, then password, then request, then
        // reset. The back stack then holds the request screen, which a successful reset pops back
        // to.
        nav.navigate(R.id.action_login_to_password, BundleKt.bundleOf(new Pair<>("email", p.email)));
        nav.navigate(R.id.action_login_to_request_password_reset);
        nav.navigate(R.id.action_request_password_reset_to_password_reset, BundleKt.bundleOf(new Pair<>("email", p.email)));
        ShadowLooper.idleMainLooper();
        // With every field empty, a single click flags both the code field and the confirm field
        // with the empty-field error.
        Person.click(a, R.id.request_password_reset);
        assertEquals(app.getString(R.string.field_shouldnt_be_empty), error(a, R.id.verification_code));
        assertEquals(app.getString(R.string.field_shouldnt_be_empty), error(a, R.id.confirm_new_password));

        // Picks a code that surely differs from the mailed one: 000000, or 111111 when the mailed
        // code happens to be 000000.
        Person.type(a, R.id.verification_code, "000000".equals(m.group(1)) ? "111111" : "000000");
        Person.type(a, R.id.new_password, "Fresh456!");
        Person.type(a, R.id.confirm_new_password, "Fresh456!");
        Person.click(a, R.id.request_password_reset);
        Person.until(a, "the refusal", () -> "INVALID_CODE".equals(ShadowToast.getTextOfLatestToast()));

        // The right code with mismatched passwords must be stopped on the client side,
        // synchronously, before any request.
        Person.type(a, R.id.verification_code, m.group(1));
        Person.type(a, R.id.new_password, "Other789!");
        Person.click(a, R.id.request_password_reset);
        assertEquals(app.getString(R.string.please_retype_the_same_password), error(a, R.id.confirm_new_password));
        Person.type(a, R.id.new_password, "Fresh456!");
        Person.click(a, R.id.request_password_reset);
        // A successful reset pops back to the request screen and shows the password-changed toast.
        Person.until(a, "back", () -> nav.getCurrentDestination().getId() == R.id.request_password_reset_fragment);
        assertEquals(app.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        assertTrue(signsIn(p.email, "Fresh456!"));
    }

    @Test
    public void changingThePasswordKeepsTheAppSignedInWithTheNewToken() {
        // signIn stores the token read next; the old token is kept to prove that it stops working.
        Person p = Person.client().signIn();
        String oldToken = LocalStorage.getInstance().readJWT();
        ClientMainActivity a = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(a, R.id.navigation_host_client_activity);
        nav.navigate(R.id.navigation_settings);
        ShadowLooper.idleMainLooper();
        Person.click(a, R.id.change_password);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.change_password_fragment, nav.getCurrentDestination().getId());

        Person.type(a, R.id.old_password, p.password);
        Person.type(a, R.id.new_password, "Changed789!");
        // The confirmation differs from the new password by one character, so only the mismatch
        // check fails.
        Person.type(a, R.id.confirm_new_password, "Changed780!");
        Person.click(a, R.id.request_password_reset);
        assertEquals(app.getString(R.string.please_retype_the_same_password), error(a, R.id.confirm_new_password));

        // The passwords now match but the old password is wrong, so the request reaches the
        // server, whose error code is shown on screen.
        Person.type(a, R.id.old_password, "wrong-one");
        Person.type(a, R.id.confirm_new_password, "Changed789!");
        Person.click(a, R.id.request_password_reset);
        Person.waitForText(a, "INCORRECT_PASSWORD");

        Person.type(a, R.id.old_password, p.password);
        Person.click(a, R.id.request_password_reset);
        Person.until(a, "back at settings", () -> nav.getCurrentDestination().getId() == R.id.navigation_settings);
        assertEquals(app.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        // After the change the app must hold a different token. The new token answers the me
        // query, and the old one is refused.
        String token = LocalStorage.getInstance().readJWT();
        assertNotEquals(oldToken, token);
        assertNull(Host.backend().graphql(token, "{me{email}}", Map.of()).get("errors"));
        assertNotNull(Host.backend().graphql(oldToken, "{me{email}}", Map.of()).get("errors"));
        assertTrue(signsIn(p.email, "Changed789!"));
    }
}
