/*
 * Exercises the TV core's repositories and paging sources against a stub server with the TV routes
 * added, starting Koin from the TV core's modules before each test and stopping it after. Results
 * come as Result2 rather than the phone core's Result, so the class has its own helpers: ok and
 * error block on a flow's last value, page loads one refresh page, and signIn creates, confirms
 * and signs in an account. Each test covers one screen family; tests that touch an account call
 * signIn first, and since every test instance builds its own StubServer, no account carries over
 * between tests.
 */
package uz.i_tv.core_tv

import android.app.Application
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.settings.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uz.i_tv.core_tv.core.network.PaymentRequiredException
import uz.i_tv.core_tv.core.network.SessionLimitFullException
import uz.i_tv.core_tv.di.CoreNetworkModules
import uz.i_tv.core_tv.model.RequestBuyMovie
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.RequestStreamIdModel
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.auth.RequestConfirmEmailModel
import uz.i_tv.core_tv.model.auth.RequestSignInModel
import uz.i_tv.core_tv.model.auth.RequestSignUpModel
import uz.i_tv.core_tv.model.authDevice.RequestCodeModel
import uz.i_tv.core_tv.model.pieces.ReviewRequestBody
import uz.i_tv.core_tv.repository.*
import uz.i_tv.core_tv.repository.actors.ActorDetailsRepository
import uz.i_tv.core_tv.repository.actors.PersonMoviesDataSource
import uz.i_tv.core_tv.repository.channels.ChannelDataSource
import uz.i_tv.core_tv.repository.home.HomeRepository
import uz.i_tv.core_tv.repository.home.StoriesListDataSource
import uz.i_tv.core_tv.repository.library.HistoryMoviesDataSource
import uz.i_tv.core_tv.repository.library.LibraryRepository
import uz.i_tv.core_tv.repository.library.LikedMoviesDataSource
import uz.i_tv.core_tv.repository.library.ViewedMoviesDataSource
import uz.i_tv.core_tv.repository.liveStream.LiveStreamRepository
import uz.i_tv.core_tv.repository.liveStream.LiveStreamsDataSource
import uz.i_tv.core_tv.repository.notifications.NotificationsDataSource
import uz.i_tv.core_tv.repository.payment.PaymentHistoryDataSource
import uz.i_tv.core_tv.repository.payment.PaymentsRepository
import uz.i_tv.core_tv.repository.player.MoviePlayerRepository
import uz.i_tv.core_tv.repository.player.ReportPlayerRepository
import uz.i_tv.core_tv.repository.player.TVPlayerRepository
import uz.i_tv.core_tv.repository.search.SearchByModuleDataSource
import uz.i_tv.core_tv.repository.search.SearchRepo
import uz.i_tv.core_tv.repository.series.SeriesDataSource
import uz.i_tv.core_tv.repository.series.SeriesRepository
import uz.i_tv.core_tv.repository.supports.SupportDataSource
import uz.i_tv.core_tv.repository.user.CouponsDataSource
import uz.i_tv.core_tv.repository.user.CouponsRepository
import uz.i_tv.core_tv.repository.user.SessionsDataSource
import uz.i_tv.core_tv.repository.user.UserInfoRepository
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.addTvRoutes

