package com.caldarel.hdvideoplayer.ui.dialoges.videossorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.SORT_TYPE
import com.caldarel.hdvideoplayer.databinding.FragmentVideosSortingDialogBinding
import com.caldarel.hdvideoplayer.ui.dialoges.videossorting.listners.OnSortChangedListner
import com.caldarel.hdvideoplayer.utils.AppPreference

/**
 * Picks the video sort order: name, date or size, then the direction. The codes are those of
 * sortVideosList: 0 title A–Z, 1 Z–A, 2 newest, 3 oldest, 4 largest, 5 smallest. OK saves the code
 * and hands it to the listener.
 */
class VideosSortingDialog : DialogFragment() {

    private val args: VideosSortingDialogArgs by navArgs()
    private var binding: FragmentVideosSortingDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideosSortingDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.radioGroupMainSorting.check(
            when (args.sortingType / 2) {
                1 -> R.id.radioDate
                2 -> R.id.radioSize
                else -> R.id.radioName
            }
        )
        b.radioGroupSubSorting.check(if (args.sortingType % 2 == 1) R.id.sub2 else R.id.sub1)
        setDirectionLabels()
        b.radioGroupMainSorting.setOnCheckedChangeListener { _, _ -> setDirectionLabels() }
        b.tvCancel.setOnClickListener { dismiss() }
        b.tvOk.setOnClickListener {
            val main = when (b.radioGroupMainSorting.checkedRadioButtonId) {
                R.id.radioDate -> 1
                R.id.radioSize -> 2
                else -> 0
            }
            val sortType = main * 2 + if (b.radioGroupSubSorting.checkedRadioButtonId == R.id.sub2) 1 else 0
            AppPreference.setSortType(requireContext(), sortType)
            args.listener.onSortChanged(sortType != args.sortingType, sortType)
            dismiss()
        }
    }

    /** Names the two directions after the chosen key, e.g. "Newest first" for date. */
    private fun setDirectionLabels() {
        val b = binding ?: return
        val (first, second) = when (b.radioGroupMainSorting.checkedRadioButtonId) {
            R.id.radioDate -> "Newest first" to "Oldest first"
            R.id.radioSize -> "Largest first" to "Smallest first"
            else -> "A to Z" to "Z to A"
        }
        b.sub1.text = first
        b.sub2.text = second
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/**
 * The listener the video screens hand to this dialog: a changed order goes to SORT_TYPE, whose
 * observers re-sort their lists. It holds no state, so it survives the arguments bundle.
 */
object SortTypeListener : OnSortChangedListner {
    private fun readResolve(): Any = SortTypeListener

    override fun onSortChanged(isChanged: Boolean, sortType: Int) {
        if (isChanged) SORT_TYPE.value = sortType
    }
}
