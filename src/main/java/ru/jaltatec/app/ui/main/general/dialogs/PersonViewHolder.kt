/*
 * Binds one ContextPerson to a list row. It loads a circular avatar with Glide, fills in the name
 * and the school/group line, marks the person stored as selected in SettingsRepository, and
 * forwards clicks on the row and on the avatar button to SelectPersonListener. The selection is
 * read from settings at bind time, so the mark stays as it was at the last bind until the row is
 * bound again.
 */
package ru.jaltatec.app.ui.main.general.dialogs

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemPersonBinding
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core_ui.LetterAvatar

class PersonViewHolder(
    val viewBinding: ItemPersonBinding,
    private val personClickListener: SelectPersonListener,
    private val settingsRepository: SettingsRepository,
    val screen: MetricsScreen
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Every view state and listener is set again on each call, so a recycled holder keeps nothing
     * from the person it showed before.
     */
    fun bindTo(person: ContextPerson) {
        with(viewBinding) {
            // Falls back to a letter avatar built from the initials when the image can't be loaded
            Glide.with(root.context).load(person.avatarUrl)
                .error(
                    Glide.with(root.context)
                        .load(
                            LetterAvatar.createAvatar(
                                root.context, person.initials, ContextCompat.getColor(
                                    context,
                                    R.color.dk_wild_gray
                                ), ContextCompat.getColor(context, R.color.dk_light_blue_gray)
                            )
                        ).apply(RequestOptions().circleCrop())
                ).apply(RequestOptions().circleCrop())
                .into(avatarImageView)

            personNameTextView.setText(person.displayName)
            // Joins the school and group names with a comma, so school "Lyceum 1" and group "5A"
            // give "Lyceum 1, 5A".
            subtitleTextView.text = "${person.school?.name}, ${person.group?.name}"

            val selectedPerson = settingsRepository.getSelectedPerson()
            // Equality uses ContextPerson's equals, so the row is marked only when it matches the
            // stored selection by that comparison.
            currentMarkImageView.setVisibility(person == selectedPerson)

            // The listener receives both the person and the clicked view.
            root.setOnClickListener { personClickListener.personSelected(person, it) }

            // The avatar-change button is visible only for persons with a non-null userId.
            changeAvaButton.setVisibility(person.userId != null)
            changeAvaButton.setOnClickListener {
                personClickListener.onChangePersonAvatarClick(
                    person,
                    it
                )
            }
        }
    }
}
