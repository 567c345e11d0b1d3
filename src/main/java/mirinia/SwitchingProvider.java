/*
 * Five zero-argument factories and actions chosen by kind. They return a new map-object collection
 * on the MiriNiaFragment's map, the ResultSlipMode held in a ValueHolder, or a YandexGridMap over
 * the home screen's map view. The last two call a Function1 with false, or create a BackupManager
 * for a store's context. Kinds 0, 2 and 4 create a new object on every invoke, so callers that
 * need one instance must keep the result.
 */
package mirinia;

import android.app.backup.BackupManager;
import android.content.Context;

import com.lorvonix.widget.map.yandex.YandexMapView;

import app.binding.HomeBinding;
import app.binding.MapScreenBinding;

import app.map.YandexGridMap;

import backup.UserDataBackupStore;

import home.MainHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import runtime.ValueHolder;

import ui.pelnelin.posresult.ResultSlipMode;

public final class SwitchingProvider implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchingProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Each call adds another collection to the map's objects; objects placed in it can
                // be removed together by clearing it.
                return ((MapScreenBinding) ((MiriNiaFragment) target).getViewBinding()).map.getMap().getMapObjects().addCollection();
            case 1:
                // The cast fails with ClassCastException if the holder stores anything other than
                // a ResultSlipMode or null.
                return (ResultSlipMode) ((ValueHolder) target).getValue();
            case 2:
                YandexMapView mapViewHome = ((HomeBinding) ((MainHomeFragment) target).getViewBinding()).mapViewHome;
                Intrinsics.checkNotNullExpressionValue(mapViewHome, "mapViewHome");
                // The check throws NullPointerException if the binding has no map view, before the
                // wrapper is built.
                return new YandexGridMap(mapViewHome);
            case 3:
                // Passing FALSE is the whole action; the callback's return value is dropped and
                // Unit is returned.
                Boolean value = Boolean.FALSE;
                ((Function1) target).invoke(value);
                return Unit.INSTANCE;
            default:
                Context context = ((UserDataBackupStore) target).context;
                // A BackupManager only needs a context; each call returns a new one bound to the
                // store's context.
                return new BackupManager(context);
        }
    }
}
