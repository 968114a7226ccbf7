/*
 * Reports screens being opened and views acted on. LinkedUsersFragment takes its implementation
 * from the host activity.
 */
package ru.jaltatec.esiaauthorizator.view

import android.content.Context
import android.view.View

interface RemoteLogger {
    fun logScreen(screen: Class<out Any>?, context: Context)
    fun logViewAction(rootClass: Class<out Any>?, view: View)
}
