/*
 * Builds a filter-data error message by appending the held FilterList's category name to a fixed
 * prefix, computing the text only when invoke runs.
 */
package app.authority;

import com.milaren.asp.response.FilterList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterDataError extends Lambda<Object> implements Function0<Object> {

    public final FilterList item;

    public FilterDataError(FilterList filterList) {
        super(0);
        this.item = filterList;
    }

    @Override
    public final Object invoke() {
        return "滤镜数据错误：" + this.item.getCategoryName();
    }
}
