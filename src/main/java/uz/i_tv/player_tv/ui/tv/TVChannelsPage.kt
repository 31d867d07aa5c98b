/*
 * Lists live channels filtered by a chosen category and opens the picked one in the live-TV
 * player. Categories come from the view model's LiveData and channels from its paging flow. The
 * filter reads the view model's selected category id for each channel, so a pick stores the new id
 * and refreshes the adapter to reload and refilter. loadChannelsCategory is called after the
 * observers are attached.
 */
package uz.i_tv.player_tv.ui.tv

import android.content.Intent
import androidx.paging.filter
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.PageTvChannelsBinding
import uz.i_tv.player_tv.ui.tv.SelectCategoryLeftDialog.CategoryDialogLauncher.showFromFragment

/**
 * The channels page of the side-menu shell: the channel list, and a button that picks a category
 * in the left dialog and shows that category's channels. OK on a channel opens it in the live-TV player,
 * with the channel's category for its channel strip.
 */
class TVChannelsPage : KeyHoldFragment(R.layout.page_tv_channels) {

    private val binding by viewBinding(PageTvChannelsBinding::bind)
    private val vm: TVChannelVM by viewModel()
    private val adapter = ChannelsAdapter()

    override fun setupViews() {
        binding.channelsRv.adapter = adapter
        adapter.setItemClickListener { channel, _ ->
            channel ?: return@setItemClickListener
            // The channel is stored as selected in the view model before the player starts.
            vm.setSelectedChannelId(channel.channelId)
            startActivity(Intent(requireContext(), TVPlayerActivityTV::class.java).apply {
                putExtra("channel_id", channel.channelId)
                putExtra("module_id", channel.moduleId)
                putExtra("test_category_id", channel.categoryId)
            })
        }
        binding.categoryButton.setOnClickListener {
            val categories = vm.getCategories().value
            // indexOfFirst gives -1 when no category matches, and a null category list also gives
            // -1, so -1 is then passed to the dialog.
            val selected = categories?.indexOfFirst { it.categoryId == vm.getSelectedCategoryId() } ?: -1
            showFromFragment(selected, categories) {
                vm.setSelectedCategoryId(it.categoryId)
                adapter.refresh()
                binding.categoryButton.text = it.categoryName
            }
        }
        vm.getCategories().observe(viewLifecycleOwner) { list ->
            list.firstOrNull { it.categoryId == vm.getSelectedCategoryId() }?.let { binding.categoryButton.text = it.categoryName }
        }
        vm.errorData.observe(viewLifecycleOwner) { handleError(it) }
        // A selected id below 1 keeps every channel: with id 0 or -1 all channels pass, and with
        // id 5 only channels whose categoryId is 5 pass.
        launchScoped { vm.getChannelsFlow().collectLatest { adapter.submitData(it.filter { c -> vm.getSelectedCategoryId() < 1 || c.categoryId == vm.getSelectedCategoryId() }) } }
        vm.loadChannelsCategory()
    }
}
