/*
 * Callbacks for choosing a region, extending item-click handling.
 */
package ru.jaltatec.esiaauthorizator.view

import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemClickListener

interface EsiaRegionFragmentsInteractor : BaseItemClickListener {
    fun regionSelected(region: EsiaRegion)

    fun selectRegion()
}
