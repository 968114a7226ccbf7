/*
 * Uses equals for both checks, so a code with any changed field has its row removed and
 * re-inserted instead of rebound in place.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.app.core.networking.profileScreen.ActivationCode

class ActivationCodeItemCallback : DiffUtil.ItemCallback<ActivationCode>() {

    override fun areItemsTheSame(oldItem: ActivationCode, newItem: ActivationCode): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ActivationCode, newItem: ActivationCode): Boolean =
        oldItem == newItem
}
