package app.form

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.p_2

/**
 * Holds four text values and three flags. The valid check looks only at the four text values,
 * never the flags.
 */
class FormState {
        val firstValue = ObservableField<String?>()
        val secondValue = ObservableField<String?>()
        val firstFlag = p_2()
        val secondFlag = p_2()
        val thirdFlag = p_2()
        val thirdValue = ObservableField<String?>()
        val fourthValue = ObservableField<String?>()

        // Evaluated once, from the values held at construction time.
        val valid = ObservableBoolean(
            !firstValue.get()
                .isNullOrEmpty() && !secondValue.get()
                .isNullOrEmpty() && !thirdValue.get()
                .isNullOrEmpty() && !fourthValue.get()
                .isNullOrEmpty()
        )

    }
