/*
 * RecyclerView adapter that shows a call's participants, each with a round avatar and a first and
 * last name split over two lines. Binding chooses the placeholder from the profile's sex and
 * builds a fresh Glide request for each row. A click listener is set for every row, but it reports
 * only doctor participants, passing their account id and the row position. The name, request
 * options and profile id fields are scratch values rewritten on every bind.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.listener.ItemClickListener;
import app.norrivo.teleshendet.tool.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.CallQuery;
import com.example.type.Gender;

import java.util.List;

public class ParticipantsAdapter extends RecyclerView.Adapter<ParticipantsAdapter.ParticipantHolder> {

    private static final String TAG = "ParticipantsAdapter";
    private final List<CallQuery.Participant> participants;
    private final ItemClickListener itemClickListener;
    /**
     * Rewritten on every bind, so it holds only the most recently bound participant's name.
     */
    private String nameSurname = "";
    private RequestOptions requestOptions;
    private int profileId;
    private final Context mContext;

    public ParticipantsAdapter(Context context, List<CallQuery.Participant> participants, ItemClickListener itemClickListener) {
        this.participants = participants;
        this.itemClickListener = itemClickListener;
        this.mContext = context;
    }

    @Override
    public ParticipantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_participant, parent, false);
        return new ParticipantHolder(view);
    }

    @Override
    public void onBindViewHolder(ParticipantHolder holder, int position) {
        CallQuery.Profile profile = participants.get(position).account().profile();
        boolean isDoctor = false;

        // Any profile that is not a client profile is handled as a doctor profile, and any other
        // subtype fails the cast in the else branch.
        if(profile instanceof CallQuery.AsClientProfile) {
            CallQuery.AsClientProfile clientProfile = (CallQuery.AsClientProfile) profile;

            // The newline puts the last name on a second line of the name TextView.
            nameSurname = clientProfile.name() + "\n" +
                    clientProfile.lastname();

            // Only Gender.MALE gives the male placeholder; any other value gives the female one,
            // which is used both while loading and on error.
            int placeholder = clientProfile.sex() == Gender.MALE ? R.drawable.placeholder_male : R.drawable.placeholder_female;
            requestOptions = new RequestOptions()
                    .error(placeholder)
                    .placeholder(placeholder);
            // The client's profile id is stored here, but the click below reports the account id.
            profileId = clientProfile.id();

        } else {
            isDoctor = true;
            CallQuery.AsDoctorProfile doctorProfile = (CallQuery.AsDoctorProfile) profile;

            nameSurname = doctorProfile.name() + "\n" +
                    doctorProfile.lastname();

            int placeholder = doctorProfile.sex() == Gender.MALE ? R.drawable.placeholder_male : R.drawable.placeholder_female;
            requestOptions = new RequestOptions()
                    .error(placeholder)
                    .placeholder(placeholder);
            profileId = doctorProfile.id();
        }



        Glide.with(mContext)
                .load(participants.get(position).account().profileImage())
                .apply(requestOptions)
                .into(holder.image);

        holder.name.setText(nameSurname);

        // The lambda can only capture effectively final locals, so isDoctor is copied into a
        // variable that is never reassigned.
        boolean finalIsDoctor = isDoctor;
        // The listener is replaced on every bind and captures this bind's position, which is then
        // used to look up the account id when the row is tapped.
        holder.itemView.setOnClickListener(view -> {
            if(itemClickListener != null && finalIsDoctor)
                itemClickListener.onItemClick(participants.get(position).account().id(), position);
        });
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    public static class ParticipantHolder extends RecyclerView.ViewHolder {

        CircleImageView image;
        TextView name;

        public ParticipantHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.participant_image);
            name = itemView.findViewById(R.id.participant_name);
        }
    }
}
