/*
 * Shared helpers for the records tests: signing in by running the app's LoginViewModel and
 * starting an activity, walking view trees for visible texts and tap targets, and preparing data
 * on the backend from Host. freshClient builds a unique confirmed account with a GOLD subscription
 * step by step, freshPatient adds an answered call to it, and cardFor writes a card for such a
 * person, so tests that change data share no state. signedIn leaves the started activity's
 * controller in the static controller field, and each later call overwrites it.
 */
package app.norrivo.teleshendet.records;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.viewmodel.LoginViewModel;
import backend.Server;

/** Sign-in through the app's own LoginViewModel, fresh accounts on the stand-in, and view look-ups. */
final class Records {
    /**
     * Seeded accounts; signedIn asserts that sign-in with them succeeds, so the backend must
     * already hold them.
     */
    static final String CLIENT = "client@example.com", CLIENT_PW = "Client123!";
    static final String DOCTOR = "doctor@example.com", DOCTOR_PW = "Doctor123!";
    /**
     * Counter mixed into fresh emails, names, phone numbers and tier-card codes; together with
     * System.nanoTime it keeps them distinct within and across runs.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private Records() {
    }

    /**
     * id is the one sign-up returns and cardFor uses as patientId; password comes from the mails
     * and is null if none matched.
     */
    record Person(String email, String password, int id, String name) {
    }

    /** Signs in as PasswordFragment does (LoginViewModel.login), then starts the role's activity. */
    static <T extends Activity> T signedIn(Class<T> activity, String email, String password) {
        TeleDocApp app = Host.app();
        // Android creates the manifest's providers when the app starts (home's articles use Picasso.get()).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The LiveData result is caught by an observer; observeForever needs no lifecycle owner,
        // and the wait below polls until a value arrives.
        AtomicReference<ApiResponse<String>> result = new AtomicReference<>();
        new LoginViewModel(app).login(email, password).observeForever(result::set);
        Host.waitFor("sign-in of " + email, () -> result.get() != null);
        // A failed sign-in stops the test here rather than later inside the started activity.
        assertTrue(result.get().isSuccessful);
        // setup runs create, start and resume, so the activity's views exist when it is returned.
        controller = Robolectric.buildActivity(activity).setup();
        return activity.cast(controller.get());
    }

    /** The controller of the activity signedIn started last. */
    static org.robolectric.android.controller.ActivityController<? extends Activity> controller;

