/*
 * Callbacks the selected-region presenter uses to show state and hand the flow back to the host.
 */
package ru.jaltatec.esiaauthorizator.view

import ru.jaltatec.esiaauthorizator.data.EsiaRegion

interface EsiaSelectedRegionView {
    
    fun showError(throwable: Throwable)
    
    fun displayProgress(visibility: Boolean)
    
    fun regionSelected(region: EsiaRegion)
    
    fun selectRegion()
    
    fun displayRegionInfo(newRegion: EsiaRegion)
}
