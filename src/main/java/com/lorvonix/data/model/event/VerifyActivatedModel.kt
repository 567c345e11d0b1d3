package com.lorvonix.data.model.event

import H9.b_2

/**
 * The property name verifyActivated differs from the annotated name canBeVerified.
 */
class VerifyActivatedModel(
    @b_2("canBeVerified")
    val verifyActivated: Boolean,
)
