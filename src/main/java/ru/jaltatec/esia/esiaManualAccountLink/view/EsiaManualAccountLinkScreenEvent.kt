/*
 * Screen events are singleton objects with no payload, so a consumer tells them apart only by
 * type.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

sealed class EsiaManualAccountLinkScreenEvent {

    data object Refresh : EsiaManualAccountLinkScreenEvent()
    data object ActionInvoked : EsiaManualAccountLinkScreenEvent()

    data object LogIn : EsiaManualAccountLinkScreenEvent()
}
