/*
 * Binds one weekly parallel-rating row: a date range, a horizontal list of selectable groups, and
 * detail widgets for the selected group. The detail widgets are the top three persons, the top
 * three mark changes, and either the user's own change or a reward. bindTo writes the date and
 * submits the groups to groupsAdapter. The first group flagged as selected is passed to
 * showRatingDetails, which is public because the holder implements GroupRatingDetailsMonitor and
 * hands itself to the adapter. Partial updates arrive as a Bundle holding a serialized group
 * wrapper, and a full rebind is the fallback when reading it fails. onViewRecycled undoes the
 * adapter, decoration and sync-scroll attachment made in bindGroupItems.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.view.adapter

import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.views.SyncScrollDispatcher
import ru.jaltatec.app.databinding.ItemRatingBySubjectHistoryPersonTopBinding
import ru.jaltatec.app.databinding.ItemWeeklyRatingBinding
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.ratingBySubjectScreen.GroupWeeklyRating
import ru.jaltatec.core.networking.ratingBySubjectScreen.PersonalAverageMarkChange
import ru.jaltatec.core.networking.ratingBySubjectScreen.Reward
import ru.jaltatec.core.networking.ratingBySubjectScreen.TopAverageMarkChange
import ru.jaltatec.core.networking.ratingBySubjectScreen.TopRankingDynamic
import ru.jaltatec.core.networking.ratingBySubjectScreen.TopRankingPlaces
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider

/**
 * doOnNestedScroll is not called directly by any bind method; it runs from the decoration on every
 * draw of the inner group list.
 */
