/*
 * Empty Dagger module for the authorization component, so it adds no bindings.
 */
package ru.jaltatec.esia.di.components

import dagger.Module

@Module
interface EsiaAuthorizationModule
