/*
 * Serializes the ResourceValue held in a shared ObjectRef to JSON on each call. Because the
 * element is read at call time, later reassignments of the reference are reflected, not a
 * snapshot.
 */
package app.photo.adjust;

import com.milaren.asp.bean.ResourceValue;
import json.JsonUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ImagePathSupplier extends Lambda<Object> implements Function0<Object> {
    public final ObjectRef<ResourceValue> ref;

    @Override
    public Object invoke() {
        return JsonUtil.toJson(this.ref.element);
    }

    public ImagePathSupplier(ObjectRef<ResourceValue> objectRef) {
        super(0);
        this.ref = objectRef;
    }
}
