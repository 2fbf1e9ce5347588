package com.milaren.asp.weight.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter of a TagFlowLayout: holds the tag data, builds one view per tag (getView) and the
 * positions to show selected. notifyDataChanged makes the attached layout rebuild its tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    public final Set<Integer> selectedSet = new HashSet<>();
    public TagFlowLayout listener;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract View getView(T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public Set<Integer> getSelectedSet() {
        return selectedSet;
    }

    /** Called when the tag at position becomes selected; override to restyle it. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at position stops being selected. */
    public void unSelected(int position, View view) {
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.refresh();
        }
    }
}
