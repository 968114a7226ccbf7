/*
 * Row holder for the pro banner in the subject-details list; the layout comes entirely from the
 * binding, so nothing is bound per item.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import ru.jaltatec.app.databinding.ItemSubjectDetailsMarkProBannerBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class SubjectDetailsMarkProBannerHolder(
    val viewBinding: ItemSubjectDetailsMarkProBannerBinding,
    val clickListener: FeedItemClickListener
) : FeedItemHolder<SubjectDetailsMarkProBannerItem>(viewBinding.root) {

    /**
     * The banner item has no fields, so there is nothing to apply.
     */
    override fun applyData(data: SubjectDetailsMarkProBannerItem) {
    }
}
