/*
 * Dagger module for the settings screen with no bindings.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module

@Module
interface SettingsScreenModule
