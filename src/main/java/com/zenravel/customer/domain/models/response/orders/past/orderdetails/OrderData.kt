package com.zenravel.customer.domain.models.response.orders.past.orderdetails

fun OrderData.getType(): JobType {
    for (jobType in JobType.values()) {
        if (jobType.value == jobStatus) {
            return jobType
        }
    }
    return JobType.NONE
}

fun OrderData.getJobTye(): String {
    for (jobType in JobType.values()) {
        if (jobType == getType()) {
            return jobType.label
        }
    }
    return JobType.NONE.label
}
