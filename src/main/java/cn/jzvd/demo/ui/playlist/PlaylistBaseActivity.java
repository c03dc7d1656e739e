/*
 * Supplies PlaylistActivity's Hilt plumbing. A context-available listener added in the constructor
 * runs injectActivity at the start of ComponentActivity.onCreate. After super.onCreate returns,
 * onCreate fetches the component's SavedStateHandleHolder, and onDestroy clears it. All component
 * access goes through getComponentManager, which builds one ActivityComponentManager on first use
 * and returns that same instance afterwards.
 */
package cn.jzvd.demo.ui.playlist;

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
 * Hilt-aware base class for {@code PlaylistActivity}.
 */
public abstract class PlaylistBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * The fast path reads this without the lock, so volatile is needed to publish the manager
     * built under componentLock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedComponent;

    /**
     * Set before inject runs, so a second context dispatch returns without injecting twice.
     */
    private boolean injected = false;

    PlaylistBaseActivity() {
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
     * Runs only when the Application is a GeneratedComponentManager; otherwise retainedComponent
     * stays null and onDestroy skips clear. Extras are set only while the holder reports itself
     * invalid.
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
        // Hilt's activity factory wraps the inherited default factory, so ViewModels resolve their
        // dependencies through this activity's component.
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

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PlaylistInjector) generatedComponent()).inject(((PlaylistActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

}
