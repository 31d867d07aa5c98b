/*
 * Shows a series' seasons as a vertical radio-button menu next to a fragment container, loading a
 * season's episodes when its button gets focus. The view model's season list fills the menu;
 * focusing a button checks it, and checking builds an ItemSerialScreen fragment that replaces the
 * container after a 400 ms debounce. The fragment's pending action widens the menu and returns
 * focus to it, while D-pad right on the checked button narrows it again. replaceJob and dpadJob
 * are cancelled before each relaunch, so only the latest request of each kind runs.
 */
package uz.i_tv.player_tv.ui.content.series

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RadioButton
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.binding.SerialBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DpadKeyListener
import utils.ViewKeyEventListener
import utils.ViewUtils
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.pieces.series.SeasonDataModel
import uz.i_tv.player_tv.R

class SerialScreen : BaseActivity() {

    private val vm by viewModel<SeriesVM>()
    private lateinit var binding: SerialBinding
    /**
     * Falls back to -1 when the launching intent has no "movie_id" extra.
     */
    private val movieId by lazy { intent.getIntExtra("movie_id", -1) }
    private val movieTitle by lazy { intent.getStringExtra("movie_title") }
    private val movieOriginalTitle by lazy { intent.getStringExtra("movie_original_title") }
    private val maxExpandWidth by lazy { resources.getDimension(R.dimen.menu_expanded_width).roundToInt() }
    private val animationDuration = 150L
    /**
     * Set by collapseMenu and cleared by expandMenu; onBackPressed leaves the screen only while it
     * is true.
     */
    private var isCollapsed = false
    /**
     * Never reassigned here, so it stays 0: expandMenu shrinks the menu to zero width and moves
     * the content back to translationX 0.
     */
    private var collapsedWidth: Int = 0
    private var replaceJob: Job? = null
    private var dpadJob: Job? = null

    private val viewKeyEventListener = object : ViewKeyEventListener {
        override fun isFirstItemChecked(focusedView: View): Boolean =
            binding.menuRG.children.first().id == binding.menuRG.checkedRadioButtonId

        override fun isLastItemChecked(focusedView: View): Boolean =
            binding.menuRG.children.last().id == binding.menuRG.checkedRadioButtonId

        override fun onDpadUp(view: View): Boolean = true
        override fun onDpadDown(view: View): Boolean = true
        // Acts only on menu buttons, and only when the pressed button is checked and the visible
        // fragment reports keepAlive; then that fragment's hold ends and the menu is narrowed.
        override fun onDpadRight(view: View) {
            if (!binding.menuRG.children.contains(view)) return
            val isChecked = (view as? RadioButton)?.isChecked == true
            val fragment = findVisibleItemFragment()
            if (isChecked && fragment != null && fragment.getKeepAlive()) {
                dpadJob?.cancel()
                dpadJob = launch {
                    findVisibleItemFragment()?.onHoldEnd()
                    expandMenu(binding.menuRG)
                }
            }
        }
    }

    /**
     * Every animation frame writes the animated int into layoutParams.width and requests layout,
     * so the view resizes step by step instead of jumping to the end width.
     */
    private fun animateWidth(view: View, animator: ValueAnimator) {
        val updateListener = { animation: ValueAnimator ->
            view.layoutParams.width = animation.animatedValue as Int
            view.requestLayout()
        }
        animator.addUpdateListener(updateListener)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = animationDuration
        animator.start()
    }

    private fun createSeasonFragment(seasonId: Int): KeyHoldFragment = ItemSerialScreen().apply {
        arguments = Bundle().apply {
            putInt("season_id", seasonId)
            putInt("movie_id", movieId)
            putString("movie_title", movieTitle)
            putString("movie_original_title", movieOriginalTitle)
        }
    }

    private fun expandMenu(view: View) {
        // Starts from the menu's current measured width, so an animation that is cut off continues
        // from wherever the menu is.
        ValueAnimator.ofInt(binding.menuRG.measuredWidth, collapsedWidth).also { animateWidth(view, it) }
        binding.contentContainer.animate()
            .translationX(collapsedWidth.toFloat())
            .setDuration(animationDuration)
        isCollapsed = false
    }

