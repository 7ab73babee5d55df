/*
 * Drives real activities through biometric login. setUp makes the shadowed manager report a strong
 * sensor that can authenticate, and touchSensor completes the current prompt once one exists, so
 * each test supplies only the screen steps. The first test turns biometrics on from settings and
 * checks that the signed-in client's email and password end up in SecretStorage. The second stores
 * a client's credentials first, then checks that the fingerprint button refuses another email but
 * signs in with the stored one.
 */
package app.norrivo.teleshendet.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;
import android.widget.EditText;

import androidx.navigation.Navigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.activities.OnBoardingActivity;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.tool.SecretStorage;
import app.norrivo.teleshendet.ui.ClientMainActivity;

/** Biometric login, with Robolectric's biometric shadows standing in for the sensor. */
@RunWith(RobolectricTestRunner.class)
public class BiometricsTest {
    private TeleDocApp app;

    @Before
    public void setUp() {
        app = Host.app();
        // The shadow lets the test set what the biometric manager reports.
        ShadowBiometricManager sensor = Shadow.extract(app.getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    private static void touchSensor(android.app.Activity a) {
        Person.until(a, "the biometric prompt", () -> {
            // Each check idles 500 ms and then looks for a current prompt.
            Person.idle(500);
            return ShadowBiometricPrompt.getCurrentPrompt() != null;
        });
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    }

    @Test
    public void turningOnBiometricLoginSavesTheCheckedCredentials() {
        Person p = Person.client().signIn();
        ClientMainActivity a = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        // Navigates straight to settings rather than tapping through the menus.
        Navigation.findNavController(a, R.id.navigation_host_client_activity).navigate(R.id.navigation_settings);
        Person.until(a, "settings", () -> a.findViewById(R.id.activate_biometrics) != null);
        Person.click(a, R.id.activate_biometrics);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(p.email, ((EditText) d.findViewById(R.id.email)).getText().toString());
        // The email comes from the signed-in account and is locked; only the password is typed.
        assertFalse(d.findViewById(R.id.email).isEnabled());
        ((EditText) d.findViewById(R.id.password)).setText(p.password);
        d.findViewById(R.id.activate).performClick();
        touchSensor(a);
        // The success toast marks the end of the enrolment before storage is read.
        Person.until(a, "the toast", () -> app.getString(R.string.added_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(p.email, new SecretStorage().readEm());
        assertEquals(p.password, new SecretStorage().readPa());
    }

    @Test
    public void biometricLoginSignsInWithTheSavedPasswordOfThisAccountOnly() {
        Person p = Person.client();
        // Saved before any activity starts, as if biometrics had been turned on earlier.
        new SecretStorage().saveEm(p.email);
        new SecretStorage().savePa(p.password);
        OnBoardingActivity a = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // A different email from the saved one, so the sensor step must end in refusal.
        Person.type(a, R.id.email, "client@example.com");
        Person.click(a, R.id.continue_email);
        Person.until(a, "the password screen", () -> a.findViewById(R.id.fingerprint_image) != null);
        Person.click(a, R.id.fingerprint_image);
        touchSensor(a);
        Person.until(a, "refusal", () -> app.getString(R.string.this_account_is_not_linked).equals(ShadowToast.getTextOfLatestToast()));

        // A second, new activity repeats the flow with the saved email.
        OnBoardingActivity b = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        Person.type(b, R.id.email, p.email);
        Person.click(b, R.id.continue_email);
        Person.until(b, "the password screen", () -> b.findViewById(R.id.fingerprint_image) != null);
        Person.click(b, R.id.fingerprint_image);
        touchSensor(b);
        Person.until(b, "the client home", b::isFinishing);
        // Success is shown by the activity finishing, ClientMainActivity being started next and
        // the stored email being the client's.
        assertEquals(ClientMainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals(p.email, LocalStorage.getInstance().getEmail());
    }
}
