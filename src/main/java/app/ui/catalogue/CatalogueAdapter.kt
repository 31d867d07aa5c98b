/*
 * Lists catalogue modules. Each row shows moduleTitle and loads files.imageUrl with Coil, and
 * shows a placeholder while the image loads and when loading fails. onCreateViewHolder receives a
 * view that already exists and only binds it to CatalogueItemBinding. Click handling goes to the
 * base adapter through setOnItemClick.
 */
package app.ui.catalogue

import android.graphics.drawable.Drawable
import android.view.View
import adapter.BaseListAdapter
import ui.list.BaseViewHolder
import app.ui.binding.CatalogueItemBinding
import uz.i_tv.core.model.CataloguesDataModel
import uz.i_tv.player.R

class CatalogueAdapter : BaseListAdapter<CataloguesDataModel>() {
    fun setOnCatalogueClickListener(listener: (CataloguesDataModel) -> Unit) = setOnItemClick(listener)

    /**
     * Every row returns the same layout id, so the adapter has a single view type.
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
            // The item is looked up again at bind time. If no item exists at that position, the
            // row keeps whatever it showed before.
            val item = getItem(absoluteAdapterPosition) ?: return
            binding.apply {
                catalogueLabel.text = item.moduleTitle

                val imageUrl = item.files.imageUrl
                // Only onSuccess sets the loaded drawable. Both onStart and onError fall back to
                // catalogue_placeholder.
                val imageTarget = object : coil.target.Target {
                    override fun onSuccess(result: Drawable) {
                        binding.catalogueImage.setImageDrawable(result)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        binding.catalogueImage.setImageResource(R.drawable.catalogue_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        binding.catalogueImage.setImageResource(R.drawable.catalogue_placeholder)
                    }
                }

                // In Coil's builder the second target call replaces the first, so imageTarget
                // receives the callbacks.
                coil.Coil.imageLoader(catalogueImage.context).enqueue(
                    coil.request.ImageRequest.Builder(
                        catalogueImage.context
                    ).data(imageUrl).target(catalogueImage).target(imageTarget).build()
                )
            }
        }

    }
}
