package revenue;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.lorvonix.domain.model.uimodel.ZenraLixUIModel;
import com.lorvonix.ui.splash.SplashActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves the result callbacks of several screens; id picks the branch, and owner must be
 * of the type that branch expects. 2: SplashActivity, a finished trip that still has to be rated.
 */
public final class ResultDispatcher implements Function1<Object, Unit> {
    public final Object owner;
    public final int id;

    public ResultDispatcher(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Unit invoke(Object arg) {
        switch (id) {
            case 2: {
                ZenraLixUIModel zenraLix = (ZenraLixUIModel) arg;
                // The trip goes in as the zenraLix extra on the rebuilt back stack, whose screens
                // open the rating.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("zenraLix", zenraLix));
                SplashActivity splashActivity = (SplashActivity) owner;
                splashActivity.getDeepLinkHandler().buildStackWithExtras(splashActivity.getIntent(), bundle).startActivities();
                // Splash finishes once the stack has been started.
                splashActivity.finish();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown result callback " + id);
        }
    }
}
