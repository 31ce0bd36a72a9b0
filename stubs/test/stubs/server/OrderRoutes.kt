// Yelo replacement server (see YeloReplacementServer): bill breakdown, time slots, orders (create, list, detail,
// cancel), PayPro card payment (pay link, pay page, status), rider details, ratings and review skips.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal const val CASH = 8
internal const val PAYPRO = 3
internal const val WALLET = 16384
internal const val PAYMENT_PENDING = 9
internal const val ORDERED = 10
internal const val DELIVERED = 13
internal const val CANCELLED = 15
private val FINAL = setOf(2, 3, 8, DELIVERED, 14, CANCELLED)

internal class Priced(val lines: List<OrderLine>, val bill: Bill, val promo: Promo?, val plan: RewardPlan?)

/** Prices cart lines with the server's own catalogue and rules: options, delivery, promo, GST, plan fee, wallets. */
internal fun price(
    state: ServerState, user: UserRecord, store: Storefront, items: List<JsonObject>, promoId: Int?, planId: Int?,
    selfPickup: Boolean, useWallet: Boolean, business: Boolean,
): Priced {
    if (items.isEmpty()) throw Failure(400, "Your cart is empty")
    val lines = items.map { item ->
        val c = Call("", emptyMap(), item, "")
        val product = state.products.firstOrNull { it.id == c.int("product_id") && it.storefrontId == store.id }
            ?: throw Failure(400, "A product in your cart is no longer available")
        val quantity = c.int("quantity")?.takeIf { it > 0 } ?: throw Failure(400, "Invalid quantity for ${product.name}")
        val chosen = (item["customizations"] as? JsonArray).orEmpty().map { cust ->
            val id = Call("", emptyMap(), cust as JsonObject, "").int("cust_id")
            product.options.flatMap { it.choices }.firstOrNull { it.id == id } ?: throw Failure(400, "Invalid option for ${product.name}")
        }
        OrderLine(product.id, product.name, product.image, quantity, product.price, chosen,
            money((product.price + chosen.sumOf { it.price }) * quantity))
    }
    val subtotal = money(lines.sumOf { it.total })
    val plan = planId?.let { id -> state.rewardPlans.firstOrNull { it.id == id } ?: throw Failure(400, "Byte Pro plan not found") }
    val promo = promoId?.takeIf { it > 0 }?.let { id ->
        val p = state.promos.firstOrNull { it.id == id && (it.storefrontId == null || it.storefrontId == store.id) }
            ?: throw Failure(400, "This promo code is not valid for this restaurant")
        if (subtotal < p.minOrder) throw Failure(400, "Add items worth Rs. ${money(p.minOrder - subtotal)} more to use ${p.code}")
        p
    }
    val freeByPlan = (user.activePlanId != null && user.planFreeDeliveriesLeft > 0) || (plan?.freeDeliveries ?: 0) > 0
    val delivery = if (selfPickup || store.freeDelivery || freeByPlan) 0.0 else store.deliveryCharge
    val discount = promo?.let { money(if (it.percent) minOf(subtotal * it.value / 100, it.maxDiscount) else minOf(it.value, subtotal)) } ?: 0.0
    val gst = money((subtotal - discount) * store.gstPercent / 100)
    val planFee = plan?.fee ?: 0.0
    val total = money(subtotal - discount + delivery + gst + planFee)
    val businessDeduction = if (business && user.businessUser) money(minOf(user.businessWalletAmount, total)) else 0.0
    val walletDeduction = if (useWallet) money(minOf(user.walletBalance, total - businessDeduction)) else 0.0
    val net = money(total - businessDeduction - walletDeduction)
    return Priced(lines, Bill(subtotal, delivery, discount, gst, planFee, total, walletDeduction, businessDeduction, net, promo?.id), promo, plan)
}

private fun pricedFrom(c: Call, user: UserRecord, store: Storefront): Priced {
    val items = (c.element("products") as? JsonArray ?: throw Failure(400, "Your cart is empty")).map { it as JsonObject }
    val method = c.int("payment_method")
    return price(
        YeloReplacementServer.state, user, store, items, c.int("promo_id"), c.str("byte_pro_plan_reward_id")?.toIntOrNull(),
        selfPickup = c.int("self_pickup") == 1, useWallet = method == WALLET || c.int("wallet_first_selected") == 1,
        business = c.str("business_user") == "true",
    )
}

private fun lineJson(line: OrderLine) = mapOf(
    "product_id" to line.productId, "product_name" to line.name, "product_image" to line.image,
    "quantity" to line.quantity, "unit_price" to line.unitPrice, "total_price" to line.total,
    "customizations" to line.options.map {
        mapOf("cust_id" to it.id, "name" to it.name, "cust_name" to it.name, "unit_price" to it.price, "total_price" to it.price, "quantity" to line.quantity)
    },
)

