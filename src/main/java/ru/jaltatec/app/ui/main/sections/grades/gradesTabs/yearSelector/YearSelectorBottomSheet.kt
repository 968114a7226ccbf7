/*
 * Shows a bottom sheet where the user picks one study year from a list and confirms it with a
 * button. YearPickerContent draws a drag handle, a title, a scrollable list of years and the
 * confirm button, and it keeps the tapped year as local Compose state. A tap only highlights a
 * row, and nothing is reported until the button is pressed. YearSelectorBottomSheet hosts that
 * content in a ComposeView and reads the years back from its arguments. On confirm it logs an
 * analytics action, dismisses itself and calls the listener given to newInstance.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.core.networking.gradesBySubjectScreen.StudyYear
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.di.DaggerYearSelectorBottomSheetScreenComponent
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.di.YearSelectorBottomSheetScreenComponent
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.di.YearSelectorScreenDependencies
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass

@Composable
fun YearPickerContent(
    yearsList: List<StudyYear>,
    onYearSelected: (StudyYear) -> Unit
) {
    // The selection starts empty and is held only in remember, so it survives recomposition but is
    // lost whenever the composition is created again.
    var selectedYear: StudyYear? by remember {
        mutableStateOf(null)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A small rounded bar drawn as the sheet's drag handle, centred by the full-width Box
            // around it.
            Box(
                modifier = Modifier
                    .size(width = 40.dp, height = 4.dp)
                    .background(
                        color = DnevnikTheme.colors.dkSystemGray,
                        shape = RoundedCornerShape(2.dp)
                    )
            )
        }
        Text(
            text = stringResource(R.string.study_year),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 21.dp),
            color = DnevnikTheme.colors.dkTextColor,
            style = DnevnikTheme.typography.boldDkHeadline,
        )

        HorizontalDivider(
            modifier = Modifier
                .padding(top = 9.dp),
            color = DnevnikTheme.colors.dkSystemGray
        )
        // weight with fill = false lets the list shrink to its content when it is short. When it
        // is long, the list takes only the height left after the header and the button, so the
        // button stays on screen and the list scrolls.
        LazyColumn( modifier = Modifier
            .weight(1f, fill = false)) {
            items(yearsList) {
                // The row whose year equals the selected one is highlighted, using whatever
                // equality StudyYear's equals gives.
                val color: Color = if (selectedYear == it) {
                    DnevnikTheme.colors.dkDefaultBlue
                } else {
                    DnevnikTheme.colors.dkTextColor
                }
                // Tapping a row only records the choice; onYearSelected is not called here.
                TextButton(
                    onClick = {
                        selectedYear = it
                    }, shape = RectangleShape
                ) {
                    // A year with a null bottomSheetStudyYear still gets a tappable row, shown
                    // with empty text.
                    Text(
                        text = it.bottomSheetStudyYear ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .testTag(asUiTestTag("yearText")),
                        color = color,
                        style = DnevnikTheme.typography.regularDkHeadline,
                        textAlign = TextAlign.Center
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.padding(0.dp),
                    color = DnevnikTheme.colors.dkSystemGray
                )
            }
        }
        // The button stays disabled until a year is tapped. The let inside onClick is still needed
        // because selectedYear is a delegated var, so the compiler cannot smart-cast it after the
        // enabled check.
        DkGradientButton(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .align(Alignment.CenterHorizontally)
                .testTag(asUiTestTag("selectButton")), stringResource(R.string.select), DnevnikTheme.colors.dkButtonBlueGradient,
            shape = RoundedCornerShape(16.dp),
            onClick = {
                selectedYear?.let {
                    onYearSelected(it)
                }
            },
            enabled = selectedYear != null
        )
    }
}

@Preview(showBackground = true)
@Composable
fun Preview() {
    AppTheme {

    }
}

/**
 * The study year picker of the grades screen. The years and the listener are given in newInstance;
 * the chosen year goes to the listener and the sheet closes.
 */
class YearSelectorBottomSheet : CoreBottomSheet() {

    override val name = "StudyYearSelector"

    @Inject
    override lateinit var analytics: Analytics

    /**
     * Built through the nonConfigurationInstance delegate from the YearSelectorScreenDependencies
     * found by class; onCreate uses it to inject this sheet.
     */
    private val component: YearSelectorBottomSheetScreenComponent by nonConfigurationInstance {
        DaggerYearSelectorBottomSheetScreenComponent.factory()
            .create(findDependenciesByClass(YearSelectorScreenDependencies::class.java))
    }

    /**
     * Read from the arguments on every access. A missing or non-list value gives an empty list,
     * which leaves the picker with no rows and the button never enabled.
     */
    @Suppress("UNCHECKED_CAST")
    private val yearsList: List<StudyYear>
        get() = arguments?.getSerializable(ARG_YEARS_LIST) as? List<StudyYear> ?: emptyList()
    /**
     * Held only as a field and not in the arguments Bundle. When it is null, the ?. call in the
     * callback skips it, so the choice reaches only analytics.
     */
    private var onYearSelected: ((StudyYear) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and fills analytics before onCreateView builds the callback
        // that uses it.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it
            // follows the view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // On confirm, the steps run in this order: log the action, close the sheet,
                    // then pass the year to the listener.
                    YearPickerContent(yearsList) { year ->
                        analytics.logAction(this@YearSelectorBottomSheet, METRICS_EXTRA_SELECT_YEAR)
                        dismiss()
                        onYearSelected?.invoke(year)
                    }
                }
            }
        }

    companion object {
        const val TAG = "YearSelectorBottomSheet"
        /**
         * The action name passed to analytics.logAction when a year is confirmed.
         */
        const val METRICS_EXTRA_SELECT_YEAR = "SelectStudyYear"
        private const val ARG_YEARS_LIST = "yearsList"

        fun newInstance(
            yearsList: List<StudyYear>,
            onYearSelected: (StudyYear) -> Unit
        ) = YearSelectorBottomSheet().apply {
            // The list is copied into an ArrayList, a Serializable type, so bundleOf stores it as
            // a Serializable value, which the yearsList getter reads back with getSerializable.
            arguments = bundleOf(ARG_YEARS_LIST to ArrayList(yearsList))
            this.onYearSelected = onYearSelected
        }
    }
}
