/*
 * Error callback that shows its message as a toast unless it is null or empty.
 */
package app.photo.adjust

import app.screen.ToastUtil

val EmptyPathCallback: ((String?) -> Unit) = {
    if (!it.isNullOrEmpty()) {
        ToastUtil.show(it)
    }
}
