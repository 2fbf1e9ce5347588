/*
 * Runs one AI image generation for the prompt passed in the intent, then lets the user pick a
 * result, save the results or discard them. init reads the prompt and starts a coroutine that
 * rotates waiting hints. It then sends the signed generate request, using the poller's taskId as
 * the "gid" value, and seeds four Loading placeholders into the shared items list. The poller
 * listener writes results or failure states into items and redraws the adapter. The click, save
 * and discard handlers read that same list, and items[0].state decides whether saving and the
 * discard prompt are allowed. Saving downloads each successful URL on the IO dispatcher and writes
 * it to the album, then closes the page on the main thread.
 */
package com.milaren.asp.ui.draw

import android.content.DialogInterface
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.easy.core.AppConfig
import com.easy.core.R as CoreR
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.LoadStatus
import com.milaren.asp.databinding.ActivityDrawDetailsBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import app.image.ImageLoader
import json.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.BitmapLoader
import model.AIDrawImage
import android.graphics.Bitmap
import storage.BitmapFileWriter
import app.ai.task.AiDrawImageCallback
import app.ai.task.AiDrawTaskPoller
import app.screen.ResourceUtils
import app.screen.ToastUtil
import java.util.UUID

class DrawDetailsActivity: BaseViewBindingActivity<ActivityDrawDetailsBinding>() {

    companion object{
        /**
         * Index of the result that is marked checked and shown in the large view when URLs arrive.
         */
        private const val DEFAULT_POSITION = 0

        /** Confirms the error dialog: closes it and leaves the page. */
        @JvmStatic
        fun onDialogDismiss(activity: DrawDetailsActivity, dialog: DialogInterface?) {
            dialog?.dismiss()
            activity.finish()
        }
    }

    /**
     * Bound to items through setNewInstance in init; every later change to items is shown only
     * after notifyDataSetChanged.
     */
    @JvmField internal val adapter = DrawImageAdapter()
    /**
     * Shared by the poller listener, the item click handler, save and discard; the state of
     * element 0 acts as the readiness flag for the whole batch.
     */
    val items = ArrayList<AIDrawImage>()

    /**
     * Stays empty unless the intent carries a "data" extra, and an empty prompt ends init before
     * any work starts.
     */
    private var prompt = ""

