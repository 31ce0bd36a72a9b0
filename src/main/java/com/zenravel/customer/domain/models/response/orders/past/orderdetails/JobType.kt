/*
 * Maps numeric status codes to display labels. No entry uses 5 or 11, and NONE takes -1.
 * SUCCESSFUL and DELIVERED share the label Delivered, so a label alone does not identify a code.
 */
package com.zenravel.customer.domain.models.response.orders.past.orderdetails

// An order's job_status as shown on its details.
enum class JobType(val value: Int, val label: String) {
    NONE(-1, ""),
    ASSIGNED(0, "Assigned"),
    STARTED(1, "Started"),
    SUCCESSFUL(2, "Delivered"),
    FAILED(3, "Failed"),
    ARRIVED(4, "Arrived"),
    UNASSIGNED(6, "Unassigned"),
    ACCEPTED(7, "Accepted"),
    DECLINED(8, "Declined"),
    PENDING(9, "Pending"),
    ORDERED(10, "Ordered"),
    DISPATCHED(12, "Dispatched"),
    DELIVERED(13, "Delivered"),
    REJECTED(14, "Rejected"),
    CANCELLED(15, "Cancelled")
}
