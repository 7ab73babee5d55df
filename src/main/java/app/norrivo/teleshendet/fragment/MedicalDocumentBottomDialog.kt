/*
 * Shows one medical card document in a bottom sheet: its description, its comments, and buttons to
 * add a comment, remove the document or open its media. The caller passes the document and both
 * listeners through setters before the sheet is shown. These values live only in fields, so an
 * instance the system recreates has no document and dismisses itself. New comments are sent
 * through `MedicalCardViewModel`, which returns a LiveData of success. Removal is handed to
 * `documentClickListener` rather than done here.
 */
package app.norrivo.teleshendet.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.adapter.DocumentCommentsAdapter
import app.norrivo.teleshendet.databinding.MedicalVisitBottomDialogBinding
import app.norrivo.teleshendet.listener.CommentListener
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.viewmodel.MedicalCardViewModel
import com.example.GetMyMedicalCardQuery
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MedicalDocumentBottomDialog : BottomSheetDialogFragment() {
    private lateinit var medicalCardViewModel: MedicalCardViewModel
    private lateinit var binding: MedicalVisitBottomDialogBinding

    /**
     * This must be set before the remove button is tapped, or reading the lateinit field throws.
     */
    private lateinit var documentClickListener: OptionsBottomDialog.DocumentClickListener
    /**
     * `onViewCreated` reads this without checking it, so `setCommentListener` must be called
     * before the view is created.
     */
    private lateinit var commentListener: CommentListener
    private lateinit var document: GetMyMedicalCardQuery.Document

    /**
     * The adapter is nullable so `setCommentListener` can run before the view exists, when there
     * is no adapter yet.
     */
    private var documentCommentsAdapter: DocumentCommentsAdapter? = null

    companion object {
        const val TAG = "DocumentBottomDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MedicalVisitBottomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process restore) without the setters: close instead.
        if (!::document.isInitialized) {
            dismiss()
            return
        }

        medicalCardViewModel = ViewModelProvider(this)[MedicalCardViewModel::class.java]

        // document name
        binding.documentName.text = document.description()

        // Show remove button just for author
        binding.removeDocument.visibility =
            if (document.author().id() == LocalStorage.getInstance().myAccount.id) View.VISIBLE
            else View.INVISIBLE

        // adapter for the comment-list
        documentCommentsAdapter = DocumentCommentsAdapter(context, document.comments())
        // This hands on the listener set before the view was created; later calls to
        // `setCommentListener` replace it directly on the adapter.
        documentCommentsAdapter!!.commentListener = commentListener

        // the document comments list recycler view
        binding.commentsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.commentsRecyclerView.adapter = documentCommentsAdapter

        // Add comment button
        binding.addCommentButton.setOnClickListener {
            onAddCommentButtonClick()
        }

        // remove document button listener
        binding.removeDocument.setOnClickListener { onRemoveDocClick() }

        // download button listener
        binding.downloadDocument.setOnClickListener { onDownloadClick()}

    }

    // Executes when add comment button is clicked
    private fun onAddCommentButtonClick(){
        // The trim predicate drops spaces and control characters at both ends, so whitespace-only
        // input becomes empty and is ignored.
        val text = binding.newCommentEditText.text.toString().trim { it <= ' ' }

        if (text.isEmpty()) {
            return
        }

        // Each click starts a new observation tied to the view lifecycle. The input is cleared
        // only on success, but a toast appears either way.
        medicalCardViewModel.createDocumentComment(document.id(), text)
            .observe(viewLifecycleOwner) { success ->
                if (success) {
                    binding.newCommentEditText.setText("")
                }

                Toast.makeText(
                    context,
                    getString(if (success) R.string.comment_added else R.string.comment_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }


    // Executes when remove document button is clicked
    private fun onRemoveDocClick(){
        // The sheet does not delete anything itself. It passes the document id with the `REMOVE`
        // action to the listener, then closes.
        documentClickListener.onDocumentItemClick(document.id(), OptionsBottomDialog.DocumentAction.REMOVE)
        dismiss()
    }

    // Executes when document download button is clicked
    private fun onDownloadClick(){
        // An implicit `ACTION_VIEW` intent lets whatever app handles the media URL open it.
        val intent = Intent()
        intent.data = Uri.parse(document.media().url())
        intent.action = Intent.ACTION_VIEW
        startActivity(intent)
        dismiss()
    }

    fun setDocumentClickListener(documentClickListener: OptionsBottomDialog.DocumentClickListener) {
        this.documentClickListener = documentClickListener
    }

    /**
     * If this is not called before the sheet is shown, `onViewCreated` finds the field unset and
     * dismisses.
     */
    fun setDocument(document: GetMyMedicalCardQuery.Document) {
        this.document = document
    }


    fun setCommentListener(commentListener: CommentListener) {
        this.commentListener = commentListener
        // Before `onViewCreated` the adapter is null and the listener is picked up there instead;
        // after it, the existing adapter receives the new listener.
        documentCommentsAdapter?.commentListener = commentListener
    }
}
