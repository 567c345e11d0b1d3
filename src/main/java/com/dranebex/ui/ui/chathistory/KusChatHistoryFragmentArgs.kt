/*
 * Holds the navigation arguments for the chat history fragment and converts them to and from a
 * Bundle or a SavedStateHandle under the same four string keys. toBundle pairs with fromBundle,
 * and toSavedStateHandle pairs with fromSavedStateHandle; each writer puts every key it can, so
 * the matching reader finds them. Readers fill defaults for absent keys: "-1" for the conversation
 * id and null for the description and title. The default message has no default, so its absence
 * throws IllegalArgumentException. Whether a value is stored as Parcelable or Serializable depends
 * on its declared class, not on the runtime value.
 */
package com.dranebex.ui.ui.chathistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranebex.core.models.KusInitialMessage
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The default message is the only property without a constructor default, which matches the
 * readers that require its key; its value may still be null.
 */
data class KusChatHistoryFragmentArgs(
    val openNewConversationWithDefaultMessage: KusInitialMessage?,
    val openConversationWithId: String = "-1",
    val openNewConversationWithDescription: com.dranebex.ui.model.KusDescribeAttributes? = null,
    val openNewConversationWithTitle: String? = null,
) : NavArgs {

    /**
     * Writes every property, nulls included, so any Bundle this returns passes the key-presence
     * checks in fromBundle.
     */
    fun toBundle(): Bundle =
        Bundle().also { bundle ->
            bundle.putString("openConversationWithId", openConversationWithId)
            // The branch depends only on the declared class, so it is the same on every call; a
            // type implementing both interfaces takes the Parcelable branch because that branch is
            // tested first.
            when {
                // The nullable cast lets a null message through, so the key is still written with
                // a null value.
                Parcelable::class.java.isAssignableFrom(KusInitialMessage::class.java) ->
                    bundle.putParcelable("openNewConversationWithDefaultMessage", openNewConversationWithDefaultMessage as Parcelable?)
                Serializable::class.java.isAssignableFrom(KusInitialMessage::class.java) ->
                    bundle.putSerializable("openNewConversationWithDefaultMessage", openNewConversationWithDefaultMessage as Serializable?)
                else ->
                    throw UnsupportedOperationException(
                        "${KusInitialMessage::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
            }
            when {
                // Unlike the default message, a description type that is neither Parcelable nor
                // Serializable is left out of the Bundle with no error, and fromBundle then reads
                // the description as null.
                Parcelable::class.java.isAssignableFrom(com.dranebex.ui.model.KusDescribeAttributes::class.java) ->
                    bundle.putParcelable("openNewConversationWithDescription", openNewConversationWithDescription as Parcelable?)
                Serializable::class.java.isAssignableFrom(com.dranebex.ui.model.KusDescribeAttributes::class.java) ->
                    bundle.putSerializable("openNewConversationWithDescription", openNewConversationWithDescription)
            }
            // putString with a null title still adds the key, so fromBundle reads null from the
            // stored value rather than from a missing key.
            bundle.putString("openNewConversationWithTitle", openNewConversationWithTitle)
        }

    /**
     * Mirrors toBundle key for key, for readers that take a SavedStateHandle, such as
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle =
        androidx.lifecycle.SavedStateHandle().also { handle ->
            handle["openConversationWithId"] = openConversationWithId
            when {
                Parcelable::class.java.isAssignableFrom(KusInitialMessage::class.java) ->
                    handle["openNewConversationWithDefaultMessage"] = openNewConversationWithDefaultMessage as Parcelable?
                Serializable::class.java.isAssignableFrom(KusInitialMessage::class.java) ->
                    handle["openNewConversationWithDefaultMessage"] = openNewConversationWithDefaultMessage as Serializable?
                else ->
                    throw UnsupportedOperationException(
                        "${KusInitialMessage::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
            }
            when {
                // As in toBundle, a description type that is neither interface gets no entry.
                Parcelable::class.java.isAssignableFrom(com.dranebex.ui.model.KusDescribeAttributes::class.java) ->
                    handle["openNewConversationWithDescription"] = openNewConversationWithDescription as Parcelable?
                Serializable::class.java.isAssignableFrom(com.dranebex.ui.model.KusDescribeAttributes::class.java) ->
                    handle["openNewConversationWithDescription"] = openNewConversationWithDescription
            }
            handle["openNewConversationWithTitle"] = openNewConversationWithTitle
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusChatHistoryFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any read, so stored
            // Parcelable or Serializable values of app classes can be resolved when they are
            // unpacked.
            bundle.classLoader = KusChatHistoryFragmentArgs::class.java.classLoader
            // An absent key gives "-1", but a key present with a null value throws, because the
            // property is non-null.
            val openConversationWithId =
                if (bundle.containsKey("openConversationWithId")) {
                    bundle.getString("openConversationWithId")
                        ?: throw IllegalArgumentException(
                            "Argument \"openConversationWithId\" is marked as non-null but was passed a null value."
                        )
                } else {
                    "-1"
                }
            // Required even though the value is nullable: an absent key throws
            // IllegalArgumentException, while a key holding null yields a null message.
            val openNewConversationWithDefaultMessage =
                if (bundle.containsKey("openNewConversationWithDefaultMessage")) {
                    // The cast throws ClassCastException if the stored value has some other type.
                    when {
                        Parcelable::class.java.isAssignableFrom(KusInitialMessage::class.java) ||
                            Serializable::class.java.isAssignableFrom(KusInitialMessage::class.java) ->
                            bundle.get("openNewConversationWithDefaultMessage") as KusInitialMessage?
                        else ->
                            throw UnsupportedOperationException(
                                "${KusInitialMessage::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                            )
                    }
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"openNewConversationWithDefaultMessage\" is missing and does not have an android:defaultValue"
                    )
                }
            // Optional: an absent key and a stored null both give null.
            val openNewConversationWithDescription =
                if (bundle.containsKey("openNewConversationWithDescription")) {
                    when {
                        Parcelable::class.java.isAssignableFrom(com.dranebex.ui.model.KusDescribeAttributes::class.java) ||
                            Serializable::class.java.isAssignableFrom(com.dranebex.ui.model.KusDescribeAttributes::class.java) ->
                            bundle.get("openNewConversationWithDescription") as com.dranebex.ui.model.KusDescribeAttributes?
                        else ->
                            throw UnsupportedOperationException(
                                "${com.dranebex.ui.model.KusDescribeAttributes::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                            )
                    }
                } else {
                    null
                }
            // For example, a Bundle holding only the default message key yields id "-1", with a
            // null description and a null title.
            val openNewConversationWithTitle =
                if (bundle.containsKey("openNewConversationWithTitle")) {
                    bundle.getString("openNewConversationWithTitle")
                } else {
                    null
                }
            return KusChatHistoryFragmentArgs(
                openNewConversationWithDefaultMessage = openNewConversationWithDefaultMessage,
                openConversationWithId = openConversationWithId,
                openNewConversationWithDescription = openNewConversationWithDescription,
                openNewConversationWithTitle = openNewConversationWithTitle,
            )
        }

        /**
         * Follows the same rules as fromBundle but reads from the handle, with no class-loader
         * step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): KusChatHistoryFragmentArgs {
            // A present key holding null throws, and an absent key gives "-1", matching
            // fromBundle.
            val openConversationWithId =
                if (savedStateHandle.contains("openConversationWithId")) {
                    savedStateHandle.get<String>("openConversationWithId")
                        ?: throw IllegalArgumentException(
                            "Argument \"openConversationWithId\" is marked as non-null but was passed a null value"
                        )
                } else {
                    "-1"
                }
            // As in fromBundle, the key must be present, but a stored null gives a null message.
            val openNewConversationWithDefaultMessage =
                if (savedStateHandle.contains("openNewConversationWithDefaultMessage")) {
                    when {
                        Parcelable::class.java.isAssignableFrom(KusInitialMessage::class.java) ||
                            Serializable::class.java.isAssignableFrom(KusInitialMessage::class.java) ->
                            savedStateHandle.get<KusInitialMessage>("openNewConversationWithDefaultMessage")
                        else ->
                            throw UnsupportedOperationException(
                                "${KusInitialMessage::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                            )
                    }
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"openNewConversationWithDefaultMessage\" is missing and does not have an android:defaultValue"
                    )
                }
            // Optional, as in fromBundle: an absent key or a stored null gives null.
            val openNewConversationWithDescription =
                if (savedStateHandle.contains("openNewConversationWithDescription")) {
                    when {
                        Parcelable::class.java.isAssignableFrom(com.dranebex.ui.model.KusDescribeAttributes::class.java) ||
                            Serializable::class.java.isAssignableFrom(com.dranebex.ui.model.KusDescribeAttributes::class.java) ->
                            savedStateHandle.get<com.dranebex.ui.model.KusDescribeAttributes>("openNewConversationWithDescription")
                        else ->
                            throw UnsupportedOperationException(
                                "${com.dranebex.ui.model.KusDescribeAttributes::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                            )
                    }
                } else {
                    null
                }
            // get<String> returns null both for an absent key and for a stored null, so the
            // contains check only mirrors the shape of fromBundle.
            val openNewConversationWithTitle =
                if (savedStateHandle.contains("openNewConversationWithTitle")) {
                    savedStateHandle.get<String>("openNewConversationWithTitle")
                } else {
                    null
                }
            // Named arguments mean the order in which the values were read does not have to match
            // the constructor's parameter order.
            return KusChatHistoryFragmentArgs(
                openNewConversationWithDefaultMessage = openNewConversationWithDefaultMessage,
                openConversationWithId = openConversationWithId,
                openNewConversationWithDescription = openNewConversationWithDescription,
                openNewConversationWithTitle = openNewConversationWithTitle,
            )
        }
    }
}
