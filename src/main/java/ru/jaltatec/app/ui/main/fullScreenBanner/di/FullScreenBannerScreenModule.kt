/*
 * Empty Dagger module; the component lists it but it adds no bindings.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.di

import dagger.Module

@Module
class FullScreenBannerScreenModule
