/*
 * Adapts a flow of single-object response results into a flow of plain results, passing each
 * converted value straight to the wrapped collector.
 */
package com.zenravel.customer.domain.util

import com.zenravel.customer.data.remote.base.models.BaseObjectResponse
import com.zenravel.customer.domain.base.Result

import kotlinx.coroutines.flow.FlowCollector

class ToObjectCollector(
    private val collector: FlowCollector<Result<Any>>
) : FlowCollector<Result<BaseObjectResponse<Any>>> {
    override suspend fun emit(value: Result<BaseObjectResponse<Any>>) {
        // Only Success is unwrapped, via the response's toObject(); Error and Loading keep their
        // fields and are rebuilt to fit Result<Any>.
        val extracted = when (value) {
            is Result.Success -> Result.Success(value.data.toObject())
            is Result.Error -> Result.Error(value.error)
            is Result.Loading -> Result.Loading(value.isLoading)
        }
        collector.emit(extracted)
    }
}
