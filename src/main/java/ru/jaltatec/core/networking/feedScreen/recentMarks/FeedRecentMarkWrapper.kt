/*
 * Common shape for recent-mark items: a replaceable mark, its metadata, and a small or big card
 * type.
 */
package ru.jaltatec.core.networking.feedScreen.recentMarks

import ru.jaltatec.core.networking.globalModels.MetaData

interface FeedRecentMarkWrapper {
    var content: FeedRecentMark?
    val type: Type
    val metadata: MetaData?
    enum class Type {
        SmallMark,
        BigMark,
    }
}
