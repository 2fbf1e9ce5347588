/*
 * Single-page album picker whose one RecyclerView switches between a four-column image grid and a
 * linear folder list. Tapping the title shows the folder list and scrolls it to selectedIndex.
 * Choosing a folder, or pressing back while the list is shown, brings back the grid. The chosen
 * folder's photos go into both the grid adapter and AlbumModel.instance.folders, and
 * currentFolderName, selectedIndex and the title stay in step. restoreFolderSelection picks the
 * folder whose title matches currentFolderName, which starts as the launcher's configured title.
 */
package com.easy.core.album.activity

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import album.AlbumFolderAdapter
import album.ImageGridAdapter
import album2.AlbumModel
import app.activity.ActivityStack
import app.album2.AlbumFolderPermission
import app.album2.StackedActivity
import app.permission.MediaPermissions
import app.permission.PermissionUtils
import album3.ImageItem
import album3.MediaAlbum
import config.AlbumConfig
import com.easy.core.R
import com.easy.core.databinding.ActivityAlbumFolderBinding
import ui.decor.DividerItemDecoration
import decoration.GridSpacingDecoration
import java.util.ArrayList

class AlbumFolderActivity : StackedActivity<ActivityAlbumFolderBinding>(), ImageGridAdapter.Listener, AlbumFolderAdapter.Callback {
    private var folderAdapter: AlbumFolderAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var countText: TextView? = null
    @JvmField var adapter:ImageGridAdapter? = null
    private var titleView: TextView? = null
    /**
     * selectedIndex is the position of the current folder in folders, and the list scrolls to it
     * when it opens.
     */
    private var selectedIndex=0
    @JvmField var currentFolderName: String? = null
    @JvmField var folders: List<MediaAlbum?>? = ArrayList()
    override fun onFolderSelected(folderName: String?, result: ArrayList<ImageItem>?) {
        // All decorations are removed before the grid spacing is added, so switching views back
        // and forth does not stack spacing or leave dividers in the grid.
        while (recyclerView!!.itemDecorationCount > 0) recyclerView!!.removeItemDecorationAt(0)
        val spacing = (2f * resources.displayMetrics.density + 0.5f).toInt()
        recyclerView!!.addItemDecoration(GridSpacingDecoration(spacing))
        recyclerView!!.layoutManager = GridLayoutManager(this, 4)
        adapter!!.setImages(result as ArrayList<ImageItem>)
        recyclerView!!.adapter = adapter
        val model = AlbumModel.instance
        model!!.folders = result
        currentFolderName = folderName
        var i = 0
        // A linear search by title. When no folder matches, the title and selectedIndex keep their
        // old values while the grid still shows the new images.
        while (i<folders!!.size){

            if (folders!![i]!!.title==folderName){
                titleView!!.text = currentFolderName
                selectedIndex = i
                break
            }
            i++
        }
    }

    override fun onSelectionChanged(selection: ArrayList<ImageItem>?) {
        countText!!.text = "完成(${selection?.size}/${AlbumConfig.albumLauncher.maxCount})"
    }

    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.windowFlag = false
        pageConfig.builder.statusBarVisible = false
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.album_back) {
            // Back from the folder list returns to the image grid
            if (this.recyclerView!!.adapter==folderAdapter){
                while (recyclerView!!.itemDecorationCount > 0) recyclerView!!.removeItemDecorationAt(0)
                val spacing = (2f * resources.displayMetrics.density + 0.5f).toInt()
                recyclerView!!.addItemDecoration(GridSpacingDecoration(spacing))
                recyclerView!!.layoutManager = GridLayoutManager(this, 4)
                recyclerView!!.adapter = adapter
            }else onBackPressed()
        } else {
            if (id == R.id.album_finish){
                ActivityStack.provider.getInstance()?.finishAll(true)
            }else if (id == R.id.ll_title){
                // A fresh folder adapter is made on each title tap and filled from the current
                // folders list.
                this.folderAdapter = AlbumFolderAdapter()
                folderAdapter!!.submitList(folders as ArrayList<MediaAlbum>)
                while (this.recyclerView!!.itemDecorationCount > 0) this.recyclerView!!.removeItemDecorationAt(0)
                this.recyclerView!!.addItemDecoration(
                    DividerItemDecoration(this, (0.5f * resources.displayMetrics.density + 0.5f).toInt(),
                        ContextCompat.getColor(this, R.color.line_color)))
                this.recyclerView!!.layoutManager = LinearLayoutManager(this)
                this.recyclerView!!.adapter = folderAdapter
                folderAdapter!!.callback = this
                this.recyclerView!!.scrollToPosition(selectedIndex)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        countText!!.text = "完成(${AlbumModel.instance.images.size}/${AlbumConfig.albumLauncher.maxCount})"
    }

    public override fun init() {
        // The finish button doubles as the selected-count label that onSelectionChanged and
        // onResume update.
        this.countText = findViewById<View>(R.id.album_finish) as TextView
        countText!!.setOnClickListener(this)
        this.recyclerView = findViewById<View>(R.id.rc_list) as RecyclerView
        this.titleView = findViewById<View>(R.id.album_title) as TextView
        findViewById<View>(R.id.album_back)!!.setOnClickListener(this)
        findViewById<View>(R.id.ll_title)!!.setOnClickListener(this)

        // Sets the starting folder name that restoreFolderSelection matches against.
        currentFolderName = AlbumConfig.albumLauncher.title
        val content = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        // Uses the same rule as the directory page: granular media permissions on API 33 with
        // target 33 or higher, otherwise READ_EXTERNAL_STORAGE. AlbumFolderPermission receives the
        // outcome.
        PermissionUtils.requestPermissions(
            supportFragmentManager,
            if (Build.VERSION.SDK_INT >= 33) {
                val targetSdkVersion = applicationInfo.targetSdkVersion
                if (targetSdkVersion >= 33) {
                    if (AlbumConfig.albumLauncher.mode == 2) MediaPermissions.videoPermissions else MediaPermissions.imagePermissions
                } else {
                    content
                }
            } else {
                content
            },
            AlbumFolderPermission(this)
        )
        // The empty grid and its listener are set up here so that later folder loading has an
        // adapter to fill.
        this.recyclerView!!.setHasFixedSize(true)
        val spacing2 = (2.0f * resources.displayMetrics.density + 0.5f).toInt()
        recyclerView!!.addItemDecoration(GridSpacingDecoration(spacing2))
        recyclerView!!.layoutManager = GridLayoutManager(this, 4)
        adapter = ImageGridAdapter(AlbumConfig.albumLauncher.maxCount)
        recyclerView!!.adapter = adapter
        adapter!!.listener = this
    }

    override fun onItemRemoved(position: Int) {
        val intent = Intent(this, AlbumPreviewActivity::class.java)
        intent.putExtra("position", position + 1)
        // Unlike the detail page, the folder name comes from the current selection rather than
        // from an intent extra.
        intent.putExtra("folderName", currentFolderName)
        startActivityForResult(intent, 39184)
    }

    companion object {
        const val defaultCode = 0
        @JvmStatic
        fun restoreFolderSelection(activity: AlbumFolderActivity, folders: ArrayList<MediaAlbum?>) {
            val count = folders.size
            var i = 0
            while (i < count) {
                if (folders[i]!!.title != activity.currentFolderName) {
                    i++
                    continue
                }
                activity.adapter!!.setImages(folders[i]!!.photos)
                val model = AlbumModel.instance
                model!!.folders = folders[i]!!.photos
                activity.titleView!!.text = activity.currentFolderName
                activity.selectedIndex =i
                return
            }
        }
    }
}
