/*
 * Supplies spinner rows for countries. getView and getDropDownView both delegate to initView, so
 * the selected item and the open list look alike. Rows show the country name and carry its id as a
 * tag, and getCountryId and getCountryName read those values back by position.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.norrivo.teleshendet.R;

import com.example.CountriesQuery;

import java.util.List;

public class CountryAdapter extends ArrayAdapter<CountriesQuery.Country> {

    public CountryAdapter(Context context, List<CountriesQuery.Country> countryList) {
        // Resource id 0: the layout is inflated in initView, not in ArrayAdapter's default view
        // code.
        super(context, 0, countryList);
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
        // convertView is reused when given, and only its text and tag are reset for the new
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_signup_spinner, parent, false);
        }
        TextView tvCountry = convertView.findViewById(R.id.text1);
        CountriesQuery.Country currentItem = getItem(position);

        if (currentItem != null) {
            tvCountry.setText(currentItem.name());
            tvCountry.setTag(currentItem.id());
        }

        return convertView;
    }

    /**
     * getItem(position) must be non-null here, unlike in initView, which checks for null.
     */
    public int getCountryId(int position){
        return getItem(position).id();
    }

    public String getCountryName(int position){
        return getItem(position).name();
    }
}
