/*
 * Robolectric tests for the client and doctor profile screens. They cover name, email and app
 * version, a picture upload, personal-data edits, a doctor's bio opened from a call's details, and
 * the sign-out after a health card changes the subscription. Each test signs a person in, builds
 * the main activity and navigates its nav host straight to the screen under test. Where it
 * matters, results are checked both on screen, through Screen.texts and waitForText, and on the
 * backend, through me.
 */
package app.norrivo.teleshendet.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.activities.DoctorMainActivity;
import app.norrivo.teleshendet.activities.OnBoardingActivity;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.ui.ClientMainActivity;
import kotlin.Pair;

/** The profile (with the version on it) and re-login after a subscription change. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private TeleDocApp app;

    @Before
    public void setUp() {
        app = Host.app();
    }

    /**
     * Builds the client main activity through its full lifecycle, using the token that signIn
     * stored.
     */
    private static ClientMainActivity client() {
        return Robolectric.buildActivity(ClientMainActivity.class).setup().get();
    }

    private static NavController nav(Activity a, int host) {
        return Navigation.findNavController(a, host);
    }

    /**
     * Runs '{me{...}}' as the person through actAs, fails on errors and returns data.me, a map of
     * the fields asked for.
     */
    private static Object me(Person p, String fields) {
        Map<String, Object> r = Host.backend().actAs(p.email, "{me{" + fields + "}}", Map.of());
        Person.ok(r);
        return ((Map<?, ?>) r.get("data")).get("me");
    }

    @Test
    public void theProfileShowsNameEmailAndAppVersion() {
        Person p = Person.client().signIn();
        ClientMainActivity a = client();
        nav(a, R.id.navigation_host_client_activity).navigate(R.id.navigation_client_profile);
        Person.waitForText(a, "Dita Berisha");
        // The message argument lists the screen texts if the email is missing.
        assertTrue(Screen.texts(a).toString(), Screen.texts(a).contains(p.email));
        // The version row is the version label, a space and the version string.
        assertTrue(Screen.texts(a).contains(app.getString(R.string.version) + " 2.0_53"));
    }

    @Test
    public void aPickedPictureIsUploadedSetAndShownAgain() throws Exception {
        Person p = Person.client().signIn();
        ClientMainActivity a = client();
        nav(a, R.id.navigation_host_client_activity).navigate(R.id.navigation_client_profile);
        ShadowLooper.idleMainLooper();
        // Only read access is granted at first; the result fed in below reports the second
        // permission as denied.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Person.click(a, R.id.profile_image);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Answers the request with one grant and one denial. The image picker still starts, so
        // read access alone is enough to pick.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("image/*", shadowOf(a).getNextStartedActivityForResult().intent.getType());
        // With both permissions granted, the second tap again starts an image picker, whose intent
        // is kept so it can be answered.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Person.click(a, R.id.profile_image);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        File face = new File(app.getCacheDir(), "face.png");
        // Writes a few bytes to a .png file in the cache directory for the picker to return.
        Files.write(face.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // Answering the picker with that file's URI starts the upload.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        // Polls the backend until profileImage holds a path with /files/; String.valueOf turns the
        // map, or a null, into text to search.
        Person.until(a, "the picture set", () -> String.valueOf(me(p, "profileImage")).contains("/files/"));
        String url = (String) ((Map<?, ?>) me(p, "profileImage")).get("profileImage");
        // The same URL must then be kept in local storage as the profile picture.
        Person.until(a, "the picture kept", () -> url.equals(LocalStorage.getInstance().getProfilePictureURL()));
        assertTrue(url.endsWith(".png"));
    }

    @Test
    public void aClientEditsPersonalDataAndEmptyFieldsAreRefused() {
        Person p = Person.client().signIn();
        ClientMainActivity a = client();
        NavController nav = nav(a, R.id.navigation_host_client_activity);
        nav.navigate(R.id.navigation_client_profile);
        ShadowLooper.idleMainLooper();
        Person.click(a, R.id.personal_data);
        // The form fills asynchronously, so this waits for the first name given at sign-up.
        Person.until(a, "the form filled", () -> "Dita".equals(((EditText) a.findViewById(R.id.first_name)).getText().toString()));
        assertEquals("1992-03-04", ((EditText) a.findViewById(R.id.birthday)).getText().toString());
        // Emptying one required field must block the save, and the empty-field error is set
        // synchronously.
        Person.type(a, R.id.first_name, "");
        Person.click(a, R.id.save_profile_info);
        assertEquals(app.getString(R.string.field_shouldnt_be_empty), ((EditText) a.findViewById(R.id.first_name)).getError().toString());
        Person.type(a, R.id.first_name, "Dora");
        Person.type(a, R.id.phone, "+355690001234");
        Person.click(a, R.id.save_profile_info);
        Person.waitForText(a, app.getString(R.string.updated_successfully));
        // The backend must hold the new phone and name with the birthday unchanged; Map.equals
        // compares the nested maps by content.
        assertEquals(Map.of("phoneNumber", "+355690001234", "profile", Map.of("name", "Dora", "birthday", "1992-03-04")),
                me(p, "phoneNumber profile{...on ClientProfile{name birthday}}"));
    }

    @Test
    public void aDoctorEditsBioAndLicenceWithTheHealthCenterPreselected() {
        Person p = Person.doctor().signIn();
        DoctorMainActivity a = Robolectric.buildActivity(DoctorMainActivity.class).setup().get();
        NavController nav = nav(a, R.id.navigation_host_doctor_activity);
        nav.navigate(R.id.navigation_my_profile);
        // Goes straight from the profile to personal data, skipping the profile screen's taps.
        nav.navigate(R.id.navigation_profile_to_personal_data);
        // The form is ready once the health center spinner has entries and the licence field shows
        // the value from the application.
        Person.until(a, "the doctor's form", () -> {
            Spinner centers = a.findViewById(R.id.health_center_spinner);
            return centers != null && centers.getCount() > 0 && "L-77".equals(((EditText) a.findViewById(R.id.licence_number)).getText().toString());
        });
        Person.type(a, R.id.bio, "Cardiologist in Tirana");
        Person.type(a, R.id.licence_number, "L-78");
        Person.click(a, R.id.save_profile_info);
        Person.waitForText(a, app.getString(R.string.updated_successfully));
        // Health center 1 is the one given in the application, so the spinner's preselection must
        // survive the save.
        assertEquals(Map.of("bio", "Cardiologist in Tirana", "licenceNumber", "L-78", "healthCenter", Map.of("id", 1)),
                ((Map<?, ?>) me(p, "profile{...on DoctorProfile{bio licenceNumber healthCenter{id}}}")).get("profile"));
    }

    @Test
    public void aDoctorTappedInACallsDetailsShowsTheirBio() {
        // Signs in an existing fixed account rather than a fresh one, because the test needs a
        // call with id 1 and two participants.
        new Person("client@example.com", "Client123!").signIn();
        ClientMainActivity a = client();
        nav(a, R.id.navigation_host_client_activity).navigate(R.id.action_my_calls_to_call_details,
                BundleKt.bundleOf(new Pair<>("id", 1)));
        Person.until(a, "the participants", () -> a.findViewById(R.id.call_participants) != null
                && ((RecyclerView) a.findViewById(R.id.call_participants)).getChildCount() == 2);
        RecyclerView participants = a.findViewById(R.id.call_participants);
        // Clicks each participant row in turn; the destination must end up at the doctor bio
        // screen.
        for (int i = 0; i < 2; i++) participants.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.doctor_bio_fragment, nav(a, R.id.navigation_host_client_activity).getCurrentDestination().getId());
        Person.waitForText(a, "Besnik Krasniqi");
        assertTrue(Screen.texts(a).contains("Krasniqi"));
    }

    @Test
    public void aClaimedHealthCardAsksToSignInAgainAndSignsOut() {
        Person.client().signIn();
        // A random code makes the card unique to this run; the next line registers it on the
        // backend with the SILVER tier.
        String code = "SILVER-" + UUID.randomUUID();
        Host.backend().addTierCard(code, "SILVER");
        ClientMainActivity a = client();
        NavController nav = nav(a, R.id.navigation_host_client_activity);
        nav.navigate(R.id.navigation_client_profile);
        nav.navigate(R.id.navigation_profile_to_subscription);
        // The chain of navigations builds the same back stack that taps through the profile and
        // subscription screens would.
        nav.navigate(R.id.action_navigate_subscription_to_health_card_link);
        ShadowLooper.idleMainLooper();
        Person.type(a, R.id.health_card_code, code);
        Person.click(a, R.id.activate_health_card_button);
        // Activating the card must show an AlertDialog asking the user to sign in again.
        Person.until(a, "the re-login dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog must finish the activity, start onboarding and clear the stored
        // sign-in.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!LocalStorage.getInstance().isLoggedIn());
    }
}
