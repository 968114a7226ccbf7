/*
 * Shows one EsiaRegion row, with its root view displaying the region name.
 */
package ru.jaltatec.esiaauthorizator.view.adapter

import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.databinding.ItemEsiaRegionBinding

class EsiaRegionItemHolder(
        private val viewBinding: ItemEsiaRegionBinding,
        private val clickListener: BaseItemClickListener): BaseItemViewHolder<EsiaRegion>(viewBinding.root) {

    override fun bindTo(data: EsiaRegion) {
        viewBinding.root.apply {
            // The listener is set again on every bind, so a tap reports the region now shown
            // rather than one from a recycled row.
            setOnClickListener { clickListener.baseItemClick(data, it) }
            text = "${data.name}"
        }
    }

}
