/*
 * Opens chat support through the repository in one synchronous call that returns no result.
 */
package com.zenravel.customer.domain.usecase.chatsupport

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository

class OpenChatSupportUseCase(private val chatSupportRepository: IChatSupportRepository) {

    operator fun invoke() {
        chatSupportRepository.openChatSupport()
    }
}
