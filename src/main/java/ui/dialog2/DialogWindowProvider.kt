/*
 * Lets a view report the Window that hosts its dialog.
 */
package ui.dialog2

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}
