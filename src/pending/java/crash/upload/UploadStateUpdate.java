/*
 * Handles the outcome of a crash upload batch. It first reports one record per crash to a sink,
 * then updates and stores each crash's upload state. The constructor captures the start time, the
 * crashes and whether the upload was realtime or from cache. onUploadResult uses these values once
 * the upload ends.
 */
package crash.upload;

import android.text.TextUtils;

import logging.Logger2;
import model.CrashDetailBean;

import java.util.ArrayList;
import java.util.List;

public final class UploadStateUpdate implements UploadListener {
    private final List<CrashDetailBean> items;
    private final boolean realtime;
    private final long startTime;

    public UploadStateUpdate(long startTime, ArrayList<CrashDetailBean> list, boolean realtime) {
        this.startTime = startTime;
        this.items = list;
        this.realtime = realtime;
    }

    @Override
    public final void onUploadResult(boolean success, String desc) {
        // Elapsed milliseconds since the start time, shared by every record: a start at 1000 and
        // an end at 1250 give 250.
        long cost = System.currentTimeMillis() - this.startTime;
        String mode = this.realtime ? "realtime" : "cache";
        List<CrashDetailBean> items = this.items;
        if (items != null && !items.isEmpty()) {
            ArrayList<ReportSink.ReportRecord> records = new ArrayList<>();
            for (CrashDetailBean bean : items) {
                // A crash whose key has no non-empty process name in OverlayContext.names gets no
                // record. The batch is still sent, even when it ends up empty, whenever the list
                // is non-empty.
                String proc = OverlayContext.names.get(bean.key);
                if (!TextUtils.isEmpty(proc)) {
                    records.add(new ReportSink.ReportRecord(bean.uid, proc, bean.type, success, cost, mode, desc));
                }
            }
            ReportSink.Holder.INSTANCE.send(records);
        }
        List<CrashDetailBean> list = this.items;
        if (list != null && list.size() > 0) {
            Logger2.log(1, "up finish update state %b", Boolean.valueOf(success));
            List<CrashDetailBean> list2 = this.items;
            // Every crash has its upload count raised and its remote flag set to the outcome
            // before any of them is stored. The store writes follow in a second pass.
            for (CrashDetailBean bean2 : list2) {
                Logger2.log(1, "pre uid:%s uc:%d re:%b me:%b", bean2.uid, Integer.valueOf(bean2.uploadCount), Boolean.valueOf(bean2.remote), Boolean.valueOf(bean2.mine));
                bean2.uploadCount++;
                bean2.remote = success;
                Logger2.log(1, "set uid:%s uc:%d re:%b me:%b", bean2.uid, Integer.valueOf(bean2.uploadCount), Boolean.valueOf(bean2.remote), Boolean.valueOf(bean2.mine));
            }
            for (CrashDetailBean bean3 : list2) {
                OverlayContext ctx = StateManager.getInstance().crashStore;
                ctx.updateItem(bean3);
            }
            Logger2.log(1, "update state size %d", Integer.valueOf(list2.size()));
        }
        if (!success) {
            Logger2.log(5, "[crash] upload fail.");
        }
    }
}
