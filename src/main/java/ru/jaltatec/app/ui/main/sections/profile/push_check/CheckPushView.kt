/*
 * Defines what the push-check screen's view must do: show the state of each delivery check and the
 * push settings toggles, and start activities for the caller.
 */
package ru.jaltatec.app.ui.main.sections.profile.push_check

import android.content.Context
import android.content.Intent

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.core.networking.models.Tumbler

interface CheckPushView : CoreView {
    fun displayTestNotificationState(state: ItemState)
    fun displayRegisterTokenState(state: ItemState)
    fun displayGoogleServicesState(state: ItemState)
    fun displayAppSettingsState(state: ItemState)
    fun displayPushSettingsTitle(visibility: Boolean)
    fun showSwitchersState(settings: List<Tumbler>)
    fun startActivity(intent: Intent)

    /**
     * The fragment's context, null once it is detached.
     */
    fun getContext(): Context?

    enum class ItemState {
        // Each check row is shown in one of these three states.
        Error,
        Success,
        InProgress,
    }
}
