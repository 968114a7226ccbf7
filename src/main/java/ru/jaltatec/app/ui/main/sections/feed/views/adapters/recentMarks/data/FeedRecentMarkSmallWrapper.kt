/*
 * Wraps one recent mark and its metadata as the SmallMark variant, tagged "SmallMark" when
 * serialized polymorphically.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.feedScreen.FeedRecentMark
import ru.jaltatec.app.core.networking.globalModels.MetaData

@Serializable
@SerialName("SmallMark")
data class FeedRecentMarkSmallWrapper(
    override var content: FeedRecentMark?,
    override val metadata: MetaData?
) : FeedRecentMarkWrapper {
    /**
     * The value comes from the class itself, so it always matches the serial name.
     */
    override val type: FeedRecentMarkWrapper.Type
        get() = FeedRecentMarkWrapper.Type.SmallMark
}
