/*
 * Handles the reply to an inpainting upload for ErasePenUpload. A non-null reply passes its gid
 * and task list to ErasePenUpload.uploadTasks. An error shows a network-failure toast unless the
 * loading dialog was cancelled, then dismisses the dialog.
 */
package app.ai.task;

import com.milaren.asp.bean.PhotoInpaintingUpload;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.utils.qiniu.ErasePenUpload;
import app.screen.ToastUtil;

import java.util.List;

public final class ExquisiteCallback extends NetCallback<PhotoInpaintingUpload> {
    public final ErasePenUpload owner;

    public ExquisiteCallback(ErasePenUpload owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSuccess(PhotoInpaintingUpload response) {
        // A null reply neither continues the flow nor dismisses the dialog in this method.
        if (response != null) {
            String gid = response.getTaskData().getGid();
            List<Integer> tasks = response.getTaskData().getTasks();
            ErasePenUpload.uploadTasks(owner, gid, tasks);
        }
    }

    @Override
    public final void onError(String code, String message, NetResponseBody responseBody) {
        if (!owner.getLoadingDialog().cancelled) {
            ToastUtil.show("网络连接失败,请请检查网络");
        }
        owner.getLoadingDialog().dismiss();
    }
}
