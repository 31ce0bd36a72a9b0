/*
 * Shared ViewModel state: loading, snackbar visibility, error text, success text and UI events.
 * Each is published as a read-only StateFlow over a private mutable flow. collectSuccess routes a
 * Result to a callback or to the error or loading state. Setting an error or success message also
 * clears loading.
 */
package com.zenravel.customer.android.base.viewmodels.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.presentation.ui.bytepro.BaseUiEvents
import com.zenravel.customer.domain.base.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class BaseViewModel: ViewModel() {
    var destinationsNavigator: DestinationsNavigator? = null

    /**
     * The setter is protected, so only subclasses emit events. StateFlow drops a value equal to
     * the current one.
     */
    var _baseUiEvent = MutableStateFlow<BaseUiEvents?>(null)
        protected set
    val baseUiEvent: StateFlow<BaseUiEvents?> = _baseUiEvent

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _showSnackBar = MutableStateFlow(true)
    val showSnackBar: StateFlow<Boolean> = _showSnackBar

    /**
     * Setting the same message twice in a row emits nothing the second time.
     */
    private val _error = MutableStateFlow("")
    val error: StateFlow<String> = _error

    private val _successMessage = MutableStateFlow("")
    val successMessage: StateFlow<String> = _successMessage

    fun setLoading(isLoading: Boolean) {
        _loading.value = isLoading
    }

    fun showSnackBar(value: Boolean) {
        _showSnackBar.value = value
    }


    fun setError(errorMessage: String) {
        setLoading(false)
        _error.value = errorMessage
    }

    fun setSuccessMessage(successMessage: String) {
        setLoading(false)
        _successMessage.value = successMessage
    }

    /**
     * Loading results change state only when loading is true. The default false, or null, ignores
     * them.
     */
    fun <T : Any> collectSuccess(
        result: Result<T>,
        loading: Boolean? = false,
        success: ((T) -> Unit)
    ) {
        when (result) {
            is Result.Success -> {
                success(result.data)
            }
            is Result.Error -> {
                this.setError(result.error)
            }
            is Result.Loading -> {
                if (loading == true) this.setLoading(result.isLoading)
            }
        }
    }

    open fun performBack() {
        // If no navigator was assigned, this does nothing.
        viewModelScope.launch(Dispatchers.Main) {
            destinationsNavigator?.popBackStack()
        }
    }
}
