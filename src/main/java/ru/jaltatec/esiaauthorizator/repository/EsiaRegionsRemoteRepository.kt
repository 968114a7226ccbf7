/*
 * Declares a single-call source of the available ESIA regions, delivered asynchronously as an
 * RxJava Single.
 */
package ru.jaltatec.esiaauthorizator.repository

import io.reactivex.Single

import ru.jaltatec.esiaauthorizator.data.EsiaRegionsResponse

interface EsiaRegionsRemoteRepository {

    fun getAvailableRegions(): Single<EsiaRegionsResponse>
}
