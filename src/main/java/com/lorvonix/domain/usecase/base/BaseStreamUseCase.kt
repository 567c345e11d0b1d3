package com.lorvonix.domain.usecase.base

/**
 * Param has no Any bound and may be nullable, but Event may not.
 */
abstract class BaseStreamUseCase<out Model : Any, in Event : Any, in Param>
