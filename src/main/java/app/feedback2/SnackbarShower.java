/*
 * Reacts to each snackbar state passed to it by first hiding whatever snackbar the shared holder
 * last recorded. A Show state then builds and shows a new Material snackbar, while a Hidden state
 * leaves nothing showing. For Show it finds a host view group above the activity's content view
 * and inflates the content layout. It then applies the message, duration and optional background
 * color, and hands the bar to the Material SnackbarManager under its lock. The holder is read at
 * the start and overwritten at the end, so after each completed call it holds the wrapper of the
 * latest shown bar or null.
 */
package app.feedback2;

import kotlin.jvm.internal.Intrinsics;
import app.util.core.ValueHolder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.valranix.appconnect.sdk.AppConnectInternal;
import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import kotlin.NoWhenBranchMatchedException;

public final class SnackbarShower implements Function1 {
    /**
     * Shared slot holding the Hideable for the snackbar currently on screen; every invoke reads it
     * and then replaces it.
     */
    public final ValueHolder holder;
    public final LiveDataObserver observer;
    public final FragmentActivity activity;

    public SnackbarShower(ValueHolder holder, LiveDataObserver observer, FragmentActivity activity) {
        this.holder = holder;
        this.observer = observer;
        this.activity = activity;
    }

    /**
     * Takes a SnackbarState; a null argument fails the Kotlin parameter check before anything is
     * hidden.
     */
    @Override
    public final Object invoke(Object obj) {
        SnackbarWrapper wrapper = null;
        ValueHolder holder = this.holder;
        LiveDataObserver liveDataObserver = this.observer;
        Activity activity = this.activity;
        LiveDataObserver.SnackbarState options = (LiveDataObserver.SnackbarState) obj;
        Intrinsics.checkNotNullParameter(options, "options");
        // Hiding comes first so that both a Hidden state and a new Show remove the previous bar;
        // the cast fails if the holder contains something that is not a Hideable.
        LiveDataObserver.Hideable hideable = (LiveDataObserver.Hideable) holder.value;
        if (hideable != null) {
            hideable.hide();
        }
        if (options instanceof LiveDataObserver.SnackbarState.Show) {
            // The search starts from the activity's android.R.id.content view; if that view is
            // itself a FrameLayout, the loop below stops at it on the first pass.
            View view = AppConnectInternal.findViewById(activity.getWindow().getDecorView(), android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            LiveDataObserver.SnackbarState.Show show = (LiveDataObserver.SnackbarState.Show) options;
            // Calling getClass on the observer only forces a NullPointerException when it is null;
            // its result is not used.
            liveDataObserver.getClass();
            String message = show.message;
            int length = show.length;
            int[] styleAttrs = Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS;
            ViewGroup parentGroup = null;
            View candidate = view;
            // Walk up to a CoordinatorLayout or the content frame, falling back to the nearest FrameLayout.
            while (true) {
                // A CoordinatorLayout ends the walk at once, even if a FrameLayout was already
                // recorded lower down.
                if (candidate instanceof CoordinatorLayout) {
                    parentGroup = (ViewGroup) candidate;
                    break;
                }
                if (candidate instanceof FrameLayout) {
                    parentGroup = (ViewGroup) candidate;
                    if (candidate.getId() == android.R.id.content) {
                        break;
                    }
                }
                ViewParent parent = candidate.getParent();
                // Reaching a parent that is not a View, such as the view root, ends the walk with
                // whatever FrameLayout was last recorded.
                candidate = parent instanceof View ? (View) parent : null;
                if (candidate == null) {
                    break;
                }
            }
            // Null only when no CoordinatorLayout or FrameLayout exists anywhere on the path from
            // the content view upward.
            if (parentGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = parentGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray attributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
            // -1 is the default returned when the attribute is not set in the theme.
            int resourceId = attributes.getResourceId(0, -1);
            int resourceId2 = attributes.getResourceId(1, -1);
            // Both values are read before recycle, since a TypedArray must not be used after it is
            // recycled.
            attributes.recycle();
            // The first layout is used only when both style attributes resolve.
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId2 != -1 ? 2131558672 : 2131558451, parentGroup, false);
            Snackbar snackbar = new Snackbar(context, parentGroup, contentLayout, contentLayout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
            // The state's length is copied directly into the snackbar duration.
            snackbar.duration = length;
            Number backgroundColor = show.backgroundColor;
            // Without a color, the background from the inflated layout is kept.
            if (backgroundColor != null) {
                int colorValue = backgroundColor.intValue();
                snackbar.view.setBackgroundColor(colorValue);
            }
            // Queue the snackbar with the manager and show it unless the current one stays.
            com.google.android.material.snackbar.SnackbarManager manager = com.google.android.material.snackbar.SnackbarManager.getInstance();
            int duration = snackbar.getDuration();
            BaseTransientBottomBar$c callback = snackbar.managerCallback;
            Object lock = manager.lock;
            synchronized (lock) {
                // When this bar's callback already owns the current slot, only its duration is
                // updated and its timeout rescheduled; show is not called again.
                if (manager.isCurrentSnackbarLocked(callback)) {
                    com.google.android.material.snackbar.SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                    current.duration = duration;
                    manager.handler.removeCallbacksAndMessages(current);
                    manager.scheduleTimeoutLocked(manager.currentSnackbar);
                } else {
                    com.google.android.material.snackbar.SnackbarManager.SnackbarRecord next = manager.nextSnackbar;
                    // An existing next record for the same callback is reused with the new
                    // duration rather than replaced.
                    if (next == null || callback == null || next.callback.get() != callback) {
                        manager.nextSnackbar = new com.google.android.material.snackbar.SnackbarManager.SnackbarRecord(duration, callback);
                    } else {
                        manager.nextSnackbar.duration = duration;
                    }
                    com.google.android.material.snackbar.SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                    // If cancelSnackbarLocked returns true for the current bar, the new record
                    // stays in nextSnackbar and is not shown here.
                    if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
                        manager.currentSnackbar = null;
                        com.google.android.material.snackbar.SnackbarManager.SnackbarRecord queued = manager.nextSnackbar;
                        if (queued != null) {
                            manager.currentSnackbar = queued;
                            manager.nextSnackbar = null;
                            com.google.android.material.snackbar.SnackbarManager.Callback queuedCallback = queued.callback.get();
                            // If the record's callback reference yields null, the current slot is
                            // emptied instead of showing anything.
                            if (queuedCallback != null) {
                                queuedCallback.show();
                            } else {
                                manager.currentSnackbar = null;
                            }
                        }
                    }
                }
            }
            wrapper = new SnackbarWrapper(snackbar);
        } else if (!(options instanceof LiveDataObserver.SnackbarState.Hidden)) {
            throw new NoWhenBranchMatchedException();
        }
        holder.value = wrapper;
        return Unit.INSTANCE;
    }
}
