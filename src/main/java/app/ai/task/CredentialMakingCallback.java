/*
 * Handles the reply to the routed request that CredentialPollingState.start sends. On success,
 * unless this NetCallback is destroyed, it stores the first task number and the image gid on the
 * shared state and starts the status query with submitTasks. On error it passes the error code,
 * not the message, to the listener given at construction.
 */
package app.ai.task;

import app.credential.ImgProcessCallback;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.Upload3DShowPhoto;
import com.milaren.asp.ui.CredentialPhoto.CredentialsHandleIngActivity;

public final class CredentialMakingCallback extends NetCallback<Upload3DShowPhoto> {
    public final CredentialPollingState state;
    public final String imgGuid;
    public final CredentialPollingState.Listener listener;

    public CredentialMakingCallback(CredentialPollingState credentialPollingState, String imgGuid, ImgProcessCallback imgProcessCallback, CredentialsHandleIngActivity credentialsHandleIngActivity) {
        super(credentialsHandleIngActivity);
        this.state = credentialPollingState;
        this.imgGuid = imgGuid;
        this.listener = imgProcessCallback;
    }

    @Override
    public final void onSuccess(Upload3DShowPhoto upload3DShowPhoto) {
        Upload3DShowPhoto upload3DShowPhoto2 = upload3DShowPhoto;
        // destroyed comes from NetCallback. Once it is set, the reply is dropped and no polling
        // starts.
        if (destroyed) {
            return;
        }
        if (upload3DShowPhoto2 != null) {
            state.taskCount = upload3DShowPhoto2.getTaskData().getTasks().get(0).intValue();
        }
        state.imgGuid = imgGuid;
        CredentialPollingState.submitTasks(state);
    }

    @Override
    public final void onError(String code, String message, NetResponseBody responseBody) {
        listener.onFailure(code);
    }
}
