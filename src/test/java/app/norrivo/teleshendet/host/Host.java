package app.norrivo.teleshendet.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.tool.Constants;
import app.norrivo.teleshendet.tool.LocalStorage;
import backend.Server;

/**
 * The host's part for the tests and the start: runs the stand-in backend on free loopback ports,
 * points Constants at it, registers the stand-in keystore, and hands the running TeleDocApp a
 * LocalStorage of its own (the singleton would keep an earlier test's application).
 */
public final class Host {
    private static Server server;

    private Host() {
    }

    public static synchronized Server backend() {
        if (server == null) server = Server.start(0, 0);
        return server;
    }

    /** The application Robolectric created from the manifest, joined to the backend. */
    public static TeleDocApp app() {
        StandInKeyStore.install();
        Server backend = backend();
        Constants.SERVER_URL = backend.httpUrl();
        Constants.SOCKET_URL = backend.wsUrl();
        resetLocalStorage();
        forgetViewModelFactory();
        forgetSnackbars();
        TeleDocApp app = (TeleDocApp) RuntimeEnvironment.getApplication();
        // Robolectric starts no provider of the manifest by itself; the home's adapters load with Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        app.syncOkHttpClientHeaders();
        return app;
    }

    public static void resetLocalStorage() {
        try {
            Field instance = LocalStorage.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * AndroidViewModelFactory keeps the first Application it is given in a static field, so view
     * models of a later test would get an earlier test's TeleDocApp (and its session).
     */
    public static void forgetViewModelFactory() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Material's SnackbarManager is a static singleton: an earlier test's snackbar that had not timed
     * out stays current, and a new one is shown only after that one's dismissal reports back.
     */
    private static void forgetSnackbars() {
        try {
            Field instance = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; answers from the backend come on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
