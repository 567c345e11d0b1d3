/*
 * Lists the two answers an agreement parameter can carry: accepted or rejected.
 */
package com.lorvonix.domain.model.parammodel

enum class AgreementAcceptTypeParamModel {
    ACCEPTED,
    REJECTED,
}
