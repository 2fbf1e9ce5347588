package callbacks;

import app.token.TokenStore;

import com.milaren.asp.ui.photo.ringthing.Photo3DActivity;
import com.milaren.asp.ui.photo.ringthing.Photo3dRepository;
import com.milaren.asp.ui.photo.ringthing.UploadFailureHandler;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import model.QiniuConfig;

import org.json.JSONObject;

/**
 * Qiniu upload result; kind 5 finishes a 3D show photo: on success the entry's label becomes the
 * uploaded file's URL and the show-photo step runs, on failure the repository's retry runs.
 */
public final class UploadCallback implements UpCompletionHandler {
    public final Object first;
    public final int kind;
    public final Object second;

    public UploadCallback(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        switch (kind) {
            case 5: {
                Photo3DActivity.PhotoEntry entry = (Photo3DActivity.PhotoEntry) first;
                Photo3dRepository repository = (Photo3dRepository) second;
                if (info != null && info.isOK()) {
                    QiniuConfig config = TokenStore.cachedToken;
                    String url = config != null ? config.getQiniuUrl() + key : key;
                    if (repository.updateImageUrl(entry.path, url)) {
                        repository.uploadShowPhoto(entry);
                    }
                } else {
                    new UploadFailureHandler(entry, repository).invoke();
                }
                return;
            }
            default:
                throw new IllegalStateException("unknown upload kind " + kind);
        }
    }
}
