package app.norrivo.teleshendet.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import app.norrivo.teleshendet.model.ApiResponse;
import app.norrivo.teleshendet.ui.ClientMainActivity;
import app.norrivo.teleshendet.viewmodel.LoginViewModel;
import backend.Server;

/** A client of the tests: a fresh account on the stand-in, signed in through the app's LoginViewModel. */
final class Client {
    final String email;
    final String password;

    private Client(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /** Signs up and confirms a new client (Dita Berisha) on the backend and signs in as it in the app. */
    static Client fresh() {
        Server s = Host.backend();
        String email = "c" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        Object r = s.graphql(null, "mutation($d:ClientSignupInput!){clientSignupWithoutPassword(data:$d){id}}",
                Map.of("d", Map.of("name", "Dita", "lastname", "Berisha", "email", email, "phoneNumber", "+355690000099",
                        "birthday", "1992-03-04", "sex", "FEMALE", "languageCode", "sq"))).get("errors");
        if (r != null) throw new AssertionError(r);
        s.confirmAccount(email);
        String body = s.mails().stream().filter(m -> m.to().equals(email)).findFirst().get().body();
        Matcher m = Pattern.compile("this password: (\\S+)").matcher(body);
        m.find();
        Client c = new Client(email, m.group(1));
        c.signIn();
        return c;
    }

    /** The app's own sign-in: LoginViewModel.login stores the JWT and the account as after PasswordFragment. */
    void signIn() {
        LiveData<ApiResponse<String>> done = new LoginViewModel(RuntimeEnvironment.getApplication()).login(email, password);
        done.observeForever(x -> { });
        Host.waitFor("sign in", () -> done.getValue() != null && done.getValue().isSuccessful);
    }

    /** Runs an operation on the backend as this client, failing on errors. */
    Map<String, Object> act(String query, Map<String, Object> vars) {
        Map<String, Object> r = Host.backend().actAs(email, query, vars);
        if (r.get("errors") != null) throw new AssertionError(r.get("errors"));
        return r;
    }

    /** Claims a fresh GOLD tier card on the backend (a code only this test adds). */
    void subscribe() {
        String code = "GOLD-" + UUID.randomUUID();
        Host.backend().addTierCard(code, "GOLD");
        act("mutation($c:String!){claimSubscriptionUsingTierCard(code:$c){id}}", Map.of("c", code));
    }

    /** Links a fresh policy of insurer 1 (added by this test) with a card of this tier; returns its serial. */
    String insure(String tier) {
        String serial = "P-" + UUID.randomUUID().toString().substring(0, 8);
        Host.backend().addInsuredPolicy(1, serial, tier, tier, "AL-" + serial, LocalDate.of(2027, 12, 31));
        act("mutation($d:InsurancePolicyClaimInput!){claimSubscriptionUsingInsurancePolicy(data:$d){id}}",
                Map.of("d", Map.of("insurancePolicyId", 1, "serialNumber", serial)));
        return serial;
    }

    static ClientMainActivity home() {
        return Robolectric.buildActivity(ClientMainActivity.class).setup().get();
    }

    static NavController nav(Activity a) {
        return Navigation.findNavController(a, R.id.navigation_host_client_activity);
    }

    static void waitForText(Activity a, String text) {
        Host.waitFor("\"" + text + "\" on screen", () -> Screen.texts(a).stream().anyMatch(t -> t.contains(text)));
    }

    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
