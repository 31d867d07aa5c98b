/*
 * Exercises sign-up, sign-in, sign-out, device sessions, TV code sign-in and password reset
 * against the CoreTestBase server. Tests switch devices by changing the device key in prefs before
 * a call. Mailed codes are read from the server mailbox.
 */
package uz.i_tv.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uz.i_tv.core.core.network.AccessDeniedException
import uz.i_tv.core.core.network.SessionLimitFullException
import uz.i_tv.core.core.network.UnauthorizedUserException
import uz.i_tv.core.core.network.ValidationErrorException
import uz.i_tv.core.model.auth.CheckStatusCodeAuthRequestDataModel
import uz.i_tv.core.model.auth.GetCodeAuthRequestDataModel
import uz.i_tv.core.model.auth.RequestSignUpModel
import uz.i_tv.core.model.authDevice.RequestCodeModel
import uz.i_tv.core.model.forgotPassword.RequestChangePasswordModel
import uz.i_tv.core.model.forgotPassword.RequestSendCodeModel
import uz.i_tv.core.model.forgotPassword.RequestValidateCodeModel
import uz.i_tv.core.repository.ActiveSessionsRepository
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.core.repository.SignUpRepository
import uz.i_tv.core.repository.user.ForgotPasswordRepo
import uz.i_tv.core.repository.user.UserInfoRepository

class AuthReposTest : CoreTestBase() {

    @Test fun signUpConfirmSignInThenSignOutDropsTheDeviceKey() {
        signUpAndIn()
        val users = repo<UserInfoRepository>()
        assertEquals("ann@example.org", ok { users.getMe() }.email)
        assertEquals(0, ok { users.getMe() }.balanceAmount)
        // After signOut, the old session is rejected with UnauthorizedUserException, and prefs
        // holds a different device key.
        ok { users.signOut() }
        val key = prefs.getDeviceKey()
        assertTrue(err { users.getMe() }.throwable is UnauthorizedUserException)
        assertNotEquals(key, prefs.getDeviceKey())
    }

    @Test fun onlyRegisteredAndConfirmedAccountsSignIn() {
        val signIn = repo<SignInRepository>()
        assertTrue(err { signIn.signIn(signIn("nobody@example.org", "x")) }.throwable is ValidationErrorException)
        ok { repo<SignUpRepository>().signUp(RequestSignUpModel("bob@example.org", "pw", "Bob")) }
        // Sign-up alone does not let the account in: signing in with the right password fails with
        // AccessDeniedException rather than a validation error.
        assertTrue(err { signIn.signIn(signIn("bob@example.org", "pw")) }.throwable is AccessDeniedException)
    }

    @Test fun fourthDeviceHitsTheSessionLimitUntilOneIsDropped() {
        signUpAndIn()
        // signUpAndIn already holds a session on the first key, and tv-1 and tv-2 raise the count
        // to three. tv-3 is therefore refused, and the exception lists those three sessions.
        listOf("tv-1", "tv-2").forEach { prefs.setDeviceKey(it); ok { repo<SignInRepository>().signIn(signIn("ann@example.org", "secret1")) }; Unit }
        prefs.setDeviceKey("tv-3")
        val full = err { repo<SignInRepository>().signIn(signIn("ann@example.org", "secret1")) }.throwable as SessionLimitFullException
        assertEquals(3, full.sessions!!.size)
        // Removing the first listed session by its token frees a place, and the same sign-in from
        // tv-3 then succeeds.
        ok { repo<ActiveSessionsRepository>().removeSessions(full.sessions!!.first().token!!) }
        assertEquals("ann@example.org", ok { repo<SignInRepository>().signIn(signIn("ann@example.org", "secret1")) }.email)
    }

    @Test fun tvSignsInWithACodeThePhoneConfirms() {
        signUpAndIn()
        val phoneKey = prefs.getDeviceKey()
        prefs.setDeviceKey("tv-box")
        val code = ok { repo<SignInRepository>().getCodeForAuth(GetCodeAuthRequestDataModel("tv-box", "Box", "X", "391", "1")) }.code
        // Until a signed-in device activates the code, polling it from the TV fails with
        // UnauthorizedUserException.
        assertTrue(err { repo<SignInRepository>().checkStatusCode(code) }.throwable is UnauthorizedUserException)
        // The phone's key is restored so that activateCode runs with the signed-in session; tv-box
        // then polls again and gets the user.
        prefs.setDeviceKey(phoneKey)
        ok { repo<ActiveSessionsRepository>().activateCode(RequestCodeModel(code.toString())) }
        prefs.setDeviceKey("tv-box")
        assertEquals("ann@example.org", ok { repo<SignInRepository>().checkStatusCode(code) }.email)
    }

    @Test fun passwordResetByMailedCode() {
        signUpAndIn()
        val reset = repo<ForgotPasswordRepo>()
        ok { reset.sendCode(RequestSendCodeModel("ann@example.org")) }
        // A wrong code fails validation. The mailed code returns a token that changePassword
        // takes, after which the new password signs in.
        assertTrue(err { reset.validateCode(RequestValidateCodeModel("ann@example.org", "000000")) }.throwable is ValidationErrorException)
        val token = ok { reset.validateCode(RequestValidateCodeModel("ann@example.org", server.mailbox["ann@example.org"]!!)) }.token!!
        ok { reset.changePassword(RequestChangePasswordModel(token, "newpass")) }
        assertEquals("Ann", ok { repo<SignInRepository>().signIn(signIn("ann@example.org", "newpass")) }.name)
    }

    /**
     * Wraps the code in the request model so the test bodies can poll with a bare Int.
     */
    private suspend fun SignInRepository.checkStatusCode(code: Int) = checkStatusCodeAuth(CheckStatusCodeAuthRequestDataModel(code))
}
