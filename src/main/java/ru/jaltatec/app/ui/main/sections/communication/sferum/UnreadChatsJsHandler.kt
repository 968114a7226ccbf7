package ru.jaltatec.app.ui.main.sections.communication.sferum

import android.webkit.JavascriptInterface
import ru.jaltatec.core.INewContentIndicatorsProvider

/**
 * Passes the page's unread chats count to the communication tab badge.
 */
class UnreadChatsJsHandler(
    private val newContentIndicatorsProvider: INewContentIndicatorsProvider
) : IUnreadChatsJsHandler {

    @JavascriptInterface
    override fun setUnreadChatsCount(count: Int) {
        newContentIndicatorsProvider.updateChatsCount(count)
    }
}
