/*
 * Drives a subject's marks screen: it reads the person, group, subject and period ids from the
 * launching intent, loads that subject's marks through the repository with retries, and flattens
 * the response into the item list the adapter shows. Marks the response flags as new are then
 * reported as viewed, a broadcast is sent for each one, and two seconds later their new flag is
 * cleared in the list. handleIntent must run before loadSubjectMarks, because the ids otherwise
 * stay 0. onStop cancels the pending delayed clearing.
 */
package ru.jaltatec.app.ui.main.sections.grades.presenters

import android.content.Intent
import android.os.Handler
import android.view.View

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.networking.responses.FeedTitle
import ru.jaltatec.app.core.networking.responses.Mark
import ru.jaltatec.app.core.networking.responses.SubjectFinalMark
import ru.jaltatec.app.core.networking.responses.SubjectMark
import ru.jaltatec.app.core.networking.responses.SubjectMarksResponse
import ru.jaltatec.app.core.networking.responses.SubjectProgressAverageMarksWrapper
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.sections.daybook.views.LessonDetailsActivity
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.grades.repositories.SubjectProgressRepository
import ru.jaltatec.app.ui.main.sections.grades.views.SubjectProgressView
import ru.jaltatec.app.ui.main.sections.grades.views.adapters.DateItem
import ru.jaltatec.app.ui.main.sections.grades.views.adapters.SubjectDetailsAdapter

