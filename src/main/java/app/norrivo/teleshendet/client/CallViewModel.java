/*
 * Starts, answers, ends and reviews calls and reads call details over GraphQL, using the Apollo
 * client inherited from TeleDocViewModel. Most methods share one shape: build a mutation or query,
 * enqueue it, and return a LiveData made for that call. That LiveData later receives an
 * ApiResponse holding either the data or an ApiResponseError. No LiveData is kept in fields here,
 * so concurrent calls never overwrite each other's results. Two methods break the pattern:
 * terminateCall sends its mutation and returns nothing, and subscribeCallUpdate hands back a
 * subscription call for the caller to drive.
 */
package app.norrivo.teleshendet.client;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloSubscriptionCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.AnswerMutation;
import com.example.CallQuery;
import com.example.CallReviewMutation;
import com.example.CallUpdateSubscription;
import com.example.GetCallInformationQuery;
import com.example.LeaveCallMutation;
import com.example.RequestCallExceptIdsMutation;
import com.example.RequestCallMutation;
import com.example.RequestCallToIdMutation;
import com.example.RequestEventCallMutation;
import com.example.SendRetryCallNotificationMutation;

import java.util.List;

public class CallViewModel extends TeleDocViewModel {

    public CallViewModel(Application application) {
        super(application);
    }

    /**
     * Exposes the inherited client so callers can issue operations that this class does not wrap.
     */
    public ApolloClient getApolloClient() {
        return apolloClient;
    }

    /**
     * Fire-and-forget: the mutation is enqueued with no callback object and the method returns
     * nothing, so the caller never learns whether leaving the call worked. The cast gives the null
     * argument the callback type that enqueue takes.
     */
    public void terminateCall(int callId) {
        apolloClient.mutate(new LeaveCallMutation(callId)).enqueue((ApolloCall.Callback<LeaveCallMutation.Data>) null);
    }

