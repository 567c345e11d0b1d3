/*
 * Reacts to adapter data changes by stepping the card stack's current index back one, then
 * redrawing and relaying out the stack.
 */
package cardstack;

import android.database.DataSetObserver;

import com.daltarix.android.library.widget.cardstack.CardStack;

public final class StackDataObserver
	extends DataSetObserver
{
	public final CardStack stack;

	public StackDataObserver(CardStack stack)
	{
		this.stack = stack;
	}

	@Override
	public final void onChanged()
	{
		super.onChanged();

		CardStack cardStack = this.stack;
		// Never goes below zero: 3 becomes 2, while 0 or a negative index becomes 0.
		cardStack.currentIndex = cardStack.currentIndex > 0 ? cardStack.currentIndex - 1 : 0;

		cardStack.invalidate();
		cardStack.requestLayout();
	}
}
