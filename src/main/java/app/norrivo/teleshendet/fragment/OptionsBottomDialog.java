/*
 * Bottom sheet offering remove or download actions for one medical-card document. The host must
 * call setDocument and setItemClickListener before any option is tapped. Each tap reports the
 * document id and the chosen DocumentAction to the listener, then dismisses the sheet. ButterKnife
 * binds the two buttons to onRemoveDocClick and onDownloadClick through the generated binding
 * class.
 */
package app.norrivo.teleshendet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.norrivo.teleshendet.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.GetMyMedicalCardQuery;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OptionsBottomDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = "OptionsBottomDialog";

    public enum DocumentAction {
        REMOVE, DOWNLOAD
    }

    public interface DocumentClickListener {
        void onDocumentItemClick(int documentId, DocumentAction action);
    }

    private DocumentClickListener mListener;
    private GetMyMedicalCardQuery.Document document;

    /**
     * The empty public constructor lets the framework recreate the fragment. The document and
     * listener are not saved, so a recreated sheet holds neither.
     */
    public OptionsBottomDialog() {
    }

    public static OptionsBottomDialog newInstance() {
        return new OptionsBottomDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.medical_visit_bottom_dialog, container, false);
        // Binding here attaches the debounced click handlers to the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.remove_document)
    void onRemoveDocClick() {
        // The listener is told before dismiss, so it acts while the sheet is still attached.
        mListener.onDocumentItemClick(document.id(), DocumentAction.REMOVE);
        dismiss();
    }

    @OnClick(R.id.download_document)
    void onDownloadClick() {
        mListener.onDocumentItemClick(document.id(), DocumentAction.DOWNLOAD);
        dismiss();
    }

    public void setItemClickListener(DocumentClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any view other than remove_document maps to DOWNLOAD.
        mListener.onDocumentItemClick(document.id(),
                v.getId() == R.id.remove_document ? DocumentAction.REMOVE : DocumentAction.DOWNLOAD);
        dismiss();
    }

    public void setDocument(GetMyMedicalCardQuery.Document document) {
        this.document = document;
    }
}
