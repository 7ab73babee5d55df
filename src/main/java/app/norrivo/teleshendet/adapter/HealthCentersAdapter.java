/*
 * Supplies spinner rows for health centers and uses the item_signup_spinner layout for both the
 * closed and drop-down views. Each row shows the center's name and stores its id as the text
 * view's tag. The getters read a position's id and name, the name of its city and the name of that
 * city's country.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.norrivo.teleshendet.R;

import com.example.HealthCentersQuery;

import java.util.List;

public class HealthCentersAdapter extends ArrayAdapter<HealthCentersQuery.HealthCenter> {
    public HealthCentersAdapter(Context context, List<HealthCentersQuery.HealthCenter> healthCenters) {
        // Resource id 0 because initView inflates rows itself.
        super(context, 0, healthCenters);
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
        // Without braces, the if covers only the inflate statement, so a row is inflated only when
        // none is offered for reuse.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_signup_spinner, parent, false);

        TextView tvHealthCenter = convertView.findViewById(R.id.text1);
        HealthCentersQuery.HealthCenter currentItem = getItem(position);

        // A null item leaves the reused row's previous text and tag in place.
        if (currentItem != null) {
            tvHealthCenter.setText(currentItem.name());
            tvHealthCenter.setTag(currentItem.id());
        }

        return convertView;
    }

    public int getHealthCenterId(int position){
        return getItem(position).id();
    }
    public String getHealthCenterName(int position){
        return getItem(position).name();
    }
    public String getCityName(int position){
        // Reads through the center's city, so that city must be present.
        return getItem(position).city().name();
    }
    /**
     * Follows center, then city, then country to reach the country name.
     */
    public String getCountryName(int position){ return getItem(position).city().country().name(); }
}
