/*
 * Fits RxJava's retryWhen handler shape for joining a group chat, turning the error stream into
 * retry signals through JoinGroupChatRetryMapper.
 */
package ru.jaltatec.chat.ui.chatDetails.presenter

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class JoinGroupChatRetryTransformer(val presenter: ChatDetailsPresenter): Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        return errors.flatMap(JoinGroupChatRetryMapper(this))
    }
}
