/*
 * Shows content items as poster cards in a RecyclerView, using either a full or a compact card
 * layout chosen once when the adapter is built. setItems replaces the whole list and redraws it.
 * Each holder's bind fills in the title, age badge, poster, premier flag, label and new flag from
 * one ContentDataModel. Clicks on every card go to the single callback given to setListener, so
 * that callback must be set before the user can tap an item. Each holder keeps its last poster
 * request so that a recycled card can cancel it before loading the next one.
 */
package uz.i_tv.player.ui.home

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.target.Target
import coil.request.Disposable
import app.ui.binding.ItemMoviePosterBinding
import app.ui.binding.MoviePosterItemBinding
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.player.R

/**
 * viewType is fixed for the whole adapter: 0 selects the full poster card and any other value
 * selects the compact card.
 */
class ContentListAdapter(private val viewType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list. Callers' items are copied into it, so later changes to the
     * caller's list are not seen until setItems is called again.
     */
    private val dataList = ArrayList<ContentDataModel>()
    /**
     * Set through setListener. Reading it before that throws, so every card's click handler
     * depends on setListener having run first.
     */
    private lateinit var listener: (ContentDataModel) -> Unit
    /**
     * Replaces all items and redraws every row, because no per-item difference is computed. An
     * empty list clears the adapter.
     */
    fun setItems(newDataList: List<ContentDataModel>) {
        dataList.clear()
        dataList.addAll(newDataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type matches the layout picked in onCreateViewHolder. Both kinds bind the
        // model at the same position.
        if (holder is ContentViewHolder) {
            holder.bind(dataList[position])
        } else if (holder is ContentCompactViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This argument always equals the adapter's own viewType, because getItemViewType returns
        // that value for every position.
        return if (viewType == 0) {
            ContentViewHolder(ItemMoviePosterBinding.inflate(LayoutInflater.from(parent.context)))
        } else {
            ContentCompactViewHolder(MoviePosterItemBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every position gets the same value, so one adapter never mixes the two card layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Holder for the full card. imageRequest remembers the poster load started by the last bind.
     */
    inner class ContentViewHolder(val binding: ItemMoviePosterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var imageRequest: Disposable? = null

        @SuppressLint("ResourceAsColor")
        fun bind(data: ContentDataModel) {
            // The listener is read when the card is tapped, not when it is bound, so a listener
            // set after binding still receives clicks.
            itemView.setOnClickListener {
                listener.invoke(data)
            }
            // A missing params object or age limit counts as 0. For an age limit of 16 the badge
            // reads "16+". For 0 it is made INVISIBLE rather than GONE, so it still takes up its
            // space in the layout.
            val ageLimit = data.params?.ageLimit ?: 0
            if (ageLimit != 0) {
                binding.ageLimitTv.visibility = View.VISIBLE
                binding.ageLimitTv.text = "${data.params?.ageLimit}+"
            } else {
                binding.ageLimitTv.visibility = View.INVISIBLE
            }

            binding.movieTitle.text = data.movieTitle
            // A recycled holder may still have a load running for its previous item. Cancelling it
            // keeps that older poster from landing on this card.
            imageRequest?.dispose()
            imageRequest = binding.image.load(data.files?.posterUrl) {
                // Own target: sets the poster itself and copies it into the stacked posters of TV shows
                target(object : Target {
                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        // The placeholder is shown at the start of every load, so the previous
                        // item's poster is not visible while this one loads.
                        binding.image.setImageResource(R.drawable.content_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.image.setImageResource(R.drawable.content_placeholder)
                        // The stacked copies are hidden on failure so that no earlier poster stays
                        // visible in them.
                        binding.poster2.visibility = View.GONE
                        binding.poster3.visibility = View.GONE
                    }

                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.image.setImageDrawable(result)
                        // Only TV shows on API levels above Lollipop get the two extra stacked
                        // posters, both showing the same drawable. All other items hide them.
                        if (data.params?.isTvShow == true && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            binding.poster2.visibility = View.VISIBLE
                            binding.poster3.visibility = View.VISIBLE
                            binding.moviePoster2.setImageDrawable(result)
                            binding.moviePoster3.setImageDrawable(result)
                        } else {
                            binding.poster2.visibility = View.GONE
                            binding.poster3.visibility = View.GONE
                        }
                    }
                })
            }
            // Each flag below sets visibility in both branches because holders are reused. Without
            // the else branch, a previous item's badge would stay on screen.
            if (data.params?.isPremier == true) {
                binding.premier.visibility = View.VISIBLE
            } else {
                binding.premier.visibility = View.GONE
            }
            // Only these four exact strings get an icon. Any other value, including null, hides
            // the label view.
            when (data.movieLabel) {
                "premier" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_premier)
                }

                "start" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_start)
                }

                "amediateka" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_amediateka)
                }

                "moretv" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_more_tv)
                }

                else -> {
                    binding.movieLabel.visibility = View.GONE
                }
            }
            if (data.params?.isNew == true) {
                binding.isNew.visibility = View.VISIBLE
            } else {
                binding.isNew.visibility = View.GONE
            }
        }
    }

    /**
     * Holder for the compact card. It binds the same fields as ContentViewHolder, but its stacked
     * posters are posterCard2 and posterCard3.
     */
    inner class ContentCompactViewHolder(val binding: MoviePosterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var imageRequest: Disposable? = null

        @SuppressLint("ResourceAsColor")
        fun bind(data: ContentDataModel) {
            itemView.setOnClickListener {
                listener.invoke(data)
            }
            // Same rule as the full card: a missing or 0 limit hides the badge but keeps its
            // space.
            val ageLimit = data.params?.ageLimit ?: 0
            if (ageLimit != 0) {
                binding.ageLimitTv.visibility = View.VISIBLE
                binding.ageLimitTv.text = "${data.params?.ageLimit}+"
            } else {
                binding.ageLimitTv.visibility = View.INVISIBLE
            }
            binding.movieTitle.text = data.movieTitle
            // Cancels the previous item's pending load before a new one starts on this recycled
            // view.
            imageRequest?.dispose()
            imageRequest = binding.image.load(data.files?.posterUrl) {
                // Own target: sets the poster itself and copies it into the stacked posters of TV shows
                target(object : Target {
                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.image.setImageResource(R.drawable.content_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.image.setImageResource(R.drawable.content_placeholder)
                        binding.posterCard2.visibility = View.GONE
                        binding.posterCard3.visibility = View.GONE
                    }

                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.image.setImageDrawable(result)
                        // The stacked posters show only for TV shows above Lollipop. They are
                        // hidden in every other case, and also when the load fails.
                        if (data.params?.isTvShow == true && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            binding.posterCard2.visibility = View.VISIBLE
                            binding.posterCard3.visibility = View.VISIBLE
                            binding.moviePoster2.setImageDrawable(result)
                            binding.moviePoster3.setImageDrawable(result)
                        } else {
                            binding.posterCard2.visibility = View.GONE
                            binding.posterCard3.visibility = View.GONE
                        }
                    }
                })
            }

            if (data.params?.isPremier == true) {
                binding.premier.visibility = View.VISIBLE
            } else {
                binding.premier.visibility = View.GONE
            }
            // An unknown or null label hides the icon, so a recycled card never shows another
            // item's label.
            when (data.movieLabel) {
                "premier" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_premier)
                }

                "start" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_start)
                }

                "amediateka" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_amediateka)
                }

                "moretv" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_more_tv)
                }

                else -> {
                    binding.movieLabel.visibility = View.GONE
                }
            }
            if (data.params?.isNew == true) {
                binding.isNew.visibility = View.VISIBLE
            } else {
                binding.isNew.visibility = View.GONE
            }
        }
    }

    /**
     * Must be called before items can be tapped. A later call replaces the callback for all cards,
     * including ones already bound.
     */
    fun setListener(listener: (ContentDataModel) -> Unit) {
        this.listener = listener
    }


}
