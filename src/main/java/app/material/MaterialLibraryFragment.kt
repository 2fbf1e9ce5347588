/*
 * Hosts a tabbed material library in which each tab selection builds a fresh child list fragment
 * and swaps it in through FragmentStackManager.coverFragment. Child callbacks report selected and
 * total counts back to updateSelectedCount, which drives the delete counter and the check-all box.
 * The updatingSelection flag marks programmatic check-all changes so the listener does not
 * dispatch them. refreshTabSelection either reloads or selects tab 2; if basic init is not yet
 * done, it sets pendingRefresh, and init replays the refresh later.
 */
package app.material

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import logging.Logger2
import app.screen.BundleHolder
import app.screen.FragmentStackManager
import app.toolbar.DefaultToolbar
import app.camera.filter.CheckedChangeHandler
import app.ui.listeners.ClickDispatcher3
import ui.base.BaseViewBindingFragment
import com.google.android.material.tabs.TabLayout
import com.milaren.asp.R
import com.milaren.asp.databinding.FragmentMaterialLibraryBinding
import com.milaren.asp.ui.res.fragment.MaterialLibraryPictureFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MaterialLibraryFragment : BaseViewBindingFragment<FragmentMaterialLibraryBinding>() {

	/**
	 * Set by refreshTabSelection when it is called before basicInitDone; init checks it, waits 300
	 * ms, then replays the refresh and clears it.
	 */
	private var pendingRefresh = false
	/**
	 * Lazy, so the stack manager is only built on the first adapter access, which happens from a
	 * tab selection or a refresh.
	 */
	private val adapterHolder = lazy { FragmentStackManager(this) }
	val adapter get() = adapterHolder.value
	/**
	 * True only while updateSelectedCount writes checkAll, so the check-all listener can ignore
	 * that write.
	 */
	@JvmField var updatingSelection = false

	override fun initViews() {
		getViewState().builder.apply {
			toolbarVisible = true
			statusBarVisible = false
		}
	}

	override fun init() {
		// Logs the integer "type" argument, falling back to INITIAL_TAB when it is absent.
		Logger2.log("${
			BundleHolder.BundleExtras.getIntArg(
				this, "type", INITIAL_TAB
			)
		}")


		store.setTitle("素材库")

		(store as DefaultToolbar).addRightText("管理", R.color.white) {
			ClickDispatcher3(23, this).onClick(it)
		}

		binding.llType.setOnClickListener {
			app.ui.listeners.ClickDispatcher(24, this).onClick(it)
		}

		// Tabs 0 and 1 build the same fragment class and differ only in mediaType. Tabs 2 to 4 use
		// other classes, and their callbacks also copy "data" and "type" into the child's
		// arguments.
		var tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab?) {
				when(tab?.position) {
					0 -> {
						binding.tvType.text = "默认"

						val fragment = MaterialLibraryPictureFragment()
						fragment.mediaType = 0
						fragment.onDataChanged = {
							updateSelectedCount(fragment.getSelectedItems().size, fragment.getMediaCount())
						}

						fragment.arguments = Bundle().apply {
							putString("data", BundleHolder.BundleExtras.getStringArg(this@MaterialLibraryFragment,
								"data"))
							putInt("type", type2)
						}
						adapter.coverFragment(fragment)
					}
					1 -> {
						binding.tvType.text = "默认"
						val fragment = MaterialLibraryPictureFragment()
						fragment.mediaType = 1
						fragment.arguments = Bundle().apply {
							putString("data", BundleHolder.BundleExtras.getStringArg(this@MaterialLibraryFragment,
								"data"))
							putInt("type", type2)
						}
						fragment.onDataChanged = {
							updateSelectedCount(fragment.getSelectedItems().size, fragment.getMediaCount())
						}
						adapter.coverFragment(fragment)
					}
					2 -> {
						binding.tvType.text = "默认"
						val fragment = MaterialLibraryPictureFragment3()
						// These argument writes run each time the callback fires, not at creation,
						// and the ?. skips them when the fragment has no arguments bundle.
						fragment.onFinished = {
							updateSelectedCount(fragment.getSelectedItems().size, fragment.allPictures.size)
							fragment.arguments?.putString("data", BundleHolder.BundleExtras.getStringArg(this@MaterialLibraryFragment,
								"data"))
							fragment.arguments?.putInt("type", BundleHolder.BundleExtras.getIntArg(this@MaterialLibraryFragment,
								"type", tab!!.position))
						}
						adapter.coverFragment(fragment)
					}
					3 -> {
						binding.tvType.text = "默认"
						val fragment = MaterialLibraryPictureFragment2()
						fragment.onChanged = {
							updateSelectedCount(fragment.getSelectedItems().size, fragment.resourceList.size)
							fragment.arguments?.putString("data", BundleHolder.BundleExtras.getStringArg(this@MaterialLibraryFragment,
								"data"))
							fragment.arguments?.putInt("type", BundleHolder.BundleExtras.getIntArg(this@MaterialLibraryFragment,
								"type", tab!!.position))
						}
						adapter.coverFragment(fragment)

					}
					4 -> {
						binding.tvType.text = "默认"
						val fragment = IxlaLorHistoryFragment()
						fragment.onSelectionChanged = {
							updateSelectedCount(fragment.getSelectedItems().size, fragment.items.size)
							fragment.arguments?.putString("data", BundleHolder.BundleExtras.getStringArg(this@MaterialLibraryFragment,
								"data"))
							fragment.arguments?.putInt("type", BundleHolder.BundleExtras.getIntArg(this@MaterialLibraryFragment,
								"type", tab!!.position))
						}
						adapter.coverFragment(fragment)
					}
				}
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) {
			}

			override fun onTabReselected(tab: TabLayout.Tab?) {
			}

		}
		binding.tabLayout.addOnTabSelectedListener(tabListener)
		val type = BundleHolder.BundleExtras.getStringArg(this@MaterialLibraryFragment, "data")
		// A null or empty "data" argument means plain library mode with no back button; otherwise
		// the tabs and type row are hidden and the title changes.
		if (type.isNullOrEmpty()){
			(store as DefaultToolbar).getBackButton().visibility = View.GONE
		}else {
			binding.tabLayout.visibility = View.GONE
			store.setTitle("产品合集")
			binding.llType.visibility = View.GONE
		}

		// Posted so it runs after layout. It calls the listener directly, so tab 0's fragment is
		// installed even when the tab strip is hidden.
		binding.tabLayout.post {
			// 初始化选中，会调用 onTabSelected监听器
			tabListener.onTabSelected(binding.tabLayout.getTabAt(0))
		}

		binding.tvDelete.setOnClickListener {
			app.clicks.ClickDispatcher(28, this).onClick(it)
		}

		binding.checkAll.setOnCheckedChangeListener { buttonView, isChecked ->
			if (!updatingSelection && buttonView.isPressed) {
				CheckedChangeHandler(2, this).onCheckedChanged(buttonView, isChecked)
			}
		}
		if (pendingRefresh){
			lifecycleScope.launch(Dispatchers.IO) {
				delay(300)
				withContext(Dispatchers.Main) {
					// 更新UI
					refreshTabSelection()
					pendingRefresh = false
				}
			}
		}

	}


	/**
	 * Check-all is set only when every item is selected and there is at least one. For example, 3
	 * of 3 gives checked, 2 of 3 gives unchecked, and 0 of 0 gives unchecked, so an empty list
	 * never shows all selected.
	 */
	private fun updateSelectedCount(selected: Int, total: Int) {
		binding.tvDeleteNum.text = "已选${selected}项"
		updatingSelection = true
		binding.checkAll.isChecked = selected == total && selected != 0
		updatingSelection = false
	}

	fun refreshTabSelection() {
		if (basicInitDone){
			// When tab 2 is already showing, the current fragment is reset to page 1 and reloaded
			// in place.
			if (binding.tabLayout.selectedTabPosition == 2){
				val frag = adapter.currentFragment
				if (frag is MaterialLibraryPictureFragment3){
					frag.pageIndex = 1
					frag.loadPictures()
				}

			}else{
				// Selecting tab 2 fires onTabSelected, which replaces the current fragment with a
				// fresh one.
				binding.tabLayout.getTabAt(2)?.select()
			}
		}else{
			pendingRefresh = true
		}
	}

	companion object {
		const val INITIAL_TAB = 0
	}

}
