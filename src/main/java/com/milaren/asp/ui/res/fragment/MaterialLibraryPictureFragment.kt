/*
 * Shows either images or videos, chosen by mediaType, as a four-column grid of date headers and
 * thumbnails. Items come from a MediaStore query run through a CursorLoader, or from a
 * Gson-decoded "data" argument when one is present. Both paths fill mediaList, and setPageType
 * regroups it into PictureGroup headers, each followed by its VideoItem rows, before submitting it
 * to the adapter. In edit mode, taps collect rows into selectedList, which deleteSelected hands to
 * MediaDeleter. Otherwise, taps open a group list or a preview, and the JSON the preview returns
 * is applied back to mediaList.
 */
package com.milaren.asp.ui.res.fragment

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.RecyclerView
import app.featureusage.TiledBitmapDrawable
import app.image.ImageLoader
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.loader.LoaderFactory
import app.material.WearHistoryActions
import app.screen.BundleHolder
import app.screen.DateUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.chad.library.adapter4.BaseMultiItemAdapter.OnItemViewTypeListener
import com.bumptech.glide.Priority
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.UriAdapter
import com.milaren.asp.databinding.FragmentMaterialLibraryPictureBinding
import com.milaren.asp.ui.index.Preview4Activity
import com.milaren.asp.ui.res.MaterialLibraryListActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.google.gson.GsonBuilder
import logging.Logger2
import media.AppState
import media.DeleteCallbackA
import media.MediaDeleter
import model.PictureGroup
import model.VideoItem
import navigation.ActivityNavigator
import ui.base.BaseActivity
import ui.base.BaseViewBindingFragment
import com.chad.library.adapter4.viewholder.QuickViewHolder

/**
 * 本地媒体浏览 Fragment（图片 / 视频）
 * - 支持按天 / 月 / 年分组显示
 * - 支持编辑模式（多选 / 删除）
 * - 基于 MediaStore 查询并动态注册观察者
 */
