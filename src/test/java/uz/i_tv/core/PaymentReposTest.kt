/*
 * Follows money through the payment repositories: a paid film stays locked until the test gives
 * the account a balance on the stub server, subscriptions and top-ups answer unpaid, and a card is
 * saved through its code while the bank step declines. Codes a user would receive are read from
 * the server's mailbox under session keys, and setBalance is how these tests give an account
 * money.
 */
package uz.i_tv.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.api.PaymentsApi
import uz.i_tv.core.core.network.UnauthorizedUserException
import uz.i_tv.core.core.network.PaymentRequiredException
import uz.i_tv.core.model.RequestBuyMovieDataModel
import uz.i_tv.core.model.my_cards.AddCreditCardBodyModel
import uz.i_tv.core.model.my_cards.CardCheckOutBodyModel
import uz.i_tv.core.model.my_cards.CardCheckOutConfirmBodyModel
import uz.i_tv.core.model.my_cards.ConfirmCreditCardBodyModel
import uz.i_tv.core.model.payments.FastPayBodyModel
import uz.i_tv.core.model.subscription.BuySubscriptionModel
import uz.i_tv.core.repository.BuyMovieRepository
import uz.i_tv.core.repository.SubscribeRepository
import uz.i_tv.core.repository.library.PurchasedMoviesDataSource
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.core.repository.payment.PaymentHistoryDataSource
import uz.i_tv.core.repository.payment.PaymentHistoryRepository
import uz.i_tv.core.repository.payment.PaymentsRepository
import uz.i_tv.core.repository.player.MoviePlayerRepository

class PaymentReposTest : CoreTestBase() {

    @Test fun paidFilmStaysLockedUntilBoughtWithMoneyOnlyATestGives() {
        val player = repo<MoviePlayerRepository>()
        // Movie 101's file plays with no sign-in at all, while 102 answers 402 even before
        // sign-in.
        assertEquals(server.baseUrl + "video/1011.mpd", ok { player.getVideoFile(101, 1011, "dash") }.files!!.videoUrl)
        assertTrue(err { player.getVideoFile(102, 1021, "dash") }.throwable is PaymentRequiredException)
        signUpAndIn()
        val buy = repo<BuyMovieRepository>()
        val ticket = ok { buy.getBuyTicket(102) }.single()
        val ticketModel = RequestBuyMovieDataModel(ticket.ticketId!!, ticket.fileId!!, 102)
        // A new account has no balance, so the purchase answers 402 and nothing is bought.
        assertTrue(err { buy.getBuyMovie(ticketModel) }.throwable is PaymentRequiredException)
        // 20000 covers the purchase: the history below records a payment of 15000.
        server.setBalance("ann@example.org", 20000)
        ok { buy.getBuyMovie(ticketModel) }
        assertEquals(server.baseUrl + "video/1021.mpd", ok { player.getVideoFile(102, 1021, "dash") }.files!!.videoUrl)
        // Only after the paid purchase is 102 playable and listed among purchased movies.
        assertEquals(listOf(102), repo<PurchasedMoviesDataSource>().items().map { it.movieId })
        assertEquals(15000, repo<PaymentHistoryDataSource>().items().single().paymentAmount)
    }

    @Test fun subscriptionsAndTopUpAnswerUnpaid() {
        signUpAndIn()
        val subs = repo<SubscribeRepository>()
        val option = ok { subs.getSubscriptionsList() }.primarySubscriptions.single().subscriptionOptions.single()
        // No balance was set in this test, so buying the only option answers 402 and the active
        // list stays empty.
        assertTrue(err { subs.buySubscription(BuySubscriptionModel(option.optionId, 1)) }.throwable is PaymentRequiredException)
        assertTrue(ok { subs.getActiveSubscriptions() }.isEmpty())
        val pay = repo<PaymentsRepository>()
        assertEquals(listOf("Click", "Payme"), ok { pay.getPaymentsServices() }.map { it.serviceName })
        // fastPay returns a payment URL that carries the chosen service as serviceId=1.
        assertTrue(ok { pay.fastPay(FastPayBodyModel(1, 7000001, 5000.0, 0, 0)) }.fastPayUrl.contains("serviceId=1"))
    }

    @Test fun cardIsSavedAfterTheLoggedCodeButTheBankDeclines() {
        signUpAndIn()
        val cards = repo<PaymentCreditCardsRepository>()
        val pending = ok { cards.addLocalCard(AddCreditCardBodyModel("8600123412345678", "1229", 1)) }
        // The card code is delivered to the mailbox under "card-session-" plus the session the add
        // call returned.
        val code = server.mailbox["card-session-${pending.session}"]!!
        ok { cards.confirmCreditCard(ConfirmCreditCardBodyModel(pending.session!!, code)) }
        val card = ok { cards.getCreditCardsList() }.single()
        // The saved card is shown masked, keeping only the first and last four digits.
        assertEquals("8600 **** **** 5678", card.cardNumber)
        val checkout = ok { cards.cardCheckOut(CardCheckOutBodyModel(card.itvCardId, 5000, card.cardProvider, null, 0)) }
        // otp may be null and is passed as it is; the confirm call is expected to fail with code
        // 402.
        val otp = server.mailbox["card-session-${checkout.session}"]
        val declined = err { cards.cardCheckOutConfirm(CardCheckOutConfirmBodyModel(card.itvCardId, card.cardProvider, checkout.transactionId, checkout.session, otp)) }
        assertEquals(402, declined.code)
    }

    @Test fun paymentHistoryWithoutSignInIsAnErrorResult() {
        // Built by hand from the Koin-provided PaymentsApi instead of taken from Koin, and called
        // with no sign-in, so the 401 must come back as an Error result holding
        // UnauthorizedUserException rather than a thrown exception.
        val history = PaymentHistoryRepository(repo<PaymentsApi>())
        assertTrue(err { history.getPaymentHistory(20, 1) }.throwable is UnauthorizedUserException)
    }
}
