/*
 * Declares an empty mapper object that has no members to call.
 */
package com.lorvonix.domain.usecase.getcandidatepaymentinfo

object GetCandidatePaymentInfoResultMapper {}
