/*
 * Holds app-wide constants: date patterns, input limits, flow keys, and two enums that map numeric
 * codes to display resources or text. Some date patterns exist both as mutable top-level vars and
 * as const values in DateFormat's companion, so those patterns appear twice. Only
 * WalletTransactionStatus offers a lookup from a numeric code to an entry.
 */
package com.zenravel.customer.android.presentation.utils

import com.zenravel.customer.android.R

object Constant {


    /**
     * These are var rather than const, so any code can reassign them at runtime, and every later
     * reader sees the new pattern. The matching values inside DateFormat cannot change.
     */
    var STANDARD_DATE_FORMAT_TZ = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    var END_USER_DATE_FORMAT = "dd MMM yyyy, hh:mm aa"
    var STANDARD_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    var STANDARD_DATE_FORMAT_ONLY_DATE = "yyyy-MM-dd"
    var STANDARD_DATE_FORMAT_ONLY_TIME = "HH:mm"

    const val DEFAULT_COUNTRY_CODE = "+92"
    const val PHONE_LENGTH = 14
    const val EDIT_TEXT_MAX_LINE_LENGTH = 2
    const val PROFILE_EMAIL_TEXT_FIELD_MAX_CHAR = 254
    const val PROFILE_NAME_TEXT_FIELD_MAX_CHAR = 35
    const val ADDRESS_TEXT_FIELD_MAX_CHAR = 50


    /**
     * The interface has no members of its own. It only serves as a namespace, so patterns are read
     * as Constant.DateFormat.NAME.
     */
    interface DateFormat {

        companion object {

            const val BACKEND_PICKUP_TIME = "MM/dd/yyyy hh:mm aa"

            /**
             * This is the same layout as java.util.Date.toString() output, with z as the time zone
             * name.
             */
            const val CALENDER_FORMAT_DATE = "EEE MMM dd HH:mm:ss z yyyy"
            const val DAY_OF_WEEK_WITH_DATE_ONLY = "EEE dd MMM yyyy"

            const val END_USER_DATE_FORMAT = "dd MMM yyyy, hh:mm aa"
            /**
             * This is the same pattern as END_USER_DATE_FORMAT. TIME_FORMAT_12_without_sec and
             * TIME_FORMAT_12_without_ampm below are also identical to each other.
             */
            const val END_USER_DATE_FORMAT2 = "dd MMM yyyy, hh:mm aa"
            const val END_USER_DATE_FORMAT3 = "MMM dd, yyyy | hh:mm aa"
            const val END_USER_DATE_FORMAT4 = "MMMM dd, yyyy | hh:mm aa"
            const val END_USER_DATE_FORMAT_24 = "dd MMM yyyy, HH:mm"
            const val DOB_DATE_FORMAT = "MMM dd, yyyy"

            const val STANDARD_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
            const val STANDARD_DATE_FORMAT_NO_SEC = "yyyy-MM-dd HH:mm"
            const val STANDARD_DATE_FORMAT_12 = "yyyy-MM-dd hh:mm aa"
            /**
             * The quoted 'T' and 'Z' are literal characters, so Z is never written from or read as
             * a zone. The formatter's own time zone decides which clock the digits mean.
             */
            const val STANDARD_DATE_FORMAT_TZ = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

            const val ONLY_DATE = "yyyy-MM-dd"
            const val ONLY_DATE_mm_dd_yy = "MM/dd/yyyy"

            const val CHECKOUT_DATE_FORMAT = "dd MMM yyyy"
            const val DATE_FORMAT = "dd MMM"
            const val DATE_FORMAT_MMM_dd = "MMM dd"
            const val TIME_FORMAT_24 = "HH:mm:ss"
            const val TIME_FORMAT_24_no_seconds = "HH:mm"
            const val TIME_FORMAT_12_without_sec = "hh:mm"
            const val TIME_FORMAT_12 = "hh:mm aa"
            const val TIME_FORMAT_12_without_ampm = "hh:mm"
            const val TIME_FORMAT_24_WITHOUT_SECOND = "HH:mm"
        }
    }

