/*
 * Binds a child's location summary to a list item. The avatar is loaded with Glide and falls back
 * to a letter avatar, and the frame and description color follow the selection flag. The rest
 * depends on whether the child is linked. Linked items show an image for the current location
 * state and hide the description, while unlinked ones show the description and an add-child image.
 * Both branches attach a click listener that hands the item data to the feed click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import ru.jaltatec.app.R
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.networking.models.ChildLocationInfo
import ru.jaltatec.app.core.networking.models.LocationState
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemLocationPersonBinding
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class ChildrenLocationInfoHolder(
    val viewBinding: ItemLocationPersonBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<ChildLocationInfo>(viewBinding.root) {

    /**
     * Filled by the injection in init, which runs during construction, so the app component must
     * exist before any holder is created.
     */
    @Inject
    lateinit var settingsRepository: SettingsRepository
    init {
        DnevnikApp.appComponent.inject(this)
    }

    override fun applyData(data: ChildLocationInfo) {
        bindAvatar(viewBinding, data.personInfo)
        bindBackground(viewBinding, data.selected)
        bindTextColor(viewBinding, data.selected)
        if (data.isLinked) {
            bindLinked(data)
        } else {
            bindUnLinked(viewBinding.root, data)
        }
    }

    /**
     * A null selection is treated as unselected, here and in bindTextColor.
     */
    private fun bindBackground(binding: ItemLocationPersonBinding, itemSelected: Boolean?) {
        val background = if (itemSelected == true) {
            R.drawable.accent_avatar_selected_frame_1
        } else {
            R.drawable.territary_avatar_selected_frame_1
        }
        binding.root.background = ContextCompat.getDrawable(binding.getContext(), background)
    }

    private fun bindTextColor(binding: ItemLocationPersonBinding, itemSelected: Boolean?) {
        val colorRes = if (itemSelected == true) {
            R.color.dk_default_blue
        } else {
            R.color.dk_light_text
        }
        binding.descriptionTextView.setTextColor(ContextCompat.getColor(binding.getContext(),
            colorRes))
    }

    private fun bindAvatar(binding: ItemLocationPersonBinding, personInfo: ContextPerson?) {
        // The remote avatar and the letter fallback use the same circle crop. When the avatar load
        // fails, the initials are drawn instead, or an empty string when there is no person.
        val requestOptions = RequestOptions().circleCrop()
        Glide.with(binding.root)
            .load(personInfo?.avatarUrl)
            .error(
                Glide.with(binding.root)
                    .load(
                        LetterAvatar.createAvatar(
                            binding.root.context, personInfo?.initials ?: ""
                        )
                    )
                    .apply(requestOptions)
            )
            .apply(requestOptions)
            .into(binding.avatarImageView)
    }

    private fun bindLinked(data: ChildLocationInfo) {
        viewBinding.root.setOnClickListener {
            feedItemClickListener.feedItemClick(data, viewBinding.root)
        }
        viewBinding.descriptionTextView.visibility = View.GONE
        viewBinding.descriptionTextView.text =
            viewBinding.root.context.getString(R.string.need_to_connect)

        var imageRes: Int = 0
        val locationState = data.locationState
        // With no current zone the empty string goes to the image factory, and that image is shown
        // only for IN_ZONE.
        val zoneType = data.currentZone()?.zoneType ?: ""

        imageRes = ZoneImageFactory.getZoneImageRes(zoneType)

        // Every state maps to some resource, with transparent for any state not listed, so a
        // recycled item does not keep the previous child's icon.
        viewBinding.zoneImageView.setImageResource(when (locationState) {
            LocationState.IN_ZONE -> {
                imageRes
            }
            LocationState.LONG_TIME_OFFLINE -> {
                R.drawable.no_geo
            }
            LocationState.PHONE_NOT_CONFIGURED -> {
                R.drawable.no_data
            }
            else -> {
                android.R.color.transparent
            }
        })
    }

    /**
     * view is the root passed from applyData, so both click paths report the same view.
     */
    private fun bindUnLinked(view: View, data: ChildLocationInfo) {
        viewBinding.root.setOnClickListener {
            feedItemClickListener.feedItemClick(data, view)
        }
        viewBinding.descriptionTextView.visibility = View.VISIBLE
        viewBinding.zoneImageView.setImageResource(R.drawable.add_child)
    }
}
