/*
 * Shows a movie's cast as groups of people and opens an actor's details when a person is tapped.
 * initialize asks ActorsVM to load people for the "movie_id" argument, and the fragment observes
 * peopleGroups_ and passes each list to PeopleGroupAdapter. A tap builds a bundle from the clicked
 * item and navigates to actorDetailsFragment, passing on this screen's module id.
 */
package uz.i_tv.player.ui.details.actors

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import delegates.viewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.details.MovieDetailsModel
import uz.i_tv.core.model.pieces.PeopleGroupDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentActorsBinding

class ActorsFragment : BaseFragment(R.layout.fragment_actors) {
    private val binding by viewBinding<FragmentActorsBinding>(FragmentActorsBinding::bind)

    private val viewModel: ActorsVM by viewModel()
    private val peopleGroupAdapter by lazy { PeopleGroupAdapter() }
    /**
     * Falls back to -1 only when the fragment has no arguments; a bundle without the key yields 0
     * from getInt.
     */
    private val moduleId by lazy { arguments?.getInt("module_id") ?: -1 }
    override fun initialize(){
        binding.title.text = requireArguments().getString("movie_title","")
        binding.recyclerView.adapter = peopleGroupAdapter
        peopleGroupAdapter.setOnPeopleClick {
            val bundle = Bundle()
            // A person without an id is sent as 0.
            bundle.putInt("person_id", it.personId ?:0)
            bundle.putInt("module_id", moduleId)
            // The clicked item is rebuilt as a Serializable MovieDetailsModel.Actor under
            // "person_type", carrying its image URL, id and both names.
            bundle.putSerializable("person_type", MovieDetailsModel.Actor(
                MovieDetailsModel.Actor.Files(
                    it.files?.imageUrl
                ),
                it.personId,
                it.personName,
                it.personNameOriginal
            ))
            findNavController().navigate(R.id.actorDetailsFragment, bundle)
        }
        binding.backButton.setOnClickListener { onBackButtonClick(it) }
        with(viewModel){
            // Starting the load before observing loses nothing, because LiveData hands its latest
            // value to a new observer.
            loadMoviePeople(requireArguments().getInt("movie_id"))
            peopleGroups_.observe(viewLifecycleOwner) { collectData(it) }
        }
    }

    private fun collectData(data: List<PeopleGroupDataModel>?) = peopleGroupAdapter.submitList(data)

    private fun onBackButtonClick(view: View){
        goBack()
    }
}
