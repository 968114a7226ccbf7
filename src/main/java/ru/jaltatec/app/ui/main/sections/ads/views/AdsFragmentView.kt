/*
 * Declares the calls the ads list presenter makes on its screen: refresh, error reporting, list or
 * empty state, and opening an ad's details.
 */
package ru.jaltatec.app.ui.main.sections.ads.views

import android.app.Activity
import android.content.Context
import android.view.View
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.Ads

interface AdsFragmentView: CoreView {
    fun refreshData()
    fun showLoadingErr(throwable: Throwable)
    fun showAdsList(adsList: List<Ads>)
    fun showEmptyData()
    fun showAdsDetails(ads: Ads, itemView: View?)

    /**
     * AdsFragment meets this through Fragment's own getActivity, which can return null.
     */
    fun getActivity(): Activity?
    override fun getContext(): Context
}
