/*
 * Implements MainRepository over the network by forwarding the new-content query to the dnevnikApi
 * inherited from RemoteRepository.
 */
package ru.jaltatec.app.ui.main.general

import io.reactivex.Single
import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.responses.NewContentResponse

class RemoteMainRepository : RemoteRepository(), MainRepository {
    override fun getIsNewContentIds(
        token: String,
        personId: Long,
        schoolId: Long,
        groupId: Long
    ): Single<NewContentResponse> {
        // Arguments pass through unchanged and no scheduler is applied, so the subscriber picks
        // threads and handles errors.
        return dnevnikApi.getIsNewContentIds(
            token,
            personId,
            schoolId,
            groupId
        )
    }
}
