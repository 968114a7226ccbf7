/*
 * Describes a feed entry by one of the listed Type kinds and by feedPosition, its place in the
 * feed list.
 */
package ru.jaltatec.app.core.networking.responses

interface FeedElement {
    enum class Type {
        ImportantWork,
        Post,
        WeekSummary,
        TeacherLessonComment,
        EmptyItem,
        Banner,
        PublicClubInvitation,
        CommunityAutoSubscribe
    }

    val type: Type

    /**
     * Позиция элемента ленты в списке.
     */
    val feedPosition: Long
}
