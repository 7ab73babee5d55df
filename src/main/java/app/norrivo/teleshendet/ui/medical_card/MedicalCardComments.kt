/*
 * Shows a medical card's comments in a list and lets the user add a comment or delete one after
 * confirming. The comments passed to the constructor seed commentsList, which is the same list
 * handed to CommentsAdapter. Adding and deleting change that list in place and then notify the
 * adapter, so the list and the adapter must stay paired. Both actions go through
 * MedicalCardViewModel and act only when its LiveData reports success.
 */
package app.norrivo.teleshendet.ui.medical_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.FragmentMedicalCardCommentsBinding
import app.norrivo.teleshendet.enums.CommentType
import app.norrivo.teleshendet.listener.CommentListener
import app.norrivo.teleshendet.viewmodel.MedicalCardViewModel
import com.example.GetMyMedicalCardQuery
import com.google.android.material.snackbar.Snackbar

/**
 * Both parameters have defaults, so a no-argument construction yields card id -1 and no comments.
 */
class MedicalCardComments(private val medicalCardId: Int = -1, private val comments: List<GetMyMedicalCardQuery.Comment1> = emptyList()) :
    Fragment(), CommentListener {

    private lateinit var binding: FragmentMedicalCardCommentsBinding
    private lateinit var medicalCardViewModel: MedicalCardViewModel
    private lateinit var commentsAdapter: CommentsAdapter
    /**
     * Typed Any because it holds the query's Comment1 objects alongside the plain Strings appended
     * after a successful add.
     */
    private val commentsList = ArrayList<Any>()
    /**
     * This field outlives onDestroyView, so when the view is rebuilt on the same instance the seed
     * comments are not added a second time.
     */
    private var commentsLoaded = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = FragmentMedicalCardCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        medicalCardViewModel = ViewModelProvider(this).get(MedicalCardViewModel::class.java)

        if (!commentsLoaded) {
            commentsList.addAll(comments)
            commentsLoaded = true
        }
        commentsAdapter = CommentsAdapter(commentsList)
        commentsAdapter.commentListener = this
        binding.medicalCardsComments.adapter = commentsAdapter
        binding.medicalCardsComments.layoutManager = LinearLayoutManager(context)
        // Starts the list at the last, newest comment.
        binding.medicalCardsComments.scrollToPosition(commentsList.size - 1)
        binding.commentSend.setOnClickListener { onAddComment() }
    }

    private fun onAddComment() {
        // The trim predicate strips every character with code at or below a space, including
        // control characters, from both ends. A blank result sends nothing.
        val comment = binding.commentContent.text.toString().trim { it <= ' ' }
        if (comment.isEmpty()) return

        // The input is cleared right away, before the server result arrives.
        binding.commentContent.setText("")

        medicalCardViewModel.createMedicalCardComment(medicalCardId, comment).observe(
            viewLifecycleOwner
        ) {
            if (it) {
                // The local entry is the raw String, not a Comment1. The removal in onDeleteClick
                // matches only Comment1 entries by id.
                commentsList.add(comment)
                commentsAdapter.notifyItemInserted(commentsList.size - 1)
                binding.medicalCardsComments.scrollToPosition(commentsList.size - 1)
                Snackbar.make(binding.root, R.string.comment_added, Snackbar.LENGTH_LONG).show()
            } else {
                Snackbar.make(binding.root, R.string.error_occurred, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Shows the comment text in a confirmation dialog. The delete request runs only when the
     * positive button is pressed.
     */
    override fun onDeleteClick(commentType: CommentType?, commentId: Int, content: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.are_you_sure_delete_comment)
            .setMessage(content)
            .setPositiveButton(R.string.delete) { _, _ ->
                medicalCardViewModel.deleteMedicalCardComment(commentId).observe(viewLifecycleOwner) {
                    Toast.makeText(context, if (it) R.string.comment_deleted else R.string.error_occurred, Toast.LENGTH_SHORT).show()
                    // removeAll returns true only if at least one entry matched, so the adapter is
                    // refreshed only when something was actually removed. A full refresh is used
                    // because the removed positions are not tracked.
                    if (it && commentsList.removeAll { c -> c is GetMyMedicalCardQuery.Comment1 && c.id() == commentId })
                        commentsAdapter.notifyDataSetChanged()
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
