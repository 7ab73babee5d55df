/*
 * Shows the comments of a medical card in a RecyclerView, one row per comment with the author's
 * name and photo, the creation time and the text. The author's name comes from either a doctor or
 * a client profile. A delete icon appears only on comments whose author id equals the signed-in
 * account's id, which is read from LocalStorage once in the constructor. Tapping that icon passes
 * the comment to the CommentListener as a medical-card comment.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.enums.CommentType;
import app.norrivo.teleshendet.enums.DateType;
import app.norrivo.teleshendet.listener.CommentListener;
import app.norrivo.teleshendet.tool.LocalStorage;
import app.norrivo.teleshendet.tool.UtilsKt;

import com.bumptech.glide.Glide;
import com.example.GetMyMedicalCardQuery;

import java.util.List;

public class MedicalCardCommentsAdapter extends RecyclerView.Adapter<MedicalCardCommentsAdapter.ViewHolder> {

    private final List<GetMyMedicalCardQuery.Comment1> commentsList;
    private final LayoutInflater mInflater;
    private final CommentListener commentListener;
    /**
     * Read once from LocalStorage when the adapter is built; every bind compares each comment's
     * author id with this value.
     */
    private final int myId;

    // data is passed into the constructor
    public MedicalCardCommentsAdapter(Context context, List<GetMyMedicalCardQuery.Comment1> commentsList,
                                 CommentListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.commentsList = commentsList;
        this.commentListener = listener;
        this.myId = LocalStorage.getInstance().getMyAccount().getId();
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.comment_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view for each row
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final GetMyMedicalCardQuery.Comment1 comment = commentsList.get(position);

        // The names stay empty when the profile is neither a doctor nor a client profile, so the
        // row shows no name.
        String name = "";
        String lastName = "";

        // Doctor and client profiles are separate generated types, each with its own name and
        // lastname, so each one is checked and cast separately.
        if(comment.author().profile() instanceof GetMyMedicalCardQuery.AsDoctorProfile1) {
            name = ((GetMyMedicalCardQuery.AsDoctorProfile1)comment.author().profile()).name();
            lastName = ((GetMyMedicalCardQuery.AsDoctorProfile1)comment.author().profile()).lastname();
        } else if(comment.author().profile() instanceof GetMyMedicalCardQuery.AsClientProfile1) {
            name = ((GetMyMedicalCardQuery.AsClientProfile1)comment.author().profile()).name();
            lastName = ((GetMyMedicalCardQuery.AsClientProfile1)comment.author().profile()).lastname();
        }

        holder.authorName.setText(String.format("%s %s", name, lastName));

        // Formatted with the HH_mm__dd_MM_yyyy pattern from the string form of createdAt.
        holder.commentDate.setText(UtilsKt.formatDate(DateType.HH_mm__dd_MM_yyyy,
                comment.createdAt().toString()));

        holder.comment.setText(comment.content());
        // Visibility is set on every bind, so a recycled row that showed the icon for the user's
        // own comment hides it for someone else's. GONE also removes the icon's space.
        holder.delete.setVisibility(comment.author().id() == myId ?
                View.VISIBLE : View.GONE);

        // Uses the application context from TeleDocApp rather than the row's context, so the
        // request follows the application's lifecycle rather than an activity's.
        Glide.with(TeleDocApp.get())
                .load(comment.author().profileImage())
                .into(holder.author);

        // The listener receives the MEDICAL_CARD type and the comment's id and content. The null
        // check means a null listener passed to the constructor leaves taps with no effect.
        holder.delete.setOnClickListener(v -> {
            if (commentListener != null) {
                commentListener.onDeleteClick(CommentType.MEDICAL_CARD,
                        comment.id(), comment.content());
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return commentsList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView comment;
        ImageView author;
        TextView authorName;
        TextView commentDate;
        ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            comment = itemView.findViewById(R.id.comment);
            author = itemView.findViewById(R.id.comment_author);
            authorName = itemView.findViewById(R.id.comment_author_name);
            commentDate = itemView.findViewById(R.id.comment_date);
            delete = itemView.findViewById(R.id.comment_delete);
        }
    }
}
