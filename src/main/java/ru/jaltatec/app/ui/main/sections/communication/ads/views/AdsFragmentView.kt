/*
 * Defines what the ads list presenter can do to its screen: ask it to reload, show the list, the
 * empty state or a load error, and open one ad's details.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.views

import android.app.Activity
import android.content.Context
import android.view.View

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.Ads

interface AdsFragmentView : CoreView {

    override fun getContext(): Context

    fun getActivity(): Activity?

    fun refreshData()

    fun showAdsList(adsList: List<Ads>)

    fun showLoadingErr(throwable: Throwable)

    fun showAdsDetails(ads: Ads, itemView: View)

    fun showEmptyData()
}
