/*
 * Runs one call session. On start it reads the room name, call id and account id from the launch
 * extras and subscribes to call updates, and it finishes itself when a TERMINATED status arrives.
 * On destroy it cancels that subscription and sends a leave mutation for the stored call id.
 * Doctors also get an overlay panel that loads medical-specialist accounts, filters them as the
 * user types and invites the clicked account into the current call. The Apollo client and callId
 * are shared by the subscription, invite and leave paths.
 */
package app.norrivo.teleshendet.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.adapter.SearchableAdapter;
import app.norrivo.teleshendet.listener.InviteClickListener;
import app.norrivo.teleshendet.tool.LocalStorage;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.GetAccountsQuery;
import com.example.IncomingCallSubscription;
import com.example.InviteGuestInCallMutation;
import com.example.LeaveCallMutation;
import com.example.MyWaitingQueueSubscription;
import com.example.type.AccountRole;
import com.example.type.CallStatus;

import org.jetbrains.annotations.NotNull;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity listens to its own SearchView and receives invite clicks from the accounts adapter,
 * which is built with this instance as its listener.
 */
public class MeetingActivity extends FragmentActivity implements SearchView.OnQueryTextListener, InviteClickListener {
    private static final String TAG = "MeetingActivity";

    /**
     * These are extras keys. callId and accountId are read with getInt, so a missing key leaves
     * them at 0.
     */
    public static final String ACCOUNT_ID = "account-id";
    public static final String ROOM_NAME = "room-name";
    public static final String CALL_ID = "call-id";
    /**
     * Every accounts query asks for page 1 with at most 30 results. No later page is ever
     * requested.
     */
    private final int page = 1;
    private final int pageLimit = 30;
    private final String query = "";

    private String roomName;
    /**
     * This is used by both the invite and the leave mutations. It stays 0 when the activity starts
     * without extras.
     */
    private int callId;
    private int accountId;
    private URL serverURL = null;

