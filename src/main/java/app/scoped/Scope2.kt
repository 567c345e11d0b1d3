/*
 * Marker type: a Scope2 is a DrawableCallback and adds no members of its own.
 */
package app.scoped

import app.drawable.DrawableCallback

interface Scope2 : DrawableCallback
