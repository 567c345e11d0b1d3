package strings

/** Looks strings up by resource id; the app's resource provider under the name the verification screens use. */
typealias StringResolver = app.resources.ResourceProvider
