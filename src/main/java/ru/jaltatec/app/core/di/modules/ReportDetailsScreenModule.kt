/*
 * Dagger module that builds the report details presenter as a singleton, passing it the
 * subscription state provider taken from the dependency graph.
 */
package ru.jaltatec.app.core.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.ui.main.sections.grades.reportDetails.ReportDetailsPresenter

@Module
class ReportDetailsScreenModule {

    @Provides
    @Singleton
    fun provideReportDetailsPresenter(
        subscriptionStateProvider: ISubscriptionStateProvider
    ): ReportDetailsPresenter {
        return ReportDetailsPresenter(subscriptionStateProvider)
    }
}