    private ApolloClient apolloClient;
    private ApolloSubscriptionCall<IncomingCallSubscription.Data> callSubscription;
    private SearchableAdapter accountsAdapter;
    private ArrayList<GetAccountsQuery.Node> contacts;
    private ListView accountsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client must be set before subscribeCall runs, because the subscription is created
        // from it.
        apolloClient = ((TeleDocApp) getApplication()).getApolloClient();
        Bundle extras = getIntent().getExtras();
        // The subscription is only started when extras exist. Otherwise callSubscription stays
        // null, which is why onDestroy checks it.
        if (extras != null) {
            roomName = extras.getString(MeetingActivity.ROOM_NAME);
            callId = extras.getInt(MeetingActivity.CALL_ID);
            accountId = extras.getInt(MeetingActivity.ACCOUNT_ID);
            subscribeCall();
        }
        try {
            serverURL = new URL("https://meet.jit.si");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Only doctors get the invite layout. setContentView must run before initDoctor, because
        // initDoctor looks up views that come from the inflated jitsi_added_menu layout.
        if(LocalStorage.getInstance().isDoctor()){
            ConstraintLayout consLay= new ConstraintLayout(this);
            consLay.setBackground(null);
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View bt_calls_menu = inflater.inflate(R.layout.jitsi_added_menu, null);
            consLay.addView(bt_calls_menu);

            this.setContentView(consLay);
            initDoctor();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers launches without extras, where no subscription was created.
        if (callSubscription != null) {
            callSubscription.cancel();
        }
        // No callback is passed, so the result of leaving is never observed. The mutation is sent
        // however the activity ends, using callId as it stands.
        apolloClient.mutate(new LeaveCallMutation(callId)).enqueue(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * For each waiting-queue entry, the first participant's account profile is read as a client
     * profile.
     */
    private void subscribeQueue() {
        apolloClient.subscribe(new MyWaitingQueueSubscription()).execute(new ApolloSubscriptionCall.Callback<MyWaitingQueueSubscription.Data>() {
            @Override
            public void onResponse(@NotNull Response<MyWaitingQueueSubscription.Data> response) {
                int queues = response.getData().myWaitingQueue().size();
                List<MyWaitingQueueSubscription.MyWaitingQueue> queue = response.getData().myWaitingQueue();
                for (MyWaitingQueueSubscription.MyWaitingQueue e : queue) {
                    final MyWaitingQueueSubscription.AsClientProfile profile = (MyWaitingQueueSubscription.AsClientProfile) e.participants().get(0).account().profile();
                    profile.name();
                    profile.lastname();
                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {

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
     * The call is stored before execute so that onDestroy can cancel it later.
     */
    private void subscribeCall() {
        callSubscription = apolloClient.subscribe(new IncomingCallSubscription());
        callSubscription.execute(new ApolloSubscriptionCall.Callback<IncomingCallSubscription.Data>() {
            @Override
            public void onResponse(@NotNull Response<IncomingCallSubscription.Data> response) {
                Log.e(TAG, "subs: " + response.toString());
                // Updates with no data or no incomingCall payload are only logged. Otherwise the
                // nested call status decides the action.
                if ((response.getData() != null) && (response.getData().incomingCall() != null)) {
                    CallStatus status = response.getData().incomingCall().call().status();
                    takeCallUpdateAction(status);
                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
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

    /**
     * Each status is logged with a digit prefix and its raw value; for example, TERMINATED logs
     * "7" followed by the raw value. Only TERMINATED does anything more: finish() leads to
     * onDestroy, which cancels the subscription and sends the leave mutation. Statuses not listed
     * fall through the switch without effect.
     */
    private void takeCallUpdateAction(CallStatus status) {
        switch (status) {
            case WAITING:
                Log.e(TAG, "1" + status.rawValue());
                break;
            case EXPIRED:
                Log.e(TAG, "2" + status.rawValue());
                break;
            case STARTED:
                Log.e(TAG, "3" + status.rawValue());
                break;
            case RINGING:
                Log.e(TAG, "4" + status.rawValue());
                break;
            case REQUESTED:
                Log.e(TAG, "5" + status.rawValue());
                break;
            case PROCESSING:
                Log.e(TAG, "6" + status.rawValue());
                break;
            case TERMINATED:
                Log.e(TAG, "7" + status.rawValue());
                finish();
                break;
        }
    }

    /**
     * The empty body means the back key does nothing here. Within this class, the activity only
     * finishes itself on a TERMINATED status.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Connects the invite panel. invite_doctor shows expanded_container, and the done and close
     * buttons hide it with GONE. The adapter wraps the same contacts list that loadAccounts
     * refills, so refilling that list changes what the adapter shows.
     */
    private void initDoctor() {
        // panel with the list of doctors to invite
        final View expandedContainer = findViewById(R.id.expanded_container);

        // open the invite panel
        View jitsi_group_container = findViewById(R.id.invite_doctor);
        jitsi_group_container.setOnClickListener(v -> expandedContainer.setVisibility(View.VISIBLE));

        contacts = new ArrayList<>();
        accountsAdapter = new SearchableAdapter(this, contacts, this);
        accountsListView = findViewById(R.id.accounts_list);
        apolloClient = ((TeleDocApp) getApplication()).getApolloClient();
        // The first load uses an empty search string, so it fetches the first page of medical
        // specialists.
        loadAccounts("");

        SearchView sv = findViewById(R.id.doctors_filter);
        sv.setOnQueryTextListener(this);

        Button doneButton = findViewById(R.id.done_button);
        ImageView closeButton = findViewById(R.id.close_button);
        doneButton.setOnClickListener(v -> expandedContainer.setVisibility(View.GONE));
        closeButton.setOnClickListener(v -> expandedContainer.setVisibility(View.GONE));

    }

    private void loadAccounts(String query) {
        apolloClient.query(new GetAccountsQuery(AccountRole.MEDICAL_SPECIALIST, query, page, pageLimit)).enqueue(new ApolloCall.Callback<GetAccountsQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetAccountsQuery.Data> response) {
                // A response without data leaves the current list unchanged.
                if (response.getData() == null) {
                    return;
                }
                final List<GetAccountsQuery.Node> accounts = response.getData().accounts().nodes();
                // List and view changes are posted to the main looper because the network callback
                // may arrive off the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    contacts.clear();
                    contacts.addAll(accounts);
                    // The adapter is set again after each refill, which makes the list view redraw
                    // from the updated contacts.
                    accountsListView.setAdapter(accountsAdapter);
                });
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Submitting runs a server-side search with the typed text. Returning false keeps the
     * SearchView's default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        loadAccounts(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing only filters the accounts already loaded, through the adapter's filter; no
        // request is made.
        accountsAdapter.getFilter().filter(newText);
        return false;
    }

    /**
     * The accountId parameter hides the field of the same name, so the invite targets the clicked
     * account. The callId field comes from the launch extras. A successful response is ignored.
     */
    @Override
    public void onInviteClick(int accountId) {
        apolloClient.mutate(new InviteGuestInCallMutation(callId, accountId)).enqueue(new ApolloCall.Callback<InviteGuestInCallMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<InviteGuestInCallMutation.Data> response) {
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
            }
        });
    }
}
