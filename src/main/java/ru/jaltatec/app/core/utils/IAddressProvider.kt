/*
 * Turns a tracker location into a one-line street address. It looks first in an in-memory cache
 * keyed by rounded coordinates, and otherwise asks the platform geocoder for one result and joins
 * its address lines with commas. The work runs only when the Single is subscribed, on the caller's
 * scheduler, and the synchronous geocoder call blocks that thread.
 */
package ru.jaltatec.app.core.utils

import android.content.Context
import android.location.Geocoder
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.trackerScreens.Location

/**
 * Street addresses of the tracker's locations.
 */
interface IAddressProvider {
    fun getAddress(location: Location): Single<String>
}

/**
 * Addresses already looked up, by rounded coordinates.
 */
class LocationAddressCache {
    /**
     * Concurrent, because lookups may run on several threads at once.
     */
    private val addresses = ConcurrentHashMap<String, String>()

    /**
     * Rounds to 5 decimals using US formatting, so the separator is a dot in any device locale;
     * for example, 55.7558260 becomes 55.75583. Points about a metre apart share one entry.
     */
    private fun key(location: Location) = "%.5f,%.5f".format(java.util.Locale.US, location.latitude, location.longitude)

    fun get(location: Location): String? = addresses[key(location)]

    fun put(location: Location, address: String) {
        addresses[key(location)] = address
    }
}

/**
 * Looks addresses up with the platform geocoder; an address not found reads as "unknown address".
 */
class AddressProvider(
    private val geocoder: Geocoder,
    private val cache: LocationAddressCache,
    private val context: Context
) : IAddressProvider {

    @Suppress("DEPRECATION")
    override fun getAddress(location: Location): Single<String> = Single.fromCallable {
        cache.get(location) ?: run {
            val address = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()
                ?.let { found ->
                    (0..found.maxAddressLineIndex).joinToString(", ") { found.getAddressLine(it) }
                }
                ?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.unknown_address)
            // The fallback text is cached too, so a spot without an address is not asked for
            // again. If the geocoder throws, the Single fails and nothing is cached.
            cache.put(location, address)
            address
        }
    }
}
