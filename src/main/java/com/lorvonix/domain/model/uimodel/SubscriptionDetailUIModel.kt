package com.lorvonix.domain.model.uimodel

/**
 * The subscription detail model under the name some callers import.
 */
typealias SubscriptionDetailUIModel = SubscriptionDetailUiModel
