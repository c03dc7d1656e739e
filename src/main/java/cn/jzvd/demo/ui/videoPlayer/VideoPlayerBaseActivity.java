/*
 * Hilt base for VideoPlayerActivity. Injection is triggered by a context-available listener
 * registered in the constructor, which androidx fires at the start of ComponentActivity.onCreate.
 * After super.onCreate, injectIfNeeded obtains the SavedStateHandleHolder, and onDestroy clears
 * it. A single ActivityComponentManager, created on first request, backs both.
 */
package cn.jzvd.demo.ui.videoPlayer;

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

/** Hilt-aware base class for {@code VideoPlayerActivity}. */
public abstract class VideoPlayerBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Must stay volatile, because getComponentManager reads it before taking componentLock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder retainedComponent;

  /**
   * Prevents a repeat context dispatch from injecting the same instance twice.
   */
  private boolean injected = false;

  VideoPlayerBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  /**
   * The holder is bound only for a GeneratedComponentManager Application, and it gets default
   * creation extras only when it reports itself invalid.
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
    // super.onDestroy runs first; the holder is cleared only if injectIfNeeded assigned it.
    super.onDestroy();
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }

  /**
   * Needs the component to implement VideoPlayerInjector and this instance to be a
   * VideoPlayerActivity; otherwise the casts throw ClassCastException.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((VideoPlayerInjector) generatedComponent()).inject((VideoPlayerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
