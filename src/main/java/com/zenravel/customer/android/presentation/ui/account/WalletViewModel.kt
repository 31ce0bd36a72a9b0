/*
 * Backs the wallet screen by loading the user's business-account flag and a first page of wallet
 * history, then storing that history data and copying its balance into the personal wallet. The
 * personal and business wallets live in separate state flows, and selectedWallet holds whichever
 * the screen last picked. Paged transaction rows arrive separately through txnList, a Pager built
 * over the injected pagination source factory. Both one-off loads start in init and finish
 * asynchronously, so readers see defaults until then.
 */
package com.zenravel.customer.android.presentation.ui.account

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.zenravel.customer.android.R
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.ui.orderandhelp.pagination.TransactionsPagination
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.wallettransactionhistory.WalletTransactionHistoryRequest
import com.zenravel.customer.domain.models.response.wallettransactionhistory.TransactionHistory
import com.zenravel.customer.domain.models.response.wallettransactionhistory.WalletTransactionHistoryData
import com.zenravel.customer.domain.usecase.WalletTransactionHistoryUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WalletViewModel(
    private val walletTransactionHistoryUseCase: WalletTransactionHistoryUseCase,
    private val userRepository: IUserRepository,
    private val transactionsPagination: () -> TransactionsPagination,
) : BaseViewModel() {

    private val _walletTransactionUiState = MutableStateFlow(WalletTransactionHistoryData())
    val walletTransactionUiState: StateFlow<WalletTransactionHistoryData> =
        _walletTransactionUiState

    private val _isBusinessAccountActive: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isBusinessAccountActive = _isBusinessAccountActive.asStateFlow()

    private val personalWallet = MutableStateFlow(
        WalletUI(
            name = "Personal",
            amount = 0.0,
            iconDrawable = R.drawable.account,
            showTrasnactions = true
        )
    )
    private val businessWallet = MutableStateFlow(
        WalletUI(
            name = "Business",
            amount = 0.0,
            iconDrawable = R.drawable.briefcase,
            showTrasnactions = false
        )
    )

    /**
     * Starts as a copy of the personal wallet's value at construction, so later balance updates to
     * personalWallet reach it only if onWalletTypeSelected passes a newer wallet.
     */
    val selectedWallet = MutableStateFlow(personalWallet.value)

    /**
     * Runs after the fields above are set, because Kotlin runs initializers in declaration order,
     * and txnList below is built only after both loads are launched.
     */
    init {
        getIsBusinessAccountActive()
        callWalletTransactionHistory()
    }

    var txnList: Flow<PagingData<TransactionHistory>> = getWalletTransactionHistory()

    fun getUserData() = userRepository.getUserData()

    private fun getIsBusinessAccountActive() {
        viewModelScope.launch {
            _isBusinessAccountActive.value = userRepository.getIsBusinessAccountActive()
        }
    }

    /**
     * Returns current snapshots, so the personal entry carries the latest balance while the
     * business entry keeps its 0.0 default.
     */
    fun getAllWallets(): List<WalletUI> {
        return listOf(personalWallet.value, businessWallet.value)

    }

    private fun callWalletTransactionHistory() {
        walletTransactionHistory(
            WalletTransactionHistoryRequest(
                length = 10,
                start = 0
            )
        )
    }

    private fun walletTransactionHistory(request: WalletTransactionHistoryRequest) {
        // Collects on the IO dispatcher, which works here because a StateFlow value may be
        // assigned from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            walletTransactionHistoryUseCase(request).collect {
                when (it) {
                    is Result.Loading -> {
                        setLoading(it.isLoading)
                    }

                    is Result.Success -> {
                        // A success with null data leaves both the state and the balance
                        // unchanged, while a null walletBalance sets the personal amount to 0.0.
                        it.data.data?.let { data ->
                            _walletTransactionUiState.value = data

                            personalWallet.value = personalWallet.value.copy(
                                amount = data.walletBalance?.toDouble() ?: 0.0
                            )
                        }
                    }

                    is Result.Error -> {
                        setError(it.error)
                    }
                }
            }
        }
    }

    /**
     * Pager calls transactionsPagination for each new PagingSource, since a source cannot be
     * reused after invalidation, and cachedIn keeps loaded pages in viewModelScope so a new
     * collector resumes without refetching.
     */
    private fun getWalletTransactionHistory(): Flow<PagingData<TransactionHistory>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = transactionsPagination
        ).flow
            .cachedIn(viewModelScope)
    }

    fun onWalletTypeSelected(wallet: WalletUI) {
        this.selectedWallet.value = wallet
    }
}
