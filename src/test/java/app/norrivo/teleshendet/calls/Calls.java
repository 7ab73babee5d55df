package app.norrivo.teleshendet.calls;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.service.MyFirebaseMessagingService;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.ui.ClientMainActivity;
import app.norrivo.teleshendet.viewmodel.LoginViewModel;
import backend.Server;

/** What the call tests share: fresh clients, signing in, the call tab, pushes and the backend's view. */
final class Calls {
    static final String DOCTOR = "doctor@example.com", SPECIALIST = "specialist@example.com";

    private Calls() {
    }

    static Server server() {
        return Host.backend();
    }

    /** A new confirmed client; with the demo subscription when subscribed. */
    static String newClient(boolean subscribed) {
        String email = "calls-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        server().graphql(null, "mutation($e:String!){clientSignupWithoutPassword(data:{name:\"Ana\",lastname:\"Krasniqi\","
                + "email:$e,phoneNumber:\"+38344123456\",birthday:\"1990-01-01\",sex:FEMALE,languageCode:en}){id}}", Map.of("e", email));
        server().confirmAccount(email);
        if (subscribed) server().actAs(email, "mutation{claimDemoSubscription{id}}", Map.of());
        return email;
    }

    /** Signs in through the app's own login step, with a token the backend issued. */
    static void signIn(TeleDocApp app, String email) {
        new LoginViewModel(app).proceedSuccessfulLogin(server().tokenFor(email));
        Host.waitFor("the signed-in account", () -> LocalStorage.getInstance().getMyAccount() != null
                && email.equals(LocalStorage.getInstance().getMyAccount().getEmail()));
    }

    /** A client's call request made on the backend, as another device would; returns its id. */
    @SuppressWarnings("unchecked")
    static int requestCall(String client) {
        Map<String, Object> data = (Map<String, Object>) server().actAs(client, "mutation{requestCall(data:{}){call{id}}}", Map.of()).get("data");
        return ((Number) ((Map<String, Object>) ((Map<String, Object>) data.get("requestCall")).get("call")).get("id")).intValue();
    }

    @SuppressWarnings("unchecked")
    static String status(String email, int callId) {
        Map<String, Object> answer = server().actAs(email, "query($id:Int!){call(where:{id:$id}){status}}", Map.of("id", callId));
        Map<String, Object> data = (Map<String, Object>) answer.get("data");
        if (data == null) throw new AssertionError(answer.toString());
        return (String) ((Map<String, Object>) data.get("call")).get("status");
    }

    /** Ends a call left open so the doctors are free for the next test. */
    static void end(int callId) {
        if (callId != 0) server().expireCall(callId);
    }

    /** The client's call tab, opened with these arguments as the app's navigation does. */
    static ClientMainActivity callTab(Bundle args) {
        ClientMainActivity activity = Robolectric.buildActivity(ClientMainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.navigation_host_client_activity).navigate(R.id.navigation_call_doctor, args);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment shown(FragmentActivity activity, int hostId) {
        return activity.getSupportFragmentManager().findFragmentById(hostId).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void allowCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** Taps "call" with camera, microphone and Bluetooth allowed; says yes to turning Bluetooth on. */
    static void pressCall(Activity activity) {
        allowCallPermissions();
        activity.findViewById(R.id.call_doctor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    /** As pressCall; waits for the request and returns the call's id. */
    static int tapCall(Activity activity) {
        pressCall(activity);
        Host.waitFor("the requested call", () -> LocalStorage.getInstance().getLastCallId() != 0);
        return LocalStorage.getInstance().getLastCallId();
    }

    /** Waits for the app to start this activity; returns the intent. */
    static Intent started(Class<?> activityClass) {
        Intent[] found = new Intent[1];
        Host.waitFor(activityClass.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activityClass.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** The backend's push about this call with this status (waits for it). */
    static Map<String, String> push(int callId, String callStatus) {
        Host.waitFor(callStatus + " push", () -> find(callId, callStatus) != null);
        return find(callId, callStatus);
    }

    private static Map<String, String> find(int callId, String callStatus) {
        List<backend.Store.Push> pushes = server().pushes();
        for (int i = pushes.size() - 1; i >= 0; i--) {
            Map<String, String> d = pushes.get(i).data();
            if (String.valueOf(callId).equals(d.get("id")) && callStatus.equals(d.get("callStatus"))) return d;
        }
        return null;
    }

    /** Hands a push to the app's messaging service, as the device does. */
    static void deliver(Map<String, String> data) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data, null));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
