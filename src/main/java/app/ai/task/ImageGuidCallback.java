/*
 * Passes the searchTaskImage reply to AigcTaskPoller: it writes the task ID and image GUID onto
 * the poller, then starts the first status query.
 */
package app.ai.task;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.Upload3DShowPhoto;

import ui.base.BaseViewBindingActivity;

/**
 * searchTaskImage 请求的回调，解析返回的任务 ID 后开始查询任务状态。
 */
public final class ImageGuidCallback extends NetCallback<Upload3DShowPhoto> {
    public final String imgGuid;
    public final AigcTaskPoller poller;

    public ImageGuidCallback(AigcTaskPoller aigcTaskPoller, String imgGuid, BaseViewBindingActivity baseViewBindingActivity) {
        super(baseViewBindingActivity);
        this.poller = aigcTaskPoller;
        this.imgGuid = imgGuid;
    }

    @Override
    public void onSuccess(Upload3DShowPhoto searchImgGuid) {

        // destroyed comes from NetCallback; once it is set, the reply is dropped and no status
        // query starts.
        if (!this.destroyed) {
            if (searchImgGuid != null) {
                // Only the first task ID is used, and an empty task list makes get(0) throw. A
                // null reply leaves the previous taskId in place.
                this.poller.taskId = ((Number) searchImgGuid.getTaskData().getTasks().get(0)).intValue();
            }
            this.poller.imgGuid = this.imgGuid;
            AigcTaskPoller.queryStatus(this.poller);
        }
    }

    @Override
    public void onError(String code, String msg, NetResponseBody netResponseBody) { }
}
