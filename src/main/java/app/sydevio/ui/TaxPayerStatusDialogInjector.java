package app.sydevio.ui;

/**
 * The fragment component that attaches a {@link TaxPayerStatusDialog}: InstrumentedHiltFragment
 * casts its component to this type on attach. The dialog has no injected fields, so nothing is
 * declared here.
 */
public interface TaxPayerStatusDialogInjector {
}
