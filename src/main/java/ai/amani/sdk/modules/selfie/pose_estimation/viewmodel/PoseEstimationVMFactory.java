/*
 * Supplies a ViewModelProvider factory that builds the selfie pose estimation view model with an
 * application and an observer, which the default factories cannot pass in. The static factory
 * method forwards to the Companion instance, so Java and Kotlin callers get the same behaviour.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.viewmodel;

import ai.amani.sdk.modules.selfie.pose_estimation.observable.PoseEstimationObserver;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class PoseEstimationVMFactory {
    public static final Companion Companion = new Companion();

    /** Static form of Companion.factory, as Kotlin callers reach it. */
    public static ViewModelProvider.Factory factory(Application application, PoseEstimationObserver poseEstimationObserver) {
        return Companion.factory(application, poseEstimationObserver);
    }

    public static final class Companion {
        public Companion() {
        }

        public final ViewModelProvider.Factory factory(Application application, PoseEstimationObserver poseEstimationObserver) {
            // Every requested view model is a SelfiePoseEstimationViewModel bound to the given application and observer
            return new ViewModelProvider.AndroidViewModelFactory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                    // The requested modelClass and extras are ignored, so this unchecked cast
                    // holds only when the caller asks for SelfiePoseEstimationViewModel or one of
                    // its supertypes.
                    return (T) new SelfiePoseEstimationViewModel(application, poseEstimationObserver);
                }
            };
        }
    }
}
