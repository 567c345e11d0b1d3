/*
 * Parcelable zone entry with id, name, detail and a selected flag.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiriNiaZoneDTO(val id: String, val name: String, val detail: String, val selected: Boolean) : Parcelable
