/*
 * Shared supplier of a fixed log message. SaveBitmapContinuation logs it just before showing the
 * save dialog for save mode 4.
 */
package app.photo.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProcessLogSupplier extends Lambda<Object> implements Function0<Object> {
    public static final ProcessLogSupplier INSTANCE = new ProcessLogSupplier();

    public ProcessLogSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "ImageSaveProcess    显示积分抵扣  ";
    }
}
