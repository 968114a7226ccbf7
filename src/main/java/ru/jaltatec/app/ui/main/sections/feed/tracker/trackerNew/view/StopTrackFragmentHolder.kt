/*
 * Shows one stop fragment of a track as a list row: a zone icon, an address line, the time range
 * with elapsed time in parentheses, and an add-zone button. The address is the known zone's name
 * when that name is non-empty. Otherwise the fragment's center is resolved through the address
 * provider on an IO thread, and the result is written back on the main thread. The pending lookup
 * is kept in a field so that onRecycleHolder can dispose it when RecyclerView reuses the row for
 * another item.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemStopTrackFragmentBinding

class StopTrackFragmentHolder(val viewBinding: ItemStopTrackFragmentBinding,
                              private val addressProvider: IAddressProvider,
                              private val clickListener: TrackFragmentsAdapter.LocationFragmentClickListener
): TrackFragmentHolder<StopTrackFragmentItem>(viewBinding.root),
    RecyclableHolder {
    /**
     * Holds the lookup started by the latest bind that had to resolve a center; it stays null
     * while binds only use zone names.
     */
    private var addressDisposable: Disposable? = null
    private var data: StopTrackFragmentItem? = null

    /**
     * Day of the year of the bound fragment, so rows dated the same calendar day report the same
     * group; null before the first bind or when the fragment has no date.
     */
    override val groupId: Int? get() {
        return data?.fragmentDateTime?.dayOfYear
    }

    override fun bindTo(data: StopTrackFragmentItem) {
        this.data = data
        viewBinding.root.setOnClickListener {
            this.clickListener.onFragmentClick()
        }
        val zoneType = data.trackFragment.knownZoneInfo?.zoneType?.name
        val zoneImageResource = getZoneImageRes(zoneType)
        viewBinding.zoneImageView.setImageResource(zoneImageResource)
        // A non-empty known zone name is shown directly, and no address lookup is started for this
        // bind.
        if (!data.trackFragment.knownZoneInfo?.name.isNullOrEmpty()) {
            onAddressesFetched(listOf(data.trackFragment.knownZoneInfo?.name!!))
        }
        else {
            // The text is cleared first, so if center is also null, addressTextView stays empty.
            viewBinding.addressTextView.text = null
            data.trackFragment.center?.let { coord ->
                val singles = listOf(coord)
                    .map { location ->
                        addressProvider.getAddress(location)
                    }
                // Zip over a one-element list: the combiner gets an array holding the single
                // resolved address and rewraps it as a list, so this path and the zone-name path
                // both end in onAddressesFetched.
                addressDisposable = Single.zip(singles) { arrayOfAddresses ->
                    listOf(arrayOfAddresses.getOrNull(0) as String)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { addresses ->
                            onAddressesFetched(addresses)
                        },
                        { throwable ->
                            onFetchAddressError(throwable)
                        }
                    )
            }

        }
        viewBinding.timeRangeTextView.text = data.trackFragment.timeInfo?.range
        // An elapsed value such as "5 min" is shown as "(5 min)"; a null elapsed value leaves the
        // view text null.
        viewBinding.elapsedTimeTextView.text = data.trackFragment.timeInfo?.elapsed?.let { "($it)" }
        viewBinding.addPersonZoneButton.run {
            // Visible only when the fragment has no known zone at all; a zone with an empty name
            // still hides the button while its address is looked up.
            setVisibility(data.trackFragment.knownZoneInfo == null)
            setOnClickListener {
                clickListener.onAddZoneClicked()
            }
        }
    }

    private fun onAddressesFetched(addresses: List<String>) {
        viewBinding.addressTextView.text = addresses.firstOrNull()
    }

    private fun onFetchAddressError(throwable: Throwable) {
        throwable.printStackTrace()
        // A failed lookup prints its trace and replaces the address with the not-defined string
        // resource.
        viewBinding.addressTextView.text = viewBinding.getContext().getString(R.string.address_not_defined)
    }

    private fun getZoneImageRes(zoneType: String?): Int {
        // A null or empty zone type name falls back to the blue unknown-zone drawable; any other
        // name is resolved by ZoneImageFactory.
        return if (zoneType == null || zoneType == "") R.drawable.unknown_zone_blue
        else ZoneImageFactory.getZoneImageRes(zoneType)
    }

    override fun onRecycleHolder() {
        // Disposing stops a pending lookup from writing its address into this row after the row
        // has been reused for another item.
        if (addressDisposable?.isDisposed == false) addressDisposable?.dispose()
    }
}
