/*
 * Enumerates the fixed set of status values a location can take.
 */
package ru.jaltatec.core.networking.models

enum class LocationState {
    PHONE_NOT_CONFIGURED, NO_INFO_YET, LONG_TIME_OFFLINE, IN_POINT, IN_ZONE, USER_NOT_LINKED, KID_TRACKER_VALUE_EXP, PUSHES_HIDDEN
}
