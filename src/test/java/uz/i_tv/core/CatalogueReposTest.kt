/*
 * Reads the home screen, the video catalogue with filters and search, channels with their
 * programme guide, radio, live events and stories through the repositories and paging sources that
 * Koin builds in CoreTestBase. Flow repositories are read with ok, which keeps the final Success
 * data, and paging sources with items, which loads one refresh page; the expected titles and ids
 * are those the stub server holds.
 */
package uz.i_tv.core

import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uz.i_tv.core.model.content.RequestContentFilterModel
import uz.i_tv.core.repository.CatalogueRepository
import uz.i_tv.core.repository.CategoriesRepository
import uz.i_tv.core.repository.ChannelsDataSource
import uz.i_tv.core.repository.ChannelsRepository
import uz.i_tv.core.repository.ContentDataSource
import uz.i_tv.core.repository.RadioRepository
import uz.i_tv.core.repository.home.HomeContentDataSource
import uz.i_tv.core.repository.home.HomeRepository
import uz.i_tv.core.repository.home.StoriesListDataSource
import uz.i_tv.core.repository.liveStream.LiveStreamsDataSource
import uz.i_tv.core.repository.player.TVPlayerRepository
import uz.i_tv.core.repository.search.SearchAllDataSource
import uz.i_tv.core.repository.search.SearchByModuleDataSource
import uz.i_tv.core.repository.stories.StoriesRepo

class CatalogueReposTest : CoreTestBase() {

    @Test fun homeShowsBannersStoriesAndSelectionsWithTheirCards() {
        // Each !! both unwraps and asserts, so a missing banner, details block or title ends the
        // test with a NullPointerException; single also fails unless there is exactly one banner.
        assertEquals("The Long Road", ok { repo<HomeRepository>().getBanners() }!!.single()!!.details!!.movieTitle)
        assertEquals(listOf("Premieres"), repo<StoriesListDataSource>().items().map { it.storyTitle })
        val selections = repo<HomeContentDataSource>().items()
        assertEquals(listOf("Dramas", "Recommended"), selections.map { it.selectionDataModel.selectionTitle })
        // Each selection carries its own cards: the first holds only movie 101, the second only
        // 102.
        assertEquals(listOf(101), selections[0].contentDataModel!!.map { it.movieId })
        assertEquals(listOf(102), selections[1].contentDataModel!!.map { it.movieId })
    }

    @Test fun homeSelectionsReportAServerFailure() {
        // The route is replaced after Koin has started, and only for this test's server; the
        // failure is thrown inside the handler for that path so the server answers 500.
        server.route("GET", "home/get-selections") { throw uz.i_tv.stub.StubServer.Failure(500, "Down") }
        // load is called directly rather than through items, because items casts the result to a
        // Page and would throw on the expected Error.
        val result = runBlocking { repo<HomeContentDataSource>().load(PagingSource.LoadParams.Refresh(1, 20, false)) }
        assertTrue(result is PagingSource.LoadResult.Error)
    }

    @Test fun videoClubFiltersAndSearch() {
        assertEquals(5, ok { repo<CatalogueRepository>().getCatalogues() }.size)
        assertEquals(3, ok { repo<CategoriesRepository>().getFilters() }.genres!!.size)
        // copyWithFilter gets the four numbers as written plus a filter with genre "2", and only
        // "Night Harbour" must come back.
        val thrillers = repo<ContentDataSource>().copyWithFilter(2, -1, 0, 0, RequestContentFilterModel(genreId = "2")).items()
        assertEquals(listOf("Night Harbour"), thrillers.map { it.movieTitle })
        // The query is lowercase while the title is not, and movie 102 must still be found.
        assertEquals(listOf(102), repo<SearchAllDataSource>().withQuery("harbour").items().map { it.movieId })
        assertEquals(1, repo<SearchByModuleDataSource>().withQuery("city", 4).items().size)
    }

    @Test fun channelsGuideRadioAndLiveEvents() {
        assertEquals(listOf("News", "Kids"), ok { repo<ChannelsRepository>().getChannelsCategory() }.map { it.categoryName })
        assertEquals(listOf("Tashkent 24"), repo<ChannelsDataSource>().withPage(1).items().map { it.channelTitle })
        val tv = repo<TVPlayerRepository>()
        // The guide for channel 11 with null as the second argument; current is the programme the
        // stub marks as airing now.
        assertEquals("Weather", ok { tv.getGuide(11, null) }.current!!.programTitle)
        assertEquals(2, ok { tv.getEpgItemsOfDay(11, 5, null) }.size)
        assertEquals(listOf("Radio Grand", "Jazz FM"), ok { repo<RadioRepository>().getRadioList() }.map { it.radioTitle })
        assertEquals(listOf(41, 42), repo<LiveStreamsDataSource>().items().map { it.streamId })
        assertEquals(2, ok { repo<StoriesRepo>().getStoriesCollections(81) }.size)
    }
}
