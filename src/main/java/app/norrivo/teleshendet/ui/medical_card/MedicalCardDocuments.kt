/*
 * Lists a medical card's documents and lets the user upload a new one or delete documents and
 * comments. An upload runs in this order: button, storage permission check, file picker, a name
 * dialog, then MedicalCardViewModel.uploadDocument, whose result arrives as a toast through
 * documentLiveData. Deletes ask the view model, which returns a LiveData of Boolean. On success,
 * refreshCurrentFragment closes the open MedicalDocumentBottomDialog and asks the enclosing
 * MedicalCardFragment to reload the card. The fragment is also the listener for document menu
 * actions and comment deletes coming from its adapter.
 */
package app.norrivo.teleshendet.ui.medical_card

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.activities.BaseActivity
import app.norrivo.teleshendet.databinding.FragmentMedicalCardDocumentsBinding
import app.norrivo.teleshendet.enums.CommentType
import app.norrivo.teleshendet.fragment.MedicalDocumentBottomDialog
import app.norrivo.teleshendet.fragment.OptionsBottomDialog
import app.norrivo.teleshendet.listener.CommentListener
import app.norrivo.teleshendet.tool.getPdfPickerIntent
import app.norrivo.teleshendet.viewmodel.MedicalCardViewModel
import com.example.GetMyMedicalCardQuery
import com.google.android.material.snackbar.Snackbar

/**
 * The card id and the card's documents come in through the constructor. The id defaults to -1 and
 * is passed unchanged to uploadDocument. The list, named comments, feeds the adapter as is and is
 * never reloaded here.
 */
class MedicalCardDocuments(private val medicalCardId: Int = -1, private val comments: List<GetMyMedicalCardQuery.Document> = emptyList()) : Fragment(), OptionsBottomDialog.DocumentClickListener, CommentListener {

    private lateinit var binding: FragmentMedicalCardDocumentsBinding
    private lateinit var medicalCardViewModel: MedicalCardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMedicalCardDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The owner is this fragment, so the view model instance is not the one
        // MedicalCardFragment creates with itself as owner; changes made here reach the parent
        // only through refresh().
        medicalCardViewModel = ViewModelProvider(this).get(MedicalCardViewModel::class.java)

        // The host activity must be a BaseActivity or the cast throws. This fragment fills both
        // listener parameters because it implements both interfaces.
        binding.medicalCardsComments.adapter =
            DocumentsAdapter((requireActivity() as BaseActivity), comments, this, this)
        binding.medicalCardsComments.layoutManager = LinearLayoutManager(context)

        binding.uploadDocument.setOnClickListener {
            startPermissionCheck()
        }

        // A true result shows re_open_medical_card and false shows error_occurred; neither case
        // reloads the list.
        medicalCardViewModel.documentLiveData().observe(viewLifecycleOwner) {
            Toast.makeText(
                context,
                if (it) R.string.re_open_medical_card else R.string.error_occurred,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * As a result the user will return a picked file/ image via a Uri
     */
    private var documentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the picker returns no Intent, the flow ends quietly; otherwise the chosen Uri
                // travels inside the Intent to the naming dialog.
                result.data?.let { data ->
                    showDescriptionDialog(data)
                }
            }
        }