    private fun bindSeasonButton(button: RadioButton, seasonId: Int) {
        button.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onRadioFocusChanged(button, hasFocus) }
        button.setOnCheckedChangeListener { _, isChecked -> onSeasonChecked(seasonId, isChecked) }
        button.setOnKeyListener(DpadKeyListener().apply { setListener(viewKeyEventListener) })
    }

    private fun onSeasonChecked(seasonId: Int, isChecked: Boolean) {
        if (!isChecked) return
        val itemSeasonsFragment = createSeasonFragment(seasonId)
        // The commit is delayed by 400 ms, so the pending action below is attached before the
        // fragment is shown.
        replaceSelectedFragment(itemSeasonsFragment, itemSeasonsFragment.id.toString())
        // Widens the menu, then waits one animation length before focusing the RadioGroup;
        // onMenuFocusChanged then passes focus on to the checked button.
        itemSeasonsFragment.setPendingAction {
            dpadJob?.cancel()
            collapseMenu(binding.menuRG)
            dpadJob = launch {
                delay(animationDuration)
                binding.menuRG.requestFocus()
            }
        }
    }

    private fun populateSeasons(list: List<SeasonDataModel>?) {
        if (list == null) return
        list.forEachIndexed { index, season ->
            val button = (layoutInflater.inflate(R.layout.item_season_radio, null) as? RadioButton)?.apply {
                id = index
                text = getString(R.string.season_number, season.seasonId.toString())
            }
            // A season with a null seasonId is bound as season 0.
            button?.let { bindSeasonButton(it, season.seasonId ?: 0) }
            binding.menuRG.addView(button)
            // Height is set after addView because the button is inflated with no parent and only
            // has layout params once the RadioGroup adds it.
            button?.layoutParams?.let { params ->
                params.height = resources.getDimension(R.dimen.season_button_height).roundToInt()
                button.layoutParams = params
            }
        }
        // Focusing the first button also checks it through onRadioFocusChanged, so the first
        // season starts loading at once.
        collapseMenu(binding.menuRG)
        (binding.menuRG.getChildAt(0) as? RadioButton)?.requestFocus()
    }

    private fun onMenuFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Because ids equal indexes, a checked id of 2 refocuses the third button; with
            // nothing checked the first button takes focus.
            if (binding.menuRG.checkedRadioButtonId != -1) binding.menuRG.getChildAt(binding.menuRG.checkedRadioButtonId)?.requestFocus()
            else binding.menuRG.getChildAt(0)?.requestFocus()
        }
    }

    private fun onRadioFocusChanged(button: RadioButton, hasFocus: Boolean) {
        if (hasFocus) button.isChecked = true
    }

    private fun replaceSelectedFragment(fragment: Fragment, tag: String) {
        // Moving quickly across seasons cancels each pending replace, so only the season still
        // checked 400 ms later is committed.
        replaceJob?.cancel()
        replaceJob = launch {
            delay(400)
            supportFragmentManager.commit {
                replace(R.id.fragmentContainer, fragment)
            }
            // Runs the commit now so isResumed below reflects the new fragment before onHoldStart
            // is called.
            supportFragmentManager.executePendingTransactions()
            if (fragment is KeyHoldFragment && fragment.isResumed) fragment.onHoldStart()
        }
    }

    private fun collapseMenu(view: View) {
        // Animates towards menu_expanded_width and shifts the content right by the same amount,
        // keeping it beside the menu.
        ValueAnimator.ofInt(binding.menuRG.measuredWidth, maxExpandWidth).also { animateWidth(view, it) }
        ViewUtils.updateFocus(binding.menuRG)
        binding.contentContainer.animate().translationX(maxExpandWidth.toFloat())
        isCollapsed = true
    }

    /**
     * Returns null when the first visible fragment is not a KeyHoldFragment.
     */
    private fun findVisibleItemFragment(): KeyHoldFragment? {
        return supportFragmentManager.fragments
            .firstOrNull { it.isVisible }
            as? KeyHoldFragment
    }

    override fun onBackPressed() {
        if (isCollapsed) {
            super.onBackPressed()
        } else {
            // While isCollapsed is false, back does not leave the screen; it only calls
            // isHoldEnabled on the visible fragment.
            findVisibleItemFragment()?.isHoldEnabled()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SerialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // categoryId is set before the request, and the seasons are loaded with the view model's
        // current sortOrder.
        vm.categoryId = movieId
        vm.getSeasons(movieId, vm.sortOrder)

        vm.seasonsLiveData.observe(this) { populateSeasons(it) }
        binding.menuRG.setOnFocusChangeListener { view, b -> onMenuFocusChanged(view, b) }
    }
}
