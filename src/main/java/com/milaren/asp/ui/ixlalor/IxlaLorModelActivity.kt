package com.milaren.asp.ui.ixlalor

import com.chad.library.adapter4.BaseQuickAdapter
import ixlalor.ItemCardAdapter
import app.toolbar.DefaultToolbar
import app.ui.click.ClickDispatcher
import app.adapter.BaseItemAdapter
import android.util.Base64
import android.view.View
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.IxlaLorFavoriteActionResult
import com.milaren.asp.bean.IxlaLorModelItem
import com.milaren.asp.bean.RaceSection
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import json.JsonUtil
import app.screen.ToastUtil
import android.os.Bundle
import navigation.ActivityNavigator
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.OnClickDispatcher
import com.milaren.asp.bean.EncodeResponseBody
import com.milaren.asp.bean.IxlaLorFilterOption
import com.milaren.asp.databinding.ActivityIxlaLorModelBinding
import com.milaren.asp.net.NetErrorLogger
import dialog.ViewClickRouter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseViewBindingActivity
import ixlalor.ModelTabSelectedListener
import ixlalor.ApplyModelItemAction
import ixlalor.ModelImagePickCallback
import ixlalor.UploadSelfModelImage
import logging.Logger2
import com.milaren.asp.bean.SubjectNode
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import ixlalor.RemoveFavoriteAction
import com.milaren.asp.bean.IxlaLorFavoriteItem
import com.milaren.asp.bean.IxlaLorSubjectTreeBody
import ixlalor.FavoriteCodeNormalizer
import ixlalor.FavoriteCodeNormalizerAlt
import ixlalor.FavoritePathNormalizer
import ixlalor.FavoriteTagAdapter
import ixlalor.ItemCardCopyAdapter
import ixlalor.ModelCardAdapter
import ixlalor.ModelClickListener
import ixlalor.RaceSectionCodeNormalizer
import androidx.recyclerview.widget.LinearLayoutManager