class ParallelRatingViewHolder(
    val viewBinding: ItemWeeklyRatingBinding,
    private val clickListener: GroupRatingViewHolder.ClickListener,
    private val doOnNestedScroll: () -> Unit,
    private val syncScrollDispatcher: SyncScrollDispatcher,
    rankingPlaceHoldingFrameResProvider: IRankingPlaceHoldingFrameResProvider,
    selector: GroupSelectHandler,
) : RecyclerView.ViewHolder(viewBinding.root), GroupRatingDetailsMonitor {

    /**
     * Created once per holder and reused across binds; it is set on the inner RecyclerView only
     * when that view has no adapter, so after onViewRecycled clears it the next bind reattaches
     * this same instance.
     */
    private val groupsAdapter = WeeklyRatingGroupsAdapter(
        this,
        clickListener,
        selector,
        rankingPlaceHoldingFrameResProvider,
    )
    private var lastBoundGroups: List<GroupSelectableRating> = emptyList()
    /**
     * Draws nothing itself; onDraw runs whenever the inner list redraws, including each scroll
     * frame, which is how scrolling of the group list reaches doOnNestedScroll. A single instance
     * is kept so removeItemDecoration can find it again.
     */
    private val decoration = object : RecyclerView.ItemDecoration() {
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            doOnNestedScroll.invoke()
        }
    }
    /**
     * Avatar shown in place of a person's picture when a top mark change is content-restricted.
     */
    private val lockRes = R.drawable.rating_by_subject_lock

    /**
     * A null date clears the label to an empty string rather than keeping the previous row's text.
     */
    fun bindTo(data: ParallelWeeklyRating) {
        viewBinding.dateRangeTextView.text = data.date ?: ""
        bindGroupsData(data.groupSelectableRating)
    }

    /**
     * Each Bundle payload is applied as a partial update, and a full bind follows only if that
     * Bundle cannot be read; non-Bundle payloads are ignored, so a payload list with none leaves
     * the row unchanged.
     */
    fun bindTo(data: ParallelWeeklyRating, payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty()) {
            payloads.forEach {
                if (it is Bundle && !bindDifference(it)) bindTo(data)
            }
        } else bindTo(data)
    }

    /**
     * Only isSelected == true counts, so a null flag is treated as unselected; if no group
     * matches, the detail widgets keep whatever an earlier bind put there.
     */
    private fun bindGroupsData(groupSelectableRating: List<GroupSelectableRating>) {
        bindGroupItems(groupSelectableRating)
        groupSelectableRating.firstOrNull { it.isSelected == true }?.let {
            showRatingDetails(it.groupWeeklyRating)
        }
    }

    /**
     * Returns true even when the "groupsExtra" key is absent or holds no list, so a missing entry
     * rebinds nothing; only a thrown exception, such as a failed cast of the stored value, returns
     * false and triggers a full bind.
     */
    private fun bindDifference(bundle: Bundle): Boolean {
        return try {
            val groupsWrapper = bundle.let {
                // Devices before API 33 use the untyped getSerializable with a cast; newer ones
                // pass the wrapper class so the platform checks the type.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("groupsExtra") as ParallelRatingItemCallback.GroupSelectableRatingWrapper?
                } else {
                    it.getSerializable(
                        "groupsExtra",
                        ParallelRatingItemCallback.GroupSelectableRatingWrapper::class.java
                    )
                }
            }
            // The selected group inside the new list is re-applied, so a selection change sent as
            // a payload also refreshes the detail widgets.
            groupsWrapper?.groupSelectableRating?.let { bindGroupsData(it) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun bindGroupItems(items: List<GroupSelectableRating>) {
        lastBoundGroups = items
        with(viewBinding.recyclerView) {
            if (adapter == null) this.adapter = groupsAdapter
            // The callback runs after the list diff is committed, so the sync-scroll dispatcher
            // attaches to a list that already shows the new items.
            groupsAdapter.submitList(items) {
                syncScrollDispatcher.attachToSyncScroll(this)
            }
            // Removing before adding keeps exactly one copy of the decoration when the same holder
            // is bound repeatedly.
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
        }
    }

    /**
     * The reward and the personal-change widget share one slot: a non-null reward shows
     * rewardGroup and bindReward hides youAvgChangeGroup, while a null reward hides rewardGroup
     * and binds the personal change instead.
     */
    override fun showRatingDetails(groupWeeklyRating: GroupWeeklyRating) {
        val groupName = groupWeeklyRating.group?.name ?: ""
        val ratingDetails = groupWeeklyRating.ratingDetails
        val isCriteria = groupWeeklyRating.isCriteria
        bindTopWidget(
            viewBinding,
            groupName,
            ratingDetails?.topRankingPlace
        )
        bindDynamicWidget(
            viewBinding,
            groupName,
            ratingDetails?.topRankingDynamic,
            isCriteria
        )

        viewBinding.rewardGroup.setVisibility(ratingDetails?.reward != null)
        if (ratingDetails?.reward == null) bindPersonAvgWidget(
            viewBinding,
            ratingDetails?.personalAverageMarkChange,
            groupWeeklyRating.group?.isContextUserGroup,
            isCriteria
        )
        else bindReward(
            viewBinding,
            ratingDetails.reward
        )
    }

    /**
     * A null or restricted top list shows the three lock avatars; the no-data text appears only
     * for null, so a restricted but present list still shows its content group with the locks.
     */
    private fun bindTopWidget(
        binding: ItemWeeklyRatingBinding,
        groupName: String,
        topRankingPlace: TopRankingPlaces?
    ) {
        binding.groupTopLabel.text = binding.context.getString(R.string.top_persons_of_s, groupName)

        if (topRankingPlace == null || topRankingPlace.contentRestricted()) {
            bindRestrictedTopPersons(binding)
        } else {
            bindTopPersons(binding, topRankingPlace)
        }

        binding.topNoDataTextView.setVisibility(topRankingPlace == null, View.INVISIBLE)
        binding.topContentGroup.setVisibility(topRankingPlace != null, View.INVISIBLE)
    }

    /**
     * A null dynamic goes through the restricted path with a null list, and every getOrNull then
     * yields null, so all three rows are hidden behind the no-data text.
     */
    private fun bindDynamicWidget(
        binding: ItemWeeklyRatingBinding,
        groupName: String,
        topRankingDynamic: TopRankingDynamic?,
        isCriteria: Boolean?,
    ) {
        // isCriteria picks the score wording over the average-mark wording; null counts as false.
        binding.avgChangeTopLabel.text = if (isCriteria == true) {
            binding.context.getString(R.string.top_score_changes, groupName)
        } else {
            binding.context.getString(R.string.top_avg_changes_of_s, groupName)
        }

        if (topRankingDynamic == null || topRankingDynamic.contentRestricted()) {
            bindRestrictedTopDynamic(binding, topRankingDynamic?.values)
        } else {
            bindTopDynamic(binding, topRankingDynamic.values)
        }

        binding.dynamicNoDataTextView.setVisibility(topRankingDynamic == null, View.INVISIBLE)
    }

    /**
     * Shown only for the user's own group. In that group, for example, a null change that is not
     * restricted shows the no-data text and hides the row, while a restricted change hides the
     * text and shows the row with a placeholder value.
     */
    private fun bindPersonAvgWidget(
        binding: ItemWeeklyRatingBinding,
        personalAverageMarkChange: PersonalAverageMarkChange?,
        isContextUserGroup: Boolean?,
        isCriteria: Boolean?,
    ) {
        binding.youAvgChangeLabel.text = if (isCriteria == true) {
            binding.context.getString(R.string.yours_score_changes)
        } else {
            binding.context.getString(R.string.you_avg_changes)
        }

        if (isContextUserGroup != true) {
            binding.youAvgChangeGroup.setVisibility(false)
            binding.youAvgChangeNoDataTextView.setVisibility(false)
        } else {
            binding.youAvgChangeGroup.setVisibility(true)
            binding.youAvgChangeNoDataTextView.setVisibility(
                personalAverageMarkChange?.averageMarkChange == null
                        && personalAverageMarkChange?.contentRestricted() != true,
                View.INVISIBLE
            )
            binding.youAvgChange.root.setVisibility(
                personalAverageMarkChange?.averageMarkChange != null
                        || personalAverageMarkChange?.contentRestricted() == true
            )

            if (personalAverageMarkChange?.contentRestricted() == true) {
                bindRestrictedPersonAvgChange(
                    binding,
                    isContextUserGroup,
                    personalAverageMarkChange
                )
            } else {
                bindPersonAvgChange(binding, personalAverageMarkChange)
            }
        }
    }

    /**
     * The reward click listener is replaced on each bind so it always reports the reward currently
     * shown.
     */
    private fun bindReward(binding: ItemWeeklyRatingBinding, reward: Reward?) {
        binding.rewardGroup.setVisibility(reward != null)
        if (reward != null) {
            binding.rewardContentView.setOnClickListener { clickListener.onRewardClicked(reward) }
            binding.youAvgChangeGroup.setVisibility(false)
            binding.rewardLabel.text = reward.description ?: ""
            Glide.with(binding.context)
                .load(reward.imageUrl)
                .into(binding.rewardImageView)
        }

        val options = RequestOptions().circleCrop()
        // If the person's avatar fails to load, a circular letter avatar built from their initials
        // is shown; missing initials become an empty string.
        Glide.with(binding.context)
            .load(reward?.contextPerson?.avatarUrl)
            .error(
                Glide.with(binding.context)
                    .load(LetterAvatar.createAvatar(binding.context, reward?.contextPerson?.initials ?: ""))
                    .apply(options)
            )
            .apply(options)
            .into(binding.rewardPersonImageView)
    }

    /**
     * Each podium place gets its own colored lock image, in the same order as the three avatar
     * views used by bindTopPersons.
     */
    private fun bindRestrictedTopPersons(
        binding: ItemWeeklyRatingBinding,
    ) {
        listOf(
            Pair(binding.avatarImageView1, R.drawable.rating_by_subject_lock_yellow),
            Pair(binding.avatarImageView2, R.drawable.rating_by_subject_lock_gray),
            Pair(binding.avatarImageView3, R.drawable.rating_by_subject_lock_orange),
        ).forEach {
            loadAvatar(it.first, it.second)
        }
    }

    /**
     * Reduces each place to its picture URL and initials so the list overload can fill the three
     * fixed avatar slots.
     */
    private fun bindTopPersons(binding: ItemWeeklyRatingBinding, topRankingPlace: TopRankingPlaces) {
        val rankingPlaces = topRankingPlace.values.map {
            Pair(it.imageUrl, it.contextPerson?.initials)
        }
        bindTopPersons(binding, rankingPlaces)
    }

    /**
     * Slots past the end of the list get a null URL and null initials, and entries beyond the
     * third are ignored.
     */
    private fun bindTopPersons(
        binding: ItemWeeklyRatingBinding,
        rankingPlaces: List<Pair<String?, String?>>?,
    ) {
        arrayOf(
            binding.avatarImageView1,
            binding.avatarImageView2,
            binding.avatarImageView3,
        ).forEachIndexed { index, imageView ->
            loadAvatar(
                imageView = imageView,
                imageUrl = rankingPlaces?.getOrNull(index)?.first,
                contextPersonInitials = rankingPlaces?.getOrNull(index)?.second,
            )
        }
    }

    private fun bindTopDynamic(
        binding: ItemWeeklyRatingBinding,
        topAverageMarkChange: List<TopAverageMarkChange>?,
    ) {
        arrayOf(
            binding.avgTop1,
            binding.avgTop2,
            binding.avgTop3,
        ).forEachIndexed { index, dynamic ->
            bindAvg(
                markChange = topAverageMarkChange?.getOrNull(index),
                binding = dynamic,
            )
        }
    }

    private fun bindRestrictedTopDynamic(
        binding: ItemWeeklyRatingBinding,
        topAverageMarkChange: List<TopAverageMarkChange>?,
    ) {
        arrayOf(
            binding.avgTop1,
            binding.avgTop2,
            binding.avgTop3,
        ).forEachIndexed { index, dynamic ->
            bindRestrictedAvg(
                markChange = topAverageMarkChange?.getOrNull(index),
                binding = dynamic,
            )
        }
    }

    /**
     * A missing entry hides that row; a present one shows the value, the avatar and the trend
     * color, highlighted when the entry is the context user.
     */
    private fun bindAvg(
        binding: ItemRatingBySubjectHistoryPersonTopBinding,
        markChange: TopAverageMarkChange?,
    ) {
        binding.root.setVisibility(markChange != null, View.INVISIBLE)
        markChange?.let {
            binding.averageTextView.text = it.averageMarkChange?.value
            loadAvatar(
                imageView = binding.averagePlaceholderAvatarImageView,
                imageUrl = it.imageUrl,
                contextPersonInitials = it.contextPerson?.initials,
            )
            bindTrend(
                trend = it.averageMarkChange?.trend,
                isContextUser = it.isContextUser,
                textView = binding.averageTextView
            )
        }
    }

    /**
     * Same layout as bindAvg, but the avatar is the lock image and the highlight is always off, so
     * a restricted entry cannot be styled as the current user.
     */
    private fun bindRestrictedAvg(
        binding: ItemRatingBySubjectHistoryPersonTopBinding,
        markChange: TopAverageMarkChange?,
    ) {
        binding.root.setVisibility(markChange != null, View.INVISIBLE)
        markChange?.let {
            binding.averageTextView.text = it.averageMarkChange?.value
            loadAvatar(
                imageView = binding.averagePlaceholderAvatarImageView,
                imageRes = lockRes,
            )
            bindTrend(
                trend = it.averageMarkChange?.trend,
                isContextUser = false,
                textView = binding.averageTextView
            )
        }
    }

    /**
     * A missing value is shown as "0", and the trend color falls back to the default blue when the
     * trend is null.
     */
    private fun bindPersonAvgChange(
        binding: ItemWeeklyRatingBinding,
        personalAverageMarkChange: PersonalAverageMarkChange?,
    ) {
        loadAvatar(
            binding.youAvgChange.averagePlaceholderAvatarImageView,
            personalAverageMarkChange?.imageUrl,
            personalAverageMarkChange?.contextPerson?.initials,
        )
        binding.youAvgChange.averageTextView.text =
            personalAverageMarkChange?.averageMarkChange?.value ?: "0"
        bindTrend(
            trend = personalAverageMarkChange?.averageMarkChange?.trend,
            isContextUser = true,
            textView = binding.youAvgChange.averageTextView
        )
    }

    /**
     * The real value is hidden: the text is the placeholder "+?" with the upward trend color, and
     * the no-data text is forced off.
     */
    private fun bindRestrictedPersonAvgChange(
        binding: ItemWeeklyRatingBinding,
        isContextUserGroup: Boolean,
        personalAverageMarkChange: PersonalAverageMarkChange?,
    ) {
        binding.youAvgChangeNoDataTextView.setVisibility(false)
        binding.youAvgChange.root.setVisibility(isContextUserGroup)
        loadAvatar(
            binding.youAvgChange.averagePlaceholderAvatarImageView,
            personalAverageMarkChange?.imageUrl,
            personalAverageMarkChange?.contextPerson?.initials ?: "",
        )
        binding.youAvgChange.averageTextView.text = "+?"
        bindTrend(
            trend = Trend.Up,
            isContextUser = true,
            textView = binding.youAvgChange.averageTextView
        )
    }

    /**
     * isSelected marks the context user's entry; Down is tinted scarlet, Up is tinted green, and
     * any other or null trend uses the default blue.
     */
    private fun bindTrend(trend: Trend?, isContextUser: Boolean?, textView: TextView) {
        textView.apply {
            isSelected = isContextUser == true
            val colorRes = when (trend) {
                Trend.Down -> R.color.dk_scarlet
                Trend.Up -> R.color.dk_bright_grass
                else -> R.color.dk_default_blue
            }
            background.setTint(ContextCompat.getColor(this.context, colorRes))
        }
    }

    /**
     * The tag stores the URL's hash, so rebinding the same URL skips a new Glide request; a null
     * URL hashes to 0 and is cached the same way. The initials fallback is attached only when the
     * initials are non-empty.
     */
    private fun loadAvatar(
        imageView: ImageView,
        imageUrl: String?,
        contextPersonInitials: String? = null,
    ) {
        if (imageView.tag == null || imageUrl.hashCode() != imageView.tag.hashCode()) {
            imageView.tag = imageUrl.hashCode()
            val options = RequestOptions().circleCrop()
            val builder = Glide.with(imageView).load(imageUrl).apply(options)

            if (contextPersonInitials.isNullOrEmpty().not()) {
                builder.error(
                    Glide.with(imageView)
                        .load(LetterAvatar.createAvatar(imageView.context, contextPersonInitials!!))
                        .apply(options)
                )
            }

            builder.into(imageView)
        }
    }

    /**
     * The resource id is stored directly as the tag; an Int's hashCode is its own value, so the
     * comparison matches the Int tag set here and the hash tag set by the URL overload.
     */
    private fun loadAvatar(
        imageView: ImageView,
        @DrawableRes imageRes: Int,
    ) {
        if (imageView.tag == null || imageRes != imageView.tag.hashCode()) {
            imageView.tag = imageRes
            val options = RequestOptions().circleCrop()
            Glide.with(imageView)
                .load(imageRes)
                .apply(options)
                .into(imageView)
        }
    }

    /**
     * This must be called when the row is recycled. It clears the adapter, the decoration and the
     * sync-scroll registration, so the next bindGroupItems sets them up again from scratch.
     */
    fun onViewRecycled() {
        viewBinding.recyclerView.let {
            it.adapter = null
            it.removeItemDecoration(decoration)
            syncScrollDispatcher.detachFromSyncScroll(it)
        }
    }
}
