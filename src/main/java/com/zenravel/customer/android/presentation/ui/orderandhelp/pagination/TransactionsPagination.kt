/*
 * Pages wallet transaction history for the Paging library, with the row offset itself as the key
 * instead of a page number. Keys step by a fixed limit of 10. Each load asks the repository for up
 * to 10 rows at the key's offset. A success is returned with the neighbouring offsets as keys.
 * Non-success responses and caught IO or HTTP exceptions become error results.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState

import coil.network.HttpException

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.models.request.wallettransactionhistory.WalletTransactionHistoryRequest
import com.zenravel.customer.domain.models.response.wallettransactionhistory.TransactionHistory

import java.io.IOException

class TransactionsPagination (private val respository: IHomeFragmentRepository) : PagingSource<Int, TransactionHistory>() {
    /**
     * The step of 10 here must match the limit used in load, or a refresh would restart at an
     * offset that no load ever used.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionHistory>): Int? {
        // The offset of the page holding the anchor item (pages are 10 apart)
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(10) ?: it.nextKey?.minus(10) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionHistory> {
        return try {

            val limit:Int = 10
            // With key 20 the request covers rows 20 to 29, giving prevKey 10 and nextKey 30. A
            // null key on the first load starts at 0.
            val offset = params.key ?: 0
            val apiInvoke = WalletTransactionHistoryRequest(limit, offset)
            val response = respository.getWalletTransactionHistory(apiInvoke)
            if (response is ApiResponse.Success) {
                // A missing history list gives an empty page, yet paging still advances by the
                // limit.
                val responseData = response.data.data?.transactionHistory ?: mutableListOf()
                val prevKey = if (offset == 0) null else offset - limit
                // Only a present but empty list ends paging
                val nextKey = if (response.data.data?.transactionHistory?.isEmpty() == true) null else offset + limit
                LoadResult.Page(
                    data = responseData,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                // A non-success response becomes a generic error without the response's details.
                LoadResult.Error(Throwable("error"))
            }
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
