// State of the Yelo replacement server (stubs.server.YeloReplacementServer): the seed data from the test-classpath
// file server/seed.json, and what requests change (users, tokens, OTPs, addresses, orders, wallets, feedback).
package stubs.server

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

@Serializable
internal class ServerState(
    val marketplace: Marketplace,
    val areas: List<Area>,
    val storefronts: List<Storefront>,
    val categories: List<Category>,
    val products: List<Product>,
    val banners: List<Banner>,
    val promos: List<Promo>,
    val rewardPlans: List<RewardPlan>,
    val paymentMethods: List<PaymentMethod>,
    var questionsAndTags: JsonObject,
    val riders: List<Rider>,
    val users: MutableList<UserRecord>,
    private val pastOrders: List<SeedOrder> = emptyList(),
    val orders: MutableList<OrderRecord> = mutableListOf(),
    val feedback: MutableList<Feedback> = mutableListOf(),
    val otps: MutableMap<String, String> = mutableMapOf(),
    val requests: MutableList<String> = mutableListOf(),
    var nextId: Int = 5000,
) {
    fun newId(): Int = nextId++

    fun storefront(id: Int?): Storefront =
        storefronts.firstOrNull { it.id == id } ?: throw Failure(404, "Restaurant not found")

    fun userByPhone(phone: String?): UserRecord? =
        phone?.let { p -> users.firstOrNull { phoneKey(it.phone) == phoneKey(p) } }

    fun areaOf(latitude: Double?, longitude: Double?): Area? =
        if (latitude == null || longitude == null) null
        else areas.firstOrNull { distanceKm(it.latitude, it.longitude, latitude, longitude) <= it.radiusKm }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        fun load(): ServerState {
            val text = ServerState::class.java.classLoader!!.getResource("server/seed.json")!!.readText()
            return json.decodeFromString(serializer(), text).apply {
                pastOrders.forEach { seed ->
                    val user = users.first { it.vendorId == seed.vendorId }
                    val store = storefront(seed.storefrontId)
                    val items = seed.items.map { (product, quantity) -> toJson(mapOf("product_id" to product, "quantity" to quantity)) as JsonObject }
                    val bill = price(this, user, store, items, null, null, selfPickup = false, useWallet = false, business = false)
                    val jobId = newId()
                    val created = iso(Instant.now().minusSeconds(seed.daysAgo * 86400L))
                    val address = user.addresses.first()
                    orders.add(OrderRecord(jobId, user.vendorId, store.id, bill.lines, bill.bill, CASH, false, address.address,
                        address.latitude, address.longitude, created, null, seed.status, riderIndex = jobId % riders.size, jobHash = "hash-$jobId"))
                }
            }
        }
    }
}

@Serializable
internal class SeedOrder(val vendorId: Int, val storefrontId: Int, val items: List<List<Int>>, val status: Int, val daysAgo: Int)

@Serializable
internal class Marketplace(
    val marketplaceUserId: Int, val referenceId: String, val formId: Int, val currencyId: Int,
    val currencyCode: String, val currencySymbol: String, val googleApiKey: String,
    val scheduleCutoffMinutes: Int, val slotMinutes: Int, val utcOffsetMinutes: Int,
)

@Serializable
internal class Area(val id: Int, val name: String, val latitude: Double, val longitude: Double, val radiusKm: Double)

@Serializable
internal class Storefront(
    val id: Int, val areaId: Int, val name: String, val address: String, val latitude: Double, val longitude: Double,
    val image: String, val logo: String, val deliveryCharge: Double, val minimumOrder: Int, val gstPercent: Double,
    val rating: Double, val reviews: Int, val preparationMinutes: Int, val deliveryMinutes: Int,
    val opensAt: String, val closesAt: String, val available: Int, val selfPickup: Int, val homeDelivery: Int,
    val freeDelivery: Boolean, val tags: List<String> = emptyList(),
)

@Serializable
internal class Category(
    val id: Int, val storefrontId: Int, val parentId: Int, val name: String, val description: String = "", val image: String = "",
)

@Serializable
internal class Product(
    val id: Int, val storefrontId: Int, val categoryId: Int, val name: String, val description: String,
    val price: Double, val rating: Double, val reviews: Int, val image: String, val options: List<OptionGroup> = emptyList(), val tags: List<String> = emptyList(),
)

