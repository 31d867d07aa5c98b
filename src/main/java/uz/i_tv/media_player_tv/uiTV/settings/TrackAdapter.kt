/*
 * Lists ExoPlayer Format entries, labelled either by language name or by height and bitrate,
 * depending on the flag given to setData. The row whose Format id equals the selectedTrackId
 * passed to the constructor gets a check mark and requests focus. When the list has exactly one
 * entry, that entry is marked and focused instead. Clicking a row that is not selected shows its
 * mark and passes its Format to the listener. selectedTrackId is fixed for the adapter's lifetime,
 * and both lateinit fields must be set before the list is shown or clicked.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Format
import uz.i_tv.media_player_tv.databinding.OptionItemBinding
import com.google.android.exoplayer2.util.Util
import utils.ViewUtils
import java.util.Locale

class TrackAdapter(private val selectedTrackId: String?) : RecyclerView.Adapter<TrackAdapter.TrackViewHolder>() {

    private lateinit var dataList: List<Format>
    private var showLanguageName = false

    fun setData(dataList: List<Format>, showLanguageName: Boolean) {
        this.dataList = dataList
        this.showLanguageName = showLanguageName
        notifyDataSetChanged()
    }

    private lateinit var listener: (Format) -> Unit

    inner class TrackViewHolder(private val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var selected: Boolean = false

        fun bind(data: Format) {
            // Reset comes first because holders are recycled: a holder that last marked another
            // Format would otherwise keep its mark.
            selected = false
            ViewUtils.hide(binding.checkImg)
            // A lone track is always marked and focused, but selected stays false, so clicking it
            // still reaches the listener.
            if (dataList.size == 1) {
                ViewUtils.show(binding.checkImg)
                binding.root.requestFocus()
            } else if (selectedTrackId == data.id) {
                selected = true
                ViewUtils.show(binding.checkImg)
                binding.root.requestFocus()
            }
            // For the quality label, height 720 and bitrate 2500000 give 2500000 / 1E6f = 2.5 and
            // the text "720p, 2.50Mbps"; String.format uses the default locale, so the decimal
            // separator can differ.
            if (showLanguageName) binding.itemText.text = buildLanguageName(data)
            else binding.itemText.text = data.height.toString() + "p, " + String.format("%.2f", data.bitrate / 1E6f) + "Mbps"
            binding.root.setOnClickListener {
                if (!selected) {
                    ViewUtils.show(binding.checkImg)
                    listener.invoke(data)
                }
            }
        }
    }

    private fun buildLanguageName(format: Format): String {
        // TextUtils.isEmpty also returns true for null, so the !! calls below run only with a
        // non-empty language; "und" is the BCP 47 code for an undetermined language.
        return if (TextUtils.isEmpty(format.language) || "und" == format.language) {
            "default"
        } else {
            val locale = if (Util.SDK_INT >= 21) Locale.forLanguageTag(format.language!!) else Locale(format.language!!)
            val displayLocale = Util.getDefaultDisplayLocale()
            var language = locale.getDisplayName(displayLocale)
            if (TextUtils.isEmpty(language)) "default"
            else {
                // Capitalize the first code point in the display locale
                try {
                    val firstCodePointEnd = language.offsetByCodePoints(0, 1)
                    language = language.substring(0, firstCodePointEnd).uppercase(displayLocale) + language.substring(firstCodePointEnd)
                } catch (e: IndexOutOfBoundsException) {
                }
                language
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        return TrackViewHolder(OptionItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    fun setListener(listener: (Format) -> Unit) {
        this.listener = listener
    }
}
