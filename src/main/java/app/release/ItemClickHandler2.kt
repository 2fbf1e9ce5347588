/*
 * Routes item taps from five different lists, casting receiver and host to the types each kind
 * expects. For kinds 0, 1 and the default, receiver is the adapter and host is the screen; for
 * kinds 2 and 3 the roles are swapped, with the fragment as receiver and the adapter as host.
 * Single-choice lists (kind 3 and the default) clear every row's checked flag, mark the tapped row
 * and refresh the whole adapter. Other taps either launch a screen or picker, or hand the picked
 * item to a listener held by the fragment.
 */
package app.release

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.ChatMessage
import com.milaren.asp.bean.Material
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.blog.ReleaseActivity
import com.milaren.asp.ui.index.PreviewActivity
import com.milaren.asp.ui.index.TrendNoticeActivity
import com.milaren.asp.ui.index.TrendsDetailActivity
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyPhotoSelectActivity
import fragment.WatermarkListFragment
import ui.base.BaseActivity
import album2.AlbumLauncher
import config.AlbumConfig
import navigation.ActivityNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.ui.menu.BgPaneSingleFragment
import app.ui.menu.PathResultHandler
import app.ui.menu.BgColorPickerListener
import model.FindBasicConfigList
import app.ui.adapter.SelectableSwatchAdapter
import app.screen.ToastUtil
import app.format2.ActivityUtil
import app.dialog.ColorPickerDialog
import app.featureusage.ColorUtil

