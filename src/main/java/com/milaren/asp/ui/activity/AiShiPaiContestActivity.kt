/*
 * Shows the newest images whose file path contains a fixed folder segment in a three-column grid,
 * and offers buttons and codes that open contest flows. After the read-images permission request,
 * a LoaderManager cursor query feeds loaderCallbacks, which rebuilds photos and hands a copy to
 * photoAdapter. The same step switches between the grid and the empty-state text. When the intent
 * marks this screen as a bridge request, the request id it carries is added to outgoing contest
 * intents, and the first back press cancels that request on ContestResultBus.
 */
package com.milaren.asp.ui.activity

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.milaren.asp.R
import com.milaren.asp.bean.FileItem
import com.milaren.asp.databinding.ActivityAiShiPaiContestBinding
import com.milaren.asp.ui.index.ContestNavigator
import app.dialog.ClickDispatcher
import app.adapter.BaseItemAdapter
import ui.base.BaseViewBindingActivity
import app.ui.click.ClickDispatcher2
import app.contest.ContestBridgeIntents
import app.contest.ContestResultBus
import app.contest.ContestTabFactory
import app.ui.listeners.ContestEntryLaunchA
import app.ui.listeners.ContestEntryLaunchB
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.image.ImageLoader
import app.imageload.ViewHelpersKt
import app.permission.MediaPermissions
import app.permission.PermissionUtils
import app.toolbar.DefaultToolbar
import java.io.File

class AiShiPaiContestActivity : BaseViewBindingActivity<ActivityAiShiPaiContestBinding>() {

