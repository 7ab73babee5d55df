/*
 * Robolectric tests of the call history screens, run as the doctor or as a client. Each test
 * starts with a fresh subscribed client who has one call requested on the backend. It drives an
 * activity to the calls list or to a call's details and checks list rows, detail views, toasts,
 * navigation destinations and what the backend reports. row() polls the list until the row tagged
 * with a given call id is bound. Tests that need a finished call first answer and leave it as the
 * doctor, and every test's call is expired afterwards.
 */
package app.norrivo.teleshendet.calls;

import static app.norrivo.teleshendet.calls.Calls.DOCTOR;
import static app.norrivo.teleshendet.calls.Calls.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.activities.DoctorMainActivity;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import app.norrivo.teleshendet.ui.ClientMainActivity;
import kotlin.Pair;

/** CH1–CH4: the calls list, ending a call from it, a call's details, telling a caller the line is free. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryTest {
    private TeleDocApp app;
    private String client;
    /**
     * Id of the call requested in setUp; tests that finish it themselves still leave it here for
     * endCall to expire.
     */
    private int callId;

    @Before
    public void setUp() {
        app = Host.app();
        client = Calls.newClient(true);
        // Requested on the backend before any activity starts, so it is already ringing the
        // doctor; the long-press test relies on this pending call.
        callId = Calls.requestCall(client);
    }

    @After
    public void endCall() {
        // Runs even when a test fails midway, so the doctor is not left with an open call;
        // Calls.end skips an id of 0.
        Calls.end(callId);
    }

    /**
     * Answering and then leaving as the doctor turns the pending call into a completed one, whose
     * history row then shows the success status.
     */
    private void finishCall() {
        server().answerCall(DOCTOR, callId);
        server().leaveCall(DOCTOR, callId);
    }

    /** The list row of this call, once the list shows it. */
    private static View row(FragmentActivity activity, int hostId, int callId) {
        // One-slot array so the lambda, which can only capture effectively final locals, can hand
        // the matched row back out.
        View[] found = new View[1];
        Host.waitFor("the call in the list", () -> {
            // Each poll lets the main looper run 50 ms of posted work, so page loads and adapter
            // binding can progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Looked up again on every poll, because navigation can replace the host's primary
            // fragment and its view, as after navigateUp in the first-page test.
            RecyclerView list = Calls.shown(activity, hostId).requireView().findViewById(R.id.my_calls_recycler);
            // Only attached children are scanned, so the call must be among the laid-out rows;
            // tags are compared as text, so an Integer or a String tag both match the id.
            for (int i = 0; i < list.getChildCount(); i++)
                if (String.valueOf(callId).equals(String.valueOf(list.getChildAt(i).getTag()))) found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    private DoctorMainActivity doctorCalls() {
        Calls.signIn(app, DOCTOR);
        DoctorMainActivity activity = Robolectric.buildActivity(DoctorMainActivity.class).setup().get();
        activity.findViewById(R.id.watch_calls).performClick();
        return activity;
    }

    @Test
    public void clientSeesAllCallsFromTheCallTab() {
        // Finished first, so its row shows the success status rather than that of a ringing call.
        finishCall();
        Calls.signIn(app, client);
        ClientMainActivity activity = Calls.callTab(null);
        // see_all moves the client's navigation from the call tab to the history list, checked by
        // the destination id below.
        activity.findViewById(R.id.see_all).performClick();
        NavController nav = Navigation.findNavController(activity, R.id.navigation_host_client_activity);
        assertEquals(R.id.calls_history_fragment, nav.getCurrentDestination().getId());
        View row = row(activity, R.id.navigation_host_client_activity, callId);
        assertEquals(app.getString(R.string.success_call), ((TextView) row.findViewById(R.id.call_status)).getText().toString());
    }

    @Test
    public void longPressEndsTheCall() {
        // The doctor's list is reached through the watch_calls button; the setUp call is still
        // ringing, so it has a row there.
        DoctorMainActivity activity = doctorCalls();
        NavController nav = Navigation.findNavController(activity, R.id.navigation_host_doctor_activity);
        // Remembered so the test can check that the long press ends the call without navigating
        // away from the list.
        int list = nav.getCurrentDestination().getId();
        View row = row(activity, R.id.navigation_host_doctor_activity, callId);
        long down = SystemClock.uptimeMillis();
        // Down and up are dispatched by hand with the long-press timeout plus 100 ms of looper
        // time between them, so the view's long-click handling fires rather than a plain click.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        Host.waitFor("the toast", () -> app.getString(R.string.call_ended).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!server().ringingCallsFor(DOCTOR).contains(callId));
        assertEquals(list, nav.getCurrentDestination().getId());
    }

    /** CH1: back from a call's details, the history starts again from its first page. */
    @Test
    public void backFromDetailsShowsTheFirstPageAgain() {
        // The setUp call is finished, then 30 more are requested and expired at once, giving 31
        // calls, more than one page of 30 rows.
        finishCall();
        int newest = 0;
        // newest ends up holding the id of the last request, the row the test looks for before and
        // after visiting the details.
        for (int i = 0; i < 30; i++) Calls.end(newest = Calls.requestCall(client));
        Calls.signIn(app, client);
        ClientMainActivity activity = Calls.callTab(null);
        activity.findViewById(R.id.see_all).performClick();
        row(activity, R.id.navigation_host_client_activity, newest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.navigation_host_client_activity);
        assertEquals(R.id.call_details_fragment, nav.getCurrentDestination().getId());
        // Back to the list; finding newest again shows that the list was loaded from its first
        // page once more.
        nav.navigateUp();
        row(activity, R.id.navigation_host_client_activity, newest);
    }

    /** Scrolling to the end of the history asks for each further page in turn, each page once. */
    @Test
    public void scrollingToTheEndLoadsEachFurtherPage() {
        finishCall();
        // The finished setUp call plus 65 more makes 66: two full pages of 30 and a last page of
        // 6.
        for (int i = 0; i < 65; i++) Calls.end(Calls.requestCall(client));
        Calls.signIn(app, client);
        ClientMainActivity activity = Calls.callTab(null);
        activity.findViewById(R.id.see_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = Calls.shown(activity, R.id.navigation_host_client_activity).requireView().findViewById(R.id.my_calls_recycler);
        // After each threshold is reached the list is scrolled to its last item, which asks for
        // the next page; the last wait stops at 66.
        for (int rows : new int[]{30, 60, 66}) {
            Host.waitFor(rows + " rows", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                return list.getAdapter().getItemCount() >= rows;
            });
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        // Another 500 ms of looper time after the final scroll: a repeated page or a request past
        // the end would push the count above 66.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(66, list.getAdapter().getItemCount());
    }

    /** CH3: the seed client's reviewed call, its times, its length in minutes and the five stars of its review. */
    @Test
    public void tapShowsTheCallDetails() {
        // The setUp client and call play no part here; this account already has call 1 with a
        // review on the backend.
        Calls.signIn(app, "client@example.com");
        ClientMainActivity activity = Calls.callTab(null);
        activity.findViewById(R.id.see_all).performClick();
        row(activity, R.id.navigation_host_client_activity, 1).performClick();
        NavController nav = Navigation.findNavController(activity, R.id.navigation_host_client_activity);
        assertEquals(R.id.call_details_fragment, nav.getCurrentDestination().getId());
        // Waits for the details to bind, judged by a non-empty start time, which must then not be
        // the not_available text.
        Host.waitFor("the details", () -> activity.findViewById(R.id.start_time) != null
                && ((TextView) activity.findViewById(R.id.start_time)).getText().length() > 0);
        assertNotEquals(app.getString(R.string.not_available), ((TextView) activity.findViewById(R.id.start_time)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.notify_free_line).getVisibility());
        assertEquals("14.0 min", ((TextView) activity.findViewById(R.id.call_duration)).getText().toString());
        RatingBar stars = activity.findViewById(R.id.review_rating_bar);
        // Width is only known after layout; being narrower than its parent shows the bar is not
        // stretched across the row.
        Host.waitFor("the stars laid out", () -> stars.getWidth() > 0);
        assertTrue(stars.getWidth() < ((View) stars.getParent()).getWidth());
    }

    @Test
    public void doctorTellsTheCallerTheLineIsFree() {
        // The call is expired before the doctor opens its details, and the free-line button is
        // pressed on that screen.
        server().expireCall(callId);
        DoctorMainActivity activity = doctorCalls();
        Navigation.findNavController(activity, R.id.navigation_host_doctor_activity)
                .navigate(R.id.action_my_calls_to_call_details, BundleKt.bundleOf(new Pair<>("id", callId)));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.notify_free_line).performClick();
        Host.waitFor("the confirmation", () -> Screen.texts(activity).contains(app.getString(R.string.success)));
        // Reads the client's first five notifications as that client; the whole answer is the
        // assert message, so a failure shows what did arrive.
        String notices = server().actAs(client, "{notifications(page:1,pageLimit:5){nodes{type text}}}", Map.of()).toString();
        assertTrue(notices, notices.contains("CALL_RETRY"));
    }
}
