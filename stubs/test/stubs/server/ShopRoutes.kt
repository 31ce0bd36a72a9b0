// Yelo replacement server (see YeloReplacementServer): app configuration, restaurants (storefronts) by area,
// banners, catalogues and products, Byte Pro reward plans, payment methods.
package stubs.server

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale

internal fun shopRoutes(): Map<String, Handler> {
    val s = { YeloReplacementServer.state }
    return mapOf(
        "/marketplace/app_configuration" to { _ ->
            val m = s().marketplace
            yelo {
                mapOf(
                    "marketplace_user_id" to m.marketplaceUserId, "marketplace_reference_id" to m.referenceId,
                    "form_id" to m.formId, "currency" to currencyJson(),
                    "map_object" to mapOf("android_google_api_key" to m.googleApiKey, "map_type" to 1),
                    "payment_methods" to s().paymentMethods.map { mapOf("value" to it.value, "enabled" to it.enabled) },
                )
            }
        },
        "/marketplace/city_storefronts" to { c ->
            val lat = c.double("latitude")
            val lng = c.double("longitude")
            val area = s().areaOf(lat, lng)
            val search = c.str("search_text").orEmpty()
            val found = s().storefronts
                .filter { it.areaId == area?.id && it.name.contains(search, ignoreCase = true) }
                .filter { if (c.int("self_pickup") == 1) it.selfPickup == 1 else it.homeDelivery == 1 }
                .sortedBy { distanceKm(it.latitude, it.longitude, lat!!, lng!!) }
            val page = found.drop(c.int("skip") ?: 0).take(c.int("limit")?.takeIf { it > 0 } ?: found.size)
            val user = runCatching { c.user() }.getOrNull()
            yelo { page.map { storefrontJson(it, user, lat!!, lng!!) } }
        },
        "/marketplace/favourite_storefronts" to { c ->
            val user = c.user()
            yelo {
                user.favouriteStorefronts.map { s().storefront(it) }.map {
                    mapOf(
                        "store_name" to it.name, "logo" to it.logo, "agg_rating" to it.rating, "agg_reviews" to it.reviews,
                        "available" to if (isOpen(it)) 1 else 0, "merchant_delivery_time" to it.deliveryMinutes,
                        "order_preparation_time" to it.preparationMinutes,
                    )
                }
            }
        },
        "/marketplace/banners" to { c ->
            c.user()
            val area = s().areaOf(c.double("latitude"), c.double("longitude"))
            val shown = s().banners.filter { b ->
                (b.areaId == null || b.areaId == area?.id) &&
                    (b.storefrontId == null || s().storefront(b.storefrontId).areaId == area?.id)
            }
            yelo {
                mapOf("count" to shown.size, "result" to shown.map { b ->
                    val store = b.storefrontId?.let { s().storefront(it) }
                    mapOf(
                        "id" to b.id, "name" to b.name, "image" to b.image, "mobile_image" to b.image, "text" to b.text,
                        "external_link" to b.externalLink, "is_active" to 1, "is_deleted" to 0,
                        "marketplace_user_id" to s().marketplace.marketplaceUserId, "merchant_id" to b.storefrontId,
                        "store_name" to store?.name, "storepage_slug" to store?.let { slug(it.name) },
                        "has_product_mapping" to 0, "product_ids" to emptyList<String>(), "user_type" to 1,
                    )
                })
            }
        },
        "/marketplace/catalogue" to { c ->
            c.user()
            val store = s().storefront(c.int("user_id"))
            val parent = c.int("parent_category_id") ?: 0
            val children = s().categories.filter { it.storefrontId == store.id && it.parentId == parent }
            yelo {
                mapOf(
                    "has_children" to if (children.isEmpty()) 0 else 1, "has_image" to 1,
                    "has_products" to if (children.any { hasProducts(it) }) 1 else 0, "max_depth" to depthBelow(parent, store.id),
                    "result" to children.map { cat ->
                        mapOf(
                            "catalogue_id" to cat.id, "parent_category_id" to cat.parentId, "name" to cat.name,
                            "description" to cat.description, "depth" to 1 + depthBelow(cat.id, store.id), "image_url" to cat.image, "thumb_url" to cat.image,
                            "has_children" to if (s().categories.any { it.parentId == cat.id }) 1 else 0,
                            "has_products" to if (hasProducts(cat)) 1 else 0, "is_required" to 0,
                        )
                    },
                )
            }
        },
        "/marketplace/catalogue_products" to { c ->
            c.user()
            val store = s().storefront(c.int("user_id"))
            val category = c.int("parent_category_id")
            val products = s().products.filter { it.storefrontId == store.id && it.categoryId == category }
            Reply(200, toJson(mapOf(
                "status" to 200, "message" to "Successful", "data" to products.map { productJson(it, store) },
                "metaInfo" to mapOf("parent_category_id" to category, "show_images" to 1, "total_count" to products.size),
            )).toString())
        },
        "/marketplace/reward_plans" to { c ->
            val user = c.user()
            val paid = c.str("is_paid_plan")?.toBoolean() ?: false
            yelo { s().rewardPlans.filter { it.paid == paid }.map { planJson(user, it) } }
        },
        "/marketplace/active_payment_methods" to { c ->
            c.user()
            yelo {
                s().paymentMethods.filter { it.enabled == 1 }.map {
                    mapOf("name" to it.name, "label" to it.label, "value" to it.value, "enabled" to it.enabled)
                }
            }
        },
    )
}

private fun hasProducts(category: Category) = YeloReplacementServer.state.products.any { it.categoryId == category.id }

