/*
 * Success callback that receives an uploaded image URL, records it with setOrigUrl and then starts
 * submission. When the source is already an http or https address, it submits directly; otherwise
 * the source is uploaded first and submission continues from that upload's result.
 */
package app.ai.task;

import com.milaren.asp.utils.qiniu.IxlaLorGenerateUtils;
import com.milaren.asp.utils.qiniu.QiniuUploader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadUrlHandler extends Lambda implements Function1 {
    public final IxlaLorGenerateUtils generator;
    public final String fileKey;
    public final String sourceUrl;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;

    public UploadUrlHandler(IxlaLorGenerateUtils generator, String fileKey, String sourceUrl, androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner) {
        super(1);
        this.generator = generator;
        this.fileKey = fileKey;
        this.sourceUrl = sourceUrl;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String; any other type throws ClassCastException.
        String url = (String) obj;
        this.generator.setOrigUrl(url);
        String sourceUrl = this.sourceUrl;
        boolean startsWithHttpHttps = !kotlin.text.StringsKt.startsWith(sourceUrl, "http://", true) ? kotlin.text.StringsKt.startsWith(sourceUrl, "https://", true) : true;
        String fileKey = this.fileKey;
        androidx.lifecycle.LifecycleCoroutineScope owner = this.lifecycleOwner;
        if (startsWithHttpHttps) {
            this.generator.startSubmit(url, fileKey, sourceUrl, owner);
        } else {
            // The upload goes through uploadImage with the IxlaLor type. Submission then continues
            // in UploadModelUrlAction on success, and UploadFailureAction handles failure. The
            // last argument starts the retry count at 0.
            this.generator.uploadFile(sourceUrl, QiniuUploader.ProcessType.IxlaLor, new UploadModelUrlAction(this.generator, url, fileKey, owner), new UploadFailureAction(this.generator), 0);
        }
        return Unit.INSTANCE;
    }
}
