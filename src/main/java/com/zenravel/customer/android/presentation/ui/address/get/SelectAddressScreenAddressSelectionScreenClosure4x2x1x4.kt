package com.zenravel.customer.android.presentation.ui.address.get

internal class SelectAddressScreenAddressSelectionScreenClosure4x2x1x4(
    private val viewModel: SelectAddressViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.performUiEvent(SelectAddressUiEvents.ShowAlertBottomSheet)
    }
}
