/*
 * Builds the tutorial category tabs. It calls MaterialRepository.getMaterialListV2, reads the
 * cached material list, and then, on the main thread, appends one MaterialPageInfo per usable
 * entry to resultList. The result is installed as a horizontal list in the owner fragment.
 */
package app.clicks

import androidx.recyclerview.widget.LinearLayoutManager
import com.milaren.asp.bean.MaterialPageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.featureusage.MaterialProvider
import com.milaren.asp.repository.MaterialRepository

class TutorialHotCoroutine(private val resultList: ArrayList<MaterialPageInfo>, val owner: TutorialListFragment) {

    suspend operator fun invoke() {
        MaterialRepository.getMaterialListV2()
        val cachedMaterial = MaterialProvider.loadCachedMaterial()
        val list = cachedMaterial?.list
        withContext(Dispatchers.Main) {
            if (list != null) {
                // The index counts only kept entries. For example, entries A, B with an empty
                // name, and C become A=1 and C=2.
                var i = 1
                for (materialBean in list) {
                    val id = materialBean.id
                    if (!id.isNullOrEmpty()) {
                        val name = materialBean.name
                        if (!name.isNullOrEmpty()) {
                            resultList.add(MaterialPageInfo(i, name, id))
                            i++
                        }
                    }
                }
            }
            // Runs even when the cache is null, so the adapter then shows only what resultList
            // already held.
            owner.loadingAdapter.setList(resultList)
            owner.binding.selectedMaterial.setAdapter(owner.loadingAdapter)
            owner.binding.selectedMaterial.setLayoutManager(LinearLayoutManager(owner.requireContext(), LinearLayoutManager.HORIZONTAL, false))
        }
    }

}
