package app.filter.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import ui.music.MusicDialog;
import com.milaren.asp.ui.agent.AgentIndexActivity;
import navigation.ActivityNavigator;

/**
 * Row click of a list; kind 1 opens the tapped agent entry, kind 4 selects the tapped track in the music dialog.
 */
public final class ItemClickListener implements OnItemClickListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public ItemClickListener(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (kind) {
            case 4:
                ((MusicDialog) target).selectMusic((MusicDialog.MusicAdapter) extra, position);
                return;
            case 1: {
                AgentIndexActivity.AgentEntry entry = (AgentIndexActivity.AgentEntry) adapter.getItem(position);
                ActivityNavigator.startActivity(target, entry.javaClass, entry.bundle);
                return;
            }
            default:
                throw new IllegalStateException("unknown item click kind " + kind);
        }
    }
}
