/*
 * Wraps a data-bound text input layout in a ConstraintLayout and sets it up once, in the
 * constructor, from XML attributes: hint, accepted characters, password mode, error backgrounds,
 * IME action and a numeric style code. The init block reads the styled attributes, inflates the
 * binding into this view, then applies each setting to binding.input or binding.inputLayout, with
 * setEditTextStyle turning the style code into input type, filters and key listener. After
 * construction, setValidationViewModel hands a FormField to the binding and attaches its text
 * watcher, while setEnable and setFocus forward to the inner input.
 */
package com.lorvonix.widget.edittext

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.TextFieldBinding
import com.lorvonix.R
import focus.FocusChangeListener
import ui.input.FormField

class ValidationEditText(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val hint: String?
    private val allowedChars: String?
    private val passwordField: Boolean
    /**
     * When true, the input layout gets separate default and error background drawables.
     */
    private val highlightError: Boolean
    /**
     * Falls back to IME_ACTION_NEXT when the attribute is absent; init reads it again before
     * passing it to the inner input.
     */
    private var imeOptions: Int = EditorInfo.IME_ACTION_NEXT
    /**
     * Style code from styleEditText; DEFAULT_VALUE (0) skips styling, and codes 1 to 8 select a
     * preset in setEditTextStyle.
     */
    private val editTextStyle: Int

    val binding: TextFieldBinding

    init {
        val attributes = getContext().obtainStyledAttributes(
            attrs,
            R.styleable.ValidationEditText
        )
        // recycle sits in finally, so the TypedArray is released whether or not a read throws.
        try {
            hint = attributes.getString(R.styleable.ValidationEditText_android_hint)
            allowedChars = attributes.getString(R.styleable.ValidationEditText_android_digits)
            passwordField =
                attributes.getBoolean(R.styleable.ValidationEditText_passwordField, false)
            highlightError =
                attributes.getBoolean(R.styleable.ValidationEditText_highlightError, false)
            imeOptions =
                attributes.getInt(R.styleable.ValidationEditText_android_imeOptions, EditorInfo.IME_ACTION_NEXT)
            editTextStyle = 
                attributes.getInteger(R.styleable.ValidationEditText_styleEditText, DEFAULT_VALUE)
        } finally {
            attributes.recycle()
        }

        // attachToParent is true, so the inflated views become children of this layout, and the
        // binding exists before any step below uses it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            2131558749,
            this,
            true,
            null
        )

        // Turns off clipping, so children are not cut off at this view's bounds or padding.
        clipChildren = false
        clipToPadding = false

        binding.run {
            inputLayout.hint = hint

            input.run {
                // Qualified with this@ValidationEditText because inside input.run the bare name
                // would resolve to the EditText's own imeOptions.
                imeOptions = this@ValidationEditText.imeOptions
                onFocusChangeListener = FocusChangeListener()
            }

            // Runs before the allowedChars step, so an android:digits value replaces the
            // digit-only key listener that styles 4 and 5 install.
            if (editTextStyle != DEFAULT_VALUE) {
                setEditTextStyle(editTextStyle)
            }

            // Only characters in the android:digits string can be typed; with "0123456789+", for
            // example, letters are rejected. Skipped when the attribute is absent.
            allowedChars?.also { chars ->
                binding.input.keyListener =
                    DigitsKeyListener.getInstance(chars)
            }

            inputLayout.run {
                isPasswordVisibilityToggleEnabled = passwordField
                setPasswordField(passwordField)
                isPasswordVisibilityToggleEnabled = passwordField
                if (highlightError) {
                    setDefaultBackgroundDrawable(R.drawable.edit_text_default)
                    setErrorBackgroundDrawable(R.drawable.edit_text_error)
                }
            }
        }
    }

    /**
     * Each code overwrites only the properties it names and leaves the rest as they were; unknown
     * codes change nothing. Example: 4 gives a phone keyboard, at most 10 characters, digits only.
     */
    private fun setEditTextStyle(style: Int) {
        when (style) {
            1 -> binding.input.filters = arrayOf(
                InputFilter.LengthFilter(10)
            )
            2 -> binding.input.inputType = InputType.TYPE_NULL
            // Multi-line free text: four visible lines, text aligned to the top, capped at 5000
            // characters.
            3 -> binding.input.run {
                inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                        InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE or
                        InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                setSingleLine(false)
                setLines(4)
                gravity = Gravity.TOP
                filters = arrayOf(InputFilter.LengthFilter(5000))

            }
            4 -> binding.input.run {
                inputType = InputType.TYPE_CLASS_PHONE
                filters = arrayOf(InputFilter.LengthFilter(10))
                keyListener = DigitsKeyListener.getInstance(Digits)
            }
            5 -> binding.input.run {
                inputType = InputType.TYPE_CLASS_NUMBER
                keyListener = DigitsKeyListener.getInstance(Digits)
            }
            6 -> binding.input.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            7 -> binding.input.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_WORDS
            8 -> binding.input.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            else -> {
            }
        }
    }

    companion object{
        const val Digits = "0123456789"
        const val DEFAULT_VALUE = 0
    }

    /**
     * Adds rather than replaces, so every watcher attached earlier keeps receiving changes.
     */
    private fun setTextWatcher(watcher: TextWatcher) {
        binding.input.addTextChangedListener(watcher)
    }

    fun setEnable(enable: Boolean) {
        binding.input.isEnabled = enable
    }

    /**
     * false is ignored: focus is requested but never cleared.
     */
    fun setFocus(focus: Boolean){
        if (focus) binding.input.requestFocus()
    }

    /**
     * The watcher is attached only when the FormField provides one; calling this again with the
     * same FormField attaches it a second time.
     */
    fun setValidationViewModel(validationViewModel: FormField) {
        binding.viewModel = validationViewModel
        validationViewModel.textWatcher?.let {
            setTextWatcher(it)
        }
    }

}
