package app.form

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * Holds four bindable text values and three integer flags for a form. The text values start as
 * null and the flags start at 0, so valid begins as false.
 */
class FormState {
        val firstValue = ObservableField<String?>()
        val secondValue = ObservableField<String?>()
        /**
         * The three flags play no part in valid.
         */
        val firstFlag = ObservableInt()
        val secondFlag = ObservableInt()
        val thirdFlag = ObservableInt()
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
