/*
 * Backs an expandable list of frequently asked questions: each question's title is a group, and
 * its body is that group's single child. Every group and child lookup reads filteredData, which
 * starts as the full list. ItemFilter replaces filteredData with the questions whose body contains
 * the typed text, ignoring case. performFiltering builds the matching list from the unfiltered
 * faqList, and publishResults swaps it in and calls notifyDataSetChanged so the list redraws.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.norrivo.teleshendet.R;

import com.example.FaqQuery;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends BaseExpandableListAdapter implements Filterable {
    private final Context context;
    /**
     * The unfiltered list. Each filter pass starts from it, so both narrowing and widening the
     * query give correct results.
     */
    private final List<FaqQuery.FrequentlyAskedQuestion> faqList;
    /**
     * Starts as the same list object as faqList and is replaced by each published filter result.
     */
    private List<FaqQuery.FrequentlyAskedQuestion> filteredData;
    private ItemFilter itemFilter = new ItemFilter();

    public FaqAdapter(Context context, List<FaqQuery.FrequentlyAskedQuestion> faqList){
        this.context = context;
        this.faqList = faqList;
        this.filteredData = faqList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because every group has exactly one child, the question body.
        return filteredData.get(groupPosition).body();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions and hasStableIds returns false, so ids are not kept across filtering.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String expandedListText = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout_ attributes on the XML root are not
            // applied from a parent.
            convertView = layoutInflater.inflate(R.layout.faq_expanded, null);
        }

        TextView expandedListTextView = convertView
                .findViewById(R.id.expandedListItem);
        expandedListTextView.setText(expandedListText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one child per group, matching getChild, which returns the body regardless of
        // childPosition.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return filteredData.get(groupPosition).title();
    }

    @Override
    public int getGroupCount() {
        return filteredData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.faq_group, null);
        }
        TextView listTitleTextView = convertView
                .findViewById(R.id.listTitle);
        // Bold is set on every bind, so recycled views get it too.
        listTitleTextView.setTypeface(null, Typeface.BOLD);
        listTitleTextView.setText(listTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class ItemFilter extends Filter {

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering returns. The cast holds because
            // performFiltering always stores an ArrayList.
            filteredData = (ArrayList<FaqQuery.FrequentlyAskedQuestion>) results.values;
            notifyDataSetChanged();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on a worker thread. The query and each body are both lower-cased, so "Fever"
            // matches a body containing "fever".
            String filterString = constraint.toString().toLowerCase();

            FilterResults filterResults = new FilterResults();

            final List<FaqQuery.FrequentlyAskedQuestion> list = faqList;

            int count = list.size();
            // Capacity is set to the full list size, the most matches there can be.
            final ArrayList<FaqQuery.FrequentlyAskedQuestion> nlist = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                // Only the body is searched, so a question whose title matches but whose body does
                // not is left out.
                if (faqList.get(i).body().toLowerCase().contains(filterString)) {
                    nlist.add(faqList.get(i));
                }
            }

            filterResults.values = nlist;
            filterResults.count = nlist.size();
            return filterResults;
        }
    }
}
