/*
 * Robolectric tests for the help parts of the client and doctor profiles and for the web page
 * activity those parts open. They cover FAQ filtering, the support dial intent, and page URLs
 * built from the backend's base URL. Each test signs an account in through Person, builds a main
 * activity, navigates to the profile and waits with Person.until for backend data. Links are
 * checked by reading the intent of the next started activity. setUp runs before every test: it
 * sets the language code and then syncs the HTTP client's headers, so the English texts compared
 * below apply.
 */
package app.norrivo.teleshendet.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.activities.DoctorMainActivity;
import app.norrivo.teleshendet.activities.WebViewActivity;
import app.norrivo.teleshendet.client.ProfileSummaryFragment;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.ui.ClientMainActivity;

/** FAQ, support, clinics, privacy and terms, the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * The application instance, used here to build the web page activity's intent.
     */
    private TeleDocApp app;

    @Before
    public void setUp() {
        app = Host.app();
        // Set before the header sync on the next line and before any activity is built; the FAQ
        // query and the expected question below are English.
        LocalStorage.getInstance().setLanguageCode("en");
        app.syncOkHttpClientHeaders();
    }

    /** The client's profile, once the configuration has come (its rows need it). */
    private ClientMainActivity profile() {
        // Signing in first stores the token that the main activity's requests use.
        Person.client().signIn();
        ClientMainActivity a = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        Navigation.findNavController(a, R.id.navigation_host_client_activity).navigate(R.id.navigation_client_profile);
        // The call-for-assistance row starts an activity only once the configuration has arrived,
        // so every check clicks it again until a started activity appears. That dial intent stays
        // queued, and each test either reads it or discards it.
        Person.until(a, "the configuration", () -> {
            ShadowLooper.idleMainLooper();
            Person.click(a, R.id.call_for_assistance);
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return a;
    }

    /**
     * Takes the next started intent, which removes it from the queue. It asserts that the intent
     * targets the web page activity and returns the intent's url extra.
     */
    private static String nextPage(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("url");
    }

    @Test
    public void theFaqListsTheQuestionsAndTheSearchFiltersThem() {
        ClientMainActivity a = profile();
        Person.click(a, R.id.faq);
        // The questions load asynchronously, so this waits for both the list view and its adapter.
        Person.until(a, "the questions", () -> a.findViewById(R.id.expandable_list_view) != null
                && ((ExpandableListView) a.findViewById(R.id.expandable_list_view)).getExpandableListAdapter() != null);
        ExpandableListView list = a.findViewById(R.id.expandable_list_view);
        // Three question groups before filtering; the query below must narrow them to one.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        ((SearchView) a.findViewById(R.id.faq_filter)).setQuery("call button", false);
        Person.until(a, "one answer left", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        Person.waitForText(a, "How do I call a doctor?");
    }

    @Test
    public void callForAssistanceDialsTheSupportNumber() {
        ClientMainActivity a = profile();
        // profile() left the dial intent from its last click queued, so it is the next started
        // activity here.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+355 4 000 0000", dial.getData().toString());
    }

    @Test
    public void theClinicNetworkOpensInTheInAppWebPage() {
        ClientMainActivity a = profile();
        // Discards the dial intent queued by profile(), so nextPage sees the clinic row's intent.
        shadowOf(a).getNextStartedActivity();
        Person.click(a, R.id.clinic_network);
        assertEquals(Host.backend().baseUrl() + "/pages/clinics", nextPage(a));
    }

    @Test
    public void aDoctorReadsPrivacyPolicyAndTermsFromTheOlderProfile() {
        Person.doctor().signIn();
        DoctorMainActivity a = Robolectric.buildActivity(DoctorMainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(a, R.id.navigation_host_doctor_activity);
        nav.navigate(R.id.navigation_my_profile);
        ShadowLooper.idleMainLooper();
        // The 'more' row leads from the doctor's profile to the summary screen; idling lets the
        // navigation settle before the destination is checked.
        Person.click(a, R.id.more);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.profile_summary_fragment, nav.getCurrentDestination().getId());
        // The summary is the primary navigation fragment of the nav host's child manager. Its
        // config is polled because the privacy and terms rows wait for it.
        ProfileSummaryFragment summary = (ProfileSummaryFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.navigation_host_doctor_activity).getChildFragmentManager().getPrimaryNavigationFragment();
        Person.until(a, "the configuration", () -> summary.getConfig() != null);
        Person.click(a, R.id.privacy_l);
        assertEquals(Host.backend().baseUrl() + "/pages/policy", nextPage(a));
        // nextPage consumed the privacy intent, so the terms intent is next in the queue.
        Person.click(a, R.id.terms_l);
        assertEquals(Host.backend().baseUrl() + "/pages/terms", nextPage(a));
    }

    @Test
    public void theWebPageLoadsItsUrlAndBackCloses() {
        String url = Host.backend().baseUrl() + "/pages/terms";
        // Built straight from an intent carrying the same url extra that nextPage reads, without
        // going through a profile.
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", url)).setup().get();
        WebView web = a.findViewById(R.id.main_web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The back image must finish the activity itself rather than navigate inside the web view.
        Person.click(a, R.id.back_image);
        assertTrue(a.isFinishing());
    }
}
