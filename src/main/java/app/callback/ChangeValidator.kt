/*
 * Two hooks that take a change of type T; either may throw ValidatorException, and T is
 * contravariant.
 */
package app.callback

import com.lorvonix.common.validator.ValidatorException

interface ChangeValidator<in T> {
    @Throws(ValidatorException::class)
    fun validate(changeType: T)

    @Throws(ValidatorException::class)
    fun onChanged(changeType: T)
}
