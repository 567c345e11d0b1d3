package app.ui.callbacks;

/**
 * UiEventHandler under the name the document screen's Amani login gives it (its case 5: the login's
 * result starts the document's capture or shows the generic error).
 */
public final class AmaniResultHandler extends UiEventHandler {

    public AmaniResultHandler(Object obj, int i) {
        super(obj, i);
    }
}
