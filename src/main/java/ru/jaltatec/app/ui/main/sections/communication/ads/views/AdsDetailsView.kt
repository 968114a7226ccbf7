/*
 * Declares what an ad details screen must offer a presenter: access to its context and activity,
 * and the states for loading, sending, empty data, errors and loading more comments. The two
 * default methods show or hide the spinner on the adapter's "show previous" comment row. They act
 * only when the holder passed in is a ShowPrewViewHolder, and ignore any other holder. getContext
 * is routed to getCurrentContext, so implementers supply just one of the two.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.views

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.ui.main.sections.communication.ads.views.adapters.AdsCommentsRecyclerViewAdapter

interface AdsDetailsView : CoreView {

    fun getCurrentContext(): Context

    fun getCurrentActivity(): Activity?

    fun showAds(ads: Ads)

    fun showAdsComments()

    fun showLoadingProgress()

    fun hideLoadingProgress()

    fun clearInput()

    fun hideSendingProgress()

    fun showEmptyData()

    fun showLoadingErr(throwable: Throwable)

    fun showCommentsUnavailable()

    fun hideLoadMore()

    fun showLoadMore()

    fun hidePreviousLoadingProgress(holder: RecyclerView.ViewHolder) {
        if (holder is AdsCommentsRecyclerViewAdapter.ShowPrewViewHolder)
            holder.stopProgress()
    }

    /**
     * Passing the holder that showPrewClick received lets the presenter target exactly the row
     * that was tapped.
     */
    fun showPreviousLoadingProgress(holder: RecyclerView.ViewHolder) {
        if (holder is AdsCommentsRecyclerViewAdapter.ShowPrewViewHolder)
            holder.startProgress()
    }

    fun showSendingProgress()

    fun showSendingError(resId: Int)

    fun scrollToLastMessage(offset: Int)

    fun hideKeyboard()

    override fun finish()

    override fun getContext(): Context = getCurrentContext()
}
