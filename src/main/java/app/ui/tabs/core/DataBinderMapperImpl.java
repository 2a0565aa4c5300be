/*
 * Resolves this module's single data-binding layout. A layout id or root tag for the badge layout
 * maps to BadgeViewBinding, and every other id gives null or 0. The base adapters' mapper is
 * listed as a dependency, so lookups this mapper cannot serve can go on to it.
 */
package app.ui.tabs.core;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.tabs.core.databinding.BadgeViewBinding;

/**
 * Maps the layout of the binding in app.ui.tabs.core.databinding to that binding, as the binding generator
 * does for each module. The layout's root carries the tag "layout/badge_view_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == app.ui.tabs.core.Layouts.BADGE_VIEW) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to any layout, so it fails at once instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/badge_view_0".equals(tag)) {
        return new BadgeViewBinding(component, view);
      }
      // A tag that is present but wrong means the view comes from another layout or layout
      // version, and it is refused with the tag in the message.
      throw new IllegalArgumentException("The tag for badge_view is invalid. Received: " + tag);
    }
    // Any other layout id is not this module's, and null lets the data-binding lookup try the
    // other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The layout has no merge root, so it never binds to several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown tags give 0, which no resource id ever uses.
    return "layout/badge_view_0".equals(tag) ? app.ui.tabs.core.Layouts.BADGE_VIEW : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the library's own mapper lets lookups reach the bindings in androidx's base
    // adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
