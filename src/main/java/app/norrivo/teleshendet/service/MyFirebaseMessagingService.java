/*
 * Turns Firebase push messages into notifications for a logged-in user and, for a ringing call,
 * opens the incoming call screen. showNotification picks the title and body, then routes on the
 * "type" and "callStatus" data fields to one of the build methods, and each of those sets a
 * channel through setNotificationChannel before posting. Call messages share the last handled call
 * id kept in LocalStorage to drop repeats. The subscription fields are written by showNotification
 * and read afterwards by the ringing builders. onNewToken sends a new push token to the server.
 */
package app.norrivo.teleshendet.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.activities.DoctorMainActivity;
import app.norrivo.teleshendet.activities.IncomingCallActivity;
import app.norrivo.teleshendet.activities.OnBoardingActivity;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.ui.ClientMainActivity;

import com.example.RegisterFCMTokenMutation;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseSMSService";
    public static final String ACTION_CALL_STARTED = "telemjek.call-started-action";
    /**
     * Notifications without sound are placed on this channel.
     */
    private final String CHANNEL_ID = "channel-id";
    /**
     * Notifications with the ringing sound are placed on this channel.
     */
    private final String CALL_CHANNEL_ID = "call-channel-id";
    /**
     * Only STARTED and RINGING messages set these, so they can keep values from an earlier call
     * until the next such message overwrites them.
     */
    private String subType, subStart, subEnd;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // While logged out, messages are dropped and nothing is recorded.
        if (!LocalStorage.getInstance().isLoggedIn()) return;
        showNotification(remoteMessage);

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is registered only while logged in; enqueue(null) ignores the server's reply.
        if (!LocalStorage.getInstance().isLoggedIn()) return;
        ((TeleDocApp) getApplication()).getApolloClient().mutate(new RegisterFCMTokenMutation(s)).enqueue(null);
    }

    private void showNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title, body;
        String type = data.get("type");
        // The notification payload is used only when it has both a title and a body; otherwise
        // both come from the data map and may be null.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null && remoteMessage.getNotification().getBody() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        } else {
            title = data.get("title");
            body = data.get("body");
        }

        if(type != null && type.equals("EVENT")) {
            // An EVENT message must carry a numeric "id", because parseInt throws on null or
            // non-numeric text; that id becomes both the notification id and the PendingIntent
            // request code.
            buildEventNotification(title, body, Integer.parseInt(data.get("id")));
        } else if(type != null && type.equals("MEDICAL_CARD_COMMENT")){
            buildTextNotification(title, body);
        } else {
            String sid = data.get("id");
            // Call messages without an id are ignored.
            if (sid == null) {
                return;
            }
            int id = Integer.parseInt(sid);
            String status = data.get("callStatus");
            int lastCallId = LocalStorage.getInstance().getLastCallId();
            // A message with an id but no callStatus becomes a plain text notification.
            if (status == null) {
                buildTextNotification(title, body);
                return;
            }

            // A started call is announced to a waiting caller's screen before the duplicate check.
            if (status.equals("STARTED"))
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_CALL_STARTED).putExtra("id", id));

            // Drops a message whose id equals the last call handled, unless it is EXPIRED, so
            // repeated pushes for one call ring only once.
            if (lastCallId == id && !status.equals("EXPIRED"))
                return;

            // This is recorded before the switch, so after a NEW, later statuses other than
            // EXPIRED for the same id are dropped too.
            LocalStorage.getInstance().setLastCallId(id);

            // NEW only records the id and posts nothing; a status outside these cases also posts
            // nothing, though its id has already been recorded.
            switch (status) {
                case "NEW":
                    break;
                case "STARTED":
                case "RINGING":
                    // Copied here so that the ringing notification's answer action and the
                    // incoming call screen both receive them.
                    subType = data.get("subscriptionType");
                    subStart = data.get("subscriptionStart");
                    subEnd = data.get("subscriptionEnd");
                    buildRingingNotification(title, body, id);
                    break;
                case "EXPIRED":
                    buildExpiredCallNotification(title, body, id);
                    break;
            }
        }
    }

    private void buildRingingNotification(String title, String body, int id) {
        if (!LocalStorage.getInstance().isLoggedIn()) return;
        // The screen is woken before the notification is posted and the call screen is started.
        wakeScreen();

        // Answering opens DoctorMainActivity with the call's details; dismissing starts
        // DismissCallService with the same id, which leaves the call and cancels this
        // notification.
        NotificationCompat.Action goToCall = new NotificationCompat.Action(R.drawable.ic_baseline_call_24, getString(R.string.go_to_call), getPendingAnswerVCallIntent(id, body));
        NotificationCompat.Action dismissCall = new NotificationCompat.Action(R.drawable.ic_baseline_call_end_24, getString(R.string.dismiss), getPendingDismissVCallIntent(id));

        // Before Android 8.0 the vibration pattern, which alternates 1000 ms off and 1000 ms on,
        // and the raw-resource sound set here take effect; from 8.0 on the channel's settings
        // govern them.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_baseline_call_24)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSound(Uri.parse("android.resource://" + TeleDocApp.get().getPackageName() + "/" + R.raw.ask_permission))
                .addAction(goToCall)
                .addAction(dismissCall);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        setNotificationChannel(notificationManagerCompat, builder, true);

        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Using the call id as the notification id lets DismissCallService cancel it and an
        // EXPIRED notice for the same call replace it.
        notificationManagerCompat.notify(id, notification);

        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context;
        // CLEAR_TOP removes activities above an existing IncomingCallActivity.
        Intent intent = new Intent(this, IncomingCallActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("body", body);
        intent.putExtra("subscriptionType", subType);
        intent.putExtra("subscriptionStart", subStart);
        intent.putExtra("subscriptionEnd", subEnd);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void buildExpiredCallNotification(String title, String body, int i) {
        if (!LocalStorage.getInstance().isLoggedIn()) return;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_baseline_phone_missed_24).setContentTitle(title).setContentText(body).setPriority(Notification.PRIORITY_MAX).setAutoCancel(true);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        setNotificationChannel(notificationManagerCompat, builder, false);
        // Posted under the call id, so it replaces that call's ringing notification.
        notificationManagerCompat.notify(i, builder.build());
    }

    /**
     * Tapping opens ClientMainActivity with the event id; the id also serves as the notification
     * id, so a later message with the same id replaces this one.
     */
    private void buildEventNotification(String title, String body, int i) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_baseline_event_note_24)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(Notification.PRIORITY_MAX).setContentIntent(getPendingEventIntent(i))
                .setAutoCancel(true);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        setNotificationChannel(notificationManagerCompat, builder, false);
        notificationManagerCompat.notify(i, builder.build());
    }

    private void buildTextNotification(String title, String body) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(getPendingCommentIntent())
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        setNotificationChannel(notificationManagerCompat, builder, false);
        // Truncating the current time to int gives each text notification a new id, so they stack
        // instead of replacing one another.
        notificationManagerCompat.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * The second argument receives the message body. The call id is the request code, which keeps
     * each call's PendingIntent separate; without FLAG_UPDATE_CURRENT, an existing PendingIntent
     * for the same id keeps its earlier extras.
     */
    private PendingIntent getPendingAnswerVCallIntent(int id, String scheduleDate) {
        Intent receiveAnswerVCallI = new Intent(this, DoctorMainActivity.class);
        receiveAnswerVCallI.putExtra("id", id);
        receiveAnswerVCallI.putExtra("body", scheduleDate);
        receiveAnswerVCallI.putExtra("subscriptionType", subType);
        receiveAnswerVCallI.putExtra("subscriptionStart", subStart);
        receiveAnswerVCallI.putExtra("subscriptionEnd", subEnd);
        receiveAnswerVCallI.putExtra("notification-extras", true);
        receiveAnswerVCallI.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(this, id, receiveAnswerVCallI, PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent getPendingDismissVCallIntent(int id) {
        Intent dismissCallI = new Intent(this, DismissCallService.class);
        dismissCallI.putExtra("id", id);
        dismissCallI.putExtra("notification-extras", true);
        // getService is used so the dismiss action runs DismissCallService without opening any
        // screen.
        return PendingIntent.getService(this, id, dismissCallI, PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent getPendingEventIntent(int id) {
        Intent eventI = new Intent(this, ClientMainActivity.class);
        eventI.putExtra("id", id);
        return PendingIntent.getActivity(this, id, eventI, PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent getPendingCommentIntent() {
        Intent eventI = new Intent(this, OnBoardingActivity.class);
        // Request code 0 makes every comment notification share one PendingIntent, which carries
        // no extras.
        return PendingIntent.getActivity(this, 0, eventI, PendingIntent.FLAG_IMMUTABLE);
    }

    private void wakeScreen() {
        PowerManager powerManager = (PowerManager) TeleDocApp.get().getSystemService(Context.POWER_SERVICE);
        // The lock is taken only when the screen is off and is released on its own after the 10
        // 000 ms timeout passed to acquire.
        if (!powerManager.isInteractive()) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP, "myApp:notificationLock");
            wakeLock.acquire(10000);
        }
    }

    /**
     * Below Android 8.0 this does nothing. From 8.0 on, both channels use high importance, public
     * lock-screen visibility and bypass Do Not Disturb.
     */
    private void setNotificationChannel(NotificationManagerCompat notificationManagerCompat, NotificationCompat.Builder builder, boolean withSound) {
        // On Android 8.0 (O) and later, notifications with sound are moved to CALL_CHANNEL_ID and
        // the rest to CHANNEL_ID, whatever channel the builder was given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = withSound ? CALL_CHANNEL_ID : CHANNEL_ID;
            builder.setChannelId(channelId);
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);

            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setBypassDnd(true);
            if (withSound)
                channel.setSound(Uri.parse("android.resource://" + TeleDocApp.get().getPackageName() + "/" + R.raw.ask_permission), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());

            // Android keeps a channel's sound and importance once it is created, so each channel
            // is only ever created with the same sound setting.
            notificationManagerCompat.createNotificationChannel(channel);
        }
    }
}
