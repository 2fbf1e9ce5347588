/*
 * Album entry page that lists media folders and lets the user take a photo with the camera. init
 * asks for either camera permission or media read permission and hands the outcome to
 * CameraPermission or AlbumDirectoryPermission. Choosing a folder stores its photos in
 * AlbumModel.instance.folders and opens AlbumDetailActivity. A camera result with request code 153
 * adds the new photo to the shared selection and closes the album activities. mediaList is given
 * to the adapter in init and released in onDestroy.
 */
package com.easy.core.album.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import album.AlbumFolderAdapter
import album2.AlbumModel
import app.activity.ActivityStack
import app.album2.AlbumDirectoryPermission
import app.album2.CameraPermission
import app.album2.StackedActivity
import app.permission.MediaPermissions
import app.permission.PermissionUtils
import album3.ImageItem
import album3.MediaAlbum
import config.AlbumConfig
import com.easy.core.R
import com.easy.core.databinding.ActivityAlbumBinding
import ui.decor.DividerItemDecoration
import java.io.File

class AlbumDirectoryActivity:StackedActivity<ActivityAlbumBinding>(),AlbumFolderAdapter.Callback {
   private var recyclerView: RecyclerView?=null
    @JvmField var adapter: AlbumFolderAdapter?=null
    @JvmField var progressBar: ImageView?=null
   /**
    * photoPath has to hold the file the camera writes to before the camera returns, because
    * onActivityResult builds the new ImageItem from it.
    */
   @JvmField var photoPath:String? = null
    @JvmField var mediaList:ArrayList<MediaAlbum>? = ArrayList()
    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.windowFlag = false
        pageConfig.builder.statusBarVisible = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val launcher = AlbumConfig.albumLauncher
        // -1 is the value of Activity.RESULT_OK.
        if (resultCode == -1) {
            // 153: photo taken with the camera
            if (requestCode == 153) {
                val photoFile = File(photoPath)
                // Asks the media scanner to index the new file so that it shows up in the device's
                // media store.
                if (launcher.cameraEnabled)sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(photoFile)))
                val img =  ImageItem()
                img.setPath(photoPath!!)
                img.refresh()
                AlbumModel.instance.images.add(img)
                // The photo is added to the shared selection first, then every stacked album
                // activity is closed with true, the same flag the finish buttons pass.
                ActivityStack.provider.getInstance()?.finishAll(true)
            }
        } else {
            if (requestCode == 153) {
                // When gifEnabled is set, init opens only the camera flow, so cancelling the
                // camera closes the whole album stack with false instead of leaving an empty page.
                if (resultCode != -1 && launcher.gifEnabled)ActivityStack.provider.getInstance()?.finishAll(false)
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.album_back) {
            ActivityStack.provider.getInstance()?.finishAll(false)
        } else if (id == R.id.loacal_album_camera) {
            val fm = supportFragmentManager
            val cameraPerms = arrayOf("android.permission.CAMERA")
            PermissionUtils.requestPermissions(fm, cameraPerms, CameraPermission(this))
        }
    }

    override fun onFolderSelected(folderName: String?, result: ArrayList<ImageItem>?) {
        val model = AlbumModel.instance
        // The detail page reads these photos from the shared model, so they must be stored before
        // it starts.
        model!!.folders = result as ArrayList<ImageItem>
        startActivity(Intent(this, AlbumDetailActivity::class.java).putExtra("folderName",folderName))
    }

    override fun init() {
        recyclerView = findViewById<RecyclerView>(R.id.rcv_album_list)
        progressBar = findViewById<ImageView>(R.id.iv_progress_bar)
        val progressText = findViewById<TextView>(R.id.tv_progress)
        findViewById<View>(R.id.album_back)!!.setOnClickListener(this)
        val manager = LinearLayoutManager(this)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        // The divider is 0.5dp rounded to pixels, for example density 2.0 gives 1.5, which
        // truncates to 1 pixel.
        recyclerView?.addItemDecoration(DividerItemDecoration(
            this,
            (0.5f * resources.displayMetrics.density + 0.5f).toInt(),
            ContextCompat.getColor(this, R.color.line_color)
        ))
        recyclerView?.layoutManager = manager
        adapter = AlbumFolderAdapter()
        // The list is given to the adapter only while it is not null, which it no longer is after
        // onDestroy.
        mediaList?.let { adapter?.submitList(it) }
        recyclerView?.adapter = adapter
        adapter!!.callback = this
        val animation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading)
        progressBar?.startAnimation(animation)
        val launcher = AlbumConfig.albumLauncher
        // In gifEnabled mode only camera permission is requested, and the early return skips the
        // storage request below.
        if (launcher.gifEnabled) {
            val supportFrgMng = supportFragmentManager
            val permission = arrayOf("android.permission.CAMERA")
            PermissionUtils.requestPermissions(supportFrgMng, permission,CameraPermission(this))
            return
        }
        // Devices and apps that both reach API 33 get the granular media permissions, video when
        // mode is 2 and images otherwise. Every other case asks for READ_EXTERNAL_STORAGE, for
        // example an API 34 device running an app that targets 32.
        PermissionUtils.requestPermissions(
            supportFragmentManager, if (Build.VERSION.SDK_INT >= 33) {
                val targetSdkVersion: Int = applicationInfo.targetSdkVersion
                if (targetSdkVersion >= 33) {
                    if (launcher.mode == 2) MediaPermissions.videoPermissions else MediaPermissions.imagePermissions
                } else arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            } else arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
            AlbumDirectoryPermission(this)
        )
    }

    override fun onDestroy() {
        // The list reference is dropped before the parent's teardown runs.
        mediaList=null
        super.onDestroy()
    }

    companion object {
        const val defaultCode = 0
    }
}
