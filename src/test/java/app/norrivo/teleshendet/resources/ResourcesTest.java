/*
 * Checks app resources with no backend calls: each generated view-binding class's inflate is
 * called by reflection, a few layouts are inflated by id, and navigation ids used by code are
 * looked up in the onboarding, client and doctor graphs. Failures go into the failures list rather
 * than stopping at the first, so one assertEquals against an empty list reports all of them by
 * name. setUp themes a plain activity and saves a client account before any test inflates.
 */
package app.norrivo.teleshendet.resources;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.example.type.AccountRole;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.model.Account;
import app.norrivo.teleshendet.tool.LocalStorage;

/** Every layout inflates, and every navigation id the code uses resolves from its host's graph. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * A plain AppCompatActivity with AppTheme supplies the context and fragment manager for
     * inflation.
     */
    private AppCompatActivity activity;
    /**
     * Entries read as file or resource name, a colon and the root cause; JUnit makes a new
     * instance per test, so the list starts empty each time.
     */
    private final List<String> failures = new ArrayList<>();

    @Before
    public void setUp() {
        Host.app();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so it is in place when the activity creates its window,
        // and themed attributes in layouts resolve against it.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        // The <fragment> hosts in activity_*_main start their graphs' home screens, which greet the account.
        Account client = new Account();
        client.setAppAccountRole(AccountRole.CLIENT);
        LocalStorage.getInstance().saveAccount(client);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = activity.getLayoutInflater();
        String pkg = "app/norrivo/teleshendet/databinding";
        // getResource gives the compiled package directory on the test classpath; listing it
        // yields each class file of the package.
        for (String file : new File(getClass().getClassLoader().getResource(pkg).toURI()).list()) {
            // Only generated binding classes end in Binding.class; every other class file is
            // skipped.
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName(pkg.replace('/', '.') + "." + file.replace(".class", ""));
            try {
                try {
                    // Most bindings have inflate with an attach flag; a layout whose root is a
                    // merge tag only gets inflate with a parent, which the fallback calls.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(activity), false);
                } catch (NoSuchMethodException merge) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(activity));
                }
            } catch (InvocationTargetException e) {
                // Inflation errors come wrapped in InvocationTargetException, so the deepest cause
                // is recorded as the reason.
                failures.add(file + ": " + rootCause(e));
            }
        }
        // These layouts are inflated by resource id instead of through a binding class.
        for (int layout : new int[]{R.layout.account_row_layout, R.layout.activity_incoming_call,
                R.layout.activity_main, R.layout.article_recycler_item}) {
            try {
                inflater.inflate(layout, new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failures.add(activity.getResources().getResourceEntryName(layout) + ": " + rootCause(e));
            }
        }
        // Comparing with an empty list prints every failure in the assertion message.
        assertEquals(List.of(), failures);
    }

    @Test
    public void navigationIdsResolveFromTheirHostGraphs() {
        // Only graph and fragment navigators are registered; the graphs are inflated and searched,
        // never navigated.
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), 1));
        NavInflater navInflater = new NavInflater(activity, provider);
        resolve(navInflater.inflate(R.xml.nav_graph_on_boarding), R.id.action_login_to_password,
                R.id.action_login_to_sign_up, R.id.action_login_to_request_password_reset,
                R.id.action_request_password_reset_to_password_reset);
        // Ids used in screens that both role graphs contain, so each must resolve in the client
        // graph and in the doctor graph.
        int[] shared = {R.id.action_my_calls_to_call_details, R.id.action_call_details_to_doctor_bio,
                R.id.action_navigate_cards_to_card, R.id.action_navigate_cards_to_create_card,
                R.id.navigation_profile_to_personal_data, R.id.navigation_profile_to_my_files,
                R.id.navigation_profile_to_settings, R.id.navigation_profile_to_electronic_card,
                R.id.navigation_profile_to_subscription, R.id.navigation_profile_to_damages,
                R.id.navigation_profile_to_faq, R.id.navigation_settings_to_change_password,
                R.id.action_navigate_subscription_to_health_card_link,
                R.id.action_navigate_subscription_to_client_insurance_link};
        NavGraph client = navInflater.inflate(R.xml.nav_graph_client);
        resolve(client, shared);
        resolve(client, R.id.navigation_client_home, R.id.navigation_client_files, R.id.navigation_call_doctor,
                R.id.navigation_client_profile, R.id.navigation_settings,
                R.id.action_navigate_client_home_to_event, R.id.action_navigate_client_home_to_benefit,
                R.id.action_navigate_client_home_to_card, R.id.action_navigate_client_home_to_notifications,
                R.id.action_navigate_client_home_to_subscription, R.id.action_navigate_notifications_to_card,
                R.id.action_navigate_notifications_to_event, R.id.action_navigate_notifications_to_call,
                R.id.action_navigate_client_call_to_health_card, R.id.call_to_calls_history,
                R.id.action_navigate_events_to_event, R.id.action_navigate_event_to_call);
        NavGraph doctor = navInflater.inflate(R.xml.nav_graph_doctor);
        resolve(doctor, shared);
        resolve(doctor, R.id.navigation_doctor_home, R.id.navigation_my_calls, R.id.navigation_my_patients,
                R.id.navigation_my_profile, R.id.action_navigate_doctor_home_to_profile,
                R.id.action_navigate_doctor_home_to_calls, R.id.action_navigate_patients_to_patient_files,
                R.id.call_to_calls_history);
        assertEquals(List.of(), failures);
    }

    /**
     * Follows getCause to the end; a throwable with no cause is returned as it is.
     */
    private static Throwable rootCause(Throwable e) {
        while (e.getCause() != null) e = e.getCause();
        return e;
    }

    /** Each id is a destination of the graph, or an action of one of its destinations leading into it. */
    private void resolve(NavGraph graph, int... ids) {
        for (int id : ids) {
            // An id passes as a node of this graph, or as an action on any destination the graph
            // iterates, as long as that action's target is also a node of this graph.
            boolean found = graph.findNode(id) != null;
            for (NavDestination destination : graph) {
                NavAction action = destination.getAction(id);
                if (action != null && graph.findNode(action.getDestinationId()) != null) found = true;
            }
            // The failure names graph and id by resource entry name, for example the doctor
            // graph's name followed by the action's name.
            if (!found) failures.add(activity.getResources().getResourceEntryName(graph.getId()) + ": "
                    + activity.getResources().getResourceEntryName(id));
        }
    }
}
