/*
 * Edits one PreviewFilters configuration made of three ordered filter lists (foreground,
 * background and final), each shown by its own FilterAdapter in a vertical RecyclerView. init
 * wires the radio groups, the toolbar save text and the add buttons to listener objects, then
 * fills the form and the lists from a JSON "data" extra. Child activities return a Filter as JSON
 * under "data". The *ResultHandler classes replace the filter at a fixed row, and the
 * *SelectHandler classes append a filter to the end of the matching list in their activity.
 */
package com.milaren.asp.filtertools

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewBindingActivity
import app.beautify.Filter
import app.beautify.PreviewFilters
import app.click.DispatchingListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.easy.core.R
import com.milaren.asp.databinding.ActivityAddFilterConfigurationBinding
import app.dialog.OnClickDispatcher
import app.click2.ClickDispatcher
import app.click2.DispatchClickListener
import app.filter.ui.AddFilterCheckListener
import app.filter.ui.ConfigCheckListener
import app.filter.ui.ItemActionListener
import json.JsonUtil
import android.os.Bundle
import navigation.ActivityNavigator
import androidx.activity.result.ActivityResult
import dialog.ViewClickRouter
import app.toolbar.DefaultToolbar

class AddFilterConfigurationActivity: BaseViewBindingActivity<ActivityAddFilterConfigurationBinding>() {

    /**
     * The result is written back through EndResultHandler, which is given this adapter, so the
     * edited filter returns to the foreground list. The three *ResultHandler classes behave the
     * same way.
     */
    val prospectAdapter = FilterAdapter().apply {
        // Edit (tv_edt) opens the filter editor with the row's JSON and puts the result back in its
        // place; remove (tv_rome) drops the row.
        setOnItemChildClickListener { adapter, view, position ->
            val filterAdapter = adapter as FilterAdapter
            when (view.id) {
                com.milaren.asp.R.id.tv_edt -> {
                    val bundle = Bundle()
                    bundle.putString("data", JsonUtil.toJson(filterAdapter.getItem(position)))
                    ActivityNavigator.startActivity(
                        this@AddFilterConfigurationActivity,
                        AddFilterActivity::class.java,
                        bundle,
                        EndResultHandler(filterAdapter, position)
                    )
                }
                com.milaren.asp.R.id.tv_rome -> filterAdapter.removeAt(position)
            }
        }
    }
    /**
     * Unlike prospectAdapter, the background and final lists send child clicks to separate
     * listener objects, each built from a number, the adapter and this activity.
     */
    val bgAdapter = FilterAdapter().apply {
        setOnItemChildClickListener(ItemActionListener(this, 0, this@AddFilterConfigurationActivity))
    }
    val endAdapter = FilterAdapter().apply {
        setOnItemChildClickListener(DispatchingListener(this, 3, this@AddFilterConfigurationActivity))
    }

    /**
     * Stays an empty configuration until init parses the "data" extra. It is then replaced as a
     * whole, not merged.
     */
    var config = PreviewFilters("", 0, 0, 0, false, "", null, null, null)

    override fun init() {
        binding.rgLayers.setOnCheckedChangeListener(AddFilterCheckListener(this, 1))

        binding.rgHdr.setOnCheckedChangeListener(ConfigCheckListener(this))

        (overlay as DefaultToolbar).addRightText("保存", R.color.color_333, DispatchClickListener(12, this))

        binding.tvAddProspect.setOnClickListener(ClickDispatcher(13, this))

        binding.tvAddBg.setOnClickListener(OnClickDispatcher(8, this))

        binding.tvAddEnd.setOnClickListener(ViewClickRouter(10, this))

        binding.rcProspect.apply {
            adapter = prospectAdapter
            layoutManager = LinearLayoutManager(this@AddFilterConfigurationActivity)
        }

        binding.rcBg.apply {
            adapter = bgAdapter
            layoutManager = LinearLayoutManager(this@AddFilterConfigurationActivity)
        }

        binding.rcEnd.apply {
            adapter = endAdapter
            layoutManager = LinearLayoutManager(this@AddFilterConfigurationActivity)
        }

        // A missing "position" extra falls back to defaultPosition, so the serial number shows
        // "0".
        intent.getIntExtra("position", defaultPosition).let {
            binding.tvSerialNumber.text = it.toString()
        }

        // A null or empty extra leaves the form and lists at their defaults. The same happens when
        // fromJson yields null.
        intent.getStringExtra("data")?.let { json ->
            if (json.isNotEmpty()) {
                JsonUtil.fromJson(PreviewFilters::class.java, json)?.let { filter ->
                    config = filter
                    // Any layerMergeType other than 0, 1 or 2 leaves every radio button in the
                    // group as it was.
                    when(filter.layerMergeType) {
                        0 -> binding.rbAuto.isChecked = true
                        1 -> binding.rbUnAuto.isChecked = true
                        2 -> binding.rbOriginal.isChecked = true
                    }

                    binding.edtTitle.setText(config.getTitleName().toString())

                    binding.edtBeautifyDegree.setText(config.getBeautifyDegree().toString())

                    // A null or empty ring arm code shows "0", so for example the value "" becomes
                    // "0" while "12" stays "12".
                    binding.edtRingArmCode.setText(if (config.getRingArmCode().isNullOrEmpty()) "0" else config.getRingArmCode().toString())

                    // setList puts the parsed lists into the adapters, so rows removed or edited
                    // later change the lists held by config.
                    prospectAdapter.setList(filter.fgFilters)

                    bgAdapter.setList(filter.bgFilters)

                    endAdapter.setList(filter.finalFilters)
                }


            }
        }
    }

