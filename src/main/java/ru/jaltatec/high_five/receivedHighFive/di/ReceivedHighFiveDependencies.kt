/*
 * Declares what the received high-five screen needs from outside: an analytics handle and the
 * high-five repository.
 */
package ru.jaltatec.high_five.receivedHighFive.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.high_five.sendHighFive.repository.HighFiveRepository

interface ReceivedHighFiveDependencies : ComponentDependencies {

    val analytics: Analytics

    val highFiveRepository: HighFiveRepository
}
