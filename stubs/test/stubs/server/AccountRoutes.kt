// Yelo replacement server (see YeloReplacementServer): sign-up, OTP log-in, sessions, profile, saved addresses,
// wallet history and feedback.
package stubs.server

import kotlinx.serialization.json.JsonObject
import java.util.UUID
import kotlin.random.Random

internal fun accountRoutes(): Map<String, Handler> {
    val s = { YeloReplacementServer.state }
    return mapOf(
        "/vendor/check_user_exists" to { c ->
            s().userByPhone(c.required("phone_no"))?.takeIf { it.verified } ?: throw Failure(404, "No account with this phone number")
            yelo("User exists") { emptyMap<String, Any>() }
        },
        "/vendor/login_otp" to { c ->
            val user = s().userByPhone(c.required("phone"))?.takeIf { it.verified } ?: throw Failure(404, "No account with this phone number")
            sendOtp(user.phone, "log-in")
            yelo("OTP sent") { emptyMap<String, Any>() }
        },
        "/vendor/verify_login_otp" to { c ->
            val user = s().userByPhone(c.required("phone"))?.takeIf { it.verified } ?: throw Failure(404, "No account with this phone number")
            checkOtp(user.phone, c.required("otp"))
            val token = newToken(user)
            yelo("Logged in") { mapOf("access_token" to token) }
        },
        "/vendor/signup" to { c ->
            val phone = c.required("phone_no")
            if (phoneKey(phone).length != 10) throw Failure(400, "Invalid phone number")
            s().userByPhone(phone)?.let { old ->
                if (old.verified) throw Failure(409, "This phone number is already registered")
                s().users.remove(old)
            }
            val user = UserRecord(
                vendorId = s().newId(), phone = phone, firstName = c.required("first_name"),
                lastName = c.str("last_name").orEmpty(), email = c.str("email").orEmpty(), verified = false,
                referralCode = "BYTE" + Random.nextInt(1000, 9999),
            )
            s().users.add(user)
            sendOtp(phone, "sign-up")
            val token = newToken(user)
            yelo("Signed up, verify your phone number") { userJson(user, token) }
        },
        "/vendor/verify_signup_otp" to { c ->
            val user = c.user()
            checkOtp(user.phone, c.required("otp"))
            user.verified = true
            yelo("Phone number verified") { emptyMap<String, Any>() }
        },
        "/vendor/login_via_access_token" to { c ->
            val user = c.user()
            if (!user.verified) throw Failure(403, "Please verify your phone number")
            val token = c.str("access_token")?.takeIf { it in user.tokens } ?: c.required("app_access_token")
            yelo("Logged in") { userJson(user, token) }
        },
        "/vendor/logout" to { c ->
            val user = c.user()
            user.tokens.removeAll(listOfNotNull(c.str("access_token"), c.str("app_access_token")))
            yelo("Logged out") { emptyMap<String, Any>() }
        },
        "/vendor/update_profile" to { c ->
            val user = c.user()
            user.firstName = c.required("first_name")
            user.lastName = c.str("last_name").orEmpty()
            c.str("email")?.let { user.email = it }
            yelo("Profile updated") { emptyMap<String, Any>() }
        },
        "/vendor/get_fav_locations" to { c ->
            val user = c.user()
            yelo { mapOf("favLocations" to user.addresses.map { addressJson(user, it) }) }
        },
        "/vendor/add_fav_location" to { c ->
            val user = c.user()
            val address = AddressRecord(s().newId(), 0, "", "", "", "", 0.0, 0.0)
            fillAddress(address, c.body)
            user.addresses.add(address)
            yelo("Address saved") { mapOf("id" to address.id) }
        },
        "/vendor/edit_fav_location" to { c ->
            val user = c.user()
            val id = c.int("fav_id")
            val address = user.addresses.firstOrNull { it.id == id } ?: throw Failure(404, "Address not found")
            fillAddress(address, c.element("edit_body") as? JsonObject ?: throw Failure(400, "Missing parameter: edit_body"))
            yelo("Address updated") { mapOf("id" to address.id) }
        },
        "/vendor/delete_fav_location" to { c ->
            val user = c.user()
            val id = c.int("fav_id")
            if (!user.addresses.removeAll { it.id == id }) throw Failure(404, "Address not found")
            yelo("Address deleted") { emptyMap<String, Any>() }
        },
        "/vendor/wallet_transaction_history" to { c ->
            val user = c.user()
            val history = user.transactions.sortedByDescending { it.id }
            val page = history.drop(c.int("start") ?: 0).take(c.int("length") ?: 10)
            yelo {
                mapOf(
                    "count" to history.size, "wallet_balance" to money(user.walletBalance).toString(),
                    "wallet_id" to user.vendorId, "vendor_id" to user.vendorId,
                    "marketplace_user_id" to s().marketplace.marketplaceUserId,
                    "txn_history" to page.map {
                        mapOf(
                            "transaction_id" to it.id.toString(), "transacting_amount" to money(it.amount).toString(),
                            "type" to it.type, "txn_reason" to it.reason, "job_id" to it.jobId,
                            "creation_datetime" to it.datetime, "wallet_balance_after_txn" to money(it.balanceAfter).toString(),
                            "wallet_id" to user.vendorId,
                        )
                    },
                )
            }
        },
        "/vendor/submit_bug" to { c -> feedback(c, "bug", c.str("bug_type").orEmpty(), c.required("bug_description")) },
        "/vendor/give_suggestion" to { c -> feedback(c, "suggestion", "", c.required("suggestion_text")) },
    )
}

