/*
 * Binds a medical-card document's comments to RecyclerView rows. Each row shows the author's name,
 * the formatted creation time, the text and a Glide-loaded avatar. The name is taken from
 * whichever profile subtype the author has, doctor or client. The delete icon is shown only on
 * comments written by the current account, and tapping it reports a DOCUMENT-type delete with the
 * comment id and content to commentListener.
 */
package app.norrivo.teleshendet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.enums.CommentType
import app.norrivo.teleshendet.enums.DateType
import app.norrivo.teleshendet.listener.CommentListener
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.formatDate
import com.bumptech.glide.Glide
import com.example.GetMyMedicalCardQuery

class DocumentCommentsAdapter(
    context: Context?,
    private val commentList: List<GetMyMedicalCardQuery.Comment>
) :
    RecyclerView.Adapter<DocumentCommentsAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read once when the adapter is built, so a later account change is not reflected until the
     * adapter is recreated.
     */
    private val myId: Int = LocalStorage.getInstance().myAccount.id

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var comment: TextView = itemView.findViewById(R.id.comment)
        var author: ImageView = itemView.findViewById(R.id.comment_author)
        var authorName: TextView = itemView.findViewById(R.id.comment_author_name)
        var commentDate: TextView = itemView.findViewById(R.id.comment_date)
        var delete: ImageView = itemView.findViewById(R.id.comment_delete)

    }

    /**
     * While this is null, delete taps do nothing.
     */
    var commentListener: CommentListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.comment_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val comment = commentList[position]
        // These stay empty when the profile is neither subtype, so the name line becomes a single
        // space ("%s %s" with two empty strings).
        var name = ""
        var lastname = ""

        // Each branch checks the union type and then casts; the two generated subtypes expose name
        // and lastname separately.
        if (comment.author().profile() is GetMyMedicalCardQuery.AsDoctorProfile1) {
            name = (comment.author().profile() as GetMyMedicalCardQuery.AsDoctorProfile1).name()
            lastname =
                (comment.author().profile() as GetMyMedicalCardQuery.AsDoctorProfile1).lastname()
        } else if (comment.author().profile() is GetMyMedicalCardQuery.AsClientProfile1) {
            name = (comment.author().profile() as GetMyMedicalCardQuery.AsClientProfile1).name()
            lastname =
                (comment.author().profile() as GetMyMedicalCardQuery.AsClientProfile1).lastname()
        }

        holder.authorName.text = "%s %s".format(name, lastname)
        // createdAt is turned into a string and reformatted with the HH_mm__dd_MM_yyyy pattern.
        holder.commentDate.text = formatDate(
            DateType.HH_mm__dd_MM_yyyy,
            comment.createdAt().toString()
        )
        holder.comment.text = comment.content()
        // Deletion is offered only when the author id equals the stored account id; a GONE icon
        // cannot receive the click set below.
        holder.delete.visibility =
            if (comment.author().id() != myId) View.GONE else View.VISIBLE

        // Glide is given the application context here, so the load follows the app's lifecycle
        // rather than a screen's.
        Glide.with(TeleDocApp.get())
            .load(comment.author().profileImage())
            .into(holder.author)


        // Content is passed along with the id, so the listener can use the text without looking
        // the comment up again.
        holder.delete.setOnClickListener {
            commentListener?.onDeleteClick(
                CommentType.DOCUMENT,
                comment.id(),
                comment.content()
            )

        }

    }


    override fun getItemCount(): Int {
        return commentList.size
    }

}
