/*
 * Binds the activity_vault layout, which has no variables and no views held by id. inflate goes
 * through inflateInternal with the default binding component, which builds the binding over the
 * inflated root. The constructor maps only the root view and stores this binding on it. The
 * binding overrides are empty or return false, because there is nothing to update.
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

/** Binding for activity_vault in the form the DataBinding compiler generates (no variables). */
public class ActivityVaultBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = null;

  public ActivityVaultBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings is given one slot and no id table, so bindings[0] receives only the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private ActivityVaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument is zero because there are no observable fields to watch.
    super(bindingComponent, root, 0);

    ((View) bindings[0]).setTag(null);
    // Stores this binding in the root view's tag, so it can be found again from the view.
    setRootTag(root);
  }

  public static ActivityVaultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVaultBinding>inflateInternal(inflater, R.layout.activity_vault, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVaultBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false inflates the layout on its own. The caller attaches
    // it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so executePendingBindings finds nothing to do.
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
