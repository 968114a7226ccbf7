/*
 * Draws one or more line series on a Compose Canvas and labels the end of each one. Charts gathers
 * every entry to find one shared x and y range, or shows a "no data" text when every series is
 * empty. drawChart then maps each series into that range, reserving a right margin sized by the
 * longest label. It builds a spline-smoothed path when there are enough points, strokes it, and
 * puts a dot and the series label at the last point.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import com.github.mikephil.charting.data.Entry
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.apache.commons.math3.analysis.interpolation.SplineInterpolator
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

// Функция для отрисовки повторяющейся части графика
private fun drawChart(
    drawScope: DrawScope,
    chartWrapper: ChartWrapper,
    textMeasurer: TextMeasurer,
    textStyle: TextStyle,
    maxLengthLabel: String,
    minY: Float,
    maxY: Float,
    minX: Float,
    maxX: Float,
    width: Float,
    height: Float,
    labelPadding: Float = 20f
) {

    // The tiny epsilon keeps the division finite when all x values are equal; every point then
    // lands at x = 0.
    val safeXRange = (maxX - minX) + 1e-6f//обезопасим от деления на ноль
    val safeYRange = (maxY - minY) + 1e-6f//обезопасим от деления на ноль

    // The data spans 70% of the canvas height; together with paddingTop this leaves room above and
    // below the curve.
    val heightProcent = 0.7f

    val layoutResult = textMeasurer.measure(
        text = maxLengthLabel,
        style = textStyle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    // Example: a 120 px label with 20 px padding gives 160 px; on a 1000 px canvas safeWidth is
    // 1000 - 160 - 20 = 820, so the rightmost point sits at x = 820 and its label still fits.
    val maxLabelWidth = layoutResult.size.width+(2*labelPadding)
    val labelHeight=layoutResult.size.height

    val safeWidth=width-maxLabelWidth-labelPadding
    val safeHeight=height*heightProcent
    // Example with height 1000: minY maps to 1000 - 0 - 50 = 950 and maxY to about 1000 - 700 - 50
    // = 250, because screen y grows downward.
    val paddingTop=50f

    // Преобразуем данные в пиксельные координаты
    val pixelPoints = chartWrapper.dataset.map { entry ->
        Offset(
            x = (entry.x - minX) / safeXRange * safeWidth,
            y = height - (entry.y - minY) / safeYRange * safeHeight-paddingTop

        )
    }

    // 1. Создаем сглаженный Path
    val path = Path().apply {
        if (pixelPoints.isNotEmpty()) {
            // The path starts at the first point, so every later lineTo continues from there.
            moveTo(pixelPoints[0].x, pixelPoints[0].y)

                // Series with fewer than four points skip the spline and are drawn as straight
                // segments.
                if (pixelPoints.size >= 4) {
                    // SplineInterpolator throws when x values are not strictly increasing, for
                    // example with duplicate x. The catch then draws a plain polyline from the
                    // same first point.
                    try {
                        // 1. Подготовка данных: преобразуем в Double для интерполяции
                        val xValues = pixelPoints.map { it.x.toDouble() }.toDoubleArray()
                        val yValues = pixelPoints.map { it.y.toDouble() }.toDoubleArray()

                        val interpolator = SplineInterpolator()
                        val polynomial = interpolator.interpolate(xValues, yValues)

                        // 2. Настройка параметров отрисовки
                        val sampleStep = safeWidth / 100f
                        // Sampling at a step of safeWidth/100 runs from the first to the last
                        // point's x.
                        var currentX = pixelPoints.first().x

                        // 3. Генерация точек кривой
                        while (currentX <= pixelPoints.last().x) {
                            // With the last point at safeWidth, a step of safeWidth/100 gives
                            // about one hundred samples across the curve.
                            val yDouble = polynomial.value(currentX.toDouble())

                            lineTo(
                                x = currentX, // Используем исходную X координату
                                y = yDouble.toFloat()
                            )

                            currentX += sampleStep
                        }
                        // Float accumulation can stop the loop short of the last x, so the path is
                        // closed exactly on the final data point.
                        lineTo(pixelPoints.last().x, pixelPoints.last().y)
                    } catch (e: Exception) {
                        // Fallback: если интерполяция не удалась, используем ломаную линию
                        pixelPoints.drop(1).forEach { point ->
                            lineTo(point.x, point.y)
                        }
                    }
                } else {
                    // Для малого количества точек (<4) используем обычную ломаную
                    pixelPoints.drop(1).forEach { point ->
                        lineTo(point.x, point.y)
                    }
                }

        }
    }

    // 2. Рисуем линию
    drawScope.drawPath(
        path = path,
        color = chartWrapper.lineColor,
        style = Stroke(
            width = with(drawScope) { chartWrapper.lineWidth.toPx() }
        )
    )

    // lastOrNull skips the dot and label for a series with no entries, while other series are
    // still drawn.
    val lastPoint = pixelPoints.lastOrNull()
    lastPoint?.let {
        // Рисуем кружок
        drawScope.drawCircle(
            color = chartWrapper.lineColor,
            radius = 8f,
            center = it
        )

        // Рисуем текст рядом с кружком
        drawScope.drawText(
            textMeasurer = textMeasurer,
            text = chartWrapper.label,
            topLeft = Offset(
                x = it.x + labelPadding,
                y = it.y - labelHeight.toFloat() / 1.5f
            ),
            style = chartWrapper.textStyle,
        )
    }


}

@Composable
fun Charts(
    datasets: List<ChartWrapper>,
    modifier: Modifier = Modifier
) {
    // The text measurer is remembered so its layout cache survives recomposition.
    val textMeasurer = rememberTextMeasurer()

    // Создаем TextStyle из вашей темы
    val textStyle = DnevnikTheme.typography.regularDkCaption

    // The label with the most characters sets the right margin for every series, so all series
    // share the same plot width and x scale.
    val maxLengthLabel= datasets.maxBy { it.label.length }.label

    // Если нет данных
    if (datasets.all { it.dataset.isEmpty() }) {
        // The early return below ends the composable here, and the Canvas is never composed when
        // there is nothing to plot.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.no_data),
                color = DnevnikTheme.colors.dkLightText,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkCaption
            )
        }
        return
    }
    val min = 0f
    val max = 1f

    //если данные есть
    Canvas(modifier = modifier.fillMaxSize()) {
        // Bounds come from all series together, so the lines are drawn on a common scale and can
        // be compared.
        val allDataPoints = mutableListOf<Entry>()
        datasets.forEach { allDataPoints.addAll(it.dataset) }

        val minY = allDataPoints.minOfOrNull { it.y } ?: min
        val maxY = allDataPoints.maxOfOrNull { it.y } ?: max
        val startMinX = allDataPoints.minOfOrNull { it.x } ?: min
        val startMaxX = allDataPoints.maxOfOrNull { it.x } ?: max


        //рисуем каждый набор значений
        datasets.forEach { dataset ->
            drawChart(
                drawScope = this,
                chartWrapper = dataset,
                textMeasurer = textMeasurer,
                textStyle = textStyle,
                maxLengthLabel = maxLengthLabel,
                labelPadding =  6.dp.toPx(),
                minY = minY,
                maxY = maxY,
                minX = startMinX,
                maxX = startMaxX,
                width = size.width,
                height = size.height
            )
        }
    }
}

/**
 * Previews one fixed seven-point series and one eleven-point series of random values between 10
 * and 100. Both use the spline path, and the magenta series changes on each render.
 */
@AppPreviewLight
@Composable
fun ChartPreview() {

    // Генерируем данные для линейного графика
    val lineData = listOf(
        Entry(1f, 10f),
        Entry(2f, 15f),
        Entry(3f, 12f),
        Entry(4f, 20f),
        Entry(5f, 18f),
        Entry(6f, 25f),
        Entry(7f, 22f)
    )

    // Генерируем данные для бар-чарта
    val barData = List(11) { index ->
        Entry(index.toFloat(), (10..100).random().toFloat())
    }


    AppTheme {

            Charts(
                datasets = listOf(
                    ChartWrapper(lineData),
                    ChartWrapper(barData, lineColor = Color.Magenta, lineWidth = 4.dp),
                )
            )
    }
}
