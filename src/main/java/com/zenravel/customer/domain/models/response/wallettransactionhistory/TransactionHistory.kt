/*
 * Holds one wallet transaction record decoded with kotlinx.serialization, mapping snake_case JSON
 * keys onto Kotlin properties.
 */
package com.zenravel.customer.domain.models.response.wallettransactionhistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an object missing any key still decodes.
 * Amounts, balances and datetimes stay raw strings, so callers must parse them before doing
 * arithmetic or date handling.
 */
@Serializable
data class TransactionHistory(
    @SerialName("cashback_status")
    val cashbackStatus: Int? = null,
    @SerialName("creation_datetime")
    val creationDatetime: String? = null,
    @SerialName("expiry_datetime")
    val expiryDatetime: String? = null,
    @SerialName("job_id")
    val jobId: Int? = null,
    @SerialName("manager_id")
    val managerId: Int? = null,
    @SerialName("transacting_amount")
    val transactingAmount: String? = null,
    @SerialName("transaction_id")
    val transactionId: String? = null,
    @SerialName("txn_reason")
    val txnReason: String? = null,
    @SerialName("type")
    val type: Int? = null,
    @SerialName("wallet_balance_after_txn")
    val walletBalanceAfterTxn: String? = null,
    @SerialName("wallet_id")
    val walletId: Int? = null
)
