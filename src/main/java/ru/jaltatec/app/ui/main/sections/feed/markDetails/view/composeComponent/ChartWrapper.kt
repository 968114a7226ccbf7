package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import com.github.mikephil.charting.data.Entry
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One plotted series; lineColor defaults to blue and lineWidth to 3 dp, the label to none.
 */
data class ChartWrapper(
    val dataset: List<Entry>,
    val label: String = "",
    val lineColor: Color = Color.Blue,
    val textStyle: TextStyle = TextStyle(),
    val lineWidth: Dp = 3.dp
)
