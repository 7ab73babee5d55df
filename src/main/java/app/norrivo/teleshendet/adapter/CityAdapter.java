/*
 * Supplies spinner rows for a list of cities and uses the item_signup_spinner layout for both the
 * closed view and the drop-down. Each row shows the city name and stores the city id as the text
 * view's tag. The getters let callers read the id, name or country id at a selected position.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.norrivo.teleshendet.R;

import com.example.CitiesQuery;

import java.util.List;

public class CityAdapter extends ArrayAdapter<CitiesQuery.City> {
    public CityAdapter(Context context, List<CitiesQuery.City> cityList) {
        // Resource id 0 because initView inflates its own layout instead of leaving that to
        // ArrayAdapter.
        super(context, 0, cityList);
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
        // A row is inflated only when no recycled view is offered; a reused row has its text and
        // tag overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_signup_spinner, parent, false);
        }
        TextView tvCity = convertView.findViewById(R.id.text1);
        CitiesQuery.City currentItem = getItem(position);

        // If getItem returns null, the recycled row keeps the text and tag it had before.
        if (currentItem != null) {
            tvCity.setText(currentItem.name());
            tvCity.setTag(currentItem.id());
        }
        return convertView;
    }

    public int getId(int position){
        return getItem(position).id();
    }
    public String getName(int position){
        return getItem(position).name();
    }
    public int getCountryId(int position){
        // Goes through the city's country, so it returns the id of the country the city belongs
        // to.
        return getItem(position).country().id();
    }
}
