/*
 * Passes the chat icon visibility flag straight to the chat support repository; the call is
 * synchronous and returns nothing.
 */
package com.zenravel.customer.domain.usecase.chatsupport

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository

class ChatIconVisibilityUseCase(private val chatSupportRepository: IChatSupportRepository) {

    operator fun invoke(isVisible: Boolean) {
        chatSupportRepository.setIconVisibility(isVisible)
    }
}
