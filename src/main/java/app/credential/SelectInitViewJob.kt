package app.credential

import com.milaren.asp.ui.CredentialPhoto.SelectCredentialActivity
import kotlinx.coroutines.delay

//初始化ViewPager
internal class SelectInitViewJob(
    private val activity: SelectCredentialActivity
) {
    suspend fun execute() {
        // The short delay lets the pager finish its first layout before selecting page 0.
        delay(50)
        activity.binding.viewPage.setCurrentItem(0)
    }
}
