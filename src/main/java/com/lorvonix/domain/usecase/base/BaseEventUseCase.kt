/*
 * Declares an empty abstract base typed by an output model and an input event.
 */
package com.lorvonix.domain.usecase.base

abstract class BaseEventUseCase<out Model : Any, in Event>
