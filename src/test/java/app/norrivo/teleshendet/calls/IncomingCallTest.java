/*
 * Robolectric tests that sign the app in as a doctor, have a client request a call, deliver call
 * pushes and check the ringing screen, notifications, started screens and services, and the call's
 * status on the backend. setUp locks the keyguard, gives every media source a duration and records
 * each MediaPlayer the app creates so ringing can be checked, and endCall ends whatever call id a
 * test stored in callId. The later tests cover the doctor's call fragment answering or being
 * refused, inviting a specialist from a video call, the doctor home's permission and navigation
 * steps, and how pushes are routed by their type.
 */
package app.norrivo.teleshendet.calls;

import static app.norrivo.teleshendet.calls.Calls.DOCTOR;
import static app.norrivo.teleshendet.calls.Calls.SPECIALIST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;

import androidx.navigation.Navigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.account.Person;
import app.norrivo.teleshendet.activities.DoctorMainActivity;
import app.norrivo.teleshendet.activities.IncomingCallActivity;
import app.norrivo.teleshendet.activities.MeetingActivity;
import app.norrivo.teleshendet.doctor.DoctorCallFragment;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import app.norrivo.teleshendet.service.DismissCallService;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.twilio.VideoActivity;
import app.norrivo.teleshendet.ui.ClientMainActivity;

