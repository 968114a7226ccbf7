/*
 * Response listing updated chats, from which the non-null event keys are collected in order.
 */
package ru.jaltatec.app.core.networking.responses

data class UpdatedChatsResponse(val updatedChats: List<UpdateInfo>) : BaseResponse() {
    fun getEventKeys(): List<String> {
        val eventKeys = ArrayList<String>()
        for (eventInfo in updatedChats) {
            // Entries without an event key are skipped, not added as null.
            val eventKey = eventInfo.eventKey ?: continue
            eventKeys.add(eventKey)
        }
        return eventKeys
    }
}
