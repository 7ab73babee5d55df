/*
 * Runs the patient-side call request screen. It asks the server for a call to any doctor, to one
 * callee or for an event, shows a waiting state, and then follows the call's status over a GraphQL
 * subscription until the call starts or ends. The call button first requests camera and microphone
 * permissions, plus Bluetooth connect on S and later, may prompt to enable Bluetooth, and then
 * startCall picks the event or general request. Each successful request stores callId, roomName
 * and accessToken, and STARTED handling later passes these to VideoActivity; a local broadcast
 * receiver offers a second route to the same launch while the subscription is not listening.
 * notRespondingIds persists across retries, so a call that ends before it starts is requested
 * again without the accounts already tried, and a RESULT_OK return from VideoActivity on a
 * non-event call opens a review dialog that reports back through onReview.
 */
package app.norrivo.teleshendet.client

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.databinding.ClientCallFragmentBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.listener.CallReviewListener
import app.norrivo.teleshendet.tool.ClientCallReviewDialog
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.twilio.VideoActivity
import app.norrivo.teleshendet.ui.MyCallsFragment
import com.apollographql.apollo.ApolloSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.example.CallUpdateSubscription
import com.example.type.CallStatus
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Implements CallReviewListener so that ClientCallReviewDialog, created with this fragment, can
 * deliver its result to onReview.
 */
class ClientCallFragment : BaseFragment(), CallReviewListener {

    /**
     * Non-zero only when the arguments carry EVENT_ID. It makes startCall use callEvent, keeps the
     * calls list hidden, and ends the flow on TERMINATED or EXPIRED instead of retrying.
     */
    private var eventId = 0

    private lateinit var binding: ClientCallFragmentBinding

    /**
     * Ensures goToTwilioCall launches VideoActivity once per attempt, even though both the
     * subscription and the broadcast receiver can report STARTED. Only startCall resets it to
     * false.
     */
    private var isInCall = false

    /**
     * Set by onEndCallClick. While true, a later TERMINATED or EXPIRED update tears the call down
     * instead of requesting another doctor.
     */
    private var userCanceledCall = false

    /**
     * True while the subscription is connected or delivering responses. The broadcast receiver
     * queries the call only while this is false.
     */
    private var isListening = false

    private lateinit var callViewModel: CallViewModel

    /**
     * Overwritten by every request response and by the broadcast's "id" extra. Terminate,
     * resubscribe and review all use whatever value it holds at that moment.
     */
    private var callId = 0

    private lateinit var accessToken: String

    private lateinit var roomName: String

    /**
     * Other participants' account ids from earlier attempts, passed to requestCallExceptIds as an
     * exclusion list. It is cleared by startCall and on STARTED, and onEndCallClick removes its
     * last entry.
     */
    private val notRespondingIds = ArrayList<Int>()

    private lateinit var adapterEnableLauncher: ActivityResultLauncher<Intent>

    private lateinit var permissionRequestLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Only RINGING, STARTED and TERMINATED are ever stored here. Because it starts as $UNKNOWN, an
     * end that arrives before any start leads to a retry, unless the user canceled or this is an
     * event call.
     */
    private var lastStatus: CallStatus = CallStatus.`$UNKNOWN`

    private var isFromEvent = false

    /**
     * Taken from NOTIFICATION_CALLEE_ID. A non-zero value makes onViewCreated call callDoctorById
     * immediately, skipping the permission flow.
     */
    private var calleeId =     0

    /**
     * Assigned only by subScribeCallUpdate, so onDestroyView checks isInitialized before it calls
     * cancelCall.
     */
    private lateinit var subscriptionCall: ApolloSubscriptionCall<CallUpdateSubscription.Data>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClientCallFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so each request's LiveData is observed with viewLifecycleOwner
        // and stops delivering once the view is destroyed.
        callViewModel = ViewModelProvider(this)[CallViewModel::class.java]

        binding.callDoctor.visibility = View.INVISIBLE

        arguments?.let {
            eventId = it.getInt(EVENT_ID)
        }

        (childFragmentManager.findFragmentById(binding.myCallsFragment.id) as MyCallsFragment).hideHeader()

        // An event call replaces the prompt text and hides the calls list. eventId does not change
        // afterwards, so both UI toggles below depend on it consistently.
        if(eventId != 0) {
            isFromEvent = true
            binding.clientQuestion.setText(R.string.call_event_description)
            binding.myCallsFragment.visibility = View.GONE
        }

