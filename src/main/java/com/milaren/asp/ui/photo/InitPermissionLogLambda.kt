/*
 * Supplies a log message that shows App's current auth code.
 */
package com.milaren.asp.ui.photo

import com.milaren.asp.App

internal object InitPermissionLogLambda : Function0<String> {
    override operator fun invoke() = "------ initUsePermissions ----------   ${App.authCode}"
}
