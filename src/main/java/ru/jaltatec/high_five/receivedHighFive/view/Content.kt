/*
 * Screen content of a received high five; every field is non-null except latestSendersCount.
 */
package ru.jaltatec.high_five.receivedHighFive.view

import ru.jaltatec.high_five.data.ContextPerson

data class Content(
    val title: String,
    val latestSendersCount: Int?,
    val sharingText: String,
    val comment: String,
    val highFiveSendersLabel: String,
    val senders: List<ContextPerson>
)
