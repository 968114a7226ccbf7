/*
 * Screen contract for the FAQ section: showing the list, single topics and a topic dialog,
 * scrolling, and sending an email intent.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view

import android.content.Intent
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.models.TopicFAQ
import ru.jaltatec.app.core.payments.PaymentStateCheckerService

interface FaqView : CoreView {

    var closeOnResume: Boolean
    var subsriptionService: PaymentStateCheckerService?

    fun showFaqList(questions: ArrayList<FaqItem>)
    fun showTopic(topic: TopicFAQ)
    fun showTopicsDialog(topics: List<TopicFAQ>)
    fun scrollUp()
    fun sendEmail(intent: Intent)
}
