package picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.events2.BranchClickListener;
import kotlin.jvm.functions.Function1;

/**
 * A list of entries to pick one from; tapping an entry marks it selected and hands its value to
 * onPicked.
 */
public class ItemPickerFragment extends Fragment {

    /** One row: the text shown, the value handed to onPicked, and whether it is the picked one. */
    public static final class Entry {
        public final String label;
        public final Object value;
        public boolean selected;

        public Entry(String label, Object value) {
            this.label = label;
            this.value = value;
        }
    }

    public final ArrayList<Entry> entries = new ArrayList<>();
    public Function1<Object, ?> onPicked;
    private ListAdapter listAdapter;

    public final ListAdapter getListAdapter() {
        if (listAdapter == null) {
            listAdapter = new ListAdapter(this);
        }
        return listAdapter;
    }

    /** Marks entry as the only selected one of the adapter's entries and redraws the list. */
    public static void markSelected(ListAdapter adapter, Entry entry) {
        List<Entry> items = adapter.fragment.entries;
        for (Entry item : items) {
            item.selected = item == entry;
        }
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(getListAdapter());
        return list;
    }

    public static final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ItemPickerFragment fragment;

        ListAdapter(ItemPickerFragment fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Entry entry = fragment.entries.get(position);
            TextView text = (TextView) holder.itemView;
            text.setText(entry.label);
            text.setSelected(entry.selected);
            text.setOnClickListener(new BranchClickListener(fragment, 6, entry));
        }

        @Override
        public int getItemCount() {
            return fragment.entries.size();
        }
    }
}
