package app.photo.adjust

import android.content.Intent
import app.authority.ClickReportAgent
import app.screen.ResourceUtils
import app.screen.ToastUtil
import com.milaren.asp.R
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.milaren.asp.ui.web.WebActivity
import com.milaren.asp.utils.qiniu.QiniuUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理海报的协程
 * @param activity PhotoAdjustActivity
 * @return Unit
 */
suspend fun handlePosterCoroutine(activity: PhotoAdjustActivity) {
    // Built before switching to Main; a null result shows the save-failure toast instead of
    // uploading.
    val bitmap = activity.getResultBitmap(-1, -1)
    withContext(Dispatchers.Main) {
        if (bitmap != null) {
            // upload is started from Main and its callbacks then open the activity and touch the
            // dialog, so they are expected to run on the main thread.
            QiniuUploader().upload(
                bitmap,
                QiniuUploader.ProcessType.photo,
                { path: String ->
                    ClickReportAgent.reportEvent("E_0206")
                    activity.requireActivity().startActivity(
                        Intent(
                            activity.requireActivity(),
                            WebActivity::class.java
                        ).apply {
                            // The uploaded file's path is appended unencoded as the img query
                            // value after the hash route.
                            putExtra(
                                ResourceUtils.getAppString(R.string.h5_key_url), "https://poster.example/index.html#/pages/diy/diy?img=${
                                    path
                                }"
                            )
                            putExtra(
                                ResourceUtils.getAppString(R.string.h5_key_title), "模板预览"
                            )
                            // The event is reported before the web page opens, and only on a
                            // successful upload; on error just the toast and dismiss run.
                            putExtra("uapp", "PV_Bar_Poster")
                            putExtra(ResourceUtils.getAppString(R.string.h5_key_immersive), false)
                        })

                    activity.loadingDialog?.dismiss()
                },
                {
                    ToastUtil.show("图片上传失败")
                    activity.loadingDialog?.dismiss()
                })
        } else {
            // Every branch, including upload success and error, dismisses the loading dialog.
            activity.loadingDialog?.dismiss()
            ToastUtil.show("图片保存失败")
        }

    }

}
