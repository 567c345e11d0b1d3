/*
 * Abstract data binding for a document list screen: a button, a RecyclerView and an empty-state
 * text, with a DocumentListViewModel variable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonix.ui.application.documentlist.DocumentListViewModel;

public abstract class ListButtonBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  public DocumentListViewModel viewModel;

  public ListButtonBinding(Object _bindingComponent, View _root,
      AppCompatButton button, RecyclerView recyclerView, TextView emptyText) {
    // Two registration slots: ToolbarListBinding uses slot 0 for a title observable and slot 1 for
    // the enabled LiveData.
    super(_bindingComponent, _root, 2);
    this.button = button;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
