/*
 * Lets the user choose a font scale from a fixed list of four. Focusing a list item previews that
 * scale on sample texts. Clicking one saves it to settings.fontScale and relaunches the home
 * screen. After creation, a delayed coroutine moves focus to the item equal to the saved scale.
 */
package uz.i_tv.player_tv.ui.page_settings

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.list.ItemFocusListener
import app.settings.FontSize
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.player_tv.databinding.ChangeFontSizeBinding
import uz.i_tv.player_tv.ui.page_home.HomeActivity2

class ChangeFontSizeScreen : BaseActivity() {

    private lateinit var binding: ChangeFontSizeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeFontSizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter
        adapter.submitList(fontSizeList)
        // The scale is saved before returnToHome, so the relaunched home screen sees the new
        // value.
        adapter.setItemClickListener {
            settings.fontScale = it
            returnToHome()
        }

        lifecycleScope.launchWhenCreated {
            launch {
                // give the list time to lay out before focusing the current size
                delay(400)
                // The index in fontSizeList equals the adapter position, since the same list was
                // submitted. If no item matches, or its view is not laid out yet, nothing gets
                // focus.
                for ((index, unit) in fontSizeList.withIndex()) {
                    if (unit == settings.fontScale) {
                        val layoutManager =
                            (binding.recyclerView.layoutManager as LinearLayoutManager)
                        val view = layoutManager.findViewByPosition(index)
                        view?.requestFocus()
                    }
                }
            }
        }

        adapter.navigationListener = object : ItemFocusListener<FontSize> {
            override fun onItemFocused(view: View, index: Int) {
                applyFontSize(fontSizeList[index].scale)
            }
        }
    }

    /**
     * Base sizes in pixels for the preview texts, multiplied by the focused scale.
     */
    private val titleSize = 20.0f
    private val bodySize = 16f
    private val captionSize = 16.0f
    private val subtitleSize = 18.0f
    private val labelSize = 16.0f
    private val fontSizeList: ArrayList<FontSize> by lazy {
        arrayListOf(
            FontSize(0.9f),
            FontSize(1.0f),
            FontSize(1.1f),
            FontSize(1.2f),
        )
    }
    private val adapter: TextOptionAdapter = TextOptionAdapter()

    /**
     * finishAffinity closes this screen and the activities under it in the task that share its
     * affinity, so home starts fresh instead of returning to an existing stack.
     */
    private fun returnToHome() {
        val intent = Intent(applicationContext, HomeActivity2::class.java)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * At scale 1.1, the title becomes 22 px and the body 17.6 px.
     */
    private fun applyFontSize(scale: Float) {
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize * scale)
        binding.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodySize * scale)
        binding.captionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionSize * scale)
        binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSize * scale)
        binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize * scale)
    }
}
