package ru.jaltatec.app.core.di.components

import dagger.Module
import dagger.Provides

import ru.jaltatec.app.ui.main.sections.daybook.presenter.HomeWorkPipeline

@Module
class LessonDetailsScreenModule {

    /**
     * HomeWorkPipeline is referenced without a constructor call, so every request gets the same
     * object even though the binding is unscoped.
     */
    @Provides
    fun provideHomeworkPipeline(): HomeWorkPipeline {
        return HomeWorkPipeline
    }
}
