/*
 * Shows one medical card and lets the user comment on it, manage its attached documents and share
 * its recipe by email. onCreate reads the card id from the arguments and the doctor flag from
 * LocalStorage, onCreateView binds the views, and onViewCreated locks the fields and fetches the
 * card. The fetched card then fills the views through updateMedicalCard and listDocuments.
 * Document rows open a bottom dialog that calls back into onDocumentItemClick, and comment
 * deletions come back through onDeleteClick. Each view-model call returns LiveData observed with
 * the view lifecycle owner, so results that arrive after the view is destroyed are dropped; after
 * a change the code calls refreshCurrentFragment or detaches and reattaches itself instead of
 * editing the shown views.
 */
package app.norrivo.teleshendet.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ShareCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.adapter.MedicalCardCommentsAdapter;
import app.norrivo.teleshendet.enums.CommentType;
import app.norrivo.teleshendet.enums.DateType;
import app.norrivo.teleshendet.listener.CommentListener;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.tool.UtilsKt;
import app.norrivo.teleshendet.viewmodel.MedicalCardViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.GetMyMedicalCardQuery;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Locale;

/**
 * Serves as the click listener for document rows, and as the CommentListener and
 * DocumentClickListener given to MedicalDocumentBottomDialog and the comments adapter, so those
 * objects call back into this fragment.
 */
public class SingleMedicalCardFragment extends BaseFragment implements View.OnClickListener, CommentListener, OptionsBottomDialog.DocumentClickListener {

    /**
     * Passed to refreshCurrentFragment after a successful upload or delete.
     */
    public static final String TAG = "MedicalCardFragment";
    /**
     * Bundle key for the card id: newInstance(int) writes it and onCreate reads it.
     */
    private static final String MEDICAL_CARD_ID = "medical-id";
    private static final int PICK_FILE_REQUEST_CODE = 1233;
    @BindView(R.id.visit_title)
    TextView visitTitle;
    @BindView(R.id.visit_doctor)
    EditText visitDoctor;
    @BindView(R.id.visit_symptoms_label)
    TextView visitSymptomsLabel;
    @BindView(R.id.visit_symptoms)
    EditText visitSymptoms;
    @BindView(R.id.visit_private_note)
    EditText visitPrivateNote;
    @BindView(R.id.visit_recommendations)
    EditText visitRecommendations;
    @BindView(R.id.visit_diagnosis)
    EditText visitDiagnosis;
    @BindView(R.id.visit_diagnosis_label)
    TextView visitDiagnosisLabel;
    @BindView(R.id.visit_recipe)
    EditText visitRecipe;
    @BindView(R.id.new_comment_edit_text)
    EditText newCommentEditText;
    @BindView(R.id.email_recipe)
    TextView emailRecipe;
    TextView attachedDocuments;
    RecyclerView commentsRecyclerView;
    private final int index = 0;
    /**
     * -1 means no id was passed: onViewCreated then skips fetching and leaves the fields editable,
     * and the comment and upload calls receive -1.
     */
    private int medicalCardId = -1;
    private MedicalCardViewModel medicalCardViewModel;
    private boolean isDoctor = false;
    /**
     * Last card delivered by fetchMedicalCard.
     */
    private GetMyMedicalCardQuery.GetMedicalCard visit;
    /**
     * Kept so onClick can turn a row's tag back into its document.
     */
    private List<GetMyMedicalCardQuery.Document> documents;
    private String description;
    ConstraintLayout addCommentLayout;
    TextView addCommentTextView;

    TextView visitDocuments;
    TextView visitPrivateNoteLabel;
    LinearLayout visitDocumentsLayout;

    public SingleMedicalCardFragment() {}

