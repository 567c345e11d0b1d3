/*
 * Holds six bindable text values for a form and a valid flag derived from them. Each
 * ObservableField starts out holding null, so valid begins as false.
 */
package app.form

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ExtendedFormState {

    val firstValue = ObservableField<String?>()
    val secondValue = ObservableField<String?>()
    val thirdValue = ObservableField<String?>()
    val fourthValue = ObservableField<String?>()
    val fifthValue = ObservableField<String?>()
    val sixthValue = ObservableField<String?>()

    // Evaluated once, from the values held at construction time.
    val valid = ObservableBoolean(
        !firstValue.get()
            .isNullOrEmpty() && !secondValue.get()
            .isNullOrEmpty() && !thirdValue.get()
            .isNullOrEmpty() && !fourthValue.get()
            .isNullOrEmpty() && !fifthValue.get()
            .isNullOrEmpty() && !sixthValue.get()
            .isNullOrEmpty()
    )

}
