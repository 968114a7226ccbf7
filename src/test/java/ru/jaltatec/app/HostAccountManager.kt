/*
 * Replaces AccountManager.addAccount so a Robolectric test runs the app's own authenticator
 * service instead of receiving a made-up account. The caller gets a future at once, and the real
 * work is posted to the main looper. That posted task binds the authenticator service, grants
 * ACCOUNT_MANAGER and calls the authenticator's addAccount with a response object. The response
 * either starts the screen the authenticator returns or completes the shared CompletableFuture.
 * The returned AccountManagerFuture reads that same CompletableFuture and rethrows its failures as
 * the exceptions AccountManager callers expect.
 */
package ru.jaltatec.app

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.BundleCompat
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager
import ru.jaltatec.app.core.account.DnevnikAuthenticatorService

/**
 * The platform's part of AccountManager.addAccount, which Robolectric answers with a made-up
 * account: it asks the app's authenticator service, starts the screen the authenticator answers
 * with, and completes the caller's request when that screen reports its result.
 */
@Implements(AccountManager::class)
class HostAccountManager : ShadowAccountManager() {

    @Implementation
    override fun addAccount(
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        addAccountOptions: Bundle?,
        activity: Activity?,
        callback: AccountManagerCallback<Bundle>?,
        handler: Handler?
    ): AccountManagerFuture<Bundle> {
        // Shared by the response, which completes it, and the returned future, which waits on it.
        val result = CompletableFuture<Bundle>()
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) {
                // A bundle carrying KEY_INTENT asks for a screen to be shown, so the future stays
                // pending. A later onResult without that intent, or any result when no activity
                // was given, completes it with the bundle.
                val intent = BundleCompat.getParcelable(value, AccountManager.KEY_INTENT, Intent::class.java)
                if (intent != null && activity != null) {
                    activity.startActivity(intent)
                } else {
                    result.complete(value)
                }
            }

            // Nothing to record, so the future keeps waiting for onResult or onError.
            override fun onRequestContinued() {}

            override fun onError(errorCode: Int, errorMessage: String?) {
                // The error code is dropped and only the message is kept, so unwrap rethrows this
                // as an AuthenticatorException.
                result.completeExceptionally(AuthenticatorException(errorMessage))
            }
        }
        // Runs only when the main looper processes its tasks, so addAccount returns before the
        // authenticator is even bound.
        Handler(Looper.getMainLooper()).post {
            val app = RuntimeEnvironment.getApplication()
            val binder = Robolectric.setupService(DnevnikAuthenticatorService::class.java)
                .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
            // the account service holds this permission when it calls the authenticator
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCOUNT_MANAGER)
            // A null options bundle is replaced by an empty one before it reaches the
            // authenticator.
            IAccountAuthenticator.Stub.asInterface(binder)
                .addAccount(response, accountType, authTokenType, requiredFeatures, addAccountOptions ?: Bundle())
        }
        return object : AccountManagerFuture<Bundle> {
            override fun cancel(mayInterruptIfRunning: Boolean) = result.cancel(mayInterruptIfRunning)
            override fun isCancelled() = result.isCancelled
            override fun isDone() = result.isDone
            override fun getResult(): Bundle = unwrap { result.get() }
            override fun getResult(timeout: Long, unit: TimeUnit): Bundle = unwrap { result.get(timeout, unit) }

            /**
             * An AuthenticatorException cause is rethrown as is, and any other cause becomes
             * OperationCanceledException with that cause's message. After cancel, get throws
             * CancellationException, which is not caught here.
             */
            private fun unwrap(get: () -> Bundle): Bundle = try {
                get()
            } catch (e: ExecutionException) {
                throw e.cause as? AuthenticatorException ?: OperationCanceledException(e.cause?.message)
            }
        }
    }
}
