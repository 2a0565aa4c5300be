/*
 * Returns the consent dialog binding only when both the layout id and the root's tag match.
 * getLayoutId answers the reverse lookup from tag to id, with 0 for any unknown tag.
 * collectDependencies lists the base adapters mapper so that DataBindingUtil also consults it.
 */
package app.text.span;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the consent list dialog's layout (consent_list_dialog) to its binding, as the binding generator
 * does for each module. The layout's root carries the tag "layout/consent_list_dialog_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag check guards against binding a view that was inflated from some other layout, e.g.
    // one whose root has another tag gives null.
    if (layoutId == R.layout.consent_list_dialog && "layout/consent_list_dialog_0".equals(view.getTag())) {
      return new DialogBinding(component, view);
    }
    // null lets DataBindingUtil try the other mappers for this layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The layout has no merge root, so it never binds to several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is not a valid resource id, so it marks an unknown tag.
    return "layout/consent_list_dialog_0".equals(tag) ? R.layout.consent_list_dialog : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
