/*
 * Shows the wallet screen: a Koin-provided WalletViewModel is wrapped in BaseScreenComposable, and
 * WalletScreenUiContent reads the view model's paged transactions, selected wallet and
 * business-account flag. When that flag is true, a selector grid lets the user switch wallets.
 * Each choice is sent to the view model and also stored in a local state, so the balance card and
 * the transaction list recompose together. WalletCard picks where the balance comes from by the
 * wallet's name. LatestTransactionsCard shows the paged history only when the selected wallet's
 * showTrasnactions flag is true.
 */
package com.zenravel.customer.android.presentation.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.data.local.userdata.UserSessionManager
import com.zenravel.customer.domain.models.response.wallettransactionhistory.TransactionHistory
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

/**
 * Navigation entry point in HomeNavigationGraph. A UserSessionManager is created inside the
 * content lambda and passed down to the history list.
 */
@HomeNavigationGraph
@Composable
fun WalletScreenUi(
    destinationsNavigator: DestinationsNavigator,
) {
    // koinViewModel ties the view model to the current ViewModelStoreOwner, so recompositions
    // reuse the same instance and its flows.
    val viewModel = koinViewModel<WalletViewModel>()
    BaseScreenComposable(viewModel = viewModel, content = {
        WalletScreenUiContent(destinationsNavigator, viewModel, UserSessionManager())
    })
}

@Composable
fun WalletScreenUiContent(
    destinationsNavigator: DestinationsNavigator,
    viewModel: WalletViewModel,
    userSessionManager: UserSessionManager
) {
    // Paged transaction history
    val items = viewModel.txnList.collectAsLazyPagingItems()

    // Observe selected wallet
    var state by remember { mutableStateOf( viewModel.selectedWallet.value) }
    // Calls getAllWallets on every recomposition; the size of this list sets the column count of
    // the selector grid.
    val walletTypes = viewModel.getAllWallets()
    // The selector is shown only while this flag is true; otherwise the user sees only the wallet
    // captured in state when the screen first composed.
    val info by viewModel.isBusinessAccountActive.collectAsState()

    // Main UI Layout
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppBarr(modifier = Modifier, onNavigationClick = {
            destinationsNavigator.popBackStack()
        }, title = "Byte Wallet")
        // Wallet selection UI
        if (info){
            // The local state is read from selectedWallet only once, by remember, and changes
            // afterwards only through this callback. The callback updates the view model before
            // the local copy.
            PersonalOrBusinessUi(state, walletTypes) { selectedWallet ->
                viewModel.onWalletTypeSelected(selectedWallet)
                // Setting the local copy makes WalletCard and the transaction gate below read the
                // new wallet in the same recomposition.
                state = selectedWallet
            }
        }
        // Wallet Card with Balance
        WalletCard(state,viewModel)


        // Show Transactions
        if (state.showTrasnactions){
            // The paging items are collected above whether or not they are shown; this flag only
            // decides whether the list is composed.
            LatestTransactionsCard(items, userSessionManager)
        }

    }

}

// UI for Personal vs Business Wallet Selection
@Composable
fun PersonalOrBusinessUi(
    selectedWallet: WalletUI,  // ✅ Currently selected wallet
    walletTypes: List<WalletUI>,
    onClick: (WalletUI) -> Unit  // ✅ Pass callback function to handle selection
) {
    // The elevated rounded Surface frames the wallet choices as one padded panel.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp),
        shape = RoundedCornerShape(5.sdp),
        elevation = 4.dp
    ) {
        // walletTypes must not be empty, because GridCells.Fixed rejects a count of zero. With two
        // wallets the grid gets two equal columns in a single row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(walletTypes.size), // One column per wallet type
            modifier = Modifier.fillMaxWidth(), // ✅ Ensures LazyVerticalGrid takes proper width
            horizontalArrangement = Arrangement.SpaceBetween, // ✅ Ensures even spacing
            content = PersonalOrBusinessUiContent(walletTypes, selectedWallet, onClick)
        )
    }
}


// Wallet Card UI
@Composable
fun WalletCard(wallet: WalletUI, viewModel: WalletViewModel) {


    // The personal balance as the wallet history fetched it (the stored user's until then)
    val fetchedBalance = viewModel.walletTransactionUiState.collectAsState().value.walletBalance?.toDoubleOrNull()
    // Card height is fixed at 150.sdp, so the centered balance and label must fit inside it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.sdp)  // Apply the height here
            .padding(10.dp, 10.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = theme_light_primary
    ) {
        // The Box fills the card's width so that Alignment.Center can center the column
        // horizontally within the card.
        Box(Modifier.fillMaxWidth()) {
            // Determine the amount based on the wallet name
            val amount = if (wallet.name == "Business") {
                // Only the name "Business" reads businessWalletAmount from the stored user data;
                // the fetched balance is not used for it.
                viewModel.getUserData().vendorDetails?.businessWalletAmount
            } else {
                fetchedBalance ?: viewModel.getUserData().vendorDetails?.walletBalance
            }

            // A null from both sources is shown as 0.0, formatted with a currency name by Utils.
            val amountText = Utils.getAmountWithCurrencyName(amount ?: 0.0)
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = amountText,
                    color = Color.White,
                    fontSize = 22.ssp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = byte_Typography.body1
                )
                // The label is built from the wallet name, so the "Business" wallet shows
                // "Business Wallet Balance".
                Text(
                    text = "${wallet.name} Wallet Balance",
                    color = Color.White,
                    fontSize = 14.ssp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = byte_Typography.body1
                )
            }
        }
    }
}

// Latest Transactions List
@Composable
fun LatestTransactionsCard(
    walletTransactionHistory: LazyPagingItems<TransactionHistory>,
    userSessionManager: UserSessionManager,
) {
    // fillMaxSize here takes the height left in the parent Column after the app bar, selector and
    // balance card.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp, 10.dp),
        backgroundColor = Color.White,
        elevation = 10.dp
    ) {
        // LatestTransactionsCardContent supplies the LazyListScope block that turns the paging
        // items into rows, so this LazyColumn scrolls only inside the card.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp, 10.dp),
            content = LatestTransactionsCardContent(walletTransactionHistory)
        )
    }
}
