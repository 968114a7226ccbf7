/*
 * Fetches the messaging token and sends it through the repository, blocking inside doWork. Success
 * ends the work, and any exception asks WorkManager to run it again later.
 */
package ru.jaltatec.app.core.workManager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.core.repository.LoginRepository

/**
 * Sends this device's push token to the server; a failed send is retried by WorkManager.
 */
class SendDeviceTokenWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    @Inject
    lateinit var repository: LoginRepository

    override fun doWork(): Result {
        // Fills repository before it is used below.
        DI.appComponent.inject(this)
        return try {
            val token = Tasks.await(FirebaseMessaging.getInstance().token)
            // Passing retryOnError = false leaves retries to WorkManager through Result.retry.
            repository.setDeviceTokenForced(token, retryOnError = false).blockingAwait()
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.retry()
        }
    }
}
