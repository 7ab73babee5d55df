/*
 * Entry screen of the app. onCreate sets up the toolbar, navigation and request headers, forces
 * the light theme and listens for a sign-up broadcast. If the user is already logged in, it starts
 * the client or doctor main screen based on the stored role and finishes itself. It also shows the
 * intro on first launch and opens the incoming-call screen when launched with a CALL payload. A
 * language dialog, fed by the view model, stores the chosen code, re-syncs headers and recreates
 * the activity.
 */
package app.norrivo.teleshendet.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.enums.AppAccountRole;
import app.norrivo.teleshendet.listener.LoginListener;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.ui.ClientMainActivity;
import app.norrivo.teleshendet.ui.intro.IntroActivity;

import com.example.LanguagesQuery;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class OnBoardingActivity extends BaseActivity implements LoginListener {
    private AlertDialog alert;
    private BaseActivityViewModel baseActivityViewModel;
    public static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.main_activity_toolbar);
        setSupportActionBar(toolbar);

        // update okHttpClient headers
        ((TeleDocApp)getApplication()).syncOkHttpClientHeaders();

        // prepare shared values
        baseActivityViewModel = new ViewModelProvider(this).get(BaseActivityViewModel.class);

        // always use the light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // listen for successful sign up
        LocalBroadcastManager.getInstance(this).registerReceiver(successfulSignUpReceiver,
                new IntentFilter(SUCCESS_SIGN_UP_ACTION));

        // creating nav controller
        NavController navController = Navigation.findNavController(this, R.id.main_activity_frame);
        // setup action bar
        NavigationUI.setupActionBarWithNavController(this, navController);

        // Adjusting visibility
        getSupportActionBar().hide();
        // Logged-in users are routed here, and that route calls finish(). The rest of onCreate
        // still runs, so the intro or incoming-call screen may still be started after that.
        initOnBoarding();
        // show the intro only on the first launch
        if (LocalStorage.getInstance().isFirstTimeOpen()) {
            // The flag is set only after the intro is started, so the intro shows on the first
            // launch only.
            startActivity(new Intent(getApplicationContext(), IntroActivity.class));
            LocalStorage.getInstance().setFirstTimeOpen();
        }

        Bundle extras = getIntent().getExtras();
        // The payload needs type equal to "CALL" and an id string. Integer.parseInt throws
        // NumberFormatException if that id is missing or not numeric.
        if (extras != null) {
            String requestType=extras.getString("type");
            if(requestType!= null && requestType.equals("CALL")){
                String call_id=extras.getString("id");
                Intent i= new Intent(OnBoardingActivity.this, IncomingCallActivity.class);
                i.putExtra("id",Integer.parseInt(call_id));
                startActivity(i);
            }
        }
    }

    /**
     * SUCCESS_SIGN_UP is the extra name and SUCCESS_SIGN_UP_ACTION is the action name. Any sender
     * must use both names for the receiver to react.
     */
    public static final String SUCCESS_SIGN_UP = "sign_up";
    public static final String SUCCESS_SIGN_UP_ACTION = "success_sign_up";
    /**
     * Registered in onCreate and unregistered in onDestroy. A missing SUCCESS_SIGN_UP extra counts as
     * a failed attempt.
     */
    BroadcastReceiver successfulSignUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag goes straight to onLoginTry. True routes by role, and false shows the error
            // toast.
            onLoginTry(intent.getBooleanExtra(SUCCESS_SIGN_UP, false));
        }
    };

    /**
     * Nothing happens unless storage says the user is logged in, so in that case the screen stays
     * up for login.
     */
    public void initOnBoarding() {
        if (LocalStorage.getInstance().isLoggedIn()) {
            onLoginTry(true);
        }
    }

    @Override
    public void onLoginTry(boolean success) {
        // A NullPointerException while reading the role is reported to Crashlytics and logs the
        // user out. A null role also logs out. Both paths return before the FCM sync. Any other
        // role shows a toast but still syncs the token.
        if (success) {
            AppAccountRole role;
            try{
                role = LocalStorage.getInstance().getAccountRole();
            }catch(NullPointerException e){
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                logOut();
                return;
            }

            if (role == null) {
                logOut();
                return;
            }else if (role == AppAccountRole.CLIENT) {
                transactActivity(new Intent(this, ClientMainActivity.class));
            } else if (role == AppAccountRole.DOCTOR) {
                transactActivity(new Intent(this, DoctorMainActivity.class));
            } else {
                Toast.makeText(this, "Role issue", Toast.LENGTH_SHORT).show();
            }
            // sync fcm
            ((TeleDocApp)getApplication()).syncFcmToken();
        } else {
            Toast.makeText(this, R.string.a_problem_occurred, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishing right after starting means the back key cannot return to onboarding.
     */
    private void transactActivity(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(successfulSignUpReceiver);
    }

    /**
     * These are kept as fields so the dialog's click handler can map the chosen index back to a
     * language code. current is the index of the stored language.
     */
    private String[] languagesArray;
    private List<LanguagesQuery.Language> languagesList;
    private int current;

    @Override
    public void showLanguageDialog() {
        String currentLanguageCode = LocalStorage.getInstance().getLanguageCode();

        // observe the available languages
        baseActivityViewModel.getLanguages().observe(OnBoardingActivity.this, languages -> {
            languagesList = languages;
            languagesArray = new String[languages.size()];
            for (int i = 0; i < languages.size(); i++) {
                languagesArray[i] = languages.get(i).name();
                if (currentLanguageCode.equals(languages.get(i).code().rawValue()))
                    current = i;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(OnBoardingActivity.this);
            builder.setTitle(getString(R.string.language));

            // A choice stores the code, closes the dialog and re-syncs the HTTP headers.
            // recreate() then rebuilds the UI in the new language.
            builder.setSingleChoiceItems(languagesArray, current, (dialog, item) -> {
                // store selected language
                LocalStorage.getInstance().setLanguageCode(languagesList.get(item).code().rawValue());
                // close dialog
                alert.dismiss();

                // update okHttpClient headers
                ((TeleDocApp)getApplication()).syncOkHttpClientHeaders();
                // restart activity to change the UI language
                recreate();
            });

            // Any dialog already showing is dismissed first, so repeated emissions replace the
            // dialog instead of stacking new ones.
            if (alert != null && alert.isShowing()) alert.dismiss();
            alert = builder.create();
            alert.show();

        });
    }
}
