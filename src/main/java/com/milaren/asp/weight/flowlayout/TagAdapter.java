/*
 * An abstract adapter that keeps a caller-supplied item list as given and turns each item into a
 * View through getView.
 */
package com.milaren.asp.weight.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;

/**
 * 绑定数据到标签适配器
 *
 * @param <T> T
 */
public abstract class TagAdapter<T> {
    public TagFlowListener onDataChangedListener;
    @Deprecated
    public final HashSet<Integer> selectedPositions = new HashSet<>();
    public final List<T> dataList;

    public TagAdapter(List<T> datas) {
        dataList = datas;
    }

    public interface TagFlowListener {
    }

    public abstract View getView(T t);
}
