/*
 * Uploads one photo entry when the repository's uploadImage runs it through TokenValidator.check.
 * If the entry already has a label, that label is written back through updateImageUrl and sent on
 * with uploadShowPhoto. Otherwise the upright bitmap is encoded to bytes and put to Qiniu under
 * the show3d folder, and ClickDispatcher is given the result. The whole body holds the
 * repository's monitor, so it cannot run at the same time as the synchronized startUploads.
 */
package com.milaren.asp.ui.photo.ringthing;

import android.graphics.Bitmap;

import com.milaren.asp.App;
import com.milaren.asp.utils.qiniu.QiniuUploader;

import app.token.TokenStore;
import kotlin.Unit;
import app.click.ClickDispatcher;
import kotlin.jvm.functions.Function0;
import imaging.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;
import media.BitmapLoader;
import model.QiniuConfig;
import com.qiniu.android.storage.UploadManager;

public final class ImageUploadJob extends Lambda implements Function0 {
    public final Photo3dRepository repository;
    public final Photo3DActivity.PhotoEntry entry;

    @Override
    public final Object invoke() {
        synchronized (this.repository) {
            Photo3DActivity.PhotoEntry photoEntry = this.entry;
            // two-digit index used in the uploaded file name
            String valueOf = String.valueOf(photoEntry.index);
            // Pads single digits, so index 7 gives "07" and index 12 stays "12".
            if (photoEntry.index < 10) {
                valueOf = "0" + photoEntry.index;
            }
            Logger2.log(new ImageUploadLogMessage(photoEntry));
            Bitmap loadBitmapUpright = BitmapLoader.loadBitmapUpright(photoEntry.path);
            String label = photoEntry.label;
            if (label != null && label.length() != 0) {
                // The show-photo request goes out only if an entry with this path is still in
                // images; with no match the job ends without uploading.
                if (this.repository.updateImageUrl(photoEntry.path, photoEntry.label)) {
                    this.repository.uploadShowPhoto(photoEntry);
                }
            } else {
                byte[] compress = BitmapUtils.toBytes(loadBitmapUpright);
                new QiniuUploader();
                // Example: galleryId 42 and index 3 give "<show3d folder>/42/01_03.webp".
                String objectKey = QiniuUploader.getFolder(QiniuUploader.ProcessType.show3d) + "/" + this.repository.galleryId + "/01_" + valueOf + ".webp";
                App.Companion.getClass();
                UploadManager uploadManager = App.Companion.getUploadManager();
                // With no upload manager nothing is uploaded and no completion handler is
                // registered.
                if (uploadManager != null) {
                    QiniuConfig modelInfo = TokenStore.cachedToken;
                    // Throws if no token has been cached, so TokenStore must hold a token before
                    // this branch runs.
                    Intrinsics.checkNotNull(modelInfo);
                    // ClickDispatcher is built from this entry, the value 5 and the repository,
                    // and it receives the upload's completion.
                    uploadManager.put(compress, objectKey, modelInfo.getUploadToken(), new ClickDispatcher(this.entry, 5, this.repository), null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ImageUploadJob(Photo3DActivity.PhotoEntry photoEntry, Photo3dRepository photo3dRepository) {
        super(0);
        this.repository = photo3dRepository;
        this.entry = photoEntry;
    }
}
