package util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the view model a screen declares as a type argument of its generic base class
 * (e.g. ViewModelActivity&lt;K, T&gt;), scoped to the given owner.
 */
public final class ViewModelUtils {

    private ViewModelUtils() {
    }

    /**
     * Walks up from cls to the first generic superclass whose type arguments name a ViewModel
     * class, and gets that view model from owner's ViewModelProvider.
     */
    public static ViewModel getViewModel(ViewModelStoreOwner owner, Class<?> cls) {
        Class<?> current = cls;
        while (current != null && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        @SuppressWarnings("unchecked")
                        Class<? extends ViewModel> vmClass = (Class<? extends ViewModel>) arg;
                        return new ViewModelProvider(owner).get(vmClass);
                    }
                }
            }
            current = current.getSuperclass();
        }
        throw new IllegalStateException("No ViewModel type argument on " + cls.getName());
    }
}
