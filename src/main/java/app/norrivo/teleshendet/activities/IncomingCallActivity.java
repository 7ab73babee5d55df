/*
 * Shows a full-screen ringing screen for an incoming call, even over the lock screen. onCreate
 * reads the call id and display text from the intent extras, stores the id as the last call, loops
 * a ringtone, removes the call notification and subscribes to call updates. A subscription update
 * with status EXPIRED or TERMINATED closes the screen. Answering first queries the call's state;
 * if it is RINGING or STARTED, it stops the ringtone, sends the answer mutation and opens
 * VideoActivity with the room, token and call id. Dismissing stops the ringtone, sends a leave
 * mutation, cancels the notification, starts DismissCallService and closes. The ringtone stops on
 * pause or stop, and the subscription is cancelled in onDestroy.
 */
package app.norrivo.teleshendet.activities;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.enums.DateType;
import app.norrivo.teleshendet.service.DismissCallService;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.tool.UtilsKt;
import app.norrivo.teleshendet.twilio.VideoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.AnswerMutation;
import com.example.GetCallInformationQuery;
import com.example.IncomingCallSubscription;
import com.example.LeaveCallMutation;
import com.example.type.CallStatus;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class IncomingCallActivity extends BaseActivity {

    private static final String TAG = "IncomingCallActivity";

    @BindView(R.id.answer_call)
    ExtendedFloatingActionButton answerButton;
    @BindView(R.id.incomingCallText)
    TextView incomingCallText;
    @BindView(R.id.subscriptionType)
    TextView subscriptionType;
    @BindView(R.id.subscriptionDate)
    TextView subscriptionDate;

    /**
     * Starts as 0 when the extras lack "id", and is overwritten by every subscription update. It
     * is used to cancel the notification, query, answer and leave the call, and as the extra for
     * the dismiss service.
     */
    private int callId;
    /**
     * Null once stopCallRingtone has released the player.
     */
    private MediaPlayer mediaPlayer;
    private ApolloSubscriptionCall<IncomingCallSubscription.Data> subscriptionCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incoming_call);
        ButterKnife.bind(this);

        Window window = getWindow();
        View decorView = window.getDecorView();
        // Hides the status and navigation bars; immersive sticky lets them show briefly on a swipe
        // and then hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        // From API 27 the activity methods replace the deprecated window flags used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            // Asks the system to lift the keyguard; the null callback means the outcome is not
            // reported.
            km.requestDismissKeyguard(this, null);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        if (!LocalStorage.getInstance().isLoggedIn()) {
            finish();
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("id")) {
                callId = bundle.getInt("id");
                // Saved as the last call id, which BaseActivityViewModel.endLastCall reads to
                // leave this call later.
                LocalStorage.getInstance().setLastCallId(callId);
                String body = bundle.getString("body");
                incomingCallText.setText(body);

                String typeStr = bundle.getString("subscriptionType");
                String start = bundle.getString("subscriptionStart");
                String end = bundle.getString("subscriptionEnd");

                String subscription = getString(R.string.subscription) + ": " + typeStr;
                subscriptionType.setText(subscription);
                // The date line is set only when both ends are present; each end is formatted with
                // DateType.dd_MM_yyyy and joined as "start - end".
                if (start != null && end != null) {
                    String personalDetails = UtilsKt.formatDate(DateType.dd_MM_yyyy, start) + " - " + UtilsKt.formatDate(DateType.dd_MM_yyyy, end);
                    subscriptionDate.setText(personalDetails);
                }
            }
        }

        // Start playing the ringtone
        mediaPlayer = MediaPlayer.create(this, R.raw.ringtone);
        // Loops until stopCallRingtone releases the player.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();

        // Remove the notification from notification tray
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // The notification is cancelled by the call id, so it must have been posted under that id.
        notificationManager.cancel(callId);

        subscribeCall();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both onPause and onStop call this; the first one stops the player and the later call
        // finds it null and does nothing.
        stopCallRingtone();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopCallRingtone();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so that subscription callbacks stop once the activity is destroyed.
        if (subscriptionCall != null) {
            subscriptionCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Synchronized because it is reached from lifecycle methods on the main thread and also from
     * network callbacks.
     */
    private synchronized void stopCallRingtone() {
        // Only a playing player is stopped and released; setting it to null makes repeat calls do
        // nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    private void subscribeCall() {

        ApolloClient apolloClient = getApolloClient();
        subscriptionCall = apolloClient.subscribe(new IncomingCallSubscription());
        subscriptionCall.execute(new ApolloSubscriptionCall.Callback<IncomingCallSubscription.Data>() {
            @Override
            public void onResponse(Response<IncomingCallSubscription.Data> response) {
                // Responses without data or without an incomingCall payload are ignored.
                if (response.getData() != null) {
                    if (response.getData().incomingCall() != null) {
                        IncomingCallSubscription.IncomingCall incomingCall = response.getData().incomingCall();

                        // Every update replaces callId with the update's call id before its status
                        // is checked.
                        callId = incomingCall.call().id();
                        CallStatus status = incomingCall.call().status();

                        takeCallUpdateAction(status);
                    }
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.e(TAG, "onFailure");
                e.printStackTrace();
            }

            @Override
            public void onCompleted() {
                Log.e(TAG, "onCompleted");
            }

            @Override
            public void onTerminated() {
                Log.e(TAG, "onTerminated");
            }

            @Override
            public void onConnected() {
                Log.e(TAG, "onConnected");
            }
        });
    }

    private void takeCallUpdateAction(CallStatus status) {
        Log.e(TAG, status.rawValue());
        // Only EXPIRED and TERMINATED close the screen; any other status is only logged.
        switch (status) {
            case EXPIRED:
            case TERMINATED:
                stopCallRingtone();
                cancelNotification();
                finish();
                break;

        }
    }

    @OnClick(R.id.answer_call)
    void onAnswerClick() {
        cancelNotification();
        // Nothing is answered here; answering waits for the server to report the call's current
        // state.
        getCallInformation(callId);

    }

    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(callId);
    }

    private void getCallInformation(int callId) {
        ApolloClient apolloClient = getApolloClient();
        apolloClient.query(new GetCallInformationQuery(callId)).enqueue(new ApolloCall.Callback<GetCallInformationQuery.Data>() {
            @Override
            public void onResponse(Response<GetCallInformationQuery.Data> response) {
                // Only RINGING or STARTED counts as answerable; missing data or any other status
                // shows a missed-call toast and closes the screen.
                if (response.getData() != null && (response.getData().call().status() == CallStatus.RINGING || response.getData().call().status() == CallStatus.STARTED)) {
                    answer(callId);
                } else {
                    // The toast is posted to the UI thread because this callback runs off the main
                    // thread.
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), R.string.missed_call, Toast.LENGTH_SHORT).show());
                    finish();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), R.string.missed_call, Toast.LENGTH_SHORT).show());
                finish();
            }
        });
    }

    private void answer(int callId) {

        // The ringtone stops before the mutation is sent, so it is silent whatever the answer
        // result.
        stopCallRingtone();

        ApolloClient apolloClient = getApolloClient();
        apolloClient.mutate(new AnswerMutation(callId)).enqueue(new ApolloCall.Callback<AnswerMutation.Data>() {
            @Override
            public void onResponse(Response<AnswerMutation.Data> response) {
                if (response != null && response.getData() != null) {
                    String room = response.getData().answerCall().room();
                    String token = response.getData().answerCall().twilioToken();

                    Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                    // VideoActivity receives the room name, access token and call id under these
                    // extra keys.
                    intent.putExtra("room_name", room);
                    intent.putExtra("access_token", token);
                    intent.putExtra("call_id", callId);
                    startActivity(intent);
                } else {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), R.string.missed_call, Toast.LENGTH_SHORT).show());
                }
                // call has been answered or call has ended
                finish();
            }

            @Override
            public void onFailure(ApolloException e) {
                // On failure the error is only printed; the screen stays open with the ringtone
                // already stopped.
                e.printStackTrace();
            }
        });
    }

    @OnClick(R.id.dismiss_call)
    void onDismissClick() {
        stopCallRingtone();

        ApolloClient apolloClient = getApolloClient();
        // The leave mutation is sent without a callback, so its result is not observed.
        apolloClient.mutate(new LeaveCallMutation(callId)).enqueue(null);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(callId);

        // The service gets the call id, with "notification-extras" true and "should-answer" false.
        Intent dismissIntent = new Intent(this, DismissCallService.class);
        dismissIntent.putExtra("id", callId);
        dismissIntent.putExtra("notification-extras", true);
        dismissIntent.putExtra("should-answer", false);
        startService(dismissIntent);

        finish();
    }
}
