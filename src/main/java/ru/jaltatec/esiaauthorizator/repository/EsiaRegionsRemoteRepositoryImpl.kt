/*
 * Implements the region source by passing the request straight to an injected ApiProvider, with no
 * caching or mapping in between.
 */
package ru.jaltatec.esiaauthorizator.repository

import io.reactivex.Single

import ru.jaltatec.esiaauthorizator.data.EsiaRegionsResponse
import ru.jaltatec.esiaauthorizator.view.ApiProvider

class EsiaRegionsRemoteRepositoryImpl(val apiProvider: ApiProvider) :
    EsiaRegionsRemoteRepository {
    override fun getAvailableRegions(): Single<EsiaRegionsResponse> {
        // Errors and threading come from the provider's Single unchanged.
        return apiProvider.getAvailableEsiaRegions()
    }
}
