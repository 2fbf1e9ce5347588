// Stand-in for AndroidX data binding's runtime (androidx.databinding:databinding-runtime), not served here.
package androidx.databinding;

/**
 * The app-wide mapper: the app module's mapper plus, through collectDependencies, its libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.milaren.asp.DataBinderMapperImpl());
    }
}
