/*
 * Empty Dagger module for the selected-region component, so it adds no bindings.
 */
package ru.jaltatec.esia.di.components

import dagger.Module

@Module
interface EsiaSelectedRegionModule