    override fun init() {
        intent.getStringExtra("data")?.let {
            binding.tvDrawPrompt.text = it
            prompt = it
        }

        // Returning here means no request, hint coroutine or list setup happens for an empty
        // prompt.
        if(prompt.isEmpty()){
            ToastUtil.show(ResourceUtils.getAppString(R.string.prompt_is_empty))
            finish()
            return
        }

        //显示loading
        binding.llDrawLoadingHint.visibility = View.VISIBLE

        val hints = listOf("加入创作的人数较多，请耐心等候~","正在排队预计等候3分钟......","创作期间请不要退出当前页面哦~","AI正在创作中......","AI努力生成中…..")
        // Shows a new hint every 3000 ms; the index runs 0 to 4, then 5 % 5 = 0 wraps back to the
        // first hint. The loop ends only when the job is cancelled.
        val loadingJob = CoroutineScope(Dispatchers.Main).launch {
            //轮流显示等待提示
            var hintIndex = 0
            while (true) {
                binding.tvDrawLoadingHint.text = hints[hintIndex % hints.size]
                hintIndex++
                delay(3000)
            }
        }
        // The scope is not tied to the activity, so ON_DESTROY cancels the loop; success and
        // failure cancel it earlier.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) loadingJob.cancel() })

//      创建loading任务(前端自身)
//      创建异步图生图任务(后端接口)
        val poller = AiDrawTaskPoller().apply {
            // A random UUID with its dashes removed leaves 32 hex characters; the same id is also
            // sent as "gid" in the request.
            this.taskId = UUID.randomUUID().toString().replace("-", "")
            this.listener = object : AiDrawTaskPoller.Listener {
                override fun onSuccess(resultUrls: String) {
                    // The isDestroyed check keeps the views untouched once the page is gone, yet
                    // the hint bar is hidden and the hint job is cancelled in both cases.
                    if (resultUrls.isNotEmpty() && !isDestroyed) {
                        // The result string is parsed as a JSON array of URLs, and the nth URL
                        // fills the nth placeholder in order.
                        val list = JsonUtil.fromJson<ArrayList<String>>(resultUrls, object : TypeToken<ArrayList<String>>() {}.type)!!
                        var index = 0
                        for (resultUrl in list) {
                            items[index].url = resultUrl
                            items[index].isChecked = false
                            // Only position 0 becomes checked and fills the large view; every
                            // other filled item is left unchecked.
                            if (index == DEFAULT_POSITION) {
                                //默认选中第一个图
                                items[index].isChecked = true
                                ImageLoader.loadWithPriority(resultUrl, binding.ivDrawImageShow, Priority.NORMAL, -1, -1)
                            }
                            items[index].state = LoadStatus.Success
                            index++
                        }
                        adapter.notifyDataSetChanged()
                    }
                    binding.llDrawLoadingHint.visibility = View.GONE
                    //创作完成后，则任务取消
                    loadingJob.cancel()
                }

                override fun onFailure(errorMessage: String?) {
                    // The dialog appears only when there is a message; its positive button closes
                    // the page and its negative button keeps the failed page open.
                    if (!errorMessage.isNullOrEmpty()) {
                        val params = AlertParams()
                        val textSize = ResourceUtils.getAppDimension(CoreR.dimen.x36)
                        params.title?.str = errorMessage
                        params.title?.fontSize = textSize
                        params.positiveText = "确定"
                        params.positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                                dialog?.dismiss()
                                finish()
                        }
                        params.negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                                dialog?.dismiss()
                        }
                        params.negativeText = "取消"
                        val messageDialog = MessageDialog<DetachableView>()
                        messageDialog.params = params
                        messageDialog.showDialog(supportFragmentManager)
                    }
                    // Every placeholder becomes Fail and unchecked; their urls stay empty, so item
                    // clicks are ignored and save and discard treat the batch as not ready.
                    for (i in items.indices){
                        items[i].isChecked = false
                        items[i].state = LoadStatus.Fail
                    }
                    adapter.notifyDataSetChanged()
                    binding.ivDrawImageShow.setImageResource(R.mipmap.ic_draw_show_failed_image)
                    binding.tvDrawLoadingHint.setText(ResourceUtils.getAppString(R.string.aidraw_image_failed_hint))
                    //创作失败后，则任务取消
                    loadingJob.cancel()
                }
            }
            this.pollCount = 0
            this.lifecycleOwner = this@DrawDetailsActivity
        }

        // The response of the generate call is handed to AiDrawImageCallback together with the
        // poller built above.
        val callback = AiDrawImageCallback(poller, this)
        val params = RequestParams()
        // put takes the value first and the key second, so put(4, "outputCount") sends
        // outputCount=4, which matches the four placeholders added below.
        params.put("asp_app", "appId")
        params.put(poller.taskId, "gid")
        params.put(4, "outputCount")
        params.put(512, "outputHeight")
        params.put(512, "outputWidth")
        params.put(prompt, "prompt")
        ApiClient.client.generateTaskImage(params.buildSignedParams()).enqueue(callback)

        //加载创作过程中的图片
        Glide.with(binding.ivDrawImageShow).load("file:///android_asset/ic_ai_drawing.gif")
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
            .into(binding.ivDrawImageShow)
        binding.llDrawImageNumber.visibility = View.GONE

        //初始化图片列表
        items.add(AIDrawImage("", false, LoadStatus.Loading))
        items.add(AIDrawImage("", false, LoadStatus.Loading))
        items.add(AIDrawImage("", false, LoadStatus.Loading))
        items.add(AIDrawImage("", false, LoadStatus.Loading))
        adapter.setNewInstance(items)

        binding.rcDrawImageList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcDrawImageList.adapter = adapter

        //底部图片列表点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val aiDraw = items[position]
            //被点视图被选中，或者图片加载失败
            if(aiDraw.isChecked||aiDraw.url.isEmpty()){
                return@setOnItemClickListener
            }
            //移除前一个选中的图片的选中状态
            for (index in items.indices){
                // Clearing every item before setting the clicked one keeps exactly one item
                // checked.
                items[index].isChecked = false
            }
            items[position].isChecked = true
