/*
 * Saves one feature use as a new database row, then reads the DAO's upload count and calls
 * ClickReportAgent's batch upload once that count reaches maxBatchSize.
 */
package app.authority

import android.database.sqlite.SQLiteConstraintException
import app.database.DatabaseHolder
import com.milaren.asp.room.FeatureUseBean
import logging.Logger2
import java.sql.Date

class AddFeatureUseTask(
    private val date: Date,
    private val featureName: String?,
    private val userId: String?,
    private val deviceId: String?
) {
    suspend fun execute() {
        // 增加数据库数据
        try {

            val featureUseBean = FeatureUseBean(
                0,
                date,
                featureName,
                1,
                0,
                userId,
                deviceId,
                Date(System.currentTimeMillis())
            )
            DatabaseHolder.getDatabase().featureUseDao.insertAll(featureUseBean)
        } catch (e: SQLiteConstraintException) {
            Logger2.log{"insertAll failure:   " + e.message}
        }
        val uploadCount = DatabaseHolder.getDatabase().featureUseDao.queryCount4IsUpload()
        // Elvis binds tighter than >=, so a null count counts as 0 and never triggers the upload.
        if (uploadCount ?: 0 >= ClickReportAgent.maxBatchSize) {
            ClickReportAgent.uploadPendingUseTimes()
        }
    }
}
