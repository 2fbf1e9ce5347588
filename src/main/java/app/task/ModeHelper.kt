/*
 * A click listener that keeps exactly one CredentialRewardSelection row selected, plus stateless
 * companion helpers that map mode codes to signs, directions, names and a combined hash.
 */
package app.task

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.milaren.asp.bean.CredentialRewardSelection

class ModeHelper : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val result = adapter.data as List<CredentialRewardSelection>
        // A position outside the list leaves every row unselected.
        result.forEachIndexed { index, detail ->
            detail.isSelected = index == position
        }
        adapter.notifyDataSetChanged()
    }
    companion object {
        fun concat(prefix: String, input: String) = StringBuilder().append(prefix).append(input)
        /**
         * Modes 1, 2 and 3 give -1, 0 and 1; any other value throws NullPointerException.
         */
        fun toSign(mode: Int) = when (mode) {
            1 -> -1
            2 -> 0
            3 -> 1
            else -> throw NullPointerException()
        }

        fun toDirection(mode: Int) = when (mode) {
            1 -> -1
            2 -> 0
            3 -> 1
            else -> throw NullPointerException()
        }

        /**
         * Example: 0f hashes to 0, so combineHash(0f, 5, 31) gives 155; large results wrap as Int.
         */
        fun combineHash(value: Float, hash: Int, prefix: Int) = (value.hashCode() + hash) * prefix

        /**
         * Unknown modes return the text "null", not a null reference.
         */
        fun modeName(mode: Int): String {
            return when (mode) {
                1 -> "ANALYSIS"
                2 -> "PREVIEW"
                3 -> "RECORD"
                4 -> "MAXIMUM"
                5 -> "NOT_SUPPORT"
                else -> "null"
            }
        }
    }
}
