/*
 * Contract that turns a failure into a Flowable, with an account manager and a context available
 * to implementers.
 */
package ru.jaltatec.chat.network

import android.accounts.AccountManager
import android.content.Context

import io.reactivex.Flowable

interface RetryManager {

    val accountManager: AccountManager

    fun observeRetry(throwable: Throwable): Flowable<Any>

    var context: Context
}
