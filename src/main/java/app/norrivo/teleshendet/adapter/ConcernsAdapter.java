/*
 * Supplies spinner rows for medical concern categories and builds the closed view and the
 * drop-down rows the same way from item_signup_spinner. Each row shows the category name and
 * stores its id as the text view's tag. The getters return a position's id or name; getId and
 * getConcernId both return the category id.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.norrivo.teleshendet.R;

import com.example.GetMedicalCardConcernsQuery;

import java.util.List;

public class ConcernsAdapter extends ArrayAdapter<GetMedicalCardConcernsQuery.MedicalConcernCategory> {
    public ConcernsAdapter(Context context, List<GetMedicalCardConcernsQuery.MedicalConcernCategory> concernList) {
        // Resource id 0 because initView inflates the row layout itself.
        super(context, 0, concernList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered for reuse; otherwise only its text and tag
        // change.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_signup_spinner, parent, false);
        }
        TextView tvConcern = convertView.findViewById(R.id.text1);
        GetMedicalCardConcernsQuery.MedicalConcernCategory currentItem = getItem(position);

        // If getItem returns null, the recycled row keeps whatever text and tag it had before.
        if (currentItem != null) {
            tvConcern.setText(currentItem.name());
            tvConcern.setTag(currentItem.id());
        }
        return convertView;
    }

    public int getId(int position){
        return getItem(position).id();
    }
    public String getName(int position){
        return getItem(position).name();
    }
    public int getConcernId(int position){
        return getItem(position).id();
    }
}
