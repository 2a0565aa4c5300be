/*
 * Serves DataBindingUtil's lookup for the activity_ad layout and passes every other layout on by
 * returning null.
 */
package app.sdk.core;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.databinding.ActivityAdBinding;
import com.android.bbctsuwm.zictsapple.R;

/**
 * Maps the layout of the binding in app.sdk.core.databinding to that binding, as the binding generator
 * does for each module. The layout's root carries the tag "layout/activity_ad_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_ad) {
      // The root's tag tells which variant of the layout was inflated. A missing tag throws
      // RuntimeException, and any other tag than the one expected throws IllegalArgumentException.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/activity_ad_0".equals(tag)) {
        return new ActivityAdBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
    }
    // Returning null tells DataBindingUtil that this mapper does not know the layout, so the other
    // mappers get a turn.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The layout has no merge root, so it never binds to several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Turns the tag back into the layout id, and gives 0 for any tag it does not know.
    return "layout/activity_ad_0".equals(tag) ? R.layout.activity_ad : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the library's base adapters mapper, so its bindings are looked up as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
