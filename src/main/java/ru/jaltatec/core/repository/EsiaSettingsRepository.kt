/*
 * Declares storing, reading and clearing the selected ESIA region.
 */
package ru.jaltatec.core.repository

import ru.jaltatec.core.networking.regions.EsiaRegion

interface EsiaSettingsRepository {
    fun storeEsiaRegion(region: EsiaRegion)
    fun getSelectedEsiaRegion(): EsiaRegion
    fun clearEsiaRegion()
}
