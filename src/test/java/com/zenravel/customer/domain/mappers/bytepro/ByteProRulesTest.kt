/*
 * Maps reward plan DTOs through ByteProReward.fromDTO and the rewards use case, checking the
 * active and pending flags, the expiry date, the sort order and the saving against the cheapest
 * plan per delivery. plan builds a DTO with neutral defaults, and rewardsFor feeds the offered
 * plans through a proxy repository that only answers the plan request.
 */
package com.zenravel.customer.domain.mappers.bytepro

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.models.BaseListResponse
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.rewards.RewardDto
import com.zenravel.customer.domain.models.response.rewards.RewardPlanDto
import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import com.zenravel.customer.domain.usecase.GetByteProRewardsUsecase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import kotlin.math.roundToInt

/** Byte Pro plan rules: the state a plan is in, its expiry, and the plans' order and savings. */
class ByteProRulesTest {

    /**
     * A validity of 30 × 86,400,000 ms is 30 days. Flags left at -1 mean neither purchased-pending
     * nor previously active.
     */
    private fun plan(id: Int, fee: Double = 299.0, deliveries: Int = 10, purchased: Int = 0, temp: Int = -1, previously: Int = -1, created: String? = null) =
        RewardDto(
            id = id, rewardId = id, planFees = fee, freeDeliveries = deliveries, isPurchased = purchased, byteProTemp = temp,
            previously_active_plan = previously, creationDatetime = created, validUpto = 30 * 86_400_000L,
        )

    /**
     * !! fails the test if the mapping returns null.
     */
    private fun map(dto: RewardDto) = ByteProReward().fromDTO(dto)!!

    @Test
    fun activeOrPendingFromThePurchaseFlags() {
        val states = listOf(
            plan(1, purchased = 1, temp = 0), plan(2, purchased = 1, temp = 1), plan(3, previously = 1), plan(4)
        ).map { map(it).run { isActive to isPaymentPending } }
        // Purchased with temp 0 is active, purchased with temp 1 is payment-pending, previously
        // active counts as active, and no flags gives neither.
        assertEquals(listOf(true to false, false to true, true to false, false to false), states)
    }

    @Test
    fun expiryIsThePurchaseTimePlusTheValidityOrThePlansOwnDate() {
        // 1 Feb 08:00 plus 30 days, in a 29-day February, gives 2 Mar 08:00, written without
        // milliseconds.
        assertEquals("2024-03-02T08:00:00Z", map(plan(1, purchased = 1, temp = 0, created = "2024-02-01T08:00:00.000Z")).expiryDate)

        val vendor = VendorDetails(rewardPlan = RewardPlanDto(plan(1, purchased = 1, temp = 0), "2024-05-01T00:00:00.000Z"))
        // When the vendor carries its own plan date, that date is returned exactly as given.
        assertEquals("2024-05-01T00:00:00.000Z", ByteProReward().fromDTO(vendor)!!.expiryDate)
    }

    @Test
    fun plansSortByFeeAndSaveAgainstTheCheapestPerDelivery() = runBlocking {
        // The plans are offered out of order, so the result shows the sort by fee.
        val rewards = rewardsFor(plan(2, 799.0, 40), plan(1, 299.0, 10), plan(3, 1499.0, 100))

        assertEquals(listOf(1, 2, 3), rewards.map { it.id })
        // The cheapest plan costs 29.9 per delivery. 799/40 = 19.975 saves 33%, and 1499/100 =
        // 14.99 saves 49.87%, which rounds to 50.
        assertEquals(listOf(0, 33, 50), rewards.map { it.savingPercentage.roundToInt() })
        // no plans offered: none listed
        assertEquals(emptyList<ByteProReward>(), rewardsFor())
    }

    private suspend fun rewardsFor(vararg offered: RewardDto): List<ByteProReward> {
        val plans = BaseListResponse<RewardDto>().apply { data = offered.toMutableList() }
        // Any repository method other than getByteProPlans throws, so the use case may call
        // nothing else.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICheckoutRepository::class.java)) { _, method, _ ->
            if (method.name == "getByteProPlans") ApiResponse.Success(plans) else throw UnsupportedOperationException(method.name)
        } as ICheckoutRepository
        // Skips the loading emission and fails the test unless the use case succeeds.
        return (GetByteProRewardsUsecase(repository)().first { it !is Result.Loading } as Result.Success).data
    }
}
