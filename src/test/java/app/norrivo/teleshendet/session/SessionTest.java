/*
 * Runs launch, sign-in, sign-out, language and role lookup through OnBoardingActivity under
 * Robolectric, with the backend and application from Host. A session is either written straight
 * into LocalStorage by signIn or made through the screens by submitEmail and enterPassword.
 * onBoarding calls setFirstTimeOpen before each launch so the launch skips the intro, which only
 * the intro test sees. Started activities do not run by themselves: next pops each intent the app
 * started, and tests build the following activity from it, while idle drains the main looper so
 * navigation and dialog clicks take effect before assertions.
 */
package app.norrivo.teleshendet.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.FaqQuery;
import com.example.type.AccountRole;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.activities.DoctorMainActivity;
import app.norrivo.teleshendet.activities.OnBoardingActivity;
import app.norrivo.teleshendet.enums.AppAccountRole;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import app.norrivo.teleshendet.model.Account;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.ui.ClientMainActivity;
import app.norrivo.teleshendet.ui.intro.IntroActivity;

/** The session from the launcher activity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private TeleDocApp app;

    @Before
    public void setUp() {
        // Kept for getApolloClient, getSharedPreferences and the started-activity queue read
        // through shadowOf(app).
        app = Host.app();
    }

    @Test
    public void signedInUserGoesToTheHomeOfTheirRole() {
        // signIn only stores a token and an account; the launch decides which home follows.
        signIn("client@example.com", AccountRole.CLIENT);
        // The launcher must be finishing once it has handed over to the role's home.
        assertTrue(onBoarding().get().isFinishing());
        assertEquals(ClientMainActivity.class.getName(), next().getComponent().getClassName());
        // Overwriting the stored account with a doctor changes where the next launch goes without
        // clearing anything else.
        signIn("doctor@example.com", AccountRole.DOCTOR);
        // The controller itself is unused; building it runs the launch and queues its intent.
        onBoarding();
        assertEquals(DoctorMainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void introShowsOnTheFirstLaunchOnly() {
        Robolectric.buildActivity(OnBoardingActivity.class).setup();
        // No first-launch flag was set here, so the launch must go to the intro.
        Intent intro = next();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        Activity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        // Once the intro's language page has loaded, the next launch must start no activity at
        // all.
        Host.waitFor("the language page", () -> introActivity.findViewById(R.id.continue_intro) != null);
        Robolectric.buildActivity(OnBoardingActivity.class).setup();
        assertNull(next());
    }

    @Test
    public void launchRegistersThePushTokenWithTheBackend() {
        // Tokens stored earlier for this account are deleted first, so the wait below passes only
        // on a new registration.
        Host.backend().actAs("client@example.com", "mutation { deleteFCMToken }", Map.of());
        signIn("client@example.com", AccountRole.CLIENT);
        onBoarding();
        // getResult is read without waiting, so the token task must already be complete.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The launch sends the token asynchronously; the backend's stored tokens for this account
        // are polled until it appears.
        Host.waitFor("the push token", () -> Host.backend().deviceTokens("client@example.com").contains(token));
    }

    @Test
    public void emailCheckLeadsToThePasswordScreenOrToSignUp() {
        OnBoardingActivity activity = onBoarding().get();
        NavController nav = Navigation.findNavController(activity, R.id.main_activity_frame);
        submitEmail(activity, "client@example.com");
        Host.waitFor("the password screen", () -> nav.getCurrentDestination().getId() == R.id.password_fragment);
        // The greeting is the hello string, a space, the entered email and an exclamation mark.
        assertTrue(Screen.texts(activity).contains(activity.getString(R.string.hello) + " client@example.com!"));
        nav.navigateUp();
        // navigateUp returns to the login screen; idle lets it finish before the email field is
        // used again.
        idle();
        // A nanoTime-based address is unknown to the backend, so the check must lead to sign-up.
        submitEmail(activity, "new-" + System.nanoTime() + "@example.com");
        Host.waitFor("the sign-up screen", () -> nav.getCurrentDestination().getId() == R.id.sign_up_fragment);
    }

    @Test
    public void emailCheckRejectsEmptyAndMalformedEmails() {
        OnBoardingActivity activity = onBoarding().get();
        EditText email = activity.findViewById(R.id.email);
        submitEmail(activity, "");
        // Validation errors are set on the field during the click, so no wait comes first.
        assertEquals(activity.getString(R.string.field_shouldnt_be_empty), email.getError().toString());
        submitEmail(activity, "client.example.com");
        assertEquals(activity.getString(R.string.email_not_valid), email.getError().toString());
        // After draining the looper, neither bad email has moved the screen away from login.
        idle();
        assertEquals(R.id.login_fragment, Navigation.findNavController(activity, R.id.main_activity_frame)
                .getCurrentDestination().getId());
    }

    @Test
    public void logInWithEmailAndPasswordOpensTheRoleHome() {
        // Starts on the password screen by navigating with the email argument, without the email
        // check.
        OnBoardingActivity activity = passwordScreen("doctor@example.com");
        enterPassword(activity, "Wrong123!");
        // A wrong password keeps the activity open with the message; the right one must then
        // finish it.
        Host.waitFor("wrong password", () -> Screen.texts(activity).contains(activity.getString(R.string.wrong_password)));
        enterPassword(activity, "Doctor123!");
        Host.waitFor("the doctor's home", activity::isFinishing);
        // Exactly one activity is started, the doctor home, and nothing is queued after it.
        assertEquals(DoctorMainActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
        assertEquals(AppAccountRole.DOCTOR, LocalStorage.getInstance().getAccountRole());
    }

    @Test
    public void wrongPasswordAndUnknownUserShowTheirMessages() {
        OnBoardingActivity wrong = passwordScreen("client@example.com");
        enterPassword(wrong, "Wrong123!");
        Host.waitFor("wrong password", () -> Screen.texts(wrong).contains(wrong.getString(R.string.wrong_password)));
        // Each passwordScreen call builds its own onboarding activity, so the second attempt
        // starts on a fresh screen.
        OnBoardingActivity unknown = passwordScreen("nobody@example.com");
        enterPassword(unknown, "Client123!");
        Host.waitFor("unknown user", () -> Screen.texts(unknown).contains(unknown.getString(R.string.user_does_not_exist)));
        assertFalse(LocalStorage.getInstance().isLoggedIn());
    }

    @Test
    public void logOutLeadsBackToTheLoginScreen() {
        signIn("client@example.com", AccountRole.CLIENT);
        // The client home starts from the stored session and is moved to the profile tab through
        // its nav controller.
        ClientMainActivity home = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        Navigation.findNavController(home, R.id.navigation_host_client_activity).navigate(R.id.navigation_client_profile);
        idle();
        home.findViewById(R.id.profile_logout).performClick();
        // Logout must clear the session during the click itself, before any looper run.
        assertFalse(LocalStorage.getInstance().isLoggedIn());
        Intent login = next();
        assertEquals(OnBoardingActivity.class.getName(), login.getComponent().getClassName());
        // The rebuilt launcher, started from the logout intent, must land on the login screen
        // rather than a home.
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, login).setup().get();
        assertEquals(R.id.login_fragment, Navigation.findNavController(onBoarding, R.id.main_activity_frame)
                .getCurrentDestination().getId());
    }

    @Test
    public void changingTheLanguageStoresItSendsItAndRecreatesTheScreen() {
        ActivityController<OnBoardingActivity> controller = onBoarding();
        OnBoardingActivity activity = controller.get();
        String before = activity.getString(R.string.enter_your_email);
        assertTrue(Screen.texts(activity).contains(before));
        activity.showLanguageDialog();
        Host.waitFor("the language list", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // english stays -1 if no list item is labelled English.
        int english = -1;
        for (int i = 0; i < dialog.getListView().getCount(); i++)
            if ("English".equals(dialog.getListView().getItemAtPosition(i).toString())) english = i;
        shadowOf(dialog.getListView()).performItemClick(english);
        idle();
        assertEquals("en", LocalStorage.getInstance().getLanguageCode());
        // Changing the language recreates the activity, so the controller now holds a new
        // instance.
        assertNotSame(activity, controller.get());
        String after = controller.get().getString(R.string.enter_your_email);
        // before was read ahead of the switch, so the two must differ, which holds only if the
        // starting language was not English.
        assertNotEquals(before, after);
        assertTrue(Screen.texts(controller.get()).contains(after));
        AtomicReference<String> faq = new AtomicReference<>();
        // Both callbacks set faq, so the wait ends on success or failure, and a failure's text
        // becomes the actual value in the assertion.
        app.getApolloClient().query(new FaqQuery()).enqueue(new ApolloCall.Callback<FaqQuery.Data>() {
            @Override
            public void onResponse(Response<FaqQuery.Data> response) {
                // Takes the title of the first FAQ entry.
                faq.set(response.getData().frequentlyAskedQuestions().get(0).title());
            }

            @Override
            public void onFailure(ApolloException e) {
                faq.set(e.toString());
            }
        });
        Host.waitFor("the FAQ", () -> faq.get() != null);
        assertEquals("How do I call a doctor?", faq.get());
    }

    @Test
    public void roleFallsBackToTheStoredRoleNumberWithoutAnAccount() {
        // No account is saved; writing role-int 2 to the single-usage preferences must be enough
        // for getAccountRole to report DOCTOR.
        app.getSharedPreferences("single-usage", Context.MODE_PRIVATE).edit().putInt("role-int", 2).commit();
        assertEquals(AppAccountRole.DOCTOR, LocalStorage.getInstance().getAccountRole());
    }

    private void signIn(String email, AccountRole role) {
        // tokenFor gets a JWT for the email from the backend, so later API calls run as that
        // account without a login request.
        LocalStorage.getInstance().setJWT(Host.backend().tokenFor(email));
        Account account = new Account();
        account.setEmail(email);
        account.setAppAccountRole(role);
        LocalStorage.getInstance().saveAccount(account);
    }

    private static ActivityController<OnBoardingActivity> onBoarding() {
        // Marks the first launch as done so this launch does not go to the intro.
        LocalStorage.getInstance().setFirstTimeOpen();
        return Robolectric.buildActivity(OnBoardingActivity.class).setup();
    }

    private static OnBoardingActivity passwordScreen(String email) {
        OnBoardingActivity activity = onBoarding().get();
        Bundle args = new Bundle();
        args.putString("email", email);
        // The password screen reads its email from the argument under the key email.
        Navigation.findNavController(activity, R.id.main_activity_frame).navigate(R.id.action_login_to_password, args);
        idle();
        return activity;
    }

    private static void submitEmail(Activity activity, String email) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        // The click runs validation and any request; callers wait or idle for the result.
        activity.findViewById(R.id.continue_email).performClick();
    }

    private static void enterPassword(Activity activity, String password) {
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
    }

    private Intent next() {
        // Pops the next started-activity intent in order, or null if none is left; each call
        // consumes one.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void idle() {
        // Runs every task queued on the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
