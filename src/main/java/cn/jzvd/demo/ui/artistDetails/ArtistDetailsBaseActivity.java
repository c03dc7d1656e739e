/*
 * Base activity that wires dependency injection for the artist details screen. A listener added in
 * the constructor injects the activity once, through the component cast to ArtistDetailsInjector,
 * when its context becomes available. onCreate sets up a ComponentManager, and onDestroy releases
 * it. Both paths share one ActivityComponent, created lazily under componentLock.
 */
package cn.jzvd.demo.ui.artistDetails;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelFactories;
import component.ActivityComponent;
import component.ComponentManager;
import injection.ComponentProvider;
import injection.ContextUnwrapper;

public abstract class ArtistDetailsBaseActivity extends AppCompatActivity implements ComponentProvider {

  private ComponentManager componentManager;

  // Guards the lazy creation of the activity component
  private final Object componentLock = new Object();

  ArtistDetailsBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        ArtistDetailsBaseActivity.this.injectOnContextAvailable();
      }
    });
  }

  /**
   * Sets up the component manager only when the application is a ComponentProvider.
   */
  private void injectIfNeeded() {
    // Under an application that is not a ComponentProvider nothing is set up, and componentManager
    // stays null.
    if (getApplication() instanceof ComponentProvider) {
      componentManager = getActivityComponent().getComponentManager();
      // initialize receives the default ViewModel creation extras, and only when the manager still
      // reports that it needs injection.
      if (componentManager.needsInjection()) {
        componentManager.initialize(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory from super rather than replacing it, passing this activity along to
    // ViewModelFactories.create.
    return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  private volatile ActivityComponent activityComponent;
  public final ActivityComponent getActivityComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from each creating a component.
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createActivityComponent();
        }
      }
    }
    return activityComponent;
  }

  /**
   * Overridable hook that getActivityComponent calls at most once per activity.
   */
  protected ActivityComponent createActivityComponent() {
    return new ActivityComponent(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers the case where injectIfNeeded found no ComponentProvider application.
    if (componentManager != null) {
      componentManager.release();
    }
  }

  private boolean injected = false;

  /** Injects this activity once, when its context becomes available. */
  protected void injectOnContextAvailable() {
    // The flag is set before injecting, so a later context event never injects twice, even if this
    // attempt throws. generatedComponent must implement ArtistDetailsInjector or the cast throws
    // ClassCastException.
    if (!injected) {
      injected = true;

      ((ArtistDetailsInjector) generatedComponent())
        .injectActivity(ContextUnwrapper.unwrap(this));
    }
  }
}
