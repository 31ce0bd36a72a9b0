/*
 * Test helper: runs a block with the remote-config template changed (`remote-config.json` with some
 * parameters replaced, or removed when given null), served from loopback and fetched and activated
 * by the FirebaseRemoteConfig replacement; the usual template is fetched again afterwards.
 */
package stubs

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress

fun <T> withRemoteConfig(parameters: Map<String, String?>, block: () -> T): T {
    val template = JSONObject(RemoteConfigTemplate::class.java.classLoader!!.getResource("remote-config.json")!!.readText())
    val values = template.getJSONObject("parameters")
    parameters.forEach { (key, value) ->
        if (value == null) values.remove(key) else values.put(key, JSONObject().put("defaultValue", JSONObject().put("value", value)))
    }
    val body = template.toString().toByteArray()
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    val templateUrl = System.getProperty("firebase.remoteconfig.url")
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    try {
        System.setProperty("firebase.remoteconfig.url", "http://127.0.0.1:${server.address.port}/")
        check(remoteConfig.fetch(0).isSuccessful)
        remoteConfig.activate()
        return block()
    } finally {
        System.setProperty("firebase.remoteconfig.url", templateUrl)
        remoteConfig.fetch(0)
        remoteConfig.activate()
        server.stop(0)
    }
}

private object RemoteConfigTemplate
