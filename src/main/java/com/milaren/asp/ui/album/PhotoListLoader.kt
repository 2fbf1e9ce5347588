/*
 * Reads image rows from a media cursor, then switches to the main thread to hand the results to
 * SelectPhotoNewActivity grouped by folder. Rows at or below the size limit are dropped, and each
 * kept row is marked selected if its path is in selectedPaths. On the main thread, loader 0 is
 * destroyed and folderMap is rebuilt from scratch. Selected items also replace their match in
 * activity.imageList. Finally the activity's all-photos folder is filled and shown.
 */
package com.milaren.asp.ui.album

import android.database.Cursor
import androidx.loader.app.LoaderManager
import com.milaren.asp.bean.FileItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

// 读取游标中的图片，再回到主线程按文件夹分组并显示
suspend fun TimeProcessor(
    cursor: Cursor,
    loaderCallback: SelectPhotoNewActivity.PhotoLoaderCallback,
    selectedPaths: HashSet<String>,
    activity: SelectPhotoNewActivity
) {
    val imageInfos = ArrayList<FileItem>(cursor.count)

    // Columns are looked up by projection indices 0, 1, 2 and 4. getColumnIndexOrThrow throws if
    // the cursor lacks any of them.
    val path = cursor.getColumnIndexOrThrow(loaderCallback.projection[0])
    val name = cursor.getColumnIndexOrThrow(loaderCallback.projection[1])
    val time = cursor.getColumnIndexOrThrow(loaderCallback.projection[2])
    val size = cursor.getColumnIndexOrThrow(loaderCallback.projection[4])

    cursor.moveToFirst()?.let { moved ->
        if (moved) {
            do {
                // 增加图片大小的校验
                if (cursor.getInt(size) > 10 * 1024) {
                    val imagePath = cursor.getString(path)

                    val imageInfo = FileItem()
                    imageInfo.path = imagePath
                    imageInfo.name = cursor.getString(name)
                    imageInfo.time = cursor.getLong(time)
                    imageInfo.selected = imagePath in selectedPaths
                    imageInfos.add(imageInfo)
                }
            } while (cursor.moveToNext())
        }
    }

    withContext(Dispatchers.Main) {
        Logger2.logWithTag("onLoadFinished  2 ", "SelectPhotoNewActivity")
        val loaderManager = LoaderManager.getInstance(activity)
        // The cursor work is already finished at this point, so loader 0 can be torn down.
        loaderManager.destroyLoader(0)

        // 分类图片文件夹名称
        activity.folderMap.clear()
        imageInfos.forEach { image ->
            if (image.selected) {
                Logger2.log(activity.imageList.toString())
                var i = 0
                // This swaps in the new object at the same index, so order is kept. For example,
                // [a, b, c] with b matched becomes [a, b', c]. Breaking right after the change
                // stops the iterator from stepping over a modified list.
                val iterator = activity.imageList.iterator()
                while (iterator.hasNext()) {
                    val itemImage = iterator.next()
                    if (itemImage.path == image.path) {
                        activity.imageList.remove(itemImage)
                        activity.imageList.add(i, image)
                        break
                    }
                    i++
                }
                Logger2.log(activity.imageList.toString())
            }
            val parentFile = File(image.path).parentFile
            // For a path like /x/Camera/p.jpg the key is "Camera". A path with no parent falls
            // back to "未知文件夹".
            val fileName = parentFile?.name ?: "未知文件夹"

            activity.folderMap.getOrPut(fileName) { mutableListOf() }.add(image)
        }

        val imageFolder = activity.allPhotosFolder.apply {
            this.name = activity.allPhotosTitle
            // When no image passed the filter, path becomes empty and cover becomes null.
            this.path = imageInfos.firstOrNull()?.path.orEmpty()
            cover = imageInfos.firstOrNull()
            this.imageInfos = imageInfos
        }
        // 显示图片文件夹
        activity.showFolder(imageFolder)
        Logger2.logWithTag("onLoadFinished  4 ", "SelectPhotoNewActivity")
    }
}
