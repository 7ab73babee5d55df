/*
 * Holds a doctor's sign-up data across several screens and sends it as a single
 * create-doctor-request mutation. Fragments fill the fields through setters and through inherited
 * setters for country, city, health center and language, and then call signUp. signUp and
 * getMyData post their results into the same LiveData. getMyData also stores the fetched account
 * in LocalStorage.
 */
package app.norrivo.teleshendet.doctor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.model.Account;
import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.exception.ApolloException;
import com.example.CreateDoctorRequestMutation;
import com.example.MeQuery;
import com.example.type.Gender;

import org.jetbrains.annotations.NotNull;

public class DoctorSignUpViewModel extends TeleDocViewModel {

    private final TeleDocApp teleDocApp;
    /**
     * signUp returns this single instance, and getMyData posts into it as well, so an observer of
     * signUp also receives getMyData's results. A new observer first receives whatever value was
     * posted last.
     */
    private final MutableLiveData<ApiResponse<String>> data;

    /**
     * Each field stays null until its setter is called, and signUp sends whatever is stored at the
     * moment it runs.
     */
    private String name, surname, phone, birthday, email, password, licenceNumber, bio, cvKey;
    private Gender gender;

    public DoctorSignUpViewModel(@NonNull Application application) {
        super(application);
        this.teleDocApp = (TeleDocApp) application;
        this.data = new MutableLiveData<>();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public LiveData<ApiResponse<String>> signUp() {

        // The mutation combines the stored fields with the location ids and language code read
        // from the inherited getters.
        apolloClient.mutate(new CreateDoctorRequestMutation(name, surname, email, password,
                phone, birthday, gender, licenceNumber, getCountryId(), getCityId(), getHealthCenterId(), getLanguageCode(), bio, cvKey)).enqueue(new ApolloCall.Callback<CreateDoctorRequestMutation.Data>() {
            @Override
            public void onResponse(@NotNull com.apollographql.apollo.api.Response<CreateDoctorRequestMutation.Data> response) {
                if (!response.hasErrors()) {
                    // The created request id is passed on as the success value
                    int id = response.getData().createDoctorRequest().id();
                    // On success the new request's numeric id is sent as text; for example, id 42
                    // is posted as "42".
                    data.postValue(new ApiResponse<>(String.valueOf(id)));
                } else {
                    // Only the first error is passed on, and its code is the response object's
                    // hash code.
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });

        // The same LiveData is returned on every call, and it is filled later by the callbacks.
        return data;
    }

    /**
     * Fetches the signed-in account, saves it to LocalStorage, then posts an empty-string success.
     * A response without data posts its first error message, if it has one.
     */
    public void getMyData() {
        apolloClient.query(new MeQuery()).enqueue(new ApolloCall.Callback<MeQuery.Data>() {
            @Override
            public void onResponse(@NotNull com.apollographql.apollo.api.Response<MeQuery.Data> response) {

                // A response with data takes this branch even if it also has errors. A response
                // with neither data nor errors posts nothing.
                if (response.getData() != null) {
                    MeQuery.Me currentAccount = response.getData().me();

                    createAccount(currentAccount);

                    data.postValue(new ApiResponse<>(""));
                } else if (response.hasErrors()) {
                    data.postValue(new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())));
                }

            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                data.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });
    }

    /**
     * Copies the id, email, role, phone and profile from the query result into an Account and
     * stores it.
     */
    private void createAccount(MeQuery.Me currentAccount) {
        Account account = new Account();
        account.setId(currentAccount.id());
        account.setEmail(currentAccount.email());
        account.setAppAccountRole(currentAccount.role());
        account.setPhone(currentAccount.phoneNumber());
        account.setProfile(currentAccount.profile());

        LocalStorage.getInstance().saveAccount(account);
    }

    private void updateToken(String token) {
        // The token is saved before the app syncs its HTTP client headers.
        LocalStorage.getInstance().setJWT(token);
        teleDocApp.syncOkHttpClientHeaders();
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setCvKey(String cvKey) {
        this.cvKey = cvKey;
    }

    public void setLanguage(String code) {
        // This forwards to the inherited setter; signUp later reads the value through
        // getLanguageCode.
        setLanguageCode(code);
    }

}
