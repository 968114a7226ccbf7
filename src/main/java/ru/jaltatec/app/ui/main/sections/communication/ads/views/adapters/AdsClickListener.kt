/*
 * Adds to the feed item click callbacks a callback for a tap on an ad attachment.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.views.adapters

import ru.jaltatec.app.core.networking.models.Attachment
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener

interface AdsClickListener : FeedItemClickListener {

    fun onAttachmentClick(attachment: Attachment)

}
