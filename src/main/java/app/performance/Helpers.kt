/*
 * Collects small static helpers: hex conversion, null-tolerant equality, JSON path building, a
 * saveable-state lookup, a name for a loading mode and a hash mix. Alongside them sits one class
 * that serves several factory interfaces. An instance's kind chooses which source a() reads from,
 * construct() hands out a fresh LinkedTreeMap, and d() calls A_2.b under A_2's lock before
 * returning a new object.
 */
package app.performance

import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import Q1.G_2
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.internal.measurement.K5_2
import com.google.android.gms.internal.measurement.L5_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import d7.A_2
import d7.u_2
import j1.K_2
import androidx.compose.runtime.Composer
import k7.J_2
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverKt
import java.util.Arrays

class Helpers(val kind: Int) : ComponentFactory<Any>, ObjectConstructor<Any>, J_2<Any> {

    companion object {

        const val DEFAULT_STATE = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_KIND = 0
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            // Each byte needs two digits, so an odd length is rejected before any parsing. For
            // example, "0aff" gives the bytes 10 and -1.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (index in 0 until size) {
                val offset = index * 2
                val high = Character.digit(hex[offset], 16)
                val low = Character.digit(hex[offset + 1], 16)
                // Character.digit returns -1 for a character that is not a base-16 digit, which
                // aborts the whole conversion.
                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                bytes[index] = (high * 16 + low).toByte()
            }
            return bytes
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (value in bytes) {
                // Masking with 0xff turns a negative byte into 0..255, so -1 becomes 255 and
                // prints as "ff". Likewise, 10 prints as "0a", keeping its leading zero.
                val unsigned = value.toInt() and 0xff
                builder.append("0123456789abcdef"[unsigned / 16])
                builder.append("0123456789abcdef"[unsigned % 16])
            }
            return builder.toString()
        }

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            // Identity covers the case of two nulls; otherwise only a non-null first value is
            // asked for equals.
            return first === second || first != null && first == second
        }

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        // Array scopes (1, 2) append the index, object scopes (3, 4, 5) the member name.
        @JvmStatic
        fun jsonPath(stackSize: Int, stack: IntArray, pathIndices: IntArray, pathNames: Array<String?>): String {
            // Starts at the root marker. A stack of [1, 3] with indices [2, 0] and names [null,
            // "id"] yields "$[2].id". An object scope with a null name adds just ".", and scopes
            // outside 1 to 5 add nothing.
            val builder = StringBuilder("\$")
            for (index in 0 until stackSize) {
                val scope = stack[index]
                if (scope != 1 && scope != 2) {
                    if (scope == 3 || scope == 4 || scope == 5) {
                        builder.append('.')
                        val name = pathNames[index]
                        if (name != null) {
                            builder.append(name)
                        }
                    }
                } else {
                    builder.append('[')
                    builder.append(pathIndices[index])
                    builder.append(']')
                }
            }
            return builder.toString()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: G_2,
            init: () -> Any?,
            composer: Composer,
            changed: Int
        ): Any? {
            var activeSaver = saver
            composer.t(441892779)
            // If bit 2 is set in changed, the saver passed in is replaced by SaverKt.a_5.
            if (changed and 2 != 0) {
                activeSaver = SaverKt.a_5
            }
            val keyHash = composer.E()
            // The key is the composer hash written in base 36, so a hash of 35 gives "z" and 36
            // gives "10".
            val key = keyHash.toString(36)
            val registry = composer.e(s1.k.a_5) as SaveableStateRegistry?
            composer.t(-492369756)
            var holder = composer.v()
            var value: Any? = null
            // A new holder is built only when the slot read back equals Composer.a_2.a. A registry
            // entry under key is then passed through the saver's b function; without one, init
            // supplies the first value.
            if (holder === Composer.a_2.a) {
                val saved = registry?.d(key)
                val restored = if (saved != null) {
                    (activeSaver.b as (Any?) -> Any?).invoke(saved)
                } else {
                    null
                }
                val initial = restored ?: init.invoke()
                holder = s1.c_2(activeSaver, registry, key, initial, inputs)
                composer.o(holder)
            }
            composer.H()
            val savedHolder = holder as s1.c_2<Any?>
            // The stored value is reused only when the current inputs equal the holder's e element
            // by element. Changed inputs, or a null stored value, make init run again.
            if (Arrays.equals(inputs, savedHolder.e)) {
                value = savedHolder.d
            }
            if (value == null) {
                value = init.invoke()
            }
            // A fresh s1.b_2 is handed to the composer on every call, not only the first.
            val update = s1.b_2(savedHolder, activeSaver, registry, key, value, inputs)
            K_2.a
            composer.u(update)
            composer.H()
            return value
        }

        @JvmStatic
        fun loadingStrategyName(value: Int): String {
            // Codes 0, 1 and 2 map to names; anything else is echoed back, so 7 gives
            // "Invalid(value=7)".
            return if (valuesEqual(value, 0)) "Blocking"
            else if (valuesEqual(value, 1)) "Optional"
            else if (valuesEqual(value, 2)) "Async"
            else "Invalid(value=$value)"
        }

        // MurmurHash3 mix of a single 32-bit block.
        @JvmStatic
        fun mixHash(value: Int): Int {
            // Multiplies, rotates left by 15 and multiplies again, keeping the low 32 bits after
            // each product.
            return (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
    }

    override fun a(): Any {
        return when (kind) {
            // Kind 9 reads from L5_2; every other kind, including DEFAULT_KIND 0, reads from D4_2.
            9 -> (L5_2.b.get() as K5_2).j()
            else -> (D4_2.b.get() as G4_2).c0()
        }
    }

    override fun construct(): Any {
        // Each call returns a new empty map, so no two callers share one.
        return LinkedTreeMap<Any, Any>()
    }

    override fun d(container: ComponentContainer): Any {
        container.a(O9.i::class.java)
        // The check and the A_2.b call run while holding A_2's class monitor, so concurrent calls
        // of d go through one at a time.
        synchronized(A_2::class.java) {
            val setFlags: Byte = (1 or 2).toByte()
            if (setFlags.toInt() != 3) {
                val missing = StringBuilder()
                if (setFlags.toInt() and 1 == 0) {
                    missing.append(" enableFirelog")
                }
                if (setFlags.toInt() and 2 == 0) {
                    missing.append(" firelogEventType")
                }
                val message = "Missing required properties:" + missing.toString()
                throw IllegalStateException(message)
            }
            A_2.b(u_2())
        }
        return M9.a_2()
    }
}
