/*
 * Shows a selectable card whose emoji, name and description are read from XML attributes, and acts
 * as a RadioCheckable. In init the view inflates its layout and installs an internal TouchListener
 * on the superclass. That listener checks the view on ACTION_DOWN, calls the stored click listener
 * on ACTION_UP, and then passes every event to any caller touch listener. A change of checked
 * state notifies the registered listeners first. It then switches the root between a selected
 * state at full opacity and an unselected state at 0.60 alpha.
 */
package ru.jaltatec.app.ui.main.sections.profile.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ViewUiModeRadioBinding

class UIModeRadioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RadioCheckable {

    /**
     * A free string tag set and read through setValue/getValue. Nothing in this class uses it
     * itself.
     */
    private var mValue: String? = null
    var viewBinding: ViewUiModeRadioBinding? = null
    private var mChecked = false
    private val mOnCheckedChangeListeners: ArrayList<RadioCheckable.OnCheckedChangeListener> =
        ArrayList()
    private var mOnClickListener: OnClickListener? = null
    var mOnTouchListener: OnTouchListener? = null

    init {
        // Inflated with attachToParent false and then added with addView, so the binding root is
        // the only child of this FrameLayout.
        viewBinding = ViewUiModeRadioBinding.inflate(LayoutInflater.from(context), this, false)

        addView(viewBinding?.root)

        bindView(attrs)
        setCustomTouchListener()
    }

    private fun bindView(attrs: AttributeSet?) {
        // Each of the three attributes falls back to R.string.empty when it is absent. The
        // TypedArray is recycled as soon as the ids are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIModeRadioView)
        val name = resources.getString(typedArray.getResourceId(R.styleable.UIModeRadioView_uiModeName, R.string.empty))
        val emoji = resources.getString(typedArray.getResourceId(R.styleable.UIModeRadioView_uiModeEmoji, R.string.empty))
        val description = resources.getString(typedArray.getResourceId(R.styleable.UIModeRadioView_uiModeDescription, R.string.empty))
        typedArray.recycle()

        viewBinding?.apply {
            themeEmoji.setText(emoji)
            if (emoji.isEmpty()) {
                themeEmoji.setVisibility(false)
            }

            nameTextView.setText(name)
            descriptionTextView.setText(description)
            if (description.isEmpty()) {
                descriptionTextView.setVisibility(false)
            }
        }
    }

    /**
     * The listener is only stored, never passed to View, so the framework never fires it. It runs
     * from onTouchUp instead.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        mOnClickListener = onClickListener
    }

    private fun setCustomTouchListener() {
        // Calls super because this class's own setOnTouchListener only stores the listener.
        super.setOnTouchListener(TouchListener())
    }

    override fun setOnTouchListener(onTouchListener: OnTouchListener) {
        mOnTouchListener = onTouchListener
    }

    private fun onTouchDown() {
        // The view is checked on press, before release. setChecked ignores a repeated true, so
        // pressing an already checked view notifies no one.
        setChecked(true)
    }

    private fun onTouchUp() {
        if (mOnClickListener != null)
            mOnClickListener!!.onClick(this)
    }

    private fun setCheckedState() {
        viewBinding?.uiModeRadioViewRoot?.apply {
            isSelected = true
            alpha = 1f
        }
    }

    private fun setNormalState() {
        viewBinding?.uiModeRadioViewRoot?.apply {
            isSelected = false
            alpha = 0.60f
        }
    }

    fun getValue(): String? {
        return mValue
    }

    fun setValue(value: String) {
        mValue = value
    }

    override fun setChecked(checked: Boolean) {
        // Listeners fire only on a real change, and they run before the visuals update.
        if (mChecked != checked) {
            mChecked = checked

            if (mOnCheckedChangeListeners.isNotEmpty()) {
                for (i in mOnCheckedChangeListeners.indices) {
                    mOnCheckedChangeListeners[i].onCheckedChanged(this, mChecked)
                }
            }

            if (mChecked) {
                setCheckedState()
            } else {
                setNormalState()
            }
        }
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun toggle() {
        setChecked(!mChecked)
    }

    override fun addOnCheckChangeListener(onCheckedChangeListener: RadioCheckable.OnCheckedChangeListener?) {
        // The !! throws NullPointerException for null. A listener added twice is notified twice.
        mOnCheckedChangeListeners.add(onCheckedChangeListener!!)
    }

    override fun removeOnCheckChangeListener(onCheckedChangeListener: RadioCheckable.OnCheckedChangeListener?) {
        // Removes only the first matching entry.
        mOnCheckedChangeListeners.remove(onCheckedChangeListener)
    }

    fun setLockVisibility(visibility: Boolean) {
        viewBinding?.lockImageView?.setVisibility(visibility)
    }

    inner class TouchListener : OnTouchListener {
        override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> onTouchDown()
                MotionEvent.ACTION_UP -> onTouchUp()
            }

            if (mOnTouchListener != null)
                mOnTouchListener!!.onTouch(view, motionEvent)

            // Returning true consumes the gesture, so this view also receives ACTION_UP. The
            // caller listener's return value is ignored.
            return true
        }
    }
}
