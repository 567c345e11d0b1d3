package accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.CheckableImageButton;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class CheckableAccessibilityDelegate
	extends M2.a_2
{
	public final CheckableImageButton button;

	public CheckableAccessibilityDelegate(CheckableImageButton button)
	{
		this.button = button;
	}

	// reports the button's checked state on the accessibility event
	@Override
	public final void d(View host, AccessibilityEvent event)
	{
		super.d(host, event);
		// Set after the superclass call so the button's own state replaces whatever the base
		// filled in.
		event.setChecked(this.button.checked);
	}

	// fills the node info through the platform delegate, then adds the checkable and checked states
	@Override
	public final void e(View host, AccessibilityNodeInfoCompat info)
	{
		View.AccessibilityDelegate delegate = this.a_5;
		AccessibilityNodeInfo nodeInfo = info.a;
		// Goes straight to the platform delegate on the wrapped node instead of calling super.
		delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
		// Set after the platform fill so it cannot overwrite these states.
		nodeInfo.setCheckable(this.button.checkable);
		nodeInfo.setChecked(this.button.checked);
	}
}
