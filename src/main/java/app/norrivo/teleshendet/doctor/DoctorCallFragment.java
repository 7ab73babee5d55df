/*
 * Runs the doctor's side of an incoming call: the call id arrives through fragment arguments and
 * is saved as the last call id in local storage. Once the activity exists, a fragment-scoped view
 * model loads the call's information. If the call is still ringing, the fragment sends an answer
 * mutation through the view model's Apollo client and, on success, opens the video screen with the
 * returned room, token and call id. Whatever the status, the fragment then replaces itself with
 * the calls list, so the mutation's callbacks usually arrive after it is gone.
 */
package app.norrivo.teleshendet.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.client.CallViewModel;
import app.norrivo.teleshendet.fragment.BaseFragment;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.twilio.VideoActivity;
import app.norrivo.teleshendet.ui.MyCallsFragment;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.AnswerMutation;
import com.example.CallQuery;
import com.example.type.CallStatus;

import org.jetbrains.annotations.NotNull;

public class DoctorCallFragment extends BaseFragment {

    public static final String TAG = "DoctorCallFragment";

    private int callId;
    private CallViewModel callViewModel;

    /**
     * The call id is stored under the key "id", which onCreate reads back; a null Integer throws
     * on unboxing when it is put in the bundle.
     */
    public static DoctorCallFragment newInstance(Integer callId) {
        DoctorCallFragment doctorCallFragment = new DoctorCallFragment();
        Bundle args = new Bundle();
        args.putInt("id", callId);
        doctorCallFragment.setArguments(args);
        return doctorCallFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by newInstance; without the "id" key, callId stays at its default
        // of 0 and nothing is saved to local storage.
        if (getArguments().containsKey("id")) {
            callId = getArguments().getInt("id");
            LocalStorage.getInstance().setLastCallId(callId);
        }
    }

    private void answer(final int callId) {
        // The activity is captured before the request is queued so the callbacks use this
        // reference instead of looking it up after the fragment has been replaced by the calls
        // list.
        final android.app.Activity activity = requireActivity();
        // Needs callViewModel, which is only assigned in onActivityCreated; answer is only called
        // from the observer set up there, so the order holds.
        ApolloCall<AnswerMutation.Data> patientNextSendMessageApolloCall = callViewModel.getApolloClient().mutate(new AnswerMutation(callId));
        patientNextSendMessageApolloCall.enqueue(new ApolloCall.Callback<AnswerMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<AnswerMutation.Data> response) {
                // When the response has no data, no video screen is started and the user is told
                // that the answer failed.
                if (response != null && response.getData() != null ) {
                    // The room name and token from answerCall go to VideoActivity under the extra
                    // keys "room_name" and "access_token", with the call id under "call_id".
                    String roomName = response.getData().answerCall().room();
                    String token = response.getData().answerCall().twilioToken();
                    Intent intent = new Intent(activity, VideoActivity.class);
                    intent.putExtra("room_name", roomName);
                    intent.putExtra("access_token", token);
                    intent.putExtra("call_id", callId);
                    activity.startActivity(intent);
                } else {
                    // Apollo callbacks are not delivered on the main thread, so the toast is
                    // posted to the UI thread.
                    activity.runOnUiThread(() -> Toast.makeText(activity, R.string.error_occurred, Toast.LENGTH_SHORT).show());
                }
            }
            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.error_occurred, Toast.LENGTH_SHORT).show());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doctor_call_fragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity.
        callViewModel = new ViewModelProvider(this).get(CallViewModel.class);
        callViewModel.getCallInformation(callId).observe(getViewLifecycleOwner(), new Observer<app.norrivo.teleshendet.model.ApiResponse<com.example.GetCallInformationQuery.Data>>() {
            @Override
            public void onChanged(app.norrivo.teleshendet.model.ApiResponse<com.example.GetCallInformationQuery.Data> dataResponse) {
                // A missing data payload and every status other than RINGING both fall to the
                // missed-call toast.
                if (dataResponse.getData() != null && dataResponse.getData().call().status() == CallStatus.RINGING) {
                    // if call is RINGING then doctor can answer it
                    answer(callId);
                } else {
                    Toast.makeText(getContext(), R.string.missed_call, Toast.LENGTH_SHORT).show();
                }
                // Runs once the status is known, not before, so this observer still gets it.
                transactFragment(new MyCallsFragment(), "BaseFragment");
            }
        });
    }
}
