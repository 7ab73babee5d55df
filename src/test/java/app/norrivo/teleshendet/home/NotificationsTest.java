/*
 * Robolectric tests for the client's notifications list. The first adds two notifications on the
 * backend, opens the list from the bell and checks that viewing marks them all read and hides the
 * home badge. The second builds one notification of each kind through backend calls, then taps
 * each row's action through opens and clickAction and checks where it leads and with which
 * arguments.
 */
package app.norrivo.teleshendet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.activities.WebViewActivity;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.ui.ClientMainActivity;
import backend.Server;

/** The notifications list, marking all read, and opening each notification's target. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Before
    public void setUp() {
        Host.app();
    }

    /**
     * Opens the list from the bell and waits for a notification with the given text to show.
     */
    private static ClientMainActivity notificationsScreen(String firstText) {
        ClientMainActivity a = Client.home();
        Client.click(a, R.id.notifications_bell);
        assertEquals(R.id.notifications_fragment, Client.nav(a).getCurrentDestination().getId());
        Client.waitForText(a, firstText);
        return a;
    }

    /**
     * Reads the backend's unread count for this client, fetching up to 50 notifications on the
     * first page.
     */
    private static int unread(Client c) {
        Map<?, ?> data = (Map<?, ?>) c.act("{notifications(page:1,pageLimit:50){unreadCount}}", Map.of()).get("data");
        return ((Number) ((Map<?, ?>) data.get("notifications")).get("unreadCount")).intValue();
    }

    @Test
    public void listShowsNotificationsAndMarksThemRead() {
        Client c = Client.fresh();
        Host.backend().addSystemNotification(c.email, "First news", "https://www.example.com/1");
        Host.backend().addSystemNotification(c.email, "Second news", "https://www.example.com/2");
        ClientMainActivity a = Client.home();
        // The badge shows "2" before the list is opened.
        Client.waitForText(a, "2");
        Client.click(a, R.id.notifications_bell);
        Client.waitForText(a, "First news");
        Client.waitForText(a, "Second news");
        // Opening the list marks everything read on the backend, which happens asynchronously, so
        // the count is polled.
        Host.waitFor("all read", () -> unread(c) == 0);
        Client.nav(a).navigateUp();
        Client.waitForText(a, "Si ta mbroni veten nga gripi");
        // Back on the home, no unread remain, so the badge is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.notifications_number).getVisibility());
    }

    @Test
    public void eachNotificationOpensItsTarget() {
        Client c = Client.fresh();
        c.subscribe();
        Server s = Host.backend();
        // The client's own id is needed as the patient of the medical card below.
        int me = ((Number) ((Map<?, ?>) ((Map<?, ?>) c.act("{me{id}}", Map.of()).get("data")).get("me")).get("id")).intValue();
        Map<?, ?> call = (Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) c.act("mutation{requestCall(data:{to:2}){call{id}}}", Map.of())
                .get("data")).get("requestCall")).get("call");
        int callId = ((Number) call.get("id")).intValue();
        // The call to callee 2 is answered and then left by both sides, so the retry notification
        // below refers to an ended call.
        assertEquals(null, s.answerCall("doctor@example.com", callId).get("errors"));
        s.leaveCall(c.email, callId);
        s.leaveCall("doctor@example.com", callId);
        s.actAs("doctor@example.com", "mutation($p:Int!){createMedicalCard(data:{patientId:$p,concernId:1,symptoms:\"Cough\","
                + "diagnosis:\"Cold\",privateNote:\"\",recommendation:\"Rest\",recipe:\"Tea\"}){id}}", Map.of("p", me));
        s.actAs("doctor@example.com", "mutation($id:Int!){sendRetryCallNotification(where:{id:$id})}", Map.of("id", callId));
        c.act("mutation{joinEvent(id:2){id}}", Map.of());
        s.announceEvent(2);
        s.addSystemNotification(c.email, "Read what is new", "https://www.example.com/news");

        // Opening on the newest notification, then tapping its action, must start the web page for
        // its link.
        ClientMainActivity a = notificationsScreen("Read what is new");
        clickAction(a, "Read what is new");
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals("https://www.example.com/news", web.getStringExtra(WebViewActivity.URL));
        assertEquals(2, opens(a, "starts soon", R.id.event_fragment).getInt("event_id"));
        assertNotNull(opens(a, "added a medical card", R.id.medical_card_fragment).get("medical-c-id"));
        // Returns to the list and lets a fixed second pass so it reloads before rows are counted.
        Client.nav(a).popBackStack(R.id.notifications_fragment, false);
        long reloaded = System.currentTimeMillis() + 1000;
        Host.waitFor("the list again", () -> System.currentTimeMillis() > reloaded);
        // One row each for the event, medical card, call-back and system notifications.
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.notifications_recycler_view)).getAdapter().getItemCount());
        int lastCall = LocalStorage.getInstance().getLastCallId();
        assertEquals(2, opens(a, "is free now", R.id.navigation_call_doctor).getInt("notification-callee-id"));
        // Tapping "is free now" opens the call screen for callee 2 and starts a new call, seen as
        // a new last call id; that call is then ended and the backend checked for no ringing
        // calls.
        Host.waitFor("the call back", () -> LocalStorage.getInstance().getLastCallId() != lastCall);
        Client.click(a, R.id.end_call);
        Host.waitFor("the call ended", () -> s.ringingCallsFor("doctor@example.com").isEmpty());
    }

    /** Taps the action of the notification with this text; returns the arguments of where it led. */
    private static Bundle opens(ClientMainActivity a, String text, int destination) {
        // After an earlier tap the app sits on another screen, so it returns to the list and waits
        // for the row before tapping.
        if (Client.nav(a).getCurrentDestination().getId() != R.id.notifications_fragment) {
            Client.nav(a).popBackStack(R.id.notifications_fragment, false);
            Client.waitForText(a, text);
        }
        clickAction(a, text);
        assertEquals(destination, Client.nav(a).getCurrentDestination().getId());
        return Client.nav(a).getCurrentBackStackEntry().getArguments();
    }

    /**
     * Only rows currently attached to the RecyclerView are searched, so the wanted notification
     * must be on screen; the first row whose text contains the given text is used.
     */
    private static void clickAction(ClientMainActivity a, String text) {
        RecyclerView list = a.findViewById(R.id.notifications_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.notification_text)).getText().toString().contains(text)) {
                row.findViewById(R.id.notification_action).performClick();
                return;
            }
        }
        throw new AssertionError("no notification " + text);
    }
}
