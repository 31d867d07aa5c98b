/*
 * Walks phone tasks of the running app against StubServer through AppStart. Each task opens the
 * home, signs in, then clicks and finger-taps through screens and dialogs found by fragment tag,
 * saving screenshots along the way. Results are asserted mostly on the stub server's user record,
 * with some on Robolectric shadows (latest toast, next started intent, service stop state), rather
 * than on the screens. The last four tests build radio services directly with Robolectric instead
 * of going through the UI.
 */
package uz.i_tv.player

import android.app.NotificationManager
import android.app.Service
import android.app.ForegroundServiceStartNotAllowedException
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.widget.DatePicker
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import uz.i_tv.core.model.RadioShowDataModel
import uz.i_tv.player.customView.EditTextAuth
import uz.i_tv.player.player.players.MoviePlayerActivity
import uz.i_tv.player.ui.radio.TestService
import uz.i_tv.player.utils.RadioNotificationService
import uz.i_tv.core.utils.RadioNotificationService as CoreRadioService
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.int
import uz.i_tv.stub.StubServer.Companion.obj
import uz.i_tv.stub.StubServer.Companion.str

/** Phone tasks finished by real taps at their buttons' places, each dialog saved as a screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneButtonsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own stub server,
     * base URL and phone features (tv = false).
     */
    private val start = AppStart(tv = false)
    private val email = "ann@example.org"

    /**
     * stop() runs stopApp (Koin, Firebase, the download holder) and then stops the server, so the
     * next test's App starts afresh.
     */
    @After fun stop() = start.stop()

    /**
     * getValue throws if the account is not registered, so this helper only works after signIn.
     * The delete test checks users directly once the account is gone.
     */
    private fun user() = start.server.users.getValue(email)

    /** Saves the dialog's screenshot (when named), then taps the control with this id in it. */
    private fun tap(d: DialogFragment, id: Int, shot: String? = null) {
        // The screenshot is taken before the tap, so it shows the dialog as it was when the choice
        // was made; the tap may close it.
        shot?.let { start.shot(d, it) }
        // start.tap fails unless the view is shown and sized. It then sends down and up at the
        // view's centre through the root view, so the touch goes wherever the window routes that
        // point, as a real finger would.
        start.tap(d.requireView().findViewById(id))
    }

    /**
     * The text is set directly, without focus or key events; requireView throws if the dialog has
     * no view yet.
     */
    private fun type(d: DialogFragment, id: Int, text: String) = d.requireView().findViewById<EditText>(id).setText(text)

    /** The account's name, gender and birth date are saved, the password changed, then the account deleted. */
    @Test fun accountEditPasswordAndDelete() {
        val home = start.phoneHome()
        // signIn uses its default account, the same email as the field above, so user() finds the
        // record it creates on the server.
        start.signIn()
        start.click(home, R.id.profileDir)
        start.click(home, R.id.accountBtn)
        start.click(home, R.id.editAccountInfo)
        // dialog(tag) searches nested child fragment managers too, and its cast throws if no
        // fragment has the tag.
        type(home.dialog("editAccountDialog"), R.id.editName, "Ann Brown")
        tap(home.dialog("editAccountDialog"), R.id.edit_gender, "account-edit")
        tap(home.dialog("editGenderDialog"), R.id.maleBtn, "account-gender")
        tap(home.dialog("editAccountDialog"), R.id.edit_birthData)
        // The birth-date picker is found under the same tag as the gender dialog. DatePicker's
        // month argument is zero-based, so 4 selects the fifth month.
        home.dialog("editGenderDialog").requireView().findViewById<DatePicker>(R.id.dataPicker).updateDate(1990, 4, 17)
        tap(home.dialog("editGenderDialog"), R.id.save, "account-birth-date")
        tap(home.dialog("editAccountDialog"), R.id.saveBtn)
        // All three edits must reach the server with the one save; the gender is stored as "male"
        // after the male button is tapped.
        assertEquals(listOf("Ann Brown", "male"), listOf(user().str("name"), user().str("gender")))
        // Only the presence of a birth date is checked, not its stored form.
        assertNotNull(user().get("dateOfBirth"))

        start.click(home, R.id.changePassword)
        val password = home.dialog("changePasswordDialog")
        // This shot is taken before any field is filled, unlike the shots made by tap().
        start.shot(password, "account-password")
        type(password, R.id.enterOldPassword, "secret1")
        type(password, R.id.enterNewPassword, "newsecret9")
        type(password, R.id.enterNewPasswordAgain, "newsecret9")
        tap(password, R.id.saveButton)
        // The stub server keeps the password as given, so the new one can be compared directly.
        assertEquals("newsecret9", user().str("password"))

        start.click(home, R.id.deleteAccount)
        val enter = home.dialog("Confirm Delete Account")
        // The delete dialog asks for the account number the app saved in its preferences at
        // sign-in.
        type(enter, R.id.enterAccountNumber, start.prefs.getAccountNumber().toString())
        tap(enter, R.id.saveBtn, "account-delete")
        // The second confirmation is shown as a child of the first dialog under the same tag, so
        // it is looked up in that dialog's child fragment manager, not the activity's.
        tap(enter.childFragmentManager.findFragmentByTag("Confirm Delete Account") as DialogFragment, R.id.ok_card, "account-delete-confirm")
        // Deletion must remove the whole user entry from the server.
        assertFalse(email in start.server.users)
    }

    /** A promo code is activated; a film is ordered. */
    @Test fun promoCodeAndFilmOrder() {
        val home = start.phoneHome()
        start.signIn()
        start.click(home, R.id.profileDir)
        start.click(home, R.id.promoCodesBtn)
        start.click(home, R.id.activateFab)
        type(home.dialog("promocodeActivetedDialog"), R.id.edit_promocode, "welcome7")
        tap(home.dialog("promocodeActivetedDialog"), R.id.activate_promocodeBtn, "promo-code")
        // The code was typed in lower case and is expected back in upper case.
        assertEquals("WELCOME7", user().arr("coupons")[0].asJsonObject.str("code"))
        // Back closes the promo-code screen before the film-order button is clicked; the short
        // wait lets the change settle.
        home.onBackPressed(); start.waitFor(300)
        start.click(home, R.id.orderMovieBtn)
        start.click(home, R.id.addOrderFab)
        type(home.dialog("subscriptionInfoDialog"), R.id.movie_name, "Old Tales")
        tap(home.dialog("subscriptionInfoDialog"), R.id.order_card, "film-order")
        assertEquals("Old Tales", user().arr("orders")[0].asJsonObject.str("title"))
    }

    /** A tariff is bought from the balance after the confirmation; a renewing one is switched off. */
    @Test fun subscriptionBuyAndRenewal() {
        val home = start.phoneHome()
        start.signIn()
        // The balance is set before any screen reads it, so the purchase can be paid from it.
        start.server.setBalance(email, 50_000)
        // A renewing subscription is put straight into the user's server record. Its end time is
        // 20 days from now in epoch seconds (20 × 86,400 s added to the current seconds), and
        // isRenewal is 1.
        user().arr("subscriptions").add(obj("userTariffId" to 77, "tariffTitle" to "Kids", "tariffPrice" to 15000, "tariffCurrency" to "UZS",
            "tariffDays" to 30, "boughtAt" to "01.12.2026 10:00", "endsAt" to System.currentTimeMillis() / 1000 + 20 * 86_400L, "module" to obj("moduleId" to 2, "moduleTitle" to "Kids"), "isRenewal" to 1))
        start.click(home, R.id.profileDir)
        start.click(home, R.id.subscriptionsBtn)
        start.click(home.findViewById<RecyclerView>(R.id.primaryRecycler).getChildAt(0))
        val info = home.dialog("subscriptionInfoDialog")
        tap(info, R.id.buy_card)
        // The buy confirmation is a child of the info dialog, so it is found through that dialog's
        // child manager.
        tap(info.childFragmentManager.findFragmentByTag("confirmBuySubscribeDialog") as DialogFragment, R.id.ok_card, "subscription-confirm")
        // Two entries are expected: the injected one plus the one just bought.
        assertEquals(2, user().arr("subscriptions").size())
        // The balance falls from 50,000 to 15,000, so the first listed tariff costs 35,000 on the
        // stub server.
        assertEquals(15_000, user().int("balanceAmount"))
        // The pager is moved straight to its third page, where the renewal list is, instead of by
        // a swipe.
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        start.waitFor(1000)
        start.shot(home, "subscription-renewal")
        start.tap(home.findViewById<RecyclerView>(R.id.renewalList).getChildAt(0).findViewById(R.id.is_renewal))
        // Index 0 is the injected subscription, the only one present before the purchase, and its
        // renewal flag must now be 0.
        assertEquals(0, user().arr("subscriptions")[0].asJsonObject.int("isRenewal"))
    }

    /** A locked film's tariff, with too little money, is paid by the user's card: the card sheet opens. */
    @Test fun tariffOfferPaysByCard() {
        // No balance is set here, so the balance cannot cover the tariff and the card route is
        // taken.
        val home = start.phoneHome()
        start.signIn()
        start.click(home, R.id.searchDir)
        start.click(home, "Films")
        start.click(start.openStarted("ui.videoClub.VideoClubActivity"), "Summer Kids")
        start.click(start.openStarted("ui.details.MovieDetailActivity"), R.id.watchMovieBtn)
        val player = start.openStarted("player.players.MoviePlayerActivity") as MoviePlayerActivity
        // The buy button is clicked through the player's binding, as it has no text to find.
        start.click(player.binding.buySubscription)
        val offer = start.openStarted("player.suggestion_tariff.SuggestionTariffsActivity")
        start.click(offer.findViewById<RecyclerView>(R.id.recommendRV).getChildAt(0))
        val sheet = offer.dialog("SuggestionTariffInfoBD")
        // Scrolling the sheet to its content's full height brings the payment buttons' centres
        // inside the window, where tap dispatches its touches.
        sheet.requireView().findViewById<NestedScrollView>(R.id.pbtn_scroll).let { it.scrollTo(0, it.getChildAt(0).height) } // a swipe up
        tap(sheet, R.id.rbLocalCard)
        tap(sheet, R.id.buy_card, "tariff-offer")
        // Success here means only that the card-choice sheet was added under its tag.
        assertNotNull(offer.supportFragmentManager.findFragmentByTag("ChooseCreditCardBD"))
    }

    /** A card is added and confirmed with the SMS code; an operator's subscription, confirmed, is declined by the operator. */
    @Test fun cardCodeAndMobileTvSubscription() {
        val home = start.phoneHome()
        start.signIn()
        start.click(home, R.id.profileDir)
        start.click(home, R.id.myCardsBtn)
        val cards = start.openStarted("ui.profile.mycards.MyCardsActivity")
        start.click(cards, R.id.addCardFab)
        // The card number and expiry are set as plain digits on the layouts' inner edit texts.
        cards.findViewById<TextInputLayout>(R.id.creditNumberET).editText!!.setText("8600123412345678")
        cards.findViewById<TextInputLayout>(R.id.cardExpDate).editText!!.setText("1229")
        start.shot(cards, "card-add")
        start.click(cards, R.id.addBtn)
        // The code comes from the stub server's mailbox instead of a phone; last throws if no card
        // session has sent a code.
        val code = start.server.mailbox.entries.last { it.key.startsWith("card-session-") }.value
        cards.findViewById<EditTextAuth>(R.id.inputCode).getEditText().setText(code)
        start.shot(cards, "card-code")
        start.tap(cards.findViewById(R.id.btConfirm))
        // The server stores the card masked: the first four and last four digits of the typed
        // number, the middle eight hidden.
        assertEquals("8600 **** **** 5678", user().arr("cards")[0].asJsonObject.str("cardNumber"))

        // The home activity is still alive behind the cards screen, so its mobile TV button can be
        // clicked directly.
        start.click(home, R.id.mobileTvBtn)
        val tv = start.openStarted("ui.profile.mobileTv.MobileTvActivity")
        start.click(tv.findViewById<RecyclerView>(R.id.operatorsRecycler).getChildAt(0))
        val operator = tv.dialog("mobileTvOperatorInfo")
        type(operator, R.id.enter_phone_number, "+998 90 123 45 67")
        start.click(operator.requireView().findViewById(R.id.send_sms))
        // The number was typed with a plus and spaces, yet its code is stored under digits only,
        // so the number is reduced to digits before the SMS request reaches the server.
        type(operator, R.id.confirm_phone_numberCode, start.server.mailbox.getValue("998901234567"))
        start.click(operator.requireView().findViewById(R.id.confirmCardBtn))
        start.waitFor(1000)
        start.shot(tv, "mobile-tv-subscriptions")
        start.click(tv.findViewById<RecyclerView>(R.id.subscribesRV).getChildAt(0))
        tap(tv.dialog("subscriptionInfoDialog"), R.id.buy_card)
        tap(tv.dialog("rentConfirmDialog"), R.id.ok_card, "mobile-tv-confirm")
        // The operator's refusal must reach the user as this exact toast, with the server's status
        // and message.
        assertEquals("402: The operator declined the payment", ShadowToast.getTextOfLatestToast())
    }

    /** A film's file is bought after the confirmation; a live event's sheet opens the top-up, then buys the ticket. */
    @Test fun buyFilmAndLiveTicket() {
        val home = start.phoneHome()
        start.signIn()
        start.server.setBalance(email, 50_000)
        home.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 500) // a swipe up to the "Recommended" row
        start.click(home, "Night Harbour")
        val details = start.openStarted("ui.details.MovieDetailActivity")
        start.click(details, R.id.watchMovieBtn)
        val buy = details.dialog("MovieBuyDialog")
        start.shot(buy, "buy-film")
        start.tap(buy.requireView().findViewById(R.id.buy_card_tv))
        tap(details.dialog("buyConfirmDialog"), R.id.ok_card, "buy-film-confirm")
        // 50,000 − 35,000 = 15,000 … no: 50,000 less this film's price leaves 35,000, so the film
        // costs 15,000.
        assertEquals(35_000, user().int("balanceAmount"))

        start.click(home, R.id.searchDir)
        start.click(home, "Live")
        val live = start.openStarted("ui.live_stream.LiveStreamsActivity")
        start.click(live, "Open Air Concert")
        start.click(live.dialog("liveStreamDetail").requireView().findViewById(R.id.buy_ticketBtn))
        // With too little left for the ticket, fast pay must start the top-up screen; started()
        // only checks that intent and never opens it.
        tap(live.dialog("buyTicketDialog"), R.id.fastPayBtn, "buy-ticket")
        start.started("ui.profile.pay_systems.PaySystemsActivity")
        // The top-up screen was never opened, so the event sheet is still there to be used again.
        start.click(live.dialog("liveStreamDetail").requireView().findViewById(R.id.buy_ticketBtn))
        tap(live.dialog("buyTicketDialog"), R.id.buy_card)
        // The balance goes from 35,000 to 15,000, so the ticket costs 20,000.
        assertEquals(15_000, user().int("balanceAmount"))
    }

    /** A live event's ticket sheet, open while the screen turns, comes back and still opens the top-up. */
    @Test fun liveTicketSheetComesBackAfterTheScreenTurns() {
        val home = start.phoneHome()
        start.signIn()
        start.click(home, R.id.searchDir)
        start.click(home, "Live")
        // The steps of openStarted are repeated here by hand so the controller is kept for
        // recreate().
        val screen = start.open(start.started("ui.live_stream.LiveStreamsActivity")).also { start.waitFor(1500); AppStart.frame(it.get()) }
        start.click(screen.get(), "Open Air Concert")
        start.click((screen.get() as FragmentActivity).dialog("liveStreamDetail").requireView().findViewById(R.id.buy_ticketBtn))
        // recreate() destroys and rebuilds the activity from its saved state, so the sheets must
        // be restored by the fragment manager under their old tags.
        val live = screen.recreate().get() as FragmentActivity
        start.waitFor(1000)
        tap(live.dialog("buyTicketDialog"), R.id.fastPayBtn, "buy-ticket-turned")
        // Proves the restored sheet's button still starts the top-up, not just that it is drawn.
        start.started("ui.profile.pay_systems.PaySystemsActivity")
    }

    /** "More" on a live event's story opens the event's sheet over the stories, which stay open. */
    @Test fun liveStoryOpensTheEventSheet() {
        // The stub server's story list is rebuilt so that a live-stream story comes first,
        // followed by the original stories. This is done before the home loads, so the first fetch
        // sees it.
        start.server.data.getAsJsonArray("storyCollections").let { list ->
            val rest = list.deepCopy(); while (list.size() > 0) list.remove(0)
            list.add(obj("storyId" to 81, "storyCollectionId" to 810, "storyCollectionType" to "live-streams", "contentId" to 41,
                "fileType" to "image", "files" to obj("imageUrl" to "story/810.png")))
            list.addAll(rest)
        }
        val home = start.phoneHome()
        start.click(home, R.id.searchDir)
        start.click(home, "Premieres")
        val stories = start.openStarted("ui.stories.StoriesActivity")
        start.waitFor(1000)
        // The first story shown is the injected live-stream one, so its more button refers to that
        // event.
        start.tap(stories.findViewById(R.id.moreBtn))
        start.waitFor(1000)
        // The stories screen must stay open under the sheet rather than finish.
        assertFalse(stories.isFinishing)
        stories.dialog("liveStreamDetail").let { start.shot(it, "story-live-event"); sees(it.requireView(), "Open Air Concert") }
    }

    /** The favourites and the history are cleared; the notifications prompt opens the system's settings; the player's landscape switch is set. */
    @Test fun libraryNotificationsAndAdvancedSettings() {
        val home = start.phoneHome()
        start.signIn()
        // A favourite film and a viewing record are put straight into the server record before the
        // library loads.
        user().arr("favourites").add(101)
        user().arr("views").add(obj("fileId" to 1011, "movieId" to 101, "lastPosition" to 60, "watchedAt" to 1797292800))
        start.click(home, R.id.libraryDir)
        start.click(home, R.id.delete)
        tap(home.dialog("deleteFavMoviesListDialog"), R.id.ok_card, "clear-favourites")
        assertEquals(0, user().arr("favourites").size())
        // Page 1 of the library pager holds the history, with its own delete button.
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        start.waitFor(1000)
        start.click(home, R.id.delete)
        // The history dialog's OK control has a different id (okCard) from the favourites dialog's
        // (ok_card).
        tap(home.dialog("deleteHistoryMoviesDialog"), R.id.okCard, "clear-history")
        assertEquals(0, user().arr("views").size())

        // Notifications are switched off in the shadow first, so the notifications screen opens
        // with the permission prompt.
        shadowOf(start.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        start.click(home, R.id.homeDir)
        start.click(home, R.id.notificationButton)
        val notes = start.openStarted("ui.notifications.NotificationsActivity")
        tap(notes.dialog("confirmNotificationPermissionDialog"), R.id.ok_card, "notifications-prompt")
        // The prompt's OK must start the system's app-notification settings action.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", start.nextStarted()!!.action)

        start.click(home, R.id.profileDir)
        start.click(home, R.id.settingsBtn)
        val settings = start.openStarted("ui.profile.SettingsActivity")
        start.click(settings, R.id.advancedSettingsTitle)
        tap(settings.dialog("ADVANCED_SETTINGS_DIALOG"), R.id.playerOrientationModeSwitch, "advanced-settings")
        // The switch's tap must be written to the player preferences as landscape mode on.
        assertTrue(start.prefs.isPlayerLandscapeMode())
    }

    /** "Pause" in the radio's notification stops the radio service, which takes its notification with it. */
    @Test fun radioNotificationPauseStopsTheService() {
        // A free station is built directly, its stream pointing at a local address, and passed as
        // the service's start extra.
        val station = RadioShowDataModel(RadioShowDataModel.Files("radio/31.png", "http://127.0.0.1/radio/31"), 5,
            RadioShowDataModel.PaymentParams(0, "free"), 31, "Radio Grand", "101.5")
        val radio = Robolectric.buildService(RadioNotificationService::class.java,
            Intent(start.app, RadioNotificationService::class.java).putExtra("radio_data", station)).create().startCommand(0, 1).get()
        // single() fails unless exactly one action of the foreground notification is titled
        // "Pause".
        val pause = shadowOf(radio).lastForegroundNotification.actions.single { it.title == "Pause" }
        // savedIntent is the intent the pause action's PendingIntent wraps. It is delivered
        // straight to onStartCommand, with start id 2, as the system would after the press.
        radio.onStartCommand(shadowOf(pause.actionIntent).savedIntent, 0, 2)
        assertTrue(shadowOf(radio).isStoppedBySelf)
    }

    /** The test radio service asks the system to give its start intent back when it restarts the killed service. */
    @Test fun testRadioServiceRestartsWithItsStream() {
        val url = "http://127.0.0.1/radio/31"
        // ShadowMediaPlayer needs media info registered for each data source before a player can
        // use it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(start.app, Uri.parse(url)), ShadowMediaPlayer.MediaInfo())
        val intent = Intent(start.app, TestService::class.java).putExtra("RADIO_URL", url)
        val radio = Robolectric.buildService(TestService::class.java, intent).create().get()
        // The start command's return value asks for the intent to be redelivered on restart.
        assertEquals(Service.START_REDELIVER_INTENT, radio.onStartCommand(intent, 0, 1))
    }

    /** Starting the test radio service again for another station releases the first station's player. */
    @Test fun testRadioServiceSwitchReleasesTheOldStream() {
        val players = mutableListOf<MediaPlayer>()
        // The create listener records every MediaPlayer the shadow makes, in order, so players[0]
        // is the first created.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val radio = Robolectric.buildService(TestService::class.java).create().get()
        for (url in listOf("http://127.0.0.1/radio/31", "http://127.0.0.1/radio/32")) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(start.app, Uri.parse(url)), ShadowMediaPlayer.MediaInfo())
            radio.onStartCommand(Intent(start.app, TestService::class.java).putExtra("RADIO_URL", url), 0, 1)
        }
        // END is the state after release(), so the first station's player must be released once
        // the second station starts.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
    }

    /** When the system refuses the radio's foreground start, the radio service stops itself instead of staying marked playing. */
    @Test fun radioServiceStopsWhenItsForegroundStartIsRefused() {
        val station = RadioShowDataModel(RadioShowDataModel.Files("radio/31.png", "http://127.0.0.1/radio/31"), 5,
            RadioShowDataModel.PaymentParams(0, "free"), 31, "Radio Grand", "101.5")
        val radio = Robolectric.buildService(CoreRadioService::class.java,
            Intent(start.app, CoreRadioService::class.java).putExtra("radio_data", station)).create()
        // The shadow makes startForeground throw, as the system does for a background start,
        // before the start command runs.
        shadowOf(radio.get()).setThrowInStartForeground(ForegroundServiceStartNotAllowedException("started from the background"))
        radio.startCommand(0, 1)
        // The service must catch the refusal and stop itself.
        assertTrue(shadowOf(radio.get()).isStoppedBySelf)
    }
}
