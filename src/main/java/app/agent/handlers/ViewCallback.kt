/*
 * Routes list item clicks and load-more requests from BaseQuickAdapter lists to screen-specific
 * logic selected by kind, with target cast to the screen or adapter each branch expects. Item
 * clicks either move a selection, return a picked location to the caller, or open another screen
 * with a Bundle of arguments. Load-more branches advance a page counter held on the target and
 * then fetch. The same kind number names different targets in onItemClick and onLoadMore.
 */
package app.agent.handlers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import android.net.Uri
import android.os.Bundle
import android.view.View
import storage.DataColumnHelper
import androidx.activity.result.ActivityResult
import app.clicks.TutorialHotListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.milaren.asp.bean.CredentialItem
import com.milaren.asp.bean.LocationInfo
import com.milaren.asp.bean.ProductCompilation
import com.milaren.asp.bean.UriAdapter
import com.milaren.asp.ui.CredentialPhoto.SelectCredentialActivity
import com.milaren.asp.ui.agent.AgentManagementActivity
import com.milaren.asp.ui.agent.OrderLogActivity
import com.milaren.asp.ui.index.ExhibitionCompilationActivity
import com.milaren.asp.ui.index.LocalAroundSearchActivity
import com.milaren.asp.ui.index.Preview4Activity
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity
import com.milaren.asp.ui.index.fragment.FlashResultCallback
import com.milaren.asp.ui.photo.scenefusion.GenerateHistoryActivity
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity
import model.VideoItem
import navigation.ActivityNavigator
import scenegraph.ArgCheckLambda

class ViewCallback(val kind:Int,val target:Any): OnItemClickListener, OnLoadMoreListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view:View, position:Int) {
        when (kind) {
            0 -> {
                val p = target as SelectCredentialActivity
                adapter.getItem(position)
                val items=  adapter.data
                // Each item is marked selected only when its index equals the clicked position,
                // leaving one selection; indexOf matches by equality, so an item equal to an
                // earlier one takes that earlier index.
                for (e in items) {
                val nestedElement = e as CredentialItem
                    nestedElement.setSelected(position == items.indexOf(nestedElement))
                }
                // A full refresh is used because any row may have lost its selection.
                adapter.notifyDataSetChanged()
                p.position = position
                // The pager follows the clicked position, and the search text is cleared with its
                // clear icon hidden.
                p.binding.viewPage.setCurrentItem(position)
                p.binding.edtSearch.setText("")
                p.binding.ivClear.visibility = View.INVISIBLE
                return
            }
            1 -> {
                val registry = target as LocalAroundSearchActivity
                val locationInfo = adapter.data[position] as LocationInfo
                val intent = Bundle()
                intent.putParcelable("data", locationInfo)
                // The chosen location goes back to the calling screen under the key data, and then
                // this screen closes.
                ActivityNavigator.setResult(registry, intent)
                registry.finish()
            }
            2 -> {
                val bundle = target as ExhibitionHallActivity
                val producttabulation = adapter.getItem(position) as ProductCompilation
                val params = Bundle()
                params.putString("compilation_duration", producttabulation.getDuration())
                params.putString("compilation_duration_unit", producttabulation.getDurationUnit())
                // Only the compilation's duration and its unit are passed on; FlashResultCallback,
                // bound to the same activity, receives the result of the opened screen.
                ActivityNavigator.startActivity(bundle,ExhibitionCompilationActivity::class.java, params,
                    FlashResultCallback(bundle)
                )
            }
            3 -> {
                val activity = target as GenerateHistoryActivity
                val list = activity.adapter.data
                if (list != null) {
                    // Each history entry becomes a VideoItem holding a Uri, and the list travels
                    // as a JSON string; UriAdapter is registered so Gson can write the Uri values,
                    // and serializeNulls keeps null fields in the output.
                    val destination = ArrayList<VideoItem>()
                    for (item in list) {
                        val videoItem = VideoItem()
                        videoItem.setUri(DataColumnHelper.getUri(item.getValue()))
                        destination.add(videoItem)
                    }
                    val jsonBuilder = GsonBuilder()
                    jsonBuilder.registerTypeAdapter(Uri::class.java, UriAdapter())
                    jsonBuilder.serializeNulls()
                    val gson: Gson = jsonBuilder.create()
                    val bundle = Bundle()
                    bundle.putString("data", gson.toJson(destination))
                    // The preview receives the position plus one, so the first row arrives as 1.
                    bundle.putInt("position", position + 1)
                    bundle.putBoolean("from_resource", true)
                    bundle.putBoolean("showSave", true)
                    bundle.putBoolean("isScenario", true)
                    ActivityNavigator.startActivity(activity,Preview4Activity::class.java, bundle, ArgCheckLambda.INSTANCE as (ActivityResult) -> Unit)
                }
            }
            else -> {
                val adapterBean = target as SceneGraphActivity.ItemAdapter
                // The old index is read before it is overwritten so both the old and the new row
                // are rebound; clicking the selected row rebinds that row twice.
                val lastSelected = adapterBean.selectedPos
                adapterBean.selectedPos = position
                adapter.notifyItemChanged(lastSelected)
                adapter.notifyItemChanged(adapterBean.selectedPos)
            }
        }
    }

    override fun onLoadMore() {
        when(kind) {
            0 -> {
                val expertTabAdapter = target as AgentManagementActivity
                expertTabAdapter.loadAgentList()
            }
            1 -> {
                target as OrderLogActivity
            }
            2 -> {
                // This type comes from com.milaren.asp.ui.index, not from the fragment package of
                // the ExhibitionHallActivity imported above.
                val lruCache = target as com.milaren.asp.ui.index.ExhibitionHallActivity
                // The page index moves on before loading; when the profile is not the user's own
                // and no uid is known, it still advances but nothing is fetched.
                lruCache.pageIndex++
                if (lruCache.isOwnProfile) {
                    lruCache.loadTrends()
                } else { 
                    lruCache.userInfo?.getUid()?.let { uid ->
                        lruCache.loadProducts(uid)
                    }
                }
            }
            else -> {
                val tutorialHotListFragment = target as TutorialHotListFragment
                // The counter is raised before the hot tutorial request, as in the branch above.
                tutorialHotListFragment.page++
                tutorialHotListFragment.loadHotTutorials()
            }
        }

    }

}
