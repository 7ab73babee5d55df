/*
 * Robolectric tests of the client's call tab: each test signs in a fresh client, opens the tab and
 * usually presses call, then acts as the doctor on the backend or hands the app a backend push.
 * They check what the screen shows, which activity the app starts and with which extras, the last
 * call id kept in LocalStorage, and the call's status and review on the backend. callId is set by
 * each test that makes a call and expired in endCall. The rules tests cover a client without a
 * subscription and a call nobody answers.
 */
package app.norrivo.teleshendet.calls;

import static app.norrivo.teleshendet.calls.Calls.DOCTOR;
import static app.norrivo.teleshendet.calls.Calls.SPECIALIST;
import static app.norrivo.teleshendet.calls.Calls.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.core.os.BundleKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.client.ClientCallFragment;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.twilio.VideoActivity;
import app.norrivo.teleshendet.ui.ClientMainActivity;
import kotlin.Pair;

/** A client calls a doctor from the call tab, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ClientCallTest {
    private TeleDocApp app;
    private String client;
    /**
     * Stays 0 in tests that make no call, which Calls.end ignores.
     */
    private int callId;

    @Before
    public void setUp() {
        app = Host.app();
        client = Calls.newClient(true);
        // Runs before every test; the subscription test signs a second, unsubscribed client in
        // over this one.
        Calls.signIn(app, client);
    }

    @After
    public void endCall() {
        Calls.end(callId);
    }

    @Test
    public void requestedCallOpensVideoWhenDoctorAnswers() {
        ClientMainActivity activity = Calls.callTab(null);
        // tapCall grants the call permissions, accepts turning Bluetooth on and waits until
        // LocalStorage holds the new call's id.
        callId = Calls.tapCall(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.end_call).getVisibility());
        Host.waitFor("the doctor's phone rings", () -> server().ringingCallsFor(DOCTOR).contains(callId));
        server().answerCall(DOCTOR, callId);
        // The backend's STARTED push arrives too, as on a device; the screen acts on it only while
        // its call updates are down (a websocket that failed to connect).
        Calls.deliver(Calls.push(callId, "STARTED"));
        Intent video = Calls.started(VideoActivity.class);
        // The video screen must get this same call id and a non-empty access token.
        assertEquals(callId, video.getIntExtra("call_id", 0));
        assertFalse(video.getStringExtra("access_token").isEmpty());
        assertEquals("STARTED", Calls.status(client, callId));
    }

    @Test
    public void endCallCancelsThePendingRequest() {
        ClientMainActivity activity = Calls.callTab(null);
        callId = Calls.tapCall(activity);
        // The end button is pressed only once the connecting text shows, so it cancels a request
        // the screen already knows about.
        Host.waitFor("the waiting screen", () -> Screen.texts(activity).contains(activity.getString(R.string.connecting)));
        activity.findViewById(R.id.end_call).performClick();
        // Both the backend's TERMINATED status and the call button coming back are awaited before
        // checking that the doctor is no longer rung.
        Host.waitFor("the call ended", () -> "TERMINATED".equals(Calls.status(client, callId)));
        Host.waitFor("the call button back", () -> activity.findViewById(R.id.call_doctor).isShown());
        assertFalse(server().ringingCallsFor(DOCTOR).contains(callId));
    }

    @Test
    public void aCallIsRequestedEvenWhenTurningOnBluetoothIsDeclined() {
        ClientMainActivity activity = Calls.callTab(null);
        Calls.allowCallPermissions();
        activity.findViewById(R.id.call_doctor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answers the Bluetooth request with RESULT_CANCELED where pressCall uses RESULT_OK; a
        // stored call id then shows the request still went out.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Assigns the field inside the lambda so endCall can expire the call if the end button
        // below does not.
        Host.waitFor("the requested call", () -> (callId = LocalStorage.getInstance().getLastCallId()) != 0);
        activity.findViewById(R.id.end_call).performClick(); // ended by the user, so it is not requested again
    }

    @Test
    public void callBackFromNotificationRingsThatDoctor() {
        // Reads the doctor's own id by asking the backend for me as that doctor.
        int doctorId = ((Number) ((Map<?, ?>) ((Map<?, ?>) server().actAs(DOCTOR, "{me{id}}", Map.of()).get("data")).get("me")).get("id")).intValue();
        // Opening the tab with a callee id, as a notification does, requests the call with no tap
        // at all.
        ClientMainActivity activity = Calls.callTab(BundleKt.bundleOf(new Pair<>(ClientCallFragment.NOTIFICATION_CALLEE_ID, doctorId)));
        Host.waitFor("the call to that doctor", () -> (callId = LocalStorage.getInstance().getLastCallId()) != 0);
        Host.waitFor("that doctor's phone rings", () -> server().ringingCallsFor(DOCTOR).contains(callId));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.end_call).getVisibility());
    }

    @Test
    public void eventCallJoinsTheEventRoom() {
        // The client joins event 3 first; the finally block leaves it again even when an assertion
        // fails.
        server().actAs(client, "mutation{joinEvent(id:3){id}}", Map.of());
        try {
            ClientMainActivity activity = Calls.callTab(BundleKt.bundleOf(new Pair<>(ClientCallFragment.EVENT_ID, 3)));
            assertTrue(Screen.texts(activity).contains(activity.getString(R.string.call_event_description)));
            callId = Calls.tapCall(activity);
            // Answered by the specialist, not the doctor; the video intent's room name ties the
            // call to event 3's room.
            server().answerCall(SPECIALIST, callId);
            assertEquals("event-room-3", Calls.started(VideoActivity.class).getStringExtra("room_name"));
        } finally {
            server().actAs(client, "mutation{leaveEvent(id:3){id}}", Map.of());
        }
    }

    @Test
    public void finishedCallAsksForAReview() {
        ClientMainActivity activity = Calls.callTab(null);
        callId = Calls.tapCall(activity);
        server().answerCall(DOCTOR, callId);
        Intent video = Calls.started(VideoActivity.class);
        // The doctor leaving ends the call, and TERMINATED is awaited before the video screen's
        // result is returned to the tab.
        server().leaveCall(DOCTOR, callId);
        Host.waitFor("the call ended", () -> "TERMINATED".equals(Calls.status(client, callId)));
        // Hands the tab a result for the video activity as if it had closed, which is what brings
        // up the review dialog.
        shadowOf(activity).receiveResult(video, Activity.RESULT_OK, null);
        Host.waitFor("the review dialog", () -> ShadowDialog.getLatestDialog() != null);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.call_stars_review)).setRating(4);
        ((EditText) dialog.findViewById(R.id.call_text_review)).setText("Very helpful");
        // The positive button sends four stars and the text; the review stored on the backend must
        // hold both.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor("the thanks", () -> Screen.texts(activity).contains(activity.getString(R.string.thank_you_feedback)));
        Map<?, ?> review = (Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) server().actAs(client, "query($id:Int!){call(where:{id:$id}){review{rating description}}}",
                Map.of("id", callId)).get("data")).get("call")).get("review");
        assertEquals(4, ((Number) review.get("rating")).intValue());
        assertEquals("Very helpful", review.get("description"));
    }

    @Test
    public void callStartedPushOpensVideoWhenUpdatesAreDown() throws Exception {
        ClientMainActivity activity = Calls.callTab(null);
        callId = Calls.tapCall(activity);
        ClientCallFragment screen = (ClientCallFragment) Calls.shown(activity, R.id.navigation_host_client_activity);
        // Waits until the screen has subscribed to call updates, then clears the flag and cancels
        // the subscription call, so only the STARTED push can open the video screen.
        Host.waitFor("call updates", () -> field(screen, "isListening").equals(true));
        set(screen, "isListening", false); // the updates connection went down
        ((com.apollographql.apollo.ApolloSubscriptionCall<?>) field(screen, "subscriptionCall")).cancel();
        server().answerCall(DOCTOR, callId);
        Calls.deliver(Calls.push(callId, "STARTED"));
        assertEquals(callId, Calls.started(VideoActivity.class).getIntExtra("call_id", 0));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void requestWithoutSubscriptionIsRefusedWithWayToAddOne() {
        // Created without the demo subscription, so the backend refuses its request.
        String unsubscribed = Calls.newClient(false);
        Calls.signIn(app, unsubscribed);
        ClientMainActivity activity = Calls.callTab(null);
        Calls.pressCall(activity);
        Host.waitFor("the refusal", () -> Screen.texts(activity).contains(activity.getString(R.string.add_subscription)));
        // No call id is stored and the call button stays shown, so no call was created.
        assertEquals(0, LocalStorage.getInstance().getLastCallId());
        assertTrue(activity.findViewById(R.id.call_doctor).isShown());
    }

    @Test
    public void unansweredCallIsRequestedAgainWithoutThatDoctor() {
        ClientMainActivity activity = Calls.callTab(null);
        callId = Calls.tapCall(activity);
        Host.waitFor("the doctor's phone rings", () -> server().ringingCallsFor(DOCTOR).contains(callId));
        // Expiring the ringing call plays the doctor not answering it.
        server().expireCall(callId);
        // the only doctor did not answer: the new request leaves him out, so nobody is left to call
        Host.waitFor("no doctor left", () -> Screen.texts(activity).contains("NO_DOCTOR_AVAILABLE"));
        // LocalStorage still holds the expired call's id, so no second call was created.
        assertEquals(callId, LocalStorage.getInstance().getLastCallId());
        assertEquals("EXPIRED", Calls.status(client, callId));
    }

    /**
     * Reads a private field declared on the object's own class, not on a superclass; a missing
     * field fails the test with an AssertionError.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Same lookup as field, but reflection errors go to the caller's throws clause instead of
     * being wrapped.
     */
    private static void set(Object o, String name, Object value) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }
}
