/*
 * Robolectric tests for the onboarding activity's sign-up paths. They cover a client signing up
 * from a new email, the client form's empty-field and server checks, the doctor's three-step
 * application with a CV upload, and that application's email, phone and password checks. setUp
 * builds a fresh onboarding activity for each test, and it starts at the login screen. The client
 * tests find their screens through the nav controller. The doctor's steps are reached through top,
 * the newest fragment in the fragment manager, and filled with put and tap. Outcomes are read from
 * field errors, toasts, mails and the backend's stored doctor requests.
 */
package app.norrivo.teleshendet.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.activities.OnBoardingActivity;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import kotlin.Pair;

/** Client sign-up, the doctor's application, and the field checks they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private TeleDocApp app;
    /**
     * Rebuilt before every test; most helpers here read their views from it.
     */
    private OnBoardingActivity a;

    @Before
    public void setUp() {
        app = Host.app();
        a = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    }

    private NavController nav() {
        return Navigation.findNavController(a, R.id.main_activity_frame);
    }

    /**
     * Returns the field's error as a string, or null when there is none.
     */
    private String error(int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void aNewEmailSignsUpAClientWhoseConfirmationGoesToTheMailOutbox() {
        String email = Person.newEmail();
        Person.type(a, R.id.email, email);
        // A new email leads on to the sign-up screen, which shows the typed address.
        Person.click(a, R.id.continue_email);
        Person.until(a, "the sign-up screen", () -> nav().getCurrentDestination().getId() == R.id.sign_up_fragment);
        assertTrue(Screen.texts(a).contains(email));
        Person.type(a, R.id.name, "Besa");
        Person.type(a, R.id.surname, "Kola");
        Person.type(a, R.id.phone, "+355690000055");
        Person.type(a, R.id.birthday, "1995-06-07");
        // Sex is chosen with radio buttons; the refusal test below uses the other one.
        Person.click(a, R.id.female_radio);
        Person.click(a, R.id.sign_up);
        // A successful sign-up pops back to login and toasts a prompt to sign in.
        Person.until(a, "back at login", () -> nav().getCurrentDestination().getId() == R.id.login_fragment);
        assertEquals(app.getString(R.string.account_created_please_login), ShadowToast.getTextOfLatestToast());
        String mail = Person.mailTo(email);
        // The message argument shows the whole mail on failure. The mail must greet the new name
        // and carry a confirmation link.
        assertTrue(mail, mail.contains("Besa Kola") && mail.contains("/confirm/"));
    }

    /** Rebuilding the activity while the birthday picker is open, as on rotation, closes the picker. */
    @Test
    public void theBirthdayPickerClosesWhenTheActivityIsRebuilt() {
        // The controller is kept so that the same activity can be recreated later.
        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        Navigation.findNavController(controller.get(), R.id.main_activity_frame)
                .navigate(R.id.action_login_to_sign_up, BundleKt.bundleOf(new Pair<>("email", "new@example.com")));
        ShadowLooper.idleMainLooper();
        Person.click(controller.get(), R.id.birthday);
        ShadowLooper.idleMainLooper();
        // The picker is a dialog fragment added under a tag, so its presence is checked through
        // the fragment manager.
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("BirthdayDatePicker"));
        // recreate destroys the activity and rebuilds it from saved state; the picker must not
        // come back with it.
        OnBoardingActivity rebuilt = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNull(rebuilt.getSupportFragmentManager().findFragmentByTag("BirthdayDatePicker"));
    }

    @Test
    public void signUpFlagsEveryEmptyFieldAndShowsTheServersRefusal() {
        // An address the backend already knows, so a complete form gets the server's refusal.
        nav().navigate(R.id.action_login_to_sign_up, BundleKt.bundleOf(new Pair<>("email", "client@example.com")));
        ShadowLooper.idleMainLooper();
        // All required fields are empty, and one click must flag each of them.
        Person.click(a, R.id.sign_up);
        String empty = app.getString(R.string.field_shouldnt_be_empty);
        assertEquals(empty, error(R.id.name));
        assertEquals(empty, error(R.id.surname));
        assertEquals(empty, error(R.id.phone));
        assertEquals(empty, error(R.id.birthday));
        Person.type(a, R.id.name, "Besa");
        Person.type(a, R.id.surname, "Kola");
        Person.type(a, R.id.phone, "+355690000055");
        Person.type(a, R.id.birthday, "1995-06-07");
        Person.click(a, R.id.male_radio);
        Person.click(a, R.id.sign_up);
        Person.waitForText(a, "EMAIL_ALREADY_EXISTS");
        // After the refusal the form stays open.
        assertEquals(R.id.sign_up_fragment, nav().getCurrentDestination().getId());
    }

    /** The doctor's steps replace into the nav host's view, over the login screen: look in the newest step. */
    private View top() {
        List<Fragment> f = a.getSupportFragmentManager().getFragments();
        // The last fragment in the list is taken as the newest step.
        return f.get(f.size() - 1).requireView();
    }

    private void put(int id, String text) {
        ((EditText) top().findViewById(id)).setText(text);
    }

    private void tap(int id) {
        top().findViewById(id).performClick();
    }

    /**
     * Like error, but looks in the newest step.
     */
    private String topError(int id) {
        CharSequence e = ((EditText) top().findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void aDoctorAppliesInThreeStepsWithACvAndTheRequestIsStored() throws Exception {
        // Counting first places the new request at index before. For example, with 4 pending
        // beforehand the list must hold 5, and the new request is at index 4.
        int before = Host.backend().pendingDoctorRequests().size();
        tap(R.id.join_as_doctor);
        // Each step is awaited until its own button appears in the newest fragment.
        Person.until(a, "step 1", () -> top().findViewById(R.id.sign_up_doctor_next) != null);
        put(R.id.name, "Luan");
        put(R.id.last_name, "Dervishi");
        put(R.id.phone, "+355690000066");
        put(R.id.birthday, "1985-02-03");
        tap(R.id.sign_up_doctor_next);
        Person.until(a, "step 2", () -> top().findViewById(R.id.doctor_apply) != null);
        String email = Person.newEmail();
        put(R.id.email, email);
        put(R.id.password, "Doctor789!");
        put(R.id.confirm_password, "Doctor789!");
        tap(R.id.doctor_apply);
        // Step 3 is ready only once the health center spinner has loaded entries.
        Person.until(a, "step 3 with health centers", () -> top().findViewById(R.id.health_center_spinner) != null
                && ((Spinner) top().findViewById(R.id.health_center_spinner)).getCount() > 0);

        // Both storage permissions are granted before the tap, so the CV picker intent is queued
        // at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.doctor_cv);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", picker.getType());
        File cv = new File(app.getCacheDir(), "cv.pdf");
        // A short file that starts like a PDF is returned as the picked CV; the cv_uploaded text
        // confirms the upload.
        Files.write(cv.toPath(), "%PDF-1.4 Luan Dervishi CV".getBytes());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
        Person.waitForText(a, app.getString(R.string.cv_uploaded));

        // Without a licence number the step stops with the empty-field error.
        tap(R.id.sign_up_doctor_next);
        assertEquals(app.getString(R.string.field_shouldnt_be_empty), topError(R.id.licence_number));
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click a frame
        put(R.id.licence_number, "LIC-123");
        put(R.id.bio, "Family doctor");
        tap(R.id.sign_up_doctor_next);
        // The application notice toast marks that the request was sent.
        Person.until(a, "the notice", () -> app.getString(R.string.doctor_application_message).equals(ShadowToast.getTextOfLatestToast()));
        List<Integer> pending = Host.backend().pendingDoctorRequests();
        assertEquals(before + 1, pending.size());
        Map<String, Object> sent = Host.backend().doctorRequest(pending.get(before));
        assertEquals("Family doctor", sent.get("bio"));
        // A cvKey shows that the uploaded CV was attached to the request.
        assertNotNull(sent.get("cvKey"));
        assertTrue(Person.mailTo(email).contains("Thank you for applying"));
    }

    @Test
    public void theDoctorsCredentialsStepChecksEmailAndPasswords() {
        tap(R.id.join_as_doctor);
        Person.until(a, "step 1", () -> top().findViewById(R.id.sign_up_doctor_next) != null);
        put(R.id.name, "Luan");
        put(R.id.last_name, "Dervishi");
        // An invalid phone number keeps step 1 open with the phone error.
        put(R.id.phone, "not a phone");
        put(R.id.birthday, "1985-02-03");
        tap(R.id.sign_up_doctor_next);
        assertEquals(app.getString(R.string.phone_number_not_valid), topError(R.id.phone));
        // Lets a frame pass before the next tap, as in the application test.
        ShadowLooper.idleMainLooper();
        put(R.id.phone, "+355690000066");
        tap(R.id.sign_up_doctor_next);
        Person.until(a, "step 2", () -> top().findViewById(R.id.doctor_apply) != null);
        // Three problems at once: an email without a top-level domain, a five-character password
        // (six are required) and a confirmation that differs. Each field must get its own error.
        put(R.id.email, "luan@example");
        put(R.id.password, "abc12");
        put(R.id.confirm_password, "abc123");
        tap(R.id.doctor_apply);
        assertEquals(app.getString(R.string.email_not_valid), topError(R.id.email));
        assertEquals(app.getString(R.string.password_should_have_six_characters), topError(R.id.password));
        assertEquals(app.getString(R.string.please_retype_the_same_password), topError(R.id.confirm_password));
        // The licence field is absent, so the application has not moved on to step 3.
        assertNull(top().findViewById(R.id.licence_number));
        put(R.id.email, "luan@klinika-2.al");
        put(R.id.password, "abc123");
        // Lets a frame pass so that the following tap is taken.
        ShadowLooper.idleMainLooper();
        tap(R.id.doctor_apply);
        Person.until(a, "step 3", () -> top().findViewById(R.id.licence_number) != null);
    }
}
