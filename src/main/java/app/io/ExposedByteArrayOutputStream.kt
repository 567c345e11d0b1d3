package app.io

import java.io.ByteArrayOutputStream

// Gives direct access to the internal buffer without copying it
class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {

    /**
     * Only the first size() bytes hold written data. A write that outgrows the array replaces it,
     * so fetch it after writing.
     */
    fun getBuffer(): ByteArray {
        return buf
    }
}
