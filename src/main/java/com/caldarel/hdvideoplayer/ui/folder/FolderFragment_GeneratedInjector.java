/*
 * Lets a dependency component inject the fields of a FolderFragment.
 */
package com.caldarel.hdvideoplayer.ui.folder;

public interface FolderFragment_GeneratedInjector {
  void injectFolderFragment(FolderFragment folderFragment);
}
