package provider

import androidx.core.content.FileProvider

/**
 * Base of the SDKs' file providers: each declares its own subclass in the manifest, so several
 * SDKs can share files through FileProvider without clashing authorities classes.
 */
open class BaseFileProvider : FileProvider()
