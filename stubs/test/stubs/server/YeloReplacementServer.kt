// Replacement for the Yelo backend and for Google's Places web API, used by the tests and the start command
// only (the real hosts can't be reached from here). A plain JDK HttpServer on 127.0.0.1 with an ephemeral port;
// it answers every path the app's YeloServiceImpl and GoogleServiceImpl call, plus GET /firebase/remote-config
// (the test-classpath file remote-config.json). Each answer is computed from the request and the server's state,
// seeded from server/seed.json and server/places.json. The OTPs it generates are printed to its log (the SMS
// stand-in) and can be read with lastOtp(phone); state.requests lists the paths called, in order.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object YeloReplacementServer {
    private var server: HttpServer? = null
    internal var baseUrl = ""
        private set
    internal var state = ServerState.load()
        private set

    private val routes: Map<String, Handler> by lazy { accountRoutes() + shopRoutes() + orderRoutes() + placesRoutes() }

    /** Starts the server once; returns its base URL, e.g. http://127.0.0.1:43567. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            http.createContext("/") { exchange -> handle(exchange) }
            http.start()
            server = http
            baseUrl = "http://127.0.0.1:${http.address.port}"
            log("listening on $baseUrl")
        }
        return baseUrl
    }

    /** The last OTP sent to this phone number (any format: "+92 3001234567", "03001234567", ...). */
    fun lastOtp(phone: String): String? = synchronized(this) { state.otps[phoneKey(phone)] }

    /** Sets the PayPro payment status of an order (APPROVED, FAILED, PENDING...), as the payment page would. */
    fun setPayProStatus(jobId: Int, status: String) = synchronized(this) {
        val order = state.orders.first { it.jobId == jobId }
        order.payProStatus = status
        if (status == "APPROVED" && order.status == PAYMENT_PENDING) order.status = ORDERED
    }

    /** Moves an order on (e.g. 12 dispatched, 13 delivered), as the restaurant and rider would. */
    fun setOrderStatus(jobId: Int, status: Int) = synchronized(this) { state.orders.first { it.jobId == jobId }.status = status }

    /** Replaces the rating questions and tags (JSON, as `questionsAndTags` in the seed). */
    fun setQuestionsAndTags(json: String) = synchronized(this) { state.questionsAndTags = Json.parseToJsonElement(json).jsonObject }

    /** Drops everything the tests did: back to the seed data. */
    fun reset() = synchronized(this) { state = ServerState.load() }

    internal fun log(message: String) = println("[yelo-replacement] $message")

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().decodeToString()
            val call = Call(path, parseQuery(exchange.requestURI.rawQuery), parseBody(body), baseUrl)
            val handler = routes[path] ?: routes.entries.firstOrNull { it.key.endsWith("/*") && path.startsWith(it.key.dropLast(1)) }?.value
            if (handler == null) Reply(404, yeloBody(404, "No such path: $path")) else synchronized(this) { state.requests += path; handler(call) }
        } catch (e: Failure) {
            Reply(e.http, yeloBody(e.status, e.message ?: ""))
        } catch (e: Exception) {
            log("error on ${exchange.requestURI}: $e")
            Reply(500, yeloBody(500, e.toString()))
        }
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.http, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun parseBody(body: String): JsonObject =
        if (body.isBlank()) JsonObject(emptyMap())
        else try {
            Json.parseToJsonElement(body).jsonObject
        } catch (e: Exception) {
            throw Failure(400, "Malformed JSON body", http = 400)
        }
}

internal typealias Handler = (Call) -> Reply

internal class Reply(val http: Int, val body: String, val contentType: String = "application/json")

/** A refusal: the body's status (and message) tells why; http is the HTTP status (200 for business refusals). */
internal class Failure(val status: Int, message: String, val http: Int = 200) : Exception(message)

/** One request: path, query parameters and the JSON body. */
internal class Call(val path: String, val query: Map<String, String>, val body: JsonObject, val baseUrl: String) {
    private fun raw(key: String): String? =
        query[key] ?: (body[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull

    fun element(key: String): JsonElement? = body[key]?.takeIf { it !is JsonNull }
    fun str(key: String): String? = raw(key)
    fun int(key: String): Int? = raw(key)?.toDoubleOrNull()?.toInt()
    fun double(key: String): Double? = raw(key)?.toDoubleOrNull()
    fun required(key: String): String = raw(key)?.takeIf { it.isNotBlank() } ?: throw Failure(400, "Missing parameter: $key")

    /** The signed-in user named by the request's access token; an unknown token is refused with HTTP 401. */
    fun user(): UserRecord {
        val token = str("access_token")?.takeIf { it.isNotEmpty() } ?: str("app_access_token")
        return YeloReplacementServer.state.users.firstOrNull { token != null && token in it.tokens }
            ?: throw Failure(401, "Session expired. Please log in again.", http = 401)
    }
}

/** The Yelo answer shape: {"status": 200, "message": "...", "data": ...}. */
internal fun yelo(message: String = "Successful", data: () -> Any?): Reply = Reply(200, yeloBody(200, message, toJson(data())))

internal fun yeloBody(status: Int, message: String, data: JsonElement = JsonObject(emptyMap())): String =
    JsonObject(mapOf("status" to JsonPrimitive(status), "message" to JsonPrimitive(message), "data" to data)).toString()

internal fun phoneKey(phone: String): String = phone.filter { it.isDigit() }.takeLast(10)
