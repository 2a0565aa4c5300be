/*
 * Tells the data binding runtime which binding class to build for a layout. getDataBinder requires
 * both the requested layout id and the root view's tag to match before it constructs one of four
 * bindings, and returns null otherwise. getLayoutId maps the other way, from a tag string to a
 * layout id, through the static map. collectDependencies adds the base adapters mapper, so the
 * runtime can also look up bindings there.
 */
package app.props;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.bbctsuwm.zictsapple.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the console's layouts (console, item_console, wb_ver_console, check_list) to their bindings,
 * as the binding generator does for each module. A layout's root carries the tag "layout/name_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Tag string to layout id for the four layouts. It is filled once in the static block and only
   * read afterwards.
   */
  private static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(4);

  static {
    nameToId.put("layout/console_0", R.layout.console);
    nameToId.put("layout/item_console_0", R.layout.item_console);
    nameToId.put("layout/wb_ver_console_0", R.layout.wb_ver_console);
    nameToId.put("layout/check_list_0", R.layout.check_list);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag the layout's root carries decides the match together with the id. A view whose tag
    // differs, such as one already bound (its root tag is then reset), matches nothing here.
    final Object tag = view.getTag();
    // Both checks must pass. A console layout id with any other tag falls through every branch and
    // returns null.
    if (layoutId == R.layout.console && "layout/console_0".equals(tag)) {
      return new app.props.databinding.ConsoleBinding(component, view);
    }
    if (layoutId == R.layout.item_console && "layout/item_console_0".equals(tag)) {
      return new app.props.databinding.ItemConsoleBinding(component, view);
    }
    if (layoutId == R.layout.wb_ver_console && "layout/wb_ver_console_0".equals(tag)) {
      return new app.props.databinding.WbVerConsoleBinding(component, view);
    }
    if (layoutId == R.layout.check_list && "layout/check_list_0".equals(tag)) {
      // The check_list binding class lives in another package but is mapped here all the same.
      return new app.proxy.core.timing.databinding.CheckListBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a merge root, so none binds to several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer id = nameToId.get(tag);
    // An unknown tag also returns 0, the same answer as a null tag.
    return id != null ? id : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper as the single dependency of this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
