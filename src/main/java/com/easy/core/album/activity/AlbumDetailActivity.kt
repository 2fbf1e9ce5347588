/*
 * Shows the images of one album folder in a four-column grid and keeps the finish button's count
 * of selected images against the configured maximum up to date. The images come from
 * AlbumModel.instance.folders, which the folder list fills before it starts this page, and the
 * title comes from the "folderName" extra. Tapping an image opens AlbumPreviewActivity for a
 * result, and this page closes itself when the preview returns RESULT_OK. The finish button closes
 * the whole album flow through ActivityStack.
 */
package com.easy.core.album.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import album.ImageGridAdapter
import album2.AlbumModel
import album3.ImageItem
import app.activity.ActivityStack
import app.album2.StackedActivity
import config.AlbumConfig
import com.easy.core.R
import com.easy.core.databinding.ActivityAlbumDetailBinding
import decoration.GridSpacingDecoration

class AlbumDetailActivity : StackedActivity<ActivityAlbumDetailBinding>(), ImageGridAdapter.Listener {
    private var recyclerView: RecyclerView? = null
    private var countText: TextView? = null
    private var adapter: ImageGridAdapter? = null
    override fun onSelectionChanged(selection: ArrayList<ImageItem>?) {
        // Builds the button label as the selected count over maxCount, for example 3 chosen with a
        // maximum of 9 gives "完成(3/9)".
        countText!!.text = "完成(${selection?.size}/${AlbumConfig.albumLauncher.maxCount})"
    }

    override fun applyPortraitLock() {
        // The parent's setup runs first so that the two changes below override it.
        super.applyPortraitLock()
        pageConfig.windowFlag = false
        pageConfig.builder.statusBarVisible = false
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.album_back) {
            onBackPressed()
        }
        if (id == R.id.album_finish) {
            ActivityStack.provider.getInstance()?.finishAll(true)
        }
    }

    override fun onResume() {
        super.onResume()
        val model = AlbumModel.instance
        val result = model!!.folders
        // The grid is reloaded on every resume so that changes made on the preview page show when
        // the user returns.
        adapter!!.setImages(result)
        // The count is read from AlbumModel.instance.images, the selection list shared by all
        // album pages.
        countText!!.text = "完成(${AlbumModel.instance.images.size}/${AlbumConfig.albumLauncher.maxCount})"
    }

    override fun init() {
        recyclerView = findViewById<View>(R.id.rcv_album_detail) as RecyclerView
        recyclerView!!.setHasFixedSize(true)
        // Converts 2dp to pixels with rounding, for example density 3.0 gives 6.5, which truncates
        // to 6 pixels between cells.
        val spacing = (2f * resources.displayMetrics.density + 0.5f).toInt()
        recyclerView!!.addItemDecoration(GridSpacingDecoration(spacing))
        val gridLayoutManager = GridLayoutManager(this, 4)
        recyclerView!!.layoutManager = gridLayoutManager
        adapter = ImageGridAdapter(AlbumConfig.albumLauncher.maxCount)
        recyclerView!!.adapter = adapter
        adapter!!.listener = this
        findViewById<View>(R.id.album_back)!!.setOnClickListener(this)
        findViewById<View>(R.id.album_finish)!!.setOnClickListener(this)
        // The finish button also serves as the count label, so it is the same view that has the
        // click listener above.
        countText = findViewById<View>(R.id.album_finish) as TextView
        val folderName = findViewById<View>(R.id.album_title) as TextView
        val intent = intent
        val stringExtra = intent.getStringExtra("folderName")
        folderName.text = stringExtra
    }

    override fun onItemRemoved(position: Int) {
        val intent = Intent(this, AlbumPreviewActivity::class.java)
        // The preview receives the tapped position plus one, so position 0 is sent as 1.
        intent.putExtra("position", position + 1)
        intent.putExtra("folderName", this.intent.getStringExtra("folderName"))
        // The request code must match the one checked in onActivityResult, or a confirmed preview
        // will not close this page.
        startActivityForResult(intent, 39184)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 39184 && resultCode == RESULT_OK) {
            finish()
        }
    }
}
