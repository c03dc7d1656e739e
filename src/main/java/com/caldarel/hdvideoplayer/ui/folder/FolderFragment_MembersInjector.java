/*
 * Fills a FolderFragment's myFolders field with a WeakReferenceVideo taken from a Dagger Provider.
 * injectMembers calls the provider once per injection and hands the result to the static setter,
 * which assigns the field.
 */
package com.caldarel.hdvideoplayer.ui.folder;

import com.caldarel.hdvideoplayer.utils.WeakReferenceVideo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderFragment_MembersInjector implements MembersInjector<FolderFragment> {
  private final Provider<WeakReferenceVideo> myFoldersProvider;

  public FolderFragment_MembersInjector(Provider<WeakReferenceVideo> myFoldersProvider) {
    this.myFoldersProvider = myFoldersProvider;
  }

  public static MembersInjector<FolderFragment> create(
      Provider<WeakReferenceVideo> myFoldersProvider) {
    return new FolderFragment_MembersInjector(myFoldersProvider);
  }

  @Override
  public void injectMembers(FolderFragment instance) {
    injectMyFolders(instance, myFoldersProvider.get());
  }

  public static void injectMyFolders(FolderFragment instance, WeakReferenceVideo myFolders) {
    // The assignment is direct, so myFolders must be non-private and visible within this package.
    instance.myFolders = myFolders;
  }
}
