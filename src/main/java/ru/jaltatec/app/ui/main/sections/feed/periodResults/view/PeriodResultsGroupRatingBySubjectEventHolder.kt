/*
 * Renders a period-results card showing one group's rating in up to five subjects. applyData takes
 * the first five entries of the event's groupRatingBySubject list and hands each one, together
 * with the event's single group, to bindGroup, which fills one fixed slot of views. Each slot's
 * round badge is built in code from the group's border and gradient colours. An unparsable colour
 * falls back to a default, and the injected provider picks a frame image from the entry's ranking
 * place. Button clicks go to the shared click listener along with the bound event.
 */
package ru.jaltatec.app.ui.main.sections.feed.periodResults.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.networking.periodResultsScreen.Group
import ru.jaltatec.app.core.networking.periodResultsScreen.GroupRatingBySubject
import ru.jaltatec.app.core.networking.periodResultsScreen.GroupRatingBySubjectEvent
import ru.jaltatec.app.core.networking.ratingGlobal.models.RankingPlaceHolding
import ru.jaltatec.app.databinding.ItemPeriodResultMarksGroupRatingBySubjectEventBinding
import ru.jaltatec.app.ui.main.rating.bySubject.view.IRankingPlaceHoldingFrameResProvider

class PeriodResultsGroupRatingBySubjectEventHolder(
    val viewBinding: ItemPeriodResultMarksGroupRatingBySubjectEventBinding,
    val clickListener: PeriodResultItemHolder.ClickListener,
    val rankingPlaceHoldingFrameResProvider: IRankingPlaceHoldingFrameResProvider
) : PeriodResultItemHolder<GroupRatingBySubjectEvent>(viewBinding.root) {

    /**
     * Every view is written on each call, including hiding slots that have no entry, so nothing
     * from an event bound earlier stays on screen.
     */
    override fun applyData(data: GroupRatingBySubjectEvent) {
        with(viewBinding) {
            tittleTextView.text = data.title
            data.run {
                val group = group
                val groupRatingSubjectList = groupRatingBySubject

                // `let` is applied without a safe call, so bindGroup runs even when the list is
                // null or shorter than the slot index. It then receives null and hides the slot:
                // with three entries, slots four and five are hidden.
                groupRatingSubjectList?.getOrNull(0).let { ratingBySubject ->
                    bindGroup(
                        group,
                        ratingBySubject,
                        firstRatingGroup,
                        firstClassNameTextView,
                        firstClassBackgroundImageView,
                        firstGroupFrameImageview,
                        firstDescriptionTextView,
                        firstSubjectNameTextView
                    )
                }

                groupRatingSubjectList?.getOrNull(1).let { ratingBySubject ->
                    bindGroup(
                        group,
                        ratingBySubject,
                        secondRatingGroup,
                        secondClassNameTextView,
                        secondClassBackgroundImageView,
                        secondGroupFrameImageview,
                        secondDescriptionTextView,
                        secondSubjectNameTextView
                    )
                }

                groupRatingSubjectList?.getOrNull(2).let { ratingBySubject ->
                    bindGroup(
                        group,
                        ratingBySubject,
                        thirdRatingGroup,
                        thirdClassNameTextView,
                        thirdClassBackgroundImageView,
                        thirdGroupFrameImageview,
                        thirdDescriptionTextView,
                        thirdSubjectNameTextView
                    )
                }

                groupRatingSubjectList?.getOrNull(3).let { ratingBySubject ->
                    bindGroup(
                        group,
                        ratingBySubject,
                        fourthRatingGroup,
                        fourthClassNameTextView,
                        fourthClassBackgroundImageView,
                        fourthGroupFrameImageview,
                        fourthDescriptionTextView,
                        fourthSubjectNameTextView
                    )
                }

                // Last slot, so a list of six or more entries shows only its first five.
                groupRatingSubjectList?.getOrNull(4).let { ratingBySubject ->
                    bindGroup(
                        group,
                        ratingBySubject,
                        fifthRatingGroup,
                        fifthClassNameTextView,
                        fifthClassBackgroundImageView,
                        fifthGroupFrameImageview,
                        fifthDescriptionTextView,
                        fifthSubjectNameTextView
                    )
                }

                // The label is hidden for both null and empty strings, but its text is assigned
                // either way.
                additionalRatingLabelTextView.setVisibility(!additionalRatingLabel.isNullOrEmpty())
                viewBinding.additionalRatingLabelTextView.text = data.additionalRatingLabel
            }

            // Listeners are replaced on every bind and capture this call's data, so a click
            // reports the event now shown.
            actionButton.setOnClickListener { clickListener.onActionButtonClick(data) }
            shareButton.setOnClickListener { clickListener.onShareButtonClick(data, root) }
        }
    }

    /**
     * Fills one slot, showing or hiding the whole constraint Group by whether an entry exists.
     * Name and colours come from the one group and repeat in every slot; only the frame, mark and
     * subject name differ per entry.
     */
    private fun bindGroup(
        group: Group?,
        ratingBySubject: GroupRatingBySubject?,
        viewGroup: androidx.constraintlayout.widget.Group,
        classNameTextView: TextView,
        classBackgroundImageView: ImageView,
        groupFrameImageview: ImageView,
        descriptionTextView: TextView,
        subjectNameTextView: TextView
    ) {
        viewGroup.setVisibility(ratingBySubject != null)

        // Each colour string is parsed on its own, so one bad value falls back to the default
        // while the others keep their parsed colours.
        val frameColor = getColor(group?.color?.border)
        val gradientStartColor = getColor(group?.color?.gradientStart)
        val gradientEndColor = getColor(group?.color?.gradientEnd)

        classNameTextView.text = group?.groupName
        setGroupBackground(classBackgroundImageView, gradientStartColor, gradientEndColor, frameColor)
        setGroupFrame(groupFrameImageview, ratingBySubject?.rankingPlaceHolding)
        // The badge background follows whether the group has a non-empty name, separately from
        // whether this slot has an entry.
        classBackgroundImageView.setVisibility(group?.groupName.isNullOrEmpty().not())
        descriptionTextView.text = ratingBySubject?.averageMark?.mark
        subjectNameTextView.text = ratingBySubject?.subjectName
    }

    private fun setGroupBackground(
        classBackgroundImageView: ImageView,
        startColor: Int,
        endColor: Int,
        borderColor: Int
    ) {
        classBackgroundImageView.setImageDrawable(
            makeGroupBackground(
                borderColor, startColor, endColor
            )
        )
    }

    private fun setGroupFrame(
        groupFrameImageview: ImageView,
        rankingPlaceHolding: RankingPlaceHolding?
    ) {
        // A null frame id from the provider becomes 0, which leaves the ImageView with no frame
        // instead of one from an earlier bind.
        groupFrameImageview.setImageResource(rankingPlaceHoldingFrameResProvider.getFrame(rankingPlaceHolding) ?: 0)
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". Any exception, including
     * one raised for a null or malformed string, yields the dk_default_blue resource colour. For
     * example, "#FF0000" gives opaque red, while "abc" gives the default.
     */
    private fun getColor(color: String?): Int {
        return try {
            android.graphics.Color.parseColor(color)
        } catch (e: Exception) {
            viewBinding.getContext().getColor(R.color.dk_default_blue)
        }
    }

    /**
     * Builds a two-layer oval badge, both layers the same size. One is a transparent oval with a
     * 1-unit stroke in borderColor. The other is a filled oval with a gradient from startColor at
     * top-left to endColor at bottom-right. A null colour becomes 0, which is fully transparent.
     */
    private fun makeGroupBackground(borderColor: Int?, startColor: Int?, endColor: Int?): Drawable {
        val mainSize = 51.toPx()
        val frameSize = 51.toPx()
        val colorStart = startColor ?: 0
        val colorEnd = endColor ?: 0

        val layerDrawableList = mutableListOf<Drawable>()

        // Frame-Layer
        val frame = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT)
        ).apply {
            shape = GradientDrawable.OVAL
            setStroke(1.toPx(), borderColor ?: 0)
            setSize(frameSize, frameSize)
        }
        layerDrawableList.add(frame)

        // Main-Layer
        val mainBackground = GradientDrawable(
            GradientDrawable.Orientation.TL_BR, intArrayOf(colorStart, colorEnd)
        ).apply {
            shape = GradientDrawable.OVAL
            setSize(mainSize, mainSize)
            alpha = 255
        }
        // Inserting at index 0 puts the filled circle before the ring in the list.
        layerDrawableList.add(0, mainBackground)

        // Layers are drawn in list order, so the ring lies over the filled circle. CENTER gravity
        // keeps each layer at its 51dp size, centred, instead of stretched to the view's bounds.
        return LayerDrawable(layerDrawableList.toTypedArray()).apply {
            layerDrawableList.forEachIndexed { i, _ ->
                setLayerGravity(i, Gravity.CENTER)
            }
        }
    }
}