    /**
     * Receives snapshots through submitList and binds one image per cell.
     */
    val photoAdapter: PhotoAdapter = PhotoAdapter()
    /**
     * Holds the last loaded result and is cleared and refilled on every load; its emptiness
     * decides which of rvPhoto or tvEmpty is visible.
     */
    val photos: ArrayList<FileItem> = ArrayList<FileItem>()
    /**
     * Guards onBackPressed so the bridge request is cancelled at most once even if back is pressed
     * again.
     */
    var launched: Boolean = false
    /**
     * onCreateLoader describes the image query; onLoadFinished maps its rows to FileItem objects
     * and updates the screen.
     */
    val loaderCallbacks: LoaderManager.LoaderCallbacks<Cursor> =
        object : LoaderManager.LoaderCallbacks<Cursor> {
            // _data holds the absolute file path, which is used for filtering and stored in each
            // FileItem.
            private val projection =
                arrayOf("_id", "_display_name", "date_added", "_size", "_data")
            // With % on both sides the LIKE pattern matches any path containing that folder name
            // between two slashes, at any depth.
            private val selectionArgs = arrayOf("%/爱饰拍/%")
            // Results come newest first by date_added, so the 300-item cap later keeps the most
            // recent qualifying images.
            override fun onCreateLoader(id: Int, args: Bundle?): CursorLoader {
                return CursorLoader(
                    requireActivity(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    MediaStore.Files.FileColumns.DATA + " LIKE ?",
                    selectionArgs,
                    MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
                )
            }

            // Empties both the list and the adapter before showing the empty text, so no stale
            // cells remain visible.
            private fun showEmptyState() {
                this@AiShiPaiContestActivity.photos.clear()
                this@AiShiPaiContestActivity.photoAdapter.submitList(emptyList<FileItem>())
                this@AiShiPaiContestActivity.binding.rvPhoto.visibility =
                    android.view.View.GONE
                this@AiShiPaiContestActivity.binding.tvEmpty.visibility =
                    android.view.View.VISIBLE
            }

            override fun onLoadFinished(
                loader: Loader<Cursor>,
                data: Cursor?
            ) {
                val cursor = data
                // A null cursor is treated the same as a query with no rows.
                if (cursor == null) {
                    this.showEmptyState()
                    return
                }
                val titleIndex = cursor.getColumnIndex("_display_name")
                val dateIndex = cursor.getColumnIndex("date_added")
                val sizeIndex = cursor.getColumnIndex("_size")
                val dataIndex = cursor.getColumnIndex("_data")
                // getColumnIndex returns -1 for an absent column; if any of the four is missing
                // the rows cannot be mapped, so the empty state is shown.
                if (titleIndex < 0 || dateIndex < 0 || sizeIndex < 0 || dataIndex < 0) {
                    this.showEmptyState()
                    return
                }
                // Initial capacity is bounded by the same 300 limit the loop enforces.
                val list = ArrayList<FileItem>(minOf(cursor.count, 300))
                // Rewinds to before the first row, because a delivered cursor may already have
                // been iterated; without this, rows could be skipped.
                cursor.moveToPosition(-1)
                // Stops at the end of the cursor or once 300 items are collected, whichever comes
                // first.
                while (cursor.moveToNext() && list.size < 300) {
                    val size = cursor.getLong(sizeIndex)
                    // Only files larger than 10240 bytes are kept: a 9000-byte entry is skipped
                    // and a 20000-byte entry goes on to the path check.
                    if (size > 10240L) {
                        val path = cursor.getString(dataIndex)
                        if (path.isNullOrBlank()) continue
                        val imageFile = File(path)
                        // Drops MediaStore rows whose path no longer points to an existing regular
                        // file.
                        if (imageFile.isFile) {
                            list.add(
                                FileItem(
                                    path,
                                    cursor.getString(titleIndex),
                                    cursor.getLong(dateIndex)
                                )
                            )
                        }
                    }
                }
                this@AiShiPaiContestActivity.photos.clear()
                this@AiShiPaiContestActivity.photos.addAll(list)
                // photos is refilled in place, and the adapter gets a separate list from toList
                // rather than photos itself.
                val result = this@AiShiPaiContestActivity.photos.toList()
                this@AiShiPaiContestActivity.photoAdapter.submitList(result)
                // The grid is visible only with at least one photo, and the empty text only with
                // none.
                this@AiShiPaiContestActivity.binding.rvPhoto.visibility =
                    if (this@AiShiPaiContestActivity.photos.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
                this@AiShiPaiContestActivity.binding.tvEmpty.visibility =
                    if (this@AiShiPaiContestActivity.photos.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            }

            override fun onLoaderReset(loader: Loader<Cursor>) {
            }
        }

    /**
     * Runs the base configuration first, then keeps the status bar and hides the built-in toolbar.
     */
    override fun applyPortraitLock() {
        super.applyPortraitLock()
        this.pageConfig.builder.apply {
            statusBarVisible = true
            toolbarVisible = false
        }
    }

    /**
     * All three conditions are required: a bridge request, no earlier cancel, and a non-blank
     * request id. The cancel is sent before the activity finishes.
     */
    override fun onBackPressed() {
        if (ContestBridgeIntents.isBridgeRequest(this.intent)
            && !this.launched
            && this.sourcePath.isNotBlank()
        ) {
            this.launched = true
            ContestResultBus.cancel(this.sourcePath)
        }
        super.onBackPressed()
    }

    /**
     * The image query is not started here; the permission array and this activity are handed to
     * PermissionRequestCallback.
     */
    override fun init() {
        (this.overlay as DefaultToolbar).setTitle("爱饰拍")
        this.binding.llOneKeyPat.setOnClickListener(ClickDispatcher2(17, this))
        this.binding.llAiCamera.setOnClickListener(ClickDispatcher(15, this))
        this.binding.rvPhoto.layoutManager = GridLayoutManager(this, 3)
        this.binding.rvPhoto.adapter = this.photoAdapter
        this.binding.rvPhoto.addItemDecoration(ContestTabFactory(this))
        this.photoAdapter.setOnItemClickListener(ContestImageClickListener(this))
        // The granular image permissions are chosen only when both the device API level and the
        // app's target SDK are 33 or higher; otherwise the legacy storage read permission is
        // requested.
        val permissionTargetSdkVersionApi33 =
            if (Build.VERSION.SDK_INT >= 33 && this.getApplicationInfo().targetSdkVersion >= 33)
                MediaPermissions.imagePermissions
            else
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        PermissionUtils.requestWithRationale(
            this.supportFragmentManager,
            permissionTargetSdkVersionApi33,
            "文件读写权限说明：读取照片",
            PermissionRequestCallback(permissionTargetSdkVersionApi33, this)
        )
    }

    /**
     * configurer adds the bridge extras, with sourcePath, to the outgoing intent only when this
     * screen was itself opened as a bridge request. Codes "0215" and "0201" first pass through
     * requireLoginForResult. Any other code is navigated directly with no configurer.
     */
    fun launchContest(code: String) {
        val navigator = ContestNavigator()
        val configurer: (Intent) -> Unit = {
            if (ContestBridgeIntents.isBridgeRequest(this.intent)) {
                ContestBridgeIntents.putBridgeExtras(it, this.sourcePath)
            }
        }
        when (code) {
            "0215" -> ViewHelpersKt.requireLoginForResult(
                ContestNavigator.loginLauncher(this)
            ) { ContestEntryLaunchA(navigator, code, this, configurer).invoke() }

            "0201" -> ViewHelpersKt.requireLoginForResult(
                ContestNavigator.loginLauncher(this)
            ) { ContestEntryLaunchB(navigator, code, this, configurer).invoke() }

            else -> navigator.navigate(this, code, null)
        }
    }

    /**
     * Re-read from the current intent on every access, not cached.
     */
    val sourcePath: String get() = ContestBridgeIntents.getRequestId(this.intent)

    class PhotoAdapter : BaseItemAdapter<FileItem>(R.layout.item_photo) {
        // Loads the item's path into iv_head at NORMAL priority, with -1 for both size arguments;
        // a null item skips the load.
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FileItem?) {
            val h = holder
            val fileItem = item
            if (fileItem != null) {
                val path = fileItem.path
                ImageLoader.loadWithPriority(
                    path,
                    h.getView(R.id.iv_head) as ImageView,
                    Priority.NORMAL,
                    -1,
                    -1
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
        /**
         * Same steps as the loader's private empty-state routine, but it takes the activity
         * explicitly.
         */
        @JvmStatic fun showEmptyState(activity: AiShiPaiContestActivity) {
            activity.photos.clear()
            activity.photoAdapter.submitList(emptyList<FileItem>())
            activity.binding.rvPhoto.visibility = android.view.View.GONE
            activity.binding.tvEmpty.visibility = android.view.View.VISIBLE
        }
    }
}
