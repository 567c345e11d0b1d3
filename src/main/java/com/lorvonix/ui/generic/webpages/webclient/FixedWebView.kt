/*
 * Builds a WebView on a context made by createConfigurationContext with a new Configuration, not
 * the caller's context.
 */
package com.lorvonix.ui.generic.webpages.webclient

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView : WebView {

    constructor(context: Context, attrs: AttributeSet?) : super(context.createConfigurationContext(Configuration()), attrs, 0)
}
