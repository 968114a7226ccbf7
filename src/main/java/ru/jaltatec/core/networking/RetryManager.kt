/*
 * Turns a thrown error into a Flowable that callers observe when deciding whether to retry.
 */
package ru.jaltatec.core.networking

import io.reactivex.Flowable

interface RetryManager {

    fun observeRetry(throwable: Throwable): Flowable<Any>
}
