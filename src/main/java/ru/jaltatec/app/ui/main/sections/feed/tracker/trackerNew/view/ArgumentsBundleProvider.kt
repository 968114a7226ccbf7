package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Поставщик аргументов фрагмента.
 *
 * @property fragment Фрагмент, чьи аргументы поставляет провайдер.
 */
@JvmInline
value class ArgumentsBundleProvider(private val fragment: Fragment) : () -> Bundle {

    /**
     * Throws IllegalArgumentException naming the fragment when it was created without arguments.
     */
    override fun invoke(): Bundle {
        return requireNotNull(fragment.arguments) {
            "Fragment $fragment has null arguments"
        }
    }
}
