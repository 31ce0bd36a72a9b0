/*
 * Contract for chat support. Login, attribute update and logout are suspending calls, while the UI
 * and push actions run immediately. Login and update results come back as ApiResponse<Boolean>.
 */
package com.zenravel.customer.data.repository.chatsupport

import com.zenravel.customer.data.remote.base.ApiResponse

interface IChatSupportRepository {

    suspend fun unauthorisedLogin(): ApiResponse<Boolean>

    suspend fun authorisedLogin(): ApiResponse<Boolean>

    suspend fun updateUserAttributes(): ApiResponse<Boolean>

    suspend fun logout()

    fun handlePushNotification()

    fun openChatSupport()

    fun setIconVisibility(isVisible: Boolean)

    fun openMessageComposer()

    fun registerToken(token: String)
}
