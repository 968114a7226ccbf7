/*
 * Serializable response holding a nullable list of Contact database entities.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.chat.db.entity.Contact

@Serializable
data class ContactsResponse(
    val contacts: List<Contact>?
) : BaseResponse()
