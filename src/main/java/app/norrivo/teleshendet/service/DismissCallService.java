/*
 * Started service that ends a call from a notification action. When the start intent carries an
 * int "id", it sends a LeaveCallMutation for that call through the app's Apollo client, then
 * cancels the notification posted under the same id.
 */
package app.norrivo.teleshendet.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.norrivo.teleshendet.TeleDocApp;

import com.example.LeaveCallMutation;

public class DismissCallService extends Service {

    public static final String TAG = "DismissCallService";

    public DismissCallService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG,"OnCreate");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int id;
        if (intent != null) {
            // Intents without an "id" extra do nothing; the mutation is enqueued with a null
            // callback, so its result is ignored.
            if (intent.getExtras() != null && intent.getExtras().containsKey("id")) {
                id = intent.getExtras().getInt("id");
                ((TeleDocApp) getApplication()).getApolloClient().mutate(new LeaveCallMutation(id)).enqueue(null);
                ((NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
