/*
 * What a parent graph must supply to the group-heroes screen component: analytics and JSON
 * conversion.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.core.di.ComponentDependencies

interface GroupHeroesScreenDependencies : ComponentDependencies {

    val analytics: Analytics

    val jsonConverter: JsonConverter

}
