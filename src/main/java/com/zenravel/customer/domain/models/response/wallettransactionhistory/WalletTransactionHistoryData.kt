/*
 * Holds a decoded wallet transaction history response: wallet and owner ids, the balance as text,
 * timestamps and a list of TransactionHistory entries, read from snake_case JSON keys.
 */
package com.zenravel.customer.domain.models.response.wallettransactionhistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to null or an empty list; count has no
 * SerialName, so it matches the JSON key "count".
 */
@Serializable
data class WalletTransactionHistoryData(
    val count: Int? = null,
    @SerialName("creation_datetime" ) val creationDatetime : String?           = null,
    @SerialName("marketplace_user_id" ) val marketplaceUserId : Int?              = null,
    @SerialName("txn_history"   ) val transactionHistory   : List<TransactionHistory> = arrayListOf(),
    @SerialName("updation_datetime" ) val updationDatetime : String?           = null,
    @SerialName("vendor_id"  ) val vendorId  : Int?              = null,
    @SerialName("wallet_balance" ) val walletBalance : String?           = null,
    @SerialName("wallet_id"      ) val walletId      : Int?              = null
)
