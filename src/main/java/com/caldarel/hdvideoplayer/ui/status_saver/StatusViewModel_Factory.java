/*
 * Creates StatusViewModel objects, which need no dependencies. One stateless factory instance,
 * built lazily in InstanceHolder, serves every create() call, and each get() returns a new view
 * model.
 */
package com.caldarel.hdvideoplayer.ui.status_saver;

import dagger.internal.Factory;

public final class StatusViewModel_Factory implements Factory<StatusViewModel> {
  @Override
  public StatusViewModel get() {
    return newInstance();
  }

  public static StatusViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusViewModel newInstance() {
    return new StatusViewModel();
  }

  private static final class InstanceHolder {
    private static final StatusViewModel_Factory INSTANCE = new StatusViewModel_Factory();
  }
}
