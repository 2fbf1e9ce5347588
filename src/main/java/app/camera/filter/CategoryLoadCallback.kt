/*
 * Handles the category list response for SimpleSettingActivity. On success it stores the list,
 * puts a "none" entry at the front and preselects the item whose id matches the saved default
 * category id. On either outcome it dismisses the loading dialog.
 */
package app.camera.filter

import android.util.Log
import com.easy.core.AppConfig
import com.milaren.asp.R
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.response.CategoryList
import com.milaren.asp.ui.pat.SimpleSettingActivity
import app.screen.ResourceUtils
import prefs.PreferenceStore

class CategoryLoadCallback(private val activity:SimpleSettingActivity):NetCallback<ArrayList<CategoryList>>() {
    override fun onSuccess(data: ArrayList<CategoryList>?) {
        val arrayList = data
        activity.loadingDialog.dismiss()
        if (arrayList != null) {
            // A null response keeps the activity's existing sizeList, which still gets the
            // placeholder entry below.
            activity.sizeList = (arrayList)
        }
        // Inserting at index 0 keeps the placeholder first in the list.
        activity.sizeList.add(0, CategoryList(ResourceUtils.getAppString(R.string.other_dress_none), "", "", false, ""))
        val defaultId = PreferenceStore.get(AppConfig.instance.application.applicationContext, "DefaultCategoryId", "") as String
        Log.i("getDefaultCategoryId", defaultId)
        // Only the first item with a matching id is selected. With no match, or no saved id,
        // selectedSize stays unchanged.
        if (defaultId.isNotEmpty()) {
            for (item in activity.sizeList) {
                if (defaultId == item.id) {
                    activity.selectedSize = (item)
                    break
                }
            }
        }
    }

    override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
        activity.loadingDialog.dismiss()
    }
}
