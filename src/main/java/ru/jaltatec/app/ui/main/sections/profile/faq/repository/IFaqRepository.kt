/*
 * Source of the FAQ list as a one-shot RxJava Single.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.repository

import io.reactivex.Single
import ru.jaltatec.core.networking.profileScreen.faq.FaqResponse

interface IFaqRepository {
    fun getFaqList(): Single<FaqResponse>
}
