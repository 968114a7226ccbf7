/*
 * The shared shape of both mark wrappers; type tells the variant apart without a class check.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks.data

import ru.jaltatec.app.core.networking.feedScreen.FeedRecentMark
import ru.jaltatec.app.core.networking.globalModels.MetaData

interface FeedRecentMarkWrapper {
    val type: Type
    val metadata: MetaData?
    var content: FeedRecentMark?

    enum class Type {
        SmallMark,
        BigMark
    }
}
