/*
 * Runs the login screen's work against a GraphQL backend through asynchronous Apollo calls that
 * report back by posting to LiveData fields. A successful login stores the credentials and saves
 * the returned JWT. It then swaps in the Apollo client from the application and registers the
 * Firebase messaging token. Finally it fetches the current user, saves it as the local account and
 * signals success on the same LiveData that login returned. Email checks, insurance policy lookups
 * and GraphQL error messages each have their own LiveData. GraphQL errors go to the toast stream
 * rather than to the result.
 */
package app.norrivo.teleshendet.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.model.Account;
import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.tool.SingleLiveEvent;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.EmailExistsMutation;
import com.example.InsurancePoliciesQuery;
import com.example.LoginMutation;
import com.example.MeQuery;
import com.example.RegisterFCMTokenMutation;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public class LoginViewModel extends TeleDocViewModel {

    private final MutableLiveData<ApiResponse<String>> data;
    private final SingleLiveEvent<Boolean> accountExists;
    private final MutableLiveData<ApiResponse<String>> tokenLiveData;
    private final MutableLiveData<String> toastMessage;
    private final MutableLiveData<List<InsurancePoliciesQuery.InsurancePolicy>> insurancesLiveData;
    /**
     * The field is initialised in its declaration, which Java runs after super(application), so
     * getApplication already returns the application here. The constructor depends on this for its
     * first Apollo client.
     */
    private final TeleDocApp teleDocApp = (TeleDocApp) getApplication();

    public LoginViewModel(Application application) {
        super(application);
        this.apolloClient = teleDocApp.getApolloClient();
        this.data = new MutableLiveData<>();
        this.accountExists = new SingleLiveEvent<>();
        this.tokenLiveData = new MutableLiveData<>();
        this.toastMessage = new MutableLiveData<>();
        this.insurancesLiveData = new MutableLiveData<>();
    }

    public SingleLiveEvent<Boolean> subscribeEmailExists() {
        return accountExists;
    }

    /**
     * Returns the shared data LiveData at once, and the result arrives later. It is either the
     * empty-string value posted by getMyData or an ApiResponse error from a transport failure.
     * GraphQL errors go only to toastMessage, so data receives nothing in that case.
     */
    public LiveData<ApiResponse<String>> login(String email, String password) {
        apolloClient.mutate(new LoginMutation(email, password)).enqueue(new ApolloCall.Callback<LoginMutation.Data>() {
            @Override
            public void onResponse(Response<LoginMutation.Data> response) {
                if (!response.hasErrors()) {
                    teleDocApp.setCredentials(email, password);
                    proceedSuccessfulLogin(response.getData().login().token());
                } else {
                    toastMessage.postValue(response.getErrors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // The error code passed here is the exception's hashCode, paired with its message.
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
                e.printStackTrace();
            }
        });
        return data;
    }

    /**
     * Posts the server's accountExists flag into the same object that subscribeEmailExists
     * returns. Errors and failures produce only a toast message.
     */
    public SingleLiveEvent<Boolean> emailExists(String email) {
        apolloClient.mutate(new EmailExistsMutation(email)).enqueue(new ApolloCall.Callback<EmailExistsMutation.Data>() {
            @Override
            public void onResponse(Response<EmailExistsMutation.Data> response) {
                if (!response.hasErrors()) {
                    accountExists.postValue(response.getData().accountExists());
                } else {
                    toastMessage.postValue(response.getErrors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                toastMessage.postValue(e.getMessage());
                e.printStackTrace();
            }
        });
        return accountExists;
    }

    /**
     * The order matters: updateToken stores the JWT and swaps in the client returned by
     * syncOkHttpClientHeaders before getMyData sends MeQuery, so that query goes out on the new
     * client.
     */
    public void proceedSuccessfulLogin(String token) {
        updateToken(token);
        getMyData();
    }

    public void getMyData() {
        apolloClient.query(new MeQuery()).enqueue(new ApolloCall.Callback<MeQuery.Data>() {
            @Override
            public void onResponse(Response<MeQuery.Data> response) {
                if (!response.hasErrors()) {
                    MeQuery.Me me = response.getData().me();
                    createAccount(me);
                    // An empty-string ApiResponse is the success signal seen through the LiveData
                    // that login returned.
                    data.postValue(new ApiResponse<>(""));
                } else {
                    toastMessage.postValue(response.getErrors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                // A failed MeQuery posts the same empty-string value as success, without saving an
                // account.
                data.postValue(new ApiResponse<>(""));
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

    public LiveData<List<InsurancePoliciesQuery.InsurancePolicy>> getInsuranceTypes() {
        apolloClient.query(new InsurancePoliciesQuery()).enqueue(new ApolloCall.Callback<InsurancePoliciesQuery.Data>() {
            @Override
            public void onResponse(Response<InsurancePoliciesQuery.Data> response) {
                List<InsurancePoliciesQuery.InsurancePolicy> policies;
                if (!response.hasErrors()) {
                    policies = response.getData().insurancePolicies();
                } else {
                    policies = new ArrayList<>();
                }
                // A response with errors yields an empty list rather than no update, and onFailure
                // does the same, so every completed call posts a value.
                insurancesLiveData.postValue(policies);
            }

            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                insurancesLiveData.postValue(new ArrayList<>());
            }
        });
        return insurancesLiveData;
    }


    // Emails must match the address pattern; other fields need more than three characters.
    public boolean isEntryValid(FieldType fieldType, EditText editText) {
        String s = editText.getText().toString();
        if (s.isEmpty()) {
            return false;
        } else {
            if (fieldType == FieldType.EMAIL) {
                return s.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$");
            } else {
                return s.length() > 3;
            }
        }
    }


    /**
     * Fetches the Firebase messaging token and sends it with RegisterFCMTokenMutation. If the task
     * is unsuccessful or the token is null, nothing is sent, and no callback is attached to the
     * mutation.
     */
    public void registerFCMToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    String fcmToken = task.getResult();
                    if (fcmToken != null) {
                        apolloClient.mutate(new RegisterFCMTokenMutation(fcmToken)).enqueue(null);
                    }
                });
    }

    public enum FieldType {EMAIL, PASSWORD}

    /**
     * Replacing apolloClient here means every later call on this view model uses the client
     * returned by syncOkHttpClientHeaders. That includes the FCM registration made just after.
     */
    private void updateToken(String token) {
        LocalStorage.getInstance().setJWT(token);
        apolloClient = teleDocApp.syncOkHttpClientHeaders();
        registerFCMToken();
    }

    public LiveData<String> subscribeToastMessage() {
        return toastMessage;
    }

    /**
     * These read public fields of the application object directly. login calls
     * teleDocApp.setCredentials only after a response without errors.
     */
    public String getSavedEmail() {
        return teleDocApp.username;
    }

    public String getSavedPassword() {
        return teleDocApp.password;
    }

    public boolean shouldAutoLogin(){
        return teleDocApp.shouldAutoLogin;
    }
}
