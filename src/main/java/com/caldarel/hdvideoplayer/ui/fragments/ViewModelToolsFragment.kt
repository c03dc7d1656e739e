/*
 * Hilt-injectable view model with no state or behaviour and no constructor dependencies.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ViewModelToolsFragment @Inject constructor():ViewModel() {

}
