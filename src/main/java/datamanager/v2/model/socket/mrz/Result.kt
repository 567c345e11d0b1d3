/*
 * Holds one machine-readable-zone reading as an immutable value: integer position, size and
 * confidence figures next to the text fields read from the zone. Every property is nullable and
 * carries a FieldAlias key, which in most cases differs from the Kotlin name, such as
 * letter_height for letterHeight.
 */
package datamanager.v2.model.socket.mrz

import annotations.FieldAlias

/**
 * As a data class, equals, hashCode and copy cover all 26 properties; the four Any? ones
 * (mRZIDNumber, mRZIDNumberCD, mRZOptionalData, roi) accept any type, so callers must check the
 * type before use.
 */
data class Result(
    @FieldAlias("confidence")
    val confidence: Int?,
    @FieldAlias("h")
    val h: Int?,
    @FieldAlias("letter_height")
    val letterHeight: Int?,
    @FieldAlias("letter_spacing")
    val letterSpacing: Int?,
    @FieldAlias("MRZBirthDate")
    val mRZBirthDate: String?,
    @FieldAlias("MRZBirthDateCD")
    val mRZBirthDateCD: String?,
    @FieldAlias("MRZCountryCode")
    val mRZCountryCode: String?,
    @FieldAlias("MRZDocumentNumber")
    val mRZDocumentNumber: String?,
    @FieldAlias("MRZDocumentNumberCD")
    val mRZDocumentNumberCD: String?,
    @FieldAlias("MRZExpiryDate")
    val mRZExpiryDate: String?,
    @FieldAlias("MRZExpiryDateCD")
    val mRZExpiryDateCD: String?,
    @FieldAlias("MRZFirstName")
    val mRZFirstName: String?,
    @FieldAlias("MRZFullName")
    val mRZFullName: String?,
    @FieldAlias("MRZIDNumber")
    val mRZIDNumber: Any?,
    @FieldAlias("MRZIDNumberCD")
    val mRZIDNumberCD: Any?,
    @FieldAlias("MRZLastName")
    val mRZLastName: String?,
    @FieldAlias("MRZNationality")
    val mRZNationality: String?,
    @FieldAlias("MRZOptionalData")
    val mRZOptionalData: Any?,
    @FieldAlias("MRZOverallCD")
    val mRZOverallCD: String?,
    @FieldAlias("MRZSex")
    val mRZSex: String?,
    @FieldAlias("MRZType")
    val mRZType: String?,
    @FieldAlias("roi")
    val roi: Any?,
    @FieldAlias("value")
    val value: String?,
    @FieldAlias("w")
    val w: Int?,
    @FieldAlias("x")
    val x: Int?,
    @FieldAlias("y")
    val y: Int?
)