class MaterialLibraryPictureFragment : BaseViewBindingFragment<FragmentMaterialLibraryPictureBinding>(),
    LoaderManager.LoaderCallbacks<Cursor>, WearHistoryActions<VideoItem> {

    /** 加载状态标记，防止重复加载 */
    private var loading = false

    /**
     * 分组模式：
     * 0=按年（非当前年只显示部分），1=按日，2=按月，3=按年（全部展开）
     */
    var groupMode = 0

    /** 媒体类型：0=图片，1=视频 */
    var mediaType = 0

    /** 媒体删除工具 */
    lateinit var mediaStoreUtils: MediaDeleter

    /** 查询媒体所需字段 */
    private val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media.DURATION
    )

    /** 时间格式化器 */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /** 原始媒体数据库结果 */
    private var mediaList: MutableList<VideoItem> = mutableListOf()

    /** 当前选中的媒体列表 */
    private val selectedList = ArrayList<VideoItem>()

    /** RecyclerView 适配器 */
    private val adapter = MaterialLibraryPictureAdapter().apply {
        // Inside this initializer mediaType still holds its default of 0; init() sets showDuration
        // again once the creator has set mediaType.
        showDuration = mediaType

        // A tap means one of two things. In edit mode it toggles the row's isCheck flag and its
        // membership in selectedList. Otherwise it opens another screen, passing along the tapped
        // row's group as JSON.
        setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<Any> {
            override fun onClick(quickAdapter: BaseQuickAdapter<Any, *>, v: View, i: Int) {
                val item = getItem(i)
                //是否编辑模式
                if (editMode) {
                    if (item is VideoItem) {
                        if (item.isCheck) {
                            item.isCheck = false
                            selectedList.remove(item)
                        } else {
                            item.isCheck = true
                            selectedList.add(item)
                        }
                    }
                    // The whole list is redrawn so the checkbox icon matches isCheck, and
                    // onDataChanged lets the host update its selection count.
                    notifyDataSetChanged()
                    onDataChanged?.invoke()
                } else {
                    // This walks backwards to the nearest PictureGroup, so headerIndex is the
                    // header that owns row i. It stays -1 only if no header comes before the row,
                    // and then nothing happens.
                    var headerIndex = i
                    while (headerIndex >= 0 && getItem(headerIndex) !is PictureGroup) {
                        headerIndex--
                    }
                    if (headerIndex >= 0) {
                        //取出当前分组
                        val builder = GsonBuilder()
                        builder.registerTypeAdapter(Uri::class.java, UriAdapter())
                        builder.setLenient()
                        val insertGson = builder.create()
                        // If the tap lands on the header itself, the group's full item list opens
                        // in MaterialLibraryListActivity. If it lands on a media row,
                        // Preview4Activity opens at that row's offset.
                        if (i == headerIndex) {
                            val bundle = Bundle()
                            bundle.putInt("type", mediaType)
                            val itemList = (getItem(headerIndex) as PictureGroup).items
                            // A header's items hold the whole group, even when a collapsed year or
                            // month shows only four rows. The list screen therefore receives every
                            // item in the group.
                            bundle.putString("data", insertGson.toJson(itemList))
                            ActivityNavigator.startActivity(
                                this@MaterialLibraryPictureFragment,
                                MaterialLibraryListActivity::class.java,
                                bundle
                            ) { result: ActivityResult ->
                                Logger2.j(result.resultCode)
                            }
                        } else {
                            val bundle = Bundle()
                            val itemList = (getItem(headerIndex) as PictureGroup).items
                            bundle.putString("data", insertGson.toJson(itemList))
                            // The offset is measured from the header. For example, with the header
                            // at adapter index 5 and a tap at index 8, "position" is 3.
                            bundle.putInt("position", i - headerIndex)
                            bundle.putBoolean("from_resource",true)
                            ActivityNavigator.startActivity(
                                this@MaterialLibraryPictureFragment,
                                Preview4Activity::class.java,
                                bundle
                            ) { result: ActivityResult ->
                                if (result.resultCode == Activity.RESULT_OK) {
                                    //查看媒体json
                                    val originalJson = BundleHolder.BundleExtras.getStringArg(this@MaterialLibraryPictureFragment, "data")
                                    // The result is only used when the preview reports RESULT_OK.
                                    // Without a "data" argument the list came from MediaStore, so
                                    // it is simply queried again. Otherwise the argument-backed
                                    // list is edited in place, because re-querying would not
                                    // reproduce it.
                                    val isOriginalEmpty = originalJson == null || originalJson.isEmpty()
                                    if (isOriginalEmpty) {
                                        loadMedia()
                                    }else {
                                        //修改后的媒体json
                                        val newJson = result.data?.getStringExtra("data")
                                        //全部删除
                                        val group = (getItem(headerIndex) as PictureGroup)
                                        val originalItems  = group.items
                                        // If the preview sends back a null or empty "data" extra,
                                        // every item of the tapped group is treated as removed.
                                        // After either branch the list is regrouped with mode 1
                                        // (by day), whatever groupMode was before.
                                        if (newJson.isNullOrEmpty()) {
                                            mediaList.removeAll(originalItems)
                                        } else {
                                            //读取删除后的json
                                            val type = object : TypeToken<ArrayList<VideoItem>>() {}.type
                                            val newList: ArrayList<VideoItem> = insertGson.fromJson(newJson, type)

                                            // 构建删除列表
                                            val newUriSet = newList.map { it.uri.toString() }.toSet()
                                            // Items are matched by the string form of their uri,
                                            // because the decoded list holds new objects. Every
                                            // original item whose uri is missing from the returned
                                            // list is removed from mediaList.
                                            val toRemove = originalItems.filter { it.uri.toString() !in newUriSet }

                                            // 删除
                                            mediaList.removeAll(toRemove)
                                        }
                                        // 刷新列表
                                        setPageType(1)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /** 数据变化回调 */
    var onDataChanged: (() -> Unit)? = null

    /** 当前获取的媒体总数 */
    fun getMediaCount(): Int {
        // The count covers the VideoItem rows currently in the adapter, not mediaList. In
        // collapsed year or month groups only up to four rows per group are counted.
        return adapter.items.filterIsInstance<VideoItem>().size
    }

    /** 加载指定类型媒体（图片或视频）*/
    private fun loadMedia() {
        // Clearing the flag lets the next onLoadFinished rebuild the list. Deliveries that arrive
        // while the flag is set are ignored.
        loading = false
        val loaderManager = LoaderFactory.createLoaderManager(this)
        // Images and videos use separate loader ids, 1 and 2, so their loaders and cached cursors
        // never collide.
        val loaderId = if (mediaType == 0) 1 else 2
        // If a loader with this id already exists, initLoader reuses it and delivers its existing
        // result again instead of starting a fresh query. That is why the loading flag is cleared
        // first.
        loaderManager.initLoader(loaderId, null, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val baseActivity = activity as BaseActivity
        val deleter = MediaDeleter(baseActivity)
        mediaStoreUtils = deleter
        // The delete confirmation launcher is registered in onCreate because activity-result
        // launchers must be registered before the fragment is started. DeleteCallbackA receives
        // the system's answer to the delete request.
        deleter.deleteLauncher = registerForActivityResult(StartIntentSenderForResult(), DeleteCallbackA(deleter) as ActivityResultCallback<ActivityResult>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /** 初始化界面与数据加载逻辑 */
    override fun init() {
        // The grid has four columns. Header rows span the full width through isFullSpanItem in
        // GroupHeaderBinder.
        binding.rcList.layoutManager = QuickGridLayoutManager(requireContext(), 4)
        binding.rcList.adapter = adapter
        // The value is set again here because the adapter field's initializer ran before mediaType
        // was assigned. A value of 1 shows the duration label on each cell.
        adapter.showDuration = mediaType

        binding.rcList.setBackgroundResource(R.drawable.bg_rc_default)

        // A non-empty "data" argument switches the fragment to a fixed list passed in by the
        // caller. Without it, the list is read from MediaStore.
        val json = BundleHolder.BundleExtras.getStringArg(this, "data")
        if (json.isNullOrEmpty()) {
            // Only the MediaStore-backed fragment watches AppState.selectedTab. When the tab's
            // value equals this fragment's mediaType, for example after deleteSelected assigns it,
            // the query runs again.
            loadMedia()
            //监听媒体添加
            AppState.selectedTab.observe(this) { lastMediaType ->
                if (lastMediaType == mediaType) {
                    loadMedia()
                }
            }
        } else {
            // The same Gson setup as the click handler is used, with UriAdapter handling Uri
            // fields. This list is always grouped by day, whatever groupMode holds.
            val builder = GsonBuilder()
            builder.registerTypeAdapter(Uri::class.java, UriAdapter())
            builder.setLenient()
            val insertGson = builder.create()
            val type = object : TypeToken<ArrayList<VideoItem>>() {}.type
            mediaList = insertGson.fromJson(json, type)
            setPageType(1)
        }
    }

    /** 加载完成回调（查询媒体 + 分组）*/
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        val cursor = data as Cursor?
        if (loading) return
        // The first delivery after loadMedia sets the flag. Later deliveries, such as ones a
        // content change could trigger, are dropped until loadMedia clears it.
        loading = true

        val mediaItems = mutableListOf<VideoItem>()
        // Each row becomes a VideoItem holding its file path, a content Uri built from _ID,
        // DATE_ADDED formatted as "yyyy-MM-dd HH:mm:ss", and a duration. An empty or null cursor
        // leaves the list empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // 解析基础字段
                val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                val dateColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
                val idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID)

                val filePath = cursor.getString(dataColumn) ?: ""
                val dateAdded = cursor.getLong(dateColumn)
                val mediaId = cursor.getLong(idColumn)
                val formattedDate = dateFormat.format(Date(dateAdded * 1000)) // 秒转毫秒

                // 生成媒体 Uri
                val mediaUri = ContentUris.withAppendedId(
                    if (mediaType == 0)
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    else
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    mediaId
                )

                // 视频时长（毫秒）
                val durationMs: Long = if (mediaType == 1) {
                    // The duration column is read only for videos, and getColumnIndexOrThrow
                    // throws if it is absent. Images keep a duration of 0.
                    val durationColumnIndex = cursor.getColumnIndexOrThrow(projection[6])
                    cursor.getLong(durationColumnIndex)
                } else 0

                // 封装为 VideoItem
                val video = VideoItem().apply {
                    path = filePath
                    uri = mediaUri
                    addTime = formattedDate
                    duration = durationMs
                }
                mediaItems.add(video)

            } while (cursor.moveToNext())
        }

        // The query result replaces mediaList entirely, so any earlier local removals are
        // discarded.
        mediaList = mediaItems

        // 按当前模式分组
        setPageType(groupMode)

        // 无数据时显示空视图
        if (mediaItems.size == 0) {
            // The empty-state layout is switched on only when the query returns nothing. A later
            // non-empty load does not switch it off here.
            adapter.setStateViewLayout(requireContext(), R.layout.layout_empty_page2)
            adapter.isStateViewEnable = true
        }
    }

    /** Loader 重置 */
    override fun onLoaderReset(loader: Loader<Cursor>) { }

    /** 创建 Loader，根据媒体类型查询 */
    override fun onCreateLoader(loaderId: Int, args: Bundle?): CursorLoader {
        // The loaderId argument is not consulted. The collection is chosen from mediaType, which
        // matches the id that loadMedia picked.
        val uri = if (mediaType == 0) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        val where = MediaStore.Images.Media.DATA + " LIKE ?"
        // The DATA filter keeps only files whose path contains this directory name followed by a
        // slash, at any depth.
        val selectionArgs = arrayOf("%" + "/爱饰拍" + "/%") // 目录过滤
        // Results are sorted newest first. Kotlin's groupBy keeps first-seen key order, so groups
        // also appear newest first.
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"

        return CursorLoader(requireContext(), uri, projection, where, selectionArgs, sortOrder)
    }

    /**
     * 设置分组类型并刷新列表
     * @param type 分组模式（0=按年（非当前年只显示部分），1=按日，2=按月，3=按年（全部展开））
     */
    override fun setPageType(type: Int) {
        // groupMode is stored before the switch, so an unknown type still changes it even though
        // the adapter list is left as it was.
        groupMode = type
        val newList = when (type) {
            0 -> groupByYear(mediaList, false)  // 按年分组
            1 -> groupByDay(mediaList, true)  // 按日分组
            2 -> groupByMonth(mediaList, true)           // 按月分组
            3 -> groupByYear(mediaList, true) // 按年分组
            else -> return
        }
        // submitList replaces the adapter contents with the flat header-and-row list.
        adapter.submitList(newList)
    }

    /** 按年分组
     * @param items 媒体数据
     * @param isVideo 是否展开全部年份
     */
    private fun groupByYear(
        items: List<VideoItem>,
        isVideo: Boolean
    ): ArrayList<Any> {
        val result = ArrayList<Any>()
        val dateFormat = SimpleDateFormat("yyyy年", Locale.getDefault())

        // Each item is keyed by its year, formatted with the "yyyy年" pattern from the date part of
        // addTime, so the current-year check compares against currentDate plus the same suffix.
        val grouped = items.groupBy { media ->
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(media.addTime)
            date?.let { dateFormat.format(it) } ?: "未知"
        }
        // 当前年份，用于判断当前年
        val currentDate = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())

        // There are three cases. In full mode every year shows all its rows under an arrowed
        // header. In collapsed mode the current year is handed to groupByMonth(false), and every
        // other year gets an arrowless header followed by its first four rows.
        for ((year, childList) in grouped) {
            when {
                isVideo -> {
                    // 展开时显示所有媒体项
                    result.add(PictureGroup().apply {
                        title = year
                        type = 1
                        this.items.addAll(childList)
                    })
                    result.addAll(childList)
                }
                // 当前年显示按月分组
                !isVideo && currentDate + "年" == year -> result.addAll(groupByMonth(childList, false))
                // 其他年份只显示部分媒体
                else -> {
                    result.add(PictureGroup().apply {
                        title = year
                        type = 0
                        this.items.addAll(childList)
                    })
                    // take(4) shows at most four rows, while the header still carries every item
                    // in that year.
                    result.addAll(childList.take(4))
                }
            }
        }

        return result
    }

    /** 按月分组
     * @param items 媒体数据
     * @param isVideo 是否展开全部月份（标题带年份）
    */
    private fun groupByMonth(
        items: List<VideoItem>,
        isVideo: Boolean
    ): ArrayList<Any> {
        val result = ArrayList<Any>()
        // Only the month is formatted here, with no year. Collapsed callers pass just the current
        // year's items, so a matching key means the current month.
        val currentYearMonth = SimpleDateFormat("MM月", Locale.getDefault()).format(Date())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val grouped = items.groupBy { media ->
            val date = dateFormat.parse(media.addTime)
            // Full mode keys months with the year included, so equal months of different years
            // stay separate. Collapsed mode keys by month alone.
            date?.let { SimpleDateFormat(if (isVideo) "yyyy年MM月" else "MM月", Locale.getDefault()).format(it) } ?: "未知"
        }

        for ((month, childList) in grouped) {
            if (isVideo) {
                result.add(PictureGroup().apply {
                    this.title = month
                    type = 1
                    this.items.addAll(childList)
                })
                result.addAll(childList)
            } else if (currentYearMonth == month) {
                // In collapsed mode the current month expands further into day groups without the
                // year in their titles. Other months show four rows under an arrowless header.
                result.addAll(groupByDay(childList, false))
            } else {
                result.add(PictureGroup().apply {
                    this.title = month
                    type = 0
                    this.items.addAll(childList)
                })
                result.addAll(childList.take(4))
            }
        }

        return result
    }

    /** 按天分组
     * @param items 媒体数据
     * @param isAll 是否显示全部日期格式
     */
    private fun groupByDay(
        items: List<VideoItem>,
        isAll: Boolean
    ): ArrayList<Any> {
        val result = ArrayList<Any>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val grouped = items.groupBy { media ->
            val date = dateFormat.parse(media.addTime)
            date?.let {
                // Full mode titles include the year. The collapsed call from groupByMonth shows
                // only month and day, since the year is already known.
                val pattern = if (isAll) "yyyy年MM月dd日" else "MM月dd日"
                SimpleDateFormat(pattern, Locale.getDefault()).format(it)
            } ?: "未知"
        }

        for ((day, childList) in grouped) {
            // Day groups always show every row and use header type 1, so the arrow is visible and
            // tapping the header opens the list.
            result.add(PictureGroup().apply {
                title = day
                type = 1
                this.items.addAll(childList)
            })
            result.addAll(childList)
        }

        return result
    }

    /** 删除选中内容 */
    override fun deleteSelected() {
        // 构造需要删除的 uri 列表和位置列表
        val uriList = ArrayList<Uri>()
        // Each position is the item's index within selectedList, not its adapter position. Items
        // without a uri are skipped and get no position.
        val positionList = ArrayList<Int>()

        selectedList.forEachIndexed { index, item ->
            (item as VideoItem).uri?.let {
                uriList.add(it)
                positionList.add(index)
            }
        }

        // The callback is installed before deleteUris runs, so the result of this batch reaches
        // it. It takes effect only when at least one deletion succeeded.
        mediaStoreUtils.onBatchDone = { successList, failList ->
            Logger2.h("批量删除完成，成功：${successList}，失败：$failList", tag = "DeleteMedia")

            val message = if (successList.isNotEmpty()) {
                // A MediaStore-backed list is queried again. An argument-backed list cannot be
                // re-queried, so the deleted items are removed locally instead.
                val jsonOriginal = BundleHolder.BundleExtras.getStringArg(this, "data")
                val isOriginalEmpty = jsonOriginal == null || jsonOriginal.isEmpty()
                if (isOriginalEmpty) {
                    // 重新加载媒体列表
                    loadMedia()
                    // 清空选中列表
                    selectedList.clear()
                    // 回调数据变化
                    onDataChanged?.invoke()
                } else {
                    // Deleted items are removed from mediaList, from each header's items, and from
                    // the adapter rows. A header stays in place even when all of its items are
                    // removed.
                    mediaList.removeAll(selectedList)
                    val newList = ArrayList<Any>()
                    adapter.items.forEach { item ->
                        (item as? PictureGroup)?.items?.removeAll(selectedList)
                        if (!selectedList.contains(item)) {
                            newList.add(item)
                        }
                    }
                    // Assigning items directly and then calling notifyDataSetChanged redraws the
                    // list without the diffing that submitList would perform.
                    adapter.items = newList
                    adapter.notifyDataSetChanged()

                    // 清空选中列表
                    selectedList.clear()

                    // 回调数据变化
                    onDataChanged?.invoke()
                }
                // 通知切换
                AppState.selectedTab.value = mediaType

                "删除完成或用户确认删除"
            } else {
                "删除失败或用户取消删除"
            }
            Logger2.h(message, tag = "DeleteTest")

        }

        // deleteUris receives the collected uris and positions. The callback above handles
        // completion, including any system confirmation that the launcher delivers.
        mediaStoreUtils.deleteUris(uriList, positionList)

    }

    /** 获取已选内容 */
    override fun getSelectedItems(): ArrayList<VideoItem> {
        return selectedList
    }

    /** 全选 / 取消全选 */
    override fun setAllSelected(isSelected: Boolean) {
        selectedList.clear()

        // Only VideoItem rows present in the adapter are affected. Items hidden inside collapsed
        // groups are neither checked nor added to selectedList.
        adapter.items.forEach { item ->
            if (item is VideoItem) {
                if (isSelected) {
                    item.isCheck = true
                    selectedList.add(item)
                } else {
                    item.isCheck = false
                }
            }
        }

        adapter.notifyDataSetChanged()

        adapter.notifyDataSetChanged()

        onDataChanged?.invoke()
    }

    /** 切换编辑模式 */
    override fun toggleEditMode(): Boolean {
        // Every selection is cleared and unchecked before the mode flips, so both modes start with
        // nothing selected.
        selectedList.apply {
            clear()
            adapter.items.forEach {
                if (it is VideoItem) it.isCheck = false
            }
        }

        // The returned value is the new mode, true when edit mode has just been entered.
        adapter.editMode = !adapter.editMode
        adapter.notifyDataSetChanged()
        return adapter.editMode
    }


    companion object {
        const val DEFAULT_POSITION = 0
    }

    /** 列表适配器，支持图片/视频与分组项*/
    class MaterialLibraryPictureAdapter : BaseMultiItemAdapter<Any>() {

        /** 是否编辑模式（显示多选框）*/
        var editMode = false

        /** 设置是否展示视频时长 */
        var showDuration = 0

        /**
         * The resolver maps VideoItem to view type 1, which uses the media cell binder. Every
         * other item maps to view type 2, which uses GroupHeaderBinder.
         */
        init {
            onItemViewType(ItemTypeResolver)

            // 媒体内容类型
            addItemType(1, object : OnMultiItemAdapterListener<Any, QuickViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                    return QuickViewHolder(R.layout.item_material_library4_photo, parent)
                }

                override fun onBind(holder: QuickViewHolder, position: Int, item: Any?) {
                    val typedHolder = holder as QuickViewHolder
                    // On every bind, the watermark is decoded and scaled to a third of its size,
                    // so a 300×120 bitmap becomes 100×40. It is then tiled as the cell background
                    // behind the thumbnail.
                    val layout  = typedHolder.getView<View>(R.id.ivPic)
                    // 获取图片
                    val originalBitmap = BitmapFactory.decodeResource(layout.context.resources,R.mipmap.ic_app_watermark)
                    // 缩放图片
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        originalBitmap,
                        originalBitmap.width / 3,
                        originalBitmap.height / 3,
                        true // 是否平滑缩放
                    )
                    layout.background = TiledBitmapDrawable(scaledBitmap)

                    if (item is VideoItem) {
                        val model = item
                        // The content uri is preferred. The file path is used only when the uri is
                        // null or Uri.EMPTY.
                        val image = if (item.uri != null && item.uri != Uri.EMPTY) {
                            item.uri
                        } else {
                            item.path ?: ""
                        }

                        ImageLoader.loadWithPriority(
                            image,
                            typedHolder.getView<ImageView>(R.id.ivPic),
                            Priority.NORMAL, -1, -1
                        )

                        // The select icon appears only in edit mode, showing the checked or
                        // unchecked image according to isCheck.
                        if (editMode) {
                            typedHolder.setVisible(R.id.ivSelect, true)
                            typedHolder.setImageResource(
                                R.id.ivSelect,
                                if (model.isCheck) R.mipmap.ic_pic_selected else R.mipmap.tick_default
                            )
                        } else {
                            typedHolder.setVisible(R.id.ivSelect, false)
                        }

                        if (showDuration == 1)
                        {
                            // The milliseconds are divided as a Long before 0.5 is added, so toInt
                            // drops the fraction. For example, 4,950 ms gives (4,950 + 100) / 1000
                            // = 5, then 5.5, then 5 seconds.
                            val duration = (model.duration  + 100)/ 1000 + 0.5
                            val durationText = DateUtils.formatDuration(duration.toInt())
                            typedHolder.setText(R.id.tv_duration, durationText)
                            typedHolder.getView<View>(R.id.tv_duration).visibility = View.VISIBLE
                        }
                        else
                        {
                            typedHolder.getView<View>(R.id.tv_duration).visibility = View.INVISIBLE
                        }
                    }
                }

                // Media cells take a single column each, so four fit across the grid.
                override fun isFullSpanItem(itemType: Int): Boolean = false
            })

            // 日期分组标题类型
            addItemType(2, GroupHeaderBinder())
        }
    }

    /** 根据数据类型确定 item 类型（媒体 / 标签） */
    object ItemTypeResolver : OnItemViewTypeListener<Any> {
        override fun onItemViewType(position: Int, dataList: List<Any>): Int {
            // Any item that is not a VideoItem, which in practice means a PictureGroup, is bound
            // as a header.
            return if (dataList[position] is VideoItem) 1 else 2
        }
    }

    /** 分组标题绑定器,用于显示分组时间标题（年/月/日） */
    class GroupHeaderBinder : OnMultiItemAdapterListener<Any, QuickViewHolder> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_material_library4_group, parent)
        }

        override fun onBind(holder: QuickViewHolder, position: Int, item: Any?) {
            val real = holder as QuickViewHolder
            val model = item as? PictureGroup ?: return
            real.setText(R.id.tvTitle, model.title)
            // Type 0 marks the collapsed year and month headers, which show no arrow. Type 1
            // headers show the arrow.
            real.setVisible(R.id.ivNext, model.type != 0)
        }

        override fun isFullSpanItem(itemType: Int): Boolean = true
    }
}
