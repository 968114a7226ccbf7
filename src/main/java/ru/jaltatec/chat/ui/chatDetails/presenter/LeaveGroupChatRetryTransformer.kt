/*
 * Fits RxJava's retryWhen handler shape for leaving a group chat, turning the error stream into
 * retry signals through LeaveGroupChatRetryMapper.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class LeaveGroupChatRetryTransformer(val presenter: ChatDetailsPresenter): Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        return errors.flatMap(LeaveGroupChatRetryMapper(this))
    }
}
