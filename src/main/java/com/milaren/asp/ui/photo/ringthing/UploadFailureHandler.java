/*
 * Failure action that uploadImage hands to TokenValidator.check for one entry. It counts a failure
 * on the shared counter. Below the limit it clears the entry's label and calls uploadImage again
 * directly; at exactly the limit it asks the activity to show a network error; above it, nothing
 * happens.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;

public final class UploadFailureHandler extends Lambda implements Function0 {
    public final Photo3dRepository repository;
    public final Photo3DActivity.PhotoEntry entry;

    @Override
    public final Object invoke() {
        Photo3dRepository photo3dRepository = this.repository;
        photo3dRepository.uploadFailures++;
        Logger2.log(new QiniuRetryLog(photo3dRepository));
        int i = this.repository.uploadFailures;
        if (i < this.repository.maxFailures) {
            Photo3DActivity.PhotoEntry photoEntry = this.entry;
            // The empty label sends the retry down ImageUploadJob's Qiniu branch; scale goes back
            // to 1 only if the path is still in images.
            if (this.repository.updateImageUrl(photoEntry.path, "")) {
                photoEntry.scale = 1;
            }
            this.repository.uploadImage(photoEntry);
        } else if (i == this.repository.maxFailures) {
            Photo3DActivity activity = this.repository.activity;
            if (activity != null) {
                activity.showNetError();
            }
        }
        return Unit.INSTANCE;
    }

    public UploadFailureHandler(Photo3DActivity.PhotoEntry photoEntry, Photo3dRepository photo3dRepository) {
        super(0);
        this.repository = photo3dRepository;
        this.entry = photoEntry;
    }
}
