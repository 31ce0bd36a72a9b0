/*
 * Turns a stream of rewards and a separately tracked cart reward into the rewards screen state,
 * and handles subscribe and clear-from-cart clicks. Init starts two IO coroutines: one maps each
 * emitted reward list to RewardUiState rows, the other collects the cart package through a
 * collector given this view model. Cart membership is an id comparison against _byteProCartReward,
 * so labels, colors and action text depend on that field's value when they are computed. Row
 * clicks navigate with the reward serialized to JSON, while action clicks change the cart and
 * publish rewardAction and, when clearing, a UI event.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.theme.byteProLabelActive
import com.zenravel.customer.android.presentation.theme.byteProLabelPending
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.bytepro.RewardAction.ADD_TO_CART
import com.zenravel.customer.android.presentation.ui.bytepro.RewardAction.NONE
import com.zenravel.customer.android.presentation.ui.bytepro.RewardAction.REMOVE_FROM_CART
import com.zenravel.customer.android.presentation.ui.destinations.ByteProRewardDetailScreenDestination
import com.zenravel.customer.android.presentation.utils.DateUtils
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import com.zenravel.customer.domain.usecase.ClearByteProPackageFromCartUsecase
import com.zenravel.customer.domain.usecase.GetByteProPackageFromCartUsecase
import com.zenravel.customer.domain.usecase.GetByteProRewardsUsecase
import com.zenravel.customer.domain.usecase.UpsertByteProPackageToCartUsecase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import java.util.Date
import kotlin.math.roundToInt

class RewardsViewModel(
    private val getByteProRewardsUsecase: GetByteProRewardsUsecase,
    private val upsertByteProPackageToCartUsecase: UpsertByteProPackageToCartUsecase,
    private val clearByteProPackageFromCartUsecase: ClearByteProPackageFromCartUsecase,
    private val getByteProPackageFromCartUsecase: GetByteProPackageFromCartUsecase
) : BaseViewModel() {

    /**
     * Holds one row per reward; each row's cart flag, label and color are fixed when the row is
     * mapped, so a cart change shows only after the list is rebuilt.
     */
    private val _byteProRewardsUIState = MutableStateFlow<List<RewardUiState>>(emptyList())
    val byteProRewardsUIState: StateFlow<List<RewardUiState>> = _byteProRewardsUIState.asStateFlow()

    /**
     * Reward currently in the cart, or null; it is internal rather than private, so code in the
     * same module, such as the collectors given this view model, can reach it.
     */
    internal val _byteProCartReward = MutableStateFlow<ByteProReward?>(null)

    /**
     * Last action started from onClickRewardAction; starts as NONE.
     */
    private val _rewardAction = MutableStateFlow(NONE)
    val rewardAction: StateFlow<RewardAction> = _rewardAction.asStateFlow()

    /**
     * Both loads run concurrently, so rewards mapped before the cart reward arrives all show as
     * not in the cart until the list is rebuilt.
     */
    init {
        fetchByteProRewards()
        getByteProCartReward()
    }

    private fun fetchByteProRewards() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels work on an older emission as soon as a newer one arrives.
            getByteProRewardsUsecase()
                .collectLatest { result ->
                    collectSuccess(result) { data ->
                        _byteProRewardsUIState.value = data
                            .map {
                                RewardUiState(
                                    reward = it,
                                    label = getLabelText(reward = it),
                                    color = getLabelColor(reward = it),
                                    isAddedToCart = isAddedToCart(it)
                                )
                            }
                    }
                }
        }
    }

    /**
     * Rows come in a fixed order: name, fee, optional minimum order, two rows that depend on
     * active status, then one row per description line. Example: an inactive reward with no
     * minimum order and description "A\nB" yields Plan Name, Plan Fee, Validity, Total Free
     * Deliveries, "+ A", "+ B".
     */
    fun getRewardDetailsAsList(reward: ByteProReward): List<ByteProRewardDetail> {
        val details = mutableListOf<ByteProRewardDetail>()
        details.add(ByteProRewardDetail(key = "Plan Name", value = reward.rewardName.capitalize()))
        details.add(ByteProRewardDetail(key = "Plan Fee", value = "PKR${reward.planFees}"))
        // The minimum order row is left out when the value is null.
        reward.minimumOrderValue?.let {
            details.add(
                ByteProRewardDetail(
                    key = "Minimum Order Value",
                    value = "PKR${it.toInt()}"
                )
            )
        }
        // Active rewards show expiry and remaining deliveries. Others show planUpto and put the
        // same remainingFreeDeliveries field under a "Total" label.
        if (reward.isActive) {
            details.add(
                ByteProRewardDetail(
                    key = "Valid Up to",
                    value = DateUtils.getFormattedDate(
                        reward.expiryDate?.let { Date(Instant.parse(it).toEpochMilliseconds()) },
                        "yyyy-MM-dd hh:mm aa"
                    )
                )
            )
            details.add(
                ByteProRewardDetail(
                    key = "Remaining Free Deliveries",
                    value = reward.remainingFreeDeliveries
                )
            )
        } else {
            details.add(
                ByteProRewardDetail(
                    key = "Validity",
                    value = reward.planUpto
                )
            )
            details.add(
                ByteProRewardDetail(
                    key = "Total Free Deliveries",
                    value = reward.remainingFreeDeliveries
                )
            )
        }
        // A blank description adds no rows; otherwise each line becomes a key-only row.
        if (reward.description.isNotBlank()) {
            getRewardDescription(reward).forEach {
                details.add(ByteProRewardDetail(key = "+ $it"))
            }
        }
        return details
    }

    fun getRewardDescription(reward: ByteProReward): List<String> {
        // Splits on "\n" only, so empty lines survive, and a trailing newline produces a bare "+ "
        // row.
        return reward.description.split("\n").toList()
    }

    /**
     * Checks run in priority order: cart, active, pending, saving. Example: a savingPercentage of
     * 12.5 rounds to 13, giving "Save 13%", and zero or negative savings give an empty label.
     */
    fun getLabelText(reward: ByteProReward): String {
        return if (isAddedToCart(reward)) "Added To Cart"
        else if (reward.isActive) "Active"
        else if (reward.isPaymentPending) "Pending"
        else if (reward.savingPercentage > 0.0) "Save ${reward.savingPercentage.roundToInt()}%"
        else ""
    }

    fun getRewardActionText(reward: ByteProReward): String {
        return if (isAddedToCart(reward)) "Clear From Cart"
        else "Subscribe Now"
    }

    /**
     * Uses the same priority as getLabelText; a reward in the cart takes the pending color even
     * when it is active.
     */
    fun getLabelColor(reward: ByteProReward): Color {
        return if (isAddedToCart(reward)) byteProLabelPending
        else if (reward.isActive) byteProLabelActive
        else if (reward.isPaymentPending) byteProLabelPending
        else theme_light_primary
    }

    fun onClickRewardItem(reward: ByteProReward) {
        // Nothing happens when destinationsNavigator is null.
        destinationsNavigator?.navigate(
            ByteProRewardDetailScreenDestination(
                rewardJson = Gson().toJson(
                    reward
                )
            )
        )
    }

    /**
     * A reward in the cart is cleared; otherwise it is added unless its payment is pending, and a
     * pending reward outside the cart changes nothing.
     */
    fun onClickRewardAction(reward: ByteProReward) {
        if (isAddedToCart(reward)) {
            // The clear runs on IO, so _byteProCartReward may still hold this reward while the
            // event below is emitted.
            clearByteProCartReward()
            _rewardAction.value = REMOVE_FROM_CART
            _baseUiEvent.value =
                RewardsUiEvents.ClearRewardFromCart(rewardAction = ByteProRewardAction(byteProReward = reward, action = REMOVE_FROM_CART))
        } else if (!reward.isPaymentPending) {
            upsertByteProCartReward(byteProReward = reward)
            // ADD_TO_CART is set right away, before the upsert coroutine has finished.
            _rewardAction.value = ADD_TO_CART
        }
    }

    private fun getByteProCartReward() {
        viewModelScope.launch(Dispatchers.IO) {
            // The collector is handed this view model, so it applies cart updates rather than this
            // method.
            getByteProPackageFromCartUsecase().collectLatest(RewardsViewModelCartRewardCollector(this@RewardsViewModel))
        }
    }

    private fun upsertByteProCartReward(byteProReward: ByteProReward) {
        viewModelScope.launch(Dispatchers.IO) {
            upsertByteProPackageToCartUsecase(byteProReward = byteProReward)
                .collectLatest(RewardsViewModelUpsertRewardCollector(this@RewardsViewModel))
        }
    }

    private fun clearByteProCartReward() {
        viewModelScope.launch(Dispatchers.IO) {
            clearByteProPackageFromCartUsecase()
            // Runs after the clear use case returns. This method does not rebuild the list.
            _byteProCartReward.value = null
        }
    }

    // A reward is in the cart when its id matches the stored cart reward's id
    private fun isAddedToCart(byteProReward: ByteProReward): Boolean {
        return _byteProCartReward.value?.id == byteProReward.id
    }

    /**
     * Applies a finished action by setting or clearing the cart reward, then refetching so every
     * row's label, color and cart flag are recomputed. NONE changes nothing.
     */
    fun onRewardActionPerformed(rewardAction: ByteProRewardAction) {
        when (rewardAction.action) {
            ADD_TO_CART -> {
                _byteProCartReward.value = rewardAction.byteProReward
                fetchByteProRewards()
            }

            REMOVE_FROM_CART -> {
                _byteProCartReward.value = null
                fetchByteProRewards()
            }

            NONE -> {}
        }
    }


}
