/*
 * Shows a patient contact list in a RecyclerView with a trailing progress row, scroll-driven
 * paging and a name search. The constructor attaches a scroll listener that calls the load-more
 * listener when the last visible row comes within five rows of the end, then sets a loading flag
 * that blocks further calls until setLoaded clears it. New pages arrive through setData, where a
 * null entry stands for the spinner row. The filter builds a subset of data by case-insensitive
 * full-name match and swaps it into filteredData, which binding and counting read.
 */
package app.norrivo.teleshendet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.TeleDocApp;
import app.norrivo.teleshendet.listener.OnLoadMoreListener;
import app.norrivo.teleshendet.listener.PatientViewClickListener;
import app.norrivo.teleshendet.tool.CircleImageView;

import com.bumptech.glide.Glide;
import com.example.GetMyContactsQuery;
import com.example.type.Gender;

import java.util.ArrayList;
import java.util.List;

public class PatientsRecyclerAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * VIEW_ITEM marks a patient row and VIEW_PROG the progress row; getItemViewType returns them
     * and onCreateViewHolder picks the layout from them.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * data is the full list as loaded, including any null placeholder; filteredData is what is
     * counted and bound. Both refer to the same list until a filter publishes a new one.
     */
    private List<GetMyContactsQuery.Node> data,filteredData;
    private final ItemFilter mFilter = new ItemFilter();
    private PatientViewClickListener itemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from the moment onLoadMore is fired until setLoaded is called, so scrolling during a
     * fetch does not request the same page again.
     */
    private boolean loading;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Rows of slack before the end. With 20 items and last visible position 15, 20 <= 15 + 5
     * triggers a load; at position 14, 20 <= 19 does not.
     */
    private final int visibleThreshold = 5;

    public PatientsRecyclerAdapter(List<GetMyContactsQuery.Node> data, RecyclerView recyclerView) {
        this.data = data;
        this.filteredData = data;
        // Paging is only wired for a LinearLayoutManager or a subclass; with any other layout
        // manager no scroll listener is added and onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();

                            // The flag is set even when no listener is registered, so a listener
                            // set later is not called until setLoaded clears it.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                loading = true;
                            }
                        }
                    });
        }
    }
    // A null entry in the list stands for the loading row.
    @Override
    public int getItemViewType(int position) {
        // With an empty list there is no position to read, so the progress type is returned
        // directly.
        if (data.size() == 0) return VIEW_PROG;
        if (data.get(position) != null) return VIEW_ITEM;
        else
            return VIEW_PROG;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Any view type other than VIEW_ITEM gets the progress layout.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_row_layout, parent, false);
            vh = new PatientViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_progress_bar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The holder's class, not the position, decides how to bind; progress holders only get an
        // indeterminate spinner.
        if (holder instanceof PatientViewHolder) {
            final GetMyContactsQuery.Node patient = filteredData.get(position);
            // The profile is cast to AsClientProfile, so every contact shown must carry a client
            // profile or binding throws ClassCastException.
            String name = ((GetMyContactsQuery.AsClientProfile)patient.profile()).name();
            String lastname = ((GetMyContactsQuery.AsClientProfile)patient.profile()).lastname();
            PatientViewHolder patientViewHolder = (PatientViewHolder) holder;
            patientViewHolder.nameTextView.setText(String.format("%s %s", name, lastname));
            String profileImage = patient.profileImage();
            // Both branches set the image, so a recycled row never keeps the previous patient's
            // picture. A sex other than MALE, including null, gets the female placeholder.
            if (profileImage != null && !profileImage.isEmpty())
                Glide.with(TeleDocApp.get())
                        .load(patient.profileImage())
                        .into(patientViewHolder.patientPicture);
            else
                patientViewHolder.patientPicture.setImageResource(((GetMyContactsQuery.AsClientProfile) patient.profile()).sex() == Gender.MALE ? R.drawable.placeholder_male : R.drawable.placeholder_female);
            // The lambda calls itemClickListener without a null check, so setItemClickListener
            // must be called before a row can be tapped.
            patientViewHolder.viewPatient.setOnClickListener(v-> itemClickListener.onItemClick(patient,patient.id(),position));
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Replaces both lists with the new one, so any active filter is dropped and all rows show
     * again.
     */
    public void setData(List<GetMyContactsQuery.Node> data) {
            this.data = data;
            this.filteredData = data;
            notifyDataSetChanged();
    }

    /**
     * The caller calls this after a page is added, so that the next scroll near the end can
     * trigger another load.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setItemClickListener(PatientViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Case-insensitive substring match. An empty constraint matches every non-null row,
            // which restores the full list minus the progress row.
            String filterString = constraint.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();

            // Each search starts from the unfiltered data, not from the previous result, so
            // widening a query brings rows back.
            final List<GetMyContactsQuery.Node> list = data;
            final int count = list.size();
            final ArrayList<GetMyContactsQuery.Node> nlist = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                // Progress placeholders are skipped, so a filtered list never shows a spinner row.
                if (list.get(i) == null) continue;
                // Name and last name are joined with a space, so "ana smi" matches a patient named
                // Ana Smith.
                String fullName = ((GetMyContactsQuery.AsClientProfile)list.get(i).profile()).name()+
                " "+ ((GetMyContactsQuery.AsClientProfile)list.get(i).profile()).lastname();
                if (fullName.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }
            filterResults.values = nlist;
            filterResults.count = nlist.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The filter calls publishResults on the UI thread, so it can replace filteredData and
            // refresh the list.
            filteredData = (ArrayList<GetMyContactsQuery.Node>) results.values;
            notifyDataSetChanged();
        }

    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

    public static class PatientViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        Button viewPatient;
        CircleImageView patientPicture;

        public PatientViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.patient_name);
            viewPatient = itemView.findViewById(R.id.view_patient);
            patientPicture = itemView.findViewById(R.id.patient_profile_image);
        }
    }
}