    public static SingleMedicalCardFragment newInstance(int medicalCardId) {
        SingleMedicalCardFragment fragment = new SingleMedicalCardFragment();
        Bundle args = new Bundle();
        args.putInt(MEDICAL_CARD_ID, medicalCardId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no arguments, so medicalCardId stays -1 and no card is fetched.
     */
    public static SingleMedicalCardFragment newInstance() {
        return new SingleMedicalCardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments or the key are missing, the -1 default stays.
        if (getArguments() != null && getArguments().containsKey(MEDICAL_CARD_ID)) {
            medicalCardId = getArguments().getInt(MEDICAL_CARD_ID);
        }
        // Read once per fragment instance. It decides which fields are shown, whether symptoms and
        // private note are filled, and whether the recipe can be emailed.
        isDoctor = LocalStorage.getInstance().isDoctor();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.medical_card_details, container, false);
        // Binding must happen here, before onViewCreated touches the @BindView fields and the
        // views looked up below.
        ButterKnife.bind(this, root);
        // These views are not bound by ButterKnife, so they are looked up directly in the same
        // root.
        attachedDocuments = root.findViewById(R.id.attached_documents);
        commentsRecyclerView = root.findViewById(R.id.comments_recycler_view);
        visitDocumentsLayout = root.findViewById(R.id.visit_documents_layout);
        visitPrivateNoteLabel = root.findViewById(R.id.visit_private_note_label);
        addCommentLayout = root.findViewById(R.id.add_comment_layout);
        addCommentTextView = root.findViewById(R.id.add_comment_text_view);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model survives a detach and attach, which
        // destroys only the view.
        medicalCardViewModel = new ViewModelProvider(this).get(MedicalCardViewModel.class);
        // An existing card is shown read-only: the fields stop being focusable before its data
        // arrives.
        if (medicalCardId != -1) {
            setFocusable(false);
            fetchMedicalCard();
        }
        // Non-doctors see the recipe label without its icon, and onEmailRecipeClick also ignores
        // their taps.
        if (!isDoctor) {
            emailRecipe.setCompoundDrawables(null,null,null,null);
        }

        // Reports the result of uploadDocument. On success it calls refreshCurrentFragment with
        // TAG.
        medicalCardViewModel.documentLiveData().observe(getViewLifecycleOwner(), success ->{
            Toast.makeText(getContext(), success ? R.string.added_successfully : R.string.error_occurred, Toast.LENGTH_SHORT).show();
            if(success){
                refreshCurrentFragment(TAG);
            }
        });
    }

    private void setFocusable(boolean focusable){
        visitDoctor.setFocusable(focusable);
        visitSymptoms.setFocusable(focusable);
        visitRecommendations.setFocusable(focusable);
        visitDiagnosis.setFocusable(focusable);
        visitRecipe.setFocusable(focusable);
        visitPrivateNote.setFocusable(focusable);
    }

    private void fetchMedicalCard() {
        // Null results are ignored, so the views keep whatever they showed before.
        medicalCardViewModel.getMedicalCard(medicalCardId).observe(getViewLifecycleOwner(), result -> {
            if(result != null) {
                updateMedicalCard(result);
            }
        });
    }

    private void updateMedicalCard(GetMyMedicalCardQuery.GetMedicalCard medicalCard) {
        visit = medicalCard;
        // Both names come from casting the doctor's profile to AsDoctorProfile, so the card must
        // carry that variant.
        String firstName = ((GetMyMedicalCardQuery.AsDoctorProfile)medicalCard.doctor().profile()).name();
        String lastName = ((GetMyMedicalCardQuery.AsDoctorProfile)medicalCard.doctor().profile()).lastname();

        visitTitle.setText(UtilsKt.formatDate(DateType.dd_MM_yyyy_slash, medicalCard.createdAt().toString()));
        visitDoctor.setText(String.format("%s %s", firstName, lastName));

        // Doctors get symptoms and private note filled. Everyone else has those fields, the
        // diagnosis and their labels hidden; the diagnosis text is still set below for both.
        if(isDoctor){
            visitSymptoms.setText(medicalCard.symptoms());
            visitPrivateNote.setText(medicalCard.privateNote());
        }else{
            visitSymptoms.setVisibility(View.GONE);
            visitSymptomsLabel.setVisibility(View.GONE);
            visitDiagnosis.setVisibility(View.GONE);
            visitDiagnosisLabel.setVisibility(View.GONE);
            visitPrivateNote.setVisibility(View.GONE);
            visitPrivateNoteLabel.setVisibility(View.GONE);
        }
        visitRecommendations.setText(medicalCard.recommendation());

        // Label plus document count: a card with 3 documents shows the attached_documents string
        // followed by " (3)", with digits in the default locale.
        attachedDocuments.setText(String.format(Locale.getDefault(), "%s (%d)",
                getString(R.string.attached_documents), medicalCard.documents().size()));
        listDocuments(medicalCard.documents());

        visitDiagnosis.setText(medicalCard.diagnosis());
        visitRecipe.setText(medicalCard.recipe());

        // The adapter receives this fragment as its CommentListener, so comment actions in the
        // list reach this fragment's listener methods.
        MedicalCardCommentsAdapter adapter = new MedicalCardCommentsAdapter(getContext(), medicalCard.comments(), this);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentsRecyclerView.setAdapter(adapter);
    }

    private void listDocuments(List<GetMyMedicalCardQuery.Document> documents) {
        this.documents = documents;
        // With an empty list the section keeps the visibility set in its layout; this code only
        // ever switches it to visible.
        if(documents.size() != 0){
            visitDocumentsLayout.setVisibility(View.VISIBLE);
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for(int i = 0; i < documents.size() ; i++){

            // Inflated against the container to get layout params but not attached; addView below
            // attaches it.
            View view = inflater.inflate(R.layout.document_row, visitDocumentsLayout, false);
            TextView documentName = view.findViewById(R.id.document_name);
            ImageView more = view.findViewById(R.id.document_more);

            documentName.setText(documents.get(i).description());
            // The row's position is stored as its tag, and onClick parses it back to index
            // documents. For example, the third row gets tag 2.
            more.setTag(i);

            view.setTag(i);
            view.setOnClickListener(this);
            // Each row goes before the layout's current last child, so rows keep list order and
            // the view that ended the layout stays last.
            visitDocumentsLayout.addView(view, visitDocumentsLayout.getChildCount() - 1);
        }
    }

    @Override
    public void onClick(View view) {
        // Only views that carry a tag open the dialog; in this class those are the document rows.
        if(view.getTag() != null){
            // The tag is an Integer, so toString followed by parseInt returns the row position.
            int index = Integer.parseInt(view.getTag().toString());
            MedicalDocumentBottomDialog documentBottomDialog = new MedicalDocumentBottomDialog();
            documentBottomDialog.setDocument(documents.get(index));
            documentBottomDialog.setCommentListener(this);
            documentBottomDialog.setDocumentClickListener(this);
            documentBottomDialog.show(getActivity().getSupportFragmentManager(), "DocumentBottomDialog");
        }
    }
    @OnClick(R.id.add_comment_button)
    void onAddCommentButtonClick() {
        // Trimmed, so whitespace-only input is ignored and the field is left as it was.
        String comment = newCommentEditText.getText().toString().trim();
        if(comment.isEmpty()) {
            return;
        }
        // Cleared before the request is made, so the text is gone even if saving fails.
        newCommentEditText.setText("");
        // The observer runs for any result, success or failure.
        medicalCardViewModel.createMedicalCardComment(medicalCardId, comment).observe(getViewLifecycleOwner(), success -> {
            addCommentLayout.setVisibility(View.GONE);
            addCommentTextView.setVisibility(View.VISIBLE);
            // Detaching and reattaching destroys and recreates this fragment's view. That runs
            // onCreateView and onViewCreated again, so the card is fetched once more.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        });
    }

    private void showDescriptionDialog(Intent data){
        final EditText input = new EditText(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // These margins are in pixels, not dp.
        lp.setMarginStart(10);
        lp.setMarginEnd(10);

        input.setLayoutParams(lp);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // Not cancelable, so only Add or Cancel closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(R.string.document_name)
                .setMessage(R.string.please_add_a_document_name)
                .setView(input)
                .setPositiveButton(R.string.add, (dialog, i) -> {
                    // Not trimmed, so a name made only of spaces is accepted.
                    description = String.valueOf(input.getText());
                    // An empty name closes this dialog and opens a fresh one for the same picked
                    // file. This repeats until a name is given or Cancel is pressed.
                    if(description.isEmpty()){
                        dialog.dismiss();
                        showDescriptionDialog(data);
                        Toast.makeText(getContext(), R.string.enter_valid_name, Toast.LENGTH_SHORT).show();
                    }else{
                        // The result arrives through documentLiveData, which is observed in
                        // onViewCreated.
                        medicalCardViewModel.uploadDocument(data.getData(), medicalCardId, description);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    void onPrintVisit() {
        // On success a Snackbar offers to open the file. The path is read from the view model only
        // when View is tapped.
        medicalCardViewModel.generateMedicalCardPDF(medicalCardId).observe(getViewLifecycleOwner(), success -> {
            if(success){
                Snackbar.make(visitTitle, R.string.downloaded_successfully, Snackbar.LENGTH_LONG)
                        .setAction(R.string.view, view -> {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(medicalCardViewModel.getPathName()));
                            intent.setAction(Intent.ACTION_VIEW);
                            startActivity(intent);
                        }).show();
            }else{
                Snackbar.make(visitTitle, R.string.download_failed, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    private void emailRecipe(String recipe){
        // The message/rfc822 type offers the chooser to apps that handle email, and the recipe
        // text becomes the message body.
        ShareCompat.IntentBuilder
                .from(getActivity())
                .setType("message/rfc822")
                .setSubject(getString(R.string.teleshendet_recipe))
                .setText(recipe)
                .setChooserTitle("Send mail...")
                .startChooser();
    }

    @OnClick(R.id.email_recipe)
    void onEmailRecipeClick(){
        // Taps from non-doctors do nothing, and a failed response is ignored without any message.
        if(!isDoctor) return;
        medicalCardViewModel.getEmailRecipeText(medicalCardId).observe(getViewLifecycleOwner(), response -> {
            if(response.isSuccessful) {
                emailRecipe(response.getData());
            }
        });
    }

    @Override
    public void onDocumentItemClick(int documentId, OptionsBottomDialog.DocumentAction actionType) {
        // Only REMOVE is handled; any other action does nothing here.
        if(actionType == OptionsBottomDialog.DocumentAction.REMOVE){
            medicalCardViewModel.deleteMedicalCardDocument(documentId).observe(getViewLifecycleOwner(), success -> {
                Snackbar.make(visitTitle, success ? R.string.document_deleted : R.string.failed_to_delete_document, Snackbar.LENGTH_SHORT)
                        .show();
                if(success) {
                    refreshCurrentFragment(TAG);
                }
            });
        }
    }

    @Override
    public void onDeleteClick(CommentType type, int id, String text) {
        // Asks for confirmation and shows the comment text as the message. Nothing is deleted
        // unless Delete is pressed.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(R.string.are_you_sure_delete_comment)
                .setMessage(text)
                .setPositiveButton(R.string.delete, (dialog, i) -> {
                    // MEDICAL_CARD deletes a card comment; every other type is treated as a
                    // document comment.
                    if(type == CommentType.MEDICAL_CARD) {
                        medicalCardViewModel.deleteMedicalCardComment(id).observe(getViewLifecycleOwner(), success -> {
                            Toast.makeText(getContext(), success ? R.string.comment_deleted : R.string.error_occurred, Toast.LENGTH_SHORT).show();
                            if (success) {
                                refreshCurrentFragment(TAG);
                            }
                        });
                    }else{
                        medicalCardViewModel.deleteDocumentComment(id).observe(getViewLifecycleOwner(), success -> {
                            Toast.makeText(getContext(), success ? R.string.comment_deleted : R.string.error_occurred, Toast.LENGTH_SHORT).show();
                            if (success) {
                                refreshCurrentFragment(TAG);
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .create();
        alertDialog.show();
    }
}
