/*
 * Callbacks the link-child presenter uses to show a fetched code, or to clear it and offer a
 * refresh after a failure.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.trackerScreens.BindChildResponse

interface LinkChildView : CoreView {
    fun showCode(response: BindChildResponse)
    fun showRefreshIcon()
    fun showCopyIcon()
    fun clearCode()
}
