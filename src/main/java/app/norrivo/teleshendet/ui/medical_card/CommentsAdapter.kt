/*
 * onBindViewHolder branches on each item's runtime type. Query comments take the author's name
 * from whichever profile subtype the author has, plus the server's timestamp and the author's
 * picture. Any other object is shown with the stored name and picture of the signed-in account,
 * the current time, and toString as its text. Delete goes through commentListener, which the owner
 * sets after construction; while it is null, taps on delete do nothing. The list is only read
 * here, never changed.
 */
package app.norrivo.teleshendet.ui.medical_card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.databinding.CommentRowBinding
import app.norrivo.teleshendet.enums.CommentType
import app.norrivo.teleshendet.enums.DateType
import app.norrivo.teleshendet.listener.CommentListener
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.formatDate
import app.norrivo.teleshendet.tool.nowToDate
import com.bumptech.glide.Glide
import com.example.GetMyMedicalCardQuery

/**
 * Lists a medical card's comments. Items are the query's Comment1 objects or, for comments just
 * sent from this screen, their text as a String, shown as written by the signed-in account now.
 * The delete icon shows on the signed-in account's own Comment1 items and goes to commentListener.
 */
class CommentsAdapter(private val comments: List<Any>) :
    RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {

    class ViewHolder(val binding: CommentRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Left null, the delete icon can still show, but its taps are ignored.
     */
    var commentListener: CommentListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CommentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Reset on every bind because a recycled row may still show the icon from one of the
        // user's own comments.
        binding.commentDelete.visibility = View.GONE

        when (val item = comments[position]) {
            is GetMyMedicalCardQuery.Comment1 -> {
                // If the profile is neither subtype, both stay empty and the name line becomes a
                // single space, from "%s %s" with two empty strings.
                var name = ""
                var lastname = ""
                when (val profile = item.author().profile()) {
                    is GetMyMedicalCardQuery.AsDoctorProfile2 -> {
                        name = profile.name()
                        lastname = profile.lastname()
                    }
                    is GetMyMedicalCardQuery.AsClientProfile2 -> {
                        name = profile.name()
                        lastname = profile.lastname()
                    }
                }
                binding.commentAuthorName.text = "%s %s".format(name, lastname)
                binding.commentDate.text =
                    formatDate(DateType.HH_mm__dd_MM_yyyy, item.createdAt().toString())
                binding.comment.text = item.content()
                loadImage(binding, item.author().profileImage())
                // With no stored account, the ?. yields null, so the icon stays hidden for any
                // author whose id is not null.
                if (item.author().id() == LocalStorage.getInstance().myAccount?.id) {
                    binding.commentDelete.visibility = View.VISIBLE
                    binding.commentDelete.setOnClickListener {
                        // The type, id and content together let the listener tell which comment,
                        // and of which kind, to remove.
                        commentListener?.onDeleteClick(CommentType.MEDICAL_CARD, item.id(), item.content())
                    }
                }
            }
            else -> {
                val storage = LocalStorage.getInstance()
                binding.commentAuthorName.text =
                    if (storage.isDoctor) storage.doctorFullName else storage.clientFullName
                // The time is read at each bind, so the shown minute can change when the row is
                // bound again, e.g. after scrolling away and back.
                binding.commentDate.text = formatDate(DateType.HH_mm__dd_MM_yyyy, nowToDate())
                binding.comment.text = item.toString()
                loadImage(binding, storage.profilePictureURL)
            }
        }
    }

    private fun loadImage(binding: CommentRowBinding, url: String?) {
        // Loading with the application context ties these requests to the app rather than to a
        // screen's lifecycle.
        Glide.with(TeleDocApp.get())
            .load(url)
            .placeholder(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)
            .into(binding.commentAuthor)
    }

    override fun getItemCount(): Int = comments.size
}
