/*
 * Registers a client account without a password, then loads and stores the signed-in user's
 * profile, reporting both steps through one shared LiveData. signUp sends the signup mutation with
 * the app's language code and returns that LiveData. getMyData returns nothing and posts into the
 * same holder, so a caller should observe the holder from signUp before calling it. createAccount
 * copies the profile into an Account saved in LocalStorage.
 */
package app.norrivo.teleshendet.client;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.model.Account;
import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.ClientSignupWithoutPasswordMutation;
import com.example.MeQuery;
import com.example.type.Gender;

public class ClientSignUpViewModel extends TeleDocViewModel {

    /**
     * A value posted here can come from either signup or profile loading, and both post the same
     * kind of success payload, so observers cannot tell from the value which step produced it.
     */
    private final MutableLiveData<ApiResponse<String>> data = new MutableLiveData<>();
    private final TeleDocApp teleDocApp;

    public ClientSignUpViewModel(Application application) {
        super(application);
        // The cast requires the Application to be a TeleDocApp; any other Application type throws
        // ClassCastException when the view model is created.
        teleDocApp = (TeleDocApp) application;
    }

    public LiveData<ApiResponse<String>> signUp(String firstName, String lastName, String idNumber, String phoneNumber, String email, Gender gender) {

        apolloClient.mutate(new ClientSignupWithoutPasswordMutation(firstName, lastName, idNumber, phoneNumber, email, gender, getLanguageCode())).enqueue(new ApolloCall.Callback<ClientSignupWithoutPasswordMutation.Data>() {
            @Override
            public void onResponse(Response<ClientSignupWithoutPasswordMutation.Data> response) {

                // On success the mutation's returned data is dropped, and only an ApiResponse with
                // a string payload is posted.
                if (!response.hasErrors()) {
                    data.postValue(new ApiResponse<>(""));
                } else {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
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

    public void getMyData() {
        apolloClient.query(new MeQuery()).enqueue(new ApolloCall.Callback<MeQuery.Data>() {
            @Override
            public void onResponse(Response<MeQuery.Data> response) {
                // When getData is null nothing is posted, whether or not the response lists
                // errors, so observers keep their previous value.
                if (response.getData() != null) {
                    MeQuery.Me me = response.getData().me();
                    // The account is saved to LocalStorage before the success value is posted.
                    createAccount(me);
                    data.postValue(new ApiResponse<>(""));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
    }

    private void createAccount(MeQuery.Me me) {
        Account account = new Account();
        account.setId(me.id());
        account.setEmail(me.email());
        account.setAppAccountRole(me.role());
        account.setPhone(me.phoneNumber());
        account.setProfile(me.profile());
        LocalStorage.getInstance().saveAccount(account);
    }

    /**
     * The JWT is saved to LocalStorage first, and only then does teleDocApp refresh its OkHttp
     * client headers.
     */
    private void updateToken(String jwt) {
        LocalStorage.getInstance().setJWT(jwt);
        teleDocApp.syncOkHttpClientHeaders();
    }
}
