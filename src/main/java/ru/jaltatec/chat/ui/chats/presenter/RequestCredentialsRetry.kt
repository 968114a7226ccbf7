/*
 * Has the shape of a Flowable retryWhen handler for credentials requests: each error is
 * flat-mapped through RequestCredentialsRetryHandler to the presenter's retry manager.
 */
package ru.jaltatec.chat.ui.chats.presenter

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class RequestCredentialsRetry(val presenter: ChatsPresenter) : Function<Flowable<Throwable>, Publisher<*>> {
    @Throws(Exception::class)
    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        return errors.flatMap(RequestCredentialsRetryHandler(this))
    }
}
