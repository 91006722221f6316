package co.brivedex.niazjoo.adapter;

import android.content.Context;

import co.brivedex.niazjoo.Models.BaseModel.CityBase;

/**
 * Lists cities (see SelectItemAdapter). The city whose id equals selectedId reports onClose; the
 * others report onCitySelected.
 */
public class SelectCityAdapter extends SelectItemAdapter<CityBase> {

    public SelectCityAdapter(Context context) {
        super(CityBase::getId, CityBase::getTitle);
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        setListener(listener);
    }

    public interface OnCityClickListener extends OnItemClickListener<CityBase> {
        void onCitySelected(CityBase city);

        @Override
        default void onItemSelected(CityBase city) {
            onCitySelected(city);
        }
    }
}
