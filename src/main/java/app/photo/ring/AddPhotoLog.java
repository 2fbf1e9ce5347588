/*
 * Supplies a log line for adding a photo, showing the repository's image count and the given
 * position. The count is read when invoke runs, not when the object is built.
 */
package app.photo.ring;

import com.milaren.asp.ui.photo.ringthing.Photo3dRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddPhotoLog extends Lambda<Object> implements Function0<Object> {

    public final Photo3dRepository activity;

    public final int position;

    public AddPhotoLog(Photo3dRepository photo3dRepository, int number) {
        super(0);
        this.activity = photo3dRepository;
        this.position = number;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "----------addPhoto   " + this.activity.images.size() + "    " + this.position + "   ----------------";
    }
}
