/*
 * Provides QuestionsAndTagsUseCase backed by IHomeFragmentRepository, shared with the other order
 * review use cases.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.QuestionsAndTagsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionsAndTagsUseCaseDefinition : Function2<Scope, ParametersHolder, QuestionsAndTagsUseCase> {
    /**
     * This class-based get with nulls behaves like an unqualified get<IHomeFragmentRepository>().
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = QuestionsAndTagsUseCase(scope.get(
        clazz = IHomeFragmentRepository::class,
        qualifier = null,
        parameters = null
    ))
}