    static String text(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    static NavController nav(Activity a, int hostId) {
        return Navigation.findNavController(a, hostId);
    }

    /** The fragment on top of the activity's nav host. */
    static Fragment shown(FragmentActivity a) {
        // Takes the activity's first fragment as the nav host; its primary navigation fragment is
        // the current destination, or null before one is attached.
        Fragment host = a.getSupportFragmentManager().getFragments().get(0);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Depth-first in child order, returning the texts of visible, non-empty TextViews.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view stops the walk for its whole subtree, so a VISIBLE child of a GONE parent
        // is left out.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews, so their labels and typed input count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * Returns the first depth-first match whose whole text equals text, searching only visible
     * subtrees; null means no match.
     */
    static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The nearest ancestor of v (e.g. its list row) holding a view with this id. */
    static View row(View v, int id) {
        while (v.findViewById(id) == null) v = (View) v.getParent();
        // findViewById matches the ancestor itself or any view below it, so the returned view can
        // sit in a sibling branch of the starting view within that row.
        return v.findViewById(id);
    }

    /** Waits for a view showing this text and taps it (or the nearest tappable parent, as a row). */
    static void tap(View root, String text) {
        // A timeout is rethrown with every visible text appended, which shows what was on screen
        // instead.
        try {
            Host.waitFor("'" + text + "' on screen", () -> withText(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " among " + texts(root));
        }
        View v = withText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The climb stops at the first clickable view or the topmost View, so a plain label inside
        // a clickable row clicks the row.
        v.performClick();
        // Runs the main looper's queued tasks so the click's effects, such as navigation, have
        // happened when the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Server backend() {
        return Host.backend();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> act(String email, String query, Map<String, Object> vars) {
        Map<String, Object> r = backend().actAs(email, query, vars);
        // Any errors entry fails the test with it as the message; only the data part is returned.
        assertNull(String.valueOf(r.get("errors")), r.get("errors"));
        return (Map<String, Object>) r.get("data");
    }

    /** A newly signed-up, confirmed client with a GOLD subscription. */
    static Person freshClient() {
        int n = SEQ.incrementAndGet();
        // The name is two words so it splits into first and last name; with n=3 the last name is
        // Rec3x followed by the nanoTime remainder mod 100000, up to five digits.
        String email = "records" + n + "-" + System.nanoTime() + "@example.com", name = "Drita Rec" + n + "x" + (System.nanoTime() % 100000);
        Map<String, Object> data = Map.of("name", name.split(" ")[0], "lastname", name.split(" ")[1], "email", email,
                "phoneNumber", "+35569000" + n, "birthday", "1992-03-04", "sex", "FEMALE", "languageCode", "en");
        // Sign-up is sent without a token and without a password; the password is found later
        // among the mails.
        Map<String, Object> r = backend().graphql(null, "mutation($d:ClientSignupInput!){clientSignupWithoutPassword(data:$d){id}}", Map.of("d", data));
        int id = ((Number) ((Map<?, ?>) ((Map<?, ?>) r.get("data")).get("clientSignupWithoutPassword")).get("id")).intValue();
        backend().confirmAccount(email);
        String password = null;
        // Every mail is scanned; the last one sent to this address that contains this password:
        // gives the password, read up to the next whitespace.
        for (var mail : backend().mails()) {
            Matcher m = Pattern.compile("this password: (\\S+)").matcher(mail.body());
            if (mail.to().equals(email) && m.find()) password = m.group(1);
        }
        // A unique code is registered as a GOLD tier card and then claimed by the new client
        // through the API, which gives her that subscription.
        String code = "REC-" + n + "-" + System.nanoTime();
        backend().addTierCard(code, "GOLD");
        act(email, "mutation($c:String!){claimSubscriptionUsingTierCard(code:$c){id}}", Map.of("c", code));
        return new Person(email, password, id, name);
    }

    /** A fresh client who had a call the doctor answered, so she is one of his patients. */
    @SuppressWarnings("unchecked")
    static Person freshPatient() {
        Person p = freshClient();
        // Requests a call as the new client and reads the id from requestCall.call.id.
        Map<String, Object> call = (Map<String, Object>) ((Map<String, Object>) act(p.email(),
                "mutation($to:Int){requestCall(data:{to:$to}){call{id}}}", Map.of("to", 2)).get("requestCall")).get("call");
        int callId = ((Number) call.get("id")).intValue();
        Map<String, Object> answered = backend().answerCall(DOCTOR, callId);
        assertNull(String.valueOf(answered.get("errors")), answered.get("errors"));
        // She then leaves the call, ending it on her side.
        backend().leaveCall(p.email(), callId);
        return p;
    }

    /** The doctor writes a card for the patient; returns its id. */
    @SuppressWarnings("unchecked")
    static int cardFor(Person p) {
        // Creates the card through the API as the doctor, with fixed field values, for the id p
        // got at sign-up.
        Map<String, Object> d = act(DOCTOR, "mutation($p:Int!){createMedicalCard(data:{patientId:$p,symptoms:\"Cough\",privateNote:\"-\","
                + "diagnosis:\"Bronchitis\",recommendation:\"Rest\",recipe:\"Syrup 10 ml\",concernId:1}){id}}", Map.of("p", p.id()));
        return ((Number) ((Map<String, Object>) d.get("createMedicalCard")).get("id")).intValue();
    }

    static byte[] get(String url) throws Exception {
        // A plain GET; getInputStream throws for an HTTP error status, so only a successful body
        // is returned, and the stream closes after reading.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (var in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
