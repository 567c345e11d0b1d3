package com.daltarix.android.library.widget.cardstack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Shows the adapter's cards as a stack: the card at {@link #currentIndex} on top, the next ones
 * peeking out below it, each a little lower and smaller.
 */
public class CardStack extends FrameLayout {

    /**
     * Listens for clicks on the top card.
     */
    public interface OnCardClickListener {
        void onCardClick(View card);
    }

    /**
     * How many cards are shown at once.
     */
    private static final int VISIBLE_CARDS = 3;

    /**
     * Vertical offset of each card below the one above it, in dp.
     */
    private static final float CARD_OFFSET_DP = 8f;

    /**
     * How much smaller each card is than the one above it.
     */
    private static final float CARD_SCALE_STEP = 0.05f;

    /**
     * Adapter position of the top card.
     */
    public int currentIndex;

    @Nullable
    private Adapter adapter;

    @Nullable
    private DataSetObserver observer;

    @Nullable
    private OnCardClickListener onCardClickListener;

    public CardStack(Context context) {
        super(context);
    }

    public CardStack(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStack(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the adapter's cards from the first one, and again after each data change.
     */
    public void setAdapter(@Nullable Adapter adapter) {
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        currentIndex = 0;
        if (adapter != null) {
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    refresh();
                }
            };
            adapter.registerDataSetObserver(observer);
        }
        refresh();
    }

    @Nullable
    public Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentPosition() {
        return currentIndex;
    }

    public void setOnCardClickListener(@Nullable OnCardClickListener listener) {
        onCardClickListener = listener;
    }

    /**
     * Rebuilds the shown cards from the adapter.
     */
    public void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        final int count = adapter.getCount();
        if (currentIndex >= count) {
            currentIndex = Math.max(count - 1, 0);
        }
        final int last = Math.min(count, currentIndex + VISIBLE_CARDS) - 1;
        final float offset = CARD_OFFSET_DP * getResources().getDisplayMetrics().density;
        // Added bottom card first, so the top card is drawn last.
        for (int position = last; position >= currentIndex; position--) {
            final View card = adapter.getView(position, null, this);
            final int depth = position - currentIndex;
            card.setTranslationY(depth * offset);
            card.setScaleX(1f - depth * CARD_SCALE_STEP);
            card.setScaleY(1f - depth * CARD_SCALE_STEP);
            if (depth == 0) {
                card.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCardClickListener != null) {
                            onCardClickListener.onCardClick(v);
                        }
                    }
                });
            }
            addView(card);
        }
    }
}
