package app.holder

/**
 * Holder of a row's values (see app.binding.ValuePair).
 */
interface ValueHolder
