/*
 * Shows the size rules of one credential photo type and lets the user start a photo from the
 * camera or from the album. The type arrives as a JSON string in the "item" extra. init parses it
 * into CredentialItem2 for display, logs a view event keyed by its code, sets the toolbar and spec
 * text, and loads five tip images into a banner. The camera route asks for the CAMERA permission
 * and, once it is granted, opens CredentialCameraActivity. The album route opens the picker and
 * passes the chosen path to CredentialsHandleIngActivity. Both routes forward the raw JSON string
 * unchanged, not the parsed object.
 */
package com.milaren.asp.ui.CredentialPhoto

import android.Manifest
import android.os.Bundle
import androidx.activity.result.ActivityResult
import ui.base.BaseViewBindingActivity
import app.toolbar.DefaultToolbar
import com.milaren.asp.R
import com.milaren.asp.bean.CredentialItem2
import com.milaren.asp.databinding.ActivityCredentialNoticeBinding
import com.umeng.analytics.MobclickAgent
import json.JsonUtil
import navigation.ActivityNavigator
import app.permission.PermissionCallback
import app.permission.PermissionRequester
import com.milaren.asp.ui.album.SelectPhotoNewActivity

class CredentialNoticeActivity : BaseViewBindingActivity<ActivityCredentialNoticeBinding>() {
    companion object{
        const val DEFAULT_FLAG = 0
    }
    override fun init() {
        // The raw string is kept as well as the parsed item, because both click handlers below
        // pass it on under the same "item" key.
        val item = intent.getStringExtra("item")
        val it: CredentialItem2? = JsonUtil.fromJson(CredentialItem2::class.java,item)
        // The event name carries the item's code, so each credential type is counted separately;
        // when the item fails to parse, the name ends in null.
        MobclickAgent.onEvent(this,"idphoto_look_${it?.code}")
        (overlay as DefaultToolbar).setTitle(it?.name)
        binding.apply {
            tvName.text = it?.name
            // Joins the pixel dimensions with an asterisk, e.g. widthPx 295 and highPx 413 give
            // 295*413px.
            tvPixel.text = it?.widthPx.toString() + "*" + it?.highPx + "px"
            // Same pattern for the print size, but with a space after the asterisk: widthMm 25 and
            // highMm 35 give 25* 35mm.
            tvPrintingSize.text = it?.widthMm.toString() + "* " + it?.highMm + "mm"
            // The KB range text is written only when the two bounds differ, e.g. sizeMin 10 and
            // sizeMax 200 give 10-200KB.
            if ( it?.sizeMax != it?.sizeMin) {
                tvPhotoSize.text = "${it?.sizeMin}-${ it?.sizeMax }KB"
            } else {
                tvFileSize.setHeight(0)
                tvFileSize.setHeight(0)
            }
        }

        // The tip images go to the banner in this list order.
        val expandData = arrayListOf<Int>()
        expandData.add(R.mipmap.upload_tips_img_1)
        expandData.add(R.mipmap.upload_tips_img_2)
        expandData.add(R.mipmap.upload_tips_img_3)
        expandData.add(R.mipmap.upload_tips_img_4)
        expandData.add(R.mipmap.upload_tips_img_5)

        binding.apply {
            rvList.setRvBannerData(expandData);
            llTakePhoto.setOnClickListener {
                PermissionRequester.requestPermissions(
                    supportFragmentManager,
                    arrayOf(Manifest.permission.CAMERA),
                    app.permission.PermissionCallback{
                        // A denied permission does nothing here, so the user stays on this screen.
                        if (it) {
                            val b = Bundle()
                            b.putString("item", item)
                            // The name is read back from tvName, which holds the item's name set
                            // above.
                            b.putString("name", binding.tvName.text.toString())
                            ActivityNavigator.startActivity(
                                this@CredentialNoticeActivity,
                                CredentialCameraActivity::class.java,
                                b,
                            )
                        }
                    }
                )
            }
            llFromAlbum.setOnClickListener {
                // Single pick from the album; the picker answers with a "path" extra.
                SelectPhotoNewActivity.launchWithCamera(this@CredentialNoticeActivity, false) { result ->
                    val path = (result as? ActivityResult)?.data?.getStringExtra("path")
                    // A cancelled pick, or a result without a path, ends here without navigating.
                    if (path != null) {
                        val b = Bundle().apply {
                            putString("imageFile", path)
                            putBoolean("imgFromAlbum", true)
                            putString("item", item)
                        }
                        ActivityNavigator.startActivity(
                            this@CredentialNoticeActivity,
                            CredentialsHandleIngActivity::class.java, b
                        )
                    }
                }
            }
        }
    }



    /** Album pick result: opens the handling screen with the picked path and the item held in [itemRef]. */
    class SelectPhotoCallback(
        private val activity: CredentialNoticeActivity,
        private val itemRef: kotlin.jvm.internal.Ref.ObjectRef<*>
    ) : (ActivityResult) -> Unit {
        override fun invoke(result: ActivityResult) {
            val path = result.data?.getStringExtra("path") ?: return
            val b = Bundle().apply {
                putString("imageFile", path)
                putBoolean("imgFromAlbum", true)
                putString("item", itemRef.element as String?)
            }
            ActivityNavigator.startActivity(activity, CredentialsHandleIngActivity::class.java, b)
        }
    }

    /** CAMERA permission result: opens the camera screen with the item held in [itemRef] once granted. */
    class PermissionCallback(
        private val activity: CredentialNoticeActivity,
        private val itemRef: kotlin.jvm.internal.Ref.ObjectRef<*>
    ) : app.permission.PermissionCallback {
        override fun onResult(granted: Boolean) {
            if (granted) {
                val b = Bundle()
                b.putString("item", itemRef.element as String?)
                b.putString("name", activity.binding.tvName.text.toString())
                ActivityNavigator.startActivity(activity, CredentialCameraActivity::class.java, b)
            }
        }
    }
}
