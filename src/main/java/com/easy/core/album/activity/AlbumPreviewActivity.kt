package com.easy.core.album.activity

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import album.AlbumPreviewAdapter
import album2.AlbumModel
import album3.ImageItem
import app.activity.ActivityStack
import app.album2.ShowSaveDialogAction
import app.album2.StackedActivity
import config.AlbumConfig
import com.easy.core.R
import com.easy.core.databinding.ActivityAlbumPreviewV2Binding

/**
 * Pages through the open folder's items (AlbumModel.folders), starting at the one-based "position"
 * extra; the check toggles the shown item in the shared selection (AlbumModel.images, matched by id,
 * capped at the launcher's maxCount) and finish hands the selection over and closes the album.
 */
class AlbumPreviewActivity : StackedActivity<ActivityAlbumPreviewV2Binding>() {
    private val adapter = AlbumPreviewAdapter()
    private var currentPosition = 0

    override fun init() {
        val items = AlbumModel.instance.folders
        currentPosition = (intent.getIntExtra("position", 1) - 1).coerceIn(0, maxOf(items.size - 1, 0))
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rcAlbumList.layoutManager = layoutManager
        PagerSnapHelper().attachToRecyclerView(binding.rcAlbumList)
        binding.rcAlbumList.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        adapter.onItemClick = ShowSaveDialogAction(this) as (ImageItem) -> Unit
        adapter.submitList(ArrayList<Any?>(items))
        binding.rcAlbumList.scrollToPosition(currentPosition)
        binding.rcAlbumList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        currentPosition = position
                        refresh()
                    }
                }
            }
        })
        binding.albumBack.setOnClickListener(this)
        binding.albumFinish.setOnClickListener(this)
        binding.llCheck.setOnClickListener(this)
        refresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.album_back -> finish()
            R.id.album_finish -> {
                setResult(RESULT_OK)
                ActivityStack.provider.getInstance()?.finishAll(true)
            }
            R.id.ll_check -> toggleCurrent()
        }
    }

    fun getActivityContext(): Context = this

    private fun currentItem(): ImageItem? = AlbumModel.instance.folders.getOrNull(currentPosition)

    private fun toggleCurrent() {
        val item = currentItem() ?: return
        val selection = AlbumModel.instance.images
        val selected = selection.firstOrNull { it.id == item.id }
        if (selected != null) {
            selection.remove(selected)
        } else {
            val maxCount = AlbumConfig.albumLauncher.maxCount
            if (selection.size >= maxCount) {
                Toast.makeText(this, getString(R.string.picture_message_max_num, maxCount), Toast.LENGTH_LONG).show()
                return
            }
            selection.add(item)
        }
        refresh()
    }

    private fun refresh() {
        val items = AlbumModel.instance.folders
        val item = currentItem()
        binding.albumTitle.text = "${currentPosition + 1}/${items.size}"
        binding.tvCheck.isSelected = item != null && AlbumModel.instance.images.any { it.id == item.id }
        binding.albumFinish.text = "完成(${AlbumModel.instance.images.size}/${AlbumConfig.albumLauncher.maxCount})"
    }
}