    class FilterAdapter: BaseQuickAdapter<Filter, BaseViewHolder>(R.layout.item_filter_adapter) {

        init {
            // These raw numbers are passed through unchanged; they must match identifiers the base
            // BaseQuickAdapter expects.
            addChildClickViewIds(R.id.tv_edt, R.id.tv_rome)
        }

        override fun convert(holder: BaseViewHolder, item: Filter) {
            // The label is the row position followed by a type name. A filter with filterType 1 at
            // adapter position 2 shows "2, Lut滤镜", and an unlisted type shows "其他".
            holder.setText(R.id.tvFilterType, "${holder.adapterPosition}, ${when(item.filterType) {
                0 -> "系统滤镜"
                1 -> "Lut滤镜"
                2 -> "颜色滤镜"
                3 -> "Hsl滤镜"
                else -> "其他"
            }}")
        }
    }

    companion object {
        const val defaultPosition = 0
    }

    /**
     * Replaces the filter at the row captured when the editor was launched. The cast throws if the
     * callback gets anything other than an ActivityResult.
     */
    class ProspectResultHandler(private val adapter: FilterAdapter, private val position: Int): (Any?) -> Unit {
        override fun invoke(t: Any?) {
            t as ActivityResult
            val json = t.data?.extras?.getString("data")
            // A cancelled editor with no data, an empty string or unparseable JSON leaves the list
            // unchanged.
            if (!json.isNullOrEmpty()) {
                JsonUtil.fromJson(Filter::class.java, json)?.let {
                    // The old item is removed and the new one inserted at the same position.
                    adapter.removeAt(position)
                    // Removing first and then inserting at the same index keeps row order. Editing
                    // row 1 of [A, B, C] gives [A, B', C].
                    adapter.addData(position, it)
                }

            }
        }
    }

    /**
     * Has the same replace-in-place logic as ProspectResultHandler; only the adapter it is given
     * decides which list changes.
     */
    class BgResultHandler(private val adapter: FilterAdapter, private val position: Int): (Any?) -> Unit {
        override fun invoke(t: Any?) {
            t as ActivityResult
            val json = t.data?.extras?.getString("data")
            if (!json.isNullOrEmpty()) {
                JsonUtil.fromJson(Filter::class.java, json)?.let {
                    adapter.removeAt(position)
                    adapter.addData(position, it)
                }
            }
        }
    }

    /**
     * Behaves the same as ProspectResultHandler. It is the handler that prospectAdapter's edit
     * click passes its own adapter to.
     */
    class EndResultHandler(private val adapter: FilterAdapter, private val position: Int): (Any?) -> Unit {
        override fun invoke(t: Any?) {
            t as ActivityResult
            val json = t.data?.extras?.getString("data")
            if (!json.isNullOrEmpty()) {
                JsonUtil.fromJson(Filter::class.java, json)?.let {
                    adapter.removeAt(position)
                    adapter.addData(position, it)
                }
            }
        }
    }

    /**
     * Appends the returned filter to the end of the foreground list. Only a null string is skipped
     * here, so an empty string still reaches fromJson.
     */
    class ProspectSelectHandler(private val activity: AddFilterConfigurationActivity): (Any?) -> Unit {
        override fun invoke(t: Any?) {
            t as ActivityResult
            t.data?.extras?.getString("data")?.let {
                JsonUtil.fromJson(Filter::class.java, it)?.let { filter ->
                    activity.prospectAdapter.addData(filter)
                }
            }
        }
    }

    /**
     * Appends to bgAdapter under the same rules as ProspectSelectHandler.
     */
    class BgSelectHandler(private val activity: AddFilterConfigurationActivity): (Any?) -> Unit {
        override fun invoke(t: Any?) {
            t as ActivityResult
            t.data?.extras?.getString("data")?.let {
                JsonUtil.fromJson(Filter::class.java, it)?.let { filter ->
                    activity.bgAdapter.addData(filter)
                }
            }
        }
    }

    /**
     * Appends to endAdapter under the same rules, so the final list grows at its tail.
     */
    class EndSelectHandler(private val activity: AddFilterConfigurationActivity): (Any?) -> Unit {
        override fun invoke(t: Any?) {
            t as ActivityResult
            t.data?.extras?.getString("data")?.let {
                JsonUtil.fromJson(Filter::class.java, it)?.let { filter ->
                    activity.endAdapter.addData(filter)
                }
            }
        }
    }
}
