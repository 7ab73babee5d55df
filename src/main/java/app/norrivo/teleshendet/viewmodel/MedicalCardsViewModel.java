/*
 * Fetches medical card lists and sends a temporary block mutation, with one method per GraphQL
 * request. Each method makes a new LiveData, stores it in its field and returns it. The Apollo
 * callback posts an ApiResponse holding either the data or an error. An error takes its message
 * from the first GraphQL error, or from the exception when the request fails.
 */
package app.norrivo.teleshendet.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.GetMedicalCardsQuery;
import com.example.GetMyMedicalCardsQuery;
import com.example.TemporaryBlockMutation;

public class MedicalCardsViewModel extends TeleDocViewModel {
    /**
     * Each of these three fields is replaced by a new object every time its method runs, so it
     * always refers to the latest call's result.
     */
    private MutableLiveData<ApiResponse<GetMedicalCardsQuery.Data>> patientMedicalCards;
    private MutableLiveData<ApiResponse<TemporaryBlockMutation.Data>> temporaryBlock;
    private MutableLiveData<ApiResponse<GetMyMedicalCardsQuery.Data>> myMedicalCards;

    public MedicalCardsViewModel(@NonNull final Application application) {
        super(application);
    }

    public MutableLiveData<ApiResponse<GetMyMedicalCardsQuery.Data>> getMyMedicalCards() {
        // The chained assignment makes the field and the local the same object. The callback posts
        // through the local, so a later call that replaces the field cannot redirect this result.
        final MutableLiveData<ApiResponse<GetMyMedicalCardsQuery.Data>> liveData = myMedicalCards = new MutableLiveData<>();
        apolloClient.query(new GetMyMedicalCardsQuery()).enqueue(new ApolloCall.Callback<GetMyMedicalCardsQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<GetMyMedicalCardsQuery.Data> response) {
                ApiResponse<GetMyMedicalCardsQuery.Data> result;
                if (response.hasErrors()) {
                    // Only the first error message survives, and the response's hashCode is used
                    // as the error code; any further errors are dropped.
                    result = new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage()));
                } else {
                    result = new ApiResponse<>(response.getData());
                }
                liveData.postValue(result);
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                // A failed request still produces a value: an error built from the exception's
                // hashCode and message.
                liveData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return myMedicalCards;
    }

    /**
     * Passes id straight into GetMedicalCardsQuery, and its results and errors are handled exactly
     * as in getMyMedicalCards.
     */
    public MutableLiveData<ApiResponse<GetMedicalCardsQuery.Data>> getMedicalCards(int id) {
        final MutableLiveData<ApiResponse<GetMedicalCardsQuery.Data>> liveData = patientMedicalCards = new MutableLiveData<>();
        apolloClient.query(new GetMedicalCardsQuery(id)).enqueue(new ApolloCall.Callback<GetMedicalCardsQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<GetMedicalCardsQuery.Data> response) {
                ApiResponse<GetMedicalCardsQuery.Data> result;
                if (response.hasErrors()) {
                    result = new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage()));
                } else {
                    result = new ApiResponse<>(response.getData());
                }
                liveData.postValue(result);
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                liveData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return patientMedicalCards;
    }


    /**
     * Sends id, period and reason to the server unchanged; nothing here checks their ranges.
     */
    public MutableLiveData<ApiResponse<TemporaryBlockMutation.Data>> temporaryBlock(final int id,
                                                                                    final int period,
                                                                                    final String reason) {
        final MutableLiveData<ApiResponse<TemporaryBlockMutation.Data>> liveData = temporaryBlock = new MutableLiveData<>();
        apolloClient.mutate(new TemporaryBlockMutation(id,
                period,
                reason)).enqueue(new ApolloCall.Callback<TemporaryBlockMutation.Data>() {
            @Override
            public void onResponse(@NonNull Response<TemporaryBlockMutation.Data> response) {
                ApiResponse<TemporaryBlockMutation.Data> result;
                if (response.hasErrors()) {
                    // A GraphQL error becomes an error ApiResponse that carries the first message
                    // only.
                    result = new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage()));
                } else {
                    result = new ApiResponse<>(response.getData());
                }
                liveData.postValue(result);
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                liveData.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
        return temporaryBlock;
    }
}
