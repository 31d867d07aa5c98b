/*
 * Builds a TV catalogue screen with a side menu of radio buttons, filled from the view model's
 * catalogue list, next to a child container that shows the content for the checked entry. Focusing
 * a button checks it, and checking swaps in a matching child fragment after a short delay. D-pad
 * right collapses the menu and hands focus to the child; D-pad left, or the block given to the
 * child through setPendingAction, expands it again. Width changes are animated by rewriting the
 * menu's layout width, and replaceJob and focusJob are cancelled before each relaunch so only the
 * latest delayed step runs.
 */
package uz.i_tv.player_tv.ui.page_catalogue

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import uz.i_tv.player_tv.R as CommonR
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DpadKeyListener
import utils.ViewKeyEventListener
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.PageCatalogueBinding
import uz.i_tv.player_tv.ui.page_catalogue.live.AllLivePage
import uz.i_tv.player_tv.ui.page_catalogue.radio.RadiosScreen
import kotlin.math.roundToInt

class CataloguePage : KeyHoldFragment(R.layout.page_catalogue) {

    private val binding by viewBinding(PageCatalogueBinding::bind)
    private val vm: CatalogueVM by viewModel()
    /**
     * Lazy because resources can only be read once the fragment is attached.
     */
    private val maxExpandWidth by lazy {
        resources.getDimension(CommonR.dimen.catalogue_menu_width).roundToInt()
    }

    private val transitionDuration = 150L

    /**
     * Stays 0 in this class, so collapsing animates the menu width to zero and slides the panel
     * back to translationX 0.
     */
    private var collapsedWidth = 0
    /**
     * Set only by expandMenu and collapseMenu; isHoldEnabled branches on it.
     */
    private var expanded = false

    private var replaceJob: Job? = null
    private var focusJob: Job? = null

    override fun setupViews() {
        vm.catalogues.observe(viewLifecycleOwner) { populateMenu(it) }
        binding.menuRG.setOnFocusChangeListener(::onMenuFocusChanged)
    }

    /**
     * Always returns true. When expanded it runs the pending action; otherwise it calls the
     * visible child's isHoldEnabled and ignores the result.
     */
    override fun isHoldEnabled(): Boolean {
        if (expanded) {
            runPendingAction()
        } else {
            findVisibleFragment()?.isHoldEnabled()
        }
        return true
    }

