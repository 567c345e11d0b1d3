/*
 * Base for view models that screens observe: it holds LiveData for toolbar state, a loader flag
 * and one-off UI actions, and it owns the Rx subscriptions that subclasses register so they end
 * with the view model. Subclasses implement onLoad, reveal the toolbar by calling setTitle or
 * setSubTitle, and toggle the loader through showLoader and hideLoader.
 */
package ai.amani.base.viewmodel;

import ai.amani.base.util.LiveActions;
import ai.amani.base.util.SingleLiveEvent;
import ai.amani.base.util.UIHandler;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

@Instrumented
public abstract class BaseViewModel extends AndroidViewModel implements UIHandler {
    /**
     * Every subscription added here is disposed in onCleared; once disposed, CompositeDisposable
     * disposes any later addition at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final SingleLiveEvent<LiveActions> uiLiveEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> loaderStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showToolbar = new MutableLiveData<>();
    public final MutableLiveData<String> toolbarTitle = new MutableLiveData<>();
    public final MutableLiveData<String> toolbarSubTitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enableBackButton = new MutableLiveData<>();

    public BaseViewModel(Application application) {
        super(application);
        // setValue asserts the main thread, so the view model must be constructed there; observers
        // start with the toolbar hidden until a title or subtitle is set.
        showToolbar.setValue(Boolean.FALSE);
    }

    public abstract void onLoad();

    public void addRequestDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public MutableLiveData<Boolean> getEnableBackButton() {
        return enableBackButton;
    }

    public MutableLiveData<Boolean> getLoaderStatus() {
        return loaderStatus;
    }

    public MutableLiveData<Boolean> getShowToolbar() {
        return showToolbar;
    }

    public MutableLiveData<String> getToolbarSubTitle() {
        return toolbarSubTitle;
    }

    public MutableLiveData<String> getToolbarTitle() {
        return toolbarTitle;
    }

    public SingleLiveEvent<LiveActions> getUILiveEvent() {
        return uiLiveEvent;
    }

    @Override
    public final void hideLoader() {
        // postValue lets the loader be toggled from a worker thread; observers see the value later
        // on the main thread, and a quick show then hide before delivery collapses to the last
        // value.
        loaderStatus.postValue(false);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        LogInstrumentation.d("BaseViewModel", "onCleared: dispose call");
        disposables.dispose();
    }

    public void setSubTitle(String subTitle) {
        showToolbar.setValue(true);
        toolbarSubTitle.setValue(subTitle);
    }

    public void setTitle(String title, boolean enableBackButton) {
        showToolbar.setValue(true);
        toolbarTitle.setValue(title);
        this.enableBackButton.setValue(enableBackButton);
    }

    @Override
    public final void showLoader() {
        loaderStatus.postValue(true);
    }
}
