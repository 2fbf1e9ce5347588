/*
 * Shows a photo picker page above a horizontal list of materials, where one material may come
 * pre-checked from the one-key config. init loads that config and fills the material list, either
 * from the visible materials right away or through an asynchronous fetch, depending on the build
 * and App.authCode. It then builds one PhotoPickerFragment and places it in a ViewPager with tab
 * titles chosen from the intent's ImageConfig type. onResume clears any selection left in that
 * fragment's image adapter, and onActivityResult passes successful results on to every attached
 * fragment.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.album.ImageConfig
import app.album.PhotoPickerFragment
import app.beautify3.FinishButtonController
import app.beautify3.OneKeyPageChangeListener
import app.ui.menu.ClickRouter
import app.featureusage.MaterialProvider
import app.featureusage.getOnekeyPatConfig
import app.image.ImageLoader
import app.photopicker.FolderPagerAdapter
import app.release.ItemClickHandler2
import app.screen.ResourceUtils
import app.screen.StatusBarUtil
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.DispatchClickListener
import app.format2.ActivityUtil
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.Material
import com.milaren.asp.bean.OnekeyPatConfig
import com.milaren.asp.databinding.ActivityOneKeyBeautifyPhotoSelectBinding
import com.umeng.analytics.MobclickAgent
import ui.base.BaseViewBindingActivity

class OneKeyBeautifyPhotoSelectActivity : BaseViewBindingActivity<ActivityOneKeyBeautifyPhotoSelectBinding>() {
    	@JvmField var mAllPhotosFragment: PhotoPickerFragment? = null
    	private var mSelectParam: ImageConfig? = null
    	@JvmField var mCurrentPosition = 0
    	@JvmField val mFragments = mutableListOf<PhotoPickerFragment>()
    	private lateinit var mFragmentAdapter: FolderPagerAdapter
    	@JvmField val mMaterialAdapter: MaterialAdapter = MaterialAdapter().apply {
        		setOnItemClickListener(ItemClickHandler2(this, 4, this@OneKeyBeautifyPhotoSelectActivity))
    	}
    	/**
    	 * Starts with an empty map so the field is never null before init replaces it with the
    	 * loaded config.
    	 */
    	var mConfig = OnekeyPatConfig(LinkedHashMap());

    	override fun applyPortraitLock() {
        		super.applyPortraitLock()
        		// Turning off the light appearance gives light system bar icons, for a dark
        		// background; this runs after the base class sets the portrait lock.
        		WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = false
        		WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightNavigationBars = false
    	}

    	override fun onResume() {
		super.onResume()
		// Clears the selection each time the activity comes back to the front, so the picker
		// starts empty again. The adapter is only refreshed when something was actually selected.
		if (mAllPhotosFragment != null) {
			val n = mAllPhotosFragment!!.imageAdapter
			if (n != null) {
				val selectedImgList = n.selected
				if (ActivityUtil.isNotEmpty(selectedImgList)) {
					selectedImgList.clear()
					n.notifyDataSetChanged()
				}
			}
		}
	}

    /**
     * Marks at most one material as checked, using the code mapped to App.authCode in a freshly
     * read config rather than in mConfig. If nothing is mapped, every item is left unchanged.
     */
    fun selectMatchingMaterial(materials: ArrayList<Material>) {
        val currentConfig = getOnekeyPatConfig().materialCodeMap
        val mainColor = currentConfig[App.authCode]

        if (mainColor != null) {
            for (material in materials) {
                // Top-level codes match by substring: a mapped code "A1" checks a material coded
                // "A12". Child codes must match exactly.
                if (material.code.contains(mainColor)) {
                    material.isChecked = true
                    break
                }

                material.children?.forEach { child ->
                    if (child.code == mainColor) {
                        child.isChecked = true
                        // Because forEach is inline, this return leaves the whole method and not
                        // only the lambda, so later materials are never examined.
                        return
                    }
                }
            }
        }
    }

    	override fun init() {
        		MobclickAgent.onEvent(requireActivity(), "E_feat_beauty_ringarm")
        		mConfig = getOnekeyPatConfig();
		// the common build and these auth codes load their materials through a callback
		if ((App.isCommon() || App.authCode == "0212"
			|| App.authCode == "0201"
			|| App.authCode == "0202"
			|| App.authCode == "0301"
		)
        		) {
            binding.tvTypeTitle.text = "主体颜色"
            // The list is filled in the callback, so the scroll loop below sees only what the
            // adapter holds at the moment it runs.
            MaterialProvider.fetchMaterials { PhotoListCallback(this).invoke(it) }
        		} else {
            val originalMaterials = MaterialProvider.getVisibleMaterials()
            selectMatchingMaterial(originalMaterials)
            mMaterialAdapter.setList(originalMaterials)
        		}
        		binding.rcListMaterial.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        		binding.rcListMaterial.adapter = mMaterialAdapter
        		// Only top-level items are in the adapter's data, so a checked child never
        		// triggers a scroll here.
        		mMaterialAdapter.data.forEachIndexed { index, i ->
            val material = i as Material
            if (material.isChecked){
                binding.rcListMaterial.scrollToPosition(index)
            }
        		}
        		binding.tbLayout.visibility = View.GONE
        		binding.ivPhotoSelectClose.setOnClickListener(DispatchClickListener(22, this))
        		val statusBarHeight = StatusBarUtil.getStatusBarHeightFromRes(this)
        		val params = binding.flOneKeyBeautifyToolBar.layoutParams as LinearLayout.LayoutParams
        		// Pushes the toolbar below the status bar by the status bar height plus the gm_6
        		// dimension.
        		params.topMargin = statusBarHeight + ResourceUtils.getAppDimension(R.dimen.gm_6).toInt()

        		binding.llTitle.setOnClickListener(ClickDispatcher2(21, this))
        		binding.tvFinish.setOnClickListener(ClickRouter(20, this))
        		mSelectParam = intent.getParcelableExtra("SelectParam_Parcelable")
        		intent.getIntExtra("key", DEFAULT_TAB_INDEX)
        		val titles = mutableListOf<String>()
        		mAllPhotosFragment = PhotoPickerFragment()
		mAllPhotosFragment?.apply {
		finishButton = FinishButtonController(this@OneKeyBeautifyPhotoSelectActivity)
		displayMode = mSelectParam!!.maxCount
		showCamera = false
		// Type 0 gets two titles, type 2 gets one. Any other type skips adding the fragment to
		// mFragments, so the pager has no pages, although mAllPhotosFragment still refers to the
		// fragment.
		when (mSelectParam!!.type) {
			0 -> {
				titles.add("图片")
				titles.add("视频")
			}

			2 -> {
				titles.add("图片")
			}

			// other media types get no picker page
			else -> return@apply
		}
		mFragments.add(this)
			mSelectParam!!.let { param ->
			this@OneKeyBeautifyPhotoSelectActivity.binding.tvTitle.text = "所有图片"
				// The finish label starts at zero selected out of maxCount, for example 0/9 when
				// maxCount is 9.
				this@OneKeyBeautifyPhotoSelectActivity.binding.tvFinish.text = "完成(0/${param.maxCount})"
			}
		}
        		// The pager adapter receives copies of mFragments and titles, so later changes to
        		// those lists do not reach it.
        		mFragmentAdapter = FolderPagerAdapter(supportFragmentManager, ArrayList<androidx.fragment.app.Fragment>(mFragments), ArrayList(titles))
        		binding.vpPager.adapter = mFragmentAdapter
        		binding.tbLayout.setupWithViewPager(binding.vpPager)
        		binding.vpPager.addOnPageChangeListener(OneKeyPageChangeListener(this))
    	}

	class MaterialAdapter :
		BaseQuickAdapter<Material, BaseViewHolder>(R.layout.adapter_material_item) {
		/**
		 * A checked item gets the lc border and dark text, and an unchecked one gets the press
		 * border and white text. The image and the name are only set when they are non-null.
		 */
		override fun convert(holder: BaseViewHolder, item: Material) {
			val material = item
			val frame = holder.getView<LinearLayout>(R.id.frame_bg)
			val img = holder.getView<ImageView>(R.id.iv_material)
			val name = holder.getView<TextView>(R.id.tv_material_name)
			material.mainImg?.let { url ->
				ImageLoader.loadWithPriority(url, img, Priority.NORMAL, -1, -1)
			}

			material.name?.let { n ->
				name.text = n
			}
			val colors = if (material.isChecked) {
				frame.setBackgroundResource(R.drawable.shape_color_border_lc)
				R.color.color_333333
			} else {
				frame.setBackgroundResource(R.drawable.shape_color_border_press)
				R.color.color_white
			}
			name.setTextColor(ResourceUtils.getAppColor(colors))
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Cancelled or failed results are dropped here. A successful result is re-sent to each
		// fragment currently held by the support fragment manager.
		if (resultCode != RESULT_OK) {
			return
		}
		val fragments = supportFragmentManager.fragments
		for (fragment in fragments) {
			fragment.onActivityResult(requestCode, resultCode, data)
		}
	}

	companion object {
        		/**
        		 * Fallback value used when the intent carries no "key" extra.
        		 */
        		private const val DEFAULT_TAB_INDEX = 0
    	}
}
