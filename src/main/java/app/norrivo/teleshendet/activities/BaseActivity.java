/*
 * A shared base for activities: on create it forces light mode, keeps the screen on and applies
 * the stored language code to this activity's resources. It also fetches the application object,
 * the LocalStorage singleton and a BaseActivityViewModel. The language dialog observes the view
 * model's language list and marks the stored code as checked. Tapping an entry goes to
 * updateLanguage, which saves the code, closes the dialog, resyncs the app's HTTP headers,
 * reapplies the locale and recreates the activity only when the code changed. Subclasses reach the
 * network through getApolloClient and end the session through logOut.
 */
package app.norrivo.teleshendet.activities;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.model.Account;
import app.norrivo.teleshendet.tool.LocalStorage;

import com.apollographql.apollo.ApolloClient;
import com.example.LanguagesQuery;

import java.util.List;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";

    private LocalStorage localStorage;
    private TeleDocApp teleDocApp;
    private String[] languagesArray;
    private AlertDialog alert;
    /**
     * Index of the stored language in the last loaded list; it keeps its previous value, starting
     * at 0, when no code matches.
     */
    private int current;
    private List<LanguagesQuery.Language> languagesList;
    private BaseActivityViewModel baseActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass runs in light mode, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Subclasses call super.onCreate before setContentView, so their layouts and getString
        // calls already resolve in the stored language.
        updateLocale();
        teleDocApp = (TeleDocApp) getApplication();
        localStorage = LocalStorage.getInstance();
        baseActivityViewModel = new ViewModelProvider(this).get(BaseActivityViewModel.class);
    }

    public ApolloClient getApolloClient() {
        return teleDocApp.getApolloClient();
    }

    public void updateLocale() {
        String languageCode = LocalStorage.getInstance().getLanguageCode();

        // The Locale is built from the bare language code; for example "de" gives a language-only
        // locale with no country.
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // This updates this activity's Resources in place, so later getString calls use the new
        // locale without a restart.
        resources.updateConfiguration(configuration, dm);
    }

    public void logOut() {
        teleDocApp.logOut();
        // The app-level logout runs first, then only this activity is closed.
        finish();
    }

    public Account getMe() {
        return localStorage.getMyAccount();
    }

    public String getEmail() {
        return getMe().getEmail();
    }

    public void showLanguageDialog() {
        String languageCode = LocalStorage.getInstance().getLanguageCode();

        // Each call adds a new observer with this activity as the lifecycle owner, and every
        // emission rebuilds both arrays and creates and shows a fresh dialog.
        baseActivityViewModel.getLanguages().observe(BaseActivity.this, languages -> {
            languagesList = languages;
            languagesArray = new String[languages.size()];
            for (int i = 0; i < languages.size(); i++) {
                languagesArray[i] = languages.get(i).name();
                // If several languages share the stored code, the last match sets current.
                if (languageCode.equals(languages.get(i).code().rawValue())) {
                    current = i;
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.language));
            // The choice applies at once, with no confirm button; which indexes languagesList
            // because both arrays are filled in the same order.
            builder.setSingleChoiceItems(languagesArray, current, (DialogInterface.OnClickListener) (dialog, which) -> updateLanguage(languagesList.get(which).code().rawValue()));
            alert = builder.create();
            alert.show();
        });
    }

    public void updateLanguage(String newLanguageCode) {
        String languageCode = LocalStorage.getInstance().getLanguageCode();
        LocalStorage.getInstance().setLanguageCode(newLanguageCode);
        // The dialog is closed before a possible recreate() below.
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
        }
        // Runs after the new code is stored.
        teleDocApp.syncOkHttpClientHeaders();
        updateLocale();
        // The activity is recreated only on a real change; picking the already active language
        // just closes the dialog.
        if (!newLanguageCode.equals(languageCode)) {
            recreate();
        }
    }

    public String getLanguageCode() {
        return LocalStorage.getInstance().getLanguageCode();
    }

    public void showReLoginDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getString(R.string.added_successfully));
        dialogBuilder.setMessage(getString(R.string.insurance_added_please_re_login));
        // OK logs out, which also finishes this activity.
        dialogBuilder.setPositiveButton(getString(R.string.ok), (dialog, which) -> logOut());

        dialogBuilder.create().show();
    }

    @Override
    protected void onDestroy() {
        // Any subclass being destroyed resets the shared static lastTag.
        TeleDocApp.lastTag = "";
        super.onDestroy();
    }
}
