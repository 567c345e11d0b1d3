package app.ui.login;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/**
 * Applies a region picked from a list to SuggestDriverViewModel: the position selects the region
 * option and the text fills the suggestion field.
 */
public final class FieldSelectionCallback implements Function2 {

    public final SuggestDriverViewModel viewModel;

    public FieldSelectionCallback(SuggestDriverViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object position, Object text) {
        int index = (Integer) position;
        String value = (String) text;
        Intrinsics.checkNotNullParameter(value, "value");
        // Stores the option's id rather than the raw position: position 2 stores the id of the
        // third entry from getRegionOptions.
        viewModel.setSelectedRegionIndex(viewModel.getRegionOptions().get(index).getId());
        viewModel.getSuggestionText().set(value);
        return Unit.INSTANCE;
    }
}
