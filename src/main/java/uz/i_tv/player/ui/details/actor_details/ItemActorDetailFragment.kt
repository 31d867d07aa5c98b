/*
 * Shows one actor's paged content for a single role type and opens the movie detail screen when an
 * item is tapped. Once the view reaches the started state, the arguments packed by newInstance go
 * into the view model. Its movie flow is then collected into the poster adapter, and errors from a
 * refresh are shown as toasts.
 */
package uz.i_tv.player.ui.details.actor_details

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.paging.LoadState
import androidx.paging.PagingData

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentItemActorDetailBinding
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.videoClub.VideoClubPosterAdapter

class ItemActorDetailFragment : BaseFragment(R.layout.fragment_item_actor_detail) {

    private val binding: FragmentItemActorDetailBinding by viewbinding.FragmentBindingFactory.viewBinding(this, FragmentItemActorDetailBinding::bind)
    private val actorDetailsVM: ActorDetailsFragmentVM by viewModel()
    private val videoAdapter =
        VideoClubPosterAdapter()

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs once, when the view lifecycle is first started. The collectors it
            // launches are children of the view-lifecycle coroutine, so they stop when the view is
            // destroyed.
            viewLifecycleOwner.lifecycle.withStarted {
                actorDetailsVM.personId = requireArguments().getInt(ARG_ACTOR_ID)
                // A missing type argument becomes the text "null" rather than throwing, because
                // toString on a null String? returns "null".
                actorDetailsVM.roleType = requireArguments().getString(ARG_TYPE).toString()
                launch { actorDetailsVM.moviesFlow.collect { collectData(it) } }
                launch {
                    videoAdapter.loadStateFlow.collect {
                        // Only the refresh state is checked, so errors while appending or
                        // prepending pages show no toast.
                        val state = it.refresh
                        when {
                            state is LoadState.Error -> {
                                Log.d("ZZZ", "${String::class.java.simpleName} ${state.error.message}")
                                showToast(state.error.message)
                            }
                            state is LoadState.Loading -> {

                            }
                        }

                    }
                }
            }
        }
        // The adapter is attached straight away, before the started block collects any data.
        binding.contentList.adapter = videoAdapter
        videoAdapter.setOnItemClickListener { item, _ ->
            val intent = Intent(requireContext(), MovieDetailActivity::class.java)
            // A null item opens the detail screen with a movie id of 0.
            intent.putExtra("movie_id", item?.movieId ?: 0)
            startActivity(intent)
        }
    }

    private fun collectData(data: PagingData<ContentDataModel>) {
        // submitData suspends until newer PagingData arrives, so each call gets its own coroutine
        // in the fragment's lifecycle scope.
        lifecycleScope.launch { videoAdapter.submitData(data) }
    }

    companion object {
        private const val ARG_ACTOR_ID = "actor_id"
        private const val ARG_TYPE = "person_type"

        /**
         * The id and type are put in the arguments Bundle, so they are restored if the fragment is
         * recreated.
         */
        fun newInstance(
            actorId: Int,
            type: String
        ): ItemActorDetailFragment {
            val fragment = ItemActorDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_ACTOR_ID, actorId)
                putString(ARG_TYPE, type)
            }
            return fragment
        }
    }
}
