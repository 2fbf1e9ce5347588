/*
 * Saves a finished mixed video into the shared MediaStore video collection, then switches the
 * preview screen into its success state. run() inserts a media row, streams the mixed file into it
 * and, if either step fails, deletes the row, shows failure text and stops. On success it removes
 * the temporary mixed file, and the origin file when it lies under the cache directory. It then
 * shows the saved video and reads the entry's display name to report it to the server. Finally it
 * wires the share buttons, which receive one shared reference to the new URI.
 */
package app.video.preview

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.authority.ClickReportAgent
import app.authority.EmptyNetCallback
import app.dialog.ActionClickListener
import app.dialog.ClickHandler
import app.dialog.FinishActivitiesListener
import app.featureusage.DeviceInfo
import logging.Logger2
import app.ui.events2.BranchClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.toolbar.DefaultToolbar
import com.milaren.asp.R
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.pat.video.PreviewActivity
import media.AppState
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class SaveVideoSuccessJob(private val mixedVideoPath: String, private val activity: PreviewActivity, private val  originHandleVideoPath:String?, private val bgmPath:String) {

     fun run() {
        Logger2.log {
            "原地址 :  $originHandleVideoPath"
        }
        Logger2.log {
            "bgmpath :  $bgmPath"
        }
        Logger2.log {
            "混合后地址 :  $mixedVideoPath"
        }
        mixedVideoPath.let {
            val file = File(it)
            var uri : Uri? = null
            var copied = false
            val context = activity.requireActivity()
              val name = file.name
                val filePath = it
                val name1 = File(filePath).name

                val values = ContentValues()
                // RELATIVE_PATH puts the entry in a package-named subfolder of Movies. TITLE and
                // DESCRIPTION both receive the same file name, because name and name1 come from
                // the same path.
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + context.packageName + "/爱饰拍")
                values.put(MediaStore.Video.Media.TITLE, name)
                values.put(MediaStore.Video.Media.DESCRIPTION, name1)
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                // DATE_ADDED is stored in seconds and DATE_TAKEN below in milliseconds:
                // 1,700,000,000,123 ms becomes 1,700,000,000 s.
                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                }

                // insert returns null when the provider refuses the row; copied then stays false
                // and the failure branch below runs.
                uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    // Copy the mixed video into the new media store entry
                    try {
                        val outputStream: OutputStream? = context.contentResolver.openOutputStream(uri)
                        if (outputStream != null) {
                            // Copies in 1024-byte chunks until read returns -1 at end of file; a
                            // 2500-byte file is written as 1024, 1024 and 452 bytes.
                            val buffer = ByteArray(1024)
                            val inputStream: InputStream = FileInputStream(file)

                            var len = inputStream.read(buffer)

                            while (len>0){
                                outputStream.write(buffer, 0, len)
                                len = inputStream.read(buffer)

                            }
                            inputStream.close()
                            outputStream.close()
                            // copied becomes true only after both streams closed without an
                            // IOException, so a partly written entry counts as a failure.
                            copied = true
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            // Deleting the row keeps an empty or truncated entry out of the gallery, and the early
            // return leaves the temporary mixed file on disk.
            if (!copied) {
                uri?.let { u -> context.contentResolver.delete(u, null, null) }
                activity.binding.tvContent.text="视频保存失败"
                return
            }
            // The usage event is reported only for a save that succeeded.
            ClickReportAgent.reportEvent("use_video_save")
            Logger2.log { "mPath   $uri            ${mixedVideoPath}  " }
             // The mixed file is deleted only after it was copied into the media entry.
             file.delete()
             if(originHandleVideoPath!=null){
                 // The original is only removed when it lies under the app's own directory
                 if(originHandleVideoPath.startsWith(activity.cacheDir.absolutePath)){
                     File(originHandleVideoPath).delete()
                 }
             }
            Glide.with(activity.binding.ivVideo).load(uri).apply(RequestOptions().placeholder(com.milaren.asp.R.drawable.ic_def).error(com.milaren.asp.R.drawable.ic_def_img).centerCrop()).into(activity.binding.ivVideo)
            activity.binding.tvTitle.visibility =  View.INVISIBLE
            activity.binding.tvContent.text="视频已导出保存"
            AppState.selectedTab.setValue(1)
            val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
            // Non-null assertion: the function has returned above when no media entry was written.
            val cursor = activity.contentResolver.query(uri as Uri, projection, null, null, null)
            val displayName: String?
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                cursor.close()
            } else {
                displayName = null
            }
            val view: View?
            view = activity.binding.llShareMenu
            view.visibility = View.VISIBLE

            displayName?.let {
                // The display name is paired with accessoryId, an empty value with styleId and the
                // device id with deviceNumber. The signed request is queued with a callback that
                // takes no action on the result.
                val params = RequestParams()
                params.put(it, "accessoryId")
                params.put("", "styleId")
                params.put(DeviceInfo.getDeviceId(), "deviceNumber")
                ApiClient.client.addAccessoryStyle(params.buildSignedParams()).enqueue(EmptyNetCallback())
            }

            activity.binding.tvSuccess.visibility =  View.VISIBLE
            val tb2 = activity.getOverlay() as DefaultToolbar
            tb2.addDefaultRightIcon(R.drawable.ic_tb_heart3, FinishActivitiesListener(2))
            // One ObjectRef holds the URI, so every URI-based share listener receives the same
            // reference.
            val uriRef = kotlin.jvm.internal.Ref.ObjectRef<Uri?>().apply { element = uri }
            activity.binding.tvWechat.setOnClickListener(ClickHandler(activity, 4, uriRef))
            // This share button gets only the activity and a code, not the saved URI.
            activity.binding.tvFriendc.setOnClickListener(PreviewToolbarListener(activity, 1))
            activity.binding.tvTiktok.setOnClickListener(app.ui.events2.ActionClickListener(activity, 8, uriRef))
            activity.binding.tvXiaohongs.setOnClickListener(ActionClickListener(activity, 8, uriRef))
            activity.binding.tvQq.setOnClickListener(BranchClickListener(activity, 5, uriRef))
        }
    }


}
