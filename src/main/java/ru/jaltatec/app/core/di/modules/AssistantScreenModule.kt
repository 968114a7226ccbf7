/*
 * Declares a Dagger module with no bindings, listed in AssistantScreenComponent.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module

@Module
class AssistantScreenModule {
}
