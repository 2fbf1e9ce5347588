/*
 * Shows either the fans or the follows of a user in a pull-to-refresh RecyclerView, with the
 * listType argument choosing which. init reads the arguments, sends the matching request, and
 * wires the adapter and the refresh handler. Each request callback fills the adapter and switches
 * between the list and the empty-state views. isSelf, which compares the argument uid with the
 * current user's uid, decides which empty-state text appears.
 */
package app.clicks

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewBindingFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.UserInfo
import com.milaren.asp.bean.UserPage
import com.milaren.asp.databinding.FragmentTrendsFanBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.ui.dispatch.ListenerDispatcher
import app.agent.handlers.EventRouter
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.easy.core.widget.ptr.PtrDefaultHandler
import com.easy.core.widget.ptr.PtrFrameLayout
import com.easy.core.widget.ptr.PtrHandler
import app.featureusage.user

class TrendsFanFragment : BaseViewBindingFragment<FragmentTrendsFanBinding>() {

    /**
     * 1 selects the fans list and any other value selects follows. The value stays 1 when the
     * argument is missing.
     */
    private var listType = 1
    /**
     * Holds the uid that is sent with each request and compared with user?.uid.
     */
    var userInfo: String? = null
    /**
     * Becomes false only when arguments exist and their uid differs from the current user's. With
     * no arguments it stays true.
     */
    private var isSelf = true

    /**
     * Created with the fragment. The child views registered in TrendsFanAdapter's init deliver
     * their clicks to the EventRouter listener. The adapter is public because FollowCallback
     * removes rows from it.
     */
    val adapter = TrendsFanAdapter().apply {
        setOnItemChildClickListener(EventRouter(6, this@TrendsFanFragment))
        setOnItemClickListener(ListenerDispatcher(4, this@TrendsFanFragment))
    }

