/*
 * Handles two kinds of UI callback through one Function1, chosen by kind at construction. Kind 0
 * treats the argument as a clicked View, owner as a Fragment and payload as a
 * DocumentExternalLinkDTO, and opens that link's URL as a deep link. Any other kind treats the
 * argument as a CommandSingletons, owner as a FragmentActivity and payload as a
 * LoadingStateLiveData. For that kind, a ShowSingleton shows a non-cancelable progress dialog and
 * sets started to true, and any other command sets started to false and dismisses the dialog. Show
 * and dismiss find the dialog by the same fragment tag.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.dialog2.DialogStateHolder;

import app.extensions.FragmentExtensionsKt;
import app.extensions.IntentExtensionsKt;

import app.livedata.LoadingStateLiveData;

import app.ui.feedback.CommandSingletons;

import clicks.LottieDialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorvonix.domain.model.uimodel.DocumentExternalLinkDTO;

/**
 * Owner and payload are stored as Object, so a kind that does not match their real types fails
 * with ClassCastException only when invoke runs.
 */
public final class DialogActionHandler implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogActionHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // getActivity is null once the fragment is detached; the link is then skipped and
                // Unit is still returned.
                FragmentActivity activity = ((androidx.fragment.app.Fragment) this.owner).getActivity();
                if (activity != null) {
                    IntentExtensionsKt.openDeepLink(activity, ((DocumentExternalLinkDTO) this.payload).getUrl(), false, false);
                }
                return unit;
            default:
                CommandSingletons commandSingletons = (CommandSingletons) arg;
                Intrinsics.checkNotNullParameter(commandSingletons, "it");
                if (!(commandSingletons instanceof CommandSingletons.ShowSingleton)) {
                    LoadingStateLiveData loadingStateLiveData = (LoadingStateLiveData) this.payload;
                    FragmentActivity hostActivity = (FragmentActivity) this.owner;
                    loadingStateLiveData.started.set(false);
                    FragmentExtensionsKt.dismissDialogByTag(hostActivity, "com.lorvonix.dialog.ProgressDialog");
                } else if (!((FragmentActivity) this.owner).isFinishing() && !((FragmentActivity) this.owner).isDestroyed()) {
                    FragmentActivity activity2 = (FragmentActivity) this.owner;
                    LoadingStateLiveData loadingStateLiveData2 = (LoadingStateLiveData) this.payload;
                    FragmentExtensionsKt.dismissProgressDialog(activity2);
                    loadingStateLiveData2.started.set(true);
                    ((DialogStateHolder) loadingStateLiveData2.getLazySource().getValue()).getClass();
                    LottieDialog lottieDialog = new LottieDialog();
                    Bundle bundle = new Bundle();
                    // Cancelable is turned off both in the arguments and on the instance, so the
                    // dialog closes only through the dismiss branch.
                    bundle.putBoolean("cancelable", false);
                    lottieDialog.setArguments(bundle);
                    lottieDialog.setCancelable(false);
                    // This tag must match the one passed to dismissDialogByTag above, or the
                    // dismiss branch will not find this dialog.
                    lottieDialog.show(activity2.getSupportFragmentManager(), "com.lorvonix.dialog.ProgressDialog");
                }
                return unit;
        }
    }
}
