/*
 * Tests the client's events screens inside ClientMainActivity's navigation host, and checks
 * participation on the backend through status. The events helper signs in and opens the list from
 * home. page finds a list page by its "position" argument, and details navigates straight to one
 * event by id. By the tests' expectations, seeded event 1 has ended, event 2 is upcoming and event
 * 3 is running now. Tests that make fresh clients join leave again in finally blocks, so later
 * tests against the same backend see the same places and statuses.
 */
package app.norrivo.teleshendet.records;

import static app.norrivo.teleshendet.records.Records.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.service.MyFirebaseMessagingService;
import app.norrivo.teleshendet.ui.ClientMainActivity;

/** (Seed texts in Albanian, the app's default language.) The events list (from home), one event, joining and leaving, its call, a push; and the rules of places and times. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class EventsTest {
    /**
     * The navigation host fragment whose controller every nav call here reads and drives.
     */
    private static final int HOST = R.id.navigation_host_client_activity;
    /** The next test's application must not start with this test's session. */
    @After
    public void forgetSession() {
        Host.resetLocalStorage();
    }

    /** Home's events entry. */
    private static ClientMainActivity events(String email, String password) {
        ClientMainActivity a = signedIn(ClientMainActivity.class, email, password);
        tap(a.getWindow().getDecorView(), text(R.string.events));
        // Opening the list is confirmed by the navigation destination, not by texts, since the
        // list's content loads later.
        Host.waitFor("the events list", () -> nav(a, HOST).getCurrentDestination().getId() == R.id.events_fragment);
        return a;
    }

    /** The list page at this position (0 first, 1 past), once it shows an event. */
    private static View page(ClientMainActivity a, int position) {
        Fragment events = shown(a);
        Host.waitFor("page " + position, () -> {
            for (Fragment f : events.getChildFragmentManager().getFragments())
                if (f.requireArguments().getInt("position") == position && f.getView() != null && texts(f.requireView()).size() > 2) return true;
            return false;
        });
        // The child manager may hold both pages at once, so the page is picked by its position
        // argument, not by its order.
        for (Fragment f : events.getChildFragmentManager().getFragments())
            if (f.requireArguments().getInt("position") == position) return f.requireView();
        throw new AssertionError();
    }

    /** An event's details, opened as a push or home opens them. */
    private static View details(ClientMainActivity a, int eventId, String title) {
        Bundle args = new Bundle();
        args.putInt("event_id", eventId);
        // Uses the same action and "event_id" argument that the push and home paths use, so the
        // details fragment loads by id alone.
        nav(a, HOST).navigate(R.id.action_navigate_client_home_to_event, args);
        Host.waitFor("the event", () -> texts(a.getWindow().getDecorView()).contains(title));
        return shown(a).requireView();
    }

    private static String status(String email, int eventId) {
        // String.valueOf turns a missing status into the text "null" instead of failing, so a wait
        // on it just keeps polling.
        return String.valueOf(((Map<?, ?>) act(email, "query($i:Int!){getEvent(id:$i){participationStatus}}", Map.of("i", eventId)).get("getEvent")).get("participationStatus"));
    }

    private static void leave(String email, int eventId) {
        backend().actAs(email, "mutation($i:Int!){leaveEvent(id:$i){id}}", Map.of("i", eventId));
    }

    @Test
    public void clientBrowsesEventsFromHome() {
        ClientMainActivity a = events(CLIENT, CLIENT_PW);
        assertTrue(texts(page(a, 0)).containsAll(List.of("Ushqimi i shëndetshëm", "Presioni i gjakut", "Elena Stojanovska")));
        a.findViewById(R.id.past_events).performClick();
        Host.waitFor("the past page", () -> ((ViewPager) a.findViewById(R.id.events_view_pager)).getCurrentItem() == 1);
        assertTrue(texts(page(a, 1)).contains("Zemra dhe stresi"));
    }

    @Test
    public void pastPageListsOnlyEndedEventsAndOnlyComingOnesOfferJoin() {
        ClientMainActivity a = events(CLIENT, CLIENT_PW);
        List<String> past = texts(page(a, 1));
        assertTrue(past.contains("Zemra dhe stresi"));
        assertFalse(past.contains("Ushqimi i shëndetshëm") || past.contains("Presioni i gjakut"));
        View first = page(a, 0);
        assertEquals(View.VISIBLE, row(withText(first, "Ushqimi i shëndetshëm"), R.id.join_event).getVisibility());
        // The running event's join control is INVISIBLE while the upcoming one's is VISIBLE, so
        // join is offered only before an event starts.
        assertEquals(View.INVISIBLE, row(withText(first, "Presioni i gjakut"), R.id.join_event).getVisibility());
    }

    @Test
    public void subscribedClientJoinsFromList() {
        Person p = freshClient();
        try {
            ClientMainActivity a = events(p.email(), p.password());
            TextView join = (TextView) row(withText(page(a, 0), "Ushqimi i shëndetshëm"), R.id.join_event);
            assertEquals(text(R.string.join), join.getText().toString());
            join.performClick();
            Host.waitFor("joined", () -> texts(a.getWindow().getDecorView()).contains(text(R.string.joined_successfully)));
            assertEquals(text(R.string.joined), join.getText().toString());
            // Event 2 is the one whose row was joined, so the backend must report it as JOINED for
            // this client.
            assertEquals("JOINED", status(p.email(), 2));
        } finally {
            // Runs even when an assertion fails, so event 2's count returns to what it was before
            // the test.
            leave(p.email(), 2);
        }
    }

    @Test
    public void clientOpensEventDetailsFromList() {
        ClientMainActivity a = events(CLIENT, CLIENT_PW);
        tap(page(a, 0), "Ushqimi i shëndetshëm");
        Host.waitFor("the details", () -> texts(a.getWindow().getDecorView()).contains("Pyetje dhe përgjigje për ushqimin."));
        assertEquals(R.id.event_fragment, nav(a, HOST).getCurrentDestination().getId());
        assertTrue(texts(a.getWindow().getDecorView()).contains("Elena Stojanovska"));
    }

    @Test
    public void subscribedClientJoinsAndLeavesFromDetails() {
        Person p = freshClient();
        try {
            ClientMainActivity a = signedIn(ClientMainActivity.class, p.email(), p.password());
            TextView join = details(a, 2, "Ushqimi i shëndetshëm").findViewById(R.id.join_event);
            // The details' status arrives after the view exists, so the label is awaited before
            // the first click.
            Host.waitFor("the join button", () -> text(R.string.join).contentEquals(join.getText()));
            join.performClick();
            Host.waitFor("joined", () -> "JOINED".equals(status(p.email(), 2)) && text(R.string.joined).contentEquals(join.getText()));
            join.performClick();
            // A second click on the same control leaves the event. The backend then reports
            // CAN_JOIN and the label goes back to join.
            Host.waitFor("left", () -> "CAN_JOIN".equals(status(p.email(), 2)) && text(R.string.join).contentEquals(join.getText()));
        } finally {
            leave(p.email(), 2);
        }
    }

    @Test
    public void liveEventOpensClientCallInEventMode() {
        ClientMainActivity a = events(CLIENT, CLIENT_PW);
        tap(page(a, 0), "Presioni i gjakut");
        Host.waitFor("the call button", () -> a.findViewById(R.id.call_event) != null && a.findViewById(R.id.call_event).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.call_event).performClick();
        Host.waitFor("the call screen", () -> nav(a, HOST).getCurrentDestination().getId() == R.id.navigation_call_doctor);
        // The call destination receives the event's id as its "event_id" argument.
        assertEquals(3, shown(a).requireArguments().getInt("event_id"));
        Host.waitFor("event mode", () -> texts(a.getWindow().getDecorView()).contains(text(R.string.call_event_description)));
    }

    @Test
    public void eventPushOpensItsDetails() {
        // The activity is finished after signing in, so the activity checked below is one built
        // only from the notification's intent.
        signedIn(ClientMainActivity.class, CLIENT, CLIENT_PW).finish();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("type", "EVENT", "id", "2", "title", "Event", "body", "Healthy eating starts soon"), null));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The test expects the notification to be posted under id 2, the same as the event id in
        // the message data.
        Notification n = shadowOf(nm).getNotification(2);
        // The saved intent is what tapping the notification would start, so building an activity
        // from it reproduces that tap.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        ClientMainActivity a = Robolectric.buildActivity(ClientMainActivity.class, tap).setup().get();
        Host.waitFor("the event", () -> texts(a.getWindow().getDecorView()).contains("Pyetje dhe përgjigje për ushqimin."));
        assertEquals(R.id.event_fragment, nav(a, HOST).getCurrentDestination().getId());
    }

    /** Free places are max - current, red under 5; a full event cannot be joined. */
    @Test
    public void fullEventShowsNoPlacesAndCannotBeJoined() {
        List<Person> fillers = new ArrayList<>();
        try {
            Map<?, ?> places = (Map<?, ?>) ((Map<?, ?>) act(CLIENT, "{getEvent(id:3){participants{maxNumber currentCount}}}", Map.of()).get("getEvent")).get("participants");
            // Joins one fresh client for each free place. For example, with 7 of 10 places taken,
            // three fillers join and the event becomes full.
            for (int i = ((Number) places.get("currentCount")).intValue(); i < ((Number) places.get("maxNumber")).intValue(); i++) {
                Person f = freshClient();
                // Each filler is recorded before it joins, so the finally block also leaves for a
                // join that failed partway.
                fillers.add(f);
                act(f.email(), "mutation{joinEvent(id:3){id}}", Map.of());
            }
            Person late = freshClient();
            ClientMainActivity a = signedIn(ClientMainActivity.class, late.email(), late.password());
            View v = details(a, 3, "Presioni i gjakut");
            TextView free = v.findViewById(R.id.event_free_spaces);
            // With the event full, the remaining count is 0.
            assertEquals(text(R.string.remaining) + " 0", free.getText().toString());
            // A count under 5 is shown in red, so zero must use that color.
            assertEquals(a.getColor(R.color.norrivo_red), free.getCurrentTextColor());
            assertFalse(v.findViewById(R.id.join_event).isEnabled());
        } finally {
            for (Person f : fillers) leave(f.email(), 3);
        }
    }

    /** Joining closes when an event ends; its call is open only between start and end. */
    @Test
    public void eventTimesDecideJoinAndCall() {
        Person p = freshClient();
        ClientMainActivity a = signedIn(ClientMainActivity.class, p.email(), p.password());
        View ended = details(a, 1, "Zemra dhe stresi");
        assertFalse(ended.findViewById(R.id.join_event).isEnabled());
        assertTrue(ended.findViewById(R.id.call_event).getVisibility() != View.VISIBLE);
        // Returns from the details before opening the next event, so each details view comes from
        // a fresh navigation.
        nav(a, HOST).navigateUp();
        View coming = details(a, 2, "Ushqimi i shëndetshëm");
        assertTrue(coming.findViewById(R.id.join_event).isEnabled());
        assertTrue(coming.findViewById(R.id.call_event).getVisibility() != View.VISIBLE);
        nav(a, HOST).navigateUp();
        assertEquals(View.VISIBLE, details(a, 3, "Presioni i gjakut").findViewById(R.id.call_event).getVisibility());
    }
}
