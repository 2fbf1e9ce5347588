/*
 * Takes the same success path as CredentialMakingCallback, bound to a CredentialMakingActivity.
 * Unless destroyed, it records the first task number and imgGuid on the CredentialPollingState and
 * calls submitTasks. On error it reports the message to state.listener, skipping the call when
 * that listener is null.
 */
package app.ai.task;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.Upload3DShowPhoto;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;

public final class CredentialMakingErrorCallback extends NetCallback<Upload3DShowPhoto> {
    public final CredentialPollingState state;
    public final String imgGuid;

    public CredentialMakingErrorCallback(CredentialPollingState credentialPollingState, String imgGuid, CredentialMakingActivity credentialMakingActivity) {
        super(credentialMakingActivity);
        this.state = credentialPollingState;
        this.imgGuid = imgGuid;
    }

    @Override
    public final void onSuccess(Upload3DShowPhoto upload3DShowPhoto) {
        Upload3DShowPhoto upload3DShowPhoto2 = upload3DShowPhoto;
        if (destroyed) {
            return;
        }
        if (upload3DShowPhoto2 != null) {
            state.taskCount = upload3DShowPhoto2.getTaskData().getTasks().get(0).intValue();
        }
        // imgGuid is set before submitTasks because that method throws when imgGuid is null.
        state.imgGuid = imgGuid;
        CredentialPollingState.submitTasks(state);
    }

    @Override
    public final void onError(String code, String message, NetResponseBody responseBody) {
        if (state.listener != null) {
            state.listener.onFailure(message);
        }
    }
}
