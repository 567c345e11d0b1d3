/*
 * Function1 callback shared by five hosts, dispatching on classId. Case 0 passes a chosen toll
 * road to the payment view model, and case 1 either selects a document's only option or posts a
 * bottom sheet to pick one. Case 2 shows or hides the end-trip keyboard, case 3 launches a
 * HandleCommandBlock for a Command, and any other id validates the OTP. target must be the host
 * type its case casts to, and every case returns Unit.INSTANCE.
 */
package app.pelnelin.callbacks;

import base.HandleCommandBlock;
import ui.base2.ViewModelFragment;

import collections.CollectionExtensions;
import collections.IterableExtensions;

import com.lorvonix.domain.model.uimodel.ApplicationDocumentDTO;
import com.lorvonix.domain.model.uimodel.ApplicationDocumentOptionDTO;
import com.lorvonix.domain.model.uimodel.TollRoadDTO;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

import input.InputMethodProvider;

import app.binding.ScreenLayoutBinding;

import app.document.DocumentListFragment;
import app.document.DocumentListViewModel;
import app.document.OptionSelectListener;

import app.endtrip.EndTripFragment;

import events.Command;
import events.Event;

import app.extensions.GenericExtensionsKt;

import otpvalidation.OtpValidationFragment;

import app.picker.BottomSheetFactory;
import app.picker.BottomSheetLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PelneLinLambda implements Function1<Object, Object> {
  public final int classId;
  public final Object target;

  public PelneLinLambda(Object obj, int i) {
    this.classId = i;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.classId) {
      case 0: {
        TollRoadDTO toll = (TollRoadDTO) obj;
        ((PelneLinPaymentActivity) this.target).getViewModel().onTollRoadSelected(toll);
        return Unit.INSTANCE;
      }
      case 1: {
        ApplicationDocumentDTO document = (ApplicationDocumentDTO) obj;
        DocumentListViewModel viewModel = ((DocumentListFragment) this.target).getViewModel();
        List<ApplicationDocumentOptionDTO> options = document.getOptions();
        // Exactly one option is emitted directly without a sheet; zero or two or more options go
        // to the bottom sheet, so an empty list still posts a sheet with no items.
        if (options.size() == 1) {
          String optionId = CollectionExtensions.first(options).getId();
          GenericExtensionsKt.emitValue(viewModel.selectedOption, optionId);
        } else {
          // postValue queues the update on the main thread, so observers see the new sheet after
          // this call returns.
          BottomSheetLiveData bottomSheet = (BottomSheetLiveData) viewModel.bottomSheet.getValue();
          BottomSheetFactory.Builder builder = new BottomSheetFactory.Builder<>();
          builder.listener = new OptionSelectListener(viewModel, options);
          builder.title = viewModel.resources.getString(2132017455);
          Iterable<ApplicationDocumentOptionDTO> iterable = options;
          // Titles are built in the same order as the options list handed to OptionSelectListener,
          // e.g. options A, B, C give titles A, B, C; the list is presized to the options count.
          ArrayList titles = new ArrayList<>(IterableExtensions.collectionSize(iterable));
          for (ApplicationDocumentOptionDTO option : iterable) {
            titles.add(option.getTitle());
          }
          builder.items = titles;
          bottomSheet.postValue(new Event<>(builder));
        }
        return Unit.INSTANCE;
      }
      case 2: {
        boolean showKeyboard = (Boolean) obj;
        EndTripFragment fragment = (EndTripFragment) this.target;
        // true shows the keyboard on binding.inputView and false hides it from the same view.
        if (showKeyboard) {
          ScreenLayoutBinding binding = (ScreenLayoutBinding) fragment.getBinding();
          InputMethodProvider provider = fragment.inputMethodProvider;
          if (provider == null) {
            // inputMethodProvider is a late-initialised field: when unset this call always throws,
            // so the following throw null never runs.
            Intrinsics.throwUninitializedPropertyAccessException("inputMethodProvider");
            throw null;
          }
          provider.showKeyboard(binding.inputView);
        } else {
          ScreenLayoutBinding binding = (ScreenLayoutBinding) fragment.getBinding();
          InputMethodProvider provider = fragment.inputMethodProvider;
          if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputMethodProvider");
            throw null;
          }
          provider.hideKeyboard(binding.inputView);
        }
        return Unit.INSTANCE;
      }
      case 3: {
        Command command = (Command) obj;
        ViewModelFragment fragment = (ViewModelFragment) this.target;
        // The command and the fragment are handed to HandleCommandBlock, with null as its third
        // argument.
        GenericExtensionsKt.launch(fragment, new HandleCommandBlock(command, fragment, null));
        return Unit.INSTANCE;
      }
      // validateOtp is called with null as its argument.
      default:
        ((OtpValidationFragment) this.target).validateOtp(null);
        return Unit.INSTANCE;
    }
  }
}
