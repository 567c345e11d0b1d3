/*
 * Holds a screen rectangle's upper-left corner, width and height together with a grid index, and
 * formats them as text.
 */
package app.geometry;

import grid.GridIndex;

public final class ScreenRect2 {
	public final GridIndex index;
	public int left;

	public int top;

	public int width;
	public int height;

	public ScreenRect2() {
		index = new GridIndex();
	}

	public ScreenRect2(final int i, final int j) {
		// The second argument goes first into the grid index.
		index = new GridIndex(j, i);
	}

	public final String formatBounds()
	{
		return "ulx=" + left + ",uly=" + top + ",w=" + this.width + ",h=" + height;
	}

	@Override
	public final String toString()
	{
		return formatBounds() + ",idx=" + index;
	}
}
