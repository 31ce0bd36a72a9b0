/*
 * Collects the user's delivery and food ratings for one past order and hands them to
 * OrderRatingViewModel, or reports a skip when the user backs out. OrderRatingScreenUi reads the
 * view model's flows and its first past order, then draws DeliveryRatingCard and FoodRatingCard.
 * Each card keeps its own remembered entries and returns them as a fresh snapshot on every
 * composition. The submit button passes both snapshots, the order and the questions data to
 * callReviewOrder. The screen closes itself only when the view model's success flags say so, not
 * when the button is pressed.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.domain.models.request.orders.revieworder.ProductRating
import com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags.QuestionsAndTagsData
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

// Rates the order kept by the order details screen; leaving it through the app bar skips the review.
@HomeNavigationGraph
@Composable
fun OrderRatingScreenUi(
    destinationsNavigator: DestinationsNavigator
) {
    // Koin resolves the view model, and its flows are collected as Compose state, so each new
    // value recomposes the screen.
    val viewModel = koinViewModel<OrderRatingViewModel>()
    val questionsAndTagsData = viewModel.questionsAndTagsUiState.collectAsState()
    val success = viewModel.success.collectAsState()
    val successReviewRating = viewModel.successReviewRating.collectAsState()
    val successReviewRatingOverall = viewModel.successReviewRatingOverall.collectAsState()
    // Only the first entry of pastOrderData is rated; first() throws on an empty list, so that
    // list must hold at least one order before this screen opens.
    val orderData = viewModel.pastOrderData.first()

    // The screen leaves after a plain success or after both review flags are true. For example,
    // success false, successReviewRating true and successReviewRatingOverall false keeps it open.
    // The pop sits in LaunchedEffect(Unit), so it runs once when this branch enters composition
    // rather than on every recomposition.
    if (success.value || (successReviewRating.value && successReviewRatingOverall.value)) {
        LaunchedEffect(Unit) {
            destinationsNavigator.popBackStack()
        }
    }

    BaseScreenComposable(viewModel = viewModel) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The back arrow reports a skip for this order's jobId and then pops, whatever the
            // user has entered so far.
            AppBarr(
                modifier = Modifier,
                onNavigationClick = {
                    viewModel.callSkipReview(orderData.jobId)
                    destinationsNavigator.popBackStack()
                },
                title = stringResource(id = R.string.order_feedback)
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.rate_your_experience),
                    color = Color.Black,
                    fontSize = 15.ssp,
                    fontWeight = FontWeight.Bold,
                    style = byte_Typography.body1
                )
                Text(
                    text = stringResource(id = R.string.are_you_satisfied_with_the_service),
                    color = Color.Gray,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
                // The cards return their current entries. A composable that returns a value gets
                // no restart scope of its own, so the state the cards read recomposes this column,
                // and the button below is rebuilt with the latest results.
                val resultDelivery = DeliveryRatingCard(orderData, questionsAndTagsData.value)
                val resultFood = FoodRatingCard(orderData, questionsAndTagsData.value)
                // Nothing is checked here, so a 0 rating or an empty tag list reaches
                // callReviewOrder as it is.
                Button(
                    onClick = {
                        viewModel.callReviewOrder(resultDelivery, resultFood, orderData, questionsAndTagsData.value)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.sdp, vertical = 10.sdp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = theme_light_primary),
                    content = ComposableSingletons.OrderRatingScreenKt.submitButtonContent
                )
            }
        }
    }
}

// Shows the order's delivery rating once given, else lets the user pick one; returns what the user entered.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DeliveryRatingCard(data: OrderData, questionsAndTagsData: QuestionsAndTagsData): MyDataDelivery {
    // 0 means no star has been picked; RatingRow reports values from 1 to 5.
    val selectedDeliveryRating = remember { mutableStateOf(0) }
    // The chosen tag labels are held as an immutable list, so each change must store a new list.
    val selectedTagsDelivery = remember { mutableStateOf(listOf<String>()) }
    val textFieldDelivery = remember { mutableStateOf(TextFieldValue()) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.sdp
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            // The heading is the first delivery question's text. It is empty when ratingData, its
            // questions or the delivery list is null or empty.
            Text(
                text = questionsAndTagsData.ratingData?.questions?.delivery?.firstOrNull()?.text ?: "",
                color = Color.Black,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )
            // An order with a delivery rating above 0 shows its stars read-only and skips the
            // picker. The rating returned below then stays 0; for example, deliveryRating 4 draws
            // four stars from data but returns 0.
            if ((data.deliveryRating ?: 0) > 0) {
                LazyRow(content = DeliveryRatingCardRatedStars(data))
            } else {
                RatingRow(
                    selected = selectedDeliveryRating.value,
                    onRatingSelected = DeliveryRatingCardRatingChange(selectedDeliveryRating)
                )
            }
            // The tag chips are built from questionsAndTagsData, update selectedTagsDelivery and
            // run in the FlowRow scope, so they wrap onto new lines.
            FlowRow {
                DeliveryRatingCardTagChips(questionsAndTagsData, selectedTagsDelivery)(this)
            }
            OutlinedTextField(
                value = textFieldDelivery.value,
                onValueChange = DeliveryRatingCardCommentChange(textFieldDelivery),
                modifier = Modifier.fillMaxWidth(),
                placeholder = ComposableSingletons.OrderRatingScreenKt.deliveryCommentPlaceholder
            )
        }
    }
    // A new result is built from the current state on each composition, so the caller must use the
    // latest return rather than keep an older instance.
    return MyDataDelivery(selectedTagsDelivery.value, selectedDeliveryRating.value, textFieldDelivery.value)
}

// As DeliveryRatingCard, for the food, plus the products the chosen tags apply to.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FoodRatingCard(data: OrderData, questionsAndTagsData: QuestionsAndTagsData): MyDataFood {
    val selectedFoodRating = remember { mutableStateOf(0) }
    val selectedTagsFood = remember { mutableStateOf(listOf<String>()) }
    // This holds the products that the chosen food tags apply to, filled in by the product chips
    // below.
    val selectedProductsRatings = remember { mutableStateOf(listOf<ProductRating>()) }
    val textFieldFood = remember { mutableStateOf(TextFieldValue()) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.sdp
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Text(
                text = questionsAndTagsData.ratingData?.questions?.food?.firstOrNull()?.text ?: "",
                color = Color.Black,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )
            // Only the first product's rating decides whether the stars are read-only. A first
            // product rated 0 shows the picker even if later products have ratings, and a null or
            // empty list also shows the picker.
            if ((data.productsRatingData?.firstOrNull()?.rating ?: 0) > 0) {
                LazyRow(content = FoodRatingCardRatedStars(data))
            } else {
                RatingRow(
                    selected = selectedFoodRating.value,
                    onRatingSelected = FoodRatingCardRatingChange(selectedFoodRating)
                )
            }
            FlowRow {
                FoodRatingCardTagChips(questionsAndTagsData, selectedTagsFood)(this)
            }
            Text(
                text = stringResource(id = R.string.which_items_do_these_reasons_apply_to),
                modifier = Modifier.padding(top = 5.sdp),
                color = Color.Black,
                fontSize = 12.ssp,
                style = byte_Typography.body1
            )
            FlowRow {
                // The product chips receive the food rating state as well as the product list they
                // update.
                FoodRatingCardProductChips(data, selectedProductsRatings, selectedFoodRating)(this)
            }
            OutlinedTextField(
                value = textFieldFood.value,
                onValueChange = FoodRatingCardCommentChange(textFieldFood),
                modifier = Modifier.fillMaxWidth(),
                placeholder = ComposableSingletons.OrderRatingScreenKt.foodCommentPlaceholder
            )
        }
    }
    // Like the delivery result, this is a fresh snapshot of all four entries on each composition.
    return MyDataFood(selectedTagsFood.value, selectedFoodRating.value, textFieldFood.value, selectedProductsRatings.value)
}

/**
 * Shows five tappable stars in a lazy row. Stars below selected are highlighted, and a tap reports
 * its 1-based position; for example, selected 3 lights the first three stars and tapping the fifth
 * reports 5.
 */
@Composable
fun RatingRow(selected: Int, onRatingSelected: (Int) -> Unit) {
    LazyRow {
        items(5) { RatingRowStarItem(selected, onRatingSelected, 0)(this, it) }
    }
}

/**
 * Shows a fixed 20dp star with no content description, tinted with the given color; it uses the
 * same drawable as the picker stars.
 */
@Composable
fun OrderRatingIcon(color: Color) {
    Icon(
        painter = painterResource(R.drawable.star__1_),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = color
    )
}
