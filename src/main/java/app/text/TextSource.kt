package app.text

/**
 * Where a shown text comes from; app.binding.ValuePair keeps it next to the text itself.
 */
interface TextSource