    /**
     * Each status carries a numeric code, two string resources and a colour. For some entries,
     * such as STARTED, the two strings differ; for others they are the same. Codes are not unique:
     * ACCEPTED and ACKNOWLEDGED share 7, and ORDERED and PREPARING share 10. They also don't
     * follow declaration order.
     */
    enum class TaskStatus(
        val value: Int,
        val activeResourceId: Int,
        val passiveResourceId: Int,
        val colorResourceId: Int,
    ) {
        /**
         * Placeholder entry with code -1, empty text and a transparent colour.
         */
        NONE(-1, R.string.empty, R.string.empty, R.color.transparent),
        ASSIGNED(0, R.string.assigned_text, R.string.assigned_text, R.color.status_assigned),
        STARTED(1, R.string.start_text, R.string.started_text, R.color.status_started),
        SUCCESSFUL(2, R.string.successful_text, R.string.successful_text, R.color.status_successful),
        FAILED(3, R.string.fail_text, R.string.failed_text, R.color.status_failed),
        ARRIVED(4, R.string.arrive_text, R.string.arrived_text, R.color.status_in_progress),
        PARTIAL(5, R.string.partial_text, R.string.partial_text, R.color.status_failed),
        UNASSIGNED(6, R.string.unassigned_text, R.string.unassigned_text, R.color.status_unassigned),
        ACCEPTED(7, R.string.accept_text, R.string.accepted_text, R.color.status_accepted),
        ACKNOWLEDGED(7, R.string.acknowledge_text, R.string.acknowledged_text, R.color.status_accepted),
        DECLINED(8, R.string.decline_text, R.string.declined_text, R.color.status_declined),
        ORDERED(10, R.string.ordered_text, R.string.ordered_text, R.color.status_in_progress),
        PENDING_STATUS(9, R.string.pending_text, R.string.pending_text, R.color.status_in_progress),
        PREPARING(10, R.string.ordered_text, R.string.ordered_text, R.color.status_in_progress),
        ACCEPTED_STATUS(11, R.string.accepted_text, R.string.accepted_text, R.color.status_accepted),
        DISPATCHED(12, R.string.dispatched_text, R.string.dispatched_text, R.color.status_in_progress),
        DELIVERED(13, R.string.delivered_text, R.string.delivered_text, R.color.status_in_progress),
        REJECTED(14, R.string.rejected_text, R.string.rejected_text, R.color.status_declined),
        CANCELLED(15, R.string.canceled_text, R.string.canceled_text, R.color.status_declined),
        DELIVERY_PENDING(16, R.string.dispatched_text, R.string.dispatched_text, R.color.status_in_progress),
        PREPARED(45, R.string.order_prepared, R.string.order_prepared, R.color.status_in_progress),
        PENDING(17, R.string.dispatched_text, R.string.dispatched_text, R.color.status_in_progress)


    }

    /**
     * Pairs each wallet transaction code with a fixed label and a sign prefix. Some prefixes carry
     * a trailing space and others don't. Codes run from 0 to 14, then 16, with no 15.
     */
    enum class WalletTransactionStatus(
        val transactionType: Int,
        val stringValue: String,
        val transactionMoneySymbol: String,
    ) {
        /**
         * Fallback returned for unknown codes, with an empty label and prefix. Code 0 also maps
         * here.
         */
        NULL(0, "", ""),
        ADD(1, "Added to wallet", "+"),
        DEDUCTION(2, "Paid for order", "-"),
        REFUND(3, "Refunded Back", "+"),
        CREDIT(4, "Credited by Admin", "+"),
        FAIL(5, "Wallet transaction failed", "! "),
        GIFT_CARD_PURCHASE(6, "Gift card purchase", "- "),
        GIFT_CARD_REDEEM(7, "Gift card Redeemed", "+ "),
        DEDUCT_BY_ADMIN(8, "Deducted by admin", "- "),
        CASHBACK_FOR_ORDER(9, "Cashback for", "+ "),
        DEDUCTION_TO_BUY_REWARD(10, "Wallet money paid for", "- "),
        DEBT_PAYMENT(11, "Debt paid", "- "),
        REFFERAL_CREDIT(12, "Received from referral ", "+ "),
        CANCELLATION_CHARGE(13, "Cancellation Charges", "- "),
        CHARGED_IN_ORDER(14, "Charged in order", "- "),
        DEDUCTION_DUE_TO_EXPIRY(16, "Cashback expired", "- ");

        companion object {

            /**
             * Scans values() in declaration order and returns the first entry whose code matches.
             * For example, 16 gives DEDUCTION_DUE_TO_EXPIRY, while 15 or -1 match nothing and give
             * NULL. Each call allocates a fresh values() array.
             */
            fun getWalletTransactionData(transactionType: Int): WalletTransactionStatus {

                var walletTransactionStatusTitleString = NULL

                for (status in WalletTransactionStatus.values()) {
                    if (status.transactionType == transactionType) {
                        walletTransactionStatusTitleString = status
                        break
                    }
                }
                return walletTransactionStatusTitleString
            }
        }

    }


    const val ORDERS_PAGINATION_LIMIT = 10


    const val INVALID_PHONE_NUMBER_ERROR = "Invalid Phone Number"
    /**
     * The three flow keys are distinct fixed literal strings.
     */
    const val PAST_ORDER_FLOW = "e3a0cd5b-4cdb-46dd-bfe5-8c2e65e8d841"
    const val UPCOMING_ORDER_FLOW = "47af29d7-8118-406f-97cd-c18e1432c5f2"
    const val OTP_FLOW = "0e9fac3d-36d1-40cc-ad14-c9819c570882"
}
