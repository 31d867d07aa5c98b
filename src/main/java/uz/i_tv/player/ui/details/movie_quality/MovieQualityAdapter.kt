/*
 * Shows one row per quality option of a movie, with a thumbnail, an upper-cased label and the
 * viewer's progress in that file. Each bind picks one of three progress states from lastPosition
 * and fileDuration. A tapped row hands its item to the callback given to setOnItemClickListener,
 * which must be set before any row is tapped because the field is lateinit.
 */
package uz.i_tv.player.ui.details.movie_quality

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import uz.i_tv.core.model.pieces.MovieQualityDataModel
import app.ui.binding.MovieQualityItemBinding

class MovieQualityAdapter(private val dataList: List<MovieQualityDataModel>) :
    RecyclerView.Adapter<MovieQualityAdapter.QualityViewHolder>() {

    inner class QualityViewHolder(private val binding: MovieQualityItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(quality: MovieQualityDataModel) {
            binding.fileImg.load(quality.files?.imageUrl)

            binding.quality.text = quality.qualityLabel?.uppercase()

            var lastPos = quality.lastPosition ?: 0
            // A missing duration becomes 1, so the ratio below still has a divisor.
            val total = quality.fileDuration ?: 1

            // Under 5 counts as not started and hides all progress. Above 98% counts as watched:
            // with total 1000 and lastPos 990, 0.99 shows the completed view and label. Anything
            // else shows the bar.
            if (lastPos < 5) {
                binding.progressBar.visibility = View.GONE
                binding.viewCompleted.visibility = View.GONE
                binding.textViewed.visibility = View.GONE
            } else if (lastPos.toFloat() / total > 0.98f) {
                binding.progressBar.visibility = View.GONE
                binding.viewCompleted.visibility = View.VISIBLE
                binding.textViewed.visibility = View.VISIBLE
            } else {
                // Both values are scaled by the same factor, so the fill is unchanged. For
                // example, lastPos 600 and total 1200 give progress 600000 of max 1200000, a
                // half-full bar.
                binding.progressBar.max = total * 1000
                binding.progressBar.progress = lastPos * 1000

                binding.progressBar.visibility = View.VISIBLE
                binding.viewCompleted.visibility = View.GONE
                binding.textViewed.visibility = View.GONE
            }

            // Set on every bind so a recycled view reports the item it shows now.
            itemView.setOnClickListener { listener(quality) }
        }
    }

    private lateinit var listener: (MovieQualityDataModel) -> Unit

    fun setOnItemClickListener(listener: (MovieQualityDataModel) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityViewHolder {
        return QualityViewHolder(MovieQualityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: QualityViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
