/*
 * Callers start work through uploadAvatar or uploadAttachment in the companion, which pack a Uri
 * and ids into an Intent and start the service. onHandleIntent reads them back on the service's
 * worker thread, one intent at a time, and blocks on each RxJava upload. An avatar upload is
 * followed by fetching the avatar from the server, writing its URL into the stored user context
 * and current person, then notifying avatarChangeProvider. An attachment upload ends with an
 * AttachmentTaskEvent on the default EventBus carrying the lesson id and the outcome. Dependencies
 * are injected in onCreate, before any intent is handled.
 */
package ru.jaltatec.app.core

import android.accounts.AccountManager
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import ru.jaltatec.app.core.account.AccountHelper
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.core.networking.UploadManager
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.app.ui.main.sections.daybook.data.AttachmentTaskEvent
import ru.jaltatec.core.networking.responses.Avatar
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider

/**
 * The same constants write the extras in the companion and read them in onHandleIntent, so both
 * sides stay in step through these names.
 */
private const val APP_ID = "ru.jaltatec.app"
private const val ACTION_UPLOAD_AVATAR = "$APP_ID.action.uploadAvatar"
private const val ACTION_UPLOAD_ATTACHMENT = "$APP_ID.action.uploadAttachment"
private const val FILE_KEY = "$APP_ID.file"
private const val USER_ID_KEY = "$APP_ID.userId"
private const val PERSON_ID_KEY = "$APP_ID.personId"
private const val GROUP_ID_KEY = "$APP_ID.groupId"
private const val LESSON_ID_KEY = "$APP_ID.lessonId"

/**
 * Uploads avatars and lesson attachments off the screen's lifecycle. After an avatar upload the
 * new avatar is announced to the screens and kept in the stored user context.
 */
@Suppress("DEPRECATION")
class UploadIntentService : IntentService("UploadIntentService") {

    companion object {
        private const val TAG = "UploadIntentService"

        /**
         * userId must be above 0: onHandleIntent drops avatar requests whose id is 0 or less.
         */
        @JvmStatic
        fun uploadAvatar(context: Context, uri: Uri, userId: Long) {
            val intent = Intent(context, UploadIntentService::class.java)
                .setAction(ACTION_UPLOAD_AVATAR)
                .putExtra(FILE_KEY, uri)
                .putExtra(USER_ID_KEY, userId)
            context.startService(intent)
        }

        /**
         * No ids are checked on this path; zeros still reach uploadAttachment.
         */
        @JvmStatic
        fun uploadAttachment(context: Context, personId: Long, groupId: Long, lessonId: Long, uri: Uri) {
            val intent = Intent(context, UploadIntentService::class.java)
                .setAction(ACTION_UPLOAD_ATTACHMENT)
                .putExtra(FILE_KEY, uri)
                .putExtra(PERSON_ID_KEY, personId)
                .putExtra(GROUP_ID_KEY, groupId)
                .putExtra(LESSON_ID_KEY, lessonId)
            context.startService(intent)
        }
    }

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var remoteRepository: UploadRemoteRepository

    @Inject
    lateinit var uploadManager: UploadManager

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var accountHelper: AccountHelper

    @Inject
    lateinit var avatarChangeProvider: IAvatarChangeProvider

    @Inject
    lateinit var contextPersonProvider: IContextPersonProvider

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // The lateinit fields are read in onHandleIntent, so injection has to happen here, before
        // any intent is handled.
        DI.appComponent.inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or missing file Uri ends the request with no log and, for attachments, no
        // AttachmentTaskEvent.
        val uri = intent?.getParcelableExtra<Uri>(FILE_KEY) ?: return
        when (intent.action) {
            ACTION_UPLOAD_AVATAR -> {
                // 0 is the default for a missing extra, so a missing or non-positive userId skips
                // the upload silently.
                val userId = intent.getLongExtra(USER_ID_KEY, 0L)
                if (userId > 0L) uploadAvatar(uri, userId)
            }
            ACTION_UPLOAD_ATTACHMENT -> uploadAttachment(
                uri,
                intent.getLongExtra(PERSON_ID_KEY, 0L),
                intent.getLongExtra(GROUP_ID_KEY, 0L),
                intent.getLongExtra(LESSON_ID_KEY, 0L)
            )
        }
    }

    /**
     * Runs on the service's worker thread, so the calls block until the upload task ends.
     */
    private fun uploadAvatar(uri: Uri, userId: Long) {
        try {
            uploadManager.uploadAvatar(uri, userId).blockingGet()
            val avatar = remoteRepository.getUserAvatar(userId).blockingGet().avatar
            storeAvatar(avatar)
            avatarChangeProvider.avatarChanged(avatar)
        } catch (e: Exception) {
            // Any failure in upload, fetch, storing or notifying is only logged; no event is
            // posted for avatars.
            Log.e(TAG, "avatar upload failed", e)
        }
    }

    private fun uploadAttachment(uri: Uri, personId: Long, groupId: Long, lessonId: Long) {
        // success is false for any exception from the upload, and the event below is posted either
        // way.
        val success = try {
            uploadManager.uploadAttachment(uri, personId, groupId, lessonId).blockingGet()
            true
        } catch (e: Exception) {
            Log.e(TAG, "attachment upload failed", e)
            false
        }
        EventBus.getDefault().post(AttachmentTaskEvent(lessonId, success))
    }

    private fun storeAvatar(avatar: Avatar) {
        // Without a stored user context nothing is written and the current person is left alone,
        // yet uploadAvatar still calls avatarChangeProvider afterwards.
        val userContext = settingsRepository.getUserContext() ?: return
        // the user's own avatar (the profile shows it) and the children's entries
        userContext.info?.takeIf { it.userId == avatar.userId }?.avatarUrl = avatar.url
        userContext.contextPersons?.filter { it.userId == avatar.userId }?.forEach { it.avatarUrl = avatar.url }
        settingsRepository.storeUserContext(userContext)
        // Only a current person with the avatar's userId is changed, saved as selected and pushed
        // with forceUpdate = true.
        contextPersonProvider.getCurrentContextPerson()?.let { current ->
            if (current.userId == avatar.userId) {
                current.avatarUrl = avatar.url
                settingsRepository.setSelectedPerson(current)
                contextPersonProvider.updateContextPerson(current, forceUpdate = true)
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
