package com.dranebex.core.models.chat

import java.io.Serializable

/**
 * Node of a multi-level list; a node without children is a leaf that can be picked.
 */
data class KusMLLChild(
    val id: String,
    val displayName: String,
    val children: List<KusMLLChild>? = null
) : Serializable

/**
 * A picked leaf: the dot-joined id path from the root and the leaf's name.
 */
data class KusMllSelection(
    val id: String,
    val displayName: String
)
