package ru.jaltatec.app.core.networking

import android.accounts.AccountManager
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.core.account.AccountHelper
import ru.jaltatec.core.networking.ConnectException
import ru.jaltatec.core.networking.SocketTimeoutException
import ru.jaltatec.core.networking.UnknownHostException
import ru.jaltatec.core.repository.SettingsRepository

/**
 * Decides whether a failed call is tried again: transport failures are retried a few times with a
 * growing pause; any other failure ends the call with its error. The count starts again once a
 * retried call ends, as retryWhen then cancels what this returned.
 */
class RetryManager(
    @JvmField var accountManager: AccountManager?,
    private val accountHelper: AccountHelper?,
    private val settingsRepository: SettingsRepository?
) : ru.jaltatec.core.networking.RetryManager {

    private var attempts = 0

    @Synchronized
    override fun observeRetry(throwable: Throwable): Flowable<Any> {
        val transient = throwable is ConnectException ||
            throwable is SocketTimeoutException ||
            throwable is UnknownHostException ||
            throwable is java.io.IOException
        if (!transient || attempts >= MAX_ATTEMPTS) {
            attempts = 0
            return Flowable.error(throwable)
        }
        attempts++
        return Flowable.timer(RETRY_DELAY_MS * attempts, TimeUnit.MILLISECONDS).map { it as Any }
            .concatWith(Flowable.never()).doOnCancel { synchronized(this) { attempts = 0 } }
    }

    fun observeRetries(throwable: Throwable): Flowable<Any> = observeRetry(throwable)

    companion object {
        private const val MAX_ATTEMPTS = 3
        private const val RETRY_DELAY_MS = 1000L
    }
}