/** Each TV repository family, as Koin builds it from CoreNetworkModules, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreTvRepositoriesTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server; the TV routes are
     * added before start.
     */
    private val server = StubServer().apply { addTvRoutes() }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The base URL is stored before startKoin so the modules see the stub's address when they
        // are built.
        AppPreferences(app).baseUrl = server.start()
        startKoin { androidContext(app); modules(CoreNetworkModules.coreModule, CoreNetworkModules.repositoryModule) }
    }

    @After
    fun tearDown() { stopKoin(); server.stop() }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * Any result other than Success, errors included, fails with the result printed in the
     * message.
     */
    private fun <T> Flow<Result2<T>>.ok(): T = when (val r = runBlocking { last() }) {
        is Result2.Success -> r.data
        else -> throw AssertionError("expected data, got $r")
    }

    /**
     * A non-Error result fails the cast; the returned value is the error model with its code and
     * throwable.
     */
    private fun <T> Flow<Result2<T>>.error() = (runBlocking { last() } as Result2.Error).error

    /**
     * One refresh load with key 1 and size 20; a LoadResult.Error fails the cast.
     */
    private fun <V : Any> PagingSource<Int, V>.page(): List<V> =
        (runBlocking { load(PagingSource.LoadParams.Refresh(1, 20, false)) } as PagingSource.LoadResult.Page).data

    /**
     * Each step must succeed. The code is taken from the mailbox with getValue, which throws if no
     * mail was sent; the value returned is the sign-in data, whose login the auth test checks.
     */
    private fun signIn(email: String = "tv@test.uz") = runBlocking {
        get<SignUpRepository>().signUp(RequestSignUpModel(email, "secret12", "TV viewer")).ok()
        get<SignUpRepository>().confirmEmail(RequestConfirmEmailModel(email, server.mailbox.getValue(email))).ok()
        get<SignInRepository>().signIn(RequestSignInModel(email, "secret12", "Android TV", "box", "brand", "391", "")).ok()
    }

    @Test
    fun phoneAndTvCoresLoadTogetherAsTheAppStartsThem() = runBlocking<Unit> {
        // The Koin started in setUp is replaced by one holding both the phone core's and the TV
        // core's modules, so both sets of declarations must load side by side; the calls below
        // check that each core's catalogue still answers.
        stopKoin()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(uz.i_tv.core.di.CoreNetworkModules.coreModule, uz.i_tv.core.di.CoreNetworkModules.repositoryModule,
                CoreNetworkModules.coreModule, CoreNetworkModules.repositoryModule)
        }
        // CatalogueRepository here is the TV one, from the wildcard import.
        assertEquals(5, get<CatalogueRepository>().getCatalogues().ok().size)
        // The phone repository's flow is read with last(), since ok only handles Result2.
        val phone = get<uz.i_tv.core.repository.CatalogueRepository>().getCatalogues().last()
        assertTrue(phone is uz.i_tv.core.model.Result.Success)
    }

    @Test
    fun authSignsInShowsTheAccountAndSignsOut() = runBlocking<Unit> {
        assertEquals("tv@test.uz", signIn().login)
        assertEquals("TV viewer", get<UserInfoRepository>().getMe().ok().name)
        // One sign-in gives one session in the list.
        assertEquals(1, get<SessionsDataSource>().page().size)
        get<UserInfoRepository>().signOut().ok()
        // After signOut the same call fails with 401.
        assertEquals(401, get<UserInfoRepository>().getMe().error().code)
    }

    @Test
    fun sessionsListIsKeyedByToken() = runBlocking<Unit> {
        signIn()
        val session = get<SessionsDataSource>().page().single()
        // uniqueId is the token, so anything keyed by uniqueId is keyed by token.
        assertEquals(session.token!!, session.uniqueId)
    }

    @Test
    fun signInOnOneDeviceTooManyAnswersWithTheSessions() = runBlocking<Unit> {
        val prefs = AppPreferences(ApplicationProvider.getApplicationContext())
        signIn()
        val again = RequestSignInModel("tv@test.uz", "secret12", "Android TV", "box", "b", "391", "")
        // The limit is read from the stub's own data rather than written into the test.
        val limit = server.data.get("sessionLimit").asInt
        // The device key is cleared before each further sign-in; with a limit of 3, the first
        // sign-in plus two repeats fill it and the next one answers with the sessions instead.
        repeat(limit - 1) { prefs.deviceKey = null; get<SignInRepository>().signIn(again).ok() }
        prefs.deviceKey = null
        val full = get<SignInRepository>().signIn(again).error()
        // The refusal is a SessionLimitFullException whose sessions list has exactly limit
        // entries.
        assertEquals(limit, (full.throwable as SessionLimitFullException).sessions!!.size)
    }

    @Test
    fun homeGivesBannersSelectionsWithContentsAndStories() = runBlocking<Unit> {
        val home = get<HomeRepository>()
        assertEquals(101, home.getBanners().ok().single().contentId)
        // Selections page 1; every card in the first row is movie 101.
        val rows = home.getSelections(1).ok()
        assertEquals(listOf("Dramas", "Recommended"), rows.map { it.selection.selectionTitle })
        assertTrue(rows[0].contents!!.all { it.movieId == 101 })
        assertEquals(1, get<StoriesListDataSource>().page().size)
    }

    @Test
    fun catalogueFiltersAndContents() = runBlocking<Unit> {
        assertTrue(get<CatalogueRepository>().getCatalogues().ok().any { it.moduleTitle == "Films" })
        // years may be null, and a missing block then fails as null against 2023.
        assertEquals(2023, get<CategoriesRepository>().getFilters().ok().years?.yearTo)
        assertTrue(get<SearchRepo>().searchAll("Road").ok().isNotEmpty())
        // A search for the title with 2 as the second argument must return only movie 101.
        assertEquals(listOf(101), get<SearchByModuleDataSource>().withQuery("Long Road", 2).page().map { it.movieId })
    }

    @Test
    fun detailsFavouriteAndReview() = runBlocking<Unit> {
        signIn()
        val details = get<DetailsRepository>()
        assertEquals("The Long Road", details.getMovieDetails(101).ok().movieTitle)
        // Trailer URLs come back absolute on the stub's base URL.
        assertEquals(server.baseUrl + "video/1019.mp4", details.getMovieTrailers(101).ok().single().files?.videoUrl)
        details.addFavourite(2, 101).ok()
        assertTrue(details.isFavourite(2, 101).ok().favoriteStatus)
        assertEquals(listOf(101), get<LikedMoviesDataSource>().page().map { it.movieId })
        // The review is on movie 102 with a rating of 4, and getMyReview reads back its comment.
        details.sendReview(ReviewRequestBody(102, 4f, "Calm and good")).ok()
        assertEquals("Calm and good", details.getMyReview(102).ok().reviewComment)
    }

    @Test
    fun seriesAndPeople() = runBlocking<Unit> {
        assertEquals(2, get<SeriesRepository>().getSeasons(201, "asc").ok().size)
        assertEquals(listOf("Arrival", "The Bazaar"), get<SeriesDataSource>().withParams(201, 1, "asc").page().map { it.episodeTitle })
        assertEquals("Aziz Karimov", get<ActorDetailsRepository>().getPersonInfo(1).ok().personName)
        // The TV asks for a person's films by role name.
        assertEquals(listOf(101), get<PersonMoviesDataSource>().withPerson(1, "actor").page().map { it.movieId })
    }

    @Test
    fun channelsAndTheirGuide() = runBlocking<Unit> {
        assertEquals(2, get<ChannelsRepository>().getChannelsCategory().ok().size)
        val tv = get<TVPlayerRepository>()
        assertEquals(listOf(11), tv.getChannelsList(1).ok().map { it.channelId })
        // The TV guide call takes 0 as its second argument, where the phone core passes null.
        assertEquals("Weather", tv.getGuide(11, 0).ok().current?.programTitle)
        assertEquals(11, get<ChannelDataSource>().page().first().channelId)
    }

    @Test
    fun playerHistoryAndLibrary() = runBlocking<Unit> {
        signIn()
        val player = get<MoviePlayerRepository>()
        // Movie 102 is not bought, so its HLS file answers 402 even for a signed-in viewer.
        assertEquals(402, player.getVideoFile(102, 1021, "hls").error().code)
        player.setToViewHistory(1011, 101, 42).ok()
        // The 42 passed to setToViewHistory comes back as the single history entry's lastPosition,
        // and 101 shows among viewed movies.
        assertEquals(42, get<HistoryMoviesDataSource>().page().single().lastPosition)
        assertEquals(listOf(101), get<ViewedMoviesDataSource>().page().map { it.movieId })
        get<LibraryRepository>().deleteAllFromHistory().ok()
        assertTrue(get<HistoryMoviesDataSource>().page().isEmpty())
        // Two report reasons are offered; a report on channel 11 with reason 1 and a text is then
        // accepted.
        assertEquals(2, get<ReportPlayerRepository>().getReportErrorList().ok().size)
        get<ReportPlayerRepository>().postReportTv(11, 1, "No sound").ok()
    }

    @Test
    fun purchasesAnswerUnpaidUntilTheTestGivesMoney() = runBlocking<Unit> {
        signIn()
        val buy = get<BuyMovieRepository>()
        val ticket = buy.getBuyTicket(102).ok().single()
        // A new account has no balance, so buying with the ticket's ids answers 402, and so does
        // buying live stream 41.
        val payment = buy.getBuyMovie(RequestBuyMovie(ticket.ticketId!!, ticket.fileId!!, 102)).error()
        assertTrue(payment.throwable is PaymentRequiredException)
        assertEquals(402, get<LiveStreamRepository>().getBuyLiveStream(RequestStreamIdModel(41)).error().code)
        // With 1_000_000 the same ticket buys, one file becomes available and the history holds
        // one payment, the refused attempts leaving none.
        server.setBalance("tv@test.uz", 1_000_000)
        buy.getBuyMovie(RequestBuyMovie(ticket.ticketId!!, ticket.fileId!!, 102)).ok()
        assertEquals(1, buy.getFiles(102).ok().size)
        assertEquals(1, get<PaymentHistoryDataSource>().page().size)
    }

    @Test
    fun liveStreamsRadioAndNotifications() = runBlocking<Unit> {
        signIn()
        assertEquals("Open Air Concert", get<LiveStreamRepository>().getLiveStreamDetail(41).ok().streamName)
        assertEquals(2, get<LiveStreamsDataSource>().page().size)
        // Radio 32 is the one titled Jazz FM.
        assertEquals("Jazz FM", get<RadioRepository>().getRadioData(32).ok().radioTitle)
        assertEquals(2, get<NotificationsDataSource>().page().size)
        // Marking all as read brings the unread count on home to 0.
        get<NotificationsRepository>().readAllNotifications().ok()
        assertEquals(0, get<HomeRepository>().getNotificationCount().ok().unreadCount)
    }

    @Test
    fun subscriptionsPaymentsCouponsAndSupport() = runBlocking<Unit> {
        signIn()
        get<SubscribeRepository>().getSubscriptionsList().ok()
        // No subscription was bought, so channel 11's status is inactive.
        assertEquals("inactive", get<ChannelsRepository>().getStatus(RequestGetStatus(1, 1, 11, 0)).ok().subscriptionStatus)
        assertEquals(listOf("Click", "Payme"), get<PaymentsRepository>().getPaymentsServices().ok().map { it.serviceName })
        // Activating the coupon code adds one coupon to the list; support then shows two entries.
        get<CouponsRepository>().activateCoupon(RequestCodeModel("welcome7")).ok()
        assertEquals(1, get<CouponsDataSource>().page().size)
        assertEquals(2, get<SupportDataSource>().page().size)
    }
}
