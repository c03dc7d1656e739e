package com.normelia.hd.android.wallpapersmaker.bindingadapters

import android.view.View
import androidx.databinding.BindingAdapter

/** Shows the view when [isVisible] is true, otherwise removes it from the layout. */
@BindingAdapter("bindVisibility")
fun bindVisibility(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}
