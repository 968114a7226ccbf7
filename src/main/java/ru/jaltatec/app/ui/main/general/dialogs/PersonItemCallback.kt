package ru.jaltatec.app.ui.main.general.dialogs

import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.core.networking.ContextPerson

/**
 * Rows are the same person when the person ids match; their content when all fields match.
 */
class PersonItemCallback : DiffUtil.ItemCallback<ContextPerson>() {
    override fun areItemsTheSame(oldItem: ContextPerson, newItem: ContextPerson): Boolean =
        oldItem.personId == newItem.personId

    override fun areContentsTheSame(oldItem: ContextPerson, newItem: ContextPerson): Boolean =
        oldItem == newItem
}
