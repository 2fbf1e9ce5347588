package app.featureusage

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.authority.FindAuthorityRepository
import app.crop.ActivationTimesDialog
import com.easy.core.AppConfig
import com.milaren.asp.bean.UsePermissions
import com.tencent.mmkv.MMKV
import logging.Logger2

/**
 * Gates a paid feature before it runs. [requestUse] sorts the action's permissions into free uses
 * and uses without free count left (UsePermissions.checkFreeTimes); what is left is paid with
 * points (爱豆) when the balance covers it, otherwise ActivationTimesDialog offers membership, a
 * paid single unlock or a recharge. The callback gets how the use was granted: [USE_FREE] (free
 * count or membership), [USE_UNLOCKED] (a paid single unlock) or [USE_POINTS] (paid with points).
 * [checkUsable] asks whether the member's authority covers a feature code.
 */
class FeatureUseManager {

    /** Answer of [checkUsable]: true when the feature may be used. */
    fun interface UseCallback {
        fun onResult(usable: Boolean)
    }

    /**
     * Runs [callback] once the use of [usePermissions] is granted. With [report] true the use is
     * reported afterwards (UsePermissions.reportPermissions, which also charges the points and
     * resets the permissions). The dialog is shown on [fragmentManager], or on the top activity's
     * when it is null. After joining VIP or recharging in the dialog the check runs again; a paid
     * single unlock grants the use at once.
     */
    @JvmOverloads
    fun requestUse(
        usePermissions: UsePermissions,
        fragmentManager: FragmentManager? = null,
        report: Boolean = true,
        callback: (Int) -> Unit
    ) {
        usePermissions.checkFreeTimes {
            if (usePermissions.unDeductedTimes.isEmpty()) {
                // Every permission still has free uses (or the member may use it directly).
                Logger2.log(TAG) { "$usePermissions   免费次数可用" }
                grant(usePermissions, report, USE_FREE, callback)
            } else {
                // calculateDeduction also sums the unlock price and the ids to pay.
                val deduction = usePermissions.calculateDeduction()
                // Both balances default to 0 when missing from MMKV (same sum as PointsChecker).
                val balance = MMKV.defaultMMKV().decodeInt("points", 0) + MMKV.defaultMMKV().decodeInt("tmpPoints", 0)
                if (deduction in 1..balance) {
                    Logger2.log(TAG) { "$usePermissions   使用爱豆抵扣 $deduction" }
                    grant(usePermissions, report, USE_POINTS, callback)
                } else {
                    if (deduction <= 0) {
                        // Nothing to charge in points for the uses left: only an unlock helps.
                        Logger2.log(TAG, PointsStatsLambda(usePermissions))
                    }
                    showActivationDialog(usePermissions, fragmentManager, report, callback)
                }
            }
        }
    }

    /** Answers [callback] with whether the member's authority covers [authCode]. */
    fun checkUsable(authCode: String, callback: UseCallback) {
        callback.onResult(FindAuthorityRepository.canUseFeature(authCode))
    }

    private fun grant(usePermissions: UsePermissions, report: Boolean, mode: Int, callback: (Int) -> Unit) {
        callback(mode)
        if (report) {
            usePermissions.reportPermissions()
        }
    }

    private fun showActivationDialog(
        usePermissions: UsePermissions,
        fragmentManager: FragmentManager?,
        report: Boolean,
        callback: (Int) -> Unit
    ) {
        val manager = fragmentManager
            ?: (AppConfig.instance.topActivity as? FragmentActivity)?.supportFragmentManager
        if (manager == null) {
            Logger2.log(TAG) { "$usePermissions   无可用页面, 不显示解锁弹窗" }
            return
        }
        val dialog = ActivationTimesDialog()
        dialog.isDiamondUser = usePermissions.isNeedDiamond
        dialog.price = usePermissions.totalPrice
        dialog.unusedText = usePermissions.unlockDisplayName
        dialog._payFeatureIds = usePermissions.toPayId
        // 0 (joined VIP) and 2 (recharged) run this check again; 1 (unlocked once) grants the use.
        dialog.resultCallback2 = MainThreadPoster(fragmentManager, usePermissions, this, callback, report)
        dialog.showDialog(manager)
    }

    companion object {
        private const val TAG = "UsePermissions"

        /** Granted by a free use left (or membership). */
        const val USE_FREE = 1

        /** Granted by a paid single unlock. */
        const val USE_UNLOCKED = 2

        /** Granted by charging points. */
        const val USE_POINTS = 4
    }
}
