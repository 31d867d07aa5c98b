/*
 * Exercises account repositories against the CoreTestBase server. Each test signs a user in, calls
 * repositories through ok or err, and checks the server's answers through the matching data
 * sources. One test covers coupons, film orders and profile edits. The other covers notifications,
 * support questions and the mobile-TV operator flow, whose confirmation code is read from the
 * server mailbox.
 */
package uz.i_tv.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uz.i_tv.core.core.network.NotFoundException
import uz.i_tv.core.core.network.ValidationErrorException
import uz.i_tv.core.model.authDevice.RequestCodeModel
import uz.i_tv.core.model.mobileTv.RequestConfirmMobileTvCodeDataModel
import uz.i_tv.core.model.mobileTv.RequestSendMobileTvNumberDataModel
import uz.i_tv.core.model.ordersTable.OrderFilmRequestBody
import uz.i_tv.core.model.supports.FAQRequestBody
import uz.i_tv.core.repository.NotificationsRepository
import uz.i_tv.core.repository.home.HomeRepository
import uz.i_tv.core.repository.mobileTv.MobileTvRepository
import uz.i_tv.core.repository.notifications.NotificationsDataSource
import uz.i_tv.core.repository.supports.SupportDataSource
import uz.i_tv.core.repository.supports.SupportsRepository
import uz.i_tv.core.repository.user.CouponsDataSource
import uz.i_tv.core.repository.user.CouponsRepository
import uz.i_tv.core.repository.user.EditUserInfoRepository
import uz.i_tv.core.repository.user.OrderTableRepository
import uz.i_tv.core.repository.user.OrdersDataSource
import uz.i_tv.core.repository.user.UserInfoRepository

class AccountReposTest : CoreTestBase() {

    @Test fun promoCodesOrdersAndProfileEdits() {
        server.addUser("ann@example.org", "secret1", "Ann")
        ok { repo<uz.i_tv.core.repository.SignInRepository>().signIn(signIn("ann@example.org", "secret1")) }
        val coupons = repo<CouponsRepository>()
        // An unknown code fails with NotFoundException. Activating welcome7 succeeds, and the
        // later WELCOME7 activation must end in a ValidationErrorException rather than not-found.
        assertTrue(err { coupons.activateCoupon(RequestCodeModel("NOPE")) }.throwable is NotFoundException)
        ok { coupons.activateCoupon(RequestCodeModel("welcome7")) }
        assertTrue(err { coupons.activateCoupon(RequestCodeModel("WELCOME7")) }.throwable is ValidationErrorException)
        // After those activations exactly one coupon is listed, and its description is checked.
        assertEquals("Seven days of Premium", repo<CouponsDataSource>().items().single().description)
        ok { repo<OrderTableRepository>().makeOrder(OrderFilmRequestBody("Old Classic", "", "1965")) }
        assertEquals(listOf("Old Classic"), repo<OrdersDataSource>().items().map { it.title })
        ok { repo<EditUserInfoRepository>().editMe("Anna", "female", null) }
        assertEquals("Anna", ok { repo<UserInfoRepository>().getMe() }.name)
    }

    @Test fun notificationsSupportAndMobileOperators() {
        signUpAndIn()
        val home = repo<HomeRepository>()
        // The server starts this user with two unread notifications. Opening notification 302
        // leaves one, and reading all of them marks every listed item read.
        assertEquals(2, ok { home.getNotificationCount() }.unreadCount)
        assertEquals("Maintenance", ok { repo<NotificationsRepository>().notificationShow(302) }.notificationTitle)
        assertEquals(1, ok { home.getNotificationCount() }.unreadCount)
        ok { repo<NotificationsRepository>().readAllNotifications() }
        assertTrue(repo<NotificationsDataSource>().items().all { it.params.isRead })
        assertEquals(2, repo<SupportDataSource>().items().size)
        assertEquals("ann@example.org", ok { repo<SupportsRepository>().askFAQ(FAQRequestBody("Ann", "ann@example.org", "Hi")) }.userEmail)
        val mobile = repo<MobileTvRepository>()
        val operator = ok { mobile.getMobileTvOperatorsList() }.single().operatorId
        ok { mobile.sendNumber(RequestSendMobileTvNumberDataModel(operator, "998901234567")) }
        // The code sent to the number is taken from the server mailbox keyed by that number and
        // converted to Int for the confirm request.
        val code = server.mailbox["998901234567"]!!.toInt()
        // isConfirmed is an Int, and 1 is expected for the confirmed number.
        assertEquals(1, ok { mobile.confirmCode(RequestConfirmMobileTvCodeDataModel(operator, "998901234567", code)) }.isConfirmed)
        assertEquals("Mobile TV", ok { mobile.subsList(operator) }.single().subscriptionTitle)
    }
}