private fun promoJson(p: Promo, discount: Double = 0.0) = mapOf(
    "id" to p.id, "code" to p.code, "promo_id" to p.id, "promo_code" to p.code, "description" to p.description,
    "promo_type" to if (p.percent) 1 else 2, "promo_value" to p.value, "max_discount_value" to p.maxDiscount,
    "min_order_value" to p.minOrder, "promo_discount" to discount,
)

private val PAYMENT_NAMES = mapOf(CASH to "Cash", PAYPRO to "Card", WALLET to "Wallet")

internal fun orderJson(o: OrderRecord): Map<String, Any?> {
    val state = YeloReplacementServer.state
    val store = state.storefront(o.storefrontId)
    val user = state.users.first { it.vendorId == o.vendorId }
    val rider = state.riders[o.riderIndex].takeIf { !o.selfPickup && o.status != PAYMENT_PENDING && o.status != CANCELLED }
    val deliveredBy = o.scheduledFor ?: iso(java.time.Instant.parse(o.created).plusSeconds((store.preparationMinutes + store.deliveryMinutes) * 60L))
    return mapOf(
        "job_id" to o.jobId, "job_status" to o.status, "tookan_job_hash" to o.jobHash,
        "merchant_id" to store.id, "merchant_name" to store.name, "banner_image" to store.image,
        "job_delivery_datetime" to deliveredBy, "creation_datetime" to o.created,
        "order_amount" to o.bill.subtotal, "delivery_charge" to Math.round(o.bill.deliveryCharge).toInt(),
        "gst_cash" to if (o.paymentMethod == CASH) o.bill.gst else 0.0, "gst_digital" to if (o.paymentMethod == CASH) 0.0 else o.bill.gst,
        "total_amount" to o.bill.total, "payment_type" to o.paymentMethod.toString(), "payment_name" to PAYMENT_NAMES[o.paymentMethod],
        "delivery_method" to if (o.selfPickup) 2 else 1,
        "job_pickup_address" to o.address, "job_pickup_name" to "${user.firstName} ${user.lastName}".trim(),
        "job_pickup_phone" to user.phone, "job_pickup_email" to user.email,
        "job_address" to o.address, "job_latitude" to o.latitude.toString(), "job_longitude" to o.longitude.toString(),
        "agent_info" to rider?.let { mapOf("first_name" to it.name.substringBefore(' '), "last_name" to it.name.substringAfter(' '), "fleet_image" to it.image, "fleet_rating" to 5) },
        "rider_details" to rider?.let { riderJson(it, o) },
        "delivery_rating" to o.deliveryRating,
        "products_rating_data" to o.lines.map { mapOf("product_id" to it.productId, "name" to it.name, "rating" to o.foodRating) },
        "task_history" to listOfNotNull(
            mapOf("job_id" to o.jobId, "type" to "state_changed", "description" to "Order placed", "creation_datetime" to o.created,
                "latitude" to store.latitude, "longitude" to store.longitude),
            o.cancelReason?.let { mapOf("job_id" to o.jobId, "type" to "state_changed", "description" to "Cancelled: $it", "creation_datetime" to o.created) },
        ),
        "order_details" to o.lines.map { mapOf("job_id" to o.jobId, "product" to lineJson(it), "customizations" to lineJson(it)["customizations"]) },
    )
}

private fun riderJson(rider: Rider, o: OrderRecord) = mapOf(
    "fleet_name" to rider.name, "fleet_phone" to rider.phone, "fleet_image" to rider.image,
    "tracking_link" to "${YeloReplacementServer.baseUrl}/track/${o.jobHash}",
)

private fun Call.order(user: UserRecord): OrderRecord {
    val id = int("job_id") ?: throw Failure(400, "Missing parameter: job_id")
    return YeloReplacementServer.state.orders.firstOrNull { it.jobId == id && it.vendorId == user.vendorId } ?: throw Failure(404, "Order not found")
}

private fun refund(user: UserRecord, o: OrderRecord) {
    if (o.bill.walletDeduction > 0) {
        user.walletBalance = money(user.walletBalance + o.bill.walletDeduction)
        user.transactions.add(TransactionRecord(YeloReplacementServer.state.newId(), o.bill.walletDeduction, 3, "Refund for order #${o.jobId}", now(), user.walletBalance, o.jobId))
    }
    user.businessWalletAmount = money(user.businessWalletAmount + o.bill.businessWalletDeduction)
}

