/*
 * Bottom-sheet dialog that lets the user pick a rating from ten stars with the remote's arrow keys
 * and passes the chosen count to onSent. The items list and the adapter share the same StarData
 * objects, which the adapter changes in place. All key handling goes through the focused divider,
 * whose listener maps left, up and center to deselecting a star, selecting the next one and
 * confirming.
 */
package uz.i_tv.player_tv.ui.content.reviews

import android.view.View
import uz.i_tv.player_tv.databinding.DialogMovieRatingbarBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import utils.DpadKeyListener
import utils.DpadKeyListener2
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.player_tv.R

class SendReviewBD(private val maxRating: Int = 0, private val onSent: (Float) -> Unit = {}) : BaseBottomSheetDF(R.layout.fragment_rating_item) {
    companion object {
        fun BaseActivity.show(maxRating: Int, onSent: (Float) -> Unit) {
            // The tag lookup stops a second dialog from opening while one is already attached.
            if (supportFragmentManager.findFragmentByTag("SendReviewBD") == null) {
                SendReviewBD(maxRating, onSent).show(supportFragmentManager, "SendReviewBD")
            }
        }
    }

    private val binding by viewBinding(DialogMovieRatingbarBinding::bind)
    private val adapter = StarAdapter()
    private val items = ArrayList<StarData>()

    override fun onSheetReady() {
        // The first star and every star below the current rating start selected
        repeat(10) {
            // With maxRating 3, ids 0 to 2 start selected; with maxRating 0, only id 0 does.
            if (it == 0 || it < maxRating) {
                items.add(StarData(it, true))
            } else items.add(StarData(it, false))
        }

        adapter.submitList(items)
        binding.divider.requestFocus()
        binding.itemList.adapter = adapter

        val keyListener = DpadKeyListener()
        keyListener.setListener(dpadLis)
        binding.divider.setOnKeyListener(keyListener)
    }

    private val dpadLis = object : DpadKeyListener2 {
        override fun onLeft(view: View): Boolean {
            // The count check keeps at least one star selected, so the rating sent on center is
            // never below 1.
            if (adapter.getSelectedCount() > 1) {
                adapter.deselectLast()
            }
            return true
        }

        override fun consumesLeft(view: View?): Boolean {
            return true
        }

        override fun onCenter(view: View): Boolean {
            onSent.invoke(adapter.getSelectedCount().toFloat())
            dismiss()
            return true
        }

        override fun consumesCenter(view: View): Boolean {
            return true
        }

        override fun onUp(view: View) {
            adapter.selectNext()
        }

        override fun consumesUp(view: View?): Boolean {
            return true
        }
    }

}
