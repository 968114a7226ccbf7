/*
 * Shows a row of reporting-period radio buttons and a line chart of weekly averages for a user and
 * a group, with custom axis and value renderers. In onCreate the presenter is injected from a
 * component that survives configuration changes. In onViewCreated the view is bound, the presenter
 * is attached, the chart is built and the plots from setDataDirectly are handed to the presenter.
 * The presenter then calls back into initPeriodSelector, showPeriodReports, displayProgress and
 * showError. showPeriodReports resets the shared lineData and axis range, then adds the user data
 * and then the group data, each as a line plus a one-point marker dataset.
 */
package ru.jaltatec.app.ui.main.sections.grades.reportDetails

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

import java.text.DecimalFormat

import javax.inject.Inject

import kotlin.math.ceil
import kotlin.math.floor

import ru.jaltatec.app.R
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.di.components.DaggerReportDetailsScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.app.core.networking.responses.ReportingPeriodsReport
import ru.jaltatec.app.core.networking.wrappers.ReportingPeriodsReportWrapper
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.databinding.FragmentReportDetailsBinding

class ReportDetailsFragment : CoreFragment(R.layout.fragment_report_details), ReportDetailsView {
  override val name = "MarksListPeriods"

  /**
   * Built lazily through nonConfigurationInstance and yields null when the fragment has no
   * context, in which case onCreate returns without injecting.
   */
  private val component by nonConfigurationInstance {
    context?.applicationContext?.let { context ->
      DaggerReportDetailsScreenComponent.factory().create(context)
    }
  }

  /**
   * Set in onViewCreated and nulled in onDestroyView, so every view access goes through a safe
   * call.
   */
  private var viewBinding: FragmentReportDetailsBinding? = null

  @Inject
  lateinit var presenter: ReportDetailsPresenter

