/*
 * Drives the order rating screen: on creation it fetches the rating questions and tags and logs a
 * visit event for the first past order. callReviewOrder stores the delivery and food ratings, then
 * launches two separate submissions, an overall rating and a detailed review, each in its own
 * coroutine. Every request collects a Result flow, passing Loading and Error to the base view
 * model and turning Success into state or a boolean flag the screen observes. The stored ratings
 * are shared with the analytics call that runs once the overall submission succeeds, so they must
 * be set before either request starts.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.lifecycle.viewModelScope

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.BaseRequest
import com.zenravel.customer.domain.models.request.orders.SkipReviewRequest
import com.zenravel.customer.domain.models.request.orders.revieworder.Delivery
import com.zenravel.customer.domain.models.request.orders.revieworder.Food
import com.zenravel.customer.domain.models.request.orders.revieworder.QuestionsAndTags
import com.zenravel.customer.domain.models.request.orders.revieworder.ReviewOrderOverallRequest
import com.zenravel.customer.domain.models.request.orders.revieworder.ReviewOrderRequest
import com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags.QuestionsAndTagsData
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData
import com.zenravel.customer.domain.usecase.QuestionsAndTagsUseCase
import com.zenravel.customer.domain.usecase.ReviewOrderOverallUseCase
import com.zenravel.customer.domain.usecase.ReviewOrderUseCase
import com.zenravel.customer.domain.usecase.SkipReviewUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OrderRatingViewModel(
    private val questionsAndTagsUseCase: QuestionsAndTagsUseCase,
    private val skipReviewUseCase: SkipReviewUseCase,
    private val reviewOrderUseCase: ReviewOrderUseCase,
    private val reviewOrderOverallUseCase: ReviewOrderOverallUseCase,
    private val iUserRepository: IUserRepository,
    private val analyticsController: AnalyticsController,
) : BaseViewModel() {

    /**
     * Starts as an empty QuestionsAndTagsData so observers always have a value, and is replaced
     * wholesale when the fetch succeeds.
     */
    private val _questionsAndTagsUiState = MutableStateFlow(QuestionsAndTagsData())
    val questionsAndTagsUiState: StateFlow<QuestionsAndTagsData> get() = _questionsAndTagsUiState
    /**
     * Holds the last submitted ratings so logOrderReviewSubmitted can report them later; both stay
     * 0 until callReviewOrder runs.
     */
    private val deliveryRating = MutableStateFlow(0)
    private val foodRating = MutableStateFlow(0)

    /**
     * Each flag starts false and is only ever set to true here, so once raised it stays raised for
     * this view model's lifetime.
     */
    private val _success = MutableStateFlow(false)
    val success: StateFlow<Boolean> get() = _success
    private val _successReviewRating = MutableStateFlow(false)
    val successReviewRating: StateFlow<Boolean> get() = _successReviewRating
    private val _successReviewRatingOverall = MutableStateFlow(false)
    val successReviewRatingOverall: StateFlow<Boolean> get() = _successReviewRatingOverall

    /**
     * Runs at construction, so the questions fetch starts and the visit event is logged before the
     * screen makes any call.
     */
    init {
        callQuestionsAndTags()
        logOrderRatingVisitedEvent()
    }

    /**
     * Read through on every access rather than cached, so it reflects the repository's current
     * list each time.
     */
    val pastOrderData: List<OrderData> get() = iUserRepository.pastOrderData

    private fun logOrderRatingVisitedEvent() {
        // Logs only the first past order; with an empty list nothing is logged.
        pastOrderData.firstOrNull()?.let { analyticsController.logOrderReviewVisited(it) }
    }

    private fun callQuestionsAndTags() {
        questionsAndTags(BaseRequest())
    }

    private fun questionsAndTags(request: BaseRequest) {
        // Runs on the IO dispatcher and keeps collecting until the use case flow completes or
        // viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            questionsAndTagsUseCase(request).collect {
                when (it) {
                    is Result.Success -> {
                        // A Success whose payload is null falls back to an empty
                        // QuestionsAndTagsData, so the state never holds null.
                        _questionsAndTagsUiState.value = it.data.data ?: QuestionsAndTagsData()
                    }

                    is Result.Loading -> {
                        setLoading(it.isLoading)
                    }

                    is Result.Error -> {
                        setError(it.error)
                    }
                }
            }
        }
    }

    // Intentionally does nothing.
    fun callSkipReview(jobId: Int?) {
    }

    fun callReviewOrder(
        resultDelivery: MyDataDelivery,
        resultFood: MyDataFood,
        orderData: OrderData,
        questionsAndTagsData : QuestionsAndTagsData
    ) {
        // Set before the requests launch, so the analytics after overall success see these values;
        // with delivery 4 and food 5, the submitted event reports foodRating 5 and deliveryRating
        // 4.
        deliveryRating.value = resultDelivery.number
        foodRating.value = resultFood.number

        // The overall rating reuses the food rating's number and comment text as the customer's
        // overall rating and comment.
        reviewOrderOverall(
            ReviewOrderOverallRequest(
                jobId = orderData.jobId,
                customerComment = resultFood.textFieldText.text,
                customerRating = resultFood.number,
                domainName = "test-webapp.example"
            )
        )
        // Launched right after the overall request without waiting for it, so the two calls run
        // concurrently and their success flags may flip in either order.
        reviewOrder(
            ReviewOrderRequest(
                deliveryRating = resultDelivery.number,
                jobHash = orderData.tookanJobHash,
                jobId = orderData.jobId,
                productRating = resultFood.selectedProductsData,
                questionsAndTags = QuestionsAndTags(
                    delivery = listOf(
                        Delivery(
                            text = resultDelivery.textFieldText.text,
                            tag = questionsAndTagsData.ratingData?.questions?.delivery?.firstOrNull()?.text,
                            entries = resultDelivery.strings
                        )
                    ),
                    food = listOf(
                        Food(
                            text = resultFood.textFieldText.text,
                            tag = questionsAndTagsData.ratingData?.questions?.food?.firstOrNull()?.text,
                            entries = resultFood.strings
                        )
                    )
                )
            )
        )
    }

    private fun skipReview(request: SkipReviewRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            skipReviewUseCase(request).collect {
                when (it) {
                    is Result.Success -> {
                        // Raised only on a Success emission; an Error leaves it false and reports
                        // through setError.
                        _success.value = true
                    }

                    is Result.Loading -> {
                        setLoading(it.isLoading)
                    }

                    is Result.Error -> {
                        setError(it.error)
                    }
                }
            }
        }
    }

    private fun reviewOrder(request: ReviewOrderRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            reviewOrderUseCase(request).collect {
                when (it) {
                    is Result.Success -> {
                        // Marks the detailed review as accepted, independent of the overall
                        // rating's outcome.
                        _successReviewRating.value = true
                    }

                    is Result.Loading -> {
                        setLoading(it.isLoading)
                    }

                    is Result.Error -> {
                        setError(it.error)
                    }
                }
            }
        }
    }

    private fun reviewOrderOverall(request: ReviewOrderOverallRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            reviewOrderOverallUseCase(request).collect {
                when (it) {
                    is Result.Success -> {
                        _successReviewRatingOverall.value = true
                        // Analytics fire only on the overall submission's success, not on the
                        // detailed review's.
                        logOrderReviewSubmitted()
                    }

                    is Result.Loading -> {
                        setLoading(it.isLoading)
                    }

                    is Result.Error -> {
                        setError(it.error)
                    }
                }
            }
        }
    }

    /**
     * Reads the ratings stored by callReviewOrder and attaches them to the first past order; if
     * there are no past orders nothing is logged.
     */
    private fun logOrderReviewSubmitted() {
        pastOrderData.firstOrNull()?.let {
            analyticsController.logOrderReviewSubmitted(
                task = it,
                foodRating = foodRating.value,
                deliveryRating = deliveryRating.value
            )
        }
    }
}
