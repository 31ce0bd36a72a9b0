/*
 * Holds a nullable label and data string pair that kotlinx.serialization reads and writes as JSON.
 */
package com.zenravel.customer.data.remote.microservices.models.requestdtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property lable maps to the "label" key; both fields default to null when absent.
 */
@Serializable
data class JobPickUpData(
    @SerialName("label")
    var lable:String? = null,
    @SerialName("data")
    var data:String? = null
)
