/*
 * Each bind fills one row from a Document and attaches a click handler. The handler builds a fresh
 * MedicalDocumentBottomDialog, hands it the document and the two listeners given at construction,
 * and shows it on the activity's fragment manager. The activity also scopes the image loads. The
 * list passed in is only read.
 */
package app.norrivo.teleshendet.ui.medical_card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.activities.BaseActivity
import app.norrivo.teleshendet.databinding.ItemDocumentBinding
import app.norrivo.teleshendet.enums.DateType
import app.norrivo.teleshendet.fragment.MedicalDocumentBottomDialog
import app.norrivo.teleshendet.fragment.OptionsBottomDialog
import app.norrivo.teleshendet.listener.CommentListener
import app.norrivo.teleshendet.tool.formatDate
import com.bumptech.glide.Glide
import com.example.GetMyMedicalCardQuery

/**
 * Lists a medical card's documents (name, date, author's picture). A tap opens the document in a
 * MedicalDocumentBottomDialog, which reports removals and comment deletions to the two listeners.
 */
class DocumentsAdapter(
    private val activity: BaseActivity,
    private val documents: List<GetMyMedicalCardQuery.Document>,
    private val documentClickListener: OptionsBottomDialog.DocumentClickListener,
    private val commentListener: CommentListener
) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemDocumentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val document = documents[position]
        holder.binding.fileTitle.text = document.description()
        // The date comes from createdAt's string form and is shown in day, full month name and
        // year order.
        holder.binding.fileSubtitle.text =
            formatDate(DateType.dd_MMMM_yyyy, document.createdAt().toString())

        // Loading with the activity ties each request to its lifecycle, so loads are paused and
        // cleared with it.
        Glide.with(activity)
            .load(document.author().profileImage())
            .placeholder(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)
            .into(holder.binding.fileImage)

        holder.binding.root.setOnClickListener {
            // A new dialog per tap; every setter runs before show, so the dialog has its document
            // and listeners when it opens.
            val dialog = MedicalDocumentBottomDialog()
            dialog.setDocument(document)
            dialog.setCommentListener(commentListener)
            dialog.setDocumentClickListener(documentClickListener)
            // The dialog class's own TAG lets the fragment manager find the shown dialog later.
            dialog.show(activity.supportFragmentManager, MedicalDocumentBottomDialog.TAG)
        }
    }

    override fun getItemCount(): Int = documents.size
}
