package com.MpFish.ObreVia;

import androidx.databinding.DataBinderMapper;

import app.binding.DetailTextBinding;
import app.binding.SwitchHintBinding;

/** The app's data binding layouts and their binding classes, as the Data Binding compiler lists them. */
public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
        add(R.layout.sensor_settings_item_view, SwitchHintBinding::new);
        add(R.layout.sensor_data_item_view, DetailTextBinding::new);
    }
}
