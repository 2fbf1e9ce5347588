/*
 * Screen with a toolbar icon and three clickable views, each wired to a dispatcher built from a
 * numeric code and this activity. The camera path asks for the camera permission with a rationale
 * text and opens the camera search screen only once the permission is granted. Album results go
 * through AlbumResultCallback, which passes the first picked image's file path to the searching
 * screen, along with a flag that marks the image as coming from the album.
 */
package com.milaren.asp.ui.device

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.click2.DispatchClickListener
import app.click2.ClickDispatcher as ComboClickDispatcher
import app.dialog.ClickDispatcher
import app.dialog.OnClickDispatcher
import app.permission.PermissionCallback
import app.permission.PermissionUtils
import app.toolbar.DefaultToolbar
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityComboBinding
import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity
import com.milaren.asp.ui.SearchByImage.SearchImgIngActivity
import album2.AlbumFoldersCallback
import album3.ImageItem
import android.os.Bundle
import navigation.ActivityNavigator
import storage.DataColumnHelper
import ui.base.BaseViewBindingActivity

class ComboActivity : BaseViewBindingActivity<ActivityComboBinding>() {
    override fun init() {
        val overlay = overlay
        // The cast throws if the overlay is not a DefaultToolbar.
        val defaultToolbar: DefaultToolbar = overlay as DefaultToolbar
        // toolbar right icon resource
        defaultToolbar.addDefaultRightIcon(R.mipmap.banner_icon, ClickDispatcher(19, this))
        binding.ivFindSimilar.setOnClickListener(DispatchClickListener(20, this))
        binding.ivFindSimilarOneStep.setOnClickListener(ComboClickDispatcher(22, this))
        binding.btnExperience.setOnClickListener(OnClickDispatcher(18, this))
    }

    fun requestCameraPermission() {
        val fragmentManager: FragmentManager = supportFragmentManager
        PermissionUtils.requestWithRationale(
            fragmentManager,
            arrayOf(
                "android.permission.CAMERA"
            ),
            "相机权限说明：拍照时使用",
            object : PermissionCallback {
                override fun onResult(granted: Boolean) {
                    // A denial leaves the user on this screen with no message.
                    if (granted) {
                        startActivity(Intent(this@ComboActivity, SearchImgCameraActivity::class.java))
                    }
                }
            })
    }

    /** Searches with the first picked picture, as a picture from the album. */
    class AlbumResultCallback(private val activity: ComboActivity) : AlbumFoldersCallback {
        override fun onResult(data: ArrayList<ImageItem>) {
            // An empty result does nothing.
            val item = data.firstOrNull() ?: return
            val bundle = Bundle()
            // Prefers the item's real path and falls back to resolving it from its stored path.
            bundle.putString("imageFile", item.realPath ?: DataColumnHelper.getRealPath(item.path))
            bundle.putBoolean("imgFromAlbum", true)
            ActivityNavigator.startActivity(activity, SearchImgIngActivity::class.java, bundle)
        }
    }
}
