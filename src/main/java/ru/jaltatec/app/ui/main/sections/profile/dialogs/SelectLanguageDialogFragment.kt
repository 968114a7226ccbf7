/*
 * Shows a non-cancelable list of language names built from the tags in the navigation arguments,
 * and reports the tapped tag back to the caller through the fragment result API before navigating
 * up. mapLanguageTags turns the tags into display names. The tapped row's index then picks the tag
 * from the same supportedLanguages list, so names and tags must stay in the same order. Cancel
 * only navigates up and sets no result.
 */
package ru.jaltatec.app.ui.main.sections.profile.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable
import java.util.Locale
import ru.jaltatec.app.R

class SelectLanguageDialogFragment : AppCompatDialogFragment() {
    private val args: SelectLanguageDialogFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val languagesArray = mapLanguageTags(args.languagesWrapper.supportedLanguages)

        val builder = if (activity != null) {
            MaterialAlertDialogBuilder(requireActivity()).apply {
                setTitle(R.string.select_language)
                setItems(languagesArray) { _, which ->
                    setFragmentResult(
                        REQUEST_CODE,
                        bundleOf(
                            SELECTED_LANGUAGE to args.languagesWrapper.supportedLanguages[which]
                        )
                    )
                    findNavController().navigateUp()
                }
                setNegativeButton(R.string.cancel) { _, _ ->
                    findNavController().navigateUp()
                }
            }
        } else null

        // Back presses and taps outside the dialog do not dismiss it, so the user must pick a
        // language or press cancel.
        isCancelable = false

        return builder!!.create()
    }

    private fun mapLanguageTags(languageTags: List<String>): Array<String> {
        return languageTags.map { tag ->
            val locale = Locale.forLanguageTag(tag)
            // The name comes from the device's default display locale, not from the tag's own
            // language.
            var languageName = locale.displayLanguage

            // Capitalize the first letter of the language name
            if (languageName.isNotEmpty()) {
                // Only a lowercase first character is title-cased, with the rest kept, so
                // "français" becomes "Français". Other first characters are left as they are.
                languageName = (languageName[0]
                    .takeIf(Char::isLowerCase)
                    ?.titlecase(Locale.ROOT) ?: languageName[0].toString()) + languageName.substring(1)
            }

            languageName
        }.toTypedArray()
    }

    companion object {
        const val REQUEST_CODE = "select_lang_request_code"
        const val SELECTED_LANGUAGE = "selected_language"
    }

    data class LanguagesWrapper(val supportedLanguages: List<String>) : Serializable
}
