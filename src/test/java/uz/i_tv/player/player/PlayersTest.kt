/*
 * Opens each player activity directly through Robolectric with the extras the app passes, against
 * a stub server whose base address is written into PlayerPreferences before every test. Because
 * the main looper is paused, tests poll with until, which sleeps and drains the looper until the
 * server's answers have been applied. The tests cover the film, trailer, live event, series,
 * channel and offline players, the track and quality dialogs reached by reflection on private
 * methods, and the Cast options. Some tests replace a server route or feed the player an inline
 * data: manifest to control which tracks exist. Sign-in and purchases go through the app's Koin
 * repositories rather than its screens.
 */
package uz.i_tv.player.player

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.AppStart
import uz.i_tv.player.R
import uz.i_tv.player.cast.CastOptionsProvider
import uz.i_tv.player.player.players.BasePlayerActivity
import uz.i_tv.player.player.players.LiveStreamPlayerActivity
import uz.i_tv.player.player.players.MoviePlayerActivity
import uz.i_tv.player.player.players.TrailerPlayerActivity
import uz.i_tv.player.player.serials.SerialsPlayerActivity
import uz.i_tv.player.player.suggestion_tariff.SuggestionTariffsActivity
import uz.i_tv.player.player.tv.TVPlayerActivity
import uz.i_tv.stub.StubServer