class IxlaLorModelActivity : BaseViewBindingActivity<ActivityIxlaLorModelBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0

        /** Favorite code of the user's favorited models, and the primary tab that shows them. */
        const val FAVORITE_CODE = "wear_favorite"
        const val FAVORITE_PRIMARY = "wear_favorite_primary"

        /** Favorite code of the user's own models, and the primary tab that shows them. */
        const val MY_MODEL_CODE = "wear_my_model"
        const val MY_MODEL_PRIMARY = "wear_my_model_primary"

        /** The category a subject node stands for; null for a node without id or name. */
        @JvmStatic
        fun toPrimaryCategory(node: SubjectNode): RaceSection? =
            if (node.isValid()) RaceSection(node.id.trim(), node.code.trim(), node.displayName, emptyList()) else null

        /** The race tabs: "全部" holding [allItems], then [sections] with their own models. */
        @JvmStatic
        fun buildSections(sections: List<RaceSection>, allItems: List<IxlaLorModelItem>): List<RaceSection> =
            listOf(RaceSection("all", "all", "全部", allItems)) + sections

        /** A favorite subject's code as the subject maps key it: trimmed, lower case. */
        @JvmStatic
        fun normalizeFavoriteCode(code: String?): String = code.orEmpty().trim().lowercase()

        /** A favorite subject's path as the path map keys it: trimmed of spaces and slashes, lower case. */
        @JvmStatic
        fun normalizeFavoritePath(path: String?): String = path.orEmpty().trim().trim('/').lowercase()

        /** A favorite category's code as the favourites' categories are told apart by. */
        @JvmStatic
        fun normalizeFavoriteRaceSectionCode(code: String?): String = normalizeFavoriteCode(code)

        /** The favorite record id of each favorited item, keyed by its favorite tag or else code. */
        @JvmStatic
        fun buildFilterValueMap(items: List<IxlaLorFavoriteItem>): Map<String, String> =
            items.filter { it.itemId.isNotBlank() }.associate { it.code.ifBlank { it.id } to it.itemId }
    }

    /** Whether the favorite subject tree is being requested. */
    var favoriteSubjectsLoading = false

    /** The favorite subject tree, once loaded. */
    var subjectTree: IxlaLorSubjectTreeBody? = null

    /** Favorite subject ids by normalized code, and by normalized path. */
    var subjectIdMap: Map<String, String> = emptyMap()
    var subjectPathIdMap: Map<String, String> = emptyMap()

    /** Work waiting for the subject tree; the deferred part also runs when the tree has no subjects. */
    val pendingCallbacks: MutableList<() -> Any?> = mutableListOf()
    val deferredCallbacks: MutableList<() -> Any?> = mutableListOf()

    /** Favorite item requests under way, with the callbacks waiting for each one's answer. */
    val pendingRequestKeys: MutableSet<String> = mutableSetOf()
    val favoriteRequestSuccessCallbacks: MutableMap<String, MutableList<(Any?) -> Unit>> = mutableMapOf()
    val favoriteRequestErrorCallbacks: MutableMap<String, MutableList<suspend (Throwable) -> Unit>> = mutableMapOf()

    /** Keys of the items whose favorite request is under way. */
    @JvmField
    val favoriteInFlightIds: MutableSet<String> = mutableSetOf()

    /** By category id: each favorited item's key and its favorite record id. */
    val filterValueMaps: MutableMap<String, Map<String, String>> = mutableMapOf()

    /** Template code of each loaded favorite item, by the item's id. */
    val templateCodeMap: MutableMap<String, String> = mutableMapOf()

    /** Favorite code of the favorite category being loaded, if any. */
    var loadingCategoryCode: String? = null

    val primaryCategoryAdapter = ixlalor.SelectableItemAdapter()

    /** Keys (favorite tag, or else code) of the items the user has favorited. */
    val favoritedKeys: MutableSet<String> = mutableSetOf()

    /** Categories with their items, as loaded. */
    var sections: MutableList<RaceSection> = mutableListOf()

    /** Race categories the race selector offers. */
    @JvmField
    var primaryCategories: List<RaceSection> = emptyList()

    /** Code of the race category picked in the race selector. */
    @JvmField
    var selectedCategoryCode: String = ""

    /** The open race selector popup, if any. */
    @JvmField
    var popupWindow: PopupWindow? = null

    /** Id of the open category; empty when none is open. */
    private var currentSectionId: String = ""

    /** Whether the open category is the user's favorites. */
    private var favoriteMode = false

    private val genders = listOf(IxlaLorFilterOption("male", "男", true), IxlaLorFilterOption("female", "女", true))
    @JvmField
    var selectedGender: IxlaLorFilterOption = genders[0]

    /** The race to open once the races are loaded; used once. */
    @JvmField
    var pendingCategoryCode: String? = null

    /** The primary tabs as loaded, framed by the favorites and own-model entries. */
    @JvmField
    var mainCategories: List<IxlaLorFilterOption> = emptyList()

    /** Code of the open primary tab. */
    @JvmField
    var primaryCode: String? = null

    /** Raised while a tab is selected from code, so the tab listener leaves that selection alone. */
    @JvmField
    var needsReload = false

    /** The primary code and gender of the model page last requested; older answers are dropped. */
    var requestPrimaryCode: String? = null
    var requestGender: IxlaLorFilterOption = genders[0]

    private val itemAdapter = ItemCardAdapter()

    /** The favourites' cards, and the own models' cards with the one that uploads a new model. */
    private val favoriteAdapter = ItemCardCopyAdapter()
    private val selfModelAdapter = ModelCardAdapter()

    /** The favourites' categories, as tags above the list. */
    val favoriteTagAdapter = FavoriteTagAdapter()

    /** Ids of the races whose models were merged from the gender's page (全部 once loaded). */
    private val touchedKeys: MutableSet<String> = mutableSetOf()

    override fun init() {
        binding.rvModel.layoutManager = GridLayoutManager(this, 3)
        binding.rvModel.adapter = itemAdapter
        itemAdapter.setOnItemClickListener(ItemClickListener(itemAdapter, this))
        itemAdapter.setOnItemLongClickListener(ItemLongClickListener(itemAdapter, this))
        favoriteAdapter.setOnItemClickListener(ItemChildClickListener(favoriteAdapter, this))
        favoriteAdapter.setOnItemLongClickListener(ItemChildLongClickListener(favoriteAdapter, this))
        selfModelAdapter.setOnItemClickListener(ModelItemClickListener(selfModelAdapter, this))
        selfModelAdapter.setOnItemLongClickListener(DeleteItemListener(selfModelAdapter, this))
        binding.rvSecondary.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSecondary.adapter = favoriteTagAdapter
        binding.rvSecondary.visibility = View.GONE
        favoriteTagAdapter.setOnItemClickListener(SubjectItemClickListener(favoriteTagAdapter, this))
        primaryCategoryAdapter.setOnItemClickListener(CategoryMenuClickListener(primaryCategoryAdapter, this))
        binding.llRaceSelector.setOnClickListener(ViewClickRouter(14, this))
        binding.tvMale.setOnClickListener { changeGender(currentGenders()[0]) }
        binding.tvFemale.setOnClickListener(OnClickDispatcher(12, this))
        updateGenderViews()
        binding.tabPrimary.addOnTabSelectedListener(ModelTabSelectedListener(this))
        (overlay as? DefaultToolbar)?.addRightText("历史记录", com.milaren.asp.R.color.color_333, ClickDispatcher(18, this))
        loadPrimaryCategories()
    }

    /** Loads the primary tabs; when they can't be had, a tap on the error loads them again. */
    fun loadPrimaryCategories() {
        loadingDialog.show()
        lifecycleScope.launch(Dispatchers.IO) { loadPrimaryCategories { onLoadFailed(it, ModelClickListener(this@IxlaLorModelActivity, 1)) } }
    }

    /** Shows why a load failed; a tap on the message runs [retry]. */
    private fun onLoadFailed(error: Throwable, retry: View.OnClickListener) {
        loadingDialog.dismiss()
        NetErrorLogger.log(error)
        showEmptyMessage(error.message?.ifBlank { null } ?: "加载失败")
        binding.tvEmpty.setOnClickListener(retry)
    }

    /** A retry that runs [task] once. */
    private fun retryWith(task: () -> Any?) = View.OnClickListener {
        it.setOnClickListener(null)
        task()
    }

    fun showEmptyMessage(text: String) = showSectionItems(text, emptyList())

    /** Loads the models of the open primary tab for the chosen gender. */
    fun requestSecondaryData() {
        val code = primaryCode ?: return
        if (code == FAVORITE_PRIMARY) return requestFavoriteModels()
        if (code == MY_MODEL_PRIMARY) return requestSelfModelSecondaryData()
        val gender = selectedGender.code
        touchedKeys.clear()
        loadingDialog.show()
        lifecycleScope.launch(Dispatchers.IO) { launchSecondaryData({ onLoadFailed(it, retryWith(RefreshRunnable(this@IxlaLorModelActivity))) }, code, this@IxlaLorModelActivity, code, gender, "${code}_$gender") }
    }

    /** Opens the race [section] with the models merged from its page (none: the list stays), then runs [onSelected]. */
    fun selectSection(section: RaceSection?, onSelected: () -> Any?) {
        selectPrimaryCategory(section, false, true)
        onSelected()
    }

    /**
     * Opens the race [section] (none: nothing changes): a favourites category ([favorites]) loads
     * its items once the favorite subjects are known, another race shows the models it holds;
     * [merged] marks them as merged from the gender's page, so picking it again asks for none.
     */
    fun selectPrimaryCategory(section: RaceSection?, favorites: Boolean, merged: Boolean) {
        if (section == null) return
        selectedCategoryCode = section.code
        primaryCategoryAdapter.selectedId = section.code
        favoriteTagAdapter.selectedKey = section.code
        favoriteTagAdapter.notifyDataSetChanged()
        if (merged) touchedKeys.add(section.id)
        if (favorites) {
            withFavoriteSubjects(ApplyModelTask(this, section), ReloadModelsTask(this)) { onLoadFailed(it, retryWith(RetryModelsTask(this))) }
        } else {
            updateModelList()
        }
    }

    fun getTouchedKeys(): Set<String> = touchedKeys

    fun getPopupWindow(): PopupWindow? = popupWindow

    fun getPrimaryCategories(): List<RaceSection> = primaryCategories

    fun getSelectedCategoryCode(): String = selectedCategoryCode

    fun getPrimaryCode(): String? = primaryCode

    fun getSelectedGender(): IxlaLorFilterOption = selectedGender

    /** Keeps the open race while the loaded races have it, else opens the first. */
    fun applyFilterSelections() {
        val section = primaryCategories.firstOrNull { it.code == selectedCategoryCode } ?: primaryCategories.firstOrNull() ?: return
        selectedCategoryCode = section.code
        primaryCategoryAdapter.selectedId = section.code
    }

    /** Shows the models of the open race. */
    fun updateModelList() {
        val section = primaryCategories.firstOrNull { it.code == selectedCategoryCode } ?: return showEmptyMessage("当前分类暂无模特")
        if (sections.none { it.id == section.id }) sections.add(section) else updateSectionItems(section.id, section.items.orEmpty())
        openSection(section, false)
    }

    fun requestModels() = requestSecondaryData()

    /** Requests the model page of [section] for [genderCode]; its answer fills the section and the list. */
    fun requestPageModelItems(section: RaceSection, primaryCode: String, genderCode: String) {
        requestPrimaryCode = primaryCode
        requestGender = genders.first { it.code == genderCode }
        selectedCategoryCode = section.code
        if (sections.none { it.id == section.id }) sections.add(section)
        loadingDialog.show()
        val onLoaded = ModelListLoadCallback(section, this, primaryCode, genderCode)
        val retry = retryWith { requestPageModelItems(section, primaryCode, genderCode) }
        lifecycleScope.launch(Dispatchers.IO) { RequestPageModelItemsRequest({ onLoadFailed(it, retry) }, "${section.code}_$genderCode", onLoaded).execute() }
    }

    /** Drops the loaded categories and empties the model list. */
    fun clearModels() {
        sections.clear()
        currentSectionId = ""
        favoriteMode = false
        touchedKeys.clear()
        modelAdapter().submitList(emptyList<IxlaLorModelItem>())
    }

    /** Resets the race selector for a new primary tab: no race picked, none offered until loaded. */
    fun refreshSecondaryTabs() {
        primaryCategories = emptyList()
        selectedCategoryCode = ""
        popupWindow?.dismiss()
    }

    fun currentGenders(): List<IxlaLorFilterOption> = genders

    /** The gender the own models are listed for; a model without subject codes is tagged with it. */
    val modelExtra: String
        get() = selectedGender.code

    fun isMyModelMode(): Boolean = primaryCode == MY_MODEL_PRIMARY

    /** Loads the own-model categories (the children of the own-model subject) and opens the first. */
    fun requestSelfModelSecondaryData() {
        loadingDialog.show()
        lifecycleScope.launch(Dispatchers.IO) { selfModelSecondaryLoadCoroutine({ onLoadFailed(it, retryWith(ReloadRunnable(this@IxlaLorModelActivity))) }, this@IxlaLorModelActivity) }
    }

    /** Shows the categories in [primaryCategories]: with [autoSelectFirst], the first one opens. */
    fun refreshCategories(autoSelectFirst: Boolean, showContextualError: Boolean) {
        val first = primaryCategories.firstOrNull()
        if (first == null) {
            loadingDialog.dismiss()
            showEmptyMessage(if (showContextualError) "当前分类暂无模特" else "暂无可用分类")
            return
        }
        if (!autoSelectFirst) return
        if (isMyModelMode()) selectMyModelCategory(first, false) else requestPageModelItems(first, primaryCode.orEmpty(), selectedGender.code)
    }

    /**
     * Opens the own-model category [section] and loads its models; with [checkEquality], only while
     * it is still the open category.
     */
    fun selectMyModelCategory(section: RaceSection, checkEquality: Boolean) {
        if (checkEquality && currentSection()?.id != section.id) return
        if (sections.none { it.id == section.id }) sections.add(section)
        openSection(section, false)
        loadingDialog.show()
        loadingCategoryCode = MY_MODEL_CODE
        val key = section.id
        favoriteRequestSuccessCallbacks.getOrPut(key) { mutableListOf() }.add { items ->
            @Suppress("UNCHECKED_CAST")
            val models = Logger2.buildCategoryItems(items as List<IxlaLorFavoriteItem>, section.code, "", IxlaLorModelItem.SOURCE_TYPE_SELF_MODEL, mainCategories)
            SelfModelSuccessCallback(section, this, key).invoke(models)
        }
        if (pendingRequestKeys.add(key)) {
            val handler: suspend (Throwable) -> Unit = {
                pendingRequestKeys.remove(key)
                favoriteRequestSuccessCallbacks.remove(key)
                favoriteRequestErrorCallbacks.remove(key)
                SelfModelErrorCallback(section, this, key).invoke(it)
            }
            lifecycleScope.launch(Dispatchers.IO) { FavoriteSubjectItemsRequest(MY_MODEL_CODE, key, key, this@IxlaLorModelActivity, handler).run() }
        }
    }

    /** Shows the own models [items] of the category [code] after the card that uploads a new one. */
    fun showUploadEntry(code: String, items: List<IxlaLorModelItem>) {
        val entry = IxlaLorModelItem("", "", code, "", "", code, "上传模特", "", "", "", 0,
            IxlaLorModelItem.SOURCE_TYPE_UPLOAD_ENTRY, "", "", "")
        showSectionItems("当前分类暂无模特", listOf(entry) + items)
    }

    /** Picks a photo from the album for a new own model. */
    fun pickSelfModelImage() {
        val bundle = Bundle()
        bundle.putString("selectType", "1")
        bundle.putString("JumpType", "1")
        ActivityNavigator.startActivity(this, SelectPhotoNewActivity::class.java, bundle) { ModelImagePickCallback(this).invoke(it) }
    }

    /** Uploads the photo at [path] as an own model of [section]. */
    fun uploadSelfModelImage(path: String, section: RaceSection) {
        lifecycleScope.launch(Dispatchers.IO) { UploadSelfModelImage(path, this@IxlaLorModelActivity, section).run() }
    }

    /** Adds the uploaded picture at [url] to the own models of [section], then lists them again. */
    fun addSelfModel(url: String, section: RaceSection) {
        val payload = com.google.gson.JsonObject()
        payload.addProperty("name", "自有模特")
        payload.addProperty("category", section.code)
        payload.addProperty("subjectCodes", "${section.code},$modelExtra")
        payload.addProperty("coverUrl", url)
        payload.addProperty("resUrl", url)
        addSelfModelItem(section, System.currentTimeMillis().toString(), payload.toString(), section, {
            loadingDialog.dismiss()
            NetErrorLogger.log(it)
            ToastUtil.show(it.message?.ifBlank { null } ?: "上传失败")
        }) { _, target ->
            loadingDialog.dismiss()
            selectMyModelCategory(target, false)
            ToastUtil.show("上传成功")
        }
    }

    /** Stores the subject tree's id maps. */
    fun loadSubjectMaps(tree: IxlaLorSubjectTreeBody) {
        @Suppress("UNCHECKED_CAST")
        subjectIdMap = tree.buildSubjectIdMap(FavoriteCodeNormalizer(this) as (String?) -> String)
        @Suppress("UNCHECKED_CAST")
        subjectPathIdMap = tree.buildSubjectPathIdMap(FavoritePathNormalizer(this) as (String?) -> String)
    }

    /** Runs the deferred callbacks once: the tree has nothing for the work waiting on it. */
    fun runDeferredCallbacks() {
        val callbacks = deferredCallbacks.toList()
        deferredCallbacks.clear()
        pendingCallbacks.clear()
        callbacks.forEach { it.invoke() }
    }

    /**
     * Runs [callback] once the favorite subject tree is loaded, requesting it first if needed;
     * [deferred] runs instead when the tree has no subjects, [onFailed] when it can't be had.
     */
    fun withFavoriteSubjects(callback: () -> Any?, deferred: () -> Any?, onFailed: suspend (Throwable) -> Unit) {
        if (subjectTree != null) {
            if (subjectPathIdMap.isEmpty()) deferred() else callback()
            return
        }
        pendingCallbacks.add(callback)
        deferredCallbacks.add(deferred)
        if (favoriteSubjectsLoading) return
        favoriteSubjectsLoading = true
        val handler: suspend (Throwable) -> Unit = {
            favoriteSubjectsLoading = false
            runDeferredCallbacks()
            onFailed(it)
        }
        lifecycleScope.launch(Dispatchers.IO) { FavoriteSubjectsRequest(this@IxlaLorModelActivity, handler, true).run() }
    }

    /**
     * Opens the favourites: their categories (the favorite subject's children, else the subject
     * itself) show as tags, and the first one opens; a failure can be retried by a tap.
     */
    fun requestFavoriteModels() {
        loadingDialog.show()
        loadingCategoryCode = FAVORITE_CODE
        withFavoriteSubjects({
            @Suppress("UNCHECKED_CAST")
            val node = subjectTree?.findNodeByCode(normalizeFavoriteCode(FAVORITE_CODE), FavoriteCodeNormalizerAlt(this) as (String?) -> String)
            @Suppress("UNCHECKED_CAST")
            val raceCode = RaceSectionCodeNormalizer(this) as (String) -> String
            primaryCategories = node?.children.orEmpty().ifEmpty { listOfNotNull(node) }
                .mapNotNull { toPrimaryCategory(it) }
                .distinctBy { raceCode(it.code) }
            favoriteTagAdapter.submitList(primaryCategories.map { IxlaLorFilterOption(it.code, it.name, 4) })
            binding.rvSecondary.visibility = View.VISIBLE
            selectPrimaryCategory(primaryCategories.firstOrNull() ?: return@withFavoriteSubjects showFavoritesEmpty(), true, false)
        }, { showFavoritesEmpty() }, { onLoadFailed(it, retryWith(RetryModelsTask(this))) })
    }

    private fun showFavoritesEmpty() {
        loadingDialog.dismiss()
        loadingCategoryCode = null
        showEmptyMessage("当前分类暂无收藏")
    }

    /**
     * Opens the favourites category [section] and loads its items; with [checkEquality], only while
     * it is still the picked category.
     */
    fun selectFavoriteCategory(section: RaceSection, checkEquality: Boolean) {
        if (checkEquality && selectedCategoryCode != section.code) return
        if (sections.none { it.id == section.id }) sections.add(section)
        openSection(section, true)
        loadingDialog.show()
        loadingCategoryCode = FAVORITE_CODE
        val subjectId = section.id
        favoriteRequestSuccessCallbacks.getOrPut(subjectId) { mutableListOf() }.add(CategoryLoadCallback(section, this, subjectId))
        if (pendingRequestKeys.add(subjectId)) {
            val handler: suspend (Throwable) -> Unit = {
                pendingRequestKeys.remove(subjectId)
                favoriteRequestSuccessCallbacks.remove(subjectId)
                favoriteRequestErrorCallbacks.remove(subjectId)
                onLoadFailed(it, retryWith(RetryModelsTask(this)))
            }
            lifecycleScope.launch(Dispatchers.IO) { FavoriteSubjectItemsRequest(FAVORITE_CODE, subjectId, subjectId, this@IxlaLorModelActivity, handler).run() }
        }
    }

    /** The model's fields as the favorite's payload: JSON in UTF-8, Base64 without line breaks. */
    fun buildTryOnPayload(item: IxlaLorModelItem): String {
        val payload = item.payloadJson.ifBlank {
            val json = com.google.gson.JsonObject()
            json.addProperty("id", item.id)
            json.addProperty("code", item.code)
            json.addProperty("name", item.name)
            json.addProperty("category", item.category)
            json.addProperty("subjectCodes", item.subjectCodes)
            json.addProperty("localIndex", item.localIndex)
            json.addProperty("coverUrl", item.coverUrl)
            json.addProperty("resUrl", item.resUrl)
            json.toString()
        }
        return Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    /** A long press favorites a model, or cancels the favorite of a favorited one. */
    fun toggleFavorite(item: IxlaLorModelItem) {
        if (item.isUploadEntry) return
        if (item.isFavorite == 1 || isFavoriteMode()) return cancelFavorite(item)
        val key = item.favoriteTag.ifBlank { item.code }
        if (!favoriteInFlightIds.add(key)) return
        withFavoriteSubjects(ApplyModelItemAction(this, item, FAVORITE_CODE), RemoveFavoriteAction(this, key)) {
            favoriteInFlightIds.remove(key)
            ToastUtil.show(it.message?.ifBlank { null } ?: "收藏失败")
        }
    }

    /** Adds [item] to the favorite subject [code]. */
    fun addFavoriteItem(item: IxlaLorModelItem, code: String) {
        val key = item.favoriteTag.ifBlank { item.code }
        val subjectId = subjectIdMap[normalizeFavoriteCode(code)].orEmpty()
        lifecycleScope.launch(Dispatchers.IO) {
            launchFavoriteRequest({
                favoriteInFlightIds.remove(key)
                NetErrorLogger.log(it)
                ToastUtil.show(it.message?.ifBlank { null } ?: "收藏失败")
            }, subjectId, item.localIndex, item, key, key, item)
        }
    }

    /** Switches the gender filter and shows the open category again under it. */
    fun changeGender(gender: IxlaLorFilterOption) {
        if (gender == selectedGender) return
        selectedGender = gender
        updateGenderViews()
        requestSecondaryData()
    }

    private fun updateGenderViews() {
        binding.tvMale.isSelected = selectedGender == genders[0]
        binding.tvFemale.isSelected = selectedGender == genders[1]
    }

    fun isFavoriteMode(): Boolean = favoriteMode

    fun currentSection(): RaceSection? = sections.firstOrNull { it.id == currentSectionId }

    /** Opens [section]; favorites mode follows whether it is the favorites category. */
    fun openSection(section: RaceSection, favorites: Boolean) {
        currentSectionId = section.id
        favoriteMode = favorites
        showSectionItems(if (favorites) "当前分类暂无收藏" else "当前分类暂无模特", section.items.orEmpty())
    }

    /** Replaces the items of the category [sectionId]. */
    fun updateSectionItems(sectionId: String, items: List<IxlaLorModelItem>) {
        val index = sections.indexOfFirst { it.id == sectionId }
        if (index >= 0) {
            sections[index] = RaceSection.copy(sections[index], items)
        }
    }

    /** Shows [items] in the model list, or [emptyText] when there are none. */
    fun showSectionItems(emptyText: String, items: List<IxlaLorModelItem>) {
        binding.tvEmpty.text = emptyText
        binding.tvEmpty.setOnClickListener(null)
        binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.rvModel.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding.rvSecondary.visibility = if (isFavoriteMode()) View.VISIBLE else View.GONE
        val adapter = modelAdapter()
        if (binding.rvModel.adapter !== adapter) binding.rvModel.adapter = adapter
        adapter.submitList(items)
    }

    /** The cards of the open list: the own models', the favourites', or the models'. */
    fun modelAdapter(): BaseItemAdapter<Any> = when {
        isMyModelMode() -> selfModelAdapter
        isFavoriteMode() -> favoriteAdapter
        else -> itemAdapter
    }

    /** The models the open list shows. */
    fun getModels(): List<IxlaLorModelItem> = currentSection()?.items.orEmpty()

    fun selectModel(model: IxlaLorModelItem) = onModelClick(model)

    /** The category open in the list, if any. */
    fun findSelectedCategory(): RaceSection? = currentSection()

    /** Marks the item under [key] as favorited or not. */
    fun setItemFavoriteState(key: String, favorited: Boolean) {
        if (favorited) favoritedKeys.add(key) else favoritedKeys.remove(key)
    }

    /** Sets the favorite state of every copy of [item] in the loaded categories. */
    fun updateItemFavoriteStatus(item: IxlaLorModelItem, status: Int) {
        sections.forEach { section ->
            section.items.orEmpty().filter { it.code == item.code }.forEach { it.isFavorite = status }
        }
    }

    /** Opens the try-on screen with the picked model. */
    fun onModelClick(item: IxlaLorModelItem) {
        if (item.isUploadEntry) return pickSelfModelImage()
        val bundle = Bundle()
        bundle.putString("extra_ai_wear_try_on_model_name", item.name)
        bundle.putString("extra_ai_wear_try_on_model_image_url", item.effectiveCoverUrl)
        bundle.putString("extra_ai_wear_try_on_model_submit_url", item.resUrl.ifBlank { item.effectiveCoverUrl })
        bundle.putString("extra_ai_wear_try_on_model_template_code", item.code)
        bundle.putString("extra_ai_wear_try_on_category", item.category)
        ActivityNavigator.startActivity(this, IxlaLorTryOnActivity::class.java, bundle)
    }

    /** Cancels the favorite of [item]; a failure is shown as a toast. */
    fun cancelFavorite(item: IxlaLorModelItem) {
        val key = item.favoriteTag.ifBlank { item.code }
        cancelFavoriteItem(item.favoriteRecordId.ifBlank { item.id }, key, item) { error ->
            ToastUtil.show(error.message?.ifBlank { null } ?: "取消收藏失败")
        }
    }

    /**
     * Runs [request] on the IO dispatcher, parses its reply with [parseResult] and hands the parsed
     * body (null when unparsable) to [onFinish] on the main thread; a failed request goes to
     * [onFailed].
     */
    private fun <T> launchRequest(
        scope: CoroutineScope = lifecycleScope,
        request: suspend () -> EncodeResponseBody,
        onFailed: suspend (Throwable) -> Unit,
        parseResult: (EncodeResponseBody) -> T?,
        onFinish: suspend (T?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val result = runCatching { parseResult(request()) }
            withContext(Dispatchers.Main) {
                result.onSuccess { onFinish(it) }.onFailure {
                    NetErrorLogger.log(it)
                    onFailed(it)
                }
            }
        }
    }

    /**
     * Subclassing TypeToken keeps the generic response type available at runtime for JsonUtil.
     */
    private class SelfModelResponseType : TypeToken<NetResponseBody<IxlaLorFavoriteActionResult>>()
    private class CancelFavoriteItemResponseType : TypeToken<NetResponseBody<IxlaLorFavoriteActionResult>>()

    /**
     * Sends the payload as a "wear_my_model" favorite for section and reports the result against
     * targetSection.
     */
    private fun addSelfModelItem(
        section: RaceSection,
        localIndex: String,
        payload: String,
        targetSection: RaceSection,
        onFailed: suspend (Throwable) -> Unit,
        onSuccess: (IxlaLorFavoriteActionResult?, RaceSection) -> Unit
    ) {
        launchRequest(
            request = {
                val params = RequestParams().apply {
                    // put takes the value first, then the key
                    put("wear_my_model", "favoriteCode")
                    // The subject sent is the id of section, while onSuccess gets targetSection,
                    // so the two may differ.
                    put(section.id, "subjectId")
                    put(localIndex, "localIndex")
                    // The payload is sent as UTF-8 bytes in Base64 with NO_WRAP, which keeps line
                    // breaks out of the value before it is signed.
                    put(
                        Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                        "payloadBase64"
                    )
                }
                suspendCoroutineUninterceptedOrReturn { ApiClient.client.addFavoriteItem(params.buildSignedParams(), it) }
            },
            onFailed = onFailed,
            parseResult = { encodeBody ->
                JsonUtil.fromJson<NetResponseBody<IxlaLorFavoriteActionResult>>(
                    AesDecryptor.decrypt(encodeBody.data),
                    SelfModelResponseType().type
                )
            },
            onFinish = { responseBody ->
                when {
                    // A null body means the decrypted data could not be parsed, so this is
                    // reported through onFailed like a server error.
                    responseBody == null -> onFailed(Throwable("响应解析失败"))
                    "200" == responseBody.status &&
                        "200" == responseBody.code -> onSuccess(responseBody.body, targetSection)
                    "406" == responseBody.code -> {
                        onFailed(CustomException(responseBody.message, responseBody.code, null))
                    }
                    else -> {
                        onFailed(CustomException(responseBody.message, responseBody.code, null))
                    }
                }
            }
        )
    }

    /**
     * On success, clears the item's favorite fields and, in favorite mode, removes it from the
     * open category.
     */
    private fun cancelFavoriteItem(
        itemId: String,
        favoritedKey: String,
        item: IxlaLorModelItem,
        onFailed: suspend (Throwable) -> Unit
    ) {
        launchRequest(
            request = {
                val params = RequestParams().apply {
                    // put takes the value first, then the key
                    put("wear_favorite", "favoriteCode")
                    put(itemId, "itemId")
                }
                suspendCoroutineUninterceptedOrReturn { ApiClient.client.cancelFavoriteItem(params.buildSignedParams(), it) }
            },
            onFailed = onFailed,
            parseResult = { encodeBody ->
                JsonUtil.fromJson<NetResponseBody<IxlaLorFavoriteActionResult>>(
                    AesDecryptor.decrypt(encodeBody.data),
                    CancelFavoriteItemResponseType().type
                )
            },
            onFinish = { responseBody ->
                when {
                    // A null body means the decrypted data could not be parsed, so this is
                    // reported through onFailed.
                    responseBody == null -> onFailed(Throwable("响应解析失败"))
                    "200" == responseBody.status &&
                        "200" == responseBody.code -> {
                        // Only a response whose status and code are both "200" counts as success;
                        // any other code, including "406", goes to onFailed as a CustomException
                        // carrying the server message and code.
                        favoritedKeys.remove(favoritedKey)
                        item.isFavorite = 0
                        item.favoriteRecordId = ""
                        // Falls back to itemKey when favoriteKey is blank, so the local state is
                        // still keyed by something.
                        setItemFavoriteState(item.favoriteTag.ifBlank { item.code }, false)
                        updateItemFavoriteStatus(item, 0)
                        if (isFavoriteMode()) {
                            // An empty id means no section is selected, so the list is left
                            // unchanged.
                            val categoryId = currentSection()?.id.orEmpty()
                            if (!categoryId.isBlank()) {
                                // Drops the cancelled item: the one under its favorite key.
                                val nextItems = sections.firstOrNull { it.id == categoryId }
                                    ?.items
                                    .orEmpty()
                                    .filterNot { source -> source.favoriteTag.ifBlank { source.code } == favoritedKey }
                                updateSectionItems(categoryId, nextItems)
                                // Re-checks the current section so the list is only redrawn if the
                                // user still has this category open.
                                if (currentSection()?.id == categoryId) {
                                    showSectionItems("当前分类暂无收藏", nextItems)
                                }
                            }
                        }
                        // Refreshes the whole adapter, since the item's fields changed in place
                        // and the list may have shrunk.
                        modelAdapter().notifyDataSetChanged()
                        ToastUtil.show("取消收藏成功")
                    }
                    "406" == responseBody.code -> {
                        onFailed(CustomException(responseBody.message, responseBody.code, null))
                    }
                    else -> {
                        onFailed(CustomException(responseBody.message, responseBody.code, null))
                    }
                }
            }
        )
    }

    private class ItemClickListener(
        private val itemAdapter: ItemCardAdapter,
        private val activity: IxlaLorModelActivity
    ) : BaseQuickAdapter.OnItemClickListener<Any> {
        override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
            // getItemOrNull ignores a position that is no longer in the adapter, so a stale click
            // does nothing.
            (itemAdapter.getItem(position) as? IxlaLorModelItem)?.let(activity::onModelClick)
        }
    }

    private class ItemLongClickListener(
        private val itemAdapter: ItemCardAdapter,
        private val activity: IxlaLorModelActivity
    ) : BaseQuickAdapter.OnItemLongClickListener<Any> {
        override fun onLongClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int): Boolean {
            // A long press favorites the model or cancels its favorite, and a stale position is ignored.
            (itemAdapter.getItem(position) as? IxlaLorModelItem)?.let(activity::toggleFavorite)
            return true
        }
    }
}
