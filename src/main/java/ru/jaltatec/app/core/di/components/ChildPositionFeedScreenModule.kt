/*
 * An empty Dagger module class that declares no provider methods.
 */
package ru.jaltatec.app.core.di.components

import dagger.Module

@Module
class ChildPositionFeedScreenModule
