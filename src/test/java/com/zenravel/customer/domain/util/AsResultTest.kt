/*
 * Tests that asResult turns each ApiResponse of a flow into a Result framed by Loading(true)
 * before it and Loading(false) after it, and that an exception thrown upstream also ends as an
 * Error holding the exception's message.
 */
package com.zenravel.customer.domain.util

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.domain.base.Result
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AsResultTest {

    @Test
    fun aSuccessIsWrappedInLoadingOnAndOff() = runBlocking {
        val results = flowOf(ApiResponse.Success("data")).asResult().toList()
        assertEquals(listOf(Result.Loading(true), Result.Success("data"), Result.Loading(false)), results)
    }

    @Test
    fun anErrorAnswerAndAThrownExceptionBothBecomeErrors() = runBlocking {
        val answered = flowOf(ApiResponse.Error("Not found")).asResult().toList()
        assertEquals(listOf(Result.Loading(true), Result.Error("Not found"), Result.Loading(false)), answered)

        // Only the ends of this list are checked: Loading(true) first and the Error last.
        val thrown = flow<ApiResponse<String>> { throw IllegalStateException("offline") }.asResult().toList()
        assertEquals(Result.Loading(true), thrown.first())
        assertEquals(Result.Error("offline"), thrown.last())
    }
}
