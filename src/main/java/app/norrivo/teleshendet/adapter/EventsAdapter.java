/*
 * Lists events in a RecyclerView, one card per event, showing the host doctor, start date,
 * remaining places, two images and a join button. onBindViewHolder fills each card from the event
 * at its position, and Glide loads the doctor photo and the cover with fixed placeholders. The
 * button's label, enabled state and visibility follow the event's participation status and start
 * date. Button taps go to the JoinEventListener and card taps to the ItemClickListener, both
 * supplied after construction through their setters. The image options are built once in the
 * constructor and shared by every bind.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.enums.DateType;
import app.norrivo.teleshendet.listener.ItemClickListener;
import app.norrivo.teleshendet.listener.JoinEventListener;
import app.norrivo.teleshendet.tool.UtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.GetEventsQuery;
import com.example.type.EVENT_PARTICIPATION_STATUS;

import java.util.List;
import java.util.Locale;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {
    private final List<GetEventsQuery.GetEvent> events;
    /**
     * Must be set through setJoinEventListener before any join button is tapped, because the click
     * handler calls it without a null check.
     */
    private JoinEventListener joinEventListener;
    /**
     * Optional; card taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    private final LayoutInflater mInflater;
    private final Context context;
    /**
     * Doctor photos show placeholder_doctor while loading and on failure; covers use event_cover
     * in the same way.
     */
    private final RequestOptions doctorImageRO;
    private final RequestOptions coverImageRO;

    // data is passed into the constructor
    public EventsAdapter(Context context, List<GetEventsQuery.GetEvent> events) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.events = events;

        doctorImageRO = new RequestOptions()
                .placeholder(R.drawable.placeholder_doctor)
                .error(R.drawable.placeholder_doctor);

        coverImageRO = new RequestOptions()
                .placeholder(R.drawable.event_cover)
                .error(R.drawable.event_cover);
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.event_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view for each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GetEventsQuery.GetEvent event = events.get(position);
        holder.title.setText(event.title());

        // The profile is cast to AsDoctorProfile, so every event's specialist must carry a doctor
        // profile; any other profile type throws ClassCastException during binding.
        String firstName = ((GetEventsQuery.AsDoctorProfile)event.specialist().profile()).name();
        String lastName = ((GetEventsQuery.AsDoctorProfile)event.specialist().profile()).lastname();
        String doctorImage = event.specialist().profileImage();

        holder.host.setText(String.format("%s %s", firstName, lastName));

        holder.date.setText(UtilsKt.formatDate(DateType.DETAILED, event.startDate().toString()));

        // Free places are maxNumber minus currentCount; for example, 20 and 17 give "Remaining:
        // 3".
        int remaining = event.participants().maxNumber() - event.participants().currentCount();
        holder.participants.setText(String.format(Locale.getDefault(),"Remaining: %d", remaining));

        // Below 5 remaining, the text turns norrivo_red; otherwise the holder's saved colours are
        // restored, because a recycled holder may still be red from an earlier event. For example,
        // 3 remaining shows red and 5 does not.
        if(remaining < 5){
            holder.participants.setTextColor(context.getColor(R.color.norrivo_red));
        } else {
            holder.participants.setTextColor(holder.participantsColors);
        }

        // Glide's timeout is in milliseconds, so each image request may wait up to 60 seconds
        // before the error placeholder is shown.
        Glide.with(context)
                .load(doctorImage)
                .apply(doctorImageRO)
                .timeout(60000)
                .into(holder.doctorImage);

        Glide.with(context)
                .load(event.cover().url())
                .apply(coverImageRO)
                .timeout(60000)
                .into(holder.coverImage);

        // JOINED shows the leave label; every other status shows join.
        holder.join.setText(event.participationStatus() == EVENT_PARTICIPATION_STATUS.JOINED ?
                R.string.leave : R.string.join);

        // The button is disabled only for LIMIT_REACHED and NOT_ALLOWED, so JOINED stays enabled
        // and the user can leave.
        holder.join.setEnabled(event.participationStatus() != EVENT_PARTICIPATION_STATUS.LIMIT_REACHED &&
                event.participationStatus() != EVENT_PARTICIPATION_STATUS.NOT_ALLOWED);

        // The listener receives the event id, whether the user has joined, whether the status is
        // CAN_JOIN, and the button itself. Both flags come from the event captured for this bind.
        holder.join.setOnClickListener(v -> joinEventListener.onAction(event.id(),
                event.participationStatus() == EVENT_PARTICIPATION_STATUS.JOINED,
                event.participationStatus() == EVENT_PARTICIPATION_STATUS.CAN_JOIN,
                holder.join));

        // For an event whose start is not in the future, the button is INVISIBLE rather than GONE,
        // so it keeps its space and the card layout does not shift.
        holder.join.setVisibility(UtilsKt.isFutureDate(event.startDate().toString()) ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.onItemClick(event.id(), position);
            }

        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return events.size();
    }

    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView host;
        TextView date;
        TextView participants;
        /**
         * Default text colours of the participants view, read when the holder is created and
         * before any red is applied, so onBindViewHolder can restore them.
         */
        ColorStateList participantsColors;
        Button join;
        ImageView doctorImage;
        ImageView coverImage;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.event_title);
            host = itemView.findViewById(R.id.event_host);
            date = itemView.findViewById(R.id.event_date);
            participants = itemView.findViewById(R.id.event_free_spaces);
            participantsColors = participants.getTextColors();
            join = itemView.findViewById(R.id.join_event);
            doctorImage = itemView.findViewById(R.id.doctor_image);
            coverImage = itemView.findViewById(R.id.cover_image);
        }
    }

    public void setJoinEventListener(JoinEventListener joinEventListener){
        this.joinEventListener = joinEventListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