// Shared item click handler; kind selects which adapter and screen it serves.
class ItemClickHandler2(
    val receiver: Any,
    val kind: Int,
    val host: Any,
) : OnItemClickListener, OnItemChildClickListener {

    /** TrendNoticeActivity registers this for its rows' child views: same handling as a row tap. */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onItemClick(adapter, view, position)

    /**
     * A kind that doesn't match the actual receiver and host types fails at the casts below.
     */
    override fun onItemClick(itemAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val adapter = receiver as ReleaseActivity.PhotoAdapter
                val activity = host as ReleaseActivity
                // A slot without url and path is the add button: open the album picker
                if (ActivityUtil.isEmptyValue(adapter.getItem(position).getUrl()) &&
                    ActivityUtil.isEmptyValue(adapter.getItem(position).getPath())
                ) {
                    // The shared album options are changed in place before opening the picker.
                    val options = AlbumConfig.albumLauncher
                    options.cameraEnabled = false
                    options.maxCount = 9
                    options.mode = 1
                    options.title = "爱饰拍"
                    // This overrides the 9 set above with the remaining free slots, with the add
                    // slot counted in itemCount. For example, maxPhotoCount 9 with 3 photos plus
                    // the add slot gives 9 + 1 - 4 = 6.
                    options.maxCount = activity.maxPhotoCount + 1 - adapter.itemCount
                    AlbumLauncher.openFolders(ReleaseActivity.PhotoPickCallback(itemAdapter, activity, adapter))
                } else {
                    val list = ArrayList<String?>()
                    val size = adapter.data.size
                    // For each item, a uri is preferred, then the url, then the local path. Items
                    // with none of these, such as the add slot, are skipped, so the list may be
                    // shorter than the adapter data.
                    for (index in 0 until size) {
                        var path = adapter.getItem(index).getUrl()
                        if (adapter.getItem(index).getUri() != null) {
                            path = adapter.getItem(index).getUri().toString()
                        } else if (path.isNullOrEmpty()) {
                            val localPath = adapter.getItem(index).getPath()
                            if (localPath.isNullOrEmpty()) {
                                continue
                            }
                            path = adapter.getItem(index).getPath()
                        }
                        list.add(path)
                    }
                    val hostActivity = activity.requireActivity()
                    val intent = Intent(hostActivity, PreviewActivity::class.java)
                    val bundle = Bundle()
                    // The ArrayList is passed as a Serializable under "data", beside the tapped
                    // position.
                    bundle.putSerializable("data", list)
                    intent.putExtras(bundle)
                    intent.putExtra("position", position + 1)
                    hostActivity.startActivity(intent)
                    hostActivity.overridePendingTransition(R.attr.num_preview_enter, R.attr.num_preview_exit)
                }
            }

            1 -> {
                val adapter = receiver as TrendNoticeActivity.NoticeAdapter
                val activity = host as TrendNoticeActivity
                val item = adapter.data[position]
                // Null rows are ignored rather than opening an empty detail screen.
                if (item != null) {
                    val bundle = Bundle()
                    bundle.putString("item", (item as ChatMessage).getIndexId())
                    // The notice's index id is sent as "item"; the result of the detail screen
                    // returns through DetailResultCallback.
                    ActivityNavigator.startActivity(
                        activity,
                        TrendsDetailActivity::class.java,
                        bundle,
                        TrendNoticeActivity.DetailResultCallback(activity),
                    )
                }
            }

            2 -> {
                val fragment = receiver as WatermarkListFragment
                val adapter = host as WatermarkListFragment.WatermarkAdapter
                // Position 0 launches the camera-enabled photo picker, and its result goes to the
                // fragment's ActivityResultHandler. Any other row is passed to selectListener, and
                // nothing happens if no listener is set.
                if (position == 0) {
                    SelectPhotoNewActivity.launchWithCamera(
                        fragment.activity as BaseActivity,
                        true,
                        WatermarkListFragment.ActivityResultHandler(
                            fragment,
                        )::invoke,
                    )
                } else {

                    fragment.selectListener?.onResponse(adapter.getItem(position))
                }
            }

            3 -> {
                val fragment = receiver as BgPaneSingleFragment
                val adapter = host as SelectableSwatchAdapter

                val vip = fragment.isVipCallback;

                // The selection is blocked only when a callback exists and returns false; with no
                // callback, the tap proceeds.
                if (vip != null && !vip.invoke())  {
                    ToastUtil.show("请先抠图")
                } else {
                    // Single selection: every row is unchecked, the tapped one is checked, and the
                    // whole list is refreshed.
                    for (item in adapter.data) {
                        (item as FindBasicConfigList).setChecked(false)
                    }
                    val selected = adapter.getItem(position) as FindBasicConfigList
                    selected.setChecked(true)
                    adapter.notifyDataSetChanged()
                    val name = selected.getName()
                    // Rows without a name are fixed actions chosen by position 0 to 3. A named row
                    // is passed as the gradient name with empty extra arguments.
                    if (name.isNullOrEmpty())
                        when (position) {
                            // Position 0 turns capture on.
                            0 -> {
                                fragment.colorListener?.onCaptureToggled(true)
                            }

                            1 -> {
                                fragment.colorListener?.onCaptureToggled(false)
                                // Position 1 turns capture off and opens the camera-enabled
                                // picker; the chosen path goes to PathResultHandler.
                                SelectPhotoNewActivity.launchWithCamera(
                                    fragment.activity as BaseActivity,
                                    true,
                                    PathResultHandler(fragment)::invoke,
                                )
                            }

                            2 -> {
                                fragment.colorListener?.onCaptureToggled(false)
                                fragment.selectedColor = ColorUtil.getResourceColor(R.color.red)

                                // "#%08X" prints the ARGB int as eight hex digits, with negative
                                // ints shown in two's complement: opaque 0xFF112233 becomes
                                // "#FF112233".
                                val color = String.format(
                                    "#%08X",
                                    fragment.selectedColor,
                                )
                                val colorPickerListener =
                                    BgColorPickerListener(fragment)
                                val bundle: Bundle = Bundle()
                                val colors = ColorPickerDialog()
                                colors.initialColor = color
                                // The picker starts at the red just stored in selectedColor, and
                                // its result is delivered through BgColorPickerListener.
                                colors.listener = colorPickerListener
                                colors.arguments = bundle
                                colors.showDialog(
                                    fragment.childFragmentManager,
                                )
                            }

                            3 -> {
                                // Position 3 sends empty gradient arguments.
                                fragment.colorListener?.onGradientSelected("", "", "")
                            }
                        }
                    else fragment.colorListener?.onGradientSelected(selected.getName(), "", "")

                }
            }

            else -> {
                val adapter = receiver as OneKeyBeautifyPhotoSelectActivity.MaterialAdapter
                val activity = host as OneKeyBeautifyPhotoSelectActivity
                // The same single-selection pattern is used for the material list.
                for (item in adapter.data) (item as Material).setChecked(false)
                val designation = adapter.data[position] as Material
                (adapter.data[position] as Material).setChecked(true)
                adapter.notifyDataSetChanged()
                val materialOrNull = adapter.data[position] as Material?
                if (materialOrNull != null) {
                    val code = (materialOrNull).getCode()
                    // The material's code is stored under the current authCode, replacing any
                    // earlier choice; a null code leaves the map unchanged.
                    code?.let {
                        activity.mConfig.materialCodeMap.put(
                            App.authCode,
                            it,
                        )
                    }
                }
            }
        }
    }
}
