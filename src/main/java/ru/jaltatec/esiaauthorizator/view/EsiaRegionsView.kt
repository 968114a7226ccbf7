/*
 * Contract the regions presenter uses to drive its screen: set the list adapter, toggle progress,
 * report errors, log actions, pass on a chosen region, and read context and app name.
 */
package ru.jaltatec.esiaauthorizator.view

import android.content.Context
import android.view.View
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemAdapter

interface EsiaRegionsView {
    
    fun getContext(): Context?
    
    fun displayRegions(adapter: BaseItemAdapter)
    
    fun displayProgress(visibility: Boolean)
    
    fun showError(throwable: Throwable)
    
    fun logViewAction(view: View)
    
    fun regionSelected(region: EsiaRegion)
    
    val appName: String
}
