/*
 * Builds the log line that ends MusicDialog.selectMusic: the adapter's selectedPosition, read when
 * invoke runs, followed by a space. A value of -1 means no row is selected.
 */
package ui.music;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedItemLog extends Lambda<Object> implements Function0<Object> {
    public final MusicDialog.MusicAdapter adapter;

    public SelectedItemLog(MusicDialog.MusicAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("当前 选择 点击的 是 ");
        sb.append(this.adapter.selectedPosition).append(' ');
        return sb.toString();
    }
}
