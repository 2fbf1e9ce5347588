/*
 * Applies a decoded subject response either to a shared result holder or to one section of the
 * design studio page. The seven-argument constructor sets resultRef, and invoke then only stores
 * the body or reports an error. With the primary constructor, invoke picks a section by subject
 * code, wires its header listener and title, takes its list adapter if the type matches, and
 * submits the first subject's items. A missing body, or any status other than "200", goes to
 * handler.
 */
package com.milaren.asp.ui.index.fragment

import com.chad.library.adapter4.BaseQuickAdapter
import adapters.BitmapImageAdapter
import adapters.FixedSizeImageAdapter
import app.clicks.DesignStudioButtonClickListener
import app.clicks.FragmentCodeClickListener
import app.clicks.FragmentPuzzleClickListener
import app.clicks.FragmentTagClickListener
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.bean.Subjects
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import kotlin.jvm.internal.Ref

class ResourceResultHandler(
    private val body: NetResponseBody<SubjectsBody>?,
    private val handler: suspend (Throwable) -> Unit,
    private val subjectCode: String,
    private val subjectName: String,
    private val fragment: DesignStudioFragment,
    private val title:  Ref.ObjectRef<String>
) {
    // Set by the second constructor: the decoded resource data goes to this shared holder.
    private var resultRef: Ref.ObjectRef<ResourceValue?>? = null

    /**
     * Title gets a new empty holder here, but it is never read, because resultRef is set and
     * invoke returns before the page branch.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        body: NetResponseBody<*>?,
        fragment: DesignStudioFragment,
        styleId: String,
        styleName: String,
        unused: Any?,
        handler: suspend (Throwable) -> Unit,
        resultRef: Ref.ObjectRef<ResourceValue?>
    ) : this(body as NetResponseBody<SubjectsBody>?, handler, styleId, styleName, fragment, Ref.ObjectRef()) {
        this.resultRef = resultRef
    }

    suspend operator fun invoke() {
        if (body == null) {
            handler(Throwable("响应解析失败"))
            return
        }
        // In holder mode, a response with status and code both "200" puts the body in the holder,
        // or null if it is not a ResourceValue; any other pair calls handler. The page is never
        // touched in this mode.
        resultRef?.let { holder ->
            val responseBody: NetResponseBody<*> = body
            if ("200" == responseBody.getStatus() && "200" == responseBody.getCode()) {
                holder.element = responseBody.getBody() as? ResourceValue
            } else {
                handler(CustomException(responseBody.getMessage(), responseBody.getCode(), null))
            }
            return
        }
        // These stay null unless the section's adapter has the expected type and the body has a
        // first subject; the final submit needs both.
        var baseRecyclerAdapter: BaseQuickAdapter<*, *>? = null
        var subjectsItem: Subjects? = null
        if ("200" == body.status && "200" == body.code) {
            body.body.let {
                // The subject code decides which section of the page gets filled
                when (subjectCode) {
                    "design02", "design02v2" -> {
                        // Each section's header gets its own listener type, built with this
                        // subject code and name.
                        fragment.binding.tvChangeBackground.setOnClickListener(FragmentTagClickListener(fragment,subjectCode, subjectName))
                        fragment.binding.tvChangeBackgroundTitle.text = title.element
                        fragment.binding.rcChangeBackground.adapter.let {adapter->
                            if (adapter is BitmapImageAdapter) {
                                baseRecyclerAdapter = adapter
                            }
                        }
                        // Here it is the response's SubjectsBody; getOrNull gives null for an
                        // empty subject list, which skips the submit.
                        baseRecyclerAdapter?.let { _it->
                            subjectsItem = it.subjects.getOrNull(0)
                        }
                    }

                    "design04"-> {
                        fragment.binding.tvScenario.setOnClickListener(FragmentPuzzleClickListener(fragment,subjectCode, subjectName))
                        fragment.binding.tvScenarioTitle.text = title.element
                        val adapter = fragment.binding.rcScenario.adapter
                        adapter.let {
                            if (it is BitmapImageAdapter) {
                                baseRecyclerAdapter =it
                            }
                        }
                        baseRecyclerAdapter?.let { _it->
                            subjectsItem = it.subjects.getOrNull(0)
                        }
                    }

                    "design05", "xiutongkuan_v2" -> {

                        // Unlike the other sections, this one sets no title text.
                        fragment.binding.tvRepair.setOnClickListener(DesignStudioButtonClickListener(fragment, subjectCode, subjectName))
                        fragment.binding.rcRepair.adapter.let { adapter->
                            if (adapter is DesignStudioFragment.RepairAdapter) {
                                baseRecyclerAdapter = adapter
                            }
                        }
                        baseRecyclerAdapter?.let { _it->
                            subjectsItem = it.subjects.getOrNull(0)
                        }
                    }


                    "design01"-> {
                        fragment.binding.tvCropping.setOnClickListener(FragmentCodeClickListener(fragment,subjectCode, subjectName))
                        fragment.binding.tvCroppingTitle.text = title.element
                        fragment.binding.rcCropping.adapter.let { adapter->
                            if (adapter is FixedSizeImageAdapter) {
                                baseRecyclerAdapter =adapter
                            }
                        }
                        // The entry is added to the response's own items list before the copy is
                        // submitted below, so it shows first.
                        baseRecyclerAdapter?.let { _it->
                            subjectsItem = it.subjects.getOrNull(0)
                            // The cropping list starts with a custom entry
                            subjectsItem?.let { __it->
                                __it.items.add(0, SubjectsItem("自定义", "-1"))
                            }
                        }
                    }

                    else -> {}
                }
            }
        }else if ("406" == body.code) {
            handler(CustomException(body.message, body.code, null))
        }else {
            // For example, status "200" with code "500" ends here with the server message and
            // code. The adapter stays null, so nothing is submitted below.
            handler(CustomException(body.message, body.code, null))
        }
        // Submits a copy of the items, so the adapter's list is separate from the response. An
        // unknown subject code leaves both variables null and changes nothing.
        baseRecyclerAdapter?.let { _it->
            subjectsItem?.let { __it->
                @Suppress("UNCHECKED_CAST")
                (_it as BaseQuickAdapter<Any, *>).submitList(ArrayList<Any>(__it.items))
            }
        }
    }
}
