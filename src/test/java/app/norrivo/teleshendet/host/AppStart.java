package app.norrivo.teleshendet.host;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.norrivo.teleshendet.TeleDocApp;

/**
 * The start (README): the stand-in backend, then the real TeleDocApp from the manifest under
 * Robolectric, launched by its launcher intent. Prints the texts on screen and saves a picture of
 * it to app/target/start-screen.png. Not one of the tests: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TeleDocApp app = Host.app();
        System.out.println("Stand-in backend: " + Host.backend().httpUrl() + " and " + Host.backend().wsUrl());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        Host.waitFor("the first screen", () -> !Screen.texts(activity).isEmpty());
        System.out.println("Screen of " + activityClass.getSimpleName() + ":");
        for (String text : Screen.texts(activity)) System.out.println("  " + text);
        File picture = new File("target/start-screen.png");
        Screen.savePicture(activity, picture);
        System.out.println("Picture: " + picture.getAbsolutePath());
    }
}
