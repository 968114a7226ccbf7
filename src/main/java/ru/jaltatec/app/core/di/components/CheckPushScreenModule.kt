/*
 * An empty Dagger module interface with no bindings of its own.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module

@Module
interface CheckPushScreenModule
