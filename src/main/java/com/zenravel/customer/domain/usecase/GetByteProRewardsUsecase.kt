/*
 * Loads ByteProReward plans from the checkout repository and maps them to a list. It then sorts
 * them by planFees, cheapest first, and sets each dearer plan's savingPercentage against the
 * cheapest plan's fee per free delivery.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import com.zenravel.customer.domain.util.asListDomain
import com.zenravel.customer.domain.util.asResult
import com.zenravel.customer.domain.util.toList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.abs

class GetByteProRewardsUsecase(private val checkoutRepository: ICheckoutRepository) {
    suspend operator fun invoke(): Flow<Result<List<ByteProReward>>> = flow {
        emit(checkoutRepository.getByteProPlans())
    }.asResult().toList().asListDomain(::ByteProReward) {  byteProRewards ->
        val sortedRewards = byteProRewards.sortedBy { it.planFees }.toMutableList()
        // An empty list is returned unchanged.
        val currentPlan = sortedRewards.firstOrNull() ?: return@asListDomain sortedRewards
        // Falls back to 0.0 when the cheapest plan has no free deliveries, which leaves every
        // savingPercentage untouched.
        val currentPlanPricePerDelivery = (currentPlan.planFees / currentPlan.remainingFreeDeliveries).takeIf { currentPlan.remainingFreeDeliveries.toDouble() != 0.0 } ?: 0.0

        //startIndex 1 for skip currentPlan
        val rewards = sortedRewards.subList(1, sortedRewards.size)
        rewards.forEach { reward ->
            val planPricePerDelivery = reward.planFees / reward.remainingFreeDeliveries
            // Example: cheapest 10.0 for 5 deliveries is 2.0 each, and 30.0 for 20 is 1.5, so
            // saving is abs((2.0 - 1.5) / 2.0 * 100) = 25%. Plans with no deliveries are skipped.
            if (reward.remainingFreeDeliveries > 0 && currentPlanPricePerDelivery != 0.0) reward.savingPercentage = abs(((currentPlanPricePerDelivery - planPricePerDelivery)/ currentPlanPricePerDelivery) * 100)
        }
        // The subList items are the same objects, so the savings set above appear in this list.
        sortedRewards
    }
}
