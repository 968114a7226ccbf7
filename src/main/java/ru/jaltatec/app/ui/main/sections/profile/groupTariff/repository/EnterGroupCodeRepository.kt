/*
 * Contract for activating a group tariff code; each call gives one server response.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.repository

import io.reactivex.Single
import ru.jaltatec.core.networking.profileScreen.ActivateGroupCodeResponse

interface EnterGroupCodeRepository {
    fun activateGroupCode(code: String): Single<ActivateGroupCodeResponse>
}
