/*
 * Wraps the sheet's single required navigation argument, a KusMLLChild stored under the key
 * "mll_child". toBundle and toSavedStateHandle write the argument, and fromBundle and
 * fromSavedStateHandle read it back. Each method picks Parcelable or Serializable storage by
 * checking KusMLLChild's class at runtime. The readers throw IllegalArgumentException when the key
 * is missing or holds null. Every method throws UnsupportedOperationException if the type is
 * neither Parcelable nor Serializable. The fragment gets an instance through navArgs(), which
 * calls fromBundle.
 */
package com.dranebex.ui.ui.chat.mll

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranebex.core.models.chat.KusMLLChild
import java.io.Serializable

data class KusMLLBottomSheetArgs(
        val mllChild: KusMLLChild
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
            result.putParcelable("mll_child", this.mllChild as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
            result.putSerializable("mll_child", this.mllChild as Serializable)
        } else {
            throw UnsupportedOperationException(KusMLLChild::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
            result.set("mll_child", this.mllChild as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
            result.set("mll_child", this.mllChild as Serializable)
        } else {
            throw UnsupportedOperationException(KusMLLChild::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusMLLBottomSheetArgs {
            // Sets the class loader so the stored KusMLLChild can be unmarshalled with the app's
            // classes.
            bundle.setClassLoader(KusMLLBottomSheetArgs::class.java.getClassLoader())
            val __mllChild : KusMLLChild?
            if (bundle.containsKey("mll_child")) {
                if (Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java) ||
                        Serializable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
                    // A single cast covers both storage forms, because get returns the stored
                    // object either way.
                    __mllChild = bundle.get("mll_child") as KusMLLChild?
                } else {
                    throw UnsupportedOperationException(KusMLLChild::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected too, since mllChild is
                // non-null.
                if (__mllChild == null) {
                    throw IllegalArgumentException("Argument \"mll_child\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mll_child\" is missing and does not have an android:defaultValue")
            }
            return KusMLLBottomSheetArgs(__mllChild)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                KusMLLBottomSheetArgs {
            val __mllChild : KusMLLChild?
            if (savedStateHandle.contains("mll_child")) {
                if (Parcelable::class.java.isAssignableFrom(KusMLLChild::class.java) ||
                        Serializable::class.java.isAssignableFrom(KusMLLChild::class.java)) {
                    // No class loader step is needed here; the handle returns the stored value
                    // typed as the caller asks.
                    __mllChild = savedStateHandle.get<KusMLLChild?>("mll_child")
                } else {
                    throw UnsupportedOperationException(KusMLLChild::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__mllChild == null) {
                    throw IllegalArgumentException("Argument \"mll_child\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mll_child\" is missing and does not have an android:defaultValue")
            }
            return KusMLLBottomSheetArgs(__mllChild)
        }
    }
}
