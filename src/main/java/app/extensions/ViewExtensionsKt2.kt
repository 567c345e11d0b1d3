/*
 * Applies values to Android views: error text on input layouts, image visibility, RecyclerView
 * dividers, bottom sheet peek height, text appearance, tab listeners and WebView setup. Most are
 * top-level functions that take the view as their first parameter. Several only forward to
 * another: setDivider, setValidatedField, setupEditText and setupTextField. Watchers and listeners
 * they attach stay on the view, so running a function again for the same view adds another one.
 */
@file:JvmName("ViewBindingAdapters")

package app.extensions

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import android.text.Editable
import android.text.TextWatcher
import android.webkit.WebViewClient
import com.google.android.material.tabs.TabLayout
import com.lorvonix.widget.edittext.ValidationEditText
import decoration.DividerDecoration
import ui.input.FormField

/**
 * Each call attaches another DigitsOnlyTextWatcher, so calling this twice on one field runs two
 * watchers.
 */
fun EditText.addTextWatcher(): Unit {
   this.addTextChangedListener(DigitsOnlyTextWatcher())
}

fun setErrorText(backgroundTextInputLayout: BackgroundTextInputLayout, errorText: String?): Unit {
   // Null and "" both become null, which clears the error instead of showing an empty one.
   val error: String? = if (errorText.isNullOrEmpty()) null else errorText
   backgroundTextInputLayout.setError(error)
}

fun showImageOrHide(imageView: ImageView, imageUrl: String?): Unit {
   if (imageUrl != null && imageUrl.isNotEmpty()) {
      imageView.loadImageWithCallback(imageUrl, ImageRequestListener())
      imageView.visibility = View.VISIBLE
   } else {
      // INVISIBLE, not GONE, keeps the image's space in the layout, so neighbouring views do not
      // move when the URL is missing.
      imageView.visibility = View.INVISIBLE
   }
}

fun setHorizontalDivider(recyclerView: RecyclerView, dividerRes: Int): Unit {
   // Only the decoration at index 0 is replaced, whatever it is. Other decorations stay, and the
   // new divider goes back in at index 0.
   if (recyclerView.getItemDecorationCount() > 0) {
      recyclerView.removeItemDecorationAt(0)
   }
   // The 0 passed here is the only difference from setVerticalDivider, which passes 1 to
   // DividerDecoration.
   recyclerView.addItemDecoration(DividerDecoration(recyclerView.getContext(), 0, dividerRes), 0)
}

fun setVerticalDivider(recyclerView: RecyclerView, dividerRes: Int): Unit {
   if (recyclerView.getItemDecorationCount() > 0) {
      recyclerView.removeItemDecorationAt(0)
   }
   recyclerView.addItemDecoration(DividerDecoration(recyclerView.getContext(), 1, dividerRes), 0)
}

fun syncBottomSheetWithTopView(view: View, topView: View): Unit {
   val parentViewTyped: ViewParent? = view.getParent()
   // Only a direct CoordinatorLayout parent gets the listener; with any other parent nothing
   // happens.
   if (parentViewTyped is CoordinatorLayout) {
      val coordinatorLayout: CoordinatorLayout = parentViewTyped
      // The listener stays registered and recomputes the peek height on every global layout pass.
      topView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
         override fun onGlobalLayout() {
            val measuredHeight: Int = topView.getMeasuredHeight()
            // A zero width or height means topView is not laid out yet, so that pass is skipped.
            if (measuredHeight > 0) {
               val measuredWidth: Int = topView.getMeasuredWidth()
               if (measuredWidth > 0) {
                  val global: Rect = Rect()
                  val globalTopView: Rect = Rect()
                  coordinatorLayout.getGlobalVisibleRect(global)
                  topView.getGlobalVisibleRect(globalTopView)
                  val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)
                  // The peek height is the distance from topView's visible bottom to the
                  // coordinator's visible bottom, for example 1920 - 600 = 1320 pixels.
                  bottomSheetBehavior.setPeekHeight(global.bottom - globalTopView.bottom)
               }
            }
         }
      })
   }
}

fun setTextAppearanceCompat(textView: TextView, resId: Int): Unit {
   // API levels below 23 need the overload that takes a Context.
   if (Build.VERSION.SDK_INT < 23) {
      textView.setTextAppearance(
            textView.getContext(),
            resId)
   } else {
      textView.setTextAppearance(resId)
   }
}

fun setValidationEnabled(validationEditText: ValidationEditText, isEnable: Boolean): Unit {
   validationEditText.setEnable(isEnable)
}

fun setValidationViewModel(validationEditText: ValidationEditText, validationViewModel: FormField): Unit {
   validationEditText.setValidationViewModel(validationViewModel)
}

fun View.setVisible(visible: Boolean): Unit {
   // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view takes no space in the layout.
   this.setVisibility(if (visible) 0 else 8)
}

fun addTabListenerOnce(tabLayout: TabLayout, listener: TabLayout.OnTabSelectedListener): Unit {
   // addOnTabSelectedListener itself skips a listener that is already registered.
   tabLayout.addOnTabSelectedListener(listener)
   // With no tab selected the position is -1, getTabAt returns null, and select is not called.
   tabLayout.getTabAt(tabLayout.getSelectedTabPosition())?.select()
}

internal fun setTransparentBackground(webView: WebView): Unit {
   webView.setBackgroundColor(Color.TRANSPARENT)
   // A null Paint leaves the hardware layer with default paint settings.
   webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
}

fun setError(textInputLayout: TextInputLayout, errorText: String?): Unit {
   // Same rule as setErrorText: empty text clears the error.
   textInputLayout.setError(if (errorText.isNullOrEmpty()) null else errorText)
}

fun setDivider(recyclerView: RecyclerView, dividerRes: Int): Unit {
   // Always uses the vertical variant, including its index-0 replacement.
   setVerticalDivider(recyclerView, dividerRes)
}

fun setValidatedField(validationEditText: ValidationEditText, validationViewModel: FormField): Unit {
   validationEditText.setValidationViewModel(validationViewModel)
}

/**
 * One-time input setup: once the user edits the field, the error shown on its enclosing
 * TextInputLayout is cleared; the next validation sets it again.
 */
fun setUpInput(editText: EditText): Unit {
   // Each call adds one more watcher, so repeated calls on one field stack them.
   editText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable?) {
         // The search climbs through all ancestors because TextInputLayout places the EditText
         // inside an inner frame, so the direct parent is usually not the layout itself.
         var parent: ViewParent? = editText.getParent()
         while (parent != null && parent !is TextInputLayout) {
            parent = parent.getParent()
         }
         (parent as? TextInputLayout)?.takeIf { it.error != null }?.setError(null)
      }
   })
}

/**
 * Both this name and setupTextField forward to setUpInput unchanged.
 */
fun setupEditText(editText: EditText): Unit = setUpInput(editText)

fun setupTextField(editText: EditText): Unit = setUpInput(editText)

/**
 * Keeps page navigation inside the WebView and lets the page use DOM storage; JavaScript is
 * switched on by the binding itself.
 */
fun configureWebView(webView: WebView): Unit {
   webView.getSettings().setDomStorageEnabled(true)
   webView.setWebViewClient(WebViewClient())
}
