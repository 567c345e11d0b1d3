/*
 * Pairs a CardStack with an Adapter, both fixed at construction, in an object that implements the
 * card stack controller's Listener interface.
 */
package cardstack;

import android.widget.Adapter;

import com.daltarix.android.library.widget.cardstack.CardStack;

public final class StackBinding
	implements com.daltarix.android.library.widget.cardstack.CardStackController.Listener
{
	public final CardStack stack;

	public final Adapter adapter;

	public StackBinding(CardStack stack, Adapter adapter)
	{
		this.stack = stack;
		this.adapter = adapter;
	}
}
