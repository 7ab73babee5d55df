/*
 * RecyclerView adapter that lists medical cards, showing for each one the doctor's full name, the
 * card's creation date and, for one of its two lists, the doctor's photo. Each constructor fills
 * one of two lists from different queries, and the doctorView flag set at construction decides
 * which list is read when counting and binding; the other list stays null. Binding stores the card
 * id as the row view's tag, and a tap parses that tag back and passes it with the row position to
 * the click listener.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.enums.DateType;
import app.norrivo.teleshendet.listener.ItemClickListener;
import app.norrivo.teleshendet.tool.UtilsKt;

import com.bumptech.glide.Glide;
import com.example.GetMedicalCardsQuery;
import com.example.GetMyMedicalCardsQuery;

import java.util.List;

public class MedicalCardsAdapter extends RecyclerView.Adapter<MedicalCardsAdapter.ViewHolder> {

    private final ItemClickListener itemClickListener;
    private final LayoutInflater inflater;
    /**
     * Filled only by the first constructor and read only when doctorView is false.
     */
    private List<GetMyMedicalCardsQuery.MyMedicalCard> myMedicalCards;
    /**
     * Filled only by the second constructor and read only when doctorView is true.
     */
    private List<GetMedicalCardsQuery.GetMedicalCard> medicalCards;
    private final Context context;
    /**
     * Defaults to false, so the three-argument constructor always selects the myMedicalCards list.
     */
    private boolean doctorView = false;

    public MedicalCardsAdapter(Context context, List<GetMyMedicalCardsQuery.MyMedicalCard> myMedicalCards, ItemClickListener itemClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.myMedicalCards = myMedicalCards;
        this.itemClickListener = itemClickListener;
    }

    public MedicalCardsAdapter(Context context, List<GetMedicalCardsQuery.GetMedicalCard> medicalCards, ItemClickListener itemClickListener, boolean doctorView) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.medicalCards = medicalCards;
        this.itemClickListener = itemClickListener;
        this.doctorView = doctorView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_medical_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String doctor;
        String lastName;
        String date;
        String doctorImage;
        int medicalCardId;

        // Both branches assume the doctor's profile is the doctor-profile subtype; any other
        // profile type fails the cast with a ClassCastException.
        if (doctorView) {
            GetMedicalCardsQuery.GetMedicalCard getMedicalCard =  medicalCards.get(position);

            doctor = ((GetMedicalCardsQuery.AsDoctorProfile) getMedicalCard.doctor().profile()).name();
            lastName = ((GetMedicalCardsQuery.AsDoctorProfile) getMedicalCard.doctor().profile()).lastname();
            date = UtilsKt.formatDate(DateType.dd_MMMM_yyyy, getMedicalCard.createdAt().toString());
            medicalCardId = getMedicalCard.id();
            // No profile image is read for this list, so Glide is given an empty string and the
            // doctor placeholder is set on the request.
            doctorImage = "";

        } else {
            GetMyMedicalCardsQuery.MyMedicalCard myMedicalCard = myMedicalCards.get(position);

            doctor = ((GetMyMedicalCardsQuery.AsDoctorProfile) myMedicalCard.doctor().profile()).name();
            lastName = ((GetMyMedicalCardsQuery.AsDoctorProfile) myMedicalCard.doctor().profile()).lastname();
            date = UtilsKt.formatDate(DateType.dd_MMMM_yyyy, myMedicalCard.createdAt().toString());
            doctorImage = myMedicalCard.doctor().profileImage();
            medicalCardId = myMedicalCard.id();
        }

        holder.date.setText(date);
        holder.doctor.setText(String.format("%s %s", doctor, lastName));

        Glide.with(context)
                .load(doctorImage)
                .placeholder(R.drawable.placeholder_doctor)
                .into(holder.doctorImage);

        // The card id is stored as a boxed Integer; onClick turns it into a string and parses it
        // back, so an id of 42 comes back as "42" and then 42.
        holder.itemView.setTag(medicalCardId);
    }

    @Override
    public int getItemCount() {
        // Must agree with the list chosen in onBindViewHolder, or positions would index the wrong,
        // null list.
        return doctorView ? medicalCards.size() : myMedicalCards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView date, doctor;
        ImageView doctorImage;

        public ViewHolder(View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.visit_date);
            doctor = itemView.findViewById(R.id.visit_doctor);
            doctorImage = itemView.findViewById(R.id.doctor_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(itemClickListener != null){
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
                // being removed, so the listener may receive -1.
                itemClickListener.onItemClick(Integer.parseInt(view.getTag().toString()), getAdapterPosition());
            }
        }
    }
}
