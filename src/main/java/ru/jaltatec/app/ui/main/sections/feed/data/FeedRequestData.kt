package ru.jaltatec.app.ui.main.sections.feed.data

/**
 * What one feed request is made for: the person, their group and (optionally) the day start in
 * seconds.
 */
data class FeedRequestData(
    val personId: Long?,
    val groupId: Long?,
    val date: Long? = null
)
