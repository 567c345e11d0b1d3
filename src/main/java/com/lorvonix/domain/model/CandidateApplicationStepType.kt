/*
 * Candidate application steps, each exposing a string type matching its constant name.
 */
package com.lorvonix.domain.model

enum class CandidateApplicationStepType(val type: String) {
    INITIAL("INITIAL"),
    DOCUMENT("DOCUMENT"),
    PENDING("PENDING");

    companion object
}
