/*
 * Declares a mapper class with an empty constructor and no members.
 */
package com.lorvonix.domain.usecase.cancelsmartroute

class CancelSmartRouteResponseMapper()
