package uz.i_tv.player.player.tv

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uz.i_tv.core.model.EpgDaysDataModel

/** The programme guide's pager: one EpgHoursFragment page per day of the guide, titled by its date. */
class EpgPagerAdapter(
    fm: FragmentManager,
    private var epgDays: EpgDaysDataModel?,
    private var channelId: Int,
    private var timeZoneOffset: Int,
    private val context: Context
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var selectedPage = 0

    fun setChannelId(id: Int) { channelId = id }
    fun setTimeZoneOffset(offset: Int) { timeZoneOffset = offset }
    fun setEpgDays(days: EpgDaysDataModel?) { epgDays = days }
    fun getEpgDays(): EpgDaysDataModel? = epgDays
    fun selectPage(index: Int) { selectedPage = index }

    override fun getCount() = epgDays?.size ?: 0

    override fun getItem(position: Int): Fragment =
        EpgHoursFragment.newInstance(epgDays!![position].timestamp ?: 0, channelId, timeZoneOffset)

    override fun getPageTitle(position: Int): CharSequence =
        SimpleDateFormat("dd.MM", Locale.getDefault()).format(Date((epgDays!![position].dateGroup ?: 0) * 1000L))
}
