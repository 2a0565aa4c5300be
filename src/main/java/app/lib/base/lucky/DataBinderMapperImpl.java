/*
 * Tells data binding which binding class belongs to a layout. DataBindingUtil calls getDataBinder
 * with a layout id and an inflated root, or calls getLayoutId with a root's tag.
 * collectDependencies adds the base adapters' mapper to the chain that is searched.
 */
package app.lib.base.lucky;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the lucky-award layout (lucky_award) to its binding, as the binding generator does for each
 * module. The layout's root carries the tag "layout/lucky_award_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Both the layout id and the root's tag must match; otherwise null lets the other mappers
    // answer.
    if (layoutId == R.layout.lucky_award && "layout/lucky_award_0".equals(view.getTag())) {
      return new app.lib.base.lucky.databinding.LuckyAwardBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown tag gives 0, meaning no layout.
    return "layout/lucky_award_0".equals(tag) ? R.layout.lucky_award : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
