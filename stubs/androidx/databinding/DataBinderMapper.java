// Stands in for the unserved androidx databinding-runtime (androidx.databinding.DataBinderMapper);
// written from the app's callers: the members that the checked-in DataBinderMapperImpl classes override.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the runtime class, this declares no abstract convertBrIdToString method.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    /** The mappers of the modules this one depends on; they are merged in too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
