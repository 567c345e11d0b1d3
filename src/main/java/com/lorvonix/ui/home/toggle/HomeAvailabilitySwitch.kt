package com.lorvonix.ui.home.toggle

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import app.binding.SwitchRowBinding2
import app.extensions.setOnSingleClickListener
import com.lorvonix.R
import listeners.ResourceColorResolver
import java.util.concurrent.atomic.AtomicInteger

/**
 * A custom "switch" view which behaves like a [SwitchCompat]
 */
class HomeAvailabilitySwitch : FrameLayout {
  /**
   * Holds the current state of the toggle.
   *
   * Dummy state [DEFAULT_STATE] should be used initially until an initial state is set.
   */
  private val state: AtomicInteger = AtomicInteger(DEFAULT_STATE)
  /**
   * Bound to the inflated switch_row child, not to this FrameLayout itself.
   */
  private val binding: SwitchRowBinding2
  /**
   * The default runs each action at once, so taps change the switch even before a real listener is
   * registered.
   */
  private var listener: ToggleListener = DefaultToggleListener()

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

  init {
    val inflater = LayoutInflater.from(context)
    val inflatedView = inflater.inflate(R.layout.switch_row, this, false)
    addView(inflatedView)
    binding = SwitchRowBinding2.bind(inflatedView)

    // Children may draw into the padding and past their own bounds because clipping is turned off
    // here.
    background = null
    clipToPadding = false
    clipChildren = false
    val margin = context.resources.getDimensionPixelSize(R.dimen.margin_normal)
    setPadding(margin, margin, margin, margin)

    // Taps go straight to the listener. They skip the same-state check and the initial-toggle path
    // in animateToState, so tapping an already active side still notifies the listener.
    binding.primaryText.setOnSingleClickListener {
      listener.onToggleOn(this@HomeAvailabilitySwitch, true) {
        applyCheckedState(true)
      }
    }

    binding.secondaryText.setOnSingleClickListener {
      listener.onToggleOff(this@HomeAvailabilitySwitch, true, action = {
        applyCheckedState(false)
      })
    }
  }

  /**
   * Toggles the switch to the given state, [state] and notifies the registered [listener],
   * unless the switch is already in that state.
   *
   * @param state the desired end state
   * @param isManual whether the call was made by a manual gesture
   */
  fun animateToState(
    state: Boolean,
    isManual: Boolean,
  ) {
    // Maps the request to the stored TRUE/FALSE values. A request matching the current state
    // returns early, and the listener hears nothing.
    val stateVal = if (state) TRUE else FALSE
    if (stateVal == this.state.get()) {
      return
    }
    // The first change away from DEFAULT_STATE goes to onInitialToggle. The state only leaves
    // DEFAULT_STATE once a listener runs its action, so until then every call goes down this path.
    if (this.state.get() == DEFAULT_STATE) {
      listener.onInitialToggle(this, state) {
        applyCheckedState(state)
      }
    } else {
      if (state) {
        listener.onToggleOn(this, isManual) { applyCheckedState(true) }
      } else {
        listener.onToggleOff(this, isManual) { applyCheckedState(false) }
      }
    }
  }

  /**
   * Sets the toggle switch state to [checked]
   *
   * @param checked the end state
   */
  fun applyCheckedState(checked: Boolean) {
    // Changes the state without asking the listener. Both labels are restyled each time: the
    // active side gets the black font and white text, the other the regular font and
    // switch_first_state color.
    binding.toggle.isChecked = checked
    with(binding.primaryText) {
      if (checked) {
        state.set(TRUE)

        typeface = Typeface.createFromAsset(context.assets, "font/source_sans_pro_black.ttf")
        setTextColor(getStatusTextColor(checked))

      } else {
        state.set(FALSE)

        typeface = Typeface.createFromAsset(context.assets, "font/source_sans_pro.ttf")
        setTextColor(getStatusTextColor(checked))

      }
    }

    with(binding.secondaryText) {
      if (!checked) {
        typeface = Typeface.createFromAsset(context.assets, "font/source_sans_pro_black.ttf")
        setTextColor(getStatusTextColor(!checked))
      } else {
        typeface = Typeface.createFromAsset(context.assets, "font/source_sans_pro.ttf")
        setTextColor(getStatusTextColor(!checked))

      }
    }
  }

  /**
   * true resolves to white, false to switch_first_state.
   */
  private fun getStatusTextColor(isAvaiable: Boolean): Int {
    return if (isAvaiable) ResourceColorResolver.resolve(binding.primaryText.context, R.color.white) else ResourceColorResolver.resolve(binding.secondaryText.context, R.color.switch_first_state)
  }

  fun setOnToggleSwitchListener(listener: ToggleListener) {
    this.listener = listener
  }

  fun setState(checked: Boolean) {
    // Treated as a non-manual change, so a first call with no state set reaches onInitialToggle.
    animateToState(checked, false)
  }

  companion object {

    /**
     * Dummy state to be used as an initial value when no else is available.
     */
    private const val DEFAULT_STATE = -1

    /**
     * Stored state while the switch is on.
     */
    private const val TRUE = 1

    /**
     * Stored state while the switch is off.
     */
    private const val FALSE = 0

  }

  /**
   * A listener that encapsulates toggle actions.
   */
  interface ToggleListener {
    /**
     * The view's state changes only if the implementation invokes action. Withholding it leaves
     * the switch unchanged.
     */
    fun onInitialToggle(
      view: HomeAvailabilitySwitch,
      isOn: Boolean,
      action: () -> Unit
    )

    fun onToggleOn(
      view: HomeAvailabilitySwitch,
      isManual: Boolean,
      action: () -> Unit
    )

    fun onToggleOff(
      view: HomeAvailabilitySwitch,
      isManual: Boolean,
      action: () -> Unit
    )
  }
}
