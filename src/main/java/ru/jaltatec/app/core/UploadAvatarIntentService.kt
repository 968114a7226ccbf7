/*
 * Uploads a person's avatar image to the server and, once the server-side task finishes, fetches
 * the new avatar and writes its URL into stored user data. A caller starts the service through
 * uploadAvatar. onHandleIntent checks the extras, then blocks on a latch while an Rx chain uploads
 * the file, polls the task state and reloads the avatar. Errors in the upload or the polling count
 * the shared latch down and release the worker thread, and so does the end of the reload.
 */
package ru.jaltatec.app.core

import android.accounts.AccountManager
import android.app.IntentService
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleFromCallable
import java.io.File
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.responses.Avatar
import ru.jaltatec.app.core.networking.responses.UploadAvatarResponse
import ru.jaltatec.app.core.networking.responses.UserAvatarResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.esiaauthorizator.data.TaskStatus

/**
 * Both intent extra keys and the action name are prefixed with this id.
 */
private const val APP_ID = "ru.jaltatec.app"

private const val PERSON_ID_KEY = "$APP_ID.personId"
private const val AVATAR_FILE_KEY = "$APP_ID.avatarFile"

private const val UPLOAD_AVA_ACT = "$APP_ID.action.uploadAvatar"

/**
 * Runs each intent on the IntentService worker thread. The network work is asynchronous, so
 * onHandleIntent waits until the upload, polling and reload finish.
 */
class UploadAvatarIntentService : IntentService("UploadAvatarIntentService") {

    @Inject
    lateinit var remoteRepository: UploadAvatarRemoteRepository

    @Inject
    lateinit var accountManager: AccountManager

    private lateinit var retryManager: RetryManager

    /**
     * Set when a polling subscription starts and cleared when it ends. While it is set,
     * runTaskStateChecker starts no second poller.
     */
    private var checkerRunned = false

    /**
     * Written on the worker thread before the upload starts, and read later in the Rx callbacks.
     * It counts down the latch of the intent being handled.
     */
    @Volatile
    private var pendingWork: CountDownLatch? = null

    companion object {

        /**
         * Starts the service with the image URI and the person id as extras. The work then runs on
         * the service's worker thread, not on the caller's thread.
         */
        @JvmStatic
        fun uploadAvatar(context: Context, uri: Uri, personId: Long) {
            val intent = Intent(context, UploadAvatarIntentService::class.java)
            intent.action = UPLOAD_AVA_ACT
            intent.putExtra(AVATAR_FILE_KEY, uri)
            intent.putExtra(PERSON_ID_KEY, personId)
            context.startService(intent)
        }
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        DnevnikApp.getDnevnikAppComponent().inject(this)
        retryManager = RetryManager(this, accountManager)
    }

    override fun onHandleIntent(intent: Intent?) {
        val act = intent?.getAction()
        if (act != null) {
            when (act) {
                UPLOAD_AVA_ACT -> {
                    val file = intent?.getParcelableExtra<Uri>(AVATAR_FILE_KEY)
                    // A missing person id reads as 0, so the check below skips that intent.
                    val personId = intent?.getLongExtra(PERSON_ID_KEY, 0L) ?: 0L

                    if(file != null && personId > 0L){
                        // The latch is stored before the upload starts, so that an immediate
                        // failure can already count it down. await keeps the worker thread, and
                        // with it the next queued intent, waiting until that happens.
                        val latch = CountDownLatch(1)
                        pendingWork = latch
                        uploadUserAvatar(file, personId)
                        latch.await()
                    }
                }
            }

        }
    }