  /**
   * Created in initChart during onViewCreated, so clearChart, addChart and showPeriodReports must
   * not run before the view exists.
   */
  private lateinit var chart: LineChart
  /**
   * userPlot and groupPlot are only written by setDataDirectly and are read once in onViewCreated,
   * so they must be set before the view is created to reach the presenter.
   */
  private var userPlot: ReportDetailsResponse? = null
  private var groupPlot: ReportDetailsResponse? = null
  /**
   * Shared by every addChart call, so user and group datasets pile up in it until
   * showPeriodReports clears it.
   */
  private val lineData = LineData()
  private val defaultLineColor = R.color.dk_scarlet

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val component = component ?: return
    component.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewBinding = FragmentReportDetailsBinding.bind(view)
    presenter.onAttachView(this, lifecycle)
    initViews()
    // Runs after initViews, so the chart already exists if the presenter reports back straight
    // away.
    presenter.handleData(userPlot, groupPlot)
  }

  private fun initViews() {
    viewBinding?.run {
      refreshButton.setOnClickListener { }
      initChart()
    }
  }

  private fun initChart() {
    // A new chart is created on each onViewCreated and added to chartArea in code rather than
    // declared in the layout.
    chart = LineChart(context)
    viewBinding?.chartArea?.addView(chart)

    chart.run {
      setNoDataTextColor(ContextCompat.getColor(chart.context, R.color.dk_light_text))
      setNoDataText(getString(R.string.no_data_for_display))
      legend.isEnabled = false
      description.isEnabled = false
      xAxis.run {
        position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps x labels on whole week positions.
        granularity = 1f
        setDrawGridLines(false)
        setDrawAxisLine(false)
        textColor = ContextCompat.getColor(chart.context, R.color.dk_light_text)
        textSize = 12f
      }

      axisLeft.run {
        enableGridDashedLine(5f, 5f, 0f)
        granularity = 1f
        setDrawAxisLine(false)
        textColor = ContextCompat.getColor(chart.context, R.color.dk_white_const)
        setDrawGridLines(true)
      }

      axisRight.run {
        setDrawAxisLine(false)
        setDrawGridLines(false)
        setDrawLabels(false)
      }
    }

    chart.run {
      // Installed after the axes are configured; both renderers use the left-axis transformer.
      setXAxisRenderer(MyXaxisRenderer(viewPortHandler, xAxis, getTransformer(axisLeft.axisDependency)))
      setRendererLeftYAxis(MyYaxisRenderer(viewPortHandler, axisLeft, getTransformer(axisLeft.axisDependency)))
    }
  }

  override fun initPeriodSelector(periods: List<ReportingPeriodsReport>) {
    viewBinding?.run {
      // Rebuilds the whole selector on each call, so repeated calls do not duplicate buttons.
      periodsContainer.removeAllViews()
      val currentPeriod = periods.firstOrNull { it.isCurrent == true }
      var currentBtn: Int? = null
      periods.forEach { period ->
        val btn = createRadioButton(period)
        periodsContainer.addView(btn)
        changeButtonLayoutParams(btn)
        if (period.isCurrent == true) {
          currentBtn = btn.id
        }
        // A button is enabled when its period number is not above the current one; for example,
        // with current period 2, period 3 is disabled. A missing number counts as 0, and with no
        // current period the limit is Long.MAX_VALUE, so every button stays enabled.
        btn.isEnabled = (period.periodNumber ?: 0L) <= (currentPeriod?.periodNumber ?: Long.MAX_VALUE)
      }
      // Checking happens after all buttons are added, and it fires that button's listener, which
      // calls presenter.periodClick for the current period.
      currentBtn?.let {
        periodsContainer.check(it)
      }
    }
  }

  override fun showError(throwable: Throwable) {
    viewBinding?.run {
      // The throwable is ignored; the only reaction is showing the refresh button.
      refreshButton.isVisible = true
    }
  }

  override fun displayProgress(visibility: Boolean) {
    viewBinding?.run {
      // The refresh button is hidden only when progress starts; ending progress leaves it as it
      // was.
      if (visibility) {
        refreshButton.isVisible = false
      }
      progress.isVisible = visibility
    }
  }

  private fun changeButtonLayoutParams(btn: RadioButton) {
    // Copies the params that addView assigned, so this must run after the button is added to the
    // container.
    val params = LinearLayout.LayoutParams(btn.layoutParams)
    val height = toPx(26)
    params.height = height
    // A weight of 1 splits the row evenly between all period buttons.
    params.weight = 1f
    params.gravity = Gravity.CENTER
    params.setMargins(toPx(8), toPx(8), toPx(8), toPx(8))
    btn.layoutParams = params
  }

  private fun createRadioButton(period: ReportingPeriodsReport): RadioButton {
    val ctx = context
    // Unchecked enabled buttons use light text, checked ones white, and disabled ones light text;
    // without a context no color list is applied.
    val colorStates = if (ctx != null) {
      val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_enabled)
      )
      val colors = intArrayOf(
        ContextCompat.getColor(requireContext(), R.color.dk_light_text),
        ContextCompat.getColor(requireContext(), R.color.dk_white_const),
        ContextCompat.getColor(requireContext(), R.color.dk_light_text)
      )
      ColorStateList(states, colors)
    } else {
      null
    }

    return RadioButton(ctx).apply {
      setPadding(toPx(12), toPx(4), toPx(12), toPx(4))
      textSize = 12f
      maxLines = 1
      ellipsize = TextUtils.TruncateAt.END
      background = ContextCompat.getDrawable(context, R.drawable.report_period_selector_background)
      // Removing the radio circle leaves the background drawable as the only sign of selection.
      buttonDrawable = null
      isAllCaps = true
      gravity = Gravity.CENTER
      includeFontPadding = false
      setTextColor(colorStates)
      typeface = Typeface.DEFAULT_BOLD
      // Keeps at most five characters and always appends a dot, so "Quarter 1" becomes "Quart.".
      text = this@ReportDetailsFragment.context?.let { period.getLocalizedPeriodName(it)?.take(5)?.plus(".") }
      // Only reacts to becoming checked; the previously checked button's uncheck event is ignored.
      setOnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
          presenter.periodClick(period)
        }
      }
    }
  }

  private fun clearChart() {
    chart.clear()
  }

  private fun addChart(data: ReportingPeriodsReportWrapper) {
    // The axis range is updated before the entries are built, even when the report turns out to
    // have no positive values.
    data.report?.let { setAxisMinMaxValues(it) }

    // initialize entries dataset
    val lineDataSetEntries = mutableListOf<Entry>()
    // Null and non-positive averages are dropped, and x is the week number plus 1, so week 3 with
    // 4.5 becomes the point (4, 4.5) and week 0 lands on axisMinimum 1.
    data.report?.weekAverages?.filter { (it.value ?: 0f) > 0.0f }?.forEach {
      lineDataSetEntries.add(Entry((it.number ?: 0).toFloat() + 1f, it.value ?: 0f))
    }
    // Returning here also keeps addChartWithOnePoint from running, because its last() call throws
    // when no value is positive.
    if(lineDataSetEntries.isEmpty()) {
      return
    }

    val color = context?.let {
      ContextCompat.getColor(it, data.color ?: defaultLineColor)
    }

    // customize entry dataset and set it to line data
    LineDataSet(lineDataSetEntries, context?.let { data.report?.getLocalizedPeriodName(it) }).apply {
      valueFormatter = data.valueFormatter
      lineWidth = 3f

      setDrawValues(false)
      setDrawCircles(false)
      mode = LineDataSet.Mode.HORIZONTAL_BEZIER
      // Without a context the color falls back to 0.
      this.color = color ?: 0
    }.let {
      lineData.addDataSet(it)
      // The marker dataset is added right after its line, and setData then hands the chart all
      // datasets accumulated so far.
      addChartWithOnePoint(data)
      chart.run {
        // The extra right offset leaves room for the marker label that ChartRenderer shifts to the
        // right.
        extraRightOffset = toPx(20).toFloat()
        setData(lineData)
        invalidate()
      }
    }
  }

  private fun addChartWithOnePoint(data: ReportingPeriodsReportWrapper) {
    // Finds the last week with a positive value; addChart only calls this after confirming that
    // one exists.
    val lastWithValue = data.report?.weekAverages?.last { (it.value ?: 0f) > 0.0f }
    // initialize entries dataset
    val entryList = listOf(
      Entry((lastWithValue?.number?.toFloat() ?: 0f) + 1f,
        lastWithValue?.value ?: 0f
      )
    )

    // customize entry dataset and set it to line data
    LineDataSet(entryList, context?.let { data.report?.getLocalizedPeriodName(it) }).apply {
      valueFormatter = data.valueFormatter
      // Only this one-point dataset draws a value and a circle, so each series labels just its
      // latest week.
      setDrawValues(true)
      setDrawCircles(true)
      valueTextSize = 12f
      context?.let {
        val color = ContextCompat.getColor(it, data.color?: defaultLineColor)
        setValueTextColor(color)
        setCircleColor(color)
      }
      circleRadius = 5f
      circleHoleRadius = 0f
    }.let {
      lineData.addDataSet(it)
      // The renderer is replaced on every call so that value labels are drawn shifted.
      chart.setRenderer(ChartRenderer(chart, chart.animator, chart.viewPortHandler))
    }
  }

  private fun setAxisMinMaxValues(report: ReportingPeriodsReport) {
    chart.xAxis.axisMinimum = 1f
    val maxX = chart.xAxis.axisMaximum
    // The x maximum only grows, to the largest weekAverages size seen, including weeks with zero
    // values; with 10 user weeks and 12 group weeks it ends at 12.
    if((report.weekAverages?.size?:0) > maxX)
      chart.xAxis.axisMaximum = (report.weekAverages?.size?:0) * 1f

    // After showPeriodReports zeroes the axis, 100 is used as the starting minimum, so the first
    // report sets the floor and later reports can only lower it.
    if(chart.axisLeft.axisMinimum == 0f) chart.axisLeft.axisMinimum = 100f
    // Only positive values count, and a report with none yields 0 for both extremes.
    val maxY = report.weekAverages?.filter { (it.value ?: 0f) > 0.0f }?.maxByOrNull { it.value ?: 0f }?.value ?: 0f
    val minY = report.weekAverages?.filter { (it.value ?: 0f) > 0.0f }?.minByOrNull { it.value ?: Float.MAX_VALUE }?.value ?: 0f
    // leave a small margin around the rounded extremes
    var newMaxY = ceil(maxY)*1.01f
    // For example, values from 3.4 to 4.6 give a range of 2.97 to 5.05; a later group minimum of
    // 2.5 lowers the floor to 1.98, while a smaller maximum never shrinks the top.
    var newMinY = floor(minY)*0.99f
    if(newMinY > chart.axisLeft.axisMinimum) newMinY = chart.axisLeft.axisMinimum
    if(newMaxY < chart.axisLeft.mAxisMaximum) newMaxY = chart.axisLeft.mAxisMaximum
    // Avoids a zero-height range: when both ends are 0 the top becomes 1, otherwise the bottom
    // drops by 1.
    if(newMaxY == newMinY) {
      if(newMinY == 0f) newMaxY += 1f
      else newMinY -= 1f
    }

    Log.i("Set axisMaximum", "${newMaxY}")
    Log.i("Set axisMinimum", "${newMinY}")
    chart.axisLeft.apply {
      axisMaximum = newMaxY
      axisMinimum = newMinY
    }
  }

  override fun showPeriodReports(
    userChartData: ReportingPeriodsReportWrapper?,
    groupChartData: ReportingPeriodsReportWrapper?,
    averageMarkTrend: String?,
    hasWeightedMark: Boolean?,
    hasSummativeV2Mark: Boolean?,
    paid: Boolean
  ) {
    // Colors and formatters are stored on the wrappers before addChart reads them.
    groupChartData?.color = R.color.dk_wild_gray
    userChartData?.color = R.color.dk_default_blue

    userChartData?.valueFormatter = UserChartValueFormatter(paid)
    groupChartData?.valueFormatter = ClassChartValueFormatter(paid)
    if(!paid)groupChartData?.valueTextSize = 9f

    lineData.clearValues()
    clearChart()
    // Zeroing both ends is what setAxisMinMaxValues detects as a fresh range; the user data is
    // added before the group data.
    chart.axisLeft.axisMinimum = 0f
    chart.axisLeft.axisMaximum = 0f
    if (hasSummativeV2Mark == true) showSummativeV2Legend() else showAverageLegend(hasWeightedMark)
    userChartData?.let { addChart(it) }
    groupChartData?.let { addChart(it) }
  }

  private fun showAverageLegend(hasWeightedMark: Boolean?) {
    viewBinding?.run {
      studentAvg.text = getString(if (hasWeightedMark == true) R.string.you_avg_weighted_mark else R.string.you_avg_mark)
      classAvg.text = getString(if (hasWeightedMark == true) R.string.group_avg_weighted_mark else R.string.group_avg_mark)
    }
  }

  private fun showSummativeV2Legend() {
    viewBinding?.run {
      studentAvg.text = getString(R.string.your_percent)
      classAvg.text = getString(R.string.group_percent)
    }
  }

  override fun onDestroyView() {
    viewBinding = null
    super.onDestroyView()
  }

  /**
   * Draws value labels 18dp to the right of and 12dp below the point instead of at the default
   * position.
   */
  class ChartRenderer(
    chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
  ) : LineChartRenderer(chart, animator, viewPortHandler) {
    override fun drawValue(
      c: Canvas,
      valueFormatter: IValueFormatter,
      value: Float,
      entry: Entry,
      dataSetIndex: Int,
      x: Float,
      y: Float,
      color: Int
    ) {
      super.drawValue(
        c,
        valueFormatter,
        value,
        entry,
        dataSetIndex,
        x + toPx(18),
        y + toPx(12),
        color
      )
    }
  }

  inner class MyXaxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(
      c: Canvas,
      formattedLabel: String,
      x: Float,
      y: Float,
      anchor: MPPointF,
      angleDegrees: Float
    ) {
          // Copies the axis paint for each label so that recoloring and bolding do not change the
          // shared paint.
          val paint = Paint(mAxisLabelPaint)
          context?.let {
              paint.color = ContextCompat.getColor(it, R.color.dk_default_blue)
          }

          paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
          Utils.drawXAxisValue(
              c,
              formattedLabel,
              x,
              y,
              if (formattedLabel != presenter.currentWeekNumber()) mAxisLabelPaint else paint,
              anchor,
              angleDegrees
          )
    }
  }

  inner class MyYaxisRenderer(viewPortHandler: ViewPortHandler, yAxis: YAxis, trans: Transformer) :
    YAxisRenderer(viewPortHandler, yAxis, trans) {
    /**
     * Replaces the default label drawing: a label is drawn only when the presenter returns a
     * background drawable for it, with the drawable painted first and the text on top.
     */
    override fun drawYLabels(c: Canvas?, fixedPosition: Float, positions: FloatArray?, offset: Float) {
      val from = if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
      val to = if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1

      for (i in from until to) {
        // positions holds x,y pairs, so index i*2+1 is the y of entry i.
        val y = (positions?.get(i * 2 + 1) ?: -0f) + offset
        val label = mYAxis.getFormattedLabel(i)
        val drawable = presenter.getMoodBackgroundForLabel(mYAxis.getFormattedLabel(i))
        val left = fixedPosition
        val top = y
        if (drawable != null) {
          val bg = getLabelRect(
            left = left,
            top = top,
            size = toPx(18)
          )

          drawable.bounds = bg
          c?.let {
            drawable.draw(it)
          }

          val textBounds = Rect()
          mAxisLabelPaint.getTextBounds(label, 0, label.length, textBounds)
          // The spare width and height around the text are halved, and the text is placed at the
          // box's right and bottom edges minus these paddings.
          val padX = (bg.width() - textBounds.width()) /2
          val padY = (bg.height() - textBounds.height()) /2
          c?.drawText(
            label,
            (bg.right - padX).toFloat(),
            (bg.bottom - padY).toFloat(),
            mAxisLabelPaint
          )
        }
      }
    }

    /**
     * Builds a square of size pixels starting at left/top, then moves it up by two thirds of its
     * width, so a 36px box moves up 24px.
     */
    private fun getLabelRect(left: Float, top: Float, size: Int): Rect {
      val halfSize = size.toFloat()
      val bg = Rect(left.toInt(), top.toInt(), (left + halfSize).toInt(), (top + halfSize).toInt())
      bg.offset(0, -(bg.width() / 1.5).toInt())
      return bg
    }
  }

  /**
   * Always formats with two decimals, so 4.5 shows as "4.50", using the default locale's
   * separator; the paid flag does not affect the output.
   */
  inner class ChartValueFormatter(val paid: Boolean = true) : IValueFormatter {
    private val mFormat = DecimalFormat("##0.00")
    override fun getFormattedValue(
      value: Float,
      entry: Entry,
      dataSetIndex: Int,
      viewPortHandler: ViewPortHandler
    ): String {
      return mFormat.format(value)
    }
  }

  /**
   * When paid is false, a single space is returned, so the user's value label shows as blank.
   */
  inner class UserChartValueFormatter(var paid: Boolean) : IValueFormatter {
    private val mFormat = DecimalFormat("##0.00")
    override fun getFormattedValue(
      value: Float,
      entry: Entry,
      dataSetIndex: Int,
      viewPortHandler: ViewPortHandler
    ): String {
      return if(paid) {
        mFormat.format(value)
      } else " "
    }
  }

  /**
   * Same rule as the user formatter; this one is applied to the group data.
   */
  inner class ClassChartValueFormatter(var paid: Boolean) : IValueFormatter {
    private val mFormat = DecimalFormat("##0.00")
    override fun getFormattedValue(
      value: Float,
      entry: Entry,
      dataSetIndex: Int,
      viewPortHandler: ViewPortHandler
    ): String {
      return if(paid)
        mFormat.format(value)
      else " "
    }
  }

  /**
   * Must be called before the view is created, because onViewCreated is the only place these
   * values are passed to the presenter.
   */
  fun setDataDirectly(userPlot: ReportDetailsResponse?, groupPlot: ReportDetailsResponse?) {
    this.userPlot = userPlot
    this.groupPlot = groupPlot
  }
}
