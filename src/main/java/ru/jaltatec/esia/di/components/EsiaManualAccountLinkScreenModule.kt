/*
 * Empty Dagger module for the manual account link component, so it adds no bindings.
 */
package ru.jaltatec.esia.di.components

import dagger.Module

@Module
interface EsiaManualAccountLinkScreenModule
