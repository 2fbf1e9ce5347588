/*
 * Turns the result of the location permission request into a chosen location for
 * PublishProductActivity. Once permission is granted, it opens LocalAroundActivity for a result. A
 * RESULT_OK that carries a LocationInfo shows its title and the success icon, and stores the
 * location as JSON in the view model. Any other result code clears the label, restores the default
 * icon and empties the stored location.
 */
package com.milaren.asp.ui.index

import android.app.Activity
import com.milaren.asp.bean.LocationInfo
import json.JsonUtil
import navigation.ActivityNavigator
import app.permission.PermissionCallback

class LocationPermissionCallback(
    private val activity: PublishProductActivity
) : PermissionCallback {
    override fun onResult(result: Boolean) {
        // A denial ends here with no message, so the location stays as it was.
        if (!result) return
        ActivityNavigator.startActivity(activity, LocalAroundActivity::class.java, null, callback = { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val locationInfo = activityResult.data?.getParcelableExtra<LocationInfo>("data")
                // An OK result without the "data" extra leaves the label, icon and stored value
                // untouched.
                locationInfo?.let {
                    activity.binding.localTitle.text = it.locationTitle
                    activity.binding.localView.setImageResource(com.milaren.asp.R.mipmap.icon_dingwei_success)
                    activity.viewModel.location.value = JsonUtil.toJson(it)
                }
            } else {
                activity.binding.localTitle.text = ""
                activity.binding.localView.setImageResource(com.milaren.asp.R.mipmap.icon_dijgwei)
                activity.viewModel.location.value = ""
            }
        })
    }
}
