/*
 * Provides VideoListActivity with Hilt injection and retained state handling. The listener
 * registered in the constructor injects fields when androidx makes the context available at the
 * start of onCreate. Once super.onCreate finishes, injectIfNeeded binds the
 * SavedStateHandleHolder, which onDestroy later clears. Every lookup of the component shares one
 * lazily created ActivityComponentManager.
 */
package cn.jzvd.demo.ui.videoList;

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

/**
 * Hilt-aware base class for {@code VideoListActivity}.
 */
public abstract class VideoListBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile lets getComponentManager skip the lock once the field is set while still seeing a
     * fully constructed object.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedComponent;

    private boolean injected = false;

    VideoListBaseActivity() {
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
     * Does nothing unless the Application implements GeneratedComponentManager, so
     * retainedComponent can remain null. When the holder is invalid, it receives the default
     * ViewModel creation extras.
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

    /**
     * The first null test avoids locking once the manager is built; the second, under
     * componentLock, stops two threads from each creating one.
     */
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

    /**
     * getComponentManager calls this at most once per instance, and an override changes the
     * manager every component lookup uses.
     */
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
     * The flag is set before injecting. A component that is not a VideoListInjector, or an
     * instance that is not a VideoListActivity, raises ClassCastException.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((VideoListInjector) generatedComponent()).inject(((VideoListActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

}
