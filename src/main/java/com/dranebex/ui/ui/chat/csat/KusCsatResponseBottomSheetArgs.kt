/*
 * Carries the two navigation arguments of the survey sheet: the survey itself and whether it is
 * locked. toBundle and toSavedStateHandle write them under the keys "csat" and "isLocked".
 * fromBundle and fromSavedStateHandle read them back under the same keys. For csat, each writer
 * picks the storage form from the class KusSatisfaction, trying Parcelable first and Serializable
 * second. Both readers require both keys and a non-null survey, and they throw
 * IllegalArgumentException otherwise.
 */
package com.dranebex.ui.ui.chat.csat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranebex.core.models.chat.KusSatisfaction
import java.io.Serializable

/**
 * As a data class, two argument sets compare equal when csat and isLocked are equal.
 */
data class KusCsatResponseBottomSheetArgs(
  val csat: KusSatisfaction,
  val isLocked: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance; a class implementing both interfaces
    // is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
      result.putParcelable("csat", this.csat as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
      result.putSerializable("csat", this.csat as Serializable)
    } else {
      // Reached only when KusSatisfaction implements neither interface, so no bundle can be built.
      throw UnsupportedOperationException(KusSatisfaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isLocked", this.isLocked)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads either form back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
      result.set("csat", this.csat as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
      result.set("csat", this.csat as Serializable)
    } else {
      throw UnsupportedOperationException(KusSatisfaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isLocked", this.isLocked)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): KusCsatResponseBottomSheetArgs {
      // The class loader lets a Parcelable csat be unmarshalled with the classes of this module.
      bundle.setClassLoader(KusCsatResponseBottomSheetArgs::class.java.classLoader)
      val __csat : KusSatisfaction?
      if (bundle.containsKey("csat")) {
        if (Parcelable::class.java.isAssignableFrom(KusSatisfaction::class.java) ||
            Serializable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
          // get returns the value whichever way it was stored; the nullable cast lets a stored
          // null reach the check below.
          __csat = bundle.get("csat") as KusSatisfaction?
        } else {
          throw UnsupportedOperationException(KusSatisfaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__csat == null) {
          throw IllegalArgumentException("Argument \"csat\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"csat\" is missing and does not have an android:defaultValue")
      }
      val __isLocked : Boolean
      if (bundle.containsKey("isLocked")) {
        // Presence is checked first because getBoolean returns false for a missing key, which
        // would hide an absent argument.
        __isLocked = bundle.getBoolean("isLocked")
      } else {
        throw IllegalArgumentException("Required argument \"isLocked\" is missing and does not have an android:defaultValue")
      }
      return KusCsatResponseBottomSheetArgs(__csat, __isLocked)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): KusCsatResponseBottomSheetArgs {
      val __csat : KusSatisfaction?
      if (savedStateHandle.contains("csat")) {
        if (Parcelable::class.java.isAssignableFrom(KusSatisfaction::class.java) ||
            Serializable::class.java.isAssignableFrom(KusSatisfaction::class.java)) {
          __csat = savedStateHandle.get<KusSatisfaction?>("csat")
        } else {
          throw UnsupportedOperationException(KusSatisfaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__csat == null) {
          throw IllegalArgumentException("Argument \"csat\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"csat\" is missing and does not have an android:defaultValue")
      }
      val __isLocked : Boolean?
      if (savedStateHandle.contains("isLocked")) {
        // Unlike getBoolean, get can return a stored null, so null is rejected separately.
        __isLocked = savedStateHandle.get<Boolean>("isLocked")
        if (__isLocked == null) {
          throw IllegalArgumentException("Argument \"isLocked\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isLocked\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null here after the checks above.
      return KusCsatResponseBottomSheetArgs(__csat, __isLocked)
    }
  }
}