/**
 * Opens each player with the intent the app's screens build for it, in the app (App from the
 * manifest, with its Koin graph) on the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class PlayersTest {
    lateinit var server: StubServer
    lateinit var app: Application
    lateinit var base: String

    /**
     * Order matters. The server must start before its base address is known, and that address must
     * be saved before any activity reads it.
     */
    @Before fun start() {
        server = StubServer()
        app = ApplicationProvider.getApplicationContext()
        base = server.start()
        PlayerPreferences(app).setBaseUrl(base)
    }

    /**
     * Stops the app first and then the server.
     */
    @After fun stop() { AppStart.stopApp(); server.stop() }

    /**
     * Int values become int extras and any other value is put as its string. setup drives the
     * activity to the resumed state.
     */
    private fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, Any>): A {
        val intent = Intent(app, cls)
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Each round sleeps 30 ms so background work can post its result, then runs everything queued
     * on the paused main looper.
     */
    private fun settle(rounds: Int = 1) = repeat(rounds) { Thread.sleep(30); shadowOf(android.os.Looper.getMainLooper()).idle() }

    /**
     * Polls up to 150 rounds, about 4.5 s of sleeps plus looper work, then throws with the name of
     * what it waited for.
     */
    private fun until(what: String, check: () -> Boolean) {
        repeat(150) { if (check()) return; settle() }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Empty while no item is loaded, so the endsWith and isNotEmpty checks keep waiting instead of
     * failing.
     */
    private fun BasePlayerActivity.playing() = exoPlayerInstance.currentMediaItem?.localConfiguration?.uri?.toString() ?: ""

    private fun Activity.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    /**
     * Five settle rounds after the click let the work the click posts run on the looper.
     */
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); settle(5) }

    @Test fun moviePlaysTheServersFileAndControlsActOnIt() {
        val player = open(MoviePlayerActivity::class.java, "movie_id" to 101, "file_id" to 1011, "payment_module_id" to 1)
        until("the file url") { player.playing().endsWith("video/1011.mpd") }
        assertEquals("The Long Road", player.text(R.id.backAndTitle))
        player.binding.playerView.showController()
        player.seekToPosition(60_000)
        // The position must read back as exactly the seek target.
        assertEquals(60_000, player.exoPlayerInstance.currentPosition)
        var reported: Map<String, String>? = null
        // The replaced route records the report's parameters and answers with an empty object.
        server.route("POST", "cards/pieces/errors/send-error") { c -> reported = c.params; StubServer.ok(com.google.gson.JsonObject()) }
        player.click(R.id.report)
        settle(10)
        // The popup read below is the latest one after this second tap.
        player.click(R.id.report)
        val menu = shadowOf(app).latestPopupWindow.contentView as android.view.ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as android.widget.TextView }.first { it.text == "Picture freezes" }.performClick()
        until("the problem report") { reported != null }
        // Every parameter arrives as a string, including the file id and the reason's id.
        assertEquals(mapOf("fileId" to "1011", "errorId" to "2", "errorMessage" to "Picture freezes"), reported)
        player.click(R.id.lock)
        // Locking must leave the play and pause button INVISIBLE, which keeps its space, rather
        // than GONE.
        assertEquals(View.INVISIBLE, player.findViewById<View>(R.id.playAndPause).visibility)
    }

    @Test fun reportMenuShowsOnTheFirstTapWithASingleReason() {
        // Dropping the first error kind leaves a single reason, which the menu must list after
        // just one tap.
        server.data.getAsJsonArray("errorKinds").remove(0) // the server offers one reason only: "Picture freezes"
        val player = open(MoviePlayerActivity::class.java, "movie_id" to 101, "file_id" to 1011, "payment_module_id" to 1)
        until("the file url") { player.playing().endsWith("video/1011.mpd") }
        player.binding.playerView.showController()
        settle(10)
        player.click(R.id.report)
        val menu = shadowOf(app).latestPopupWindow.contentView as android.view.ViewGroup
        assertEquals(listOf("Picture freezes"), (0 until menu.childCount).map { (menu.getChildAt(it) as android.widget.TextView).text.toString() })
    }

    @Test fun lockedMovieOffersTariffsThatOpenTheirDetails() {
        // This film, file and payment module must end in the subscribe prompt rather than
        // playback.
        val player = open(MoviePlayerActivity::class.java, "movie_id" to 102, "file_id" to 1021, "payment_module_id" to 3)
        until("the payment prompt") { player.binding.buySubscriptionContainer.visibility == View.VISIBLE }
        player.binding.buySubscription.performClick()
        // The offer screen is built by hand from the intent that was started, since Robolectric
        // does not launch it.
        val next = shadowOf(player).nextStartedActivity
        assertEquals(SuggestionTariffsActivity::class.java.name, next.component!!.className)
        // The payment module id reaches the offer screen unchanged.
        assertEquals(3, next.getIntExtra("payment_module_id", 0))
        val offer = Robolectric.buildActivity(SuggestionTariffsActivity::class.java, next).setup().get()
        val list = offer.findViewById<RecyclerView>(R.id.recommendRV)
        // Measures and lays out the list at 1080×4000 each round, so a list outside a laid-out
        // window creates children once the tariffs arrive.
        until("the offered tariffs") { list.measure(1080, 4000); list.layout(0, 0, 1080, 4000); list.childCount > 0 }
        list.getChildAt(0).performClick(); settle(10)
        until("the tariff sheet") { offer.supportFragmentManager.findFragmentByTag("SuggestionTariffInfoBD") != null }
        val sheet = offer.supportFragmentManager.findFragmentByTag("SuggestionTariffInfoBD") as androidx.fragment.app.DialogFragment
        // The name appears only after the sheet's data loads, hence the wait instead of a single
        // check.
        until("the tariff's name") { sheet.dialog?.findViewById<android.widget.TextView>(R.id.tilPackageName)?.text == "Premium" }
    }

    @Test fun trailerPlaysTheUrlItWasGiven() {
        val url = base + "video/1019.mp4"
        val player = open(TrailerPlayerActivity::class.java, "trailer_url" to url, "movie_title" to "The Long Road")
        // No wait is needed, because the address comes from the intent and is already set when
        // setup returns.
        assertEquals(url, player.playing())
        assertEquals("The Long Road", player.text(R.id.backAndTitle))
    }

    @Test fun liveEventPlaysOnlyOnceBought() {
        // Without a signed-in buyer the live player closes itself.
        val locked = open(LiveStreamPlayerActivity::class.java, "stream_id" to 41)
        until("the locked stream to close") { locked.isFinishing }
        server.addUser("ann@example.org", "secret1")
        server.setBalance("ann@example.org", 50_000)
        // Sign-in and purchase block until their flows finish, so the session and the ticket exist
        // before the second open.
        signIn()
        buyStream(41)
        val player = open(LiveStreamPlayerActivity::class.java, "stream_id" to 41)
        until("the stream url") { player.playing().endsWith("live/41.m3u8") }
    }

    @Test fun seriesPlaysAnEpisodeAndThePickerSwitchesIt() {
        val player = open(SerialsPlayerActivity::class.java, "movie_id" to 201, "file_id" to 2011, "payment_module_id" to 1)
        // Any episode address will do here, since it is not compared.
        until("the episode url") { player.playing().isNotEmpty() }
        player.binding.playerView.showController()
        player.click(R.id.series_ll)
        until("the episode picker") { player.supportFragmentManager.findFragmentByTag("SerialSeriesBD") != null }
        val sheet = player.supportFragmentManager.findFragmentByTag("SerialSeriesBD") as androidx.fragment.app.DialogFragment
        var episodes: RecyclerView? = null
        // Each round the sheet's window is measured and laid out by hand so the list binds its
        // rows. At least two rows are needed to pick the second.
        until("the season's episodes") {
            val root = sheet.dialog!!.window!!.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            episodes = root.findViewById(R.id.seriesRv)
            (episodes?.childCount ?: 0) > 1
        }
        episodes!!.getChildAt(1).performClick(); settle(5)
        // The picker closes itself after a pick, so its fragment disappearing by tag is the
        // signal.
        until("the picker to close after the pick") { player.supportFragmentManager.findFragmentByTag("SerialSeriesBD") == null }
    }

    @Test fun subtitleDialogOfAFilmWithoutSubtitlesPicksItsLastRowWithoutCrashing() {
        val player = open(MoviePlayerActivity::class.java, "movie_id" to 101, "file_id" to 1011, "payment_module_id" to 1)
        until("the file url") { player.playing().endsWith("video/1011.mpd") }
        // showSubtitleDialog is private to BasePlayerActivity, so it is called by reflection.
        BasePlayerActivity::class.java.getDeclaredMethod("showSubtitleDialog").apply { isAccessible = true }.invoke(player)
        val rows = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // Picks the last row, which this film still offers although it has no subtitle tracks.
        rows.performItemClick(null, rows.adapter.count - 1, 0)
        settle(2)
        // After the pick, renderer 2 must be disabled in the track selector's parameters.
        assertTrue((player.exoPlayerInstance.trackSelector as com.google.android.exoplayer2.trackselection.DefaultTrackSelector).parameters.getRendererDisabled(2))
    }

    @Test fun audioTrackChosenInAFilmWithoutVideoDoesNotCrash() {
        // An inline DASH manifest with only an audio adaptation set, so the player gets audio
        // tracks and no video.
        val mpd = """<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT60S" minBufferTime="PT2S"><Period>""" +
            """<AdaptationSet mimeType="audio/mp4" lang="en"><Representation id="a" codecs="mp4a.40.2" bandwidth="128000"><BaseURL>${base}audio/1011.mp4</BaseURL>""" +
            """<SegmentBase indexRange="0-99"/></Representation></AdaptationSet></Period></MPD>"""
        // Sent as a data: URI so the manifest needs no route of its own, while its segment address
        // still points at the server.
        val url = "data:application/dash+xml;base64," + java.util.Base64.getEncoder().encodeToString(mpd.toByteArray())
        // The route builds its usual answer through playable, then swaps in the inline manifest as
        // the video address.
        server.route("GET", "cards/pieces/files/get-video-url") { c -> server.playable(c, 101, 1011).also { it.data!!.asJsonObject.getAsJsonObject("files").addProperty("videoUrl", url) } }
        val player = open(MoviePlayerActivity::class.java, "movie_id" to 101, "file_id" to 1011, "payment_module_id" to 1)
        until("the audio track") { player.exoPlayerInstance.currentTracks.containsType(com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO) }
        BasePlayerActivity::class.java.getDeclaredMethod("showAudioTrackDialog").apply { isAccessible = true }.invoke(player)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(null, 0, 0)
        // A successful pick closes the dialog.
        assertTrue(!dialog.isShowing)
    }

    /**
     * Like the audio-only manifest, except that neither the audio set nor the inline WebVTT text
     * set carries a lang attribute.
     */
    private fun filmWithTracksWithoutALanguage() {
        val vtt = "data:text/vtt;base64," + java.util.Base64.getEncoder().encodeToString("WEBVTT\n\n00:00.000 --> 00:01.000\nHello\n".toByteArray())
        val mpd = """<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT60S" minBufferTime="PT2S"><Period>""" +
            """<AdaptationSet mimeType="audio/mp4"><Representation id="a" codecs="mp4a.40.2" bandwidth="128000"><BaseURL>${base}audio/1011.mp4</BaseURL>""" +
            """<SegmentBase indexRange="0-99"/></Representation></AdaptationSet>""" +
            """<AdaptationSet mimeType="text/vtt"><Representation id="t" bandwidth="1000"><BaseURL>$vtt</BaseURL></Representation></AdaptationSet></Period></MPD>"""
        val url = "data:application/dash+xml;base64," + java.util.Base64.getEncoder().encodeToString(mpd.toByteArray())
        server.route("GET", "cards/pieces/files/get-video-url") { c -> server.playable(c, 101, 1011).also { it.data!!.asJsonObject.getAsJsonObject("files").addProperty("videoUrl", url) } }
    }

    @Test fun subtitleAndAudioTracksWithoutALanguageArePickedWithoutCrashing() {
        filmWithTracksWithoutALanguage()
        val player = open(MoviePlayerActivity::class.java, "movie_id" to 101, "file_id" to 1011, "payment_module_id" to 1)
        until("the subtitle track") { player.exoPlayerInstance.currentTracks.containsType(com.google.android.exoplayer2.C.TRACK_TYPE_TEXT) }
        // Subtitle row 1 and audio row 0 are picked in turn, and each dialog must close.
        for ((dialogOf, row) in listOf("showSubtitleDialog" to 1, "showAudioTrackDialog" to 0)) {
            BasePlayerActivity::class.java.getDeclaredMethod(dialogOf).apply { isAccessible = true }.invoke(player)
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            dialog.listView.performItemClick(null, row, 0)
            assertTrue(!dialog.isShowing)
        }
    }

    @Test fun movieTapWhileTheControlsShowHidesThemAndTheVolumeIndicator() {
        val player = open(MoviePlayerActivity::class.java, "movie_id" to 101, "file_id" to 1011, "payment_module_id" to 1)
        player.binding.playerView.showController() // as a pause shows them
        player.soundBrightnessImageView.visibility = View.VISIBLE // as a volume swipe shows it
        // One tap while both are showing must hide the controls and the volume indicator together.
        player.onSwipeTap()
        assertTrue(!player.binding.playerView.isControllerVisible)
        assertTrue(player.soundBrightnessImageView.visibility != View.VISIBLE)
    }

    @Test fun channelQualityDialogWithoutVideoTracksPicksItsDefaultRowWithoutCrashing() {
        val player = open(TVPlayerActivity::class.java, "channel_id" to 11, "module_id" to 1, "payment_module_id" to 1)
        // Opened right after setup, before the stream has any video tracks, so the dialog offers
        // only its default row.
        TVPlayerActivity::class.java.getDeclaredMethod("showVideoQualityDialog").apply { isAccessible = true }.invoke(player)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(null, 0, 0)
        assertTrue(!dialog.isShowing)
    }

    @Test fun channelOpenedAgainWhileShownPlaysInTheNewPlayer() {
        val intent = Intent(app, TVPlayerActivity::class.java).putExtra("channel_id", 11).putExtra("module_id", 1).putExtra("payment_module_id", 1)
        val controller = Robolectric.buildActivity(TVPlayerActivity::class.java, intent).setup()
        until("the channel stream") { controller.get().exoPlayerInstanceUri().endsWith("live/11.m3u8") }
        // Delivering the same intent again while the activity is shown must load the stream into
        // the new player.
        controller.newIntent(intent)
        until("the channel stream in the new player") { controller.get().exoPlayerInstanceUri().endsWith("live/11.m3u8") }
    }

    @Test fun channelTapAfterTheControlsHidByThemselvesShowsThem() {
        val player = open(TVPlayerActivity::class.java, "channel_id" to 11, "module_id" to 1, "payment_module_id" to 1)
        player.binding.playerView.showController()
        player.binding.playerView.hideController() // as the controls' own timeout does
        // A tap after the controls hid on their own must show them again.
        player.onSwipeTap()
        assertTrue(player.binding.playerView.isControllerVisible)
    }

    @Test fun channelPlaysItsStreamWithTheGuide() {
        val player = open(TVPlayerActivity::class.java, "channel_id" to 11, "module_id" to 1, "payment_module_id" to 1)
        until("the channel stream") { player.exoPlayerInstanceUri().endsWith("live/11.m3u8") }
        // The guide counts as loaded once this programme title from the bundled guide is shown.
        until("the programme guide") { player.findViewById<android.widget.TextView>(R.id.currentProgram).text.contains("Weather") }
    }

    @Test fun rewindWhileLiveAtAProgrammesStartPlaysThePreviousProgrammesTimeshift() {
        val player = open(TVPlayerActivity::class.java, "channel_id" to 11, "module_id" to 1, "payment_module_id" to 1)
        until("the channel stream") { player.exoPlayerInstanceUri().endsWith("live/11.m3u8") }
        until("the programme guide") { player.findViewById<android.widget.TextView>(R.id.currentProgram).text.contains("Weather") }
        // Sets the private position field to 5 before the rewind. The address must then be the
        // timeshift stream.
        TVPlayerActivity::class.java.getDeclaredField("position").apply { isAccessible = true }.setLong(player, 5L)
        player.onRewind()
        assertTrue(player.exoPlayerInstanceUri().endsWith("shift/11.m3u8"))
    }

    @Test fun channelGuideDayListsItsProgrammesWithoutTheEmptyNote() {
        val player = open(TVPlayerActivity::class.java, "channel_id" to 11, "module_id" to 1, "payment_module_id" to 1)
        var page: View? = null
        until("a guide day's programmes") {
            // idleFor moves the looper clock forward 250 ms each round, so delayed posts run as
            // well as queued ones.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            page = player.supportFragmentManager.fragments.filterIsInstance<uz.i_tv.player.player.tv.EpgHoursFragment>().firstOrNull()?.view
            (page?.findViewById<RecyclerView>(R.id.epg_rv)?.adapter?.itemCount ?: 0) > 0
        }
        // When the day has programmes, the empty note must be GONE.
        assertEquals(View.GONE, page!!.findViewById<View>(R.id.no_epg_information).visibility)
    }

    @Test fun downloadedFilePlaysOffline() {
        val uri = android.net.Uri.parse(base + "video/1011.m3u8")
        // This JSON is the download's data, from which the offline player reads the title.
        val meta = """{"fileId":1011,"movieId":101,"itemData":{"movieTitle":"The Long Road"}}"""
        val request = com.google.android.exoplayer2.offline.DownloadRequest.Builder(meta, uri).build()
        // Writes the download straight into ExoPlayer's index as completed, with a content length
        // of 1000, so the offline player finds it.
        com.google.android.exoplayer2.offline.DefaultDownloadIndex(com.google.android.exoplayer2.database.StandaloneDatabaseProvider(app))
            .putDownload(com.google.android.exoplayer2.offline.Download(request, com.google.android.exoplayer2.offline.Download.STATE_COMPLETED, 0, 0, 1000, 0, 0))
        // The extra carries the URI as a string, the key under which the download was stored.
        val player = open(uz.i_tv.player.player.players.OfflinePlayerActivity::class.java, "bundle_bytes_downloaded" to uri.toString())
        settle(5)
        assertEquals("The Long Road", player.text(R.id.backAndTitle))
    }

    @Test fun downloadedFilePlaysAgainAfterLeavingAndReturning() {
        val uri = android.net.Uri.parse(base + "video/1011.m3u8")
        val meta = """{"fileId":1011,"movieId":101,"itemData":{"movieTitle":"The Long Road"}}"""
        val request = com.google.android.exoplayer2.offline.DownloadRequest.Builder(meta, uri).build()
        com.google.android.exoplayer2.offline.DefaultDownloadIndex(com.google.android.exoplayer2.database.StandaloneDatabaseProvider(app))
            .putDownload(com.google.android.exoplayer2.offline.Download(request, com.google.android.exoplayer2.offline.Download.STATE_COMPLETED, 0, 0, 1000, 0, 0))
        val intent = Intent(app, uz.i_tv.player.player.players.OfflinePlayerActivity::class.java).putExtra("bundle_bytes_downloaded", uri.toString())
        val controller = Robolectric.buildActivity(uz.i_tv.player.player.players.OfflinePlayerActivity::class.java, intent).setup()
        settle(5)
        // Stops the activity and brings it back. The player must still hold the same item and must
        // not be idle.
        controller.pause().stop(); settle(2)
        controller.restart().start().resume(); settle(5)
        val view = controller.get().findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView)
        assertEquals(uri, view.player!!.currentMediaItem?.localConfiguration?.uri)
        assertTrue(view.player!!.playbackState != com.google.android.exoplayer2.Player.STATE_IDLE)
    }

    @Test fun castOptionsNameTheReceiverAndTheManifestNamesTheProvider() {
        val options = CastOptionsProvider().getCastOptions(app)
        // The receiver id comes from the app_id string.
        assertEquals(app.getString(R.string.app_id), options.receiverApplicationId)
        val meta = app.packageManager.getApplicationInfo(app.packageName, android.content.pm.PackageManager.GET_META_DATA).metaData
        // The Cast framework looks up its options provider through this manifest meta-data entry.
        assertEquals(CastOptionsProvider::class.java.name, meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME"))
    }

    private fun TVPlayerActivity.exoPlayerInstanceUri(): String {
        // exoPlayerInstance is private on TVPlayerActivity, so it is read by reflection.
        val f = TVPlayerActivity::class.java.getDeclaredField("exoPlayerInstance").apply { isAccessible = true }
        return (f.get(this) as com.google.android.exoplayer2.ExoPlayer).currentMediaItem?.localConfiguration?.uri?.toString() ?: ""
    }

    /**
     * runBlocking plus collect waits for the sign-in flow to finish. The account's password must
     * match the one given to addUser.
     */
    private fun signIn() = kotlinx.coroutines.runBlocking {
        get<uz.i_tv.core.repository.SignInRepository>(uz.i_tv.core.repository.SignInRepository::class.java)
            .signIn(uz.i_tv.core.model.auth.RequestSignInModel("ann@example.org", "secret1", "Android", "Pixel", "Google", "391", "")).collect {}
    }

    /**
     * Buys the ticket the same way, blocking until the repository's flow completes.
     */
    private fun buyStream(id: Int) = kotlinx.coroutines.runBlocking {
        get<uz.i_tv.core.repository.liveStream.LiveStreamRepository>(uz.i_tv.core.repository.liveStream.LiveStreamRepository::class.java)
            .getBuyLiveStream(uz.i_tv.core.model.RequestStreamIdModel(id)).collect {}
    }

    @Test fun channelSubtitleAndAudioTracksWithoutALanguageArePickedWithoutCrashing() {
        val player = openChannelWithUnlabelledTracks()
        for ((dialogOf, row) in listOf("showSubtitleDialog" to 1, "showAudioTrackDialog" to 0)) {
            TVPlayerActivity::class.java.getDeclaredMethod(dialogOf).apply { isAccessible = true }.invoke(player)
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            dialog.listView.performItemClick(null, row, 0)
            assertTrue(!dialog.isShowing)
        }
    }

    @Test fun channelWithAFullGuideAfterOneWithoutShowsTheTimeBarAgain() {
        var full = false
        // Answers with an empty guide until full is set, then with the first bundled entry. The
        // captured flag lets one route serve both openings.
        server.route("GET", "cards/pieces/tv-guide/get-info") { StubServer.ok(if (full) server.list("epgGuide")[0] else com.google.gson.JsonObject()) }
        val intent = Intent(app, TVPlayerActivity::class.java).putExtra("channel_id", 11).putExtra("module_id", 1).putExtra("payment_module_id", 1)
        val controller = Robolectric.buildActivity(TVPlayerActivity::class.java, intent).setup()
        val timeBar = controller.get().findViewById<View>(R.id.timeBar)
        // An empty guide must hide the time bar.
        until("the live-only mode") { timeBar.visibility == View.GONE }
        full = true
        // full is set before the new intent, so the second load gets the guide and the same time
        // bar must become VISIBLE again.
        controller.newIntent(intent)
        until("the time bar") { timeBar.visibility == View.VISIBLE }
    }

    @Test fun channelWithoutGuideDaysGoesLiveAgainAfterARewind() {
        // A null answer for the guide days, after which the rewind and the live button must still
        // work.
        server.route("GET", "cards/pieces/tv-guide/get-days") { StubServer.ok(null) }
        val player = open(TVPlayerActivity::class.java, "channel_id" to 11, "module_id" to 1, "payment_module_id" to 1)
        until("the programme guide") { player.findViewById<android.widget.TextView>(R.id.currentProgram).text.contains("Weather") }
        TVPlayerActivity::class.java.getDeclaredField("position").apply { isAccessible = true }.setLong(player, 5L)
        player.onRewind()
        player.click(R.id.toLive_ll)
        assertTrue(player.exoPlayerInstanceUri().endsWith("live/11.m3u8"))
    }

    /** Channel 11 as an audio-only stream with one subtitle rendition, neither of which names a language. */
    private fun openChannelWithUnlabelledTracks(): TVPlayerActivity {
        // Wraps an HLS playlist as a base64 data URI. trimIndent strips the raw string's margin so
        // every tag starts its line.
        fun data(text: String) = "data:application/x-mpegURL;base64," + java.util.Base64.getEncoder().encodeToString(text.trimIndent().toByteArray())
        // A media playlist holding one 10-second VOD segment on the server.
        val media = data("""
            #EXTM3U
            #EXT-X-TARGETDURATION:10
            #EXT-X-PLAYLIST-TYPE:VOD
            #EXTINF:10,
            ${base}seg/11.ts
            #EXT-X-ENDLIST
        """)
        // A master playlist with one subtitle rendition and one audio variant, both pointing at
        // the media playlist, and neither naming a language.
        val stream = data("""
            #EXTM3U
            #EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID="s",NAME="Sub",URI="$media"
            #EXT-X-STREAM-INF:BANDWIDTH=128000,CODECS="mp4a.40.2",SUBTITLES="s"
            $media
        """)
        // The first bundled channel's answer, with its stream address replaced by the master
        // playlist.
        server.route("GET", "cards/channels/show") { StubServer.ok(server.media(server.list("channels")[0]).also { it.getAsJsonObject("files").addProperty("streamUrl", stream) }) }
        val player = open(TVPlayerActivity::class.java, "channel_id" to 11, "module_id" to 1, "payment_module_id" to 1)
        val exo = TVPlayerActivity::class.java.getDeclaredField("exoPlayerInstance").apply { isAccessible = true }
        // Returns only once a text track is known, so both dialogs have tracks to list.
        until("the stream's tracks") { (exo.get(player) as com.google.android.exoplayer2.ExoPlayer).currentTracks.containsType(com.google.android.exoplayer2.C.TRACK_TYPE_TEXT) }
        return player
    }
}
