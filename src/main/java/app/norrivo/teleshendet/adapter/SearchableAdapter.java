/*
 * Lists accounts by email in a BaseAdapter, with an invite button on each row and an email search
 * filter. getView reuses rows through a ViewHolder tag. At inflation it records the button's
 * original text, background and text colors so a recycled row can be reset to the invitable look.
 * Tapping invite records the account id in invitedIds, tells the InviteClickListener and switches
 * the button to a disabled "invited" style. getView consults invitedIds, so that state survives
 * scrolling and filtering.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.listener.InviteClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.GetAccountsQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchableAdapter extends BaseAdapter implements Filterable {

    private static final String TAG = "SearchableAdapter";
    private final LayoutInflater mInflater;
    private final ItemFilter mFilter = new ItemFilter();
    private final Context context;
    private List<GetAccountsQuery.Node> originalData = null;
    private List<GetAccountsQuery.Node> filteredData = null;
    private final InviteClickListener inviteClickListener;
    private final RequestOptions requestOptions;
    /**
     * Ids invited during this adapter's lifetime, compared with the equals and hashCode of
     * whatever id() returns.
     */
    private final Set<Object> invitedIds = new HashSet<>();

    public SearchableAdapter(Context context, ArrayList<GetAccountsQuery.Node> data, InviteClickListener inviteClickListener) {
        this.context = context;
        // Both fields refer to the same list at first; filtering replaces only filteredData, so
        // originalData stays the source for every search.
        this.filteredData = data;
        this.originalData = data;
        this.inviteClickListener = inviteClickListener;
        mInflater = LayoutInflater.from(context);
        // The doctor placeholder shows while an image loads and in place of an image that fails to
        // load.
        requestOptions = new RequestOptions()
                .error(R.drawable.placeholder_doctor)
                .placeholder(R.drawable.placeholder_doctor);
    }

    public int getCount() {
        return filteredData.size();
    }

    public Object getItem(int position) {
        return filteredData.get(position);
    }

    public long getItemId(int position) {
        // The row position serves as the id, so ids change whenever the filter changes the list.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.account_row_layout, null);
            holder = new ViewHolder();
            holder.nameTextView = convertView.findViewById(R.id.doctor_name);
            holder.inviteButton = convertView.findViewById(R.id.invite_doctor);
            holder.imageView = convertView.findViewById(R.id.guest_image_view);
            // The defaults are captured once per inflated view, before any styling. After the
            // invited style replaces them, these fields are the only record of the original look.
            holder.defaultText = holder.inviteButton.getText();
            holder.defaultBackground = holder.inviteButton.getBackground();
            holder.defaultTextColors = holder.inviteButton.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is bound from filteredData at this position, so rows follow the current
        // filter.
        holder.nameTextView.setText(filteredData.get(position).email());

        // The button shows the state of the account bound to this row, not of an earlier one.
        if (invitedIds.contains(filteredData.get(position).id())) {
            holder.inviteButton.setText(R.string.invited);
            holder.inviteButton.setEnabled(false);
            holder.inviteButton.setBackground(null);
            holder.inviteButton.setTextColor(context.getColor(R.color.green_invite));
        } else {
            holder.inviteButton.setText(holder.defaultText);
            holder.inviteButton.setEnabled(true);
            holder.inviteButton.setBackground(holder.defaultBackground);
            holder.inviteButton.setTextColor(holder.defaultTextColors);
        }

        // Loading into a recycled ImageView replaces any request still pending from the row's
        // previous account.
        Glide.with(context).load(filteredData.get(position).profileImage()).apply(requestOptions).into(holder.imageView);

        holder.inviteButton.setOnClickListener(view -> {
            // The id is recorded before the listener is told, so later getView calls keep the
            // invited style. The button is restyled at once instead of waiting for a refresh.
            invitedIds.add(filteredData.get(position).id());
            inviteClickListener.onInviteClick(filteredData.get(position).id());
            holder.inviteButton.setText(R.string.invited);
            holder.inviteButton.setEnabled(false);
                    holder.inviteButton.setBackground(null);
            holder.inviteButton.setTextColor(context.getColor(R.color.green_invite));
        });

        return convertView;
    }

    static class ViewHolder {
        TextView nameTextView;
        ImageView imageView;
        Button inviteButton;
        CharSequence defaultText;
        Drawable defaultBackground;
        ColorStateList defaultTextColors;
    }

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Case-insensitive substring match on the email; an empty constraint keeps every
            // account.
            String filterString = constraint.toString().toLowerCase();

            FilterResults filterResults = new FilterResults();

            // Each search scans the full originalData, not the last filtered result.
            final List<GetAccountsQuery.Node> list = originalData;

            final int count = list.size();
            final ArrayList<GetAccountsQuery.Node> nlist = new ArrayList<GetAccountsQuery.Node>(count);

            for (int i = 0; i < count; i++) {
                if (list.get(i).email().toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }
            filterResults.values = nlist;
            filterResults.count = nlist.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the matches and refreshes, so getCount and getView now read the filtered
            // list.
            filteredData = (ArrayList<GetAccountsQuery.Node>) results.values;
            notifyDataSetChanged();
        }

    }
}
