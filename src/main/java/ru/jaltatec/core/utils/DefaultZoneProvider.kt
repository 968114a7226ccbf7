/*
 * Supplies a fallback map point as a LatLng.
 */
package ru.jaltatec.core.utils

import com.google.android.gms.maps.model.LatLng

interface DefaultZoneProvider {

    val defaultZone: LatLng
}
