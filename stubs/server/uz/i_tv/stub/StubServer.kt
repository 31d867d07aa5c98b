/*
 * STAND-IN: a small replacement for the app's REST backend, used only by the tests and the launcher.
 * It runs in-process on a free port of 127.0.0.1, loads the catalogue from stub-data.json and keeps
 * users, device sessions, favourites, history, reviews, cards, promo codes, orders, purchases and
 * notifications in memory. Every answer is computed from that state and wrapped in the app's envelope
 * {code, data, language, message, meta}. Sign-in accepts only accounts registered here (the e-mail
 * code is logged to `mailbox`, not sent). Payments answer unpaid: balances start at 0, purchases
 * answer 402, and only a test's own call to setBalance() gives money. Card and phone codes are logged.
 *
 * Extra routes (e.g. the TV API) go in their own file: `server.route("GET", "path") { call -> ... }`,
 * using `server.data`, `server.page(call, items)`, `ok(...)`, `fail(...)` and the state below.
 */
package uz.i_tv.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.random.Random

/**
 * Every request goes through serve: it gathers the query string, a form body or the top-level
 * primitive fields of a JSON body into one parameter map, then looks up a handler by method and
 * slash-trimmed path in the table that route and listRoute fill in the init block. A handler
 * answers with a Reply, or it throws Failure to set the status, message and data; any other
 * exception becomes 500 with its text as the message. listRoute pairs filter with page, or returns
 * the first match, to serve a catalogue list as it stands. Handlers change the user and session
 * JsonObjects in place, and arr creates a missing per-user array the first time it is read. start
 * must run before media is used, because it sets the baseUrl that media puts in front of file
 * paths.
 */
class StubServer {
    /** One request: its parameters from the query, a form body and a JSON body, and the device it came from. */
    class Call(val method: String, val path: String, val params: Map<String, String>, val body: JsonObject,
               val deviceKey: String, val remote: String, private val server: StubServer) {
        val user: JsonObject? get() = server.sessions[deviceKey]?.let { server.users[it.str("email")] }
        fun int(name: String): Int? = params[name]?.toDoubleOrNull()?.toInt()
        fun needUser(): JsonObject = user ?: throw Failure(401, "Unauthorized")
        fun need(name: String): String = params[name]?.takeIf { it.isNotBlank() } ?: throw Failure(422, "$name is required")
    }

    class Reply(val status: Int, val data: JsonElement?, val message: String? = null, val meta: JsonObject? = null)
    class Failure(val status: Int, message: String, val data: JsonElement? = null) : Exception(message)

    val gson = Gson()
    val data: JsonObject = InputStreamReader(javaClass.classLoader.getResourceAsStream("stub-data.json")!!, Charsets.UTF_8)
        .use { JsonParser().parse(it).asJsonObject }

    // State: users by e-mail, device sessions by device key, and what users did.
    val users = linkedMapOf<String, JsonObject>()
    val sessions = linkedMapOf<String, JsonObject>()
    val reviews: JsonArray = data.getAsJsonArray("reviews").deepCopy()
    val deviceCodes = mutableMapOf<Int, JsonObject>()
    val pendingCards = mutableMapOf<Long, JsonObject>()
    /** Codes the server "sent": e-mail or phone number -> last code. */
    val mailbox = linkedMapOf<String, String>()
    private val routes = mutableMapOf<String, (Call) -> Reply>()
    private var nextId = 1000
    private lateinit var http: HttpServer
    lateinit var baseUrl: String

    fun route(method: String, path: String, handler: (Call) -> Reply) { routes["$method ${path.trim('/')}"] = handler }
    fun list(name: String): List<JsonObject> = data.getAsJsonArray(name).map { it.asJsonObject }
    fun id() = ++nextId
    fun log(line: String) = println("[stub-server] $line")

    /** A confirmed account, as if it had signed up and entered its e-mail code (a test's or the launcher's own call). */
    fun addUser(email: String, password: String, name: String = ""): JsonObject =
        obj("email" to email.lowercase(), "password" to password, "name" to name, "accountNumber" to 7000000 + users.size + 1,
            "balanceAmount" to 0, "confirmed" to true, "gender" to "", "dateOfBirth" to 0).also { users[email.lowercase()] = it }

    /** Only a test's own call gives a user money; nothing over HTTP does. */
    fun setBalance(email: String, amount: Int) { users.getValue(email).addProperty("balanceAmount", amount) }

    fun start(): String {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
        http.start()
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return baseUrl
    }

    fun stop() = http.stop(0)

