/*
 * Sealed marker commands, with one singleton object for show and one for dismiss.
 */
package app.ui.feedback

sealed class CommandSingletons {
  object DismissSingleton : CommandSingletons()

  object ShowSingleton : CommandSingletons()
}
