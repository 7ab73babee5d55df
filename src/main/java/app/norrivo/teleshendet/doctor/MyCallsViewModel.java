/*
 * Fetches a doctor's call lists and ends calls through the Apollo GraphQL client inherited from
 * TeleDocViewModel. Each public method builds a new MutableLiveData, enqueues its query or
 * mutation, and returns the holder at once while it is still empty. The network callback later
 * posts exactly one ApiResponse that wraps either the data or an ApiResponseError. No state is
 * shared between calls, so every call issues a fresh request, and observers of an earlier holder
 * never see later results.
 */
package app.norrivo.teleshendet.doctor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.LeaveCallMutation;
import com.example.MyCallsQuery;
import com.example.PaginatedCallQuery;

import org.jetbrains.annotations.NotNull;

public class MyCallsViewModel extends TeleDocViewModel {
    public MyCallsViewModel(Application application) {
        super(application);
    }

    /**
     * page and perPage go straight into the query variables, and no range checking is done here.
     */
    public LiveData<ApiResponse<PaginatedCallQuery.Data>> getPaginatedCalls(int page, int perPage) {
        MutableLiveData<ApiResponse<PaginatedCallQuery.Data>> paginatedCalls = new MutableLiveData<>();
        apolloClient.query(new PaginatedCallQuery(page, perPage)).enqueue(new ApolloCall.Callback<PaginatedCallQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<PaginatedCallQuery.Data> response) {
                // When the response carries GraphQL errors, only the first error's message is
                // reported. Its code is the Response object's hashCode, an identity value rather
                // than a server status, so it cannot be matched against fixed codes.
                if (response.hasErrors())
                    paginatedCalls.postValue(new ApiResponse<>(
                            new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())
                    ));
                else
                    paginatedCalls.postValue(new ApiResponse<>(
                            response.getData()
                    ));
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                // onFailure covers transport and parsing failures where no Response exists. The
                // exception's hashCode becomes the code, and its message may be null.
                e.printStackTrace();
                // postValue is used instead of setValue because the callback may run off the main
                // thread; observers still receive the value on the main thread.
                paginatedCalls.postValue(new ApiResponse<>(
                        new ApiResponseError(e.hashCode(), e.getMessage())
                ));
            }
        });
        return paginatedCalls;
    }

    /**
     * Follows the same flow as getPaginatedCalls but runs MyCallsQuery, and each call returns its
     * own holder.
     */
    public LiveData<ApiResponse<MyCallsQuery.Data>> getMyCalls(int page, int perPage) {
        MutableLiveData<ApiResponse<MyCallsQuery.Data>> myCalls = new MutableLiveData<>();
        apolloClient.query(new MyCallsQuery(page, perPage)).enqueue(new ApolloCall.Callback<MyCallsQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<MyCallsQuery.Data> response) {
                if (response.hasErrors())
                    myCalls.postValue(new ApiResponse<>(
                            new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())
                    ));
                else
                    myCalls.postValue(new ApiResponse<>(response.getData()));
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                myCalls.postValue(new ApiResponse<>(
                        new ApiResponseError(e.hashCode(), e.getMessage())
                ));
            }
        });
        return myCalls;
    }

    /**
     * Sends LeaveCallMutation for callId and posts the outcome. The holder is returned as
     * MutableLiveData, so callers can also post to it themselves.
     */
    public MutableLiveData<ApiResponse<LeaveCallMutation.Data>> terminateCall(int callId) {
        MutableLiveData<ApiResponse<LeaveCallMutation.Data>> terminationData = new MutableLiveData<>();
        apolloClient.mutate(new LeaveCallMutation(callId)).enqueue(new ApolloCall.Callback<LeaveCallMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<LeaveCallMutation.Data> response) {
                if (response.hasErrors())
                    terminationData.postValue(new ApiResponse<>(new ApiResponseError(
                            response.hashCode(), response.getErrors().get(0).getMessage()
                    )));
                else
                    terminationData.postValue(new ApiResponse<>(response.getData()));
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                terminationData.postValue(new ApiResponse<LeaveCallMutation.Data>(
                        new ApiResponseError(e.hashCode(), e.getMessage())
                ));
            }
        });
        return terminationData;
    }

}
