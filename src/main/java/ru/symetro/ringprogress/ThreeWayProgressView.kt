/*
 * Draws a ring as a full-circle background track with three arcs on top. Each arc has its own
 * start offset, its own length as a percent of a full turn and its own top-to-bottom two-colour
 * gradient. Styled XML attributes are read once in init, and then the single Paint is built. All
 * four draw calls share that Paint, and each call resets its shader before drawing. The arc bounds
 * in mOval are rebuilt on size changes and whenever strokeWidth is set. Every property setter
 * calls invalidate and requestLayout, so a change shows on the next frame.
 */
package ru.symetro.ringprogress

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.properties.Delegates

class ThreeWayProgressView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Stays null until initPaint runs at the end of init, so the strokeWidth setter skips the
     * paint update while attributes are being read.
     */
    private var mPaint: Paint? = null
    /**
     * Bounds of the stroke's centre line; onDraw draws nothing while this is null.
     */
    private var mOval: RectF? = null

    private var mBgColor: Int = 0xFFE1E1E1.toInt()

    /**
     * Values are percents of a full turn, and toDegree turns 25 into 90 degrees.
     */
    var firstWayPercent by Delegates.observable(0f) { _, _, _ -> refreshLayout() }
    var firstWayStartPercent by Delegates.observable(0f) { _, _, _ -> refreshLayout() }
    var secondWayPercent by Delegates.observable(0f) { _, _, _ -> refreshLayout() }
    var secondWayStartPercent by Delegates.observable(0f) { _, _, _ -> refreshLayout() }
    var thirdWayPercent by Delegates.observable(0f) { _, _, _ -> refreshLayout() }
    var thirdWayStartPercent by Delegates.observable(0f) { _, _, _ -> refreshLayout() }

    /**
     * Updates the paint and re-insets the oval for the new thickness. The setter also runs during
     * init, when the view size may still be zero and the paint is still null.
     */
    var strokeWidth: Float by Delegates.observable(4f) { _, _, width ->
        mPaint?.strokeWidth = width
        recalculateRect()
        refreshLayout()
    }

    /**
     * These hold ARGB colours once init replaces the defaults with attributes.getColor results.
     */
    var firstWayColorStart by Delegates.observable(R.color.lipstick) { _, _, _ -> refreshLayout() }
    var firstWayColorEnd by Delegates.observable(R.color.lipstick) { _, _, _ -> refreshLayout() }

    /**
     * Private, so within this class only the XML attributes read in init set the second and third
     * arc colours.
     */
    private var secondWayColorStart by Delegates.observable(R.color.grass) { _, _, _ -> refreshLayout() }
    private var secondWayColorEnd by Delegates.observable(R.color.grass) { _, _, _ -> refreshLayout() }

    private var thirdWayColorStart by Delegates.observable(R.color.dusty_orange) { _, _, _ -> refreshLayout() }
    private var thirdWayColorEnd by Delegates.observable(R.color.dusty_orange) { _, _, _ -> refreshLayout() }


    init {
        // Reads only this view's styleable with no default style, so any unset attribute falls
        // back to the default given in initAttributes.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ThreeWayProgressView,
            0, 0
        ).apply {
            try {
                initAttributes(this)
                // Must run after initAttributes so the new Paint copies the final strokeWidth.
                initPaint()
            } finally {
                // Runs in finally so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    private fun initAttributes(attributes: TypedArray) {
        mBgColor = attributes.getColor(
            R.styleable.ThreeWayProgressView_backgroundColor,
            mBgColor
        )
        // Pixel dimension that defaults to 10 when absent; assigning it runs the observable setter
        // and recalculateRect.
        strokeWidth = attributes.getDimensionPixelSize(
            R.styleable.ThreeWayProgressView_strokeWidth,
            10
        ).toFloat()

        firstWayColorStart = attributes.getColor(
            R.styleable.ThreeWayProgressView_firstColorStart,
            0xFFFFE400.toInt()
        )
        firstWayColorEnd = attributes.getColor(
            R.styleable.ThreeWayProgressView_firstColorEnd,
            0xFFFF4800.toInt()
        )
        // Read as a percent of a full turn, like the matching percent attribute, and converted by
        // toDegree when drawing.
        firstWayStartPercent = attributes.getFloat(
            R.styleable.ThreeWayProgressView_firstStartAngle,
            0f
        )
        firstWayPercent = attributes.getFloat(R.styleable.ThreeWayProgressView_firstPercent, 0f)

        secondWayColorStart = attributes.getColor(
            R.styleable.ThreeWayProgressView_secondColorStart,
            0xFFFFE400.toInt()
        )
        secondWayColorEnd = attributes.getColor(
            R.styleable.ThreeWayProgressView_secondColorEnd,
            0xFFFF4800.toInt()
        )
        secondWayStartPercent = attributes.getFloat(
            R.styleable.ThreeWayProgressView_secondStartAngle,
            0f
        )
        secondWayPercent = attributes.getFloat(R.styleable.ThreeWayProgressView_secondPercent, 0f)

        thirdWayColorStart = attributes.getColor(
            R.styleable.ThreeWayProgressView_thirdColorStart,
            0xFFFFE400.toInt()
        )
        thirdWayColorEnd = attributes.getColor(
            R.styleable.ThreeWayProgressView_thirdColorEnd,
            0xFFFF4800.toInt()
        )
        thirdWayStartPercent = attributes.getFloat(
            R.styleable.ThreeWayProgressView_thirdStartAngle,
            0f
        )
        thirdWayPercent = attributes.getFloat(R.styleable.ThreeWayProgressView_thirdPercent, 0f)
    }

    private fun initPaint() {
        mPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@ThreeWayProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Arcs are drawn in order, so where they overlap the third covers the second and the
        // second covers the first.
        mOval?.let { oval ->
            mPaint?.let { paint ->
                drawBackground(canvas, oval, paint)
                drawFirstWay(canvas, oval, paint)
                drawSecondWay(canvas, oval, paint)
                drawThirdWay(canvas, oval, paint)
            }
        }
    }

    private fun drawBackground(
        canvas: Canvas,
        oval: RectF,
        paint: Paint
    ) {
        // Clears the gradient left by the previous frame's last arc, which would otherwise
        // override the plain colour.
        paint.shader = null
        paint.color = mBgColor
        canvas.drawArc(oval,0f, 360f, false, paint)
    }

    private fun drawFirstWay(
        canvas: Canvas,
        oval: RectF,
        paint: Paint
    ) {
        paint.shader = calcGradient(
            oval,
            firstWayColorStart,
            firstWayColorEnd
        )
        // Android measures angles clockwise from 3 o'clock, so 270 is 12 o'clock. A start of 25
        // percent gives 360, which is 3 o'clock, and a 50 percent sweep then runs 180 degrees
        // clockwise.
        canvas.drawArc(
            oval,
            270 + toDegree(firstWayStartPercent),
            toDegree(firstWayPercent),
            false,
            paint
        )
    }

    private fun drawSecondWay(
        canvas: Canvas,
        oval: RectF,
        paint: Paint
    ) {
        paint.shader = calcGradient(
            oval,
            secondWayColorStart,
            secondWayColorEnd
        )
        canvas.drawArc(
            oval,
            270 + toDegree(secondWayStartPercent),
            toDegree(secondWayPercent),
            false,
            paint
        )
    }

    private fun drawThirdWay(
        canvas: Canvas,
        oval: RectF,
        paint: Paint
    ) {
        paint.shader = calcGradient(
            oval,
            thirdWayColorStart,
            thirdWayColorEnd
        )
        canvas.drawArc(
            oval,
            270 + toDegree(thirdWayStartPercent),
            toDegree(thirdWayPercent),
            false,
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalculateRect()
    }

    private fun recalculateRect() {
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingBottom + paddingTop

        // Insets by the full strokeWidth from each padded edge. For example, width 200, padding 10
        // on each side and stroke 10 give left 20 and right 180, so the half of the stroke outside
        // the centre line still fits inside the view.
        mOval = RectF(
            paddingLeft + strokeWidth,
            paddingTop + strokeWidth,
            paddingLeft + (width - horizontalPadding) - strokeWidth,
            paddingTop + (height - verticalPadding) - strokeWidth
        )
    }

    /**
     * A percent of the full ring as degrees: 25 gives 90.
     */
    private fun toDegree(percent: Float): Float = percent * 360f / 100f

    /**
     * invalidate schedules onDraw, and requestLayout asks for the view to be measured and laid out
     * again.
     */
    private fun refreshLayout() {
        invalidate()
        requestLayout()
    }

    /**
     * Vertical gradient from colorStart at the oval's top to colorEnd at its bottom. MIRROR
     * reflects it for stroke pixels beyond those edges, since the stroke extends half its width
     * outside the oval.
     */
    private fun calcGradient(
        rectF: RectF,
        colorStart: Int,
        colorEnd: Int
    ) =
        LinearGradient(
            rectF.left,
            rectF.top,
            rectF.left,
            rectF.bottom,
            colorStart,
            colorEnd,
            Shader.TileMode.MIRROR
        )


}
