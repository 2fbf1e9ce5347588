/*
 * Builds a log line for the start of background-music parsing, naming the source held in bgmRef
 * and the PCM output path.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// 辅助类：BGM解析消息
public final class BgmParseMessage extends Lambda<Object> implements Function0<Object> {
    public final Ref.ObjectRef<String> bgmRef;
    public final String outputPcmPath;

    public BgmParseMessage(String outputPcmPath, Ref.ObjectRef<String> bgmRef) {
        super(0);
        this.bgmRef = bgmRef;
        this.outputPcmPath = outputPcmPath;

    }

    @Override
    public final Object invoke() {
        // bgmRef.element is read at invoke time, not at construction, so a value set on the shared
        // Ref later still appears.
        return "开始 解析bgm: " + bgmRef.element + "  输出bgPcm:  " + outputPcmPath;
    }
}
