/*
 * Creates FolderViewModel objects for Dagger with its no-argument constructor. get delegates to
 * newInstance, giving a new view model each time, and create returns a single shared factory.
 */
package com.caldarel.hdvideoplayer.ui.folder;

import dagger.internal.Factory;

public final class FolderViewModel_Factory implements Factory<FolderViewModel> {
  @Override
  public FolderViewModel get() {
    return newInstance();
  }

  public static FolderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderViewModel newInstance() {
    return new FolderViewModel();
  }

  private static final class InstanceHolder {
    private static final FolderViewModel_Factory INSTANCE = new FolderViewModel_Factory();
  }
}
