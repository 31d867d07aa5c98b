package app.ui.catalogue

import android.graphics.drawable.Drawable
import android.view.View
import adapter.BaseListAdapter
import adapter.BaseViewHolder
import app.ui.binding.CatalogueItemBinding
import uz.i_tv.core.model.CataloguesDataModel
import uz.i_tv.player.R

class CatalogueAdapter : BaseListAdapter<CataloguesDataModel>() {
    /**
     * There is only one view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_catalogue

    override fun onCreateViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder {
        return CatalogueViewHolder(CatalogueItemBinding.bind(view))
    }

    inner class CatalogueViewHolder(
        val binding: CatalogueItemBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind() {
            // getItem can return null, and then the holder keeps whatever it showed before.
            val item = getItem(absoluteAdapterPosition) ?: return
            binding.apply {
                catalogueLabel.text = item.moduleTitle

                val imageUrl = item.files.getImageUrl()
                // Only f sets the loaded drawable. Both h and i fall back to
                // catalogue_placeholder.
                val imageTarget = object : g1.b_2 {
                    override fun f(result: Drawable) {
                        binding.catalogueImg.setImageDrawable(result)
                    }

                    override fun h(placeholder: Drawable?) {
                        binding.catalogueImg.setImageResource(R.drawable.catalogue_placeholder)
                    }

                    override fun i(error: Drawable?) {
                        binding.catalogueImg.setImageResource(R.drawable.catalogue_placeholder)
                    }
                }

                coil.a_2.a(catalogueImg.context).a(
                    f1.h_2.a_2(
                        catalogueImg.context
                    ).b(imageUrl).p(catalogueImg).q(imageTarget).a()
                )
            }
        }

    }
}
