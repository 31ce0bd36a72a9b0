/*
 * Copies a fetched update config into the splash view model's backing states: the force and
 * optional update flags, the version code and both dialog texts. It then calls onCallback, so the
 * callback runs only after every field is set.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

import com.zenravel.customer.firebase.models.appupdateconfig.CustomerAppUpdateConfig

internal class SplashViewModelGetAppUpdateConfigAction(
    private val viewModel: SplashViewModel,
    private val onCallback: () -> Unit
) : suspend (CustomerAppUpdateConfig) -> Unit {
    override suspend fun invoke(config: CustomerAppUpdateConfig) = with(viewModel) {
        _isForceUpdate.value = config.is_force_update
        _isNormalUpdate.value = config.is_optional_update
        _versionCode.value = config.versionCode
        _forceUpdateDialogText.value = config.force_update_dialog_box_text
        _optionalUpdateDialogText.value = config.optional_update_dialog_box_text
        onCallback()
    }
}
