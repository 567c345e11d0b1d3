/*
 * Holds the single required conversationId navigation argument for the end chat sheet and converts
 * it to and from a Bundle or SavedStateHandle under the key "conversationId". Both fromX factories
 * check their input: a missing key or a stored null throws IllegalArgumentException, so an
 * instance never exists without a non-null id. The key string must stay identical across all four
 * conversions for round trips to work.
 */
package com.dranebex.ui.ui.chat.end

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class KusEndChatBottomSheetArgs(
  public val conversationId: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("conversationId", this.conversationId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("conversationId", this.conversationId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): KusEndChatBottomSheetArgs {
      // Sets this class's loader before reading, so the bundle unparcels with a loader that can
      // see the app's classes.
      bundle.setClassLoader(KusEndChatBottomSheetArgs::class.java.classLoader)
      val __conversationId : String?
      if (bundle.containsKey("conversationId")) {
        __conversationId = bundle.getString("conversationId")
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      return KusEndChatBottomSheetArgs(__conversationId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KusEndChatBottomSheetArgs {
      val __conversationId : String?
      if (savedStateHandle.contains("conversationId")) {
        __conversationId = savedStateHandle["conversationId"]
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      return KusEndChatBottomSheetArgs(__conversationId)
    }
  }
}
