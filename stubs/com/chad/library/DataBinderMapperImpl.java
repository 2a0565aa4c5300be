// Stands in for com.chad.library.DataBinderMapperImpl, the mapper that the binding generator (not run
// here) writes for the BaseRecyclerViewAdapterHelper library, which the served AAR does not carry;
// written from the app's callers (checked-in DataBinderMapperImpl classes name it as a dependency).
// The library has no binding layouts, so it maps none.
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
