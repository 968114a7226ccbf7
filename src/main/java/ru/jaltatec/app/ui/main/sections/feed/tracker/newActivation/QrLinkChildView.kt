/*
 * Contract a screen implements so its logic can show or clear a child-link code, switch between
 * refresh and copy icons, and open the QR dialog.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.core.networking.trackerScreens.BindChildResponse

interface QrLinkChildView : CoreView {

    fun showCode(bindChildResponse: BindChildResponse?)

    fun clearCode()

    fun showRefreshIcon()

    fun showCopyIcon()

    fun showQRCode(link: String)

    fun displayQRProgress(visibility: Boolean)

    fun showQrDialog(link: String)

}
