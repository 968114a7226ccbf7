/*
 * Pairs the optional current user with the list of linked users shown on screen.
 */
package ru.jaltatec.esia.esiaLinkedUsers.view

import ru.jaltatec.core.networking.linkedUsers.EsiaUser

internal data class Content(
    val user: EsiaUser?,
    val linkedUsers: List<EsiaUser>,
)
