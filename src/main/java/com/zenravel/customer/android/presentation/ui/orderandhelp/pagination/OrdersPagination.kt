/*
 * Loads past orders page by page for the Paging library, with each item of a page itself being a
 * list. Each load turns a zero-based page number into a limit and an offset, asks the repository
 * for that slice, and wraps a success in a page whose keys are the neighbouring page numbers.
 * Non-success responses and caught IO or HTTP exceptions become error results instead of pages.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState

import coil.network.HttpException

import com.zenravel.customer.android.presentation.utils.Constant
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.models.request.orders.PastOrderRequest
import com.zenravel.customer.domain.models.response.orders.past.PastOrderData

import java.io.IOException

class OrdersPagination(private val respository: IHomeFragmentRepository) : PagingSource<Int, List<PastOrderData>>() {
    override fun getRefreshKey(state: PagingState<Int, List<PastOrderData>>): Int? {
        // The page holding the anchor item
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, List<PastOrderData>> {
        return try {
            // A null key on the first load means page 0. Page 3 starts at an offset of three times
            // the limit.
            val pageNumber = params.key ?: 0
            val limit:Int = Constant.ORDERS_PAGINATION_LIMIT
            val offset = pageNumber * limit
            // The first two arguments are the same for every page; only the limit and offset
            // change between loads.
            val pastOrderRequest = PastOrderRequest(2,1,limit,offset)
            val response = respository.getPastOrders(pastOrderRequest)
            if (response is ApiResponse.Success) {
                val responseData = response.data.data
                val prevKey = if (pageNumber == 0) null else pageNumber - 1
                // Only an empty page ends forward paging, so a short but non-empty last page still
                // triggers one more request.
                val nextKey = if (response.data.data.isEmpty()) null else pageNumber + 1
                LoadResult.Page(
                    data = responseData,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                // A non-success response becomes a generic error that carries none of the
                // response's details.
                LoadResult.Error(Throwable("error"))
            }
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
