/*
 * Keeps the current new-content ids and the chat count in BehaviorSubjects, so each subscriber
 * gets the latest value at once and every later change. The update methods replace a whole value.
 * The remove methods read the current list, drop every entry equal to the id and push the result,
 * and they emit even when nothing was removed.
 */
package ru.jaltatec.app.core.utils

import io.reactivex.subjects.BehaviorSubject

class NewContentIndicatorsProvider : INewContentIndicatorsProvider {
    override var newMarksIdsSubject: BehaviorSubject<List<Long>> = BehaviorSubject.createDefault(emptyList())
    override var newPostIdsSubject: BehaviorSubject<List<Long>> = BehaviorSubject.createDefault(emptyList())
    override var newChatsCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    override fun updateMarksIds(newMarksIds: List<Long>) {
        newMarksIdsSubject.onNext(newMarksIds)
    }

    override fun updatePostIds(newPostIds: List<Long>) {
        newPostIdsSubject.onNext(newPostIds)
    }

    override fun updateChatsCount(newCount: Int) {
        newChatsCountSubject.onNext(newCount)
    }

    override fun removePostId(postId: Long) {
        newPostIdsSubject.onNext(newPostIdsSubject.value.orEmpty().filter { it != postId })
    }

    override fun removeMarkId(markId: Long) {
        newMarksIdsSubject.onNext(newMarksIdsSubject.value.orEmpty().filter { it != markId })
    }

    /**
     * Emits on each subject, so all three observers see the reset.
     */
    override fun clearAllIndicators() {
        newMarksIdsSubject.onNext(emptyList())
        newPostIdsSubject.onNext(emptyList())
        newChatsCountSubject.onNext(0)
    }
}