    /**
     * Like each request method below, this creates its own holder, returns it before the server
     * answers, and later posts the reply into it.
     */
    public MutableLiveData<ApiResponse<RequestEventCallMutation.Data>> requestEventCall(int eventId) {
        MutableLiveData<ApiResponse<RequestEventCallMutation.Data>> data = new MutableLiveData<>();
        apolloClient.mutate(new RequestEventCallMutation(eventId)).enqueue(new ApolloCall.Callback<RequestEventCallMutation.Data>() {
            @Override
            public void onResponse(Response<RequestEventCallMutation.Data> response) {

                // A GraphQL error list means the server answered but rejected the request. Only
                // the first message is forwarded, with the Response object's hashCode as the code.
                if (response.hasErrors()) {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    data.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // On a network or parsing failure, the exception's hashCode and message become the
                // posted error. Observers therefore see failures and server errors through the
                // same ApiResponseError shape.
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return data;
    }

    /**
     * doctorId and ids are passed unchanged into the mutation; nothing here checks them for null
     * or emptiness first.
     */
    public MutableLiveData<ApiResponse<RequestCallMutation.Data>> requestCall(Integer doctorId, List<Integer> ids) {
        MutableLiveData<ApiResponse<RequestCallMutation.Data>> data = new MutableLiveData<>();
        apolloClient.mutate(new RequestCallMutation(doctorId, ids)).enqueue(new ApolloCall.Callback<RequestCallMutation.Data>() {
            @Override
            public void onResponse(Response<RequestCallMutation.Data> response) {

                if (response.hasErrors()) {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    data.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return data;
    }

    /**
     * Same flow as requestCall, but the mutation carries only the single doctor id.
     */
    public MutableLiveData<ApiResponse<RequestCallToIdMutation.Data>> requestCallToId(Integer doctorId) {
        MutableLiveData<ApiResponse<RequestCallToIdMutation.Data>> data = new MutableLiveData<>();
        apolloClient.mutate(new RequestCallToIdMutation(doctorId)).enqueue(new ApolloCall.Callback<RequestCallToIdMutation.Data>() {
            @Override
            public void onResponse(Response<RequestCallToIdMutation.Data> response) {

                if (response.hasErrors()) {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    data.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return data;
    }

    /**
     * Same flow as requestCall, but the mutation carries only the id list and no doctor id.
     */
    public MutableLiveData<ApiResponse<RequestCallExceptIdsMutation.Data>> requestCallExceptIds(List<Integer> ids) {
        MutableLiveData<ApiResponse<RequestCallExceptIdsMutation.Data>> data = new MutableLiveData<>();
        apolloClient.mutate(new RequestCallExceptIdsMutation(ids)).enqueue(new ApolloCall.Callback<RequestCallExceptIdsMutation.Data>() {
            @Override
            public void onResponse(Response<RequestCallExceptIdsMutation.Data> response) {

                if (response.hasErrors()) {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    data.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return data;
    }

    /**
     * Returns the subscription call without starting it. The caller must execute it with a
     * callback to receive updates for callId, and must cancel it when done, since this class keeps
     * no reference to it.
     */
    public ApolloSubscriptionCall<CallUpdateSubscription.Data> subscribeCallUpdate(int callId) {
        return apolloClient.subscribe(new CallUpdateSubscription(callId));
    }

    /**
     * Reads call information for callId as a query rather than a mutation, and posts results in
     * the same ApiResponse shape as the methods above.
     */
    public MutableLiveData<ApiResponse<GetCallInformationQuery.Data>> getCallInformation(int callId) {
        MutableLiveData<ApiResponse<GetCallInformationQuery.Data>> data = new MutableLiveData<>();
        apolloClient.query(new GetCallInformationQuery(callId)).enqueue(new ApolloCall.Callback<GetCallInformationQuery.Data>() {
            @Override
            public void onResponse(Response<GetCallInformationQuery.Data> response) {

                if (response.hasErrors()) {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    data.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return data;
    }

    public MutableLiveData<ApiResponse<AnswerMutation.Data>> answerCall(int id) {
        MutableLiveData<ApiResponse<AnswerMutation.Data>> data = new MutableLiveData<>();
        apolloClient.mutate(new AnswerMutation(id)).enqueue(new ApolloCall.Callback<AnswerMutation.Data>() {
            @Override
            public void onResponse(Response<AnswerMutation.Data> response) {
                // Every reply to answerCall, error or not, is written to the log at error level
                // under the tag REs before it is handled.
                Log.e("REs", response.toString());
                if (response.hasErrors()) {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    // answerCall is the only method here that sets the successful flag on its
                    // result. The value posted is whatever setSuccessful returns, chained on the
                    // new ApiResponse.
                    data.postValue(new ApiResponse<>(response.getData()).setSuccessful(true));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return data;
    }

    /**
     * rating and review are sent exactly as given; no range check on rating and no null check on
     * review happen here.
     */
    public MutableLiveData<ApiResponse<CallReviewMutation.Data>> addCallReview(int callId, int rating, String review) {
        MutableLiveData<ApiResponse<CallReviewMutation.Data>> data = new MutableLiveData<>();
        apolloClient.mutate(new CallReviewMutation(callId, rating, review)).enqueue(new ApolloCall.Callback<CallReviewMutation.Data>() {
            @Override
            public void onResponse(Response<CallReviewMutation.Data> response) {

                if (response.hasErrors()) {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    data.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return data;
    }

    /**
     * Declared to return LiveData rather than MutableLiveData, so callers get a read-only view and
     * cannot post into the holder themselves.
     */
    public LiveData<ApiResponse<CallQuery.Data>> getCallDetails(int callId) {
        MutableLiveData<ApiResponse<CallQuery.Data>> data = new MutableLiveData<>();
        apolloClient.query(new CallQuery(callId)).enqueue(new ApolloCall.Callback<CallQuery.Data>() {
            @Override
            public void onResponse(Response<CallQuery.Data> response) {

                if (response.hasErrors()) {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    data.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return data;
    }

    /**
     * Also returns read-only LiveData, while the callback still posts into the MutableLiveData
     * behind it.
     */
    public LiveData<ApiResponse<SendRetryCallNotificationMutation.Data>> sendRetryCallNotification(int callId) {
        MutableLiveData<ApiResponse<SendRetryCallNotificationMutation.Data>> data = new MutableLiveData<>();
        apolloClient.mutate(new SendRetryCallNotificationMutation(callId)).enqueue(new ApolloCall.Callback<SendRetryCallNotificationMutation.Data>() {
            @Override
            public void onResponse(Response<SendRetryCallNotificationMutation.Data> response) {

                if (response.hasErrors()) {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                } else {
                    data.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return data;
    }
}
