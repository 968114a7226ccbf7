/*
 * Shows a list of activation codes in a RecyclerView; the list is submitted through ListAdapter,
 * which diffs it with ActivationCodeItemCallback, and every holder it creates gets the same
 * nullable share listener.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ru.jaltatec.app.core.networking.profileScreen.ActivationCode
import ru.jaltatec.app.databinding.ItemActivationCodeBinding
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.ShareActivationCodeListener

class ActivationCodeAdapter(
    private val shareActivationCodeListener: ShareActivationCodeListener?
) : ListAdapter<ActivationCode, ActivationCodeViewHolder>(ActivationCodeItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivationCodeViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the layout params are built for it.
        val binding = ItemActivationCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActivationCodeViewHolder(binding, shareActivationCodeListener)
    }

    override fun onBindViewHolder(holder: ActivationCodeViewHolder, pos: Int) {
        val item = getItem(pos)
        holder.bindTo(item)
    }
}
