/*
 * Wraps the code in a GroupCodeRequest and returns the API's Single unchanged. The bottom sheet
 * has already trimmed the code, and nothing here checks it.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.profileScreen.ActivateGroupCodeResponse
import ru.jaltatec.core.networking.requests.GroupCodeRequest

class EnterGroupCodeRepositoryImpl(private val api: DnevnikApi) : EnterGroupCodeRepository {

    override fun activateGroupCode(code: String): Single<ActivateGroupCodeResponse> =
        api.activateGroupCode(GroupCodeRequest(code))
}