private fun feedback(c: Call, kind: String, subject: String, text: String): Reply {
    val user = c.user()
    YeloReplacementServer.state.feedback.add(Feedback(user.vendorId, kind, subject, text, now()))
    YeloReplacementServer.log("$kind from ${user.phone}: [$subject] $text")
    return yelo("Thank you for your feedback") { emptyMap<String, Any>() }
}

private fun sendOtp(phone: String, purpose: String) {
    val otp = Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
    YeloReplacementServer.state.otps[phoneKey(phone)] = otp
    YeloReplacementServer.log("SMS to $phone: your Byte $purpose code is $otp")
}

private fun checkOtp(phone: String, otp: String) {
    val otps = YeloReplacementServer.state.otps
    val sent = otps[phoneKey(phone)] ?: throw Failure(400, "Please request a new OTP")
    if (sent != otp.trim()) throw Failure(400, "Invalid OTP")
    otps.remove(phoneKey(phone))
}

private fun newToken(user: UserRecord): String = UUID.randomUUID().toString().also { user.tokens.add(it) }

private fun fillAddress(address: AddressRecord, body: JsonObject) {
    val c = Call("", emptyMap(), body, "")
    address.address = c.required("address")
    address.latitude = c.double("latitude") ?: throw Failure(400, "Missing parameter: latitude")
    address.longitude = c.double("longitude") ?: throw Failure(400, "Missing parameter: longitude")
    address.name = c.str("name").orEmpty()
    address.house = c.str("house").orEmpty()
    address.landmark = c.str("landmark").orEmpty()
    address.type = c.int("loc_type") ?: 2
    address.phone = c.str("phone_no").orEmpty()
    address.email = c.str("email").orEmpty()
}

private fun addressJson(user: UserRecord, a: AddressRecord): Map<String, Any?> {
    val areas = YeloReplacementServer.state.areas.filter { distanceKm(it.latitude, it.longitude, a.latitude, a.longitude) <= it.radiusKm }
    return mapOf(
        "fav_id" to a.id, "address" to a.address, "name" to a.name, "house" to a.house, "landmark" to a.landmark,
        "latitude" to a.latitude.toString(), "longitude" to a.longitude.toString(), "locType" to a.type,
        "phone_no" to a.phone.ifEmpty { user.phone }, "email" to a.email.ifEmpty { user.email },
        "geofence_name" to areas.map { it.name }, "vendor_id" to user.vendorId, "status" to 1, "default_location" to 0,
        "postal_code" to "", "current_datetime" to now(),
    )
}

internal fun userJson(user: UserRecord, token: String): Map<String, Any?> {
    val state = YeloReplacementServer.state
    val m = state.marketplace
    val plan = state.rewardPlans.firstOrNull { it.id == user.activePlanId }
    return mapOf(
        "access_token" to token, "app_access_token" to token, "marketplace_reference_id" to m.referenceId,
        "business_model_type" to "ECOM", "nlevel_enabled" to 1, "store_name" to "Byte",
        "formSettings" to listOf(mapOf("form_id" to m.formId, "user_id" to m.marketplaceUserId)),
        "referral" to mapOf("sender_description" to "Share ${user.referralCode} and you both get Rs. 100 off"),
        "vendor_details" to mapOf(
            "access_token" to token, "app_access_token" to token, "vendor_id" to user.vendorId,
            "user_id" to m.marketplaceUserId, "marketplace_user_id" to m.marketplaceUserId,
            "marketplace_reference_id" to m.referenceId, "reference_id" to "vendor-${user.vendorId}",
            "first_name" to user.firstName, "last_name" to user.lastName, "email" to user.email,
            "phone_no" to user.phone, "phone" to user.phone, "referral_code" to user.referralCode,
            "wallet_balance" to money(user.walletBalance), "wallet_id" to user.vendorId,
            "business_user" to user.businessUser, "business_wallet_amount" to money(user.businessWalletAmount),
            "business_tag_name" to user.businessTagName, "business_tag_id" to user.businessTagId, "business_order_amount_validity" to user.businessOrderAmountValidity,
            "business_wallet_orders" to (user.businessOrdersPerMonth - state.orders.count {
                it.vendorId == user.vendorId && it.bill.businessWalletDeduction > 0 && it.status != CANCELLED && it.created.take(7) == now().take(7)
            }).coerceAtLeast(0),
            "business_order_number_validity" to if (user.businessOrdersPerMonth > 0) "Monthly" else "",
            "is_phone_verified" to if (user.verified) 1 else 0, "is_signup" to 1, "registration_status" to 1,
            "plan" to plan?.let { mapOf("active_reward" to planJson(user, it), "expiry_date" to planExpiry(user, it)) },
        ),
    )
}