        binding.callDoctor.visibility = View.VISIBLE

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            callStartedReceiver,
            IntentFilter("telemjek.call-started-action")
        )


        binding.callDoctor.setOnClickListener {
            var permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            // BLUETOOTH_CONNECT is requested only on S and later, so on older versions the result
            // map has no entry for it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                permissions += Manifest.permission.BLUETOOTH_CONNECT
            }

            permissionRequestLauncher.launch(permissions)
        }

        binding.endCall.setOnClickListener {
            onEndCallClick()
        }

        // Both launchers are registered here, before the fragment reaches STARTED, as the Activity
        // Result API requires. The click listener reads permissionRequestLauncher only when
        // tapped, by which point it is assigned.
        adapterEnableLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onBluetoothEnableResult(it) }

        permissionRequestLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                onPermissionResult(
                    it
                )
            }

        // The callee id is removed from arguments once read, so recreating the view does not place
        // the same call again. Without the key, calleeId goes back to 0.
        arguments?.let {
            if(it.containsKey(NOTIFICATION_CALLEE_ID)) {
                calleeId = it.getInt(NOTIFICATION_CALLEE_ID, 0)
                it.remove(NOTIFICATION_CALLEE_ID)
            } else calleeId = 0
        }

        if(calleeId != 0) callDoctorById()

    }

    /**
     * Unregisters the receiver and cancels a live subscription so that no callback runs against
     * the destroyed view's binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterReceiver()
        if (::subscriptionCall.isInitialized) cancelCall()
    }

    /**
     * Either outcome leads to startCall; refusing to enable Bluetooth only adds a log line.
     */
    private fun onBluetoothEnableResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // bluetooth is enabled, do call here.
            startCall()
        } else {
            Log.e(TAG, "Start call")
            startCall()
        }
    }

    /**
     * Resets per-attempt state before a new request. Unregistering before registering keeps the
     * receiver registered exactly once, even after the registration done in onViewCreated.
     */
    private fun startCall() {
        notRespondingIds.clear()
        userCanceledCall = false
        isInCall = false
        unregisterReceiver()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            callStartedReceiver,
            IntentFilter("telemjek.call-started-action")
        )
        when {
            eventId != 0 -> {
                callEvent(eventId)
            }
            else -> {
                callDoctor()
            }
        }
    }

    private fun onPermissionResult(permissionResult: Map<String, Boolean>) {
        // CAMERA and RECORD_AUDIO are always in the request, but an interrupted request returns no
        // keys. If either is denied or missing, no call starts.
        if (permissionResult[Manifest.permission.CAMERA] == true && permissionResult[Manifest.permission.RECORD_AUDIO] == true) {

            val advanceMic = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
            // The Bluetooth enable prompt runs only on S and later, and only with
            // BLUETOOTH_CONNECT granted. The short-circuit means that key is read only where it
            // was requested.
            if (advanceMic && permissionResult[Manifest.permission.BLUETOOTH_CONNECT]!!) {
                adapterEnableLauncher.launch(
                    Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE
                    )
                )
                return
            }
            startCall()
        }
    }

    /**
     * On success, shows the waiting UI, stores the call's id, room and token, saves lastCallId,
     * shows the queue count and then subscribes to updates. On failure, restores the idle UI; a
     * message containing "abonim" or "subscription" gets a long snackbar whose action opens the
     * health card screen, and any other message gets a short one.
     */
    private fun callEvent(eventIde: Int) {
        callViewModel.requestEventCall(eventIde).observe(viewLifecycleOwner) { response ->

            if (response.isSuccessful) {
                startCallUI()
                // Reading data with !! depends on isSuccessful meaning that data is present.
                callId = response.data!!.requestCallForEvent().call().id()
                roomName = response.data!!.requestCallForEvent().call().room()
                accessToken = response.data!!.requestCallForEvent().call().twilioToken()
                val waitingLine = response.data!!.requestCallForEvent().waitingQueueCount()
                LocalStorage.getInstance().lastCallId = callId
                updateWaitingInformation(waitingLine)
                subScribeCallUpdate(callId)
            } else {
                showEndCallInterface()
                if (response.error.message.contains("abonim") || response.error.message.contains("subscription")) {
                    Snackbar.make(
                        binding.callDoctor,
                        response.error.message,
                        Snackbar.LENGTH_LONG
                    ).setAction(R.string.add_subscription) {
                        findNavController().navigate(R.id.action_navigate_client_call_to_health_card)
                    }.show()
                } else snackShortMessage(
                    binding.callDoctor,
                    response.error.message
                )
            }
        }
    }

    /**
     * Hides the call button immediately so the user cannot send another request while one is
     * pending. Every participant other than the user is added to the exclusion list; for example,
     * with participants 7 (the user) and 12, the list gains 12 and a retry excludes 12.
     */
    private fun callDoctor() {
        val myId = LocalStorage.getInstance().myAccount.id
        binding.callDoctor.visibility = (View.GONE)
        callViewModel.requestCallExceptIds(notRespondingIds).observe(viewLifecycleOwner) { response ->

            if (response.isSuccessful) {
                startCallUI()
                callId = response.data!!.requestCall().call().id()
                roomName = response.data!!.requestCall().call().room()
                accessToken = response.data!!.requestCall().call().twilioToken()
                for (client in response.data!!.requestCall().call().participants()) {
                    if (client.account().id() != myId) notRespondingIds.add(client.account().id())
                }
                val waitingLine = response.data!!.requestCall().waitingQueueCount()
                LocalStorage.getInstance().lastCallId = callId
                updateWaitingInformation(waitingLine)
                subScribeCallUpdate(callId)
            } else {
                showEndCallInterface()
                if (response.error.message.contains("abonim") || response.error.message.contains("subscription")) {
                    Snackbar.make(binding.root, response.error.message, Snackbar.LENGTH_LONG)
                        .setAction(R.string.add_subscription) {
                            findNavController().navigate(R.id.action_navigate_client_call_to_health_card)
                        }.show()
                } else snackShortMessage(
                    binding.root,
                    response.error.message
                )
            }
        }
    }

    /**
     * Follows the same success path as callDoctor but targets calleeId. On a failure not related
     * to a subscription, it shows the message and leaves the screen with navigateUp, run on the UI
     * thread.
     */
    private fun callDoctorById() {
        val myId = LocalStorage.getInstance().myAccount.id
        callViewModel.requestCallToId(calleeId).observe(viewLifecycleOwner) { response ->

            if (response.isSuccessful) {
                startCallUI()
                callId = response.data!!.requestCall().call().id()
                roomName = response.data!!.requestCall().call().room()
                accessToken = response.data!!.requestCall().call().twilioToken()
                for (client in response.data!!.requestCall().call().participants()) {
                    if (client.account().id() != myId) notRespondingIds.add(client.account().id())
                }
                val waitingLine = response.data!!.requestCall().waitingQueueCount()
                LocalStorage.getInstance().lastCallId = callId
                updateWaitingInformation(waitingLine)
                subScribeCallUpdate(callId)
            } else {
                if(calleeId != 0) {
                    showEndCallInterface()
                }
                if (response.error.message.contains("abonim") || response.error.message.contains("subscription")) {
                    Snackbar.make(binding.root, response.error.message, Snackbar.LENGTH_LONG)
                        .setAction(R.string.add_subscription) {
                            findNavController().navigate(R.id.action_navigate_client_call_to_health_card)
                        }.show()
                } else {
                    snackShortMessage(binding.root, response.error.message)
                    requireActivity().runOnUiThread {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * Cancels on the server and marks the cancel so the resulting TERMINATED update ends the flow.
     * Dropping the last excluded id lets that doctor be chosen again; for example, [12, 15]
     * becomes [12].
     */
    private fun onEndCallClick() {
        userCanceledCall = true
        callViewModel.terminateCall(callId)
        if (notRespondingIds.isNotEmpty()) notRespondingIds.removeLast()
        showEndCallInterface()
    }

    /**
     * Unregisters first so a late broadcast cannot open video after the screen is back to idle.
     * The view changes are posted to the UI thread because subscription callbacks also call this,
     * and nothing happens if the fragment is detached.
     */
    private fun showEndCallInterface() {
        unregisterReceiver()

        activity?.runOnUiThread {
            binding.endCall.visibility = View.GONE
            binding.callWaitInformation.visibility = View.INVISIBLE
            binding.callStatus.visibility = View.INVISIBLE
            binding.callDoctor.visibility = View.VISIBLE
            if (eventId == 0) binding.myCallsFragment.visibility = View.VISIBLE
            else binding.clientQuestion.visibility = View.VISIBLE
            binding.rippleBackground.stopRippleAnimation()
            binding.rippleBackground.visibility = View.GONE
            binding.busyCallLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the waiting state. The queue banner, busyCallLayout, appears only when
     * updateWaitingInformation gets a positive count.
     */
    private fun startCallUI() {
        activity?.runOnUiThread {
            binding.callWaitInformation.visibility = View.VISIBLE
            binding.callStatus.visibility = View.VISIBLE
            binding.callDoctor.visibility = View.GONE
            if (eventId == 0) binding.myCallsFragment.visibility = View.GONE
            binding.clientQuestion.visibility = View.GONE
            binding.endCall.visibility = View.VISIBLE
            binding.rippleBackground.visibility = View.VISIBLE
            binding.rippleBackground.startRippleAnimation()
        }
    }

    /**
     * Replaces subscriptionCall with a new subscription for id. The callbacks are handled off the
     * main thread, so UI work inside them is posted with runOnUiThread.
     */
    private fun subScribeCallUpdate(id: Int) {
        subscriptionCall = callViewModel.subscribeCallUpdate(id)
        subscriptionCall.execute(object :

            ApolloSubscriptionCall.Callback<CallUpdateSubscription.Data> {
            override fun onResponse(response: Response<CallUpdateSubscription.Data>) {
                isListening = true
                if (!response.hasErrors()) {
                    // A response without errors can still carry no callUpdate; that case is only
                    // logged.
                    if (response.data != null && response.data!!.callUpdate() != null) {
                        val updatedCall = response.data!!.callUpdate()!!
                        val callStatusTemp = updatedCall.call().status()
                        Log.e(
                            "Status",
                            callStatusTemp.rawValue()
                        )
                        val waitingCalls =
                            updatedCall.waitingCalls()
                        // Runs on the callback thread. The paths in takeCallUpdateAction that
                        // change the UI post their work to the UI thread themselves.
                        takeCallUpdateAction(callStatusTemp)
                        try {
                            // activity!! throws once the fragment is detached. The catch records
                            // that to Crashlytics so the callback does not crash.
                            activity!!.runOnUiThread {
                                updateWaitingInformation(
                                    waitingCalls
                                )
                            }
                        } catch (e: NullPointerException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                    } else {

                        Log.e(TAG, response.data.toString())
                    }
                } else {
                    Log.e(TAG, response.errors!![0].message)
                }
            }

            // Resubscribes at once using the current callId, which may differ from the id this
            // subscription was opened with if a broadcast has changed it since.
            override fun onFailure(throwable: ApolloException) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
                throwable.printStackTrace()
                isListening = false
                subScribeCallUpdate(callId)
                Log.e(TAG, "" + throwable.message)
            }

            // Clearing isListening here and in onTerminated turns the broadcast path back on.
            override fun onCompleted() {
                Log.e(TAG, "onCompleted")
                isListening = false
            }

            override fun onTerminated() {
                Log.e(TAG, "onTerminated")
                isListening = false
            }

            override fun onConnected() {
                Log.e(TAG, "onConnected")
                isListening = true
            }
        })
    }

    /**
     * Maps a server status to the next step. On TERMINATED or EXPIRED, a call that had started,
     * was canceled or belongs to an event is torn down: idle UI, subscription canceled, call
     * terminated on the server, receiver unregistered. Otherwise another doctor is requested; for
     * example, RINGING followed by EXPIRED with no cancel and eventId 0 leads to callDoctor
     * excluding the ids already tried.
     */
    private fun takeCallUpdateAction(callStatus: CallStatus) {
        Log.e(TAG, "Status Tomi: ${callStatus.rawValue()}")
        when (callStatus) {
            CallStatus.REQUESTED -> {
                Log.e(TAG, "5" + callStatus.rawValue())
            }
            CallStatus.PROCESSING -> {
                Log.e(TAG, "6" + callStatus.rawValue())
            }
            CallStatus.TERMINATED, CallStatus.EXPIRED -> {
                // When the fragment is detached, the update is ignored and lastStatus is left
                // unchanged.
                if(activity != null) {
                    if (lastStatus == CallStatus.STARTED || userCanceledCall || eventId != 0) {
                        showEndCallInterface()
                        Log.e(TAG, "7" + callStatus.rawValue())
                        cancelCall()
                        callViewModel.terminateCall(callId)
                        sendCallEndedIntent()
                        unregisterReceiver()
                    } else {
                        requireActivity().runOnUiThread {
                            callDoctor()
                        }
                    }
                    // Set on both branches, so a retried call starts from TERMINATED instead of
                    // $UNKNOWN and is again treated as not started.
                    lastStatus = CallStatus.TERMINATED
                }

            }
            CallStatus.RINGING -> {
                Log.e(TAG, "4" + callStatus.rawValue())
                lastStatus = CallStatus.RINGING
            }
            // A doctor has answered, so the exclusion list is cleared, video launches at most once
            // because of isInCall, and the broadcast path is no longer needed.
            CallStatus.STARTED -> {
                lastStatus = CallStatus.STARTED
                notRespondingIds.clear()
                goToTwilioCall(roomName, callId, accessToken)
                unregisterReceiver()
                Log.e(TAG, "3" + callStatus.rawValue())
            }
            CallStatus.WAITING -> Log.e(TAG, "1" + callStatus.rawValue())
            else -> {}
        }
    }

    private fun sendCallEndedIntent() {
    }

    /**
     * Assumes subscriptionCall is initialized. The isCanceled check prevents a second cancel, for
     * example in onDestroyView after a TERMINATED teardown.
     */
    private fun cancelCall() {
        if(!subscriptionCall.isCanceled) {
            subscriptionCall.cancel()
        }
    }

    /**
     * Uses the application context so it still works after the fragment detaches.
     * LocalBroadcastManager ignores a receiver that is not registered, which lets several paths
     * call this freely.
     */
    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(TeleDocApp.get()).unregisterReceiver(callStartedReceiver)
    }

    /**
     * On the call-started broadcast, and only while the subscription is not listening, takes the
     * "id" extra (0 if missing) as callId and looks up that call.
     */
    private val callStartedReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isListening) {
                    callId = intent.getIntExtra("id", 0)
                    getCallInformation(callId)
                }
            }
        }

    /**
     * Acts only on a positive count; zero or a negative count leaves the banner and text as they
     * were. For example, 3 shows "3 " followed by the waiting_calls string.
     */
    private fun updateWaitingInformation(waitingLine: Int) {
        if (waitingLine > 0) {
            binding.busyCallLayout.visibility = View.VISIBLE
            binding.callWaitInformation.text =
                "$waitingLine ${getString(R.string.waiting_calls)}"
        }
    }


    /**
     * Registered at field initialization, which is before onCreate. A RESULT_OK from VideoActivity
     * on a non-event call opens an empty review dialog for the current callId.
     */
    private val someActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && eventId == 0) showCallReviewDialog("")
        }

    /**
     * Sets isInCall only after launching, and only startCall clears it, so any later STARTED
     * report from the broadcast or the subscription is ignored.
     */
    private fun goToTwilioCall(roomName: String, callID: Int, accessToken: String) {
        if (isInCall) return
        val intent = Intent(TeleDocApp.get(), VideoActivity::class.java)
        intent.putExtra("room_name", roomName)
        intent.putExtra("access_token", accessToken)
        intent.putExtra("call_id", callID)
        someActivityResultLauncher.launch(intent)
        isInCall = true
    }

    /**
     * When we receive call broadcast try to update
     * local call information, if status is STARTED
     * we will go to twilio call the same way as we do it now in subscription
     */

    private fun getCallInformation(callId: Int) {
        // Acts only when the fetched status is STARTED, replacing the stored room and token before
        // launching. Other statuses and failed responses are ignored.
        callViewModel.getCallInformation(callId).observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                if (response.data!!.call().status() == CallStatus.STARTED) {
                    roomName = response.data!!.call().room()
                    accessToken = response.data!!.call().twilioToken()
                    goToTwilioCall(roomName, callId, accessToken)
                }
            }
        }
    }

    /**
     * previousReview pre-fills the dialog, which is how onReview reopens it with the text already
     * entered.
     */
    private fun showCallReviewDialog(previousReview: String) {
        val reviewDialog = ClientCallReviewDialog(this, previousReview)
        reviewDialog.show(requireActivity().supportFragmentManager, "ClientCallReviewDialog")
    }

    /**
     * If shouldReShow is set, the dialog reopens with the current text and nothing is sent.
     * Otherwise the stars are truncated to an Int (for example, 4.5 becomes 4) and posted for the
     * current callId.
     */
    override fun onReview(review: String, stars: Float, shouldReShow: Boolean) {
        if (shouldReShow) {
            showCallReviewDialog(review)
            return
        }
        callViewModel.addCallReview(callId, stars.toInt(), review)
            .observe(viewLifecycleOwner) { response ->
                if (response.isSuccessful) {
                    Snackbar.make(binding.root, R.string.thank_you_feedback, Snackbar.LENGTH_LONG)
                        .show()
                } else {
                    Snackbar.make(binding.root, R.string.error_occurred, Snackbar.LENGTH_LONG)
                        .show()
                }
            }
    }

    /**
     * EVENT_ID and NOTIFICATION_CALLEE_ID are argument keys read in onViewCreated.
     */
    companion object {
        const val EVENT_ID = "event_id"
        const val NOTIFICATION_CALLEE_ID = "notification-callee-id"
        const val TAG = "ClientCallFragment"
    }
}
