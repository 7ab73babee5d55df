package app.norrivo.teleshendet.tool;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.norrivo.teleshendet.TeleDocApp;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Helper for secret shared preferences
 */
public class SecretStorage {
    private SharedPreferences sharedPreferences;

    public SecretStorage() {
        Context context = TeleDocApp.get();
        try {
            // Key names are encrypted with AES256-SIV. It is deterministic, so the same name
            // always maps to the same stored entry and lookups like contains() work. Values use
            // AES256-GCM.
            sharedPreferences = EncryptedSharedPreferences.create(
                    context,
                    "secret_shared_prefs",
                    new MasterKey.Builder(context, "_androidx_security_master_key_")
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            // On failure sharedPreferences stays null. The methods below check for that: saves
            // are skipped and reads behave as if nothing is stored.
            e.printStackTrace();
        }


    }

    /**
     * This method will return the shared preferences
     *
     * @return the shared preferences
     */
    private SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }


    /**
     * This method will return the editor of the shared preferences
     *
     * @return the editor of the shared preferences
     */
    private SharedPreferences.Editor getSharedPreferencesEditor() {
        return getSharedPreferences().edit();
    }

    public void savePa(String password) {
        if (getSharedPreferences() != null) {
            getSharedPreferencesEditor().putString("p", password).apply();
        }
    }

    public void saveEm(String email) {
        if (getSharedPreferences() != null) {
            getSharedPreferencesEditor().putString("e", email).apply();
        }
    }

    public String readPa() {
        // Returns an empty string when no password is stored.
        if (getSharedPreferences() == null) {
            return "";
        }
        return getSharedPreferences().getString("p", "");
    }

    public String readEm() {
        if (getSharedPreferences() == null) {
            return "";
        }
        return getSharedPreferences().getString("e", "");
    }

    public boolean hasPaSaved() {
        // Returns false both when nothing is stored and when the encrypted file could not be
        // opened.
        if (getSharedPreferences() != null) {
            return getSharedPreferences().contains("p");
        }
        return false;
    }

}
