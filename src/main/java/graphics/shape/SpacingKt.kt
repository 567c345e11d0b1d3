/*
 * Pairs a kind-dispatched supplier and key-format resolver with a set of unrelated static helpers.
 * The helpers build a ScaledDensity from a Context, emit an empty layout node into a Composer,
 * clamp ints, create, reset, translate and apply 4x4 float matrices, draw random ids, find a byte
 * position's segment and turn printable ASCII into bytes. They keep no shared state. The matrix
 * helpers read or write 16-element arrays in place; mapPoint treats entries 12 and 13 as the x and
 * y translation and entries 3, 7 and 15 as the divisor row.
 */
package graphics.shape

import android.content.Context
import bytes.SegmentedBytes
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.internal.measurement.K5_2
import com.google.android.gms.internal.measurement.L5_2
import com.google.android.gms.internal.measurement.W5_2
import com.google.android.gms.internal.measurement.X5_2
import com.google.crypto.tink.internal.TinkBugException
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import function.Resolver
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Offset
import geometry.Offsets
import intrinsics.Failures
import keys.KeyData
import layout.EmptyMeasurePolicy
import layout.NodeFactory
import node.ComposeNode
import androidx.compose.runtime.Composer
import runtime.NodeApplier
import support.KeyFormat
import support.Provider
import unit.FontScaleFlags
import unit.LinearScaleConverter
import unit.ScaledDensity
import util.ImmutableBytes
import wrapper.SourceWrapper
import wrapper.WrappedSource
import java.security.SecureRandom

/**
 * kind is fixed at construction and decides which supplier get() reads.
 */
class SpacingKt(@JvmField val kind: Int) : Provider, Resolver {

    override fun get(): Any? {
        // Kinds 9 and 10 each select their own supplier; every other value, including DEFAULT (0),
        // falls to the last branch.
        return when (kind) {
            9 -> (L5_2.b.get() as K5_2).i()
            10 -> (D4_2.b.get() as G4_2).e0()
            else -> (X5_2.b.get() as W5_2).c()
        }
    }

    override fun resolve(o: Any?): Any? {
        // The nullable cast lets null through, wrapped unchanged into KeyData.Parsed; a non-null
        // argument of any other type throws ClassCastException.
        val format = o as KeyFormat?
        return KeyData.Parsed(format)
    }

