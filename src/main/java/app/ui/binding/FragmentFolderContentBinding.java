/*
 * Binds the fragment_folder_content layout and exposes its list and button as final fields. The
 * static id table maps each view id to a slot, and mapBindings fills a three-slot array. The root
 * view lands in slot 0, and the list and button land in slots 1 and 2. The constructor casts those
 * slots into the fields and then tags the root with this binding. The variable and pending-binding
 * overrides stay empty, because nothing is bound from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bpva.video.player.free.R;

/** Binding for fragment_folder_content in the form the DataBinding compiler generates (no variables). */
public class FragmentFolderContentBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The numbers are array slots, not view ids: R.id.recyclerView fills bindings[1] and
    // R.id.addButton fills bindings[2]. Slot 0 is kept for the root.
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.addButton, 2);
  }

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final android.widget.Button addButton;

  public FragmentFolderContentBinding(DataBindingComponent bindingComponent, View root) {
    // The count of 3 must cover the root plus both mapped views. Otherwise the slots above would
    // not exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentFolderContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the widget type in the layout. Otherwise building the binding throws
    // ClassCastException.
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.addButton = (android.widget.Button) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  public static FragmentFolderContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, as the one-argument overload does through this method.
    return ViewDataBinding.<FragmentFolderContentBinding>inflateInternal(inflater, R.layout.fragment_folder_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFolderContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
