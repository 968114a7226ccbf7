/*
 * Dagger module with no bindings, not listed in the component's modules.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.di

import dagger.Module

@Module
class GroupHeroesScreenModule
