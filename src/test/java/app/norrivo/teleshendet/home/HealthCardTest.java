/*
 * Robolectric tests for the electronic health card and the damages list of a linked insurance
 * policy. Each test signs in a fresh client, links a SILVER policy and adds one paid damage on the
 * backend, opens the client home, navigates to the card or to the profile's damages list, and
 * checks the shown labelled texts.
 */
package app.norrivo.teleshendet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.host.Screen;
import app.norrivo.teleshendet.ui.ClientMainActivity;

/** The electronic health card of a linked policy and its damages (insurance claims). */
@RunWith(RobolectricTestRunner.class)
public class HealthCardTest {

    @Before
    public void setUp() {
        Host.app();
    }

    /** A client whose linked policy (added by this test) has one damage. */
    private static void insuredClientWithADamage() {
        // Signs up and signs in a new client; its policy serial keys the damage added below.
        Client c = Client.fresh();
        String serial = c.insure("SILVER");
        Host.backend().addDamage(serial, "Hospital", "Hospital stay", "D-" + serial, "PAID", "2026-11-03T10:15:00Z", "EUR", 120.5);
    }

    @Test
    public void healthCardShowsTheCardAndItsDamages() {
        insuredClientWithADamage();
        ClientMainActivity a = Client.home();
        // The card shortcut on the home leads to the electronic card screen.
        Client.click(a, R.id.card);
        assertEquals(R.id.electronic_card_fragment, Client.nav(a).getCurrentDestination().getId());
        // The damage row loads after the screen opens, so its label and name are waited for before
        // all texts are read.
        Client.waitForText(a, a.getString(R.string.damage_name) + " Hospital stay");
        List<String> t = Screen.texts(a);
        // Each expected text must equal one whole shown text; the list itself is the failure
        // message.
        assertTrue(t.toString(), t.containsAll(List.of("Alba Insurance", "Dita Berisha", "SILVER", "2027-12-31", a.getString(R.string.damage_status) + " PAID")));
    }

    @Test
    public void damagesListShowsEachClaim() {
        insuredClientWithADamage();
        ClientMainActivity a = Client.home();
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_client_profile);
        // The profile tab fills in after selection, so its damages entry is waited for before the
        // click.
        Host.waitFor("the profile", () -> a.findViewById(R.id.my_damages) != null);
        Client.click(a, R.id.my_damages);
        assertEquals(R.id.damages_fragment, Client.nav(a).getCurrentDestination().getId());
        Client.waitForText(a, a.getString(R.string.damage_name) + " Hospital stay");
        List<String> t = Screen.texts(a);
        assertTrue(t.toString(), t.containsAll(List.of(a.getString(R.string.damage_group) + " Hospital",
                a.getString(R.string.damage_currency) + " EUR", a.getString(R.string.damage_amount) + " 120.5")));
        // Only the day part of the damage time is fixed; what follows the comma is not checked.
        assertTrue(t.stream().anyMatch(x -> x.startsWith(a.getString(R.string.damage_date) + " 03 Nov 2026, ")));
    }
}
