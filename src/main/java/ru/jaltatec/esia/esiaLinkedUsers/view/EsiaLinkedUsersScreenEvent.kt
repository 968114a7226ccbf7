/*
 * Screen inputs: a user was chosen, or the pending action was handled.
 */
package ru.jaltatec.esia.esiaLinkedUsers.view

import ru.jaltatec.core.networking.linkedUsers.EsiaUser

internal sealed class EsiaLinkedUsersScreenEvent {
    data object ActionInvoked : EsiaLinkedUsersScreenEvent()
    data class UserSelected(val user: EsiaUser) : EsiaLinkedUsersScreenEvent()
}