private fun depthBelow(parent: Int, storefrontId: Int): Int =
    YeloReplacementServer.state.categories.filter { it.storefrontId == storefrontId && it.parentId == parent }
        .maxOfOrNull { 1 + depthBelow(it.id, storefrontId) } ?: 0

private fun slug(name: String) = name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

internal fun currencyJson(): Map<String, Any?> {
    val m = YeloReplacementServer.state.marketplace
    return mapOf("currency_id" to m.currencyId, "code" to m.currencyCode, "symbol" to m.currencySymbol, "name" to m.currencyCode,
        "is_zero_decimal_currency" to 0, "minimum_amount" to 0)
}

/** Minutes a storefront is open from opensAt (closing past midnight allowed; equal times: all day). */
internal fun openMinutes(store: Storefront): Int =
    Math.floorMod(LocalTime.parse(store.closesAt).toSecondOfDay() - LocalTime.parse(store.opensAt).toSecondOfDay(), 86400)
        .let { if (it == 0) 86400 else it } / 60

/** Open now: available, and the local time (the marketplace's UTC offset) within its opening hours. */
internal fun isOpen(store: Storefront): Boolean {
    val offset = YeloReplacementServer.state.marketplace.utcOffsetMinutes
    val local = ZonedDateTime.now(ZoneOffset.ofTotalSeconds(offset * 60)).toLocalTime()
    val sinceOpening = Math.floorMod(local.toSecondOfDay() - LocalTime.parse(store.opensAt).toSecondOfDay(), 86400) / 60
    return store.available == 1 && sinceOpening < openMinutes(store)
}

internal fun storefrontJson(store: Storefront, user: UserRecord?, lat: Double, lng: Double): Map<String, Any?> {
    val m = YeloReplacementServer.state.marketplace
    return mapOf(
        "storefront_user_id" to store.id, "store_name" to store.name, "logo" to store.logo, "image_path" to store.image,
        "address" to store.address, "latitude" to store.latitude.toString(), "longitude" to store.longitude.toString(),
        "available" to store.available, "is_open" to if (isOpen(store)) 1 else 0, "self_pickup_booking" to store.selfPickup,
        "product_category_name" to store.tags.joinToString(", "),
        "distance_in_km" to "%.2f KM".format(distanceKm(lat, lng, store.latitude, store.longitude)),
        "is_favourite" to if (user?.favouriteStorefronts?.contains(store.id) == true) 1 else 0, "is_sponsored" to 0,
        "marketplace_user_id" to m.marketplaceUserId, "merchant_minimum_order" to store.minimumOrder,
        "minimum_self_pickup_amount" to store.minimumOrder, "tags" to store.tags.indices.map { mapOf("tag_id" to store.id * 10 + it) },
        "timezone" to -m.utcOffsetMinutes, "utc_offset" to m.utcOffsetMinutes, "agg_rating" to store.rating, "store_rating" to store.rating,
        "delivery_charge" to if (store.freeDelivery) 0.0 else store.deliveryCharge,
        "region_name" to YeloReplacementServer.state.areas.first { it.id == store.areaId }.name,
        "merchant_delivery_time" to store.deliveryMinutes, "order_preparation_time" to store.preparationMinutes,
    )
}

internal fun productJson(p: Product, store: Storefront): Map<String, Any?> = mapOf(
    "product_id" to p.id, "name" to p.name, "description" to p.description, "price" to p.price,
    "style" to mapOf("new_price" to "${YeloReplacementServer.state.marketplace.currencyCode} ${DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(p.price)}"),
    "product_rating" to p.rating, "product_rating_count" to p.reviews,
    "cart_count" to YeloReplacementServer.state.orders.sumOf { o -> o.lines.filter { it.productId == p.id }.sumOf { it.quantity } },
    "image_url" to p.image, "thumb_url" to p.image, "maximum_quantity" to 20, "search_tag_names" to p.tags,
    "storefront_id" to store.id, "storefront_name" to store.name, "storefront_banner_image" to store.image,
    "parent_category_name" to YeloReplacementServer.state.categories.firstOrNull { it.id == p.categoryId }?.name,
    "customization" to p.options.map { g ->
        mapOf(
            "customize_id" to g.id, "name" to g.name, "is_check_box" to if (g.checkbox) 1 else 0,
            "minimum_selection" to g.minimum, "minimum_selection_required" to if (g.minimum > 0) 1 else 0,
            "customize_options" to g.choices.map { mapOf("cust_id" to it.id, "name" to it.name, "price" to it.price.takeIf { p -> p > 0 }) },
        )
    },
)

internal fun planExpiry(user: UserRecord, plan: RewardPlan): String? =
    user.planPurchasedAt?.let { iso(Instant.parse(it).plusSeconds(plan.expiryDays * 86400L)) }

internal fun planJson(user: UserRecord, plan: RewardPlan): Map<String, Any?> = mapOf(
    "id" to plan.id, "reward_id" to plan.id, "reward_name" to plan.name, "description" to plan.description,
    "plan_fees" to plan.fee, "is_paid_plan" to if (plan.paid) 1 else 0, "free_deliveries" to plan.freeDeliveries,
    "expiry_days" to plan.expiryDays, "order_count" to plan.orderCount, "percentage_cashback" to plan.percentageCashback,
    "fixed_cashback" to plan.fixedCashback, "minimum_order_value" to plan.minimumOrderValue,
    "valid_upto" to plan.expiryDays * 86_400_000L, "plan_upto" to "${plan.expiryDays} Days", "byte_pro_temp" to 0,
    "is_purchased" to if (user.activePlanId == plan.id) 1 else 0,
    "remaining_free_deliveries" to if (user.activePlanId == plan.id) user.planFreeDeliveriesLeft else null,
    "creation_datetime" to if (user.activePlanId == plan.id) user.planPurchasedAt else null,
)