    private fun loadFans(uid: String) {
        val requestBody = RequestParams().apply {
            put(uid, "uid")
        }
        // On a non-empty page, setList replaces all rows and the list is shown. On a null or empty
        // page, the empty-state views appear, and tvNoBackgroundCare appears only when viewing
        // one's own profile.
        ApiClient.client.listFriendFans(requestBody.buildSignedParams()).enqueue(object :
            NetCallback<UserPage>() {
            override fun onSuccess(o: UserPage?) {
                val userPage = o
                if (userPage != null && userPage.list.size > 0) {
                    // This cast requires userPage.list to be an ArrayList at runtime.
                    adapter.setList(userPage.list as ArrayList<UserInfo>)
                    binding.ptrPullDown.refreshComplete()
                    binding.linearNoInfo.visibility = View.GONE
                    binding.ptrPullDown.visibility = View.VISIBLE
                    binding.tvNoBackgroundCare.visibility = View.GONE
                    binding.tvNoOtherBackgroundCare.visibility = View.GONE
                    binding.tvNoBackgroundFan.visibility = View.GONE
                } else {
                    binding.linearNoInfo.visibility = View.VISIBLE
                    binding.ptrPullDown.visibility = View.GONE
                    if (isSelf) {
                        binding.tvNoBackgroundCare.visibility = View.VISIBLE
                    } else {
                        binding.tvNoBackgroundCare.visibility = View.GONE
                    }
                    binding.tvNoOtherBackgroundCare.visibility = View.GONE
                    binding.tvNoBackgroundFan.visibility = View.VISIBLE
                }
            }

            // Only ends the refresh, so the views keep whatever state they had.
            override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
                Log.d("TrendsFanFragment","fansList $message!!" )
                binding.ptrPullDown.refreshComplete()
            }
        })
    }

    private fun loadFollows(uid: String) {
        val requestBody = RequestParams().apply {
            put(uid, "uid")
        }
        // Same flow as loadFans, except the empty case picks tvNoBackgroundCare for one's own
        // profile and tvNoOtherBackgroundCare for another user's.
        ApiClient.client.listFriendFollows(requestBody.buildSignedParams()).enqueue(object :
            NetCallback<UserPage>() {
            override fun onSuccess(o: UserPage?) {
                val userPage = o
                if (userPage != null && userPage.list.size > 0) {
                    adapter.setList(userPage.list as ArrayList<UserInfo>)
                    binding.ptrPullDown.refreshComplete()
                    binding.ptrPullDown.visibility = View.VISIBLE
                    binding.linearNoInfo.visibility = View.GONE
                    binding.tvNoBackgroundCare.visibility = View.GONE
                    binding.tvNoOtherBackgroundCare.visibility = View.GONE
                } else {
                    binding.ptrPullDown.visibility = View.GONE
                    binding.linearNoInfo.visibility = View.VISIBLE
                    if (!isSelf) {
                        binding.tvNoBackgroundCare.visibility = View.GONE
                        binding.tvNoOtherBackgroundCare.visibility = View.VISIBLE
                    } else {
                        binding.tvNoBackgroundCare.visibility = View.VISIBLE
                        binding.tvNoOtherBackgroundCare.visibility = View.GONE
                    }
                }
                // Runs after both outcomes, so the fans-only empty text is hidden in every
                // successful follows response.
                binding.tvNoBackgroundFan.visibility = View.GONE
            }

            override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
                Log.d("TrendsFanFragment","followList $message!!" )
                binding.ptrPullDown.refreshComplete()
            }
        })
    }

    override fun init() {
        val arguments = this.arguments
        if (arguments != null) {
            this.listType = arguments.getInt("key", 1)
            this.userInfo = arguments.getString("user_info")
            // With no logged-in user, user?.uid is null and differs from any non-null argument, so
            // isSelf becomes false.
            if (user?.uid != this.userInfo) {
                this.isSelf = false
            }
        }
        // userInfo must be non-null here, or !! throws NullPointerException. Factory.newInstance
        // with a non-null uid meets this rule.
        if (this.listType == 1) {
            loadFans(this.userInfo!!)
        } else {
            loadFollows(this.userInfo!!)
        }
        binding.rcList.layoutManager = LinearLayoutManager(requireContext())
        binding.rcList.adapter = this.adapter
        binding.ptrPullDown.setPullToRefresh(false)
        binding.ptrPullDown.setKeepHeaderWhenRefresh(true)
        binding.ptrPullDown.setLastUpdateTimeRelateObject(this)
        binding.ptrPullDown.setPtrHandler(object : PtrHandler {
            // Re-sends the same request as init. refreshComplete is called here as well as in the
            // request callbacks.
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                if (listType == 1) {
                    loadFans(userInfo!!)
                } else {
                    loadFollows(userInfo!!)
                }
                binding.ptrPullDown.refreshComplete()
            }

            // Whether a pull may start is checked against binding.rcList rather than the content
            // view passed in.
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.rcList, header)
            }
        })
    }

    /**
     * Rows use item_sys_mass. Every item must be a UserInfo, or convert throws on the cast.
     */
    inner class TrendsFanAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_sys_mass), LoadMoreModule {

        init {
            addChildClickViewIds(R.id.tvBtn, R.id.tvExist, R.id.bivPhoto)
        }

        /**
         * Fans lists (listType 1) show tvBtn. A follows list of the current user shows tvExist. A
         * follows list of another user hides both. setGone(id, true) hides a view and setGone(id,
         * false) shows it.
         */
        override fun convert(holder: BaseViewHolder, item: Any) {
            val userInfo = item as UserInfo
            holder.setText(R.id.tvFanNum, "粉丝 ${userInfo.fansNum}")
            holder.setText(R.id.tv_msg, userInfo.nickName)
            val bivPhoto = holder.getView<ImageView>(R.id.bivPhoto)
            ImageLoader.loadUserAvatar(bivPhoto, userInfo.photo)
            if (this@TrendsFanFragment.listType == 1) {
                holder.setGone(R.id.tvBtn, false)
                holder.setGone(R.id.tvExist, true)
            } else if (this@TrendsFanFragment.userInfo.equals(user?.uid, false)) {
                holder.setGone(R.id.tvExist, false)
                holder.setGone(R.id.tvBtn, true)
            } else {
                holder.setGone(R.id.tvExist, true)
                holder.setGone(R.id.tvBtn, true)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Stores listType under "key" and the uid under "user_info", which are the keys init reads
     * back.
     */
    object Factory {
        @JvmStatic
        fun newInstance(listType: Int, userInfo: String?): TrendsFanFragment =
            TrendsFanFragment().apply {
                arguments = Bundle().apply {
                    putInt("key", listType)
                    putString("user_info", userInfo)
                }
            }
    }
}