internal fun orderRoutes(): Map<String, Handler> {
    val s = { YeloReplacementServer.state }
    return mapOf(
        "/order/bill_breakdown" to { c ->
            val user = c.user()
            val store = s().storefront(c.int("user_id"))
            val p = pricedFrom(c, user, store)
            val b = p.bill
            yelo {
                mapOf(
                    "PRODUCTS" to p.lines.map(::lineJson), "ACTUAL_AMOUNT" to b.subtotal, "DELIVERY_CHARGE" to b.deliveryCharge,
                    "DISCOUNT" to b.discount, "GST" to b.gst, "NET_PAYABLE_AMOUNT" to b.netPayable, "TOTAL_REVENUE" to b.total,
                    "WALLET_DEDUCTION" to b.walletDeduction,
                    "WALLET_DETAILS" to mapOf("wallet_balance" to money(user.walletBalance), "wallet_id" to user.vendorId),
                    "BUSINESS_WALLET_DETAILS" to mapOf(
                        "business_wallet_amount" to money(user.businessWalletAmount), "business_wallet_deduction" to b.businessWalletDeduction,
                        "business_user" to user.businessUser,
                    ),
                    "PROMOS" to s().promos.filter { !it.referral && (it.storefrontId == null || it.storefrontId == store.id) }.map { promoJson(it) },
                    "REFERRAL" to s().promos.filter { it.referral }.map { promoJson(it) },
                    "APPLIED_PROMOS" to listOfNotNull(p.promo?.let { promoJson(it, b.discount) }),
                    "IS_REFERRAL_OR_PROMO" to if (p.promo?.referral == true) 1 else 0,
                    "SHOW_PROMO_BTN" to true, "ORDER_COUNT" to s().orders.count { it.vendorId == user.vendorId },
                    "byte_pro_plan_fee" to b.planFee,
                )
            }
        },
        "/order/create" to { c ->
            val user = c.user()
            val store = s().storefront(c.int("user_id"))
            val scheduled = c.int("is_scheduled") == 1
            if (!scheduled && !isOpen(store)) throw Failure(400, "${store.name} is closed right now")
            val p = pricedFrom(c, user, store)
            if (p.bill.subtotal < store.minimumOrder) throw Failure(400, "Minimum order for ${store.name} is Rs. ${store.minimumOrder}")
            val method = c.int("payment_method") ?: throw Failure(400, "Missing parameter: payment_method")
            if (method == WALLET && p.bill.netPayable > 0) throw Failure(400, "Insufficient wallet balance")
            c.double("amount")?.let { if (kotlin.math.abs(it - p.bill.netPayable) > 0.01) throw Failure(400, "Your bill has changed, please review it") }
            val jobId = s().newId()
            if (p.bill.walletDeduction > 0) {
                user.walletBalance = money(user.walletBalance - p.bill.walletDeduction)
                user.transactions.add(TransactionRecord(s().newId(), p.bill.walletDeduction, 2, "Paid for order #$jobId", now(), user.walletBalance, jobId))
            }
            user.businessWalletAmount = money(user.businessWalletAmount - p.bill.businessWalletDeduction)
            if (p.bill.deliveryCharge == 0.0 && user.activePlanId != null && user.planFreeDeliveriesLeft > 0) user.planFreeDeliveriesLeft--
            p.plan?.let { user.activePlanId = it.id; user.planFreeDeliveriesLeft = it.freeDeliveries; user.planPurchasedAt = now() }
            val order = OrderRecord(
                jobId, user.vendorId, store.id, p.lines, p.bill, method, c.int("self_pickup") == 1,
                c.str("customer_address") ?: c.str("job_pickup_address").orEmpty(),
                c.double("job_pickup_latitude") ?: 0.0, c.double("job_pickup_longitude") ?: 0.0, now(),
                if (scheduled) c.str("job_pickup_datetime") else null,
                if (method == PAYPRO) PAYMENT_PENDING else ORDERED,
                riderIndex = jobId % s().riders.size, jobHash = "hash-$jobId",
            )
            s().orders.add(order)
            YeloReplacementServer.log("order #$jobId for ${user.phone} at ${store.name}: Rs. ${p.bill.total}")
            yelo("Order placed successfully") { mapOf("job_id" to jobId) }
        },
        "/order/paypro/create" to { c ->
            val order = c.order(c.user())
            if (order.status != PAYMENT_PENDING) throw Failure(400, "Order #${order.jobId} is not awaiting payment")
            order.payProStatus = "PENDING"
            yelo { mapOf("pay_link" to "${c.baseUrl}/paypro/pay/${order.jobId}") }
        },
        "/order/paypro/status" to { c ->
            val order = c.order(c.user())
            yelo { mapOf("status" to (order.payProStatus ?: "NOT_STARTED")) }
        },
        "/paypro/pay/*" to { c ->
            val id = c.path.substringAfterLast('/').toIntOrNull()
            val order = s().orders.firstOrNull { it.jobId == id } ?: throw Failure(404, "Order not found", http = 404)
            val callback = "${c.baseUrl}/abhipay/payment_callback?job_id=${order.jobId}&status="
            Reply(200, "<html><body><h1>PayPro</h1><p>Order #${order.jobId}: Rs. ${order.bill.netPayable}</p>" +
                "<a href=\"${callback}200\">Pay</a> <a href=\"${callback}401&msg=Payment+cancelled\">Cancel</a></body></html>", "text/html")
        },
        "/abhipay/payment_callback" to { c ->
            val id = c.int("job_id")
            val order = s().orders.firstOrNull { it.jobId == id } ?: throw Failure(404, "Order not found", http = 404)
            YeloReplacementServer.setPayProStatus(order.jobId, if (c.int("status") == 200) "APPROVED" else "FAILED")
            Reply(200, "<html><body>Payment ${order.payProStatus}</body></html>", "text/html")
        },
        "/track/*" to { c ->
            val order = s().orders.firstOrNull { it.jobHash == c.path.substringAfterLast('/') } ?: throw Failure(404, "Order not found", http = 404)
            Reply(200, "<html><body><h1>Order #${order.jobId}</h1><p>Status ${order.status}</p><p>Rider: ${s().riders[order.riderIndex].name}</p></body></html>", "text/html")
        },
        "/order/cancel" to { c ->
            val user = c.user()
            val order = c.order(user)
            if (order.status in FINAL) throw Failure(400, "Order #${order.jobId} can't be cancelled")
            order.status = CANCELLED
            order.cancelReason = c.str("reason")
            refund(user, order)
            yelo("Order cancelled") { emptyMap<String, Any>() }
        },
        "/order/past_orders" to { c ->
            val user = c.user()
            val past = s().orders.filter { it.vendorId == user.vendorId && it.status in FINAL }.sortedByDescending { it.jobId }
            yelo { past.drop(c.int("offset") ?: 0).take(c.int("limit") ?: 10).map { listOf(orderJson(it)) } }
        },
        "/order/upcoming_orders" to { c ->
            val user = c.user()
            val upcoming = s().orders.filter { it.vendorId == user.vendorId && it.status !in FINAL }.sortedByDescending { it.jobId }
            val limit = c.int("limit")?.takeIf { it > 0 } ?: upcoming.size
            yelo { upcoming.take(limit).map { listOf(orderJson(it)) } }
        },
        "/order/details" to { c -> yelo { listOf(orderJson(c.order(c.user()))) } },
        "/order/rider_details" to { c ->
            val order = c.order(c.user())
            if (order.selfPickup || order.status in FINAL || order.status == PAYMENT_PENDING) throw Failure(404, "No rider for this order")
            yelo { riderJson(s().riders[order.riderIndex], order) }
        },
        "/order/questions_and_tags" to { c -> c.user(); yelo { s().questionsAndTags } },
        "/order/review" to { c ->
            val order = c.order(c.user())
            if (order.status != DELIVERED) throw Failure(400, "Only delivered orders can be rated")
            order.deliveryRating = c.int("delivery_rating") ?: throw Failure(400, "Missing parameter: delivery_rating")
            yelo("Thanks for rating") { emptyMap<String, Any>() }
        },
        "/order/review_overall" to { c ->
            val order = c.order(c.user())
            if (order.status != DELIVERED) throw Failure(400, "Only delivered orders can be rated")
            order.foodRating = c.int("customer_rating") ?: throw Failure(400, "Missing parameter: customer_rating")
            order.comment = c.str("customer_comment")
            yelo("Thanks for rating") { emptyMap<String, Any>() }
        },
        "/order/skip_review" to { c ->
            c.order(c.user()).reviewSkipped = true
            yelo("Review skipped") { emptyMap<String, Any>() }
        },
        "/order/scheduled_time_slots" to { c ->
            c.user()
            val store = s().storefront(c.int("user_id"))
            val m = s().marketplace
            val date = runCatching { LocalDate.parse(c.required("date").take(10)) }.getOrElse { throw Failure(400, "Invalid date") }
            val offset = ZoneOffset.ofTotalSeconds(m.utcOffsetMinutes * 60)
            val utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
            val opening = date.atTime(LocalTime.parse(store.opensAt)).atOffset(offset).toInstant()
            val slots = (0 until openMinutes(store) / m.slotMinutes).map { i ->
                val from = opening.plusSeconds(i * m.slotMinutes * 60L)
                val to = from.plusSeconds(m.slotMinutes * 60L)
                mapOf("date" to utc.format(from), "start_time" to utc.format(from), "end_time" to utc.format(to), "delivery_charge" to store.deliveryCharge)
            }
            yelo { mapOf("slots" to slots, "schedule_cutoff_time" to m.scheduleCutoffMinutes) }
        },
    )
}
