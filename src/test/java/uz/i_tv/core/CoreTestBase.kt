/*
 * Gives each test a fresh stub server and Koin graph plus helpers for reading results. Every
 * helper blocks on a flow's last emission or on one paging load, so tests read as plain sequential
 * calls. signUpAndIn chains sign-up, email confirmation with the code the server put in its
 * mailbox, and sign-in, leaving the device signed in for the calls that follow.
 */
package uz.i_tv.core

import android.app.Application
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uz.i_tv.core.di.CoreNetworkModules
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.stub.StubServer

/**
 * Starts the stub server, points the base-URL setting at it and starts Koin with core's modules,
 * so each test reaches the server through the repositories as the app builds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
abstract class CoreTestBase {
    lateinit var server: StubServer
    lateinit var prefs: PlayerPreferences

    /**
     * Order matters: start returns the server's URL, which is written to the base-URL setting
     * before startKoin builds the network modules.
     */
    @Before fun startServer() {
        server = StubServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        prefs = PlayerPreferences(app).apply { setBaseUrl(server.start()) }
        startKoin { androidContext(app); modules(CoreNetworkModules.coreModule, CoreNetworkModules.repositoryModule) }
    }

    /**
     * stopKoin runs first so the next test's startKoin finds no running global context, since Koin
     * refuses to start twice.
     */
    @After fun stopServer() { stopKoin(); server.stop() }

    /**
     * Resolves by the reified type from the global Koin; a type not declared in the two modules
     * fails the lookup.
     */
    inline fun <reified T : Any> repo(): T = GlobalContext.get().get()

    fun <T> go(block: suspend () -> Flow<Result<T>>): Result<T> = runBlocking { block().last() }
    /**
     * A Success whose data is null also fails, because the safe cast and ?: treat it like a
     * non-success result.
     */
    fun <T> ok(block: suspend () -> Flow<Result<T>>): T = go(block).let { (it as? Result.Success)?.data ?: error("expected data, got $it") }
    /**
     * Any result other than Error ends the test with a ClassCastException.
     */
    fun <T> err(block: suspend () -> Flow<Result<T>>): ErrorModel = (go(block) as Result.Error).error

    /**
     * A refresh load with the given key, load size 20 and no placeholders; an Error result fails
     * the cast to Page.
     */
    fun <V : Any> PagingSource<Int, V>.items(page: Int = 1): List<V> = runBlocking {
        (load(PagingSource.LoadParams.Refresh(page, 20, false)) as PagingSource.LoadResult.Page).data
    }

    /** Registers an account on the server and signs this device in with it, as the sign-up screens do. */
    fun signUpAndIn(email: String = "ann@example.org", password: String = "secret1") {
        val api = repo<uz.i_tv.core.repository.SignUpRepository>()
        ok { api.signUp(uz.i_tv.core.model.auth.RequestSignUpModel(email, password, "Ann")) }
        // The confirmation code is read from the server's mailbox under the email; !! fails the
        // test if none was sent.
        ok { repo<uz.i_tv.core.repository.ConfirmEmailRepository>().confirmEmail(uz.i_tv.core.model.auth.RequestConfirmEmailModel(email, server.mailbox[email]!!)) }
        ok { repo<uz.i_tv.core.repository.SignInRepository>().signIn(signIn(email, password)) }
    }

    /**
     * Fixed device fields, with an empty string as the last argument.
     */
    fun signIn(email: String, password: String) =
        uz.i_tv.core.model.auth.RequestSignInModel(email, password, "Android", "Pixel", "Google", "391", "")
}
