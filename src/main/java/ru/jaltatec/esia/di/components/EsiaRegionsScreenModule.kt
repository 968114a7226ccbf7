/*
 * Empty Dagger module for the regions component, so it adds no bindings.
 */
package ru.jaltatec.esia.di.components

import dagger.Module

@Module
interface EsiaRegionsScreenModule
