/*
 * Drives the client and doctor main activities through medical-card screens under Robolectric,
 * signing in through Records.signedIn and then checking visible texts, view visibility and, for
 * writes, the backend's own data. Doctor tests reach one patient's cards through patientFiles,
 * which clicks the patients tab, filters by name and opens her row. Tests that write use
 * freshPatient, so each run gets its own patient and the seeded ones stay unchanged. The tall
 * screen qualifier gives lists room to lay out more rows at once, and the text look-ups only walk
 * attached, visible views.
 */
package app.norrivo.teleshendet.records;

import static app.norrivo.teleshendet.records.Records.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import android.widget.SearchView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.activities.DoctorMainActivity;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.ui.ClientMainActivity;

/** Card lists, one card, a new card, a block and the patients list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class MedicalCardsTest {
    /** The next test's application must not start with this test's session. */
    @After
    public void forgetSession() {
        Host.resetLocalStorage();
    }

    /** Doctor: patients tab, then the patient's row, to her cards. */
    static DoctorMainActivity patientFiles(String patientName) {
        // Each call signs in again and builds a new activity, so Records.controller now points at
        // the returned activity.
        DoctorMainActivity a = signedIn(DoctorMainActivity.class, DOCTOR, DOCTOR_PW);
        a.findViewById(R.id.navigation_my_patients).performClick();
        // The tab click swaps fragments asynchronously; shown(a) can be null, or have no view yet,
        // until the new destination is attached, so both are checked before requireView.
        Host.waitFor("the list", () -> shown(a) != null && shown(a).getView() != null);
        View list = shown(a).requireView();
        ((SearchView) list.findViewById(R.id.patients_filter)).setQuery(patientName, true);
        // Submitting the query with true runs the search for her name before the rows are searched
        // below.
        View rows = list.findViewById(R.id.patients_recycler_view);
        Host.waitFor("the patient's row", () -> withText(rows, patientName) != null);
        // row climbs from the matched name text to the nearest ancestor that holds a view-patient
        // button, so the button in that same row is clicked and not another row's.
        row(withText(rows, patientName), R.id.view_patient).performClick();
        // Returns only once the doctor nav host's current destination is the patient-files screen,
        // so callers can use shown(a) as that screen.
        Host.waitFor("her cards", () -> nav(a, R.id.navigation_host_doctor_activity).getCurrentDestination().getId() == R.id.patient_files_fragment);
        return a;
    }

    @Test
    public void clientSeesOwnCardsInFilesTab() {
        ClientMainActivity a = signedIn(ClientMainActivity.class, CLIENT, CLIENT_PW);
        a.findViewById(R.id.navigation_client_files).performClick();
        // The cards load from the backend, so the test waits for the seeded card's doctor name
        // before checking the tab header.
        Host.waitFor("the card by Dr. Krasniqi", () -> texts(a.getWindow().getDecorView()).contains("Besnik Krasniqi"));
        assertTrue(texts(a.getWindow().getDecorView()).contains(text(R.string.my_medical_card)));
    }

    @Test
    public void clientOpensCardWithDetailsCommentsAndDocumentsTabs() {
        ClientMainActivity a = signedIn(ClientMainActivity.class, CLIENT, CLIENT_PW);
        a.findViewById(R.id.navigation_client_files).performClick();
        // tap waits for the doctor's name and clicks its nearest clickable ancestor, which opens
        // that card.
        tap(a.getWindow().getDecorView(), "Besnik Krasniqi");
        Host.waitFor("the diagnosis", () -> texts(a.getWindow().getDecorView()).contains("Acute pharyngitis"));
        // All three tab titles must be visible at once; collect skips views that are not VISIBLE,
        // so a hidden tab fails this.
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(java.util.List.of(
                text(R.string.details), text(R.string.comments), text(R.string.attached_documents))));
    }

    @Test
    public void doctorOpensPatientsCardsWithCreateAndBlock() {
        DoctorMainActivity a = patientFiles("Arta Hoxha");
        View root = shown(a).requireView();
        Host.waitFor("her card", () -> texts(root).contains("Besnik Krasniqi"));
        // The header shows the patient's name and a line made of the phone label string, a colon,
        // a space and the number.
        assertTrue(texts(root).containsAll(java.util.List.of("Arta Hoxha", a.getString(R.string.phone) + ": +355690000001")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.recycler_fab).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.header_help).getVisibility());
    }

    @Test
    public void doctorCreatesCardForPatient() {
        // A patient made for this run keeps the new card away from the seeded patient that other
        // tests read.
        Person p = freshPatient();
        DoctorMainActivity a = patientFiles(p.name());
        shown(a).requireView().findViewById(R.id.recycler_fab).performClick();
        // The form is a different fragment; waiting on its submit button makes sure form below is
        // the new fragment's view and not the cards list's.
        Host.waitFor("the form", () -> shown(a).getView() != null && shown(a).requireView().findViewById(R.id.add_medical_card) != null);
        View form = shown(a).requireView();
        // The concern spinner is filled asynchronously, so the form is filled only once it holds
        // at least one item.
        Host.waitFor("the concerns", () -> ((android.widget.Spinner) form.findViewById(R.id.concern_spinner)).getCount() > 0);
        ((EditText) form.findViewById(R.id.visit_symptoms)).setText("Headache for a week");
        ((EditText) form.findViewById(R.id.visit_diagnosis)).setText("Tension headache");
        ((EditText) form.findViewById(R.id.visit_recommendations)).setText("Sleep more");
        ((EditText) form.findViewById(R.id.visit_recipe)).setText("Ibuprofen 400 mg");
        form.findViewById(R.id.add_medical_card).performClick();
        // Navigation back to her cards is the only sign that saving finished.
        Host.waitFor("back on her cards", () -> nav(a, R.id.navigation_host_doctor_activity).getCurrentDestination().getId() == R.id.patient_files_fragment);
        // The match is on the Map's toString text of the returned card, so the two fields must
        // come back in the order the query names them.
        assertTrue(act(p.email(), "{myMedicalCards{diagnosis recipe}}", Map.of()).toString().contains("diagnosis=Tension headache, recipe=Ibuprofen 400 mg"));
    }

    @Test
    public void doctorBlocksPatientForAMonth() {
        Person p = freshPatient();
        DoctorMainActivity a = patientFiles(p.name());
        // header_help is the block control on this screen; its click opens a dialog.
        shown(a).requireView().findViewById(R.id.header_help).performClick();
        // getLatestDialog gives the block dialog; the root view of its save button is where the
        // reason field is looked up.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.save).getRootView();
        ((EditText) dialog.findViewById(R.id.reason_input)).setText("Abusive calls");
        dialog.findViewById(R.id.save).performClick();
        // No screen change follows the block, so a fixed 1.5 s wait gives the request time to
        // reach the backend.
        long until = System.currentTimeMillis() + 1500;
        Host.waitFor("the block to be sent", () -> System.currentTimeMillis() > until);
        // actAs is used rather than act, because act fails on any errors entry and this call must
        // fail; it targets the same doctor id that freshPatient's call used.
        Map<String, Object> call = backend().actAs(p.email(), "mutation{requestCall(data:{to:2}){call{id}}}", Map.of());
        assertTrue(String.valueOf(call.get("errors")).contains("DOCTOR_NOT_AVAILABLE"));
    }

    @Test
    public void doctorSearchesAndFiltersPatients() {
        DoctorMainActivity a = signedIn(DoctorMainActivity.class, DOCTOR, DOCTOR_PW);
        a.findViewById(R.id.navigation_my_patients).performClick();
        Host.waitFor("the list", () -> shown(a) != null && shown(a).getView() != null);
        View list = shown(a).requireView();
        SearchView search = list.findViewById(R.id.patients_filter);
        search.setQuery("Hoxha", true);
        Host.waitFor("the search", () -> texts(list).contains("Arta Hoxha"));
        long settled = System.currentTimeMillis() + 1000; // the first page and the search's answer both replace rows
        Host.waitFor("the answers", () -> System.currentTimeMillis() > settled);
        // Without submitting, the typed text alone must still remove the row, so the list filters
        // as the query changes.
        search.setQuery("zzz", false);
        Host.waitFor("the filter", () -> !texts(list).contains("Arta Hoxha"));
    }
}
