/*
 * Shows ContextPerson rows in a RecyclerView. ListAdapter diffs submitted lists with
 * PersonItemCallback. Each PersonViewHolder it creates shares the same click listener, settings
 * repository and metrics screen.
 */
package ru.jaltatec.app.ui.main.general.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.databinding.ItemPersonBinding
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.repository.SettingsRepository

class PersonsAdapter(
    private val personClickListener: SelectPersonListener,
    var settingsRepository: SettingsRepository,
    val screen: MetricsScreen
) : ListAdapter<ContextPerson, PersonViewHolder>(PersonItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        return PersonViewHolder(
            ItemPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            personClickListener, settingsRepository, screen
        )
    }

    /**
     * Binding just passes the item at the position to bindTo, which refreshes all of the row's
     * state.
     */
    override fun onBindViewHolder(holder: PersonViewHolder, pos: Int) {
        holder.bindTo(getItem(pos))
    }
}
