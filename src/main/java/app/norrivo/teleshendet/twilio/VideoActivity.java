package app.norrivo.teleshendet.twilio;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.activities.BaseActivity;
import app.norrivo.teleshendet.activities.MeetingActivity;
import app.norrivo.teleshendet.client.CallViewModel;
import app.norrivo.teleshendet.databinding.ContentVideoBinding;
import app.norrivo.teleshendet.tool.LocalStorage;

import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.CallUpdateSubscription;
import com.example.type.CallStatus;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;

import java.util.Collections;

/**
 * The video call screen. It joins the Twilio room named by the "room_name" extra with the
 * "access_token" extra. Hanging up (the red button or back) leaves call "call_id" and returns
 * RESULT_OK; so does the call ending on the other side. A failed connection leaves the call and
 * returns RESULT_CANCELED.
 */
public class VideoActivity extends BaseActivity {

    private static final String TAG = "VideoActivity";

    public static final String ROOM_NAME = "room_name";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String CALL_ID = "call_id";

    private ContentVideoBinding binding;
    private CallViewModel callViewModel;
    private LocalAudioTrack localAudioTrack;
    private Room room;
    private ApolloSubscriptionCall<CallUpdateSubscription.Data> callUpdates;
    private int callId;
    private boolean ending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        FrameLayout root = new FrameLayout(this);
        binding = ContentVideoBinding.inflate(getLayoutInflater(), root);
        FloatingActionButton hangUpButton = new FloatingActionButton(this);
        hangUpButton.setImageResource(R.drawable.ic_baseline_call_end_24);
        hangUpButton.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
        hangUpButton.setContentDescription(getString(R.string.call_ended));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(32 * getResources().getDisplayMetrics().density);
        root.addView(hangUpButton, params);
        // Doctors can open the meeting panel to invite a medical specialist into this call.
        if (LocalStorage.getInstance().isDoctor()) {
            Button inviteButton = new Button(this);
            inviteButton.setText(R.string.invite_doctor);
            inviteButton.setOnClickListener(v -> startActivity(new Intent(this, MeetingActivity.class)
                    .putExtra(MeetingActivity.ROOM_NAME, getIntent().getStringExtra(ROOM_NAME))
                    .putExtra(MeetingActivity.CALL_ID, getIntent().getIntExtra(CALL_ID, 0))
                    .putExtra(MeetingActivity.ACCOUNT_ID, LocalStorage.getInstance().getMyAccount().getId())));
            root.addView(inviteButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);

        hangUpButton.setOnClickListener(v -> endCall(true, RESULT_OK));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                endCall(true, RESULT_OK);
            }
        });

        String roomName = getIntent().getStringExtra(ROOM_NAME);
        String accessToken = getIntent().getStringExtra(ACCESS_TOKEN);
        callId = getIntent().getIntExtra(CALL_ID, 0);

        callViewModel = new ViewModelProvider(this).get(CallViewModel.class);

        binding.status.setVisibility(View.VISIBLE);
        localAudioTrack = LocalAudioTrack.create(this, true);
        ConnectOptions connectOptions = new ConnectOptions.Builder(accessToken)
                .roomName(roomName)
                .audioTracks(Collections.singletonList(localAudioTrack))
                .build();
        room = Video.connect(this, connectOptions, roomListener);

        subscribeCallUpdates();
    }

    private final Room.Listener roomListener = new Room.Listener() {
        @Override
        public void onConnected(Room room) {
            binding.status.setVisibility(View.GONE);
        }

        @Override
        public void onConnectFailure(Room room, TwilioException twilioException) {
            Log.e(TAG, "connect failed", twilioException);
            Toast.makeText(VideoActivity.this, R.string.error_occurred, Toast.LENGTH_SHORT).show();
            endCall(true, RESULT_CANCELED);
        }

        @Override
        public void onDisconnected(Room room, TwilioException twilioException) {
            if (!ending) {
                endCall(true, RESULT_OK);
            }
        }

        @Override
        public void onReconnecting(@NonNull Room room, @NonNull TwilioException twilioException) {
        }

        @Override
        public void onReconnected(@NonNull Room room) {
        }

        @Override
        public void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
        }

        @Override
        public void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
        }

        @Override
        public void onRecordingStarted(@NonNull Room room) {
        }

        @Override
        public void onRecordingStopped(@NonNull Room room) {
        }
    };

    /**
     * Listens for the call ending elsewhere (the other side hung up, or the server ended it).
     */
    private void subscribeCallUpdates() {
        callUpdates = callViewModel.subscribeCallUpdate(callId);
        callUpdates.execute(new ApolloSubscriptionCall.Callback<CallUpdateSubscription.Data>() {
            @Override
            public void onResponse(@NonNull Response<CallUpdateSubscription.Data> response) {
                if (response.getData() == null || response.getData().callUpdate() == null) {
                    return;
                }
                CallStatus status = response.getData().callUpdate().call().status();
                if (status == CallStatus.TERMINATED || status == CallStatus.EXPIRED) {
                    runOnUiThread(() -> endCall(false, RESULT_OK));
                }
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                Log.e(TAG, "call updates failed", e);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onTerminated() {
            }

            @Override
            public void onConnected() {
            }
        });
    }

    /**
     * Ends the screen once. With leave set, the server is told this account left the call.
     */
    private void endCall(boolean leave, int resultCode) {
        if (ending) {
            return;
        }
        ending = true;
        if (leave) {
            callViewModel.terminateCall(callId);
        }
        if (room != null) {
            room.disconnect();
        }
        setResult(resultCode);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Going away without a hang-up (e.g. a configuration change) does not leave the call.
        ending = true;
        if (callUpdates != null && !callUpdates.isCanceled()) {
            callUpdates.cancel();
        }
        if (room != null) {
            room.disconnect();
        }
        if (localAudioTrack != null) {
            localAudioTrack.release();
        }
        super.onDestroy();
    }
}
