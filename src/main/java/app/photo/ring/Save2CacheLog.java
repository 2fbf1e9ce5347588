/*
 * Log line for a finished cache save that is followed by an upload, giving the file name and the
 * repository's image count. The count is read when invoke runs, so it includes images added after
 * construction.
 */
package app.photo.ring;

import com.milaren.asp.ui.photo.ringthing.Photo3dRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Save2CacheLog extends Lambda<Object> implements Function0<Object> {

    public final String fileName;

    public final Photo3dRepository presenter;

    public Save2CacheLog(Photo3dRepository photo3dRepository, String file) {
        super(0);
        this.fileName = file;
        this.presenter = photo3dRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "----------save2Cache----------图片保存成功 执行图片上传---      " + this.fileName + "      " + this.presenter.images.size() + "      -------------";
    }
}
