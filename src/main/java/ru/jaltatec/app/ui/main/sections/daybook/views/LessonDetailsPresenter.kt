/*
 * Loads one lesson's details into a view and handles marking homework complete, deleting
 * attachments, and picking files to attach under runtime permissions. handleIntent must run first,
 * because it stores the person, group and lesson ids that reloads, deletions and uploads reuse.
 * Each network call reads the stored access token, calls the repository on the io scheduler and
 * retries through retryManager. It then delivers the result on the main thread to the nullable
 * view and keeps its subscription in compositeDisposable. The presenter registers on the EventBus
 * when built and unregisters in destroy, and any AttachmentTaskEvent reloads the current lesson.
 * File picking goes from startAttach either straight to chooseFile or to a permission request,
 * whose answer returns through onRequestPermissionsResult.
 */
package ru.jaltatec.app.ui.main.sections.daybook.views

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ru.jaltatec.app.R
import ru.jaltatec.app.core.UploadIntentService
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.models.Attachment
import ru.jaltatec.app.core.networking.responses.LessonDetailsResponse
import ru.jaltatec.app.core.networking.responses.ScheduleCompleteResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.utils.PickFileHelper
import ru.jaltatec.app.ui.main.sections.daybook.data.AttachmentTaskEvent
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository

class LessonDetailsPresenter(view: LessonDetailsView, private val repository: DayBookRepository) : NetworkingPresenter(view) {

    /**
     * Shadows the constructor parameter and is nullable so onAttachView can clear it; every call
     * goes through ?., so results arriving while no view is attached are dropped.
     */
    private var view: LessonDetailsView? = view

    /**
     * These ids stay 0 until handleIntent runs, and reloadCurrentLessonDetails treats 0 as not yet
     * known.
     */
    private var personId: Long = 0
    private var groupId: Long = 0
    private var lessonId: Long = 0

    /**
     * Kept apart from the other requests so a new load can cancel one still in flight, and two
     * responses never race into showLessonDetails.
     */
    private var loadLessonDetailsSubscription: Disposable? = null

    /**
     * Only permission results carrying this code are handled in onRequestPermissionsResult; other
     * codes are ignored.
     */
    private val ATTACH_PERMISSIONS_REQUEST_CODE = 1244

    private val pickFileHelper = PickFileHelper.instance
    private var lessonDetailsResponse: LessonDetailsResponse? = null

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * A null view or a LessonDetailsView replaces the stored view; any other CoreView leaves it as
     * it was, but its context is still handed to retryManager.
     */
    override fun onAttachView(view: CoreView?) {
        if (view == null || view is LessonDetailsView) {
            this.view = view as LessonDetailsView?
        }
        view?.context?.let { retryManager.setContext(it) }
    }

    fun handleIntent(intent: Intent) {
        // Missing extras default to 0; handleIntent still loads with those zeros, unlike
        // reloadCurrentLessonDetails.
        personId = intent.getLongExtra("personId", 0)
        groupId = intent.getLongExtra("groupId", 0)
        lessonId = intent.getLongExtra("lessonId", 0)

        loadLessonDetails(personId, groupId, lessonId)
    }

