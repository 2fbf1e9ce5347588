/*
 * Handles the result of uploading a release's local picture files. On success it inserts each
 * uploaded picture back into the hosted-picture list at the position its local file held,
 * serializes the merged list to {id, url} JSON and submits it with the attribute JSON through
 * ReleaseViewModel.access$submitProduct. It then clears the cache folder of written files. On
 * failure it shows the coded message and launches UploadFailureCoroutine to reset the flags on the
 * main thread.
 */
package app.release;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FileUploadResult;
import com.milaren.asp.response.UrlItem;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import storage.DataColumnHelper;
import kotlinx.coroutines.CoroutineScopeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UploadImageCallback extends NetCallback<FileUploadResult> {
    
    public final JSONArray attributeJson;
    public final ArrayList<Integer> indices;
    public final ArrayList<UrlItem> images;
    public final ReleaseViewModel viewModel;

    public UploadImageCallback(ArrayList<Integer> indices, ArrayList<UrlItem> images, ReleaseViewModel viewModel, JSONArray attributeJson) {
        this.indices = indices;
        this.images = images;
        this.viewModel = viewModel;
        this.attributeJson = attributeJson;
    }

    @Override
    public final void onSuccess(FileUploadResult obj) {
        try {
            FileUploadResult fileUploadResult = obj;
            // A null result skips the merge, so only the already-hosted pictures are submitted.
            if (fileUploadResult != null) {
                for (FileUploadResult.UploadFile uploadFile : fileUploadResult.getDates()) {
                    UrlItem urlItem = new UrlItem();
                    urlItem.setUrl(uploadFile.getUrl());
                    urlItem.setId(uploadFile.getId());
                    int indexOf = fileUploadResult.getDates().indexOf(uploadFile);
                    // The i-th result is paired with the i-th recorded position, and indices is
                    // ascending, so inserting in turn restores the original order. Example:
                    // existing [R] with indices [0, 2]: inserting U0 at 0 gives [U0, R], then U2
                    // at 2 gives [U0, R, U2]. A result with no matching position makes get throw
                    // IndexOutOfBoundsException.
                    this.images.add(indices.get(indexOf).intValue(), urlItem);
                }
            }
            JSONArray imageArray = new JSONArray();
            for (UrlItem image : this.images) {
                JSONObject imageJson = new JSONObject();
                imageJson.put("id", image.getId());
                imageJson.put("url", image.getUrl());
                imageArray.put(imageJson);
            }
            String imagesJson = imageArray.toString();
            String attributesJson = attributeJson.toString();
            ReleaseViewModel.access$submitProduct(viewModel, imagesJson, attributesJson);
            DataColumnHelper.clearDirectory(new File(viewModel.imageDir));
            viewModel.isSubmitting.setValue(true);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onError(String message, String code, NetResponseBody responseBody) {
        showMessage(code);

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadFailureCoroutine(viewModel, null));
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
