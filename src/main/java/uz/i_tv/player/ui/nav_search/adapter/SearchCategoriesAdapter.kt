/*
 * Shows each search category as a row with its title, an all button and a nested list of its
 * movies. A click on the all button reports the row's CategoryDto, and a click inside a nested
 * list reports its MovieItemDto, each through a listener the host sets. getItemViewType returns
 * the item_search_category layout resource for every position, so there is only one view type.
 */
package uz.i_tv.player.ui.nav_search.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ui.list.BaseViewHolder
import base.DialogFactory
import uz.i_tv.core.model.search.CategoryDto
import uz.i_tv.core.model.search.MovieItemDto
import uz.i_tv.player.R

class SearchCategoriesAdapter : DialogFactory<CategoryDto>() {

    /**
     * Read when a click happens, not when a row is bound, so a listener set after rows are bound
     * still gets clicks; while null, clicks are ignored.
     */
    private var categoryClickListener: ((CategoryDto) -> Unit)? = null
    private var movieClickListener: ((MovieItemDto) -> Unit)? = null

    fun setOnCategoryClickListener(listener: (CategoryDto) -> Unit) {
        categoryClickListener = listener
    }

    fun setOnMovieClickListener(listener: (MovieItemDto) -> Unit) {
        movieClickListener = listener
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_search_category

    override fun createViewHolder(view: View, type: Int): VH {
        return VH(view)
    }

    inner class VH(v: View) : BaseViewHolder(v) {
        private val allButton: AppCompatTextView = v.findViewById(R.id.btAll)
        private val titleText: AppCompatTextView = v.findViewById(R.id.tvTitleCategory)
        private val moviesList: RecyclerView = v.findViewById(R.id.rvMovies)
        init {
            // The position is looked up on each click rather than captured at creation, so the row
            // reports the category it currently shows.
            allButton.setOnClickListener {
                categoryClickListener?.invoke(getItem(this.absoluteAdapterPosition))
            }
        }

        override fun bind() {
            val dto = getItem(this.absoluteAdapterPosition)
            titleText.text = dto.moduleTitle
            // A new MoviesAdapter is made on every bind, so a recycled row never keeps the
            // previous category's movies or click handler.
            val movies = MoviesAdapter()
            movies.submitList(dto.items)
            movies.setOnItemClickListener {
                movieClickListener?.invoke(it)
            }
            moviesList.adapter = movies
        }
    }
}
