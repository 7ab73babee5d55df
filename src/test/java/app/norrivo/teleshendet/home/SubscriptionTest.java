/*
 * Robolectric tests for the subscription screen, opened from the home subtitle, and each way to
 * get a subscription: a demo, a tier card code, or a linked insurance policy. Each test signs in a
 * fresh client, drives the screen and then checks the client's status straight on the backend
 * through status. The last test checks that unknown codes and policies show the backend's error
 * and that a second demo claim is refused.
 */
package app.norrivo.teleshendet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.client.ProfileViewModel;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import app.norrivo.teleshendet.ui.ClientMainActivity;

/** The subscription status and the ways to get one (demo, tier card, insurance policy). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Before
    public void setUp() {
        Host.app();
    }

    /** Opens the subscription screen from the home subtitle, as a person would. */
    private static ClientMainActivity subscriptionScreen() {
        ClientMainActivity a = Client.home();
        Client.click(a, R.id.sub_title);
        assertEquals(R.id.subscription_fragment, Client.nav(a).getCurrentDestination().getId());
        Client.waitForText(a, a.getString(R.string.status) + ": ");
        return a;
    }

    /**
     * Returns the "me" object's string form, so an active client reads
     * "{subscriptionStatus=ACTIVE}".
     */
    private static String status(Client c) {
        return String.valueOf(((Map<?, ?>) c.act("{me{subscriptionStatus}}", Map.of()).get("data")).get("me"));
    }

    @Test
    public void activeSubscriptionShowsItsRemainingDays() {
        Client.fresh().subscribe();
        ClientMainActivity a = subscriptionScreen();
        // A fresh GOLD card gives 365 remaining days.
        Client.waitForText(a, a.getString(R.string.remaining_days) + ": 365");
        assertTrue(Screen.texts(a).contains(a.getString(R.string.status) + ": ACTIVE"));
    }

    @Test
    public void demoIsClaimedFromTheSubscriptionScreen() {
        Client c = Client.fresh();
        ClientMainActivity a = subscriptionScreen();
        assertTrue(Screen.texts(a).contains(a.getString(R.string.status) + ": EXPIRED"));
        Client.click(a, R.id.subs_use_demo);
        // Claiming the demo shows a toast and returns to the home, where 7 days remain.
        Host.waitFor("the demo", () -> a.getString(R.string.demo_activated_please_login).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.navigation_client_home, Client.nav(a).getCurrentDestination().getId());
        assertEquals("{subscriptionStatus=ACTIVE}", status(c));
        Client.waitForText(a, a.getString(R.string.your_subscription_expires_in) + " 7 " + a.getString(R.string.days));
    }

    @Test
    public void tierCardCodeActivatesASubscription() {
        Client c = Client.fresh();
        String code = "SILVER-" + UUID.randomUUID();
        Host.backend().addTierCard(code, "SILVER");
        ClientMainActivity a = subscriptionScreen();
        Client.click(a, R.id.subs_use_card);
        ((EditText) a.findViewById(R.id.health_card_code)).setText(code);
        Client.click(a, R.id.activate_health_card_button);
        // Success opens a re-login dialog; the toast and the backend status are checked after it
        // appears.
        Host.waitFor("the re-login dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(a.getString(R.string.insurance_added_please_re_login), ShadowToast.getTextOfLatestToast());
        assertEquals("{subscriptionStatus=ACTIVE}", status(c));
    }

    @Test
    public void insurancePolicyIsLinkedFromTheSubscriptionScreen() {
        Client c = Client.fresh();
        String serial = "P-" + UUID.randomUUID().toString().substring(0, 8);
        // The policy belongs to insurer 2, which the spinner must offer before the serial is sent.
        Host.backend().addInsuredPolicy(2, serial, "SILVER", "SILVER", "DR-" + serial, LocalDate.of(2027, 6, 30));
        ClientMainActivity a = subscriptionScreen();
        Client.click(a, R.id.subs_use_insurance);
        Client.waitForText(a, a.getString(R.string.no_insurance_available));
        Spinner insurers = a.findViewById(R.id.insurance_type_spinner);
        // The insurers load asynchronously; the test waits for all three entries and selects the
        // second.
        Host.waitFor("the insurers", () -> insurers.getCount() == 3);
        insurers.setSelection(1);
        ((EditText) a.findViewById(R.id.police_serial)).setText(serial);
        Client.click(a, R.id.add_insurance_button);
        Host.waitFor("the re-login dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("{subscriptionStatus=ACTIVE}", status(c));
    }

    @Test
    public void unknownCodeOrPolicyAndASecondDemoAreRefused() {
        Client c = Client.fresh();
        ClientMainActivity a = subscriptionScreen();
        Client.click(a, R.id.subs_use_card);
        ((EditText) a.findViewById(R.id.health_card_code)).setText("NO-SUCH-CODE");
        Client.click(a, R.id.activate_health_card_button);
        // The backend's error code is shown on screen as it is.
        Client.waitForText(a, "INVALID_TIER_CARD");
        Client.nav(a).navigateUp();
        Client.click(a, R.id.subs_use_insurance);
        ((EditText) a.findViewById(R.id.police_serial)).setText("NO-SUCH-POLICY");
        Client.click(a, R.id.add_insurance_button);
        Client.waitForText(a, "INSURANCE_POLICY_NOT_FOUND");
        assertEquals("{subscriptionStatus=EXPIRED}", status(c));

        ProfileViewModel vm = new ProfileViewModel(RuntimeEnvironment.getApplication());
        List<String> demo = new ArrayList<>();
        // Only the LiveData from the first claim is observed, so the second claim's answer must
        // arrive on the same LiveData for the list to reach two entries.
        vm.claimDemoSubscription().observeForever(r -> demo.add(r.isSuccessful ? "ok" : r.getError().message));
        Host.waitFor("the demo", () -> demo.size() == 1);
        vm.claimDemoSubscription();
        Host.waitFor("the second demo", () -> demo.size() == 2);
        // The first claim succeeds and the second is refused with DEMO_ALREADY_CLAIMED.
        assertEquals(List.of("ok", "DEMO_ALREADY_CLAIMED"), demo);
    }
}
