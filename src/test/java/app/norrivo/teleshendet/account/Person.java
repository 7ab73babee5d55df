/*
 * Test helper that creates fresh accounts through the backend's GraphQL API and signs them in
 * through the app's own view model. It also drives and waits on screens for the tests in this
 * package. A Person holds an email and a password: client and doctor each build one from a unique
 * email. signIn leaves the app's stored token as a real sign-in would. The static helpers read the
 * backend's mails, run the main looper's clock, and wrap waits so that a timeout reports screen
 * texts, the latest toast and the stored token's account.
 */
package app.norrivo.teleshendet.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.viewmodel.LoginViewModel;
import backend.Server;

/** A fresh account of the tests on the stand-in (client, or doctor through an approved application). */
public final class Person {
    /**
     * Unique for each account, because it comes from newEmail.
     */
    public final String email;
    /**
     * Either the password mailed on confirmation or the fixed doctor password.
     */
    final String password;

    Person(String email, String password) {
        this.email = email;
        this.password = password;
    }

    static String newEmail() {
        // Eight hex characters taken from a random UUID keep each address unique across tests.
        return "p" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** A confirmed client (Dita Berisha); its password is the one in the confirmation mail. */
    static Person client() {
        Server s = Host.backend();
        String email = newEmail();
        // Signs up without a password; the password arrives in the mail sent after confirmAccount.
        ok(s.graphql(null, "mutation($d:ClientSignupInput!){clientSignupWithoutPassword(data:$d){id}}",
                Map.of("d", Map.of("name", "Dita", "lastname", "Berisha", "email", email, "phoneNumber", "+355690000099",
                        "birthday", "1992-03-04", "sex", "FEMALE", "languageCode", "en"))));
        s.confirmAccount(email);
        // Reads the run of non-space characters after 'this password:' in the newest mail to this
        // address.
        Matcher m = Pattern.compile("this password: (\\S+)").matcher(mailTo(email));
        m.find();
        return new Person(email, m.group(1));
    }

    /** A doctor (Vesa Gashi) whose application the backend approved. */
    public static Person doctor() {
        Server s = Host.backend();
        String email = newEmail();
        // Map.of takes at most ten pairs and these fields need twelve, so the last three are added
        // with putAll into a mutable HashMap.
        Map<String, Object> d = new HashMap<>(Map.of("name", "Vesa", "lastname", "Gashi", "email", email, "password", "Doctor456!",
                "phoneNumber", "+355690000077", "birthday", "1980-01-02", "sex", "FEMALE", "licenceNumber", "L-77", "countryId", 1));
        d.putAll(Map.of("cityId", 1, "healthCenterId", 1, "languageCode", "en"));
        Map<String, Object> r = s.graphql(null, "mutation($d:DoctorRequestInput!){createDoctorRequest(data:$d){id}}", Map.of("d", d));
        ok(r);
        // Unwraps data.createDoctorRequest.id from the response and approves that request, so the
        // doctor can then sign in.
        s.approveDoctorRequest(((Number) ((Map<?, ?>) ((Map<?, ?>) r.get("data")).get("createDoctorRequest")).get("id")).intValue());
        return new Person(email, "Doctor456!");
    }

    /** The app's own sign-in: LoginViewModel.login stores the JWT and the account as after PasswordFragment. */
    Person signIn() {
        LiveData<ApiResponse<String>> done = new LoginViewModel(RuntimeEnvironment.getApplication()).login(email, password);
        // An observer keeps the LiveData active, so its value is updated even when it is derived
        // from another source.
        done.observeForever(x -> { });
        // Only a successful response ends this wait.
        Host.waitFor("sign in", () -> done.getValue() != null && done.getValue().isSuccessful);
        return this;
    }

    static String mailTo(String email) {
        // Waits for any mail to the address, then returns the body of the last matching mail in
        // the backend's list. A later reset mail therefore wins over the confirmation mail.
        Host.waitFor("a mail to " + email, () -> Host.backend().mails().stream().anyMatch(m -> m.to().equals(email)));
        return Host.backend().mails().stream().filter(m -> m.to().equals(email)).reduce((a, b) -> b).get().body();
    }

    /** Runs the main looper's clock on (prompts, spinner selections and frames wait for it). */
    static void idle(long millis) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void ok(Map<String, Object> r) {
        // Turns a GraphQL errors entry into a test failure that carries those errors.
        if (r.get("errors") != null) throw new AssertionError(r.get("errors"));
    }

    /** Waits (running the main looper's clock on, for layouts and animations) and tells what was on screen if in vain. */
    static void until(Activity a, String what, java.util.function.BooleanSupplier cond) {
        try {
            Host.waitFor(what, () -> {
                // Each check first advances the main looper by 50 ms, so posted work, layouts and
                // delayed callbacks move on between checks.
                idle(50);
                return cond.getAsBoolean();
            });
        } catch (AssertionError e) {
            // Rethrows with the screen texts, the latest toast and the me query for the stored
            // token, keeping the original error as the cause.
            throw new AssertionError(e.getMessage() + "; on screen: " + Screen.texts(a) + "; toast: "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; me: " + Host.backend().graphql(
                    app.norrivo.teleshendet.tool.LocalStorage.getInstance().readJWT(), "{me{email}}", Map.of()), e);
        }
    }

    static void waitForText(Activity a, String text) {
        // Matches a substring of any text on screen, not only a whole text.
        until(a, "\"" + text + "\" on screen", () -> Screen.texts(a).stream().anyMatch(t -> t.contains(text)));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails with the view's resource name, instead of a null pointer, when the id is not in
        // the activity's view hierarchy.
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
    }
}
