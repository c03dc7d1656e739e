/*
 * Resolves data-binding objects for six layouts of this module. getDataBinder turns a layout
 * resource id into a small case number through INTERNAL_LAYOUT_ID_LOOKUP. It builds the binding
 * only when the root view's tag equals the expected "layout/<name>_0" string. InnerLayoutIdLookup
 * maps the other way, from tag string to layout resource id, and InnerBrLookup maps
 * binding-resource ids to names. collectDependencies lists the library's base-adapters mapper
 * alongside this one.
 */
package cn.jzvd.demo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActivityVaultBinding;
import app.ui.binding.CustomToolbarBinding;
import app.ui.binding.FragmentFolderBinding;
import app.ui.binding.FragmentFolderContentBinding;
import app.ui.binding.FragmentVideoBindingImpl;
import app.ui.binding.MediaControlsBinding;

import com.bpva.video.player.free.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id. SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout not handled here, so case numbers must start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    // Maps each layout resource to the case that creates its binding
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vault, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder_content, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trimmed_video, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.custom_toolbar yields 2 and selects the custom_toolbar case, while
        // an unrelated layout yields 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Only views carrying a generated layout tag can be bound, so an untagged view fails
            // loudly instead of producing null.
            if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
    }
            // Each case accepts only its own "_0" tag string and throws IllegalArgumentException
            // naming the received tag for anything else.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_vault_0".equals(tag)) {
                        return new ActivityVaultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vault is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/custom_toolbar_0".equals(tag)) {
                        return new CustomToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_folder_0".equals(tag)) {
                        return new FragmentFolderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_folder_content_0".equals(tag)) {
                        return new FragmentFolderContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_folder_content is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_trimmed_video_0".equals(tag)) {
                        return new MediaControlsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_trimmed_video is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_video_0".equals(tag)) {
                        return new FragmentVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
                }
            }
        }
        // Null means the layout is not one of the six mapped in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup is attempted.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
    }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value returned for tags that are not registered.
        if (tag == null) {
            return 0;
        }
        // Exact string match: "layout/fragment_video_0" yields R.layout.fragment_video, and any
        // other string finds no entry and becomes 0 through the null check.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, named "_all", is registered, so SparseArray.get returns null for every other
        // id.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * Nested holder class, so the array is filled when the class is first used, on the first
         * convertBrIdToString call.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The holder class is initialised on first use by getLayoutId, and its keys must stay in
         * step with the tag strings checked in getDataBinder.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/activity_vault_0", R.layout.activity_vault);
            sKeys.put("layout/custom_toolbar_0", R.layout.custom_toolbar);
            sKeys.put("layout/fragment_folder_0", R.layout.fragment_folder);
            sKeys.put("layout/fragment_folder_content_0", R.layout.fragment_folder_content);
            sKeys.put("layout/fragment_trimmed_video_0", R.layout.fragment_trimmed_video);
            sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
        }
    }
}