//          设置当前大图
            ImageLoader.loadImage( items[position].url,binding.ivDrawImageShow)
            adapter.notifyDataSetChanged()
        }

        //放弃点击事件
        binding.tvDrawQuite.setOnClickListener { showDiscardDialog() }

        //保存点击事件
        binding.llDrawSave.setOnClickListener {
            //如果图片还未生成，则不允许保存
            if(items[0].state != LoadStatus.Success){
                ToastUtil.show("图片还未生成")
                return@setOnClickListener
            }
            // Only Success items are collected; after a successful result every placeholder that
            // received a URL is Success.
            val urls = ArrayList<String>()
            for (item in items) {
                if (item.state == LoadStatus.Success) {
                    urls.add(item.url)
                }
            }
            // The dialog shown here is dismissed by saveImages on the main thread once all
            // downloads finish.
            loadingDialog.show()
            // The work runs on the IO dispatcher because saveImages waits on Glide's blocking get
            // for each URL.
            CoroutineScope(Dispatchers.IO).launch { saveImages(urls, this@DrawDetailsActivity) }
        }
    }

    /**
     * The back key goes through the same readiness check and confirmation as the quit button.
     */
    override fun onBackPressed() {
        showDiscardDialog()
    }

    /**
     * 提示是否放弃当前绘图结果
     */
    fun showDiscardDialog(){
        //如果图片还正在加载中，则不弹窗
        if(items[0].state != LoadStatus.Success){
            // While results are Loading or Fail, the page is left at once with no confirmation.
            super.onBackPressed()
            return
        }
        val params = AlertParams()
        val textSize = ResourceUtils.getAppDimension(CoreR.dimen.x36)
        params.title?.str="确定放弃当前绘图结果，返回\r\n重新创作？"
        params.title?.fontSize=textSize
        params.message.str = ""
        params.positiveText ="确定"
        params.positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
                // The super@ qualifier calls the Activity's own back handling, not this class's
                // override, which would only show this dialog again.
                super@DrawDetailsActivity.onBackPressed()
        }
        params.negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
        }
        params.negativeText ="取消"
        val messageDialog = MessageDialog<DetachableView>()
        messageDialog.params  = params
        messageDialog.showDialog(supportFragmentManager)
    }

    /**
     * 图片列表适配
     */
   internal class DrawImageAdapter : BaseQuickAdapter<AIDrawImage, BaseViewHolder>(R.layout.adapter_draw_image_item) {
       /**
        * The hint is reset to visible and the check icon to hidden on every bind because holders
        * are reused; the Success branch flips both.
        */
       override fun convert(holder: BaseViewHolder, item: AIDrawImage) {
           val aiDrawImage = item as AIDrawImage
           val ivImage = holder.getView<ImageView>(R.id.ivImage)//图片视图
           val tvHint = holder.getView<TextView>(R.id.tvHint)//提示文字

           val ivChecked = holder.getView<ImageView>(R.id.ivChecked)//选中视图
           tvHint.visibility = View.VISIBLE
           ivChecked.visibility = View.GONE
           // Any other state keeps the hint visible and leaves the image as it was.
           when(aiDrawImage.state){
               LoadStatus.Loading ->{
                   ivImage.setImageResource(R.mipmap.ic_aidraw_loading)
                   tvHint.text = "生成中..."
               }
               LoadStatus.Success ->{
                   ImageLoader.loadImage(aiDrawImage.url,ivImage)
                   tvHint.visibility = View.GONE
                   ivChecked.visibility = View.VISIBLE
               }
               LoadStatus.Fail ->{
                   ivImage.setImageResource(R.mipmap.ic_creation_failed)
                   tvHint.text = "创作失败"
               }
               else -> {}
           }

           val clItem = holder.getView<ConstraintLayout>(R.id.cl_item)//item视图
           // The selection is drawn with both a check icon and a stroke background; clearing the
           // background keeps a reused view from showing a stale selection.
           if(aiDrawImage.isChecked){
               ivChecked.setImageResource(R.mipmap.ic_forbidden_checked)
               clItem.background=ResourceUtils.getAppDrawable(R.drawable.shape_home_item_stroke_buffer)
           }else{
               ivChecked.setImageResource(R.mipmap.ic_forbidden_no_checked)
               clItem.background=null
           }
       }
   }

    /**
     * Calling invoke clicks the save button, so it runs the same readiness check and save flow as
     * a tap.
     */
    internal class SaveClickAction(val activity: DrawDetailsActivity) : Function0<Unit> {
        override fun invoke() {
            activity.binding.llDrawSave.performClick()
        }
    }

    /**
     * Each URL is fetched through Glide's download cache and waited on with get. A failed download
     * becomes null through runCatching and is skipped, so the loop goes on. Each file is loaded
     * upright and saved as a JPEG. After the loop, the dialog is dismissed and the page finished
     * no matter how many images were saved.
     */
    suspend fun saveImages(list: ArrayList<String>, activity: DrawDetailsActivity){
        for (url in list){
            val cacheFile = runCatching { Glide.with(activity).downloadOnly().load(url).submit().get() }.getOrNull()
            cacheFile?.let {
                val bitmap = BitmapLoader.loadBitmapUpright(it.path)
                BitmapFileWriter.saveToAlbum(bitmap, Bitmap.CompressFormat.JPEG)
            }
        }
        withContext(Dispatchers.Main) {
            activity.loadingDialog.dismiss()
            activity.finish()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // For this request code with RESULT_OK, init runs again: it rereads the intent and starts
        // a new generation request.
        if(requestCode == 69704 && resultCode == RESULT_OK){
            init()
        }
    }
}
