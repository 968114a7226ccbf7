/*
 * Renders a chat's members list as a ListAdapter over MemberItem rows of three kinds: a member, a
 * show-all row and an empty-list placeholder. getItemViewType maps each kind to a view-type
 * constant, and onCreateViewHolder inflates the matching binding. onBindViewHolder fills the
 * member and show-all rows, while the placeholder sets its text once, when it is created. The diff
 * callback matches members by jid, so a submitted list updates the existing rows. The show-all row
 * calls the click callback passed to the constructor.
 */
package ru.jaltatec.app.ui.main.sections.communication.members.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemMemberBinding
import ru.jaltatec.app.databinding.ItemNoMembersBinding
import ru.jaltatec.app.databinding.ItemShowAllMembersBinding
import ru.jaltatec.app.ui.main.sections.communication.members.view.adapter.data.MemberItem
import ru.jaltatec.core_ui.LetterAvatar

/**
 * Members with their avatars, names, class-teacher label and online marker, plus the show-all and
 * no-members rows.
 */
class MembersAdapter(
    private val onShowAllClick: () -> Unit
) : ListAdapter<MemberItem, RecyclerView.ViewHolder>(MemberItemDiffCallback()) {

    /**
     * The when is exhaustive over the sealed MemberItem, so a new subclass will not compile until
     * it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MemberItem.MemberItemImpl -> MEMBER
        is MemberItem.ShowAllItem -> SHOW_ALL
        MemberItem.NoMembersItem -> NO_MEMBERS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than MEMBER and SHOW_ALL gets the placeholder holder, which, given
        // getItemViewType, means only NO_MEMBERS.
        return when (viewType) {
            MEMBER -> MemberViewHolder(ItemMemberBinding.inflate(inflater, parent, false))
            SHOW_ALL -> ShowAllViewHolder(ItemShowAllMembersBinding.inflate(inflater, parent, false))
            else -> NoMembersViewHolder(ItemNoMembersBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts rely on getItemViewType having picked this holder's type for the same item.
        // NoMembersViewHolder has nothing to bind, so it matches no branch.
        when (holder) {
            is MemberViewHolder -> holder.bind(item as MemberItem.MemberItemImpl)
            is ShowAllViewHolder -> holder.bind(item as MemberItem.ShowAllItem)
        }
    }

    class MemberViewHolder(private val binding: ItemMemberBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MemberItem.MemberItemImpl) {
            val contact = item.member.contact
            val context = binding.root.context
            // For the user's own entry the name goes into the member_me string, with an empty
            // string standing in for a null name. For any other member the name is set as is, even
            // when it is null.
            binding.contactName.text = if (item.isMe) context.getString(R.string.member_me, contact.name ?: "") else contact.name
            binding.classTeacher.setVisibility(contact.isClassTeacher)
            binding.onlineMarkerImageView.setVisibility(item.member.isOnline)
            // The avatar and its error fallback use the same circle-crop options, so both come out
            // round. If loading contact.avatar fails, Glide loads a letter avatar built from the
            // contact's initials instead.
            val options = RequestOptions().circleCrop()
            Glide.with(binding.contactAvatar)
                .load(contact.avatar)
                .apply(options)
                .error(Glide.with(binding.contactAvatar).load(LetterAvatar.createAvatar(context, contact.initials)).apply(options))
                .into(binding.contactAvatar)
        }
    }

    /**
     * This is the only inner holder, because its click handler needs the adapter's onShowAllClick.
     */
    inner class ShowAllViewHolder(private val binding: ItemShowAllMembersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MemberItem.ShowAllItem) {
            binding.moreTextView.text = binding.root.context.getString(R.string.show_all_members, item.count)
            // The listener is set again on every bind and replaces the previous one.
            binding.root.setOnClickListener { onShowAllClick() }
        }
    }

    class NoMembersViewHolder(binding: ItemNoMembersBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.textView.setText(R.string.no_members)
        }
    }

    private class MemberItemDiffCallback : DiffUtil.ItemCallback<MemberItem>() {
        /**
         * Two member rows count as the same item when their contacts share a jid, so a member
         * whose presence changes is updated in place. Any other pair of rows counts as the same
         * when their classes match.
         */
        override fun areItemsTheSame(oldItem: MemberItem, newItem: MemberItem): Boolean =
            if (oldItem is MemberItem.MemberItemImpl && newItem is MemberItem.MemberItemImpl) {
                oldItem.member.contact.jid == newItem.member.contact.jid
            } else {
                oldItem::class == newItem::class
            }

        /**
         * This compares through the data classes' equals, which for a member row covers both
         * member and isMe. NoMembersItem is an object and equals only itself.
         */
        override fun areContentsTheSame(oldItem: MemberItem, newItem: MemberItem): Boolean = oldItem == newItem
    }

    companion object {
        private const val MEMBER = 0
        private const val SHOW_ALL = 1
        private const val NO_MEMBERS = 2
    }
}