class SubjectProgressPresenter(private val repository: SubjectProgressRepository,
                               val view: SubjectProgressView) : NetworkingPresenter(view), FeedItemClickListener {

    var personId: Long = 0
    var groupId: Long = 0
    private var subjectId: Long = 0
    private var periodId: Long = 0
    private var subjectMarksResponse: SubjectMarksResponse? = null
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * presenter; onStop clears it.
     */
    internal val contentViewHandler = Handler()

    var adapter: SubjectDetailsAdapter

    var subjectItems = ArrayList<FeedItem>()


    init {

        // The adapter is given this same list instance, so clearing and refilling subjectItems
        // followed by a notify is what refreshes the screen; the presenter also serves as its
        // click listener.
        adapter = SubjectDetailsAdapter(subjectItems, true, this)

    }


    /**
     * Missing extras fall back to 0; the group id is read from the "id" key.
     */
    fun handleIntent(intent: Intent) {
        personId = intent.getLongExtra("personId", 0)
        groupId = intent.getLongExtra("id", 0)
        subjectId = intent.getLongExtra("subjectId", 0)
        periodId = intent.getLongExtra("periodId", 0)
    }


    fun loadSubjectMarks() {
        compositeDisposable.add(
                Single.fromCallable {
                    // A null token throws inside the callable, so it reaches retryWhen as an
                    // ordinary error.
                    return@fromCallable Storage.accessToken!!
                }
                        .flatMap { accessToken ->
                            return@flatMap repository.getSubjectMarks(accessToken, personId, groupId, subjectId, periodId)
                        }
                        .retryWhen { errorObservable ->
                            return@retryWhen errorObservable.flatMap { throwable ->
                                return@flatMap retryManager.observeRetry(throwable)
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            view.displayProgress(true)
                        }.doFinally {
                            // Runs on success, error or dispose, so the progress indicator is
                            // hidden in every case.
                            view.displayProgress(false)
                        }
                        .subscribe(
                                { presonDisciplineMarks ->
                                    handleMarksResponse(presonDisciplineMarks)
                                },
                                { throwable ->
                                    return@subscribe handleMarksResponseError(throwable)
                                }))
    }


    private fun handleMarksResponse(response: SubjectMarksResponse) {

        subjectMarksResponse = response

        // The list is rebuilt before showData so the view sees the new items; viewed-marking
        // starts only after that.
        transformMarksList(response)
        view.showData(response)
        startDelayedMarksViewer(response)

    }


    private fun startDelayedMarksViewer(subjectMarksResponse: SubjectMarksResponse) {

        val newMarks = subjectMarksResponse.fetchNewMarks()
        // No request is made when the response has no new marks.
        if (newMarks.isNotEmpty()) {
            val marksIds = fetchMarksIds(newMarks)

            compositeDisposable.add(
                    Single.fromCallable {
                        return@fromCallable Storage.accessToken!!
                    }
                            .flatMap { accessToken ->
                                return@flatMap repository.markMarksAsViewed(accessToken, personId, marksIds)
                            }
                            .retryWhen { errorObservable ->
                                return@retryWhen errorObservable.flatMap { throwable ->
                                    return@flatMap retryManager.observeRetry(throwable)
                                }
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    { mapResponse ->
                                        sendReadedIdsBroadcast(newMarks)
                                        // Flags are cleared only after the server call succeeds,
                                        // and only after the delay; on error they stay set and the
                                        // error is just printed.
                                        contentViewHandler.postDelayed({ markCurrentMarksAsViewed(marksIds) }, 2000)
                                    },
                                    { err ->
                                        err.printStackTrace()
                                    }))
        }

    }


    /**
     * Matches each item by the itemId of its first mark. For example, with ids [5, 7], a new item
     * whose first mark has id 7 turns not new, while one with id 9 is unchanged; the whole adapter
     * is then redrawn.
     */
    internal fun markCurrentMarksAsViewed(newMarks: Array<Long>) {
        subjectItems.forEach {
            if (it is SubjectFinalMark) {
                if (it.isNew == true && newMarks.contains(it.marks?.firstOrNull()?.itemId)) {
                    it.isNew = false
                }
            } else if (it is SubjectMark) {
                if (it.isNew == true && newMarks.contains(it.marks?.get(0)?.itemId)) {
                    it.isNew = false
                }
            }
        }
        adapter.notifyDataSetChanged()
    }


    internal fun sendReadedIdsBroadcast(newMarks: List<Mark>) {


        // Marks are skipped silently when the view has no context.
        newMarks.forEach { mark ->

            view.context?.let {
                mark.sendViewEventBroadcast(it)
            }

        }

    }


    /**
     * Keeps the ids in the same order as newMarks.
     */
    private fun fetchMarksIds(newMarks: List<Mark>): Array<Long> {
        val newMarksIds = ArrayList<Long>()

        newMarks.forEach { newMarksIds.add(it.itemId) }
        return newMarksIds.toTypedArray()
    }


    /**
     * Builds the list as: the averages wrapper (always first), a title when any marks exist, all
     * final marks, then the regular marks, each run of same-day marks preceded by one DateItem.
     */
    private fun transformMarksList(response: SubjectMarksResponse) {
        var lastDate: Long? = 0L

        subjectItems.clear()

        subjectItems.add(SubjectProgressAverageMarksWrapper(response))

        val finalMarks = response.subjectFinalMarks
        val subjectMarks = response.subjectMarks

        // The title is skipped only when both lists are null or empty.
        if (!(finalMarks.isNullOrEmpty() && subjectMarks.isNullOrEmpty())) {
            subjectItems.add(FeedTitle(view.context?.getString(R.string.all_marks_for_this_subject)))
        }

        if (response.subjectFinalMarks != null && response.subjectFinalMarks!!.isNotEmpty()) {
            subjectItems.addAll(response.subjectFinalMarks ?: ArrayList())
        }

        if ((subjectMarks != null) && subjectMarks.isNotEmpty()) {
            lastDate = response.subjectMarks?.get(0)?.date
        }

        if (subjectMarks != null) {
            for (mark in subjectMarks) {
                // Dates are multiplied by 1000 before the day comparison, and null dates count as
                // 0. The identity check forces a header before the first mark. For example, marks
                // on days A, A, B give DateItem(A), m1, m2, DateItem(B), m3.
                if (mark === subjectMarks.first() || !DateFormat.isSameDay(((lastDate ?: 0L) * 1000L), (1000L * (mark.date ?: 0L)))) {
                    lastDate = mark.date
                    subjectItems.add(DateItem(mark.date ?: 0L, mark.date ?: 0L))
                }
                subjectItems.add(mark)
            }
        }
    }


    private fun handleMarksResponseError(throwable: Throwable) {
        throwable.printStackTrace()
        // The view gets the same throwable as the one printed.
        view.showError(throwable)
    }


    override fun feedItemClick(feedItem: FeedItem?, view: View?, pos: Int?) {
        // Only regular marks with a non-null view open lesson details; final marks and other items
        // ignore clicks.
        if (feedItem is SubjectMark && view != null) {
            view.context?.let {
                // A mark without a lesson passes lesson id 0.
                LessonDetailsActivity.open(it, personId, groupId, feedItem.lesson?.id ?: 0L)
            }
        }
    }


    fun onStop() {
        // Removes every pending callback, so no delayed flag clearing fires after stop; network
        // subscriptions are not disposed here.
        contentViewHandler.removeCallbacksAndMessages(null)
    }


}
