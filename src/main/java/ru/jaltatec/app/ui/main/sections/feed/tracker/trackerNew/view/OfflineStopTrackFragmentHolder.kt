/*
 * Binds an offline stop item into its row: zone image, address, time range, elapsed time and
 * message. The address is the known zone name when there is one. Otherwise it is looked up from
 * the fragment centre on the io scheduler, and the result comes back on the main thread to
 * onAddressesFetched or onFetchAddressError. The subscription is kept in addressDisposable so that
 * onRecycleHolder can dispose of it and stop a late result from writing into a reused row.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemOfflineStopTrackFragmentBinding

class OfflineStopTrackFragmentHolder(val viewBinding: ItemOfflineStopTrackFragmentBinding,
                                     private val addressProvider: IAddressProvider,
                                     private val clickListener: TrackFragmentsAdapter.LocationFragmentClickListener): TrackFragmentHolder<OfflineStopTrackFragmentItem>(viewBinding.root),
    RecyclableHolder {
    /**
     * Last bound item. groupId reads its date so rows group by day of year, and groupId is null
     * before the first bind.
     */
    private var data: OfflineStopTrackFragmentItem? = null

    override val groupId: Int? get() {
        return data?.fragmentDateTime?.dayOfYear
    }

    override fun bindTo(data: OfflineStopTrackFragmentItem) {
        this.data = data

        viewBinding.root.setOnClickListener { clickListener.onFragmentClick() }

        val imageRes = getZoneImageRes(data.trackFragment.knownZoneInfo?.zoneType?.name)
        viewBinding.zoneImageView.setImageResource(imageRes)

        // A known zone name is shown as is. Otherwise the address is looked up from the fragment
        // centre. With no centre the address text is left empty.
        if (data.trackFragment.knownZoneInfo?.name.isNullOrEmpty()){
            // Cleared first so that a reused row shows no old address while the lookup runs.
            viewBinding.addressTextView.text = null
            data.trackFragment.center?.let { center ->
                addressDisposable = Single.zip(listOfNotNull(center).map { addressProvider.getAddress(it) }) { results ->
                    listOf(results.getOrNull(0) as String)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { list -> onAddressesFetched(list) },
                        { e -> onFetchAddressError(e) }
                    )
            }
        } else
            onAddressesFetched(listOf(data.trackFragment.knownZoneInfo?.name!!))

        // Elapsed text is wrapped in parentheses, so 5 min shows as (5 min), and a null elapsed
        // value leaves the view empty.
        viewBinding.timeRangeTextView.text = data.trackFragment.timeInfo?.range
        viewBinding.elapsedTimeTextView.text = data.trackFragment.timeInfo?.elapsed?.let { "($it)" }
        viewBinding.messageTextView.text = data.trackFragment.message
    }

    private fun onAddressesFetched(addresses: List<String?>) {
        val address = addresses.firstOrNull()
        viewBinding.addressTextView.text = address
    }
    private var addressDisposable: Disposable? = null

    /**
     * On a failed lookup the row shows the address_not_defined string instead of staying blank.
     */
    private fun onFetchAddressError(throwable: Throwable) {
        throwable.printStackTrace()
        viewBinding.addressTextView.text = viewBinding.getContext().getString(R.string.address_not_defined)
    }


    private fun getZoneImageRes(zoneType: String?): Int =
        if (zoneType.isNullOrEmpty()) R.drawable.unknown_zone_blue else ZoneImageFactory.getZoneImageRes(zoneType)

    override fun onRecycleHolder() {
        addressDisposable?.run { if (!isDisposed) dispose() }
    }
}
