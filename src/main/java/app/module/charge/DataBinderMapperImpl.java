/*
 * Turns a view inflated from ad_fragment into an AdFragmentBinding, and that root tag back into
 * the layout id, for the binding library's mapper lookup. A wrong or missing tag returns null
 * instead of throwing, so the lookup falls through to other mappers.
 */
package app.module.charge;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the charge module's layout (ad_fragment) to its binding, as the binding generator does for
 * each module. The layout's root carries the tag "layout/ad_fragment_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.ad_fragment && "layout/ad_fragment_0".equals(view.getTag())) {
      return new app.module.charge.databinding.AdFragmentBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag gives 0, meaning this mapper has no layout for it.
    return "layout/ad_fragment_0".equals(tag) ? R.layout.ad_fragment : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so that the library consults it too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
