/*
 * Gives MusicQueueActivity its Hilt wiring as an abstract AppCompatActivity base. The constructor
 * adds a context-available listener that calls injectActivity, and androidx dispatches it at the
 * start of ComponentActivity.onCreate. onCreate then sets up the SavedStateHandleHolder once
 * super.onCreate returns, and onDestroy clears it. Both injection and the holder reach the
 * component through getComponentManager, which builds one ActivityComponentManager lazily and
 * reuses it.
 */
package cn.jzvd.demo.ui.musicQueue;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MusicQueueBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * It is volatile so that a thread reading it outside the lock sees a fully built manager,
     * which the double-checked locking in getComponentManager depends on.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedComponent;

    /**
     * Guards injectActivity so that dependencies are injected at most once per instance.
     */
    private boolean injected = false;

    MusicQueueBaseActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Skipped when the Application does not implement GeneratedComponentManager, which leaves
     * retainedComponent null so that onDestroy does nothing. An invalid holder gets this
     * activity's default ViewModel creation extras.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponent = getComponentManager().getSavedStateHandleHolder();
            if (retainedComponent.isInvalid()) {
                retainedComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponent != null) {
            retainedComponent.clear();
        }
    }

    /**
     * Throws ClassCastException if the component is not a MusicQueueInjector or this instance is
     * not a MusicQueueActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((MusicQueueInjector) generatedComponent()).inject(((MusicQueueActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

}
