/*
 * An internal subclass of BaseFileProvider that adds no members of its own.
 */
package com.dranebex.ui.utils

import provider.BaseFileProvider

internal class KusFileProvider : BaseFileProvider()
