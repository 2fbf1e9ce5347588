/*
 * Relays each edit of the search box to the credential list on the activity's current pager page
 * and toggles the clear icon.
 */
package com.milaren.asp.ui.CredentialPhoto

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.dispatch.CredentialFragment

class SearchTextWatcher(
    private val activity: SelectCredentialActivity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Clearing the text hides the clear icon and forwards an empty query, which resets the
        // search.
        activity.binding.ivClear.setVisibility(if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE)
        // The page is looked up on every keystroke, so the query reaches whichever tab is showing;
        // each page must be a CredentialFragment or the cast throws.
        val item = activity.pagerAdapter.findFragment(activity.position) as CredentialFragment
        item.searchTextChanged(s?.toString().orEmpty())
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
