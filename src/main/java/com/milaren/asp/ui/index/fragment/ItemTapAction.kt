package com.milaren.asp.ui.index.fragment

import adapters.BitmapImageAdapter
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.base.BaseActivity

/**
 * After login: picks a photo and puts it on the background at [position] of [adapter], then opens
 * the adjust screen with it.
 */
class ItemTapAction(
    private val adapter: BitmapImageAdapter,
    private val position: Int,
    private val fragment: DesignStudioFragment,
) : () -> Unit {
    override fun invoke() {
        SelectPhotoNewActivity.launchWithCamera(fragment.requireActivity() as BaseActivity, true) {
            val result = it as ActivityResult
            val path = result.data?.getStringExtra("path")
            if (result.resultCode == Activity.RESULT_OK && !path.isNullOrEmpty()) {
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    CellBackgroundExporter(fragment, path, adapter, position).export()
                }
            }
        }
    }
}