@Serializable
internal class OptionGroup(val id: Int, val name: String, val checkbox: Boolean, val minimum: Int, val choices: List<Choice>)

@Serializable
internal class Choice(val id: Int, val name: String, val price: Double)

@Serializable
internal class Banner(
    val id: Int, val name: String, val image: String, val text: String = "", val externalLink: String = "",
    val storefrontId: Int? = null, val areaId: Int? = null,
)

@Serializable
internal class Promo(
    val id: Int, val code: String, val description: String, val percent: Boolean, val value: Double,
    val maxDiscount: Double, val minOrder: Double, val storefrontId: Int? = null, val referral: Boolean = false,
)

@Serializable
internal class RewardPlan(
    val id: Int, val name: String, val description: String, val fee: Double, val paid: Boolean,
    val freeDeliveries: Int, val expiryDays: Int, val orderCount: Int, val percentageCashback: Int,
    val fixedCashback: Int, val minimumOrderValue: Int,
)

@Serializable
internal class PaymentMethod(val name: String, val label: String, val value: Int, val enabled: Int)

@Serializable
internal class Rider(val name: String, val phone: String, val image: String)

@Serializable
internal class UserRecord(
    val vendorId: Int,
    var phone: String,
    var firstName: String,
    var lastName: String = "",
    var email: String = "",
    var walletBalance: Double = 0.0,
    val businessUser: Boolean = false,
    var businessWalletAmount: Double = 0.0,
    val businessTagName: String = "",
    val businessTagId: Int = 0,
    val businessOrderAmountValidity: String = "",
    val businessOrdersPerMonth: Int = 0,
    val referralCode: String = "",
    var verified: Boolean = true,
    var activePlanId: Int? = null,
    var planFreeDeliveriesLeft: Int = 0,
    var planPurchasedAt: String? = null,
    val favouriteStorefronts: MutableList<Int> = mutableListOf(),
    val addresses: MutableList<AddressRecord> = mutableListOf(),
    val transactions: MutableList<TransactionRecord> = mutableListOf(),
    val tokens: MutableList<String> = mutableListOf(),
)

@Serializable
internal class AddressRecord(
    val id: Int, var type: Int, var name: String, var address: String, var house: String, var landmark: String,
    var latitude: Double, var longitude: Double, var phone: String = "", var email: String = "",
)

@Serializable
internal class TransactionRecord(
    val id: Int, val amount: Double, val type: Int, val reason: String, val datetime: String,
    val balanceAfter: Double, val jobId: Int? = null,
)

@Serializable
internal class OrderLine(
    val productId: Int, val name: String, val image: String, val quantity: Int, val unitPrice: Double,
    val options: List<Choice>, val total: Double,
)

@Serializable
internal class OrderRecord(
    val jobId: Int,
    val vendorId: Int,
    val storefrontId: Int,
    val lines: List<OrderLine>,
    val bill: Bill,
    val paymentMethod: Int,
    val selfPickup: Boolean,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val created: String,
    val scheduledFor: String?,
    var status: Int,
    var payProStatus: String? = null,
    var cancelReason: String? = null,
    var deliveryRating: Int? = null,
    var foodRating: Int? = null,
    var comment: String? = null,
    var reviewSkipped: Boolean = false,
    val riderIndex: Int = 0,
    val jobHash: String = "",
)

@Serializable
internal class Bill(
    val subtotal: Double, val deliveryCharge: Double, val discount: Double, val gst: Double, val planFee: Double,
    val total: Double, val walletDeduction: Double, val businessWalletDeduction: Double, val netPayable: Double,
    val promoId: Int?,
)

@Serializable
internal class Feedback(val vendorId: Int, val kind: String, val subject: String, val text: String, val datetime: String)

/** Kotlin values (maps, lists, strings, numbers, booleans, JSON) to JSON. */
internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Double -> if (value % 1.0 == 0.0 && kotlin.math.abs(value) < 1e15) JsonPrimitive(value.toLong()) else JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    else -> error("not JSON: $value")
}

internal fun money(value: Double): Double = (value * 100).roundToLong() / 100.0

/** Times as the backend sends them: UTC, yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. */
internal fun iso(instant: Instant): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(instant)

internal fun now(): String = iso(Instant.now())

internal fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = Math.toRadians(1.0)
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}
