/*
 * Supplies spinner rows for insurance policies and draws both the selected view and the drop-down
 * with the item_signup_spinner layout. Each row shows the policy name and keeps its id as the text
 * view's tag. getInsuranceId returns the id for a selected position.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.norrivo.teleshendet.R;

import com.example.InsurancePoliciesQuery;

import java.util.List;

public class InsuranceAdapter extends ArrayAdapter<InsurancePoliciesQuery.InsurancePolicy> {
    public InsuranceAdapter(Context context, List<InsurancePoliciesQuery.InsurancePolicy> insuranceList) {
        // Resource id 0 because initView inflates the row layout itself.
        super(context, 0, insuranceList);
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
        // A recycled view is reused as it is, and only its text and tag change.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_signup_spinner, parent, false);
        }
        TextView tvInsurance = convertView.findViewById(R.id.text1);
        InsurancePoliciesQuery.InsurancePolicy currentItem = getItem(position);

        // A null item leaves the row showing what it showed before.
        if (currentItem != null) {
            tvInsurance.setText(currentItem.name());
            tvInsurance.setTag(currentItem.id());
        }

        return convertView;
    }

    public int getInsuranceId(int position){
        return getItem(position).id();
    }
}
