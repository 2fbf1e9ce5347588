// Stand-in for AndroidX data binding's runtime (androidx.databinding:databinding-runtime), not served here.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id (and its root view or views) to the binding class generated for it.
 */
public abstract class DataBinderMapper {
    /** Binding for a layout whose root is one view, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Binding for a merge layout's root views, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Mappers of the libraries this module depends on; they are consulted too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
