/*
 * Empty Dagger module with no bindings for the places screen.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module

@Module
interface PlacesScreenModule
