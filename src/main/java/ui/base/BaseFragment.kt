/*
 * Base fragment that keeps one combined "live" visibility flag for nested fragments, builds its
 * root view once and reuses it, and runs init() either right after the view is created or later,
 * when the page first becomes visible. Attach, resume, pause, hide, window attach/detach and
 * visible-hint callbacks all lead to updateLiveVisible. That method recomputes the flag from the
 * parent fragment's flag, or from this fragment's userVisible when there is no parent, and pushes
 * any change to registered children. Children join the parent's list in onAttach and leave it in
 * onDetach.
 */
package ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.screen.BundleHolder
import app.toolbar.ToolBar
import app.ui.loading.LoadingDialog
import com.easy.core.R
import androidx.activity.result.contract.ActivityResultContracts
import logging.Logger2
import result.DispatchHost
import result.ResultCallbackWrapper

abstract class BaseFragment : Fragment(), RootViewProvider, BundleHolder,
    View.OnClickListener, View.OnAttachStateChangeListener,
    LoadingListener, DispatchHost {

    /**
     * Kept after the view is destroyed, so a later onCreateView returns the same view; it is
     * cleared only in onDestroy, and only when the view still has a parent.
     */
    private var rootView: ViewGroup? = null
    var loadingDialog: LoadingDialog? = null
        private set

    // 标记基础初始化和延迟初始化的完成状态
    var basicInitDone = false
        private set
    @JvmField var lazyInitDone = false
    /**
     * Set by onResume/onPause; it is the top-level visibility source only when there is no parent
     * BaseFragment.
     */
    var userVisible: Boolean = false
    private var liveVisible: Boolean = false
    private var parentFragment: BaseFragment? = null
    /**
     * Each entry is notified through onLoadingChanged when this fragment's live flag changes, so a
     * change cascades down the fragment tree.
     */
    private val childFragments = ArrayList<LoadingListener>()
    /**
     * The argument only decides the early return; the new value is recomputed. For example, with
     * liveVisible false, a call with true, no parent, userVisible true, isVisible true and the
     * hint true sets liveVisible to true and notifies the children. If any of those inputs is
     * false, the result stays false.
     */
    fun updateLiveVisible(self: Boolean) {
        if (self === this.liveVisible) {
            return
        }

        val parent =
            if (parentFragment == null) this.userVisible else parentFragment!!.liveVisible
        val super1 = this.isVisible
        val super2 = this.userVisibleHint
        val checkVisibility = parent && super1 && super2
        Logger2.e(tag = null, "liveTag", {
            "==> checkVisibility = %s  ( parent = %s, super = %s, hint = %s )"
                .format(checkVisibility, parent, super1, super2)
        }, 1)
        if (checkVisibility != this.liveVisible) {
            this.liveVisible = checkVisibility
            Logger2.e(tag = null, "liveTag", { "${this::class.java.simpleName} == > $checkVisibility" }, 1)
            for (child in this.childFragments) {
                child.onLoadingChanged(checkVisibility)
            }
        }
    }


    /**
     * Registered while the fragment is being constructed, because the activity-result API needs
     * registration before the fragment is created. Each result is passed to
     * getDispatcher().dispatch, which returns this same wrapper.
     */
    val resultDispatcher: ResultCallbackWrapper =
        ResultCallbackWrapper(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { getDispatcher().dispatch(it) })

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.e(tag = null, "liveTag", { "$this onCreate" }, 1)
        super.onCreate(savedInstanceState)
    }

    final override fun onAttach(context: Context) {
        Logger2.e(tag = null, "liveTag", { "$this onAttach" }, 1)
        super.onAttach(context)

        // Only a BaseFragment parent is tracked; under any other parent, parentFragment stays null
        // and userVisible decides.
        getParentFragment().let {
            if (it is BaseFragment) {
                this.parentFragment = it
                it.childFragments.add(this)
            }
        }
        this.updateLiveVisible(true)
    }

    override fun onResume() {
        Logger2.e(tag = null, "liveTag", { "onResume" }, 1)
        super.onResume()
        dispatchUserVisible(true)
    }

    override fun onPause() {
        Logger2.e(tag = null, "liveTag", { "onPause" }, 1)
        super.onPause()
        dispatchUserVisible(false)
    }

    final override fun onLoadingChanged(visibility: Boolean) {
        updateLiveVisible(visibility)
    }

    final override fun onViewAttachedToWindow(view: View) {
        Logger2.e(tag = null, "liveTag", { "$this onViewAttachedToWindow" }, 1)
        updateLiveVisible(true)
    }

    final override fun onViewDetachedFromWindow(view: View) {
        Logger2.e(tag = null, "liveTag", { "$this onViewDetachedFromWindow" }, 1)
        // Removed here and added again in onViewCreated, so each new view gets exactly one
        // registration.
        view.removeOnAttachStateChangeListener(this)
        updateLiveVisible(false)
    }

    final override fun onDetach() {
        Logger2.e(tag = null, "liveTag", { "onDetach" }, 1)
        // Leaving the parent's list first stops further pushes from the parent. The parent
        // reference is cleared only after the final recompute.
        this.parentFragment?.childFragments?.remove(this)

        super.onDetach()
        updateLiveVisible(false)
        this.parentFragment = null
    }

    override fun onHiddenChanged(state: Boolean) {
        super.onHiddenChanged(state)
        // onHiddenChanged passes true when the fragment becomes hidden, so the value is inverted
        // to a visibility value.
        updateLiveVisible(!state)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built once: the loading dialog, then initViews, then the content view. Later calls skip
        // this block and return the cached view.
        if (rootView == null) {
            activity?.let {
                loadingDialog = LoadingDialog(it, R.style.LoadingDialogStyle)
            }

            initViews()
            rootView = viewModel.createContentView(this)
        }
        Logger2.e("liveTag", null, { "$this   onCreateView   " }, 2)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.addOnAttachStateChangeListener(this)
        // 基础初始化只执行一次，且必须在视图创建后
        if (!basicInitDone && rootView != null) {
            basicInitDone = true
            // 先判断是否需要延迟初始化
            val needsLazy = needsLazyInit()
            if (!needsLazy) {
                // 不需要延迟初始化：直接完成全部初始化
                Logger2.e("liveTag", null, { "$this  onViewCreated initBasic   $needsLazy  " }, 2)
                init()
            } else {
                // When lazy init is needed and the page is not yet live, nothing runs here;
                // dispatchUserVisible runs init() on the next onResume.
                if (needsLazyInit() && this.liveVisible) {
                    // 需要延迟初始化：若当前已可见则立即执行
                    lazyInitDone = true
                    Logger2.e("liveTag", null, { " $this onViewCreated initBasic   True " }, 2)
                    init()
                }
            }
        }

    }

    open fun initViews() {}

    override fun onDestroy() {
        super.onDestroy()
        Logger2.e("liveTag", null, { "$this    onDestroy " }, 2)
        // The reference is dropped only when the view had a parent; a root view that is already
        // detached keeps its reference.
        rootView?.let {
            it.removeAllViews()
            val parent = it.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(rootView)
                rootView = null
            }
        }

        loadingDialog?.let {
            loadingDialog = null
        }
    }

    /**
     * Only TutorialListFragment defers init by default (matched by name, so this base does not
     * depend on that screen); subclasses may override.
     */
    open fun needsLazyInit(): Boolean = javaClass.name == "app.clicks.TutorialListFragment"

    private fun dispatchUserVisible(isVisible: Boolean) {
        userVisible = isVisible
        updateLiveVisible(userVisible)
        // 需要延迟初始化的页面，在已完成基础初始化但尚未懒加载时变为可见，执行懒加载
        if (needsLazyInit() && basicInitDone && !lazyInitDone && isVisible) {
            Logger2.e(tag = null, "liveTag", { "$this  setUserVisibleHint  initBasic " }, 1)
            init()
            lazyInitDone = true
        } else if (needsLazyInit()) {
        }

    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Logger2.e("liveTag", null, { "$this setUserVisibleHint =   $isVisibleToUser" }, 2)

        super.setUserVisibleHint(isVisibleToUser)
        updateLiveVisible(isVisibleToUser)

    }
    final override fun onClick(v: View) {}

    // 在根视图中按 id 查找子视图，id 无效或根视图不存在时返回 null
    fun findView(id: Int): View? {
        val root: View? = rootView
        return if (root != null && id >= 0) root.findViewById(id) else null
    }

    val type2: Int
        get() = BundleHolder.BundleExtras.getIntArg(this, "type", 0)


    fun getViewState(): PageConfig {
        return viewModel.config
    }

    /**
     * Created on first access, which happens in onCreateView when the root view is first built.
     */
    private val viewModel by lazy {
        PageHost(this)
    }


    val store: ToolBar
        get() {
            return getViewState().overlay
        }

    override fun getDispatcher(): ResultCallbackWrapper {
        return resultDispatcher
    }

    val hostContext: Context
        get() {
            return requireContext()

        }

    override fun createRootView(inflater: ViewGroup?): View? = null

}
