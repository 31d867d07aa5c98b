/*
 * STAND-IN: the routes of the stub server (StubServer.kt) that only the TV side calls: the films the
 * signed-in user has watched, as catalogue cards, playback problems reported on a TV channel, and the
 * episode next to ("forward") or before ("backward") a series file, in season and episode order.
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
    route("GET", "cards/pieces/files/get-switch-url") { c ->
        val episodes = list("series").filter { it.int("movieId") == c.int("movieId") }
            .sortedWith(compareBy({ it.int("season") }, { it.int("episodeNumber") }))
        val step = (c.int("shift") ?: 1) * if (c.params["seek"] == "backward") -1 else 1
        val ep = episodes.getOrNull(episodes.indexOfFirst { it.int("fileId") == c.int("fileId") } + step)
            ?: throw StubServer.Failure(404, "No such episode")
        val reply = playable(c, null, ep.int("fileId"))
        reply.data!!.asJsonObject.apply {
            addProperty("fileId", ep.int("fileId")); getAsJsonObject("files").addProperty("videoUrl", "video/${ep.int("fileId")}.mpd")
            getAsJsonObject("itemData").apply {
                addProperty("episodeNumber", ep.int("episodeNumber")); addProperty("episodeSeason", ep.int("season"))
                add("episodeTitle", ep.get("episodeTitle"))
            }
        }
        reply
    }
}
