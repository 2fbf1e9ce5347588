/*
 * Lazily builds a log line when a replace-background cutout adjustment result arrives. It combines
 * the path and type given at construction with the view model's businessType.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

public final class ReceiveResultLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final PhotoAdjustActivity activity;
    public final String path;
    public final String type;

    public ReceiveResultLog(String path, String type, PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.path = path;
        this.type = type;
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb2 = new StringBuilder("receive replaceBg cutout adjust result path=");
        sb2.append(this.path);
        sb2.append(" type=");
        sb2.append(this.type);
        sb2.append(" beforeType=");
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        // businessType is read when invoke runs, not at construction, so the line shows its value
        // when the message is built. It is labelled beforeType.
        sb2.append(((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).businessType);
        return sb2.toString();
    }
}
