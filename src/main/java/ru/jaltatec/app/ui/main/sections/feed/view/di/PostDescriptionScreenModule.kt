/*
 * Empty Dagger module listed by the post description component, adding no bindings.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.di

import dagger.Module

@Module
class PostDescriptionScreenModule