    /**
     * The picker opens whenever the result map has any entry, granted or denied; only an empty map
     * stops the flow.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty()) {
                startDocumentPickerIntent()
            }
        }

    /**
     * The picker opens at once only when both read and write storage are already granted.
     */
    private fun startPermissionCheck() {
        val isReadExternalStoragePermissionGranted =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

        val isWriteExternalStoragePermissionGranted =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

        if (isReadExternalStoragePermissionGranted &&
            isWriteExternalStoragePermissionGranted
        ) {
            startDocumentPickerIntent()
        } else {
            // Both permissions are requested even if one of them is already granted, and the
            // answer comes back to requestMultiplePermissions.
            requestMultiplePermissions.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    /**
     * Starts pick document intent
     */
    private fun startDocumentPickerIntent() {
        // The picker's result is delivered to documentPickerLauncher, which opens the naming
        // dialog.
        documentPickerLauncher.launch(getPdfPickerIntent())
    }

    /**
     * Asks for a document name before uploading. The Intent is kept so the dialog can be shown
     * again for the same file.
     */
    private fun showDescriptionDialog(data: Intent) {

        val editText = EditText(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { marginStart = 10; marginEnd = 10 }
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }

        // Show a dialog to add a name to the document
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.document_name)
            setMessage(R.string.please_add_a_document_name)
            setView(editText)
            setPositiveButton(R.string.add) { dialog, _ ->
                val docName = editText.text.toString()
                // Only an empty string is refused; a name made only of spaces passes to the
                // upload.
                if (docName.isEmpty()) {
                    dialog.dismiss()
                    // Re-opening builds a new dialog with a new EditText, so the user stays in the
                    // loop until they enter a name or press cancel.
                    showDescriptionDialog(data)
                    Toast.makeText(this@MedicalCardDocuments.context, R.string.enter_valid_name, Toast.LENGTH_SHORT).show()
                } else {
                    // data.data is the picked Uri and may be null; it goes to the view model
                    // without a check.
                    medicalCardViewModel.uploadDocument(data.data, medicalCardId, docName)
                }
            }
            setNegativeButton(R.string.cancel, null)
            // The dialog cannot be closed by back or an outside touch, so only add or cancel end
            // it. Cancel drops the picked file.
            setCancelable(false)
        }.create()
        alertDialog.show()
    }

    override fun onDocumentItemClick(id: Int, action: OptionsBottomDialog.DocumentAction) {
        // Only REMOVE is handled; any other DocumentAction does nothing.
        if (action == OptionsBottomDialog.DocumentAction.REMOVE)
            medicalCardViewModel.deleteMedicalCardDocument(id).observe(viewLifecycleOwner) {
                Snackbar.make(
                    binding.root,
                    if (it) R.string.document_deleted else R.string.failed_to_delete_document,
                    Snackbar.LENGTH_SHORT
                ).show()
                if (it)
                    // A refresh happens only on success; a failure just shows the snackbar and
                    // leaves the list stale.
                    refreshCurrentFragment("MedicalCardFragment")
            }
    }

    /**
     * Confirms with the comment text as the message, then deletes through the view model call that
     * matches commentType.
     */
    override fun onDeleteClick(commentType: CommentType?, commentId: Int, content: String?) {
        // Ask for confirmation before deleting the comment
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.are_you_sure_delete_comment)
            setMessage(content)
            setPositiveButton(R.string.delete) { _, _ ->
                if (commentType == CommentType.MEDICAL_CARD)
                    medicalCardViewModel.deleteMedicalCardComment(commentId)
                        .observe(viewLifecycleOwner) {
                            Toast.makeText(
                                this@MedicalCardDocuments.context,
                                if (it) R.string.comment_deleted else R.string.error_occurred,
                                Toast.LENGTH_SHORT
                            ).show()
                            if (it) {
                                refreshCurrentFragment("MedicalCardFragment")
                            }
                        }
                else
                    medicalCardViewModel.deleteDocumentComment(commentId)
                        .observe(viewLifecycleOwner) {
                            Toast.makeText(
                                this@MedicalCardDocuments.context,
                                if (it) R.string.comment_deleted else R.string.error_occurred,
                                Toast.LENGTH_SHORT
                            ).show()
                            if (it) {
                                refreshCurrentFragment("MedicalCardFragment")
                            }
                        }
            }
            setNegativeButton(R.string.cancel, null)
            setCancelable(false)
        }.create()
        alertDialog.show()
    }

    /**
     * Reloads the card on screen: the open document sheet, built from the old card, closes and
     * the enclosing card fragment fetches the card again.
     */
    private fun refreshCurrentFragment(tag: String) {
        (requireActivity().supportFragmentManager.findFragmentByTag(MedicalDocumentBottomDialog.TAG) as? DialogFragment)?.dismiss()
        (parentFragment as? MedicalCardFragment)?.refresh()
    }
}
