/*
 * Shows a movie's credited people grouped by role, with one tab per group. The movie title and id
 * come from the launching intent. ActorsVM loads the groups, and each non-empty emission builds a
 * pager with one page per group. TabLayoutMediator then links that pager to the tabs and labels
 * each tab from the group's peopleType.
 */
package uz.i_tv.player.ui.details.actors

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.pieces.PeopleGroupDataModel
import uz.i_tv.player.R
import app.ui.binding.FragmentActorsBinding
import uz.i_tv.player.ui.details.actor_details.ActorDetailsActivity

class ActorsActivity : BaseActivity() {

    private lateinit var binding: FragmentActorsBinding
    private val viewModel: ActorsVM by viewModel()
    private val peopleGroupAdapter by lazy {
        PeopleGroupAdapter()
    }
    private lateinit var viewPagerAdapter: PeopleGroupPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentActorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must already be inflated and set, because this writes into headerTitle.
        setupInitialText()

        peopleGroupAdapter.setOnPeopleClick { people ->
            val intent = Intent(this, ActorDetailsActivity::class.java)
            // The details screen is keyed only by the person's id under "person_id".
            intent.putExtra("person_id", people.personId)
            startActivity(intent)
        }

        binding.backImg.setOnClickListener(::onBackClick)

        // A missing "movie_id" extra gives -1, which is still passed to loading. The id is kept on
        // the view model so bindPeopleGroups can hand the same id to the pager pages.
        viewModel.movieId = intent.getIntExtra("movie_id", -1)
        viewModel.loadMoviePeople(viewModel.movieId)
        // The LiveData starts as null, so its first delivery is dropped by the empty check in
        // bindPeopleGroups.
        viewModel.peopleGroups_.observe(this, ::bindPeopleGroups)
    }

    private fun setupInitialText() {
        val text = intent.getStringExtra("movie_title")
        binding.headerTitle.text = text ?: ""
    }

    private fun bindPeopleGroups(peopleList: List<PeopleGroupDataModel>?) {
        // A null or empty result leaves the pager without an adapter and the tab row empty.
        if (peopleList.isNullOrEmpty()) {
            return
        }
        // Every non-empty emission builds a fresh pager adapter and a fresh mediator over the new
        // list.
        viewPagerAdapter = PeopleGroupPagerAdapter(
            this@ActorsActivity,
            viewModel.movieId,
            peopleList
        )

        binding.viewPager.adapter = viewPagerAdapter

        // The adapter must be set before attach, because the mediator reads its item count and
        // calls configureTab once per page position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(peopleList, tab, position)
        }.attach()
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun configureTab(
        groups: List<PeopleGroupDataModel>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // getOrNull makes a position past the list end leave the tab untouched instead of
        // throwing.
        val group = groups.getOrNull(position)
        if (group == null) {
            return
        }
        // Only these four keys get a label. Any other value, such as "composers", leaves the tab
        // text blank.
        when (group.peopleType) {
            "actors" -> {
                tab.text = binding.root.context.getString(R.string.actor)
            }

            "producers" -> {
                tab.text = binding.root.context.getString(R.string.producer)
            }

            "directors" -> {
                tab.text = binding.root.context.getString(R.string.director)
            }

            "scenarists" -> {
                tab.text = binding.root.context.getString(R.string.scenarist)
            }
        }
    }
}
