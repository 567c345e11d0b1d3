package dialog2

/**
 * What a dialog reports to. The confirm dialog gets it from the builder's extras and keeps it on the
 * instance, outside the arguments Bundle.
 */
interface DialogListener
