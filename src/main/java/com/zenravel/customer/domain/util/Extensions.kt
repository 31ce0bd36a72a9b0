/*
 * Extension functions that turn flows of network responses into flows of Result, unwrap list and
 * object response bodies, and map DTOs to domain models. A typical chain starts with asResult,
 * which adds loading states and catches errors. It then calls toList or toObject to strip the
 * response wrapper, and ends with asListDomain or asDomain. Each mapping step passes Error and
 * Loading through unchanged.
 */
package com.zenravel.customer.domain.util

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.mappers.Domain
import com.zenravel.customer.data.remote.base.mappers.Dto
import com.zenravel.customer.data.remote.base.models.BaseListResponse
import com.zenravel.customer.data.remote.base.models.BaseObjectResponse
import com.zenravel.customer.domain.base.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

//?Flow<ApiResponse> => Flow<Result>
fun <T> Flow<ApiResponse<T>>.asResult(): Flow<Result<T>> =
    map { response ->
        when (response) {
            is ApiResponse.Error -> Result.Error(response.error)
            is ApiResponse.Success -> Result.Success(response.data)
        }
    }.onStart {
        // Runs before the upstream is collected, so collectors see Loading(true) before any data.
        emit(Result.Loading(true))
    }.onCompletion {
        // Also runs when the upstream throws, and it sits before catch, so a failing call emits
        // Loading(false) first and then Error.
        emit(Result.Loading(false))
    }.catch {
        // The text is the exception message, or else the cause's toString, or else the default
        // text; only upstream exceptions are caught here.
        emit(Result.Error((it.message ?: it.cause ?: "Something went wrong.").toString()))
    }


//!Custom Mappers

fun <F> F.toSuccess(): ApiResponse.Success<F> =
    ApiResponse.Success(this)

//*** LIST & OBJECT EXTENSIONS ***//
//? from <BaseResponse<List<D>> => List<D>
fun <T> BaseListResponse<T>.toList(): List<T> = this.data.orEmpty()

//? from <BaseResponse<D> => D
fun <T : Any> BaseObjectResponse<T>.toObject(): T = this.data

//? <Result<BaseResponse<List<D>>> => Result<List<D>>
fun <T> Flow<Result<BaseListResponse<T>>>.toList(): Flow<Result<List<T>>> =
    map { result ->
        when (result) {
            is Result.Success -> Result.Success(result.data.toList())
            is Result.Error -> Result.Error(result.error)
            is Result.Loading -> Result.Loading(result.isLoading)
        }
    }
//? <Result<BaseResponse<D>> => Result<D>
fun <T : Any> Flow<Result<BaseObjectResponse<T>>>.toObject(): Flow<Result<T>> =
    map { result ->
        when (result) {
            is Result.Success -> Result.Success(result.data.toObject())
            is Result.Error -> Result.Error(result.error)
            is Result.Loading -> Result.Loading(result.isLoading)
        }
    }

//?List<Dto> to Result<List<Domain>>
fun <D> Flow<Result<List<Dto>>>.asListDomain(
    factory: () -> D, post: ((List<D>) -> List<D>?)? = null
): Flow<Result<List<D>>> =
    map { result ->
        when (result) {
            is Result.Success -> {
                // The factory is called once per element to get a Domain to map with; when fromDTO
                // returns null the element is dropped, so three DTOs with one null result give a
                // list of two.
                val data: List<D> = result.data.map {
                    (factory() as Domain<D>).fromDTO(it)
                }.filterNotNull().toList()
                // When post is absent or returns null, the mapped list is used as is.
                Result.Success(post?.invoke(data) ?: data)
            }

            is Result.Error -> Result.Error(result.error)
            is Result.Loading -> Result.Loading(result.isLoading)
        }
    }

// Dto to Domain
fun <D> Flow<Result<Dto>>.asDomain(
    factory: () -> D,
): Flow<Result<D?>> =
    map { result ->
        when (result) {
            is Result.Success -> Result.Success((factory() as Domain<D>).fromDTO(result.data))
            is Result.Error -> Result.Error(result.error)
            is Result.Loading -> Result.Loading(result.isLoading)
        }
    }
