/*
 * Holds the state of a feedback form that sends either a suggestion or a bug report. Each submit
 * launches a use case flow on the IO dispatcher and maps every Result it emits: Loading goes to
 * setLoading, Error goes to setError, and Success sets onSubmitSuccess to true. The two options
 * are built once at construction. selectedOption starts on the suggestion option and changes only
 * through onOptionSelected.
 */
package com.zenravel.customer.android.presentation.ui.account

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.usecase.GiveSuggestionUseCase
import com.zenravel.customer.domain.usecase.SubmitBugUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FeedbackViewModel(
    private val giveSuggestionUseCase: GiveSuggestionUseCase,
    private val submitBugUseCase: SubmitBugUseCase
): BaseViewModel() {

    val pickedImage: MutableState<Uri?> = mutableStateOf(null)
    var isBugModeSelected = MutableStateFlow(false)

    /**
     * Both submit paths write to this flow, and they only ever set it to true; no method here sets
     * it back to false.
     */
    internal val _onSubmitSuccess = MutableStateFlow(false)
    private var suggestionOption = MutableStateFlow(SuggestionAndBugUI("Suggestion"))
    private val bugOption = MutableStateFlow(SuggestionAndBugUI("Bug"))
    /**
     * This starts as the same instance the suggestion option holds, so it equals the first entry
     * of getAllOptions before any selection is made.
     */
    val selectedOption = MutableStateFlow(suggestionOption.value)
    val onSubmitSuccess: StateFlow<Boolean> get() = _onSubmitSuccess

    fun callGiveSuggestion(textField: String) {
        giveSuggestion(textField)
    }

    private fun giveSuggestion(textField: String) {
        // The collector writes state from the IO thread, which MutableStateFlow allows from any
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            giveSuggestionUseCase.invoke(textField).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _onSubmitSuccess.value = true
                    }
                    is Result.Loading -> {
                        // Loading carries its own flag, so the same branch can both start and end
                        // the loading state.
                        setLoading(result.isLoading)
                    }
                    is Result.Error -> {
                        setError(result.error)
                    }
                }
            }
        }
    }

    /**
     * type is passed through unchanged as the bug type.
     */
    fun callSubmitBug(textField: String, type: String) {
        submitBug(textField, type)
    }

    private fun submitBug(bugDescription: String, bugType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            submitBugUseCase.invoke(bugDescription, bugType).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _onSubmitSuccess.value = true
                    }
                    is Result.Loading -> {
                        setLoading(result.isLoading)
                    }
                    is Result.Error -> {
                        setError(result.error)
                    }
                }
            }
        }
    }
    /**
     * Each call returns a fresh two-item list in a fixed order, with suggestion first and bug
     * second.
     */
    fun getAllOptions(): List<SuggestionAndBugUI> {
        return listOf(suggestionOption.value, bugOption.value)
    }

    /**
     * Any option is stored as given, including one that did not come from getAllOptions.
     */
    fun onOptionSelected(option: SuggestionAndBugUI) {
        selectedOption.value = option
    }

    enum class Mode {
        Bug,
        Suggestion
    }

}
