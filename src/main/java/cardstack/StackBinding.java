package cardstack;

import com.daltarix.android.library.widget.cardstack.CardStack;

/**
 * Holds a card stack together with its adapter; both references are fixed at construction.
 */
public final class StackBinding
	implements com.daltarix.android.library.widget.cardstack.CardStackController.Listener
{
	public final CardStack stack;

	public final CardStackAdapter adapter;

	public StackBinding(CardStack stack, CardStackAdapter adapter)
	{
		this.stack = stack;
		this.adapter = adapter;
	}
}