    private fun loadLessonDetails(personId: Long, groupId: Long, lessonId: Long) {
        loadLessonDetailsSubscription?.let { if (!it.isDisposed) it.dispose() }
        // The token is read inside fromCallable, so each resubscription caused by retryWhen reads
        // it again; when observeRetry signals an error instead, that error reaches the onError
        // handler below.
        loadLessonDetailsSubscription = Single.fromCallable { Storage.accessToken }.flatMap { accessToken ->
            repository.getLessonDetails(accessToken, personId, groupId, lessonId)
        }.subscribeOn(Schedulers.io()).retryWhen { errors ->
            errors.flatMap { retryManager.observeRetry(it) }
        }.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            view?.displayProgress(true)
        }.doFinally {
            view?.displayProgress(false)
        }.subscribe(
                {
                    handleLessonDetailsResponse(it)
                }
        ) {
            it.printStackTrace()
            view?.showError(it)
        }
        // Also tracked in compositeDisposable alongside the other requests of this presenter.
        compositeDisposable.add(loadLessonDetailsSubscription!!)
    }

    private fun handleLessonDetailsResponse(response: LessonDetailsResponse) {
        lessonDetailsResponse = response
        view?.showLessonDetails(response)
    }

    /**
     * Sends the opposite of the current state, so homework shown as completed is sent as not
     * completed; personId comes from the last selected person, not from the intent, and its !!
     * runs inside flatMap, so a null there arrives in onError.
     */
    fun lessonCompleteClick(lessonDetails: LessonDetailsResponse) {
        if (lessonDetails.homework.canChangeCompleteState()) {
            val personId = Storage.userContext.lastSelectedPerson()?.personId
            compositeDisposable.add(
                    Single.fromCallable { Storage.accessToken }
                            .flatMap { token ->
                                repository.setScheduleComplete(
                                        token,
                                        personId!!,
                                        lessonId,
                                        !lessonDetails.homework.isCompleted
                                )
                            }
                            .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                            .subscribeOn(Schedulers.io())
                            .delay(300.toLong(), TimeUnit.MILLISECONDS, Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { view?.displayHomeworkCompleteProgress(true) }
                            .doFinally { view?.displayHomeworkCompleteProgress(false) }
                            .subscribe(
                                    { response -> handleLessonComplete(lessonDetails, response) },
                                    { e -> view?.showError(e) }
                            )
            )
        } else {
            // Shown when the homework's state may not be changed.
            view?.showFileNotAttachedDialog()
        }
    }

    private fun handleLessonComplete(
            lessonDetails: LessonDetailsResponse,
            response: ScheduleCompleteResponse
    ) {
        // Updates the same object the caller passed in, so the view's copy takes the server's
        // value before refreshHomeworkCompleted redraws it.
        lessonDetails.homework.isCompleted = response.completed!!
        view?.refreshHomeworkCompleted(lessonDetails)
    }

    private fun scheduleAttachUpload(uri: Uri) {
        // The upload is handed to UploadIntentService and not observed here; with no view context
        // nothing is scheduled.
        view?.context?.let { UploadIntentService.uploadAttachment(it, personId, groupId, lessonId, uri) }
    }

    fun deleteAttachment(attachment: Attachment) {
        // Attachments without a fileId are ignored; a successful delete reloads the lesson so the
        // list loses the removed file.
        if (attachment.fileId != null) {
            compositeDisposable.add(
                    Single.fromCallable { Storage.accessToken }
                            .flatMap { repository.deleteAttachment(it, personId, groupId, lessonId, attachment.fileId) }
                            .subscribeOn(Schedulers.io())
                            .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { view?.displayProgress(true) }
                            .doFinally { view?.displayProgress(false) }
                            .subscribe(
                                    { reloadCurrentLessonDetails() },
                                    { e -> handleAttachmentDeleteError(e) }
                            )
            )
        }
    }

    private fun handleAttachmentDeleteError(e: Throwable) {
        e.printStackTrace()
        // The original error is replaced by a fixed localized message, which is null when the view
        // has no context.
        view?.showError(Throwable(view?.context?.getString(R.string.delete_attachment_error)))
    }

    private fun reloadCurrentLessonDetails() {
        // Skips the reload while any id is still 0, for example when an event arrives before
        // handleIntent.
        if (personId != 0L && groupId != 0L && lessonId != 0L) {
            loadLessonDetails(personId, groupId, lessonId)
        }
    }

    fun onRefresh() {
        // Unlike reloadCurrentLessonDetails, this loads even when ids are 0.
        loadLessonDetails(personId, groupId, lessonId)
        view?.setRefreshing(true)
    }

    fun startAttach(context: Activity) {
        val needPermissions = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

        val grantedPermissions = getGrantedPermissions(context, needPermissions)

        // Compares whole lists in order; with only CAMERA granted, [CAMERA] differs from
        // [WRITE_EXTERNAL_STORAGE, CAMERA], so both are requested again.
        if (grantedPermissions == needPermissions) {
            pickFileHelper.getSelectFileIntent(context, grantedPermissions)?.apply {
                view?.chooseFile(this)
            }
        } else {
            // Requests every needed permission, including any already granted.
            requestPermissions(needPermissions, context)
        }

    }

    fun onSelectFileResult(resultCode: Int, data: Intent?) {
        // Result codes other than OK and CANCELED are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                fileSelected(data?.data)
            }
            Activity.RESULT_CANCELED -> {
                view?.attachCancelled()
            }
        }
    }

    private fun fileSelected(uri: Uri?) {
        // The helper may return null, in which case nothing is uploaded.
        val resultUri = pickFileHelper.handleSelectedUri(uri, view?.context)
        if (resultUri != null) {
            scheduleAttachUpload(resultUri)
        }
    }


    private fun requestPermissions(needPermissions: ArrayList<String>, activity: Activity) {
        // An empty list would make the request pointless, so none is sent.
        if (needPermissions.size > 0) {
            ActivityCompat.requestPermissions(
                    activity,
                    needPermissions.toTypedArray(),
                    ATTACH_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    private fun getGrantedPermissions(activity: Activity, needPermissions: ArrayList<String>): ArrayList<String> {
        val grantedPermissions = ArrayList<String>()
        for (permission in needPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission)
            }
        }
        return grantedPermissions
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            ATTACH_PERMISSIONS_REQUEST_CODE -> {
                chooseFileWithGrantedPermissions(permissions, grantResults)
            }
        }
    }


    private fun chooseFileWithGrantedPermissions(permissions: Array<out String>, grantResults: IntArray) {
        val permissionsGranted = ArrayList<String>()
        var grantResultIndex = 0

        var showDontAskAgainDialog = true
        val deniedPermissions = mutableMapOf<String, Int>()

        permissions.forEach {
            // grantResults is paired with permissions by position through the running index.
            if (grantResults[grantResultIndex++] == PackageManager.PERMISSION_GRANTED) {
                permissionsGranted.add(it)
            } else {
                // The index was already advanced, so index minus one is the result just read.
                deniedPermissions[it] = grantResults[grantResultIndex-1]
            }
        }

        // The picker opens with whatever subset was granted; with CAMERA granted and
        // WRITE_EXTERNAL_STORAGE denied it is built from [CAMERA] alone.
        if (permissionsGranted.isEmpty()) {
            // No denied permission asks for a rationale: the user chose "don't ask again", so offer the app settings
            deniedPermissions.forEach {
                // Any denied permission that may still show a rationale cancels the settings
                // dialog, and nothing is shown in that case.
                if (ActivityCompat.shouldShowRequestPermissionRationale(view?.context as Activity, it.key)) {
                    showDontAskAgainDialog = false
                }
            }
            if (showDontAskAgainDialog) {
                view?.showSettingsDialog(PickFileHelper.openAppSettingsAction)
            }
        } else {
            view?.context?.let {
                pickFileHelper.getSelectFileIntent(it, permissionsGranted)?.apply {
                    view?.chooseFile(this)
                }
            }
        }
    }

    /**
     * MAIN thread mode makes the reload start on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AttachmentTaskEvent) {
        reloadCurrentLessonDetails()
    }

    override fun destroy() {
        super.destroy()
        // Unregisters from the EventBus, ending the registration made in init so no further events
        // reach this presenter.
        EventBus.getDefault().unregister(this)
    }
}