    private fun uploadUserAvatar(uri: Uri, userId: Long) {
        // A content URI is copied into the cache first; any other URI path is used directly as a
        // filesystem path. A URI with no path throws here.
        val file = if (uri.scheme == ContentResolver.SCHEME_CONTENT) copyToCache(uri) else File(uri.path!!)
        // An unknown MIME type becomes an empty string. okhttp3's MediaType.parse returns null for
        // it, so the part is sent without a content type.
        val ct = this.contentResolver.getType(uri) ?: ""
        val reqBody = RequestBody.create(MediaType.parse(ct), file)
        // The form field is always "fileName". For a copied content URI, the file name sent is the
        // temp file's name, not the name of the original.
        val body = MultipartBody.Part.createFormData("fileName", file.name, reqBody)

        compositeDisposable.add(
                SingleFromCallable { Storage.getAccessToken() }
                        .flatMap { remoteRepository.upload(it, userId, body) }
                        .subscribe(
                                { runTaskStateChecker(it, userId) },
                                {
                                    it.printStackTrace()
                                    pendingWork?.countDown()
                                }
                        )
        )

    }

    private fun copyToCache(uri: Uri): File {
        // With a null suffix, createTempFile names the file "avatar<random>.tmp" in the app cache
        // directory.
        val file = File.createTempFile("avatar", null, cacheDir)
        contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    private fun runTaskStateChecker(uploadAvatarResponse: UploadAvatarResponse, userId: Long) {
        if (!checkerRunned) {
            // Poll the task state until it completes, fails or expires
            compositeDisposable.add(remoteRepository.getTaskState(uploadAvatarResponse.taskId ?: "")
                    .repeatWhen {
                        it
                    }
                    .takeUntil {
                        areTaskCompleted(it)
                    }
                    .doOnSubscribe {
                        checkerRunned = true
                    }
                    .doFinally {
                        checkerRunned = false
                    }
                    .subscribe({
                        uploadSuccess(it, userId)
                    },
                            {
                                it.printStackTrace()
                                pendingWork?.countDown()
                            }))
        }
    }

    private fun areTaskCompleted(status: TaskStatus): Boolean {
        val ts = status.taskStatus

        // The numeric state is compared with enum ordinals, so the server's codes must follow the
        // declaration order of TaskState. Throwing inside takeUntil turns Error and Expired into
        // onError, which releases the latch.
        if (ts == TaskStatus.TaskState.Error.ordinal) {
            throw Exception(TaskStatus.TaskState.Error.name)
        } else if (ts == TaskStatus.TaskState.Expired.ordinal) {
            throw Exception(TaskStatus.TaskState.Expired.name)
        }

        return ts == TaskStatus.TaskState.Completed.ordinal
    }


    private fun uploadSuccess(taskStatus: TaskStatus, userId: Long) {
        if (taskStatus.taskStatus == TaskStatus.TaskState.Completed.ordinal) {
            reloadAvatar(userId)
        }
    }

    private fun reloadAvatar(userId: Long) {
        compositeDisposable.add(
                SingleFromCallable { Storage.getAccessToken() }
                        .flatMap { remoteRepository.getUserAvatar(it, userId) }
                        .retryWhen {
                            // Each error is handed to retryManager. The request is sent again
                            // whenever the stream it returns emits, and the chain fails when that
                            // stream fails.
                            it.flatMap { retryManager.observeRetry(it) }
                        }
                        .doFinally { pendingWork?.countDown() }
                        .subscribe(
                                { avatarChanged(it) },
                                { it.printStackTrace() }

                        )
        )
    }

    private fun avatarChanged(response: UserAvatarResponse) {
        upgradeUserAvatar(response.avatar)
        CoreFragment.notifyPersonAvatarChanged(this, response.avatar)
    }

    /**
     * Updates the URL wherever the avatar's userId appears: the user info, the context persons and
     * the selected person. The context is stored once, after both of its parts have been changed.
     */
    private fun upgradeUserAvatar(ava: Avatar) {
        val uc = Storage.getUserContext()
        if (uc.info?.userId == ava.userId) {
            uc.info?.avatarUrl = ava.url
        }
        uc.contextPersons?.forEach {
            if (it.userId == ava.userId) {
                it.avatarUrl = ava.url
            }
        }

        Storage.storeUserContext(uc)

        // The selected person is stored separately, and it is saved again only when its userId
        // matches.
        Storage.getSelectedPerson()?.let {
            if (it.userId == ava.userId) {
                it.avatarUrl = ava.url
                Storage.rememberSelectedPerson(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any upload, poll or reload that is still subscribed.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
