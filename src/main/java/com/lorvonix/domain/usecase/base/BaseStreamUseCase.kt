/*
 * Defines a base whose subclasses turn a parameter into a flow of models.
 */
package com.lorvonix.domain.usecase.base

import kotlinx.coroutines.flow.Flow

abstract class BaseStreamUseCase<out Model : Any, in Event : Any, in Param> {
    abstract fun subscribe(parameter: Param): Flow<Model>
}
