/*
 * Dagger module that holds the application context and declares no providers.
 */
package ru.jaltatec.app.core.di.modules

import android.content.Context

import dagger.Module

@Module
class ChatModule(private val applicationContext: Context)
