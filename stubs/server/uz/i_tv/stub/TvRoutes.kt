/*
 * STAND-IN: the routes of the stub server (StubServer.kt) that only the TV side calls: the films the
 * signed-in user has watched, as catalogue cards, and playback problems reported on a TV channel.
 * Computed from the server's state like the others; register with `server.addTvRoutes()`.
 */
package uz.i_tv.stub

import com.google.gson.JsonObject
import uz.i_tv.stub.StubServer.Companion.int
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.ok

fun StubServer.addTvRoutes() {
    route("GET", "user/views-service/viewed-list") { c ->
        val seen = c.needUser().arr("views").map { it.asJsonObject.int("movieId") }.toSet()
        page(c, list("movies").filter { it.int("movieId") in seen })
    }
    route("POST", "cards/channels/errors/send-error") { c ->
        c.need("channelId"); log("channel playback problem ${c.params}"); ok(JsonObject())
    }
}
