/*
 * Contract for indicators of new marks, posts and chats. Each indicator is held in a
 * BehaviorSubject, which replays its latest value to new subscribers. The update, remove and clear
 * methods change these values.
 */
package ru.jaltatec.core

import io.reactivex.subjects.BehaviorSubject

interface INewContentIndicatorsProvider {

    var newMarksIdsSubject: BehaviorSubject<List<Long>>
    var newPostIdsSubject: BehaviorSubject<List<Long>>
    var newChatsCountSubject: BehaviorSubject<Int>

    fun updateMarksIds(newMarksIds: List<Long>)

    fun updatePostIds(newPostIds: List<Long>)

    fun updateChatsCount(newCount: Int)

    fun removePostId(postId: Long)

    fun removeMarkId(markId: Long)

    fun clearAllIndicators()

}
