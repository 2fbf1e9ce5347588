/*
 * Supplies a log line for a successful 3D add, with the view URL read from the response when
 * invoke runs.
 */
package app.photo.ring;

import com.milaren.asp.response.Add3DShowBody;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddSuccessLog extends Lambda<Object> implements Function0<Object> {
    public final Add3DShowBody response;



    public AddSuccessLog(Add3DShowBody result) {
        super(0);
        this.response = result;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "新增成功            " + this.response.getViewUrl();
    }
}
