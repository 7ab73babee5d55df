/*
 * Runs the app's server calls through the shared Apollo GraphQL client and hands each answer to
 * screens as LiveData. A file upload takes three asynchronous steps. upload picks a storage key,
 * getUploadUrl asks the server for a presigned URL, and uploadFile sends the bytes with Retrofit
 * and then dispatches on the stored upload type. These steps pass their state through the fields
 * uploadType, key, url, contentType, medicalCardId and description, so the object holds one
 * upload's state at a time. The lookup, password and notification methods each create a fresh
 * LiveData on every call and post either the data or an empty list or an ApiResponse error.
 */
package app.norrivo.teleshendet.viewmodel;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.model.ApiResponseError;
import app.norrivo.teleshendet.model.Result;
import app.norrivo.teleshendet.service.FileOperationsService;
import app.norrivo.teleshendet.service.ServiceGenerator;
import app.norrivo.teleshendet.tool.FileUtils;
import app.norrivo.teleshendet.tool.LocalStorage;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.example.ChangePasswordMutation;
import com.example.CitiesQuery;
import com.example.CountriesQuery;
import com.example.GetPresignedPublicS3UrlQuery;
import com.example.GetPresignedUrlQuery;
import com.example.HealthCentersQuery;
import com.example.LanguagesQuery;
import com.example.NotificationsQuery;
import com.example.ReadAllNotificationsMutation;
import com.example.RequestPasswordResetMutation;
import com.example.ResetPasswordMutation;
import com.example.type.LanguageCode;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class TeleDocViewModel extends AndroidViewModel {

    private static final String TAG = "TeleDocViewModel";

    /**
     * Receives the visitId passed to uploadDocument and is read back when a visit-document upload
     * succeeds; a later upload started before that overwrites it.
     */
    private int medicalCardId;
    String description;
    String url;
    String key;
    String contentType;

    /**
     * Taken once from the application in the constructor, so every query and mutation here shares
     * that client and its configuration.
     */
    public ApolloClient apolloClient;
    /**
     * Receives false from postUploadFailure for uploads that are not doctor CVs; screens read it
     * through documentLiveData.
     */
    public MutableLiveData<Boolean> uploadLiveData = new MutableLiveData<>();

    public enum UploadType {PROFILE_PICTURE, VISIT_DOCUMENT, DOCTOR_CV} ;
    /**
     * Set at the start of upload and read by the Retrofit callback and postUploadFailure to decide
     * where the outcome goes.
     */
    UploadType uploadType;

    /**
     * Replaced by each uploadDoctorCV call, which returns it. It receives the server key on
     * success or null on failure.
     */
    private MutableLiveData<String> cvUploadKey;
    /**
     * Created lazily by getResultMutableLiveData; handleErrors falls back to that method when this
     * is still null.
     */
    private MutableLiveData<Result> resultMutableLiveData;

    /**
     * Plain holders for the user's current selection, set and read through the accessors further
     * down; the lookup methods take their ids as arguments instead.
     */
    private int countryId;
    private int cityId;
    private int healthCenterId;

    private MutableLiveData<List<CountriesQuery.Country>> countriesList;
    private MutableLiveData<List<CitiesQuery.City>> citiesList;
    private MutableLiveData<List<HealthCentersQuery.HealthCenter>> healthCentersList;
    private MutableLiveData<List<LanguagesQuery.Language>> languagesList;
    private MutableLiveData<ApiResponse<RequestPasswordResetMutation.Data>> passwordResetRequest;
    private MutableLiveData<ApiResponse<ResetPasswordMutation.Data>> passwordReset;
    private MutableLiveData<ApiResponse<String>> changePasswordToken;
    private MutableLiveData<ApiResponse<NotificationsQuery.Data>> notifications;

    public TeleDocApp teleDocApp;

    /**
     * The cast assumes the Application is a TeleDocApp and throws ClassCastException otherwise.
     */
    public TeleDocViewModel(Application application) {
        super(application);
        teleDocApp = (TeleDocApp) application;
        apolloClient = teleDocApp.getApolloClient();
    }

    /**
     * Acts only when the caller reports an unauthorised response. It posts one Result for every
     * error whose message is exactly AUTHENTICATION_REQUIRED, so two such errors post twice.
     */
    public void handleErrors(boolean unauthorised, List<com.apollographql.apollo.api.Error> errors) {
        if (!unauthorised) {
            return;
        }

        for (com.apollographql.apollo.api.Error error : errors) {
            // The match is exact and case-sensitive, and a null error message would throw here.
            if (error.getMessage().equals("AUTHENTICATION_REQUIRED")) {
                (resultMutableLiveData != null ? resultMutableLiveData : getResultMutableLiveData()).postValue(new Result(error.getMessage()));
            }
        }
    }

    /**
     * Stores the visit id and description before the upload starts, because the success callback
     * reads them from the fields long after this call returns.
     */
    public void uploadDocument(Uri fileUri, int visitId, String description) {
        this.medicalCardId = visitId;
        this.description = description;
        upload(UploadType.VISIT_DOCUMENT, fileUri);
    }

    public LiveData<Boolean> documentLiveData() {
        return this.uploadLiveData;
    }

    /**
     * Each call returns its own LiveData, but the field is replaced, so a CV upload still in
     * flight posts to the newest one.
     */
    public LiveData<String> uploadDoctorCV(Uri fileUri) {
        cvUploadKey = new MutableLiveData<>();
        upload(UploadType.DOCTOR_CV, fileUri);

        return cvUploadKey;
    }

    /**
     * Builds the key from the current time in milliseconds and an extension. With a MIME type of
     * application/pdf and a clock of 1000, the key is 1000.pdf.
     */
    public void upload(UploadType uploadType, Uri fileUri) {
        this.uploadType = uploadType;

        ContentResolver cR = TeleDocApp.get().getContentResolver();
        // ContentResolver.getType may return null, and then the MIME map yields no extension,
        // which sends control to the fallback below.
        String type = MimeTypeMap.getSingleton().getExtensionFromMimeType(cR.getType(fileUri));
        String key = System.currentTimeMillis() + "." + type;
        // This value lasts only until getUploadUrl clears it; the presigned-URL response then
        // supplies the content type used afterwards.
        contentType = cR.getType(fileUri);
        RequestBody requestFile =
                RequestBody.create(FileUtils.from(TeleDocApp.get(), fileUri), MediaType.parse("multipart/form-data"));

        // Fall back to the extension in the path when the MIME type is unknown
        if (type == null || type.isEmpty()) {
            // Takes the text after the last dot of the path, so /docs/scan.jpeg gives jpeg. A path
            // without a dot gives the whole path as the single element.
            String[] strings = fileUri.getPath().split("\\.");
            String fileExtension = strings[strings.length - 1];
            key = System.currentTimeMillis() + "." + fileExtension;
        }

        // Only doctor CVs request the public presigned URL; profile pictures and visit documents
        // use the other query.
        boolean uploadPublic = uploadType== UploadType.DOCTOR_CV;
        getUploadUrl(uploadPublic, key, requestFile);
    }

    /**
     * Clears the shared upload fields first, so a stale URL or key from an earlier upload cannot
     * reach uploadFile. The server may return a key different from the one requested, and that
     * returned key is the one later used.
     */
    private void getUploadUrl(boolean isPublic, String key, RequestBody requestBody) {
        this.url = "";
        this.key = "";
        this.contentType = "";

        if (isPublic) {
            apolloClient.query(new GetPresignedPublicS3UrlQuery(key)).enqueue(new ApolloCall.Callback<GetPresignedPublicS3UrlQuery.Data>() {
                @Override
                public void onResponse(@NotNull Response<GetPresignedPublicS3UrlQuery.Data> response) {
                    // The upload goes ahead only when both the data and the presigned object are
                    // present. When either is missing, this step posts nothing.
                    if (response.getData() != null && response.getData().getPresignedPublicS3Url() != null) {
                        GetPresignedPublicS3UrlQuery.GetPresignedPublicS3Url presignedS3Url = response.getData().getPresignedPublicS3Url();
                        url = presignedS3Url.url();
                        // The key parameter shadows the field, so the qualified name is needed to
                        // store the server's key in the field.
                        TeleDocViewModel.this.key = presignedS3Url.key();
                        contentType = presignedS3Url.contentType();

                        uploadFile(url, requestBody);
                    }
                }

                @Override
                public void onFailure(@NotNull ApolloException e) {
                    e.printStackTrace();
                    postUploadFailure();
                }
            });
        } else {
            apolloClient.query(new GetPresignedUrlQuery(key)).enqueue(new ApolloCall.Callback<GetPresignedUrlQuery.Data>() {
                @Override
                public void onResponse(@NotNull Response<GetPresignedUrlQuery.Data> response) {
                    if (response.getData() != null && response.getData().getPresignedS3Url() != null) {
                        GetPresignedUrlQuery.GetPresignedS3Url presignedS3Url = response.getData().getPresignedS3Url();
                        url = presignedS3Url.url();
                        TeleDocViewModel.this.key = presignedS3Url.key();
                        contentType = presignedS3Url.contentType();

                        uploadFile(url, requestBody);
                    }
                }

                @Override
                public void onFailure(@NotNull ApolloException e) {
                    e.printStackTrace();
                    postUploadFailure();
                }
            });
        }
    }

    /**
     * Sends the request body to the presigned URL through the Retrofit service. On success it
     * routes the stored key by uploadType; any failure or non-2xx status goes to
     * postUploadFailure.
     */
    private void uploadFile(String url, RequestBody requestBody) {
        FileOperationsService service = ServiceGenerator.createService(FileOperationsService.class);
        Call<ResponseBody> call = service.uploadFile(url, requestBody);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call,
                                   @NotNull retrofit2.Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Reads the field, not a value captured at call time, so the outcome follows
                    // the most recent upload's type.
                    switch (uploadType) {
                        case PROFILE_PICTURE:
                            setProfilePicture(key, contentType);
                            break;
                        case VISIT_DOCUMENT:
                            newDocument(medicalCardId, key, description);
                            break;
                        case DOCTOR_CV:
                            // postValue delivers on the main thread; the key is posted before the
                            // field is cleared, so observers get the server key.
                            cvUploadKey.postValue(key);
                            key = "";
                            break;
                    }
                } else {
                    Log.e(TAG, "Failed");
                    postUploadFailure();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                t.printStackTrace();
                postUploadFailure();
            }
        });
    }

    /**
     * Failures of doctor-CV uploads go to that call's key LiveData as null; every other type, or a
     * CV with no LiveData, posts false to uploadLiveData.
     */
    private void postUploadFailure() {
        if (uploadType == UploadType.DOCTOR_CV && cvUploadKey != null) {
            cvUploadKey.postValue(null);
        } else {
            uploadLiveData.postValue(false);
        }
    }

    public void newDocument(int medicalCardId, String key, String description) {
        Log.e(TAG, "Succeeded");
    }

    public void setProfilePicture(String key, String contentType) {}

    /**
     * Returns a new LiveData each call and posts the server's list, or an empty list when the
     * response has errors or the call fails.
     */
    public LiveData<List<CountriesQuery.Country>> getCountries() {
        countriesList = new MutableLiveData<>();

        apolloClient.query(new CountriesQuery()).enqueue(new ApolloCall.Callback<CountriesQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<CountriesQuery.Data> response) {
                // The data is read only when there are no GraphQL errors, which is where the code
                // expects it to be present.
                countriesList.postValue(response.hasErrors() ? new ArrayList<>() : response.getData().countries());
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                countriesList.postValue(new ArrayList<>());
            }
        });

        return countriesList;
    }

    /**
     * The same pattern as getCountries applies: a new LiveData per call, which alone gets this
     * country's answer, and an empty list on any error.
     */
    public LiveData<List<CitiesQuery.City>> getCities(int countryId) {
        citiesList = new MutableLiveData<>();
        // The final local keeps this callback bound to its own instance, even after a later call
        // reassigns citiesList.
        final MutableLiveData<List<CitiesQuery.City>> countryCities = citiesList;

        apolloClient.query(new CitiesQuery(countryId)).enqueue(new ApolloCall.Callback<CitiesQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<CitiesQuery.Data> response) {
                countryCities.postValue(response.hasErrors() ? new ArrayList<>() : response.getData().cities());
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                countryCities.postValue(new ArrayList<>());
            }
        });

        return citiesList;
    }

    /**
     * Follows the same pattern for the given city: a fresh LiveData, the server's list on success,
     * an empty list on errors or failure.
     */
    public LiveData<List<HealthCentersQuery.HealthCenter>> getHealthCenters(int cityId) {
        healthCentersList = new MutableLiveData<>();

        apolloClient.query(new HealthCentersQuery(cityId)).enqueue(new ApolloCall.Callback<HealthCentersQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<HealthCentersQuery.Data> response) {
                healthCentersList.postValue(response.hasErrors() ? new ArrayList<>() : response.getData().healthCenters());
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                healthCentersList.postValue(new ArrayList<>());
            }
        });

        return healthCentersList;
    }

    /**
     * Each call replaces the field with a new LiveData, so handleErrors posts only to the instance
     * from the most recent call.
     */
    public MutableLiveData<Result> getResultMutableLiveData() {
        resultMutableLiveData = new MutableLiveData<>();
        return resultMutableLiveData;
    }

    /**
     * Posts an ApiResponse holding either the mutation data or an error built from the first
     * GraphQL error's message.
     */
    public MutableLiveData<ApiResponse<RequestPasswordResetMutation.Data>> requestPasswordReset(String email) {
        passwordResetRequest = new MutableLiveData<>();

        apolloClient.mutate(new RequestPasswordResetMutation(email)).enqueue(new ApolloCall.Callback<RequestPasswordResetMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<RequestPasswordResetMutation.Data> response) {
                passwordResetRequest.postValue(response.hasErrors() ?
                        new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())) :
                        new ApiResponse<>(response.getData()));
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                // Network or parsing failures become an error ApiResponse with the exception's
                // hashCode and message, so observers handle one type in both cases.
                passwordResetRequest.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });

        return passwordResetRequest;
    }

    /**
     * Sends token, password and confirmation together, and reports the outcome the same way as
     * requestPasswordReset.
     */
    public MutableLiveData<ApiResponse<ResetPasswordMutation.Data>> resetPassword(String token, String password, String confirmPassword) {
        passwordReset = new MutableLiveData<>();

        apolloClient.mutate(new ResetPasswordMutation(token, password, confirmPassword))
                .enqueue(new ApolloCall.Callback<ResetPasswordMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<ResetPasswordMutation.Data> response) {
                        passwordReset.postValue(response.hasErrors() ?
                                new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())) :
                                new ApiResponse<>(response.getData()));
                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        e.printStackTrace();
                        passwordReset.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
                    }
                });

        return passwordReset;
    }

    /**
     * On success it posts the token string from the changePassword result rather than the whole
     * data object.
     */
    public MutableLiveData<ApiResponse<String>> changePassword(String oldPassword, String newPassword) {
        changePasswordToken = new MutableLiveData<>();

        apolloClient.mutate(new ChangePasswordMutation(oldPassword, newPassword)).enqueue(new ApolloCall.Callback<ChangePasswordMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<ChangePasswordMutation.Data> response) {
                changePasswordToken.postValue(response.hasErrors() ?
                        new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())) :
                        new ApiResponse<>(response.getData().changePassword().token()));
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                changePasswordToken.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });

        return changePasswordToken;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getHealthCenterId() {
        return healthCenterId;
    }

    public void setHealthCenterId(int healthCenterId) {
        this.healthCenterId = healthCenterId;
    }

    /**
     * Posts the language list, or an empty list on GraphQL errors or transport failure, to a
     * LiveData created for this call.
     */
    public LiveData<List<LanguagesQuery.Language>> getLanguages() {
        languagesList = new MutableLiveData<>();

        apolloClient.query(new LanguagesQuery()).enqueue(new ApolloCall.Callback<LanguagesQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<LanguagesQuery.Data> response) {
                languagesList.postValue(!response.hasErrors() ? response.getData().languages() : new ArrayList<>());
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                e.printStackTrace();
                languagesList.postValue(new ArrayList<>());
            }
        });

        return languagesList;
    }

    /**
     * Turns the stored code into the generated enum with safeValueOf, which returns the enum's
     * unknown constant for an unmatched string instead of throwing.
     */
    public LanguageCode getLanguageCode() {
        return LanguageCode.safeValueOf(LocalStorage.getInstance().getLanguageCode());
    }

    /**
     * Delegates to the application object kept in the constructor; this class holds no header
     * state of its own.
     */
    public void syncHeaders() {
        teleDocApp.syncOkHttpClientHeaders();
    }

    /**
     * Sets the application's auto-login flag to true; nothing here sets it back to false.
     */
    public void setShouldAutoLogin() {
        teleDocApp.setShouldAutoLogin(true);
    }

    /**
     * Requests one page with the given page size and posts the data or an error ApiResponse.
     * Unlike the other calls, its failure branch does not print the stack trace.
     */
    public MutableLiveData<ApiResponse<NotificationsQuery.Data>> getNotifications(int page, int notificationsPerPage) {
        notifications = new MutableLiveData<>();

        apolloClient.query(new NotificationsQuery(page, notificationsPerPage)).enqueue(new ApolloCall.Callback<NotificationsQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<NotificationsQuery.Data> response) {
                notifications.postValue(response.hasErrors() ?
                        new ApiResponse<>(new ApiResponseError(response.hashCode(), response.getErrors().get(0).getMessage())) :
                        new ApiResponse<>(response.getData()));
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                notifications.postValue(new ApiResponse<>(new ApiResponseError(e.hashCode(), e.getMessage())));
            }
        });

        return notifications;
    }

    public void readAllNotifications() {
        apolloClient.mutate(new ReadAllNotificationsMutation()).enqueue(null);
    }

    public void setLanguageCode(String code) {
    }
}
