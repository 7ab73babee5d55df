/*
 * Application class that holds process-wide state: a static application context, a lazily built
 * media cache, the user's in-memory credentials and a shared GraphQL client. On start it
 * initialises Firebase, builds a version label, builds the client from the stored JWT and
 * language, and registers the messaging token if a login is stored. syncOkHttpClientHeaders
 * replaces the client, so later getApolloClient calls return the newest one; syncFcmToken rebuilds
 * it before registering, and logOut uses it to delete the token before clearing storage and
 * returning to onboarding.
 */
package app.norrivo.teleshendet;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import app.norrivo.teleshendet.activities.OnBoardingActivity;
import app.norrivo.teleshendet.tool.Constants;
import app.norrivo.teleshendet.tool.LocalStorage;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.subscription.SubscriptionConnectionParams;
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport;
import com.example.DeleteFCMTokenMutation;
import com.example.RegisterFCMTokenMutation;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class TeleDocApp extends Application {

    public static final String TAG = "TeleDocApp";
    /**
     * Set in onCreate; get returns null before that runs.
     */
    private static Context instance;
    public static String lastTag = "";
    public static SimpleCache simpleCache;
    public String username = "";
    public String password = "";
    public boolean shouldAutoLogin = false;
    private ApolloClient apolloClient;
    private String language = "";
    String jwtToken = "";
    private String version = "";


    public static Context get() {
        return instance;
    }
    /**
     * Builds the cache once and returns the same instance afterwards; needs onCreate to have set
     * the context. The evictor limit works out to 94,371,840 bytes.
     */
    public static SimpleCache getSimpleCache(){
        // 90 MB cache limit
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(10*1024*1024*9);
        ExoDatabaseProvider exoDatabaseProvider = new ExoDatabaseProvider(TeleDocApp.get());
        if(simpleCache == null){
            simpleCache = new SimpleCache(TeleDocApp.get().getCacheDir(), evictor, exoDatabaseProvider);
        }
        return simpleCache;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before renderVersion and getSimpleCache, which both read the context through
        // get.
        instance = getApplicationContext();
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        this.version = renderVersion();
        syncOkHttpClientHeaders();
        // A client was just built above, so the registration inside syncFcmToken has one ready.
        if (LocalStorage.getInstance().isLoggedIn()) syncFcmToken();

    }

    /**
     * For versionName 2.0 and versionCode 53 the result is the version string resource, a space,
     * then 2.0_53; an empty string if the package lookup fails.
     */
    private String renderVersion() {
        PackageInfo pInfo = null;
        String versionName = "";
        try {
            pInfo = TeleDocApp.get().getPackageManager().getPackageInfo(TeleDocApp.get().getPackageName(), 0);
            versionName = pInfo.versionName;
            int versionCode = pInfo.versionCode;

            return String.format(Locale.getDefault(), "%s %s_%d", getString(R.string.version), versionName, versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void syncFcmToken() {


        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // Failed token fetches are dropped silently with no retry.
                if (!task.isSuccessful()) return;
                // Get the FCM token
                String token = task.getResult();

                if (token != null) {
                    // Rebuilds the client so the registration carries the JWT currently in storage
                    // rather than the one from startup.
                    syncOkHttpClientHeaders();

                    getApolloClient().mutate(new RegisterFCMTokenMutation(token)).enqueue(new ApolloCall.Callback<RegisterFCMTokenMutation.Data>() {
                        @Override
                        public void onResponse(@NonNull Response<RegisterFCMTokenMutation.Data> response) {
                            // A clean response needs no handling; only errors whose message equals
                            // AUTHENTICATION_REQUIRED mark the token, while all error messages are
                            // logged.
                            if (!response.hasErrors()) return;

                            for (Error error : response.getErrors()) {
                                FirebaseCrashlytics.getInstance().log(error.getMessage());
                                if (error.getMessage().equals("AUTHENTICATION_REQUIRED")) {
                                    // Saves the JWT the client was built with, tagged with the
                                    // callback name so the two paths can be told apart.
                                    LocalStorage.getInstance().saveExpiredToken(jwtToken);
                                    LocalStorage.getInstance().saveExpTokenPlace("onResponse");
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NotNull ApolloException e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                            // Any transport failure, not only an authentication one, marks the
                            // current JWT as expired.
                            LocalStorage.getInstance().saveExpiredToken(jwtToken);
                            LocalStorage.getInstance().saveExpTokenPlace("onFailure");
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns null until syncOkHttpClientHeaders has run at least once.
     */
    public ApolloClient getApolloClient() {
        return apolloClient;
    }

    /*
     * Rebuilds the Apollo client with the current JWT and language headers.
     * */
    public ApolloClient syncOkHttpClientHeaders() {

        // Stored in fields because the interceptor below reads jwtToken, language and version each
        // time a request runs, not when the client is built.
        jwtToken = LocalStorage.getInstance().readJWT();
        language = LocalStorage.getInstance().getLanguageCode();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request and response bodies may carry credentials and tokens
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    Request request = original.newBuilder()
                            // Adding Authorization token
                            .addHeader("Authorization", "Bearer " + jwtToken)
                            // Any additional headers
                            .addHeader("x-norrivo-lang", language)
                            .addHeader("x-norrivo-platform", "ANDROID")
                            .addHeader("app-version", version)
                            .build();
                    return chain.proceed(request);
                }).build();


        // Unlike the HTTP headers, the subscription connection token is fixed here and only
        // changes when the client is rebuilt.
        final Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + jwtToken);

        apolloClient = ApolloClient.builder()
                .okHttpClient(okHttpClient) // Set the custom OkHttp
                .serverUrl(Constants.SERVER_URL)
                .subscriptionConnectionParams(new SubscriptionConnectionParams(headers)) // subscription headers
                .subscriptionTransportFactory(
                        new WebSocketSubscriptionTransport.Factory(Constants.SOCKET_URL, okHttpClient)
                )
                .build();


        return apolloClient;
    }


    public void logOut() {
        // Sent before storage is cleared, while the client still carries the user's JWT; the null
        // callback means the result is not observed.
        getApolloClient().mutate(new DeleteFCMTokenMutation()).enqueue(null);
        LocalStorage.getInstance().clearLocalStorage();
        // Only the password is cleared; username and shouldAutoLogin keep their values.
        password = "";

        // User must login manually again
        Intent intent = new Intent(TeleDocApp.this, OnBoardingActivity.class);
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public void setShouldAutoLogin(boolean shouldAutoLogin) {
        this.shouldAutoLogin = shouldAutoLogin;
    }

    @Override
    public void onTerminate() {
        lastTag = "";
        super.onTerminate();
    }
}
