/*
 * Calls ClickReportAgent's pending upload directly, without any batch-size check.
 */
package app.authority

class ReportClickSyncTask {
    suspend fun execute() = ClickReportAgent.uploadPendingUseTimes()
}
