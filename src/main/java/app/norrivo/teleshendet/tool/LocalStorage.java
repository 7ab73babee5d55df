package app.norrivo.teleshendet.tool;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.enums.AppAccountRole;
import app.norrivo.teleshendet.model.Account;

import com.example.MeQuery;
import com.example.type.AccountRole;
import com.google.gson.Gson;

public class LocalStorage {
    private static final String TAG = "PrefsHelper";
    private static final String DEFAULT_LANGUAGE = "sq";

    /**
     * Lazy and unsynchronized. The constructor is public as well, but every instance reads the
     * same preference files, so they all see the same data.
     */
    public static LocalStorage getInstance() {
        if (instance == null) {
            instance = new LocalStorage();
        }
        return instance;
    }

    public static final String EMPTY_STRING_VALUE = "";
    public static final Integer EMPTY_INTEGER_VALUE = -1;
    public static final Integer DEFAULT_ACCOUNT_ROLE = EMPTY_INTEGER_VALUE;
    public static final Boolean EMPTY_BOOLEAN_VALUE = false;

    private static LocalStorage instance;
    private final Context context;

    public LocalStorage() {
        this.context = TeleDocApp.get();
    }

    /**
     * This method will return the shared preferences
     *
     * @return the shared preferences
     */
    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("shared-prefs",
                Context.MODE_PRIVATE);
    }

    /**
     * This method will return the editor ot the shared preferences
     *
     * @return the editor of the shared preferences
     */
    private SharedPreferences.Editor getSharedPrefsEditor() {
        return getSharedPreferences().edit();
    }

    /**
     * This method will verify if a key is already set in the shared preferences
     *
     * @param key the wanted key in the shared preferences
     * @return true if the key is set, false if not
     */
    private boolean contains(String key) {
        return getSharedPreferences().contains(key);
    }

    //////////////////////////////
    // EXPOSED METHODS
    //////////////////////////////

    /**
     * This method will save de JWT token into shared preferences
     * and mark the user as logged in
     *
     * @param jwt the token to save
     */
    public void setJWT(String jwt) {
        // The logged-in flag and the token are written by two separate editors, each applied
        // independently.
        setLoggedIn(true);
        getSharedPrefsEditor().putString("jwt", jwt).apply();
    }

    /**
     * This method will get the saved JWT token
     *
     * @return the json web token, else an empty string
     */
    public String readJWT() {
        // Returns an empty string when no token has been stored or after clearLocalStorage.
        return getSharedPreferences().getString("jwt", EMPTY_STRING_VALUE);
    }

    /**
     * This method will return the logged in state of the user
     *
     * @return true if saved, else false
     */
    public boolean isLoggedIn() {
        return getSharedPreferences().getBoolean("logged-in", false);
    }

    /**
     * This method will set the logged in state according to the parameter value
     *
     * @param bool true if logged in, false if logged out
     */
    public void setLoggedIn(boolean bool) {
        getSharedPrefsEditor().putBoolean("logged-in", bool).apply();
    }

    /**
     * Saves the account to preferences as JSON and stores its email
     *
     * @param account the account to save
     */
    public void saveAccount(Account account) {
        Gson gson = new Gson();
        String json = gson.toJson(account);

        // The account JSON is written with commit(), so it reaches disk before this returns. The
        // other setters here use apply(). The email is also kept under its own key for getEmail().
        getSharedPrefsEditor().putString("account", json).commit();

        setEmail(account.getEmail());
    }

    public void createAccount(MeQuery.Me account) {
        Account myaccount = new Account();
        myaccount.setId(account.id());
        myaccount.setEmail(account.email());
        myaccount.setAppAccountRole(account.role());
        myaccount.setPhone(account.phoneNumber());
        myaccount.setProfile(account.profile());
        saveAccount(myaccount);
        // The role goes both into the account JSON and, as an integer, into the single-usage file.
        saveAccountRole(account.role());
    }

    private void saveAccountRole(AccountRole role) {
        // ADMIN becomes 1, CLIENT 0 and DOCTOR 2. Any other role keeps -1. A null role throws
        // NullPointerException from the switch.
        int intval = DEFAULT_ACCOUNT_ROLE;
        switch(role)
        {
            case ADMIN:
                intval = 1;
                break;
            case CLIENT:
                intval = 0;
                break;
            case DOCTOR:
                intval = 2;
                break;
        }
        getSharedSinglePrefsEditor().putInt("role-int", intval).apply();
    }

    @Nullable
    public Account getMyAccount() {
        String json = getSharedPreferences().getString("account", EMPTY_STRING_VALUE);
        Gson gson = new Gson();

        // Parses a fresh copy on every call, so changes to the returned object are not stored
        // until saveAccount is called.
        return gson.fromJson(json, Account.class);
    }

    public AppAccountRole getAccountRole() {
        AppAccountRole role = AppAccountRole.CLIENT;

        // The saved account's role wins. The integer fallback maps 1 to ADMIN, 2 to DOCTOR, and
        // anything else, including the -1 default, to CLIENT.
        if (getMyAccount() != null) {
            role = getMyAccount().getAppAccountRole();
        }
        else {
            int value = getSharedSinglePreferences().getInt("role-int", DEFAULT_ACCOUNT_ROLE);
            if (value == 1)
                role = AppAccountRole.ADMIN;
            else if (value == 2)
                role = AppAccountRole.DOCTOR;
            else
                role = AppAccountRole.CLIENT;
        }

        return role;
    }

    //////////////////////////////
    // EXPOSED VALUES
    //////////////////////////////

    public void clearLocalStorage() {
        // Clears only "shared-prefs". The single-usage file (first-open flag, role-int,
        // expired-token entries) and the password in SecretStorage are kept.
        getSharedPrefsEditor().clear().apply();
    }


    public int getLastCallId() {
        return getSharedPreferences().getInt("last-call-id", 0);
    }


    public void setLastCallId(int id) {
        getSharedPrefsEditor().putInt("last-call-id", id).apply();
    }

    public String getLanguageCode() {
        String language = getSharedPreferences().getString("language", DEFAULT_LANGUAGE);
        return language;
    }

    public void setLanguageCode(String language) {
        getSharedPrefsEditor().putString("language", language).apply();
    }

    public String getProfilePictureURL() {
        String url = getSharedPreferences().getString("profile-pic-url", EMPTY_STRING_VALUE);
        return url;
    }

    public void setProfilePictureURL(String profilePictureURL) {
        getSharedPrefsEditor().putString("profile-pic-url", profilePictureURL).apply();
    }

    public int getLanguageIndex() {
        String language = getSharedPreferences().getString("language", DEFAULT_LANGUAGE);
        // sq gives 0, mk gives 1, en gives 2. Any other stored code also gives 2.
        switch (language) {
            case "sq":
                return 0;
            case "mk":
                return 1;
            case "en":
                return 2;
        }
        return 2;
    }

    public boolean isDoctor() {
        return getAccountRole() == AppAccountRole.DOCTOR ? true : false;
    }

    public String getEmail() {
        String email = getSharedPreferences().getString("email", EMPTY_STRING_VALUE);
        return email;
    }

    public void setEmail(String email) {
        getSharedPrefsEditor().putString("email", email).apply();
    }

    public String getPassword() {
        SecretStorage secretStorage = new SecretStorage();
        // Prefers the encrypted copy. A non-empty password still under the plain "password" key is
        // moved into SecretStorage and deleted here, and that value is returned this one time.
        if (secretStorage.hasPaSaved()) {
            return secretStorage.readPa();
        }
        String passwd = getSharedPreferences().getString("password", EMPTY_STRING_VALUE);
        if (passwd != null && !passwd.isEmpty()) {
            setPassword(passwd);
        }
        return passwd;
    }

    public void setPassword(String passwd) {
        // Encrypted write first, then the plain key is removed, so after this call the password
        // exists only in SecretStorage.
        new SecretStorage().savePa(passwd);
        getSharedPrefsEditor().remove("password").apply();
    }

    public String getClientFullName() {

        if(getMyAccount() == null || getMyAccount().getClientProfile() == null)
            return EMPTY_STRING_VALUE;

        return getMyAccount().getClientProfile().name() + " " + getMyAccount().getClientProfile().lastname();
    }

    public String getDoctorFullName() {
        return getMyAccount().getDoctorProfile().name() + " " + getMyAccount().getDoctorProfile().lastname();
    }

    /**
     * This method will return the single-usage shared preferences
     *
     * @return the single-usage shared preferences
     */
    private SharedPreferences getSharedSinglePreferences() {
        return context.getSharedPreferences("single-usage",
                Context.MODE_PRIVATE);
    }



    /**
     * This method will return the editor ot the single-usage shared preferences
     *
     * @return the editor of the single-usage shared preferences
     */
    private SharedPreferences.Editor getSharedSinglePrefsEditor() {
        return getSharedSinglePreferences().edit();
    }

    public boolean isFirstTimeOpen() {
        // Reads true until setFirstTimeOpen has run. It lives in the single-usage file, so
        // clearLocalStorage does not reset it.
        return getSharedSinglePreferences().getBoolean("first_time_open", true);

    }

    public void setFirstTimeOpen() {
         getSharedSinglePrefsEditor().putBoolean("first_time_open", false).apply();
    }


    public void saveExpiredToken(String token) {
        getSharedSinglePrefsEditor().putString("tokenexpired", token).apply();
    }

    public void saveExpTokenPlace(String place) {
        // The caller's string is used as the preference key, and the value is the current time in
        // epoch milliseconds.
        getSharedSinglePrefsEditor().putLong(place, System.currentTimeMillis()).apply();
    }
}