    private fun serve(ex: HttpExchange) {
        val params = linkedMapOf<String, String>()
        parseForm(ex.requestURI.rawQuery, params)
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        var body = JsonObject()
        if (text.trimStart().startsWith("{")) {
            body = JsonParser().parse(text).asJsonObject
            body.entrySet().forEach { (k, v) -> if (v.isJsonPrimitive) params[k] = v.asString }
        } else parseForm(text, params)
        val path = ex.requestURI.path.trim('/')
        val call = Call(ex.requestMethod, path, params, body, ex.requestHeaders.getFirst("deviceKey") ?: "",
            ex.remoteAddress.address.hostAddress, this)
        val reply = try {
            (routes["${ex.requestMethod} $path"] ?: throw Failure(404, "No route $path"))(call)
        } catch (f: Failure) {
            Reply(f.status, f.data, f.message)
        } catch (e: Exception) {
            e.printStackTrace(); Reply(500, null, e.toString())
        }
        val envelope = JsonObject().apply {
            addProperty("code", reply.status); add("data", reply.data ?: JsonNull.INSTANCE)
            addProperty("language", "ru"); addProperty("message", reply.message ?: if (reply.status < 300) "OK" else "Error")
            add("meta", reply.meta ?: JsonNull.INSTANCE)
        }
        val bytes = gson.toJson(envelope).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun parseForm(raw: String?, into: MutableMap<String, String>) {
        raw?.split('&')?.filter { it.contains('=') }?.forEach {
            val (k, v) = it.split('=', limit = 2)
            into[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
        }
    }

    // ---- generic answers -------------------------------------------------------------------------

    /** Items whose top-level fields equal the call's parameters (-1 and 0 mean "any"); `query` searches the texts. */
    fun filter(call: Call, items: List<JsonObject>, rename: Map<String, String> = emptyMap()): List<JsonObject> =
        items.filter { item ->
            call.params.all { (p, v) ->
                val field = rename[p] ?: p
                when {
                    p == "query" -> item.entrySet().any { (_, e) -> e.isJsonPrimitive && e.asString.contains(v, true) }
                    v == "-1" || v == "0" || v == "" || !item.has(field) || !item.get(field).isJsonPrimitive -> true
                    else -> item.get(field).asString.toDoubleOrNull()?.let { it == v.toDoubleOrNull() } ?: (item.get(field).asString == v)
                }
            }
        }

    /** One page of items by `page` and `itemsPerPage`, with the meta block the app pages by. */
    fun page(call: Call, items: List<JsonElement>): Reply {
        val size = (call.int("itemsPerPage") ?: items.size).coerceAtLeast(1)
        val page = (call.int("page") ?: 1).coerceAtLeast(1)
        val meta = JsonObject().apply {
            addProperty("totalItems", items.size); addProperty("itemsPerPage", size); addProperty("currentPage", page)
            addProperty("totalPages", (items.size + size - 1) / size)
        }
        return Reply(200, JsonArray().apply { items.drop((page - 1) * size).take(size).forEach(::add) }, meta = meta)
    }

    private fun listRoute(path: String, from: String, one: Boolean = false, rename: Map<String, String> = emptyMap(), map: (JsonObject) -> JsonObject = { it }) =
        route("GET", path) { c ->
            val found = filter(c, list(from), rename).map(map)
            if (one) ok(found.firstOrNull() ?: throw Failure(404, "Not found")) else page(c, found)
        }

    // ---- users and sessions ----------------------------------------------------------------------

    fun userJson(u: JsonObject, deviceKey: String? = null) = JsonObject().apply {
        listOf("accountNumber", "email", "name", "balanceAmount").forEach { add(it, u.get(it)) }
        addProperty("login", u.str("email")); addProperty("balance", "${u.int("balanceAmount")} UZS")
        addProperty("balanceCurrency", "UZS")
        add("sessions", JsonArray().apply {
            sessions.filter { it.value.str("email") == u.str("email") }.forEach { (key, s) ->
                add(s.deepCopy().apply { remove("email"); addProperty("isCurrent", key == deviceKey) })
            }
        })
        add("userAttributes", JsonObject().apply { add("dateOfBirth", u.get("dateOfBirth")); add("gender", u.get("gender")) })
    }

    /** Signs the device in, unless the account already has as many devices as allowed (409 with them). */
    fun signIn(c: Call, u: JsonObject): Reply {
        val own = sessions.values.count { it.str("email") == u.str("email") }
        if (sessions[c.deviceKey]?.str("email") != u.str("email")) {
            if (own >= data.get("sessionLimit").asInt) throw Failure(409, "Session limit", userJson(u))
            sessions[c.deviceKey] = JsonObject().apply {
                addProperty("email", u.str("email")); addProperty("token", UUID.randomUUID().toString())
                addProperty("devType", c.params["devType"] ?: "Android"); addProperty("devModel", c.params["devModel"] ?: "")
                addProperty("devBrand", c.params["devBrand"] ?: ""); addProperty("signedAt", date())
            }
        }
        return ok(userJson(u, c.deviceKey))
    }

    /** A moment as the apps show the date texts they print as they come (payments, reviews, sessions, coupons, orders). */
    fun date(ms: Long = System.currentTimeMillis()): String = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date(ms))

    fun code(to: String): String = Random.nextInt(100000, 999999).toString().also { mailbox[to] = it; log("code for $to: $it") }

    /** Takes the price from the user's balance, or answers 402 with what would unlock the content. */
    fun charge(u: JsonObject, price: Int, what: String) {
        if (u.int("balanceAmount") < price) throw Failure(402, "Not enough money for $what", list("suggestions").first())
        u.addProperty("balanceAmount", u.int("balanceAmount") - price)
        u.arr("payments").add(JsonObject().apply {
            addProperty("paymentId", id()); addProperty("paymentAmount", price); addProperty("paymentCurrency", "UZS")
            addProperty("paymentDate", date()); addProperty("paymentDescription", what)
            addProperty("paymentType", "credit")
        })
    }

    /** A film's file, or a series episode's: its series' file record with the episode's id, video, duration and numbers. */
    fun file(fileId: Int?, movieId: Int? = null): JsonObject? =
        list("movieFiles").firstOrNull { it.int("fileId") == fileId && (movieId == null || it.int("movieId") == movieId) }
            ?: list("series").firstOrNull { it.int("fileId") == fileId }?.let { ep ->
                list("movieFiles").firstOrNull { it.int("movieId") == ep.int("movieId") }?.deepCopy()?.apply {
                    listOf("fileId", "fileDuration", "seasonId", "params").forEach { add(it, ep.get(it)) }
                    getAsJsonObject("files").apply { addProperty("videoUrl", "video/${ep.int("fileId")}.mpd"); add("imageUrl", ep.getAsJsonObject("files").get("imageUrl")) }
                    getAsJsonObject("itemData").apply {
                        add("episodeNumber", ep.get("episodeNumber")); add("episodeSeason", ep.get("season")); add("episodeTitle", ep.get("episodeTitle"))
                    }
                }
            }

    /** A file plays if it is free, bought, or a subscriber's "tariff" film; else 402 (the licence check stays with the server). */
    fun playable(c: Call, movieId: Int?, fileId: Int?): Reply {
        val file = file(fileId, movieId) ?: throw Failure(404, "No such file")
        val free = file.getAsJsonObject("params")?.get("isFree")?.asBoolean == true
        val bought = c.user?.arr("purchases")?.any { it.asJsonObject.int("movieId") == file.int("movieId") } == true
        val subscribed = movie(file.int("movieId"))?.getAsJsonObject("paymentParams")?.str("paymentType") == "tariff" && (c.user?.arr("subscriptions")?.size() ?: 0) > 0
        if (!free && !bought && !subscribed) throw Failure(402, "Payment required", list("suggestions").first())
        val seen = c.user?.arr("views")?.firstOrNull { it.asJsonObject.int("fileId") == fileId }?.asJsonObject?.int("lastPosition")
        return ok(media(file).apply { addProperty("lastPosition", seen ?: 0) }) // at the address a player or download opens
    }

    /** An item with its files' media (video, stream, timeshift) at their full addresses, as a player opens them. */
    fun media(item: JsonObject): JsonObject = item.deepCopy().apply {
        getAsJsonObject("files")?.let { f -> listOf("videoUrl", "streamUrl", "timeshiftUrl").filter(f::has).forEach { f.addProperty(it, baseUrl + f.str(it)) } }
    }

    /** A live event as this user sees it: isPurchased once the user has bought its ticket. */
    private fun streamFor(c: Call, s: JsonObject) = media(s).apply {
        getAsJsonObject("params").addProperty("isPurchased", c.user?.arr("streams")?.any { it.asInt == s.int("streamId") } == true)
    }

    private fun movie(id: Int?) = list("movies").firstOrNull { it.int("movieId") == id }

    /** A film's card with its details page's fields over it. */
    private fun details(id: Int?) = movie(id)?.deepCopy()?.apply { list("movieDetails").firstOrNull { it.int("movieId") == id }?.entrySet()?.forEach { (k, v) -> add(k, v) } }

    init {
        listRoute("cards/movies/list", "movies")
        // The share link opens the app again: the link base the data names (a host of the app's VIEW filter) and the film's path.
        listRoute("cards/movies/show", "movieDetails", one = true) { it.deepCopy().apply { addProperty("shareUrl", data.get("shareBase").asString + str("shareUrl")) } }
        route("GET", "cards/movies/similar-cards") { c ->
            val of = movie(c.int("movieId")) ?: throw Failure(404, "No such movie")
            page(c, list("movies").filter { it.int("movieId") != of.int("movieId") && it.int("moduleId") == of.int("moduleId") })
        }
        listRoute("cards/movies/selection-cards", "selectionCards") { card -> card.deepCopy().apply { add("paymentParams", movie(card.int("movieId"))?.get("paymentParams")) } }
        listRoute("cards/pieces/files/get-trailers", "trailers", map = ::media)
        listRoute("cards/pieces/files/get-movie-files", "movieFiles")
        listRoute("cards/pieces/tickets/buy-tickets", "tickets")
        listRoute("cards/pieces/tickets/rent-tickets", "rentTickets")
        listRoute("cards/pieces/series/get-seasons", "seasons")
        listRoute("cards/pieces/series/get-series", "series")
        listRoute("cards/pieces/people/person-info", "people", one = true)
        listRoute("cards/pieces/people/person-movies", "personMovies")
        listRoute("cards/pieces/people/get-cast", "cast")
        listRoute("cards/pieces/errors/get-list", "errorKinds")
        listRoute("cards/pieces/tv-guide/get-days", "epgDays")
        listRoute("cards/pieces/tv-guide/day-items", "epgItems")
        route("GET", "cards/pieces/tv-guide/get-info") { c ->
            // A channel without a guide has an empty one: no current, next or previous programme.
            val channel = list("channels").firstOrNull { it.int("channelId") == c.int("channelId") } ?: throw Failure(404, "No such channel")
            ok(filter(c, list("epgGuide")).firstOrNull() ?: obj("channelId" to channel.int("channelId")))
        }
        listRoute("cards/channels/list", "channels", map = ::media)
        listRoute("cards/channels/show", "channels", one = true, map = ::media)
        listRoute("cards/channels/home-list", "channelHome", one = true)
        listRoute("categories/iptv/get-categories", "channelCategories")
        listRoute("cards/radios/list", "radios", map = ::media)
        listRoute("cards/radios/show", "radios", one = true, map = ::media)
        route("GET", "cards/live-streams/list") { c -> page(c, filter(c, list("liveStreams")).map { streamFor(c, it) }) }
        route("GET", "cards/live-streams/show") { c ->
            ok(streamFor(c, filter(c, list("liveStreams")).firstOrNull() ?: throw Failure(404, "Not found")))
        }
        listRoute("cards/banner/mobile/get-list", "banners")
        listRoute("cards/banner/stories/get-list", "stories")
        listRoute("cards/banner/stories/get-collections", "storyCollections")
        listRoute("catalog/get-modules", "modules")
        listRoute("categories/filter/list", "filters", one = true)
        listRoute("home/get-selections", "selections")
        listRoute("home/selection-info", "selections", one = true)
        listRoute("search/all", "movies")
        listRoute("search/by-module", "movies")
        listRoute("support/get-faq", "faq")
        listRoute("subscriptions/get-list", "subscriptions", one = true)
        listRoute("subscriptions/get-info", "subscriptionInfo", one = true)
        listRoute("user/subscriptions/get-suggestions", "suggestions", one = true, rename = mapOf("paymentModuleId" to "-"))
        listRoute("payments/get-services", "paySystems")
        listRoute("mobile-tv/operators/get-list", "operators")
        listRoute("mobile-tv/operators/show", "operators", one = true)
        listRoute("mobile-tv/subscriptions/get-list", "operatorSubscriptions")
        route("GET", "search/get-modules") { c ->
            ok(JsonArray().apply {
                filter(c, list("movies")).groupBy { it.int("moduleId") }.forEach { (m, items) ->
                    add(JsonObject().apply {
                        val module = list("modules").firstOrNull { it.int("moduleId") == m }
                        addProperty("moduleId", m); addProperty("moduleTitle", module?.str("moduleTitle")); addProperty("moduleType", module?.int("moduleType"))
                        addProperty("totalItems", items.size)
                        add("items", JsonArray().apply { items.forEach(::add) })
                    })
                }
            })
        }
        route("GET", "home/check-internet") { c -> ok(obj("userIp" to c.remote)) }

        // Accounts: sign-up, e-mail confirmation, sign-in (password, device code), password reset.
        route("POST", "auth/sign-up") { c ->
            val email = c.need("email").lowercase()
            if (users[email]?.get("confirmed")?.asBoolean == true) throw Failure(422, "E-mail already registered")
            users[email] = obj("email" to email, "password" to c.need("password"), "name" to c.params["name"],
                "accountNumber" to 7000000 + users.size + 1, "balanceAmount" to 0, "confirmed" to false,
                "gender" to "", "dateOfBirth" to 0)
            code(email); ok(JsonObject())
        }
        route("POST", "auth/resend-code") { c -> users[c.need("email").lowercase()] ?: throw Failure(404, "No such account"); code(c.need("email").lowercase()); ok(JsonObject()) }
        route("POST", "auth/confirm-email") { c ->
            val email = c.need("email").lowercase()
            val u = users[email] ?: throw Failure(404, "No such account")
            if (mailbox[email] != c.need("code")) throw Failure(422, "Wrong code")
            u.addProperty("confirmed", true); ok(JsonObject())
        }
        route("POST", "auth/sign-in") { c ->
            val u = users[c.need("login").lowercase()]
            if (u == null || u.str("password") != c.need("password")) throw Failure(422, "Wrong login or password")
            if (!u.get("confirmed").asBoolean) throw Failure(403, "E-mail is not confirmed")
            signIn(c, u)
        }
        route("POST", "auth/login-social") { c ->
            val u = users[c.need("socialEmail").lowercase()]?.takeIf { it.get("confirmed").asBoolean } ?: throw Failure(401, "No account for this e-mail")
            signIn(c, u)
        }
        route("POST", "auth/code/get-code") { c ->
            val code = Random.nextInt(100000, 999999)
            deviceCodes[code] = obj("deviceKey" to c.deviceKey)
            ok(obj("code" to code, "expiresAt" to System.currentTimeMillis() / 1000 + 600))
        }
        route("POST", "user/devices/activate-code") { c ->
            val pending = deviceCodes[c.int("code")] ?: throw Failure(422, "Wrong code")
            pending.addProperty("email", c.needUser().str("email")); ok(JsonObject())
        }
        route("POST", "auth/code/check-status") { c ->
            val email = deviceCodes[c.int("code")]?.str("email")?.takeIf { it.isNotEmpty() } ?: throw Failure(401, "Code not confirmed yet")
            signIn(c, users.getValue(email))
        }
        route("POST", "auth/sign-out") { c -> c.needUser(); sessions.remove(c.deviceKey); ok(JsonObject()) }
        route("POST", "auth/forgot-password/send-code") { c ->
            users[c.need("email").lowercase()] ?: throw Failure(404, "No such account"); code(c.need("email").lowercase()); ok(JsonObject())
        }
        route("POST", "auth/forgot-password/validate-code") { c ->
            val email = c.need("email").lowercase()
            if (mailbox[email] != c.need("code")) throw Failure(422, "Wrong code")
            val token = UUID.randomUUID().toString(); users.getValue(email).addProperty("resetToken", token)
            ok(obj("token" to token))
        }
        route("POST", "auth/forgot-password/change-password") { c ->
            val u = users.values.firstOrNull { it.str("resetToken") == c.need("token") } ?: throw Failure(422, "Wrong token")
            u.addProperty("password", c.need("password")); u.remove("resetToken"); ok(JsonObject())
        }

        // The signed-in user.
        route("GET", "user/get-me") { c -> ok(userJson(c.needUser(), c.deviceKey)) }
        route("GET", "user/sessions/get-list") { c -> page(c, userJson(c.needUser(), c.deviceKey).getAsJsonArray("sessions").toList()) }
        route("POST", "user/sessions/remove") { c ->
            // The token is what the 409 answer handed out, so it removes a session without a sign-in.
            sessions.entries.removeIf { it.value.str("token") == c.need("token") }; ok(JsonObject())
        }
        route("POST", "user/change-password") { c ->
            val u = c.needUser()
            if (u.str("password") != c.need("password")) throw Failure(422, "Wrong password")
            u.addProperty("password", c.need("newPassword")); ok(JsonObject())
        }
        route("POST", "user/edit-me") { c ->
            val u = c.needUser()
            listOf("name", "gender").forEach { k -> c.params[k]?.let { u.addProperty(k, it) } }
            // Sent as the apps' "dd.MM.yyyy"; kept, and answered, in epoch seconds.
            c.params["dateOfBirth"]?.takeIf { it.isNotBlank() }?.let { d ->
                val at = runCatching { SimpleDateFormat("dd.MM.yyyy").apply { isLenient = false }.parse(d) }.getOrNull() ?: throw Failure(422, "dateOfBirth is not a date")
                u.addProperty("dateOfBirth", at.time / 1000)
            }
            ok(JsonObject())
        }
        route("POST", "user/delete-account") { c ->
            val email = c.needUser().str("email"); users.remove(email)
            sessions.entries.removeIf { it.value.str("email") == email }; ok(JsonObject())
        }

        // Favourites, history, purchases.
        route("GET", "user/favorites/is-fav") { c ->
            ok(obj("favoriteStatus" to c.needUser().arr("favourites").any { it.asInt == c.int("contentId") }))
        }
        route("POST", "user/favorites/add") { c ->
            val favs = c.needUser().arr("favourites"); val id = c.int("contentId") ?: throw Failure(422, "contentId is required")
            if (favs.none { it.asInt == id }) favs.add(id); ok(JsonObject())
        }
        route("POST", "user/favorites/delete") { c -> c.needUser().arr("favourites").removeAll { it.asInt == c.int("contentId") }; ok(JsonObject()) }
        route("POST", "user/favorites/delete-all") { c ->
            c.needUser().arr("favourites").removeAll { id -> c.int("moduleId").let { it == null || movie(id.asInt)?.int("moduleId") == it } }
            ok(JsonObject())
        }
        route("GET", "cards/movies/get-favorites") { c ->
            page(c, filter(c, c.needUser().arr("favourites").mapNotNull { movie(it.asInt) }))
        }
        route("POST", "user/views-service/set") { c ->
            val views = c.needUser().arr("views"); val fileId = c.int("fileId")
            views.removeAll { it.asJsonObject.int("fileId") == fileId }
            views.add(obj("fileId" to fileId, "movieId" to c.int("movieId"), "lastPosition" to c.int("seconds"),
                "watchedAt" to System.currentTimeMillis() / 1000))
            ok(JsonObject())
        }
        val history: (Call) -> Reply = { c ->
            page(c, c.needUser().arr("views").reversed().map { v ->
                val m = details(v.asJsonObject.int("movieId")); val f = file(v.asJsonObject.int("fileId"))
                v.asJsonObject.deepCopy().apply {
                    addProperty("contentId", v.asJsonObject.int("movieId")); add("moduleId", m?.get("moduleId")); add("details", m)
                    f?.let { listOf("fileDuration", "seasonId", "files").forEach { k -> add(k, it.get(k)) } }
                    f?.getAsJsonObject("itemData")?.let { listOf("episodeNumber", "episodeTitle").forEach { k -> add(k, it.get(k)) } }
                }
            })
        }
        route("GET", "user/views-service/get-list", history)
        route("GET", "user/views-service/continue-watch", history)
        route("POST", "user/views-service/delete") { c ->
            c.needUser().arr("views").removeAll { v -> c.int("fileId")?.let { v.asJsonObject.int("fileId") == it } ?: (v.asJsonObject.int("movieId") == c.int("movieId")) }
            ok(JsonObject())
        }
        route("POST", "user/views-service/delete-all") { c -> c.needUser().arr("views").removeAll { true }; ok(JsonObject()) }
        route("POST", "user/bills/movies/buy") { c ->
            val u = c.needUser()
            val ticket = (list("tickets") + list("rentTickets").flatMap { g -> g.getAsJsonArray("tickets").map { t -> t.asJsonObject.deepCopy().apply { addProperty("quality", g.str("quality")) } } })
                .firstOrNull { it.int("ticketId") == c.int("ticketId") } ?: throw Failure(404, "No such ticket")
            charge(u, ticket.int("ticketPrice"), "movie ${ticket.int("movieId")}")
            u.arr("purchases").add(ticket.deepCopy().apply { addProperty("boughtAt", System.currentTimeMillis()) }); ok(JsonObject())
        }
        route("POST", "user/bills/live-streams/buy") { c ->
            val u = c.needUser(); val s = list("liveStreams").firstOrNull { it.int("streamId") == c.int("streamId") } ?: throw Failure(404, "No such stream")
            charge(u, s.int("streamPrice"), "stream ${s.int("streamId")}"); u.arr("streams").add(s.int("streamId")); ok(JsonObject())
        }
        route("GET", "user/purchased/get-list") { c ->
            page(c, c.needUser().arr("purchases").mapNotNull { movie(it.asJsonObject.int("movieId")) }.distinct())
        }
        route("GET", "user/purchased/get-files") { c ->
            ok(JsonArray().apply {
                c.needUser().arr("purchases").map { it.asJsonObject }.filter { it.int("movieId") == c.int("movieId") }
                    .forEach { add(obj("movieId" to it.int("movieId"), "fileId" to it.int("fileId"), "qualityLabel" to it.str("quality"),
                        "expiresAt" to if (it.has("ticketDays")) date(it.get("boughtAt").asLong + it.int("ticketDays") * 86_400_000L) else "")) }
            })
        }
        route("GET", "cards/pieces/files/get-video-url") { c -> playable(c, c.int("movieId"), c.int("fileId")) }
        route("GET", "cards/pieces/files/get-switch-url") { c ->
            // The episode `shift` places "forward" or "backward" of the file, in season and episode order.
            val episodes = list("series").filter { it.int("movieId") == c.int("movieId") }.sortedWith(compareBy({ it.int("season") }, { it.int("episodeNumber") }))
            val at = episodes.indexOfFirst { it.int("fileId") == c.int("fileId") }
            val ep = episodes.getOrNull(at + (c.int("shift") ?: 1) * if (c.params["seek"] == "backward") -1 else 1)?.takeIf { at >= 0 }
                ?: throw Failure(404, "No such episode")
            playable(c, null, ep.int("fileId"))
        }
        route("GET", "cards/pieces/files/get-download-url") { c -> c.needUser(); playable(c, c.int("movieId"), c.int("fileId")) }
        route("GET", "cards/live-streams/get-url") { c ->
            val s = list("liveStreams").firstOrNull { it.int("streamId") == c.int("streamId") } ?: throw Failure(404, "No such stream")
            val bought = c.user?.arr("streams")?.any { it.asInt == s.int("streamId") } == true
            if (s.getAsJsonObject("params").get("isFree").asBoolean || bought) ok(obj("files" to media(s).getAsJsonObject("files")))
            else throw Failure(402, "Payment required", list("suggestions").first())
        }
        route("POST", "cards/pieces/errors/send-error") { c -> log("playback problem ${c.params}"); ok(JsonObject()) }

        // Reviews.
        route("GET", "cards/pieces/reviews/get-list") { c -> page(c, filter(c, reviews.map { it.asJsonObject })) }
        route("GET", "cards/pieces/reviews/my-review") { c ->
            val email = c.needUser().str("email")
            ok(reviews.map { it.asJsonObject }.firstOrNull { it.int("movieId") == c.int("movieId") && it.getAsJsonObject("user").str("email") == email })
        }
        route("POST", "cards/pieces/reviews/send") { c ->
            val u = c.needUser()
            val review = obj("reviewId" to id(), "movieId" to c.int("movieId"), "reviewRate" to c.need("rate").toDouble(),
                "reviewComment" to (c.params["comment"] ?: ""), "createdAt" to date(),
                "user" to obj("userId" to u.int("accountNumber"), "email" to u.str("email")))
            reviews.add(review); ok(review)
        }
        fun myReview(c: Call) = reviews.map { it.asJsonObject }.firstOrNull {
            it.int("reviewId") == c.int("reviewId") && it.getAsJsonObject("user").str("email") == c.needUser().str("email")
        } ?: throw Failure(403, "Not your review")
        route("POST", "cards/pieces/reviews/update") { c ->
            ok(myReview(c).apply { addProperty("reviewRate", c.need("rate").toDouble()); addProperty("reviewComment", c.params["comment"] ?: "") })
        }
        route("POST", "cards/pieces/reviews/delete") { c -> val r = myReview(c); reviews.remove(r); ok(JsonObject()) }

        // Subscriptions and payments: nothing is ever paid here.
        route("POST", "user/subscriptions/get-status") { c ->
            // A live event's status is its ticket: free, or bought by this user.
            val stream = list("liveStreams").firstOrNull { it.int("streamId") == c.int("streamId") }?.let { streamFor(c, it).getAsJsonObject("params") }
            // A film's is whether it plays, as for get-video-url (its named file, or else its first).
            val movieId = c.int("movieId")?.takeIf { it > 0 }
            val active = if (stream != null) stream.get("isFree").asBoolean || stream.get("isPurchased").asBoolean
                else if (movieId != null) runCatching { playable(c, movieId, c.int("fileId")?.takeIf { it > 0 } ?: list("movieFiles").firstOrNull { it.int("movieId") == movieId }?.int("fileId")) }.isSuccess
                else c.user?.arr("subscriptions")?.size()?.let { it > 0 } == true
            ok(obj("subscriptionStatus" to if (active) "active" else "inactive", "trafficRate" to false,
                "recommendedSubscriptions" to list("suggestions").first().getAsJsonArray("recommendedSubscriptions")))
        }
        route("POST", "user/bills/subscriptions/buy") { c ->
            val u = c.needUser()
            val option = list("subscriptionInfo").flatMap { s -> s.getAsJsonArray("subscriptionOptions").map { it.asJsonObject to s } }
                .firstOrNull { it.first.int("optionId") == c.int("optionId") } ?: throw Failure(404, "No such option")
            val price = option.first.get("optionPriceNew")?.asInt ?: option.first.int("optionPrice"); val now = System.currentTimeMillis()
            charge(u, price, option.second.str("subscriptionTitle"))
            u.arr("subscriptions").add(obj("userTariffId" to id(), "tariffTitle" to option.second.str("subscriptionTitle"),
                "tariffPrice" to price, "tariffCurrency" to option.first.str("optionCurrency"), "tariffDays" to option.first.int("optionDays"),
                "boughtAt" to date(now), "endsAt" to now / 1000 + option.first.int("optionDays") * 86_400L,
                "module" to obj("moduleId" to 2, "moduleTitle" to option.second.str("subscriptionTitle")),
                "isRenewal" to (c.int("isRenewal") ?: 0)))
            ok(JsonObject())
        }
        route("GET", "user/subscriptions/active") { c ->
            ok(JsonArray().apply {
                c.needUser().arr("subscriptions").map { it.asJsonObject }.forEach { s ->
                    val left = (s.get("endsAt")?.asLong ?: 0) - System.currentTimeMillis() / 1000
                    add(if (!s.has("endsAt")) s else s.deepCopy().apply {
                        add("remaining", obj("remainingDays" to left / 86_400, "remainingHours" to left % 86_400 / 3600, "remainingMinutes" to left % 3600 / 60))
                    })
                }
            })
        }
        route("GET", "user/subscriptions/renewal") { c -> ok(JsonArray().apply { c.needUser().arr("subscriptions").filter { it.asJsonObject.int("isRenewal") == 1 }.forEach(::add) }) }
        route("POST", "user/subscriptions/change-status") { c ->
            val s = c.needUser().arr("subscriptions").map { it.asJsonObject }.firstOrNull { it.int("userTariffId") == c.int("userTariffId") } ?: throw Failure(404, "No such tariff")
            s.addProperty("isRenewal", c.int("status") ?: 0); ok(JsonObject())
        }
        route("GET", "user/payments/get-history") { c -> page(c, c.needUser().arr("payments").reversed()) }
        route("POST", "payments/fast-pay") { c ->
            c.needUser(); ok(obj("checkoutUrl" to "${baseUrl}pay/checkout?serviceId=${c.need("serviceId")}&amount=${c.params["amount"]}"))
        }
        route("GET", "user/cards/get-list") { c -> ok(c.needUser().arr("cards")) }
        route("POST", "user/cards/add") { c ->
            val u = c.needUser(); val session = id().toLong()
            pendingCards[session] = obj("email" to u.str("email"), "cardNumber" to c.need("cardNumber"), "expireDate" to c.need("expireDate"), "isTrusted" to (c.int("isTrusted") == 1))
            code("card-session-$session"); ok(obj("phoneNumber" to "+998 ** *** ** 00", "session" to session))
        }
        route("POST", "user/cards/confirm") { c ->
            val session = c.need("session").toDouble().toLong()
            val card = pendingCards[session]?.takeIf { mailbox["card-session-$session"] == c.need("otp") } ?: throw Failure(422, "Wrong code")
            pendingCards.remove(session)
            val number = card.str("cardNumber")
            val saved = obj("itvCardId" to id(), "cardNumber" to "${number.take(4)} **** **** ${number.takeLast(4)}", "expireDate" to card.str("expireDate"),
                "cardOwner" to users.getValue(card.str("email")).str("name"), "cardProvider" to "uzcard", "cardBrand" to "uzcard", "isTrusted" to card.get("isTrusted").asBoolean)
            c.needUser().arr("cards").add(saved); ok(saved)
        }
        route("POST", "user/cards/delete") { c -> c.needUser().arr("cards").removeAll { it.asJsonObject.int("itvCardId") == c.int("itvCardId") }; ok(obj("status" to true)) }
        route("POST", "user/cards/add-global") { c -> c.needUser(); ok(obj("redirectUrl" to "${baseUrl}cards/global")) }
        route("POST", "user/cards/check-out") { c ->
            c.needUser().arr("cards").firstOrNull { it.asJsonObject.int("itvCardId") == c.int("itvCardId") } ?: throw Failure(404, "No such card")
            val session = id(); code("card-session-$session")
            ok(obj("isTrusted" to false, "phoneNumber" to "+998 ** *** ** 00", "session" to session, "transactionId" to "T$session"))
        }
        route("POST", "user/cards/check-out-confirm") { c ->
            if (mailbox["card-session-${c.int("session")}"] != c.need("otp")) throw Failure(422, "Wrong code")
            throw Failure(402, "The bank declined the payment")
        }
        route("POST", "mobile-tv/send-number") { c -> code(c.need("phoneNumber")); ok(obj("isConfirmed" to 0)) }
        route("POST", "mobile-tv/confirm-code") { c ->
            val right = mailbox[c.need("phoneNumber")] == c.need("code").toDouble().toInt().toString()
            if (right) c.needUser().addProperty("operatorPhone", c.need("phoneNumber"))
            ok(obj("isConfirmed" to if (right) 1 else 0))
        }
        route("POST", "mobile-tv/subscriptions/buy") { c -> c.needUser(); throw Failure(402, "The operator declined the payment") }

        // Promo codes, orders, support, notifications.
        route("GET", "user/coupons/get-list") { c -> page(c, c.needUser().arr("coupons").toList()) }
        route("POST", "user/coupons/activate") { c ->
            val u = c.needUser(); val code = c.need("code").uppercase()
            val promo = list("promoCodes").firstOrNull { it.str("code") == code } ?: throw Failure(404, "No such promo code")
            if (u.arr("coupons").any { it.asJsonObject.str("code") == code }) throw Failure(422, "Promo code already used")
            u.arr("coupons").add(promo.deepCopy().apply { addProperty("usedAt", date()) }); ok(JsonObject())
        }
        route("GET", "user/orders/get-list") { c -> page(c, c.needUser().arr("orders").toList()) }
        route("POST", "user/orders/make-order") { c ->
            c.needUser().arr("orders").add(obj("orderId" to id(), "title" to c.need("movieName"), "description" to c.params["additionalInfo"],
                "label" to c.params["downloadUrl"], "status" to "new", "comment" to "", "createdAt" to date()))
            ok(JsonObject())
        }
        route("POST", "support/ask-question") { c -> log("question from ${c.need("email")}: ${c.need("text")}"); ok(obj("queryId" to id(), "userEmail" to c.need("email"))) }
        fun notes(c: Call) = list("notifications").map { n ->
            n.deepCopy().apply { add("params", obj("isRead" to (c.user?.arr("read")?.any { it.asInt == n.int("notificationId") } == true))) }
        }
        route("GET", "home/notifications/list") { c -> page(c, notes(c)) }
        route("GET", "home/notifications/show") { c ->
            val n = notes(c).firstOrNull { it.int("notificationId") == c.int("notificationId") } ?: throw Failure(404, "No such notification")
            c.user?.arr("read")?.let { r -> if (r.none { it.asInt == n.int("notificationId") }) r.add(n.int("notificationId")) }; ok(n)
        }
        route("GET", "home/notifications/get-count") { c -> ok(obj("unreadCount" to notes(c).count { !it.getAsJsonObject("params").get("isRead").asBoolean })) }
        route("POST", "home/notifications/read-all") { c -> val r = c.needUser().arr("read"); notes(c).forEach { r.add(it.int("notificationId")) }; ok(JsonObject()) }
    }

    companion object {
        fun ok(data: JsonElement?) = Reply(200, data)
        fun fail(status: Int, message: String, data: JsonElement? = null): Nothing = throw Failure(status, message, data)
        private val gsonTree = Gson()
        fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, gsonTree.toJsonTree(v)) } }
        fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
        fun JsonObject.int(name: String): Int = get(name)?.takeIf { it.isJsonPrimitive }?.asDouble?.toInt() ?: 0
        fun JsonObject.arr(name: String): JsonArray = getAsJsonArray(name) ?: JsonArray().also { add(name, it) }
    }
}
