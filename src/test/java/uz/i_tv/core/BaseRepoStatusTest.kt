/*
 * Turns hand-built Retrofit responses into the repository's Result through BaseRepo.handle and
 * checks that each HTTP error status becomes its own exception type, with fields read from the
 * JSON error body where it has them. An anonymous BaseRepo subclass supplies two helpers: result
 * collects the flow from handle to its last value, and fail also pulls the throwable out of the
 * error result.
 */
package uz.i_tv.core

import android.app.Application
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import uz.i_tv.core.core.network.AccessDeniedException
import uz.i_tv.core.core.network.NotFoundException
import uz.i_tv.core.core.network.PaymentRequiredException
import uz.i_tv.core.core.network.ServerErrorException
import uz.i_tv.core.core.network.SessionLimitFullException
import uz.i_tv.core.core.network.UnauthorizedUserException
import uz.i_tv.core.core.network.ValidationErrorException
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BaseRepoStatusTest {
    private val repo = object : BaseRepo() {
        // handle receives a lambda that just returns the prepared response; runBlocking with
        // last() waits for the flow to end and keeps only its final emission.
        fun result(r: Response<ResponseBaseModel<Any>>) = runBlocking { handle { r }.last() }
        // The cast and the !! act as the assertion: a success, or an error without a throwable,
        // ends the test with an exception before any check runs.
        fun fail(code: Int, body: String): Throwable =
            (result(Response.error(code, body.toResponseBody("application/json".toMediaType()))) as Result.Error).error.throwable!!
    }

    @Test fun eachStatusBecomesItsException() {
        assertTrue(repo.fail(401, """{"code":401,"message":"Unauthorized"}""") is UnauthorizedUserException)
        val paid = repo.fail(402, """{"code":402,"message":"Pay","data":{"movieId":102}}""") as PaymentRequiredException
        assertEquals(102, paid.errorData!!.movieId)
        assertTrue(repo.fail(403, "{}") is AccessDeniedException)
        assertTrue(repo.fail(404, "{}") is NotFoundException)
        val full = repo.fail(409, """{"code":409,"data":{"sessions":[{"token":"t1"},{"token":"t2"}]}}""") as SessionLimitFullException
        assertEquals(listOf("t1", "t2"), full.sessions!!.map { it.token })
        assertTrue(repo.fail(422, """{"message":"Wrong code"}""") is ValidationErrorException)
        // A plain-text body that is not JSON must still give ServerErrorException for status 500.
        assertTrue(repo.fail(500, "oops") is ServerErrorException)
        // For 422 the body's message field becomes the exception's message.
        assertEquals("Wrong code", repo.fail(422, """{"message":"Wrong code"}""").message)
    }

    @Test fun successWithoutDataIsAnError() {
        // The unchecked cast always passes at run time because generic types are erased; it lets a
        // model built with a nullable type argument and nulls stand where ResponseBaseModel<Any>
        // is needed, and a 200 carrying it must still end as an error.
        @Suppress("UNCHECKED_CAST")
        val empty = ResponseBaseModel<Any?>(200, null, "ru", "OK", null) as ResponseBaseModel<Any>
        assertTrue(repo.result(Response.success(empty)) is Result.Error)
    }

    @Test fun sessionsParsedFromAnErrorBodyAreKeyedByToken() {
        val full = repo.fail(409, """{"code":409,"data":{"sessions":[{"token":"t1"},{"token":"t2"}]}}""") as SessionLimitFullException
        // Each parsed session's uniqueId must equal its token, in the body's order t1, t2.
        assertEquals(listOf("t1", "t2"), full.sessions!!.map { it.uniqueId })
    }
}
