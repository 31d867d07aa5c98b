/*
 * One pager page that lists the people of a single role. It reads "movie_id" and "person_type"
 * from its arguments. Loading goes through its own fragment-scoped ActorsVM. From the returned
 * groups it picks the one whose peopleType matches and submits its people to an ActorAdapter, and
 * a tapped person opens the details screen.
 */
package uz.i_tv.player.ui.details.actors

import android.content.Intent
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.pieces.PeopleGroupDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentItemPeopleBinding
import uz.i_tv.player.ui.details.actor_details.ActorDetailsActivity
import by.kirich1409.viewbindingdelegate.viewBinding

class ItemPeopleFragment : BaseFragment(R.layout.fragment_item_people) {

    private val actorsVM: ActorsVM by viewModel()
    private val binding by viewBinding(FragmentItemPeopleBinding::bind)
    private val adapter = ActorAdapter()

    override fun setupViews() {
        binding.recyclerView.adapter = adapter

        // requireArguments throws without a bundle, and a missing "movie_id" reads as 0.
        actorsVM.movieId = requireArguments().getInt("movie_id")
        actorsVM.loadMoviePeople(actorsVM.movieId)

        // Observing with viewLifecycleOwner drops the observer when the page's view is destroyed.
        actorsVM.peopleGroups_.observe(viewLifecycleOwner, ::populateList)

        adapter.setOnItemClick {
            val intent = Intent(requireContext(), ActorDetailsActivity::class.java)
            intent.putExtra("person_id", it.personId)
            startActivity(intent)
        }
    }

    private fun populateList(peopleGroups: List<PeopleGroupDataModel>?) {
        if (peopleGroups.isNullOrEmpty()) return
        // Takes the first matching group. For example, "directors" against [actors, directors]
        // picks the second one. With no match, a null list is submitted, which clears the page.
        val currentGroup = peopleGroups.firstOrNull { group ->
            group.peopleType == requireArguments().getString("person_type")
        }
        val actors = currentGroup?.people

        adapter.submitList(actors)
    }

}
