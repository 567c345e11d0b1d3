/*
 * A sealed, serializable set of availability states in which each subclass reports one Status
 * through getStatus() and compares by value through its own equals and hashCode. The base holds
 * title, text and buttonText as empty strings. Only Trip overrides the getters to return its own
 * strings, so callers get trip wording through the getters and empty strings for every other
 * state.
 */
package com.lorvonix.widget.availability

import java.io.Serializable

sealed class AvailabilityState : Serializable {
    @JvmField
    val title: String = ""

    @JvmField
    val text: String = ""

    @JvmField
    val buttonText: String = ""

    /**
     * Read through these getters rather than the fields: on a Trip the base fields stay empty
     * while the overridden getters return the trip strings.
     */
    open fun getTitle(): String = title

    open fun getText(): String = text

    open fun getButtonText(): String = buttonText

    abstract fun getStatus(): Status

    /**
     * Here to is always true, so any two Pending instances are equal and share one hash code.
     */
    class Pending : AvailabilityState() {
        @JvmField
        val to = true

        @JvmField
        val status = Status.PENDING_AVAIL

        override fun getStatus() = status

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Pending) {
                return false
            }
            return to == other.to
        }

        override fun hashCode(): Int = to.hashCode()

        override fun toString(): String = "Pending(to=$to)"
    }

    class Available(@JvmField val avail: Boolean) : AvailabilityState() {

        /**
         * Fixed at construction: true maps to AVAILABLE and false to UNAVAILABLE, and equality
         * looks only at avail.
         */
        @JvmField
        val status = if (avail) Status.AVAILABLE else Status.UNAVAILABLE

        override fun getStatus() = status

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Available) {
                return false
            }
            return avail == other.avail
        }

        override fun hashCode(): Int = avail.hashCode()

        override fun toString(): String = "Availability(avail=$avail)"
    }

    class Trip(
        @JvmField val tripTitle: String,
        @JvmField val tripText: String,
        @JvmField val tripButtonText: String
    ) : AvailabilityState() {

        @JvmField
        val status = Status.TRIP

        override fun getTitle(): String = tripTitle

        override fun getText(): String = tripText

        override fun getButtonText(): String = tripButtonText

        override fun getStatus() = status

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Trip) {
                return false
            }
            if (tripTitle != other.tripTitle) {
                return false
            }
            if (tripText != other.tripText) {
                return false
            }
            if (tripButtonText != other.tripButtonText) {
                return false
            }
            return true
        }

        /**
         * Combines the three string hashes in field order with the multiplier 31, using the same
         * fields that equals compares, so equal trips hash alike.
         */
        override fun hashCode(): Int =
            (tripTitle.hashCode() * 31 + tripText.hashCode()) * 31 + tripButtonText.hashCode()

        override fun toString(): String =
            "Trip(title=$tripTitle, text=$tripText, buttonText=$tripButtonText)"
    }

    // The default message is a string resource id.
    class Unknown(@JvmField val message: Int = 2132018292) :
        AvailabilityState() {

        /**
         * Equality and hashing use only message, not status, because every Unknown carries the
         * same status.
         */
        @JvmField
        val status = Status.UNKNOWN

        override fun getStatus() = status

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Unknown) {
                return false
            }
            return message == other.message
        }

        /**
         * The message id itself serves as the hash, so two Unknowns with the same id always
         * collide, as equals requires.
         */
        override fun hashCode(): Int = message

        override fun toString(): String = "Unknown(message=$message)"
    }
}
