/*
 * RecyclerView adapter for a call history that loads more entries as the user scrolls. The shared
 * list holds call nodes from two query types plus null entries, and each null entry is drawn as a
 * progress row. When the RecyclerView uses a LinearLayoutManager, the constructor attaches a
 * scroll listener. Once the user gets within five items of the end, that listener calls onLoadMore
 * once and sets a loading flag. The caller must append the new items and then call setLoaded
 * before another request can fire. Binding copies a call's status, duration, times and id into
 * fields and then writes the row. Clicks and long clicks report the row position and the call id
 * kept in the view tag.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.enums.DateType;
import app.norrivo.teleshendet.listener.OnLoadMoreListener;
import app.norrivo.teleshendet.tool.CircleImageView;
import app.norrivo.teleshendet.tool.UtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.MyCallsQuery;
import com.example.PaginatedCallQuery;
import com.example.type.CallStatus;
import com.example.type.Gender;

import java.util.List;

public class MyCallsAdapter  extends RecyclerView.Adapter {

    private final LayoutInflater mInflater;
    private CallItemClickListener mClickListener;
    private ItemLongClickListener mLongClickListener;
    /**
     * Elements are PaginatedCallQuery.Node, MyCallsQuery.Node or null; any non-null element that
     * is not a PaginatedCallQuery.Node is cast to MyCallsQuery.Node during binding.
     */
    private final List<?> paginatedCalls;
    private final Context context;

    /**
     * Scratch values, overwritten at the start of every item bind and read only later in that same
     * bind; between binds they hold the last bound call's data.
     */
    private String status, requestTime;
    private Object startDate;
    private int callId;
    private double duration;


    //infinity scroll
    private final int VIEW_ITEM = 1;
    /**
     * View type returned for null list entries, which show an indeterminate progress bar instead
     * of a call.
     */
    private final int VIEW_PROG = 0;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private final int visibleThreshold = 5;

    /**
     * May be null; the scroll listener still sets loading in that case.
     */
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Both this and totalItemCount are refreshed from the layout manager on every scroll event.
     */
    private int lastVisibleItem;

    private int totalItemCount;

    /**
     * True from the moment a load-more request fires until the caller calls setLoaded.
     */
    private boolean loading;


    // data is passed into the constructor
    public MyCallsAdapter(Context context, List<Object> paginatedCalls, RecyclerView mRecyclerView) {
        this.mInflater = LayoutInflater.from(context);
        this.paginatedCalls = paginatedCalls;
        this.context = context;

        // With any other layout manager, no scroll listener is attached and onLoadMore is never
        // called.
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView
                    .getLayoutManager();

            mRecyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // Example: with 20 items, a last visible position of 15 gives 20 <= 15
                            // + 5, so a load fires; at position 14, 20 <= 19 is false and nothing
                            // happens.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered; while it is true,
                                // further scrolling requests nothing, until setLoaded clears it.
                                loading = true;
                            }
                        }
                    });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Must be called after new items are appended; otherwise loading stays true and scrolling
     * never requests another page.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType comes from getItemViewType, so non-null entries get a call row and null entries
        // get the progress layout.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.my_calls_item, parent, false);

            vh = new CallViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_progress_bar, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CallViewHolder) {
            ((CallViewHolder) holder).callClient.setText("");
            // The two branches do the same work for the two query types, whose generated classes
            // share no common supertype.
            if(paginatedCalls.get(position) instanceof PaginatedCallQuery.Node) {
                // Holders are reused, so callClient was cleared just above; it stays empty when no
                // participant has a client profile.
                PaginatedCallQuery.Node callQuery = (PaginatedCallQuery.Node) this.paginatedCalls.get(position);

                status = callQuery.status().rawValue();
                duration = callQuery.duration();
                requestTime = callQuery.requestTime().toString();
                startDate = callQuery.startTime();
                callId = callQuery.id();
                ((CallViewHolder) holder).profileImages.removeAllViews();

                // One avatar is added per participant after the old ones are removed, and when
                // several participants are clients, the name written last stays on screen.
                for (PaginatedCallQuery.Participant participant : callQuery.participants()) {
                    ((CallViewHolder) holder).profileImages.addView(renderImageView(participant));

                    if(participant.account().profile() instanceof  PaginatedCallQuery.AsClientProfile) {
                        String name = ((PaginatedCallQuery.AsClientProfile) participant.account().profile()).name();
                        String lastname = ((PaginatedCallQuery.AsClientProfile) participant.account().profile()).lastname();

                        ((CallViewHolder) holder).callClient.setText(String.format("%s %s", name, lastname));
                    }
                }

            }else {
                MyCallsQuery.Node callQuery = (MyCallsQuery.Node) this.paginatedCalls.get(position);

                status = callQuery.status().rawValue();
                duration = callQuery.duration();
                requestTime = callQuery.requestTime().toString();
                startDate = callQuery.startTime();
                // After either branch, the fields drive the status text and colour and the
                // duration text in minutes. The duration is hidden but still takes up space for
                // expired calls, and the request time is formatted as the call time.
                callId = callQuery.id();
                ((CallViewHolder) holder).profileImages.removeAllViews();

                for (MyCallsQuery.Participant participant : callQuery.participants()) {
                    ((CallViewHolder) holder).profileImages.addView(renderImageView(participant));

                    if(participant.account().profile() instanceof  MyCallsQuery.AsClientProfile) {
                        String name = ((MyCallsQuery.AsClientProfile) participant.account().profile()).name();
                        String lastname = ((MyCallsQuery.AsClientProfile) participant.account().profile()).lastname();

                        ((CallViewHolder) holder).callClient.setText(String.format("%s %s", name, lastname));
                    }
                }

            }


            ((CallViewHolder) holder).callStatus.setText(getCallStatus(status, startDate));
            ((CallViewHolder) holder).callStatus.setTextColor(getImageTint(status));
            ((CallViewHolder) holder).callDuration.setText(String.format("%s %s", duration, context.getString(R.string.min)));
            ((CallViewHolder) holder).callDuration.setVisibility(isCallExpired(status) ? View.INVISIBLE : View.VISIBLE);
            ((CallViewHolder) holder).callTime.setText(UtilsKt.formatDate(DateType.dd_MMMM_yyyy_hh_mm, requestTime));

            // The call id is stored as the row tag, and the click handlers parse it back from the
            // tag's string form.
            holder.itemView.setTag(callId);
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Builds one avatar for a participant from the paginated query, choosing its placeholder from
     * the profile's sex.
     */
    private ImageView renderImageView(PaginatedCallQuery.Participant participant) {
        CircleImageView imageView = new CircleImageView(context);

        // LinearLayout.LayoutParams takes pixel sizes, so the avatar is 40 by 40 pixels and not
        // scaled for screen density.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String profileImage = participant.account().profileImage();

        Gender sex;

        if (participant.account().profile() instanceof PaginatedCallQuery.AsClientProfile) {
            sex = ((PaginatedCallQuery.AsClientProfile) participant.account().profile()).sex();
        } else if (participant.account().profile() instanceof PaginatedCallQuery.AsDoctorProfile) {
            sex = ((PaginatedCallQuery.AsDoctorProfile) participant.account().profile()).sex();
        } else {
            // A profile that is neither client nor doctor gets a fresh, empty avatar with no image
            // request and without the size and scale type set above.
            return new CircleImageView(context);
        }

        // Only Gender.MALE selects the male placeholder; any other value, null included, falls
        // back to the female one.
        int placeholder = sex == Gender.MALE ? R.drawable.placeholder_male : R.drawable.placeholder_female;

        // The placeholder shows while loading and also replaces the image if the load fails.
        Glide.with(context).load(profileImage)
                .apply(new RequestOptions().error(placeholder).placeholder(placeholder))
                .into(imageView);

        return imageView;
    }

    /**
     * Same as the overload above, but for participants from MyCallsQuery.
     */
    private ImageView renderImageView(MyCallsQuery.Participant participant) {
        CircleImageView imageView = new CircleImageView(context);

        imageView.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String profileImage = participant.account().profileImage();

        Gender sex;

        if (participant.account().profile() instanceof MyCallsQuery.AsClientProfile) {
            sex = ((MyCallsQuery.AsClientProfile) participant.account().profile()).sex();
        } else if (participant.account().profile() instanceof MyCallsQuery.AsDoctorProfile) {
            sex = ((MyCallsQuery.AsDoctorProfile) participant.account().profile()).sex();
        } else {
            return new CircleImageView(context);
        }

        int placeholder = sex == Gender.MALE ? R.drawable.placeholder_male : R.drawable.placeholder_female;

        Glide.with(context).load(profileImage)
                .apply(new RequestOptions().error(placeholder).placeholder(placeholder))
                .into(imageView);

        return imageView;
    }

    /**
     * Chooses the status text colour: TERMINATED gives green, STARTED gives green_invite, and any
     * other status gives orange.
     */
    private int getImageTint(String status) {
        if (status.equals(CallStatus.TERMINATED.rawValue())) {
            return context.getColor(R.color.green);
        } else if (status.equals(CallStatus.STARTED.rawValue())) {
            return context.getColor(R.color.green_invite);
        } else {
            return context.getColor(R.color.orange);
        }
    }

    /**
     * Turns a status into its display text. EXPIRED becomes the missed-call string. TERMINATED
     * becomes the success string if a start time exists, or the closed string if the call never
     * started. Any other status is shown as its raw value.
     */
    private String getCallStatus(String status, Object startDate) {
        switch (status) {
            case "EXPIRED":
                return context.getString(R.string.missed_call);
            case "TERMINATED":
                return startDate != null ? context.getString(R.string.success_call) : context.getString(R.string.closed_call);
            default: return status;
        }
    }

    /**
     * Used to hide the duration of calls that were missed.
     */
    private boolean isCallExpired(String status) {
        return status.equals("EXPIRED");
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry at the end of the list marks where the progress row goes while more calls
        // load.
        return paginatedCalls.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public int getItemCount() {
        return paginatedCalls.size();
    }

    public class CallViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
        TextView callStatus, callDuration, callTime, callClient;
        LinearLayout profileImages;

        CallViewHolder(View itemView) {
            super(itemView);
            callStatus = itemView.findViewById(R.id.call_status);
            callDuration = itemView.findViewById(R.id.call_duration);
            callTime = itemView.findViewById(R.id.call_time);
            callClient = itemView.findViewById(R.id.call_name);
            profileImages = itemView.findViewById(R.id.profile_images);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // The tag is the call id set during binding; progress rows have no click listeners, so
            // this never runs for them.
            if (mLongClickListener != null)
                mLongClickListener.onItemLongClick(v, getAdapterPosition(),  Integer.parseInt(v.getTag().toString()));
            // The long press is consumed, so the click listener does not fire as well.
            return true;
        }

        @Override
        public void onClick(View v) {
            if (mClickListener != null)
                mClickListener.onCallItemClick(v, getAdapterPosition(),  Integer.parseInt(v.getTag().toString()));
        }
    }

    /**
     * Holder for the loading row, which only exposes its progress bar.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    // allows clicks events to be caught
    public void setClickListener(CallItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // allows clicks events to be caught
    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
    }

    /**
     * Receives the tapped row's view, its adapter position and the call id parsed from its tag.
     */
    public interface CallItemClickListener {
        void onCallItemClick(View view, int position, int callId);
    }

    /**
     * Same arguments as CallItemClickListener, delivered on a long press.
     */
    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position, int callId);
    }

}
