/*
 * Loads the subjects under a primary category, turns them into sections of model items, then
 * either opens a remembered category or requests a default page. The reply is decrypted, parsed
 * and handled on the main dispatcher. It is applied only while the activity's primary code and
 * selected gender still match the ones the request was made for. Failures and non-200 replies go
 * to callback, while a good reply updates the activity and starts a follow-up request.
 */
package com.milaren.asp.ui.ixlalor

import ixlalor.ModelListErrorCallback
import ixlalor.ModelListLoadedCallback
import androidx.lifecycle.lifecycleScope
import app.featureusage.AesDecryptor
import json.JsonUtil
import logging.Logger2
import com.google.gson.reflect.TypeToken
import com.milaren.asp.bean.IxlaLorModelItem
import com.milaren.asp.bean.RaceSection
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import camera.CameraController
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun IxlaLorModelActivity.launchSecondaryData(
    callback: suspend (Throwable) -> Unit,
    subjectCode: String,
    activity: IxlaLorModelActivity,
    primaryCode: String,
    genderCode: String,
    pageSubjectCode: String,
) {
    // Anything the client call throws is caught here, logged in onFailure and passed to callback
    // on the main thread.
    runCatching {
        suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.listResourceItemsBySubject(
            RequestParams().apply {
                put("ai_wear_model", "resourceCode")
                put(subjectCode, "subjectCode")
            }.buildSignedParams()
        , it) }
    }.onSuccess { response ->
        @Suppress("UNCHECKED_CAST")
        val parsed = JsonUtil.fromJson(
            AesDecryptor.decrypt(response.data),
            object : TypeToken<NetResponseBody<SubjectsBody>>() {}.type
        ) as NetResponseBody<SubjectsBody>?
        withContext(Dispatchers.Main) {
            // A null parse result becomes a generic Throwable; decryption or parse exceptions
            // themselves escape runCatching and propagate to the caller.
            if (parsed == null) {
                callback(Throwable("响应解析失败"))
            } else if ("200" == parsed.status && "200" == parsed.code) {
                // If the stale check below fails, the reply is dropped silently and callback is
                // not called.
                val resBody = parsed.body
                // Ignore stale responses once the selection has changed
                if (activity.primaryCode == primaryCode && activity.selectedGender.code == genderCode) {
                    // Build one section per subject; subjects without id, code and name are skipped
                    val sections = ArrayList<RaceSection>()
                    for (subject in resBody.subjects) {
                        val id = subject.id.trim()
                        val code = subject.code.trim()
                        // Name falls back to ename, then to code: name " ", ename "", code "A1"
                        // gives name "A1".
                        var name = subject.name.trim()
                        if (name.isBlank()) {
                            name = subject.ename.trim()
                        }
                        if (name.isBlank()) {
                            name = code
                        }
                        // Because name falls back to code, a subject is skipped only when id,
                        // code, name and ename are all blank.
                        val section = if (id.isBlank() && code.isBlank() && name.isBlank()) {
                            null
                        } else {
                            val items = ArrayList<IxlaLorModelItem>()
                            for (resource in subject.items) {
                                // Each resource becomes a model item tagged with the subject code
                                // and its own JSON; a null result is left out, so a section may
                                // end up with no items.
                                val item = CameraController.toModelItem(
                                    resource,
                                    code,
                                    resource.isFavorite,
                                    "",
                                    JsonUtil.toJson(resource),
                                    ""
                                )
                                if (item != null) {
                                    items.add(item)
                                }
                            }
                            RaceSection(id, code, name, items)
                        }
                        if (section != null) {
                            sections.add(section)
                        }
                    }
                    val pending = activity.pendingCategoryCode
                    // Clearing the pending code before matching means it is tried against this one
                    // reply only, even when nothing matches.
                    activity.pendingCategoryCode = null
                    // Trimming lets " Ab " match a section coded "Ab"; a null pending code becomes
                    // empty and selects nothing.
                    val pendingCode = pending?.trim() ?: ""
                    // Exact match first, then a match on the normalized code
                    val category = if (!pendingCode.isBlank() && pendingCode != "all") {
                        sections.firstOrNull { it.code == pendingCode } ?: run {
                            val normalized = IxlaLorModelActivity.normalizeFavoriteCode(pendingCode)
                            sections.firstOrNull {
                                IxlaLorModelActivity.normalizeFavoriteCode(it.code) == normalized
                            }
                        }
                    } else {
                        null
                    }
                    if (category != null) {
                        // With a match, the sections are published as primary categories with no
                        // extra entries and that category's items are requested directly.
                        activity.primaryCategories =
                            IxlaLorModelActivity.buildSections(sections, emptyList())
                        activity.requestPageModelItems(category, primaryCode, genderCode)
                    } else {
                        // Otherwise the page for pageSubjectCode is requested on the IO dispatcher
                        // inside lifecycleScope, so it is cancelled with the activity; its results
                        // go to callbacks holding the built sections, and this function does not
                        // wait for it.
                        val onLoaded = ModelListLoadedCallback(
                            activity,
                            primaryCode,
                            genderCode,
                            sections
                        )
                        val onError = ModelListErrorCallback(activity, sections)
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            activity.launchPageModelItems(
                                { onError(it) },
                                pageSubjectCode,
                                onLoaded
                            )
                        }
                    }
                }
            } else if ("406" == parsed.code) {
                // Code 406 and every other non-success code both reach callback as a
                // CustomException with the server message and code.
                callback(
                    CustomException(
                        parsed.message,
                        parsed.code,
                        null
                    )
                )
            } else {
                callback(
                    CustomException(
                        parsed.message,
                        parsed.code,
                        null
                    )
                )
            }
        }
    }.onFailure { throwable ->
        Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", throwable) }
        withContext(Dispatchers.Main) { callback(throwable) }
    }
}
