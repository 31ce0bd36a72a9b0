/*
 * Adapts a flow of list-response results into a flow of plain results: each value is converted and
 * forwarded to the wrapped collector, one emit per emit.
 */
package com.zenravel.customer.domain.util

import com.zenravel.customer.data.remote.base.models.BaseListResponse
import com.zenravel.customer.domain.base.Result

import kotlinx.coroutines.flow.FlowCollector

class ToListCollector(private val collector: FlowCollector<Result<Any>>) :
    FlowCollector<Result<BaseListResponse<Any>>> {
    override suspend fun emit(value: Result<BaseListResponse<Any>>) {
        // Only Success is converted, via the response's toList(); Error and Loading are rebuilt
        // with the same fields to fit Result<Any>.
        val extracted = when (value) {
            is Result.Success -> Result.Success(value.data.toList())
            is Result.Error -> Result.Error(value.error)
            is Result.Loading -> Result.Loading(value.isLoading)
        }
        collector.emit(extracted)
    }

}
