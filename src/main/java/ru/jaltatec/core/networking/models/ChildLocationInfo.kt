package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.feedScreen.PushCounter
import ru.jaltatec.core.utils.DateFormat

@Serializable
data class ChildLocationInfo(
    val code: Long?,
    val personId: Long? = null,
    val lastLocation: Location?,
    val context: Context?,
    val zones: List<Zone>?,
    var personInfo: ContextPerson?,
    var selected: Boolean? = null,
    val pushCounter: PushCounter? = null,
    val trackerProblem: TrackerProblem? = null,
    val messageImitation: MessageImitation? = null,
) : java.io.Serializable {
    companion object {
        const val SERIALIZABLE_NAME = "ChildLocationInfo"
    }

    fun currentZone(): Zone? {
        // Null zones give null without searching.
        return (zones ?: return null).find { it.id == lastLocation?.zoneId }
    }

    /**
     * is linked - привязан ли телефон ребенка - для этого должен быть ненулевой context
     */
    private fun isLinked(): Boolean = context != null

    /**
    -отсутствует context? - телефон не подключен
    -одна из групп geo недоступна ? - телефон не настроен
    -location = null? - нет данных еще
    -локация обновлялась более 6 часов назад? - телефон не в сети
    -статус зоны? - в зоне, не в зоне
     */
    fun getLocationState(): LocationState {
        val hasLocation = lastLocation != null
        val timestamp = lastLocation?.timestamp
        // A location without a timestamp is never treated as offline.
        val longTimeOffline = if (lastLocation != null && timestamp != null) {
            DateFormat.leftHoursFromDate(timestamp, 6)
        } else false
        val inZone = currentZone() != null

        // Order matters: a missing context wins over everything, then missing geo access, then
        // missing location, then staleness, so a linked phone without full access reports
        // PHONE_NOT_CONFIGURED even with a location.
        return if(!isLinked()) LocationState.USER_NOT_LINKED
        else if(context?.hasFullGeoAccess() == true) {
            if(!hasLocation) {
                LocationState.NO_INFO_YET
            }
            else if(longTimeOffline) {
                LocationState.LONG_TIME_OFFLINE
            }
            else {
                // A location whose zone matches none of the zones is reported as IN_POINT.
                if(!inZone) {
                    LocationState.IN_POINT
                } else LocationState.IN_ZONE
            }
        } else LocationState.PHONE_NOT_CONFIGURED
    }
}
