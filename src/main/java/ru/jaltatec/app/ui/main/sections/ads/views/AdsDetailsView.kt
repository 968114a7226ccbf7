/*
 * Declares what an ads details screen must do so a presenter can drive it through loading, showing
 * the ad and its comments, sending a comment, and paging older comments. The two default methods
 * toggle the progress on one comments list row, and they act only when that row's holder is the
 * adapter's ShowPrewViewHolder.
 */
package ru.jaltatec.app.ui.main.sections.ads.views

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.ui.main.sections.ads.views.adapters.AdsCommentsRecyclerViewAdapter

interface AdsDetailsView: CoreView {
    fun showLoadingProgress()
    fun hideLoadingProgress()
    fun showLoadingErr(throwable: Throwable)
    fun showAds(ads: Ads)
    fun showAdsComments()
    fun showEmptyData()
    fun clearInput()
    fun scrollToLastMessage(position: Int)
    fun showSendingProgress()
    fun hideSendingProgress()
    fun showSendingError(message: Int)
    fun hideKeyboard()

    /**
     * Any other holder type is ignored, so callers can pass whatever holder they have without
     * checking its type first.
     */
    fun hidePreviousLoadingProgress(holder: RecyclerView.ViewHolder) {
        if (holder is AdsCommentsRecyclerViewAdapter.ShowPrewViewHolder) {
            holder.stopProgress()
        }
    }
    fun showPreviousLoadingProgress(holder: RecyclerView.ViewHolder) {
        if (holder is AdsCommentsRecyclerViewAdapter.ShowPrewViewHolder) {
            holder.startProgress()
        }
    }
    fun showLoadMore()
    fun hideLoadMore()
    val currentActivity: Activity
    val currentContext: Context

    // The view's context is whatever the implementation reports as its current context
    override fun getContext(): Context = currentContext

    override fun finish()
}
