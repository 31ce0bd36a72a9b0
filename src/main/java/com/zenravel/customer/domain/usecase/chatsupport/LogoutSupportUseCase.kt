/*
 * Logs out of chat support by suspending on the repository's logout, so callers need a coroutine.
 */
package com.zenravel.customer.domain.usecase.chatsupport

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository

class LogoutSupportUseCase(private val chatSupportRepository: IChatSupportRepository) {

    suspend operator fun invoke() {
        chatSupportRepository.logout()
    }
}
