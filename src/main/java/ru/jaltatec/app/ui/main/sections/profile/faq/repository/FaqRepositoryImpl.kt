/*
 * Returns the API's FAQ Single as it is, with no scheduler or caching, so callers choose the
 * threads.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.profileScreen.faq.FaqResponse

class FaqRepositoryImpl(private val api: DnevnikApi) : IFaqRepository {

    override fun getFaqList(): Single<FaqResponse> {
        return api.getFaqList()
    }
}
