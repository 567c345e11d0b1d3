/*
 * Carries the chat screen's arguments and converts them to and from a Bundle or a SavedStateHandle
 * under fixed string keys. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle; each pair must use the same keys for a round trip to work. On read, a
 * missing conversationId becomes "1", a missing title or message becomes null, and a missing
 * describeAttributes key throws. The two object-typed values are stored as Parcelable or
 * Serializable, whichever their class implements, and this is checked by reflection on every call.
 */
package com.dranebex.ui.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.dranebex.core.models.KusInitialMessage
import com.dranebex.ui.model.KusDescribeAttributes
import java.io.Serializable

/**
 * describeAttributes has no default, so every caller must pass it. The "1" default for
 * conversationId matches the fallback used by both read methods.
 */
data class KusChatFragmentArgs(
    val describeAttributes: KusDescribeAttributes?,
    val conversationId: String? = "1",
    val conversationTitle: String? = null,
    val defaultMessage: KusInitialMessage? = null
) : androidx.navigation.NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString with a null value still creates the key. A null conversationId therefore reads
        // back as null, not "1", because fromBundle only falls back when the key is absent.
        result.putString("conversationId", this.conversationId)
        result.putString("conversationTitle", this.conversationTitle)
        // If KusInitialMessage implements neither interface, the defaultMessage key is never
        // written, so fromBundle later yields null for it. describeAttributes throws in that case
        // instead.
        if (Parcelable::class.java.isAssignableFrom(KusInitialMessage::class.java)) {
            result.putParcelable("defaultMessage", this.defaultMessage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KusInitialMessage::class.java)) {
            result.putSerializable("defaultMessage", this.defaultMessage as Serializable?)
        }

        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(KusDescribeAttributes::class.java)) {
            result.putParcelable("describeAttributes", this.describeAttributes as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KusDescribeAttributes::class.java)) {
            result.putSerializable("describeAttributes", this.describeAttributes as Serializable?)
        } else {
            // This throws even when describeAttributes is null, because the check is on the class
            // and not on the value.
            throw UnsupportedOperationException(`KusDescribeAttributes`::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Uses the same keys and branch order as toBundle, so fromSavedStateHandle can read back what
     * this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("conversationId", this.conversationId)
        result.set("conversationTitle", this.conversationTitle)
        if (Parcelable::class.java.isAssignableFrom(KusInitialMessage::class.java)) {
            result.set("defaultMessage", this.defaultMessage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KusInitialMessage::class.java)) {
            result.set("defaultMessage", this.defaultMessage as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(KusDescribeAttributes::class.java)) {
            result.set("describeAttributes", this.describeAttributes as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KusDescribeAttributes::class.java)) {
            result.set("describeAttributes", this.describeAttributes as Serializable?)
        } else {
            throw UnsupportedOperationException(`KusDescribeAttributes`::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusChatFragmentArgs {
            // The bundle needs this class loader set before any read, so it can rebuild the custom
            // Parcelable or Serializable values it holds.
            bundle.classLoader = KusChatFragmentArgs::class.java.classLoader
            val conversationId: String?
            if (bundle.containsKey("conversationId")) {
                conversationId = bundle.getString("conversationId")
            } else {
                // This is reached only when the key is absent. A key that is present but holds
                // null yields null here.
                conversationId = "1"
            }

            val conversationTitle: String?
            if (bundle.containsKey("conversationTitle")) {
                conversationTitle = bundle.getString("conversationTitle")
            } else {
                conversationTitle = null
            }

            val defaultMessage: KusInitialMessage?
            if (bundle.containsKey("defaultMessage")) {
                if (!Parcelable::class.java.isAssignableFrom(KusInitialMessage::class.java) && !Serializable::class.java.isAssignableFrom(KusInitialMessage::class.java)) {
                    throw UnsupportedOperationException(`KusInitialMessage`::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Indexing calls the deprecated Bundle.get, which is why the method suppresses
                // DEPRECATION. The nullable cast lets a stored null through, while a stored value
                // of any other type makes the cast throw.
                defaultMessage = bundle["defaultMessage"] as KusInitialMessage?
            } else {
                defaultMessage = null
            }

            // The key is required, but its value is not: a key present with null gives a null
            // describeAttributes, which the constructor accepts.
            if (!bundle.containsKey("describeAttributes")) {
                throw IllegalArgumentException("Required argument \"describeAttributes\" is missing and does not have an android:defaultValue")
            } else {
                val describeAttributes: KusDescribeAttributes?
                if (!Parcelable::class.java.isAssignableFrom(KusDescribeAttributes::class.java) && !Serializable::class.java.isAssignableFrom(KusDescribeAttributes::class.java)) {
                    throw UnsupportedOperationException(`KusDescribeAttributes`::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    describeAttributes = bundle["describeAttributes"] as KusDescribeAttributes?
                    return KusChatFragmentArgs(describeAttributes, conversationId, conversationTitle, defaultMessage)
                }
            }
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KusChatFragmentArgs {
            val conversationId: String?
            if (savedStateHandle.contains("conversationId")) {
                // contains is true for a key stored with a null value, so here too a stored null
                // stays null and only an absent key gives "1".
                conversationId = savedStateHandle.get<String?>("conversationId")
            } else {
                conversationId = "1"
            }

            val conversationTitle: String?
            if (savedStateHandle.contains("conversationTitle")) {
                conversationTitle = savedStateHandle.get<String?>("conversationTitle")
            } else {
                conversationTitle = null
            }

            val defaultMessage: KusInitialMessage?
            if (savedStateHandle.contains("defaultMessage")) {
                if (!Parcelable::class.java.isAssignableFrom(KusInitialMessage::class.java) && !Serializable::class.java.isAssignableFrom(KusInitialMessage::class.java)) {
                    throw UnsupportedOperationException(`KusInitialMessage`::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                defaultMessage = savedStateHandle.get<KusInitialMessage?>("defaultMessage")
            } else {
                defaultMessage = null
            }

            // Same rule as fromBundle: absence throws, while a present null value is passed on.
            if (!savedStateHandle.contains("describeAttributes")) {
                throw IllegalArgumentException("Required argument \"describeAttributes\" is missing and does not have an android:defaultValue")
            } else {
                val describeAttributes: KusDescribeAttributes?
                if (!Parcelable::class.java.isAssignableFrom(KusDescribeAttributes::class.java) && !Serializable::class.java.isAssignableFrom(KusDescribeAttributes::class.java)) {
                    throw UnsupportedOperationException(`KusDescribeAttributes`::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // No class loader step is needed here because SavedStateHandle holds the
                    // values directly, without unparcelling them.
                    describeAttributes = savedStateHandle.get<KusDescribeAttributes?>("describeAttributes")
                    return KusChatFragmentArgs(describeAttributes, conversationId, conversationTitle, defaultMessage)
                }
            }
        }
    }
}
