/*
 * Shared supplier of the fixed log message that SaveProcessInvoker logs when saving starts, just
 * before the loading dialog is shown.
 */
package app.photo.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveProcessLogSupplier extends Lambda<Object> implements Function0<Object> {
    public static final SaveProcessLogSupplier INSTANCE = new SaveProcessLogSupplier();

    public SaveProcessLogSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "ImageSaveProcess    进入 saveImage 显示LoadingView ";
    }
}
