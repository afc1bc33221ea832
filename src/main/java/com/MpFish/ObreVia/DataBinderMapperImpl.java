/*
 * Registers, for each data binding layout of the app, the constructor that builds its binding, so
 * a layout id can be mapped to its binding class.
 */
package com.MpFish.ObreVia;

import androidx.databinding.DataBinderMapper;

import app.binding.DetailTextBinding;
import app.binding.ImportBinding;
import app.binding.ItemSwipeBindingImpl;
import app.binding.ListLayoutBindingImpl;
import app.binding.MainBinding;
import app.binding.MapBinding;
import app.binding.MapFragmentBindingImpl;
import app.binding.SwitchHintBinding;
import app.binding.SwitchRowBinding;

/** The app's data binding layouts and their binding classes, as the Data Binding compiler lists them. */
public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
        // Each call pairs a layout resource id with a constructor reference. Binding names do not
        // follow layout names; for example, activity_measure maps to MapBinding.
        add(R.layout.sensor_settings_item_view, SwitchHintBinding::new);
        add(R.layout.activity_import, ImportBinding::new);
        add(R.layout.activity_object_list, ListLayoutBindingImpl::new);
        add(R.layout.route_data_item_view, ItemSwipeBindingImpl::new);
        add(R.layout.route_data_favorite_item_view, SwitchRowBinding::new);
        add(R.layout.activity_route_details, MapFragmentBindingImpl::new);
        add(R.layout.sensor_data_item_view, DetailTextBinding::new);
        add(R.layout.activity_main, MainBinding::new);
        add(R.layout.activity_measure, MapBinding::new);
    }
}
