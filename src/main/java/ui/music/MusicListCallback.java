/*
 * Handles the response to the music list request made in MusicDialog.init. An error shows its
 * message. On success the categories go into musicList, one tab is added per category in order,
 * and the first category's items fill adapter4, or an empty view is set when that category has no
 * items.
 */
package ui.music;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.bean.VideoMusicItem;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;

public final class MusicListCallback extends NetCallback<ArrayList<VideoMusicItem>> {
    public final MusicDialog dialog;

    public MusicListCallback(MusicDialog dialog) {
        super(dialog);
        this.dialog = dialog;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        showMessage(message);
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(ArrayList<VideoMusicItem> data) {
        ArrayList<VideoMusicItem> list = (ArrayList) data;
        dialog.musicList = list;
        // Old tabs are removed first so a repeated response does not duplicate them; a null list
        // leaves no tabs.
        dialog.getBinding().tbLayout.removeAllTabs();
        if (list != null) {
            int i = 0;
            for (VideoMusicItem videoMusicItem : list) {
                TabLayout tabLayout = dialog.getBinding().tbLayout;
                TabLayout.Tab tab = dialog.getBinding().tbLayout.newTab();
                tab.setText(videoMusicItem.getName());
                tabLayout.addTab(tab);
                // Only index 0 touches the adapter; other categories wait for a tab selection.
                if (i == 0) {
                    if (videoMusicItem.getBgmArray().size() == 0) {
                        dialog.adapter4.setEmptyView(R.layout.empty_layout_have_doc);
                    } else {
                        dialog.adapter4.setNewData(videoMusicItem.getBgmArray());
                    }
                }
                i++;
            }
        }
    }
}
