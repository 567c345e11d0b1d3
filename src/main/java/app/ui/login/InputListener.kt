package app.ui.login

import ui.input.FormField

         /**
          * Re-evaluates the submit state whenever a form field changes.
          */
         class InputListener(private val viewModel: SuggestDriverViewModel) : FormField.ChangeListener {
            /**
             * Fired by any of the three fields; recomputes submit.
             */
            override fun onValueChanged() {
               viewModel.updateSubmitState()
            }

         }
