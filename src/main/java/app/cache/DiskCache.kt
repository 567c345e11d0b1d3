/*
 * Wraps a DiskLruCache as Cache2. String keys go through the same ByteString transform before
 * every edit or lookup. Each entry keeps metadata in file 0 and data in file 1.
 */
package app.cache

import okio.ByteString
import okio.FileSystem
import okio.Path

class DiskCache(
    size: Long,
    private val fileSystem: FileSystem,
    directory: Path,
    taskRunner: Zj.z_2
) : Cache2 {

    val cache = DiskLruCache(
        size, fileSystem, directory, taskRunner
    )

    override fun getFileSystem(): FileSystem = fileSystem

    override fun edit(key: String): CacheEditor? =
        cache.edit(ByteString.a_2.c(key).e("SHA-256").l())
            ?.let { CacheEditor(it) }

    override fun get(key: String): CacheSnapshot? =
        cache.get(ByteString.a_2.c(key).e("SHA-256").l())
            ?.let { CacheSnapshot(it) }

    class CacheEditor(val editor: DiskLruCache.DiskEditor) {
        fun abort() {
            editor.complete(false)
        }

        fun newMetadataSink(): Path = editor.file(0)

        fun newDataSink(): Path = editor.file(1)

        /**
         * Completes the edit and reads the entry back inside one lock on the DiskLruCache, so no
         * other caller can change it between the two steps. Returns null if that read finds
         * nothing.
         */
        fun commit(): CacheSnapshot? =
            editor.diskLruCache.run {
                synchronized(this) {
                    editor.complete(true)
                    get(editor.entry.key)
                }
            }?.let { CacheSnapshot(it) }
    }

    class CacheSnapshot(
        val snapshot: DiskLruCache.DiskSnapshot
    ) : Cache2.CacheEntry {
        override fun getMetadata(): Path {
            check(!snapshot.closed) { "snapshot is closed" }
            return snapshot.entry.files[0]
        }

        override fun getData(): Path {
            check(!snapshot.closed) { "snapshot is closed" }
            return snapshot.entry.files[1]
        }

        override fun close() = snapshot.close()

        /**
         * The snapshot is closed before editing under the same lock, so the entry cannot change
         * between the close and the edit.
         */
        override fun openEditor() = snapshot.diskLruCache.run {
            synchronized(this) {
                snapshot.close()
                edit(snapshot.entry.key)
            }
        }?.let { CacheEditor(it) }
    }
}
