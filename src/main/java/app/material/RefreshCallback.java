/*
 * Handles the reply to the fragment's delete request: on error it shows the message and dismisses
 * the fragment's loading dialog, and on success it sets paging back to page one and reloads.
 */
package app.material;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class RefreshCallback extends NetCallback<String> {
    public final MaterialLibraryPictureFragment3 fragment;

    public RefreshCallback(MaterialLibraryPictureFragment3 materialLibraryPictureFragment3) {
        super(materialLibraryPictureFragment3);
        this.fragment = materialLibraryPictureFragment3;
    }

    @Override // com.milaren.asp.net.NetCallback
    public void onError(String code, String message, NetResponseBody body) {
        showMessage(message);
        if (this.fragment.getLoadingDialog() != null) {
            this.fragment.getLoadingDialog().dismiss();
        }
    }

    @Override // com.milaren.asp.net.NetCallback
    public void onSuccess(String data) {
        // With pageIndex at 1, the next successful load clears allPictures and refills it without
        // the deleted posters.
        this.fragment.pageIndex = 1;
        this.fragment.loadPictures();
    }
}