/** A doctor's device gets, answers, dismisses and joins calls. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    /**
     * Filled only by the create listener set in setUp, in creation order, so players.get(0) is the
     * first player the app made after the RINGING push, the ringtone.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private TeleDocApp app;
    private NotificationManager notifications;
    private String client;
    /**
     * Each test that requests a call stores its id here for endCall; JUnit makes a new instance
     * per test, so it stays 0 in tests that never request one.
     */
    private int callId;

    @Before
    public void setUp() {
        app = Host.app();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true); // a ringing phone is locked
        // Every data source reports a 60 000 ms duration and no preparation delay, so the shadow
        // player can prepare and play any ringtone the app loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Registered before sign-in and before any push, so no player the app creates escapes the
        // list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Calls.signIn(app, DOCTOR);
        client = Calls.newClient(true);
    }

    @After
    public void endCall() {
        Calls.end(callId);
    }

    /**
     * The order matters: the call must exist before its RINGING push, and the push must have
     * started IncomingCallActivity before its intent can be fetched. Robolectric only records
     * started activities, so the screen is built from that intent and driven through its lifecycle
     * here.
     */
    private IncomingCallActivity ringingScreen() {
        callId = Calls.requestCall(client);
        Calls.deliver(Calls.push(callId, "RINGING"));
        return Robolectric.buildActivity(IncomingCallActivity.class, Calls.started(IncomingCallActivity.class)).setup().get();
    }

    @Test
    public void ringingPushShowsTheIncomingCallAndRings() {
        IncomingCallActivity screen = ringingScreen();
        assertTrue(Screen.texts(screen).contains("Ana Krasniqi is calling"));
        // Joining every text into one string lets the check find "Demo" inside any text, where
        // List.contains would need one text to equal it exactly.
        assertTrue(String.join("|", Screen.texts(screen)).contains("Demo"));
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void answeringOpensTheVideoCall() {
        IncomingCallActivity screen = ringingScreen();
        screen.findViewById(R.id.answer_call).performClick();
        Intent video = Calls.started(VideoActivity.class);
        // The answer must hand the same call id to the video screen under the "call_id" extra.
        assertEquals(callId, video.getIntExtra("call_id", 0));
        assertEquals("STARTED", Calls.status(client, callId));
        // The ringing screen closes after the answer, not during the click, so it is waited for
        // rather than asserted.
        Host.waitFor("the ringing screen closes", screen::isFinishing);
    }

    @Test
    public void dismissingLeavesTheCall() {
        IncomingCallActivity screen = ringingScreen();
        screen.findViewById(R.id.dismiss_call).performClick();
        // Dismissing is expected to start DismissCallService with the call id in its "id" extra;
        // the backend leave runs there, so its effect is waited for below.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DismissCallService.class.getName(), service.getComponent().getClassName());
        assertEquals(callId, service.getIntExtra("id", 0));
        assertTrue(screen.isFinishing());
        // The ringtone must stop as soon as the screen is dismissed.
        assertFalse(players.get(0).isPlaying());
        Host.waitFor("the doctor left", () -> !Calls.server().ringingCallsFor(DOCTOR).contains(callId));
    }

    @Test
    public void dismissFromTheNotificationLeavesTheCall() {
        callId = Calls.requestCall(client);
        Calls.deliver(Calls.push(callId, "RINGING"));
        // The ringing notification is posted under the call id itself, so the same id later finds
        // and clears it.
        Notification ringing = shadowOf(notifications).getNotification(callId);
        assertEquals(app.getString(R.string.go_to_call), ringing.actions[0].title.toString());
        // The second action's PendingIntent wraps the dismiss intent; running the service with it,
        // through create and startCommand, does what a tap on that action would.
        Intent dismiss = shadowOf(ringing.actions[1].actionIntent).getSavedIntent();
        Robolectric.buildService(DismissCallService.class, dismiss).create().startCommand(0, 1);
        Host.waitFor("the doctor left", () -> !Calls.server().ringingCallsFor(DOCTOR).contains(callId));
        assertNull(shadowOf(notifications).getNotification(callId));
    }

    @Test
    public void expiredCallPushShowsMissedCall() {
        callId = Calls.requestCall(client);
        Calls.deliver(Calls.push(callId, "RINGING"));
        // Called only for its effect on the started-activity queue, so the final null check is
        // about the EXPIRED push alone: it may post a missed-call notification but start no
        // screen.
        Calls.started(IncomingCallActivity.class);
        Calls.server().expireCall(callId);
        Calls.deliver(Calls.push(callId, "EXPIRED"));
        Notification missed = shadowOf(notifications).getNotification(callId);
        // The missed-call notification takes the ringing one's place under the same call id.
        assertEquals("Missed call", missed.extras.getString(Notification.EXTRA_TITLE));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void doctorCallScreenAnswersARingingCall() {
        callId = Calls.requestCall(client);
        DoctorMainActivity home = Robolectric.buildActivity(DoctorMainActivity.class).setup().get();
        // commitNow runs the fragment's lifecycle at once; given only a call id, it answers that
        // call itself and opens the video screen.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.navigation_host_doctor_activity, DoctorCallFragment.newInstance(callId)).commitNow();
        assertEquals(callId, Calls.started(VideoActivity.class).getIntExtra("call_id", 0));
        assertEquals("STARTED", Calls.status(client, callId));
    }

    /** The backend refuses the answer of a doctor who turned the call down on another device: he is told. */
    @Test
    public void doctorCallScreenTellsWhenTheAnswerFails() {
        String other = Person.doctor().email; // every client's call rings this doctor too
        callId = Calls.requestCall(client);
        // On the backend this doctor turns the call down before the app signs in as him, so his
        // answer from the fragment is refused.
        Calls.server().leaveCall(other, callId);
        Calls.signIn(app, other);
        DoctorMainActivity home = Robolectric.buildActivity(DoctorMainActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.navigation_host_doctor_activity, DoctorCallFragment.newInstance(callId)).commitNow();
        Host.waitFor("the message", () -> app.getString(R.string.error_occurred).equals(ShadowToast.getTextOfLatestToast()));
        // The failed answer leaves the call ringing for the client.
        assertEquals("RINGING", Calls.status(client, callId));
    }

    @Test
    public void doctorInvitesASpecialistIntoTheCall() {
        callId = Calls.requestCall(client);
        Calls.server().answerCall(DOCTOR, callId);
        // The room name and token are fixed values; only the call id must match the call answered
        // above.
        Intent call = new Intent(app, VideoActivity.class).putExtra("room_name", "r").putExtra("access_token", "t").putExtra("call_id", callId);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, call).setup().get();
        // The invite control is found by its visible text through findText, as it has no id used
        // here.
        View invite = findText(video.getWindow().getDecorView(), app.getString(R.string.invite_doctor));
        invite.performClick();
        MeetingActivity meeting = Robolectric.buildActivity(MeetingActivity.class, Calls.started(MeetingActivity.class)).setup().get();
        meeting.findViewById(R.id.invite_doctor).performClick();
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.expanded_container).getVisibility());
        ListView specialists = meeting.findViewById(R.id.accounts_list);
        // Both waits must pass before a row is taken: the list gets its adapter and entries
        // asynchronously, and the panel has to be laid out.
        Host.waitFor("the specialists", () -> specialists.getAdapter() != null && specialists.getAdapter().getCount() > 0);
        Host.waitFor("the whole panel", () -> specialists.getHeight() > 0 && meeting.findViewById(R.id.doctors_filter).getWidth() > 0);
        // getView builds a fresh row for position 0 rather than reading one already on screen, and
        // its invite button asks the backend to ring that specialist.
        View row = specialists.getAdapter().getView(0, null, specialists);
        row.findViewById(R.id.invite_doctor).performClick();
        Host.waitFor("the specialist's phone rings", () -> Calls.server().ringingCallsFor(SPECIALIST).contains(callId));
    }

    @Test
    public void doctorHomeAsksForCallPermissionsAndOpensCalls() {
        Calls.allowCallPermissions();
        DoctorMainActivity home = Robolectric.buildActivity(DoctorMainActivity.class).setup().get();
        // With call permissions granted beforehand, the doctor home's first request is to turn on
        // Bluetooth, started for a result.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        home.findViewById(R.id.watch_calls).performClick();
        assertEquals(R.id.navigation_my_calls,
                Navigation.findNavController(home, R.id.navigation_host_doctor_activity).getCurrentDestination().getId());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void ringingScreenClosesWhenTheCallerHangsUp() {
        IncomingCallActivity screen = ringingScreen();
        // Only the backend changes here; the ringing screen must notice the caller left and close
        // without any tap.
        Calls.server().leaveCall(client, callId);
        Host.waitFor("the ringing screen closes", screen::isFinishing);
    }

    @Test
    public void pushesAreHandledByType() {
        Map<String, String> event = new HashMap<>(Map.of("type", "EVENT", "id", "3", "title", "Event", "body", "Starts soon"));
        Calls.deliver(event);
        // An EVENT push is posted under its "id", and tapping it opens the client home with that
        // id, here 3, as an int extra.
        Intent open = shadowOf(shadowOf(notifications).getNotification(3).contentIntent).getSavedIntent();
        assertEquals(ClientMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("id", 0));
        Calls.deliver(Map.of("type", "CALL", "id", "77", "title", "Dr. X is free now", "body", "Call back?"));
        // A CALL push without callStatus adds a second notification and starts no screen.
        assertEquals(2, shadowOf(notifications).size());
        assertNull(shadowOf(app).getNextStartedActivity());
        LocalStorage.getInstance().setLoggedIn(false);
        Calls.deliver(Map.of("type", "CALL", "id", "78", "callStatus", "RINGING", "title", "t", "body", "b"));
        // Once signed out, a RINGING call push posts nothing: the count stays at 2.
        assertEquals(2, shadowOf(notifications).size());
    }

    /**
     * Depth-first search of the view tree, returning the first TextView, buttons included, whose
     * text equals the given one exactly, or null if none does. contentEquals compares any
     * CharSequence, so styled text matches too; for a "Invite" button nested two layouts deep,
     * each group's children are tried in order until one returns a view.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