    companion object {
        const val DEFAULT = 0

        @JvmStatic
        fun createDensity(context: Context): ScaledDensity {
            val fontScale = context.resources.configuration.fontScale
            // When the flag is set, a purely linear converter is used; otherwise the factory's
            // converter for this scale is used, with the linear one as the fallback when the
            // factory returns null.
            val converter = if (FontScaleFlags.linearOnly.value) {
                LinearScaleConverter(fontScale)
            } else {
                FontScaleConverterFactory.forScale(fontScale) ?: LinearScaleConverter(fontScale)
            }
            // Display density and font scale both come from the same Context resources, so the
            // result follows that Context's configuration.
            return ScaledDensity(context.resources.displayMetrics.density, fontScale, converter)
        }

        @JvmStatic
        fun emptyLayout(modifier: androidx.compose.ui.g, composer: Composer) {
            // The three groups opened here are closed by the three endGroup calls at the end, and
            // startReusableNode is paired with endNode; these begin and end calls must stay paired
            // in this nesting order.
            composer.startGroup(-72882467)
            val measurePolicy = EmptyMeasurePolicy.INSTANCE
            composer.startGroup(544976794)
            val keyHash = composer.compositeKeyHash()
            // The modifier is resolved through the composer here, and setModifier writes this
            // resolved form below.
            val materialized = androidx.compose.ui.e.b(modifier, composer)
            val locals = composer.currentLocals()
            val factory = ComposeNode.Setters.nodeFactory
            composer.startGroup(1405779621)
            // Stops through Failures unless the current applier is a NodeApplier, before any node
            // is created or reused.
            if (composer.applier() !is NodeApplier) {
                Failures.failInvalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on recomposition the node
            // already at this position is reused.
            if (composer.isInserting()) {
                composer.createNode(NodeFactory(factory, 0))
            } else {
                composer.useNode()
            }
            // Each setter writes its value through NodeUpdates, in the order measure policy,
            // locals, then modifier.
            NodeUpdates.update(ComposeNode.Setters.setMeasurePolicy, composer, measurePolicy)
            NodeUpdates.update(ComposeNode.Setters.setLocals, composer, locals)
            NodeUpdates.update(ComposeNode.Setters.setModifier, composer, materialized)
            val setKeyHash = ComposeNode.Setters.setKeyHash
            // The key hash is only written for new nodes or when it changed
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                // The hash is stored before it is applied, so a later recomposition with the same
                // hash skips both steps.
                composer.updateRememberedValue(keyHash)
                composer.applyToNode(keyHash, setKeyHash)
            }
            composer.endNode()
            composer.endGroup()
            composer.endGroup()
            composer.endGroup()
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // min is checked before max: clamp(5, 0, 3) returns 3 and clamp(-1, 0, 3) returns 0,
            // and when min > max any value below min returns min.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun identityMatrix(): FloatArray {
            // Ones sit on the diagonal, so the array reads the same by rows or by columns.
            return floatArrayOf(
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
            )
        }

        // Maps a point through a 4x4 matrix, dividing by the perspective term
        @JvmStatic
        fun mapPoint(matrix: FloatArray, point: Long): Long {
            val x = Offset.getX(point)
            val y = Offset.getY(point)
            var w = 1 / (matrix[7] * y + matrix[3] * x + matrix[15])
            // A zero denominator makes w infinite; it is set to 0, so the point collapses to the
            // origin instead of carrying infinities. With the identity matrix w is 1, and (2, 3)
            // maps to (2, 3).
            if (w.isInfinite() || w.isNaN()) {
                w = 0.0f
            }
            return Offsets.create(
                (matrix[4] * y + matrix[0] * x + matrix[12]) * w,
                (matrix[5] * y + matrix[1] * x + matrix[13]) * w
            )
        }

        // Replaces the rect with the bounds of its four mapped corners
        @JvmStatic
        fun mapRect(matrix: FloatArray, rect: MutableRect) {
            // All four corners are mapped because rotation or perspective can move any of them to
            // an extreme.
            val topLeft = mapPoint(matrix, Offsets.create(rect.left, rect.top))
            val bottomLeft = mapPoint(matrix, Offsets.create(rect.left, rect.bottom))
            val topRight = mapPoint(matrix, Offsets.create(rect.right, rect.top))
            val bottomRight = mapPoint(matrix, Offsets.create(rect.right, rect.bottom))
            // Each edge takes the min or max over the four mapped corners: a matrix sending (x, y)
            // to (-y, x) turns (0,0)-(2,1) into x from -1 to 0 and y from 0 to 2.
            rect.left = Math.min(
                Math.min(Offset.getX(topLeft), Offset.getX(bottomLeft)),
                Math.min(Offset.getX(topRight), Offset.getX(bottomRight))
            )
            rect.top = Math.min(
                Math.min(Offset.getY(topLeft), Offset.getY(bottomLeft)),
                Math.min(Offset.getY(topRight), Offset.getY(bottomRight))
            )
            rect.right = Math.max(
                Math.max(Offset.getX(topLeft), Offset.getX(bottomLeft)),
                Math.max(Offset.getX(topRight), Offset.getX(bottomRight))
            )
            rect.bottom = Math.max(
                Math.max(Offset.getY(topLeft), Offset.getY(bottomLeft)),
                Math.max(Offset.getY(topRight), Offset.getY(bottomRight))
            )
        }

        // Random positive, non-zero int
        @JvmStatic
        fun randomId(): Int {
            // A new SecureRandom is created on every call.
            val random = SecureRandom()
            val bytes = ByteArray(4)
            var result = 0
            // A zero result is redrawn, so 0 is never returned.
            while (result == 0) {
                random.nextBytes(bytes)
                // Masking the first byte with 0x7f clears the sign bit, so the big-endian int lies
                // in 1..Int.MAX_VALUE once it is nonzero.
                result = ((bytes[0].toInt() and 0x7f) shl 24) or
                    ((bytes[1].toInt() and 0xff) shl 16) or
                    ((bytes[2].toInt() and 0xff) shl 8) or
                    (bytes[3].toInt() and 0xff)
            }
            return result
        }

        @JvmStatic
        fun resetToIdentity(matrix: FloatArray) {
            // All 16 entries are overwritten, so earlier contents do not matter; the array needs
            // at least 16 elements.
            for (col in 0 until 4) {
                for (row in 0 until 4) {
                    matrix[row * 4 + col] = if (col == row) 1.0f else 0.0f
                }
            }
        }

        // Binary search of the directory for the segment that holds pos
        @JvmStatic
        fun segmentIndex(bytes: SegmentedBytes, pos: Int): Int {
            // The search key is pos + 1. With directory entries 3, 7, 10 and pos 5, key 6 misses,
            // low ends at 1, and 1 is returned; pos 6 gives key 7, an exact hit at index 1.
            val key = pos + 1
            val size = bytes.segments.size
            val directory = bytes.directory
            // Only the first segments.size directory entries are searched.
            var high = size - 1
            var low = 0
            while (true) {
                val index: Int
                if (low <= high) {
                    val mid = (low + high) ushr 1
                    val value = directory[mid]
                    if (value < key) {
                        low = mid + 1
                        continue
                    }
                    if (value > key) {
                        high = mid - 1
                        continue
                    }
                    index = mid
                } else {
                    // A miss is encoded as -low - 1, where low is the first entry greater than the
                    // key.
                    index = -low - 1
                }
                // inv() turns a miss back into low, so the result is never negative; a key beyond
                // every entry yields segments.size.
                return if (index < 0) index.inv() else index
            }
        }

        @JvmStatic
        fun printableAsciiBytes(str: String): ImmutableBytes {
            // The array is sized by UTF-16 length; every char must fall in '!'..'~', so each one
            // maps to exactly one byte.
            val bytes = ByteArray(str.length)
            for (i in 0 until str.length) {
                val c = str[i]
                // Space, control and non-ASCII characters are rejected, and the first one found
                // throws TinkBugException naming it; an empty string gives empty bytes.
                if (c < '!' || c > '~') {
                    throw TinkBugException("Not a printable ASCII character: $c")
                }
                bytes[i] = c.code.toByte()
            }
            return ImmutableBytes.copyOf(bytes)
        }

        @JvmStatic
        fun translate(matrix: FloatArray, x: Float, y: Float) {
            // The last column becomes each row's dot product with (x, y, 0, 1), so the third
            // column is multiplied by zero. The identity matrix translated by (2, 3) ends with 2,
            // 3, 0, 1.
            val m12 = matrix[8] * 0.0f + (matrix[4] * y + matrix[0] * x) + matrix[12]
            val m13 = matrix[9] * 0.0f + (matrix[5] * y + matrix[1] * x) + matrix[13]
            val m14 = matrix[10] * 0.0f + (matrix[6] * y + matrix[2] * x) + matrix[14]
            val m15 = matrix[11] * 0.0f + (matrix[7] * y + matrix[3] * x) + matrix[15]
            matrix[12] = m12
            matrix[13] = m13
            matrix[14] = m14
            matrix[15] = m15
        }

        @JvmStatic
        fun createWrapper(source: WrappedSource): SourceWrapper {
            return SourceWrapper(source)
        }
    }
}
