/*
 * Loads a doctor's account by id through a GraphQL query and reports the result as LiveData. The
 * caller observes the returned LiveData, which receives exactly one value when the call finishes,
 * from a background thread through postValue. An error, whether from the server or from transport,
 * is wrapped in the same ApiResponse type as a success.
 */
package app.norrivo.teleshendet.doctor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.exception.ApolloException;
import com.example.AccountQuery;

import org.jetbrains.annotations.NotNull;

public class DoctorProfileViewModel extends TeleDocViewModel {

    public DoctorProfileViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call creates a new LiveData and a new query, so separate calls never share results.
     */
    public MutableLiveData<ApiResponse<AccountQuery.Data>> getDoctorBio(int id){

        MutableLiveData<ApiResponse<AccountQuery.Data>> data = new MutableLiveData<>();

        apolloClient.query(new AccountQuery(id)).enqueue(new ApolloCall.Callback<AccountQuery.Data>() {
            @Override
            public void onResponse(@NotNull com.apollographql.apollo.api.Response<AccountQuery.Data> response) {
                // Only the first server error is reported, and its code is taken from the response
                // object's hash code.
                data.postValue(response.hasErrors() ?
                        new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())) :
                        new ApiResponse<>(response.getData()));
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                // A network or parsing failure is reported the same way as a server error, using
                // the exception's message and hash code.
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });

        return data;
    }

}
