package app.norrivo.teleshendet.listener;

/**
 * Told when a login (or sign-up) attempt has finished.
 */
public interface LoginListener {
    void onLoginTry(boolean success);
}