    /**
     * A null or empty list leaves the menu untouched. Ids count up from 0 only for buttons
     * actually added, so each id equals its child index. For example, entries A, (1,1), B give A
     * id 0 and B id 1 at index 1, which onMenuFocusChanged relies on.
     */
    private fun populateMenu(list: List<CataloguesDataModel?>?) {
        val data = list ?: return
        if (data.isEmpty()) return

        var rbId = 0
        data.forEachIndexed { _, item ->
            // Entries with module id 1 and module type 1 get no menu button
            if (item != null && item.moduleId == 1 && item.moduleType == 1) return@forEachIndexed
            // Inflated without a parent, so layout params only exist after addView, which is why
            // the height is set after adding.
            val rbRaw = layoutInflater.inflate(R.layout.item_catalogue_menu, null)
            val rb = rbRaw as? RadioButton
            rb?.id = rbId
            rb?.text = item?.moduleTitle

            val iconSize = resources.getDimension(CommonR.dimen.catalogue_menu_icon_size).roundToInt()

            val loader = ImageLoader(requireContext())
            // The placeholder icon is set when loading starts and replaced only on success, so a
            // failed load keeps the placeholder.
            val request = ImageRequest.Builder(requireContext()).data(item?.files?.catalogIconUrl)
                .size(iconSize, iconSize).target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        rb?.setCompoundDrawablesRelativeWithIntrinsicBounds(result, null, null, null)
                    }
                }).listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        rb?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_catalogue_placeholder, 0, 0, 0
                        )
                    }
                }).build()
            loader.enqueue(request)

            // Missing fields fall back to 0, 0 and "", which routes the entry to
            // ItemCatalogueScreen.
            rb?.let { rb ->
                setupButtonListeners(
                    rb, item?.moduleId ?: 0, item?.moduleType ?: 0, item?.moduleTitle ?: ""
                )
            }

            binding.menuRG.addView(rb)
            // addView supplies default layout params when the view has none, so this block runs
            // for each button that was inflated as a RadioButton.
            rb?.layoutParams?.let { lp ->
                lp.height = resources.getDimension(CommonR.dimen.catalogue_menu_item_height).roundToInt()
                rb.layoutParams = lp
            }
            rbId++
        }
        // Checking the first child fires its checked listener, so the first entry's fragment is
        // loaded without user input.
        expandMenu(binding.menuRG)
        ((binding.menuRG.getChildAt(0) as? RadioButton)?.isChecked = true)
        setKeepAlive(true)
    }

    /**
     * When the group itself takes focus, focus passes to the checked button (found by id as
     * index), or to the first button if none is checked (-1).
     */
    private fun onMenuFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (binding.menuRG.checkedRadioButtonId != -1) {
                binding.menuRG.getChildAt(binding.menuRG.checkedRadioButtonId)?.requestFocus()
            } else {
                binding.menuRG.getChildAt(0)?.requestFocus()
            }
        }
    }

    private fun setupButtonListeners(rb: RadioButton, moduleId: Int, moduleType: Int, title: String) {
        rb.setOnFocusChangeListener { v, b ->
            onButtonFocusChanged(rb, v, b)
        }
        rb.setOnCheckedChangeListener { v, b ->
            onMenuItemChecked(moduleId, moduleType, title, v, b)
        }

        val keyListener = DpadKeyListener()
        rb.setOnKeyListener(keyListener)
        keyListener.setListener(viewKeyEventListener)
    }

    private fun onButtonFocusChanged(rb: RadioButton, v: View, b: Boolean) {
        // Moving through the menu with the D-pad therefore selects each entry it lands on.
        if (b) rb.isChecked = true
    }

    private fun onMenuItemChecked(
        moduleId: Int, moduleType: Int, title: String, v: CompoundButton, b: Boolean
    ) {
        // Only the newly checked button reacts; the uncheck of the previous one is ignored.
        if (b) {
            val frag = createCatalogueFragment(moduleId, moduleType, title)
            replaceSelectedFragment(frag, frag.id.toString())
            frag.setPendingAction {
                focusJob?.cancel()
                expandMenu(binding.menuRG)
                // Waits for the expand animation before returning focus to the menu.
                focusJob = launchOnMain {
                    delay(transitionDuration)
                    binding.menuRG.requestFocus()
                }
            }
        }
    }

    private fun replaceSelectedFragment(frag: Fragment, tag: String) {
        replaceJob?.cancel()

        replaceJob = launchOnMain {
            // Debounces selection: moving on within 400 ms cancels this job, so only an entry left
            // checked that long gets committed.
            delay(400L)
            childFragmentManager.commit {
                replace(R.id.catalogue_container, frag)
            }
            // Runs the commit immediately so isResumed reflects the newly attached fragment.
            childFragmentManager.executePendingTransactions()
            if (frag is KeyHoldFragment && frag.isResumed) {
                frag.onHoldStart()
            }
        }
    }

    private fun expandMenu(view: View) {
        // Animates from the current measured width, so an interrupted collapse expands from where
        // it stopped.
        val animator = ValueAnimator.ofInt(binding.menuRG.measuredWidth, maxExpandWidth)
        startAnimation(view, animator)
        binding.menuRG.show()
        binding.panel.animate().apply {
            translationX(maxExpandWidth.toFloat())
        }
        expanded = true
    }

    private fun collapseMenu(view: View) {
        val animator = ValueAnimator.ofInt(binding.menuRG.measuredWidth, collapsedWidth)
        startAnimation(view, animator)
        binding.panel.animate().apply {
            translationX(collapsedWidth.toFloat()).setDuration(transitionDuration)
        }
        expanded = false
    }

    override fun onHoldStart() = expandMenu(binding.menuRG)

    override fun onHoldEnd() {
        binding.menuRG.requestFocus()
    }

    private val viewKeyEventListener = object : ViewKeyEventListener {
        override fun onDpadLongPress(view: View) = true
        override fun onDpadCenter(view: View) = true
        // True only when the checked button is the first child; onDpadDown does the same for the
        // last child.
        override fun onDpadUp(view: View) = binding.menuRG.children.first().id == binding.menuRG.checkedRadioButtonId
        override fun onDpadDown(view: View) = binding.menuRG.children.last().id == binding.menuRG.checkedRadioButtonId
        // Acts only on the checked menu button, and only when the visible child reports keepAlive.
        // The menu collapses, then after 150 + 200 = 350 ms the child's onHoldEnd runs, once the
        // collapse has finished.
        override fun onDpadRight(view: View) {
            if (binding.menuRG.children.contains(view) && (view as? RadioButton)?.isChecked == true) {
                if (findVisibleFragment() != null && (findVisibleFragment() as? KeyHoldFragment)?.getKeepAlive() == true) {
                    focusJob?.cancel()
                    collapseMenu(binding.menuRG)
                    focusJob = launchOnMain {
                        delay(transitionDuration + 200)
                        (findVisibleFragment() as? KeyHoldFragment)?.onHoldEnd()
                    }
                }
            }
        }

        // Left from any menu button runs the pending action.
        override fun onDpadLeft(view: View) {
            if (binding.menuRG.children.contains(view)) {
                runPendingAction()
            }
        }
    }

    private fun startAnimation(view: View, animator: ValueAnimator) {
        animator.addUpdateListener { a ->
            applyAnimatedWidth(view, a)
        }
        animator.interpolator = AccelerateInterpolator()
        animator.duration = transitionDuration
        animator.start()
    }

    /**
     * The cast holds because every animator passed in is built with ofInt.
     */
    private fun applyAnimatedWidth(view: View, animation: ValueAnimator) {
        val p: ViewGroup.LayoutParams = view.layoutParams
        p.width = animation.animatedValue as Int
        view.requestLayout()
    }

    /**
     * Two exact id and type pairs get dedicated screens. Any other pair, such as id 6 with type 3,
     * becomes an ItemCatalogueScreen carrying the id, type and title as arguments.
     */
    private fun createCatalogueFragment(moduleId: Int, moduleType: Int, title: String): KeyHoldFragment {
        return when {
            moduleId == 6 && moduleType == 5 -> {
                AllLivePage()
            }

            moduleId == 24 && moduleType == 7 -> {
                RadiosScreen()
            }

            else -> {
                val id = moduleId
                val bundle = Bundle().apply {
                    putInt("module_id", id)
                    putInt("module_type", moduleType)
                    putString("module_title", title)
                }
                ItemCatalogueScreen().apply { arguments = bundle }
            }
        }
    }

    /**
     * Returns null if the first visible child is not a KeyHoldFragment, without checking later
     * children.
     */
    private fun findVisibleFragment(): KeyHoldFragment? {
        for (fragment in childFragmentManager.fragments) {
            if (fragment.isVisible) return fragment as? KeyHoldFragment
        }
        return null
    }
}
