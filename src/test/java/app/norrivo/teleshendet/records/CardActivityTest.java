/*
 * Tests the medical card screen by driving the app's views while creating and checking data
 * directly against the backend through GraphQL calls. Each test creates a fresh patient with one
 * card. It then opens that card as the patient, from the files tab, or as the doctor, from the
 * patient's files. From there it moves between the ViewPager2 tabs and the document bottom sheet,
 * waiting through Host.waitFor while the main looper runs and backend answers arrive. Results are
 * checked twice: on screen through texts, and on the backend by matching substrings in card's
 * printed result.
 */
package app.norrivo.teleshendet.records;

import static app.norrivo.teleshendet.records.Records.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.host.Host;
import app.norrivo.teleshendet.ui.ClientMainActivity;

/** One medical card (MedicalCardFragment and its tabs), and who may delete what. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class CardActivityTest {
    /** The next test's application must not start with this test's session. */
    @After
    public void forgetSession() {
        Host.resetLocalStorage();
    }

    /** The card screen for the patient's only card: as the patient from her files tab, or as the doctor. */
    private static FragmentActivity cardScreen(Person p, boolean asDoctor) {
        // Either path ends on a list of the patient's cards, and the card is then tapped by a text
        // that list shows for it.
        FragmentActivity a;
        if (asDoctor) {
            a = MedicalCardsTest.patientFiles(p.name());
        } else {
            a = signedIn(ClientMainActivity.class, p.email(), p.password());
            a.findViewById(R.id.navigation_client_files).performClick();
        }
        tap(a.getWindow().getDecorView(), "Besnik Krasniqi");
        // The card's details come from the backend after the tap, so the test waits for a text of
        // the card rather than for the fragment alone.
        Host.waitFor("the card", () -> texts(a.getWindow().getDecorView()).contains("Bronchitis"));
        return a;
    }

    /** The card's tab at this position (0 details, 1 comments, 2 documents), once its view exists. */
    private static View tab(FragmentActivity a, int position) {
        Fragment card = shown(a);
        ((ViewPager2) card.requireView().findViewById(R.id.visit_view_pager)).setCurrentItem(position, false);
        // FragmentStateAdapter tags a page "f" plus its item id, which is the position here. Both
        // the fragment and its view must exist, because a page can be added before its view is
        // inflated.
        Host.waitFor("tab " + position, () -> card.getChildFragmentManager().findFragmentByTag("f" + position) != null
                && card.getChildFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return card.getChildFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    private static Intent nextStarted(String action) {
        // A one-element array lets the lambda hand the intent out, since a lambda cannot assign a
        // local variable.
        Intent[] found = new Intent[1];
        Host.waitFor(action, () -> {
            // getNextStartedActivity removes each intent from the queue as it is read, so started
            // intents with other actions are dropped while waiting.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && action.equals(i.getAction())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private static int id(Map<String, Object> data, String field) {
        // Reads data[field].id. For example, {addDocumentToMedicalCard={id=7}} with field
        // addDocumentToMedicalCard gives 7.
        return ((Number) ((Map<?, ?>) data.get(field)).get("id")).intValue();
    }

    /** A PDF the account uploads through the URL the backend hands out and attaches to the card. */
    private static int documentBy(String email, int cardId, String description) throws Exception {
        // The backend returns both an upload URL and a key. The key is what later ties the
        // uploaded bytes to the card.
        Map<?, ?> url = (Map<?, ?>) act(email, "{getPresignedS3Url(data:{fileName:\"a.pdf\"}){url key}}", Map.of()).get("getPresignedS3Url");
        HttpURLConnection put = (HttpURLConnection) new URL((String) url.get("url")).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write("%PDF-1.4 test".getBytes());
        // The upload must succeed before the attach mutation runs, or the document would point to
        // a key with no file.
        assertEquals(200, put.getResponseCode());
        return id(act(email, "mutation($c:Int!,$k:String!,$d:String!){addDocumentToMedicalCard(where:{id:$c},data:{key:$k,description:$d}){id}}",
                Map.of("c", cardId, "k", url.get("key"), "d", description)), "addDocumentToMedicalCard");
    }

    private static String card(String email, int cardId) {
        // Returns the printed form of the result map, so callers check substrings such as
        // "content=..." or "description=..." instead of walking the structure.
        return act(email, "query($i:Int!){getMedicalCard(id:$i){comments{content} documents{id description comments{content}}}}", Map.of("i", cardId)).toString();
    }

    private static DialogFragment openDocument(FragmentActivity a, String description) {
        tap(tab(a, 2), description);
        // The sheet is added asynchronously after the tap, so the wait covers both the fragment's
        // arrival and its view's inflation.
        Host.waitFor("the document sheet", () -> a.getSupportFragmentManager().findFragmentByTag("DocumentBottomDialog") != null
                && a.getSupportFragmentManager().findFragmentByTag("DocumentBottomDialog").getView() != null);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DocumentBottomDialog");
    }

    private static void confirm() {
        // Assumes the latest dialog is an appcompat AlertDialog with a positive button, as the
        // delete and name dialogs in these tests are.
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void patientOpensCardPdf() throws Exception {
        Person p = freshPatient();
        cardFor(p);
        FragmentActivity a = cardScreen(p, false);
        tab(a, 0).findViewById(R.id.download_pdf_recipe).performClick();
        Intent viewer = nextStarted(Intent.ACTION_VIEW);
        // The viewer intent's data is a URL, fetched again here. Only the first five bytes are
        // read to confirm a PDF header.
        assertTrue(new String(get(viewer.getDataString()), 0, 5).startsWith("%PDF"));
    }

    @Test
    public void doctorEmailsPrescription() {
        Person p = freshPatient();
        cardFor(p);
        FragmentActivity a = cardScreen(p, true);
        tab(a, 0).findViewById(R.id.send_email_recipe).performClick();
        Intent chooser = nextStarted(Intent.ACTION_CHOOSER);
        // The share chooser wraps the mail intent in EXTRA_INTENT, so type and body are read from
        // the inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Syrup 10 ml"));
    }

    /** After the activity is rebuilt, as on rotation, the card shows its tabs again and the open document's sheet is closed. */
    @Test
    public void cardAndDocumentSheetSurviveRecreation() throws Exception {
        Person p = freshPatient();
        int cardId = cardFor(p);
        documentBy(p.email(), cardId, "Old scan");
        act(p.email(), "mutation($c:Int!){createMedicalCardComment(where:{id:$c},data:{content:\"Still coughing\"}){id}}", Map.of("c", cardId));
        openDocument(cardScreen(p, false), "Old scan");
        // recreate returns a new activity instance. From here on, only this one is used, and the
        // card must reload in it.
        FragmentActivity a = (FragmentActivity) controller.recreate().get();
        Host.waitFor("the card again", () -> texts(a.getWindow().getDecorView()).contains("Bronchitis"));
        assertTrue(texts(tab(a, 1)).contains("Still coughing"));
        assertTrue(texts(tab(a, 2)).contains("Old scan"));
        // The sheet's fragment must not be restored with the activity.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DocumentBottomDialog"));
    }

    @Test
    public void patientAddsComment() {
        Person p = freshPatient();
        int cardId = cardFor(p);
        FragmentActivity a = cardScreen(p, false);
        View comments = tab(a, 1);
        ((EditText) comments.findViewById(R.id.comment_content)).setText("The cough is better");
        comments.findViewById(R.id.comment_send).performClick();
        // Waits for the confirmation text in the view tree, not as a toast, because this path
        // reports the comment inside the window.
        Host.waitFor("the comment shown", () -> texts(a.getWindow().getDecorView()).contains(text(R.string.comment_added)));
        assertTrue(texts(comments).contains("The cough is better"));
        assertTrue(card(p.email(), cardId).contains("content=The cough is better"));
        ((EditText) comments.findViewById(R.id.comment_content)).setText("The fever is gone");
        comments.findViewById(R.id.comment_send).performClick();
        Host.waitFor("the second comment", () -> texts(comments).contains("The fever is gone"));
        // Idles the looper for one more second after the second comment appears, so that late or
        // repeated backend answers land before duplicates are counted. Each comment must then
        // appear exactly once.
        long settled = System.currentTimeMillis() + 1000;
        Host.waitFor("the answers", () -> System.currentTimeMillis() > settled);
        assertEquals(1, Collections.frequency(texts(comments), "The cough is better"));
        assertEquals(1, Collections.frequency(texts(comments), "The fever is gone"));
    }

    @Test
    public void patientDeletesOwnCommentOnly() {
        Person p = freshPatient();
        int cardId = cardFor(p);
        // Both comments are created through the backend before the screen opens, so the list loads
        // them together.
        act(DOCTOR, "mutation($i:Int!){createMedicalCardComment(where:{id:$i},data:{content:\"Doctor's note\"}){id}}", Map.of("i", cardId));
        act(p.email(), "mutation($i:Int!){createMedicalCardComment(where:{id:$i},data:{content:\"My mistake\"}){id}}", Map.of("i", cardId));
        FragmentActivity a = cardScreen(p, false);
        View comments = tab(a, 1);
        Host.waitFor("both comments", () -> withText(comments, "My mistake") != null && withText(comments, "Doctor's note") != null);
        // Another author's comment keeps its delete control GONE, while the patient's own comment
        // can still be deleted.
        assertEquals(View.GONE, row(withText(comments, "Doctor's note"), R.id.comment_delete).getVisibility());
        row(withText(comments, "My mistake"), R.id.comment_delete).performClick();
        confirm();
        // showedToast checks every toast shown so far, so a toast that has already been replaced
        // still counts.
        Host.waitFor("the deletion", () -> ShadowToast.showedToast(text(R.string.comment_deleted)));
        assertFalse(card(p.email(), cardId).contains("My mistake"));
        assertTrue(card(p.email(), cardId).contains("Doctor's note"));
    }

    @Test
    public void patientAttachesPdf() throws Exception {
        Person p = freshPatient();
        int cardId = cardFor(p);
        FragmentActivity a = cardScreen(p, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab(a, 2).findViewById(R.id.upload_document).performClick();
        // The upload tap must start the picker for a result. Its type restricts the pick to PDFs.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", picker.getType());
        File pdf = File.createTempFile("x-ray", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 x-ray".getBytes());
        // Delivers a file URI as the picker's result, matched to the picker intent, as if the user
        // had chosen that file.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        Host.waitFor("the name dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The name dialog's field is found by a depth-first search of the dialog window.
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("X-ray report");
        confirm();
        // Completion is signalled only by this toast's text, so the test waits for it before
        // checking the backend.
        Host.waitFor("the upload", () -> text(R.string.re_open_medical_card).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(card(p.email(), cardId).contains("description=X-ray report"));
    }

    @Test
    public void patientCommentsOnDocumentAndDownloadsIt() throws Exception {
        Person p = freshPatient();
        int cardId = cardFor(p);
        documentBy(DOCTOR, cardId, "Lab results");
        FragmentActivity a = cardScreen(p, false);
        View sheet = openDocument(a, "Lab results").requireView();
        assertTrue(texts(sheet).contains("Lab results"));
        ((EditText) sheet.findViewById(R.id.new_comment_edit_text)).setText("Are these normal?");
        sheet.findViewById(R.id.add_comment_button).performClick();
        Host.waitFor("the comment", () -> text(R.string.comment_added).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(card(p.email(), cardId).contains("content=Are these normal?"));
        sheet.findViewById(R.id.download_document).performClick();
        assertTrue(new String(get(nextStarted(Intent.ACTION_VIEW).getDataString())).startsWith("%PDF"));
    }

    @Test
    public void authorDeletesDocument() throws Exception {
        Person p = freshPatient();
        int cardId = cardFor(p);
        documentBy(p.email(), cardId, "Old scan");
        FragmentActivity a = cardScreen(p, false);
        // Removal takes no confirmation dialog; the click alone deletes.
        openDocument(a, "Old scan").requireView().findViewById(R.id.remove_document).performClick();
        Host.waitFor("the deletion", () -> texts(a.getWindow().getDecorView()).contains(text(R.string.document_deleted)));
        assertFalse(card(p.email(), cardId).contains("Old scan"));
        // tab is called on each poll, so the check always reads the documents page that currently
        // exists after the card refreshes.
        Host.waitFor("the refreshed list", () -> withText(tab(a, 2), "Old scan") == null);
        assertFalse(ShadowToast.showedToast("MedicalCardFragment"));
    }

    /** Only the author sees delete on a document and on a document comment; deleting one's own comment works. */
    @Test
    public void onlyAuthorMayDeleteDocumentsAndTheirComments() throws Exception {
        Person p = freshPatient();
        int cardId = cardFor(p);
        int doc = documentBy(DOCTOR, cardId, "Doctor's scan");
        act(DOCTOR, "mutation($i:Int!){createDocumentComment(where:{id:$i},data:{content:\"See page 2\"}){id}}", Map.of("i", doc));
        act(p.email(), "mutation($i:Int!){createDocumentComment(where:{id:$i},data:{content:\"Typo here\"}){id}}", Map.of("i", doc));
        FragmentActivity a = cardScreen(p, false);
        View sheet = openDocument(a, "Doctor's scan").requireView();
        // The patient is not the author of the doctor's document, so its remove control is
        // INVISIBLE, which keeps its layout space, instead of GONE.
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.remove_document).getVisibility());
        Host.waitFor("the comments", () -> withText(sheet, "Typo here") != null && withText(sheet, "See page 2") != null);
        assertEquals(View.GONE, row(withText(sheet, "See page 2"), R.id.comment_delete).getVisibility());
        // Both comment authors' names are shown in the sheet: the doctor's and the patient's.
        assertTrue(texts(sheet).containsAll(List.of("Besnik Krasniqi", p.name())));
        // Holds the current documents page so that, later, a refresh can be detected by a
        // different view object.
        View list = tab(a, 2);
        row(withText(sheet, "Typo here"), R.id.comment_delete).performClick();
        confirm();
        Host.waitFor("the deletion", () -> ShadowToast.showedToast(text(R.string.comment_deleted)));
        assertFalse(card(p.email(), cardId).contains("Typo here"));
        assertTrue(card(p.email(), cardId).contains("See page 2"));
        // Deleting a document comment closes the sheet and rebuilds the card. Both are required
        // before the sheet is reopened.
        Host.waitFor("the sheet closed and the card refreshed", () -> !sheet.isShown() && tab(a, 2) != list);
        View again = openDocument(a, "Doctor's scan").requireView();
        Host.waitFor("the comment left", () -> withText(again, "See page 2") != null);
        assertNull(withText(again, "Typo here"));
    }

    private static EditText editText(View v) {
        // Returns the first EditText in depth-first order, or null if the tree has none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }
}
