/*
 * Loads the FAQ list with one Apollo query and exposes it through a single LiveData held by the
 * view model. Each getFaqs call enqueues a new request but returns that same holder, so every
 * observer sees whichever response posts last. A value posted earlier is replayed to new
 * observers.
 */
package app.norrivo.teleshendet.fragment;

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
import com.example.FaqQuery;

public class FaqViewModel extends TeleDocViewModel {
    private final MutableLiveData<ApiResponse<FaqQuery.Data>> faqLiveData = new MutableLiveData<>();

    public FaqViewModel(Application application) {
        super(application);
    }

    public LiveData<ApiResponse<FaqQuery.Data>> getFaqs() {
        apolloClient.query(new FaqQuery()).enqueue(new ApolloCall.Callback<FaqQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<FaqQuery.Data> response) {
                // As in the other view models, only the first GraphQL error is surfaced, and its
                // code is the Response's hashCode.
                if (response.hasErrors()) {
                    faqLiveData.postValue(new ApiResponse<>(new ApiResponseError(
                            response.hashCode(), response.getErrors().get(0).getMessage()
                    )));
                } else {
                    faqLiveData.postValue(new ApiResponse<>(response.getData()));
                }
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                // This branch handles network or parse failures, and the message may be null.
                e.printStackTrace();
                faqLiveData.postValue(new ApiResponse<>(new ApiResponseError(
                        e.hashCode(), e.getMessage()
                )));
            }
        });
        return faqLiveData;
    }
}
