// Stand-in for AndroidX data binding's runtime (androidx.databinding:databinding-runtime), not served here.
package androidx.databinding;

/**
 * The app-wide mapper: the app module's mapper plus, through collectDependencies, its libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Looked up by name, as the app module's mapper is built after this runtime.
        try {
            addMapper((DataBinderMapper) Class.forName("com.milaren.asp.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
