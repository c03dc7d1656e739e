/*
 * Shows the audio files kept in the app vault, lets the user add more through a picker, and plays
 * or restores them. Picked tracks come back as fragment results on two keys. hideMusicFile turns
 * them into AudioEntity rows and saves them through AppVaultViewModel, whose audioFiles flow feeds
 * the list adapter and the empty-state view. Playing a row appends it to the fragment's list,
 * copies that list into albumandartistCollection and opens the player at the row's index. A flag
 * shared by onPause, onResume and selectMusicFile decides whether leaving the screen sends the
 * user to the PIN unlock screen.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.music

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.albumandartistCollection
import com.caldarel.hdvideoplayer.constent.fromVault
import com.caldarel.hdvideoplayer.data.local.AudioEntity
import com.caldarel.hdvideoplayer.databinding.FragmentVaultMusicBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateWithId
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultFragment
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultFragmentDirections
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultViewModel
import com.caldarel.hdvideoplayer.ui.app_vault.adapter.AppVaultMusicAdapter
import com.caldarel.hdvideoplayer.ui.app_vault.adapter.OnAudioItemClickListener
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own adapter's click listener: onCreateView builds the adapter with this, so row
 * taps reach onItemClick and menu picks reach onMenuItemClick.
 */
@AndroidEntryPoint(Fragment::class)
class VaultMusicFragment : Hilt_VaultMusicFragment(), OnAudioItemClickListener {

    /**
     * Created in onCreateView just before setupRecyclerView reads it; touching it earlier throws
     * because it is lateinit.
     */
    lateinit var adapter: AppVaultMusicAdapter
    /**
     * Cleared in onDestroy, and every use goes through a safe call, so view work requested after
     * that does nothing.
     */
    private var binding: FragmentVaultMusicBinding? = null
    internal val viewModel: AppVaultViewModel by viewModels()
    /**
     * Set by selectMusicFile and by the first onPause; onResume resets it to false.
     */
    private var notRunAdFOrThisTime = false
    /**
     * Request keys under which the music picker returns a track; gettingSelectedMusicFile handles
     * both keys the same way.
     */
    private val musicDataKey = "musicData"
    private val musicDataKey2 = "musicData2"
    /**
     * Set in onAttach and cleared in onDetach, so callbacks that run after detach see null and
     * skip their work.
     */
    var mActivity: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVaultMusicBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this

        // Hides the pop-up audio player while the vault list is on screen.
        AppUtils.getMain(mActivity).hidePopUpAudioPlayer()

        binding?.viewModel = viewModel
        adapter = AppVaultMusicAdapter(this)
        setupRecyclerView()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onViewCreated_VaultMusicFragment", "VaultMusicFragment")
        // Registers the result listeners before the select button can open the picker.
        gettingSelectedMusicFile()
        binding?.btnSelectMusic?.setOnClickListener {
            selectMusicFile()
        }
    }

    private fun gettingSelectedMusicFile() {
        try {
            // Registered on the activity's fragment manager with this fragment as lifecycle owner,
            // so results arrive once the fragment is started and the listener is removed when it
            // is destroyed.
            mActivity?.supportFragmentManager?.setFragmentResultListener(musicDataKey, this) { requestKey, result ->
                if (requestKey == musicDataKey) {
                    // The track travels as a Serializable under "extra_long_value"; when it is
                    // absent the cast gives null and nothing is hidden.
                    val selectedMusicFile: Audio? = result.getSerializable("extra_long_value") as Audio?
                    if (selectedMusicFile != null) {
                        // Passes a fresh Audio whose named fields are copied one by one from the
                        // picked track.
                        hideMusicFile(
                            Audio(
                                id = selectedMusicFile.id, title = selectedMusicFile.title, artist = selectedMusicFile.artist,
                                artistId = selectedMusicFile.artistId, duration = selectedMusicFile.duration, path = selectedMusicFile.path, albumName = selectedMusicFile.albumName,
                                albumId = selectedMusicFile.albumId, isFavourite = selectedMusicFile.isFavourite, playlist_id = selectedMusicFile.playlist_id
                            )
                        )
                    }
                }
            }

            // Same handling as the first key, but without the request key check, and it logs the
            // picked track first.
            mActivity?.supportFragmentManager?.setFragmentResultListener(musicDataKey2, this) { _, result ->
                val selectedMusicFile: Audio? = result.getSerializable("extra_long_value") as Audio?
                if (selectedMusicFile != null) {
                    Log.d("HD_VIDEO_PLAYER_TAG", "gettingSelectedMusicFile: $selectedMusicFile")
                    hideMusicFile(
                        Audio(
                            id = selectedMusicFile.id, title = selectedMusicFile.title, artist = selectedMusicFile.artist,
                            artistId = selectedMusicFile.artistId, duration = selectedMusicFile.duration, path = selectedMusicFile.path, albumName = selectedMusicFile.albumName,
                            albumId = selectedMusicFile.albumId, isFavourite = selectedMusicFile.isFavourite, playlist_id = selectedMusicFile.playlist_id
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupRecyclerView() {
        binding?.rvPrivateMusic?.adapter = adapter

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.audioFiles.collect { photos ->
                adapter.submitList(photos)
                // An empty list hides the RecyclerView and shows the no-music view instead.
                updateRecyclerViewVisibility(photos.isNotEmpty())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // No interstitial ad call here
        if (!notRunAdFOrThisTime) {
            notRunAdFOrThisTime = true
            try {
                // When ischildFragment is true, the pause comes from moving to a child screen, so
                // the lock screen is not opened.
                if (!AppVaultFragment.ischildFragment){
                    mActivity?.findNavController(R.id.nav_host)?.navigate(R.id.action_appVaultFragment_to_pinUnlockFragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun updateRecyclerViewVisibility(hasPhotos:Boolean) {
        binding?.let { binding->
            binding.rvPrivateMusic.visibility = if (hasPhotos) View.VISIBLE else View.GONE
            binding.noMusic.visibility =  if (hasPhotos) View.GONE else View.VISIBLE
        }
    }

    private fun selectMusicFile() {
        try{
            mActivity?.let {
                // Set before the ad or picker appears, so the pause they cause does not open the
                // PIN screen.
                notRunAdFOrThisTime = true
                // Opens the music picker through AdUtils.showInterstitialAd; the picked track
                // comes back on one of the result keys.
                AdUtils.showInterstitialAd( activity = it,
                    navDirections = AppVaultFragmentDirections.actionAppVaultFragmentToMusicPickerFragment()
                )
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun hideMusicFile(audio: Audio) {
        // Below Android 10 the file is moved into the app's private NormeliaVault folder before the
        // row is written. The row is inserted only if the move reports success.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The target is filesDir/NormeliaVault plus the title with '/' replaced by '_', so a
            // title "mix/one" becomes the file name "mix_one".
            val destinationFile = File(File(mActivity?.filesDir, "NormeliaVault"), audio.title.replace('/', '_'))
            // Both URIs are parsed from the same audio.path.
            val oldUri = Uri.parse(audio.path)
            val newUri = Uri.parse(audio.path)
            // The row is written only inside this callback, after moveAudioFile reports its
            // result.
            viewModel.moveAudioFile(oldUri, newUri, destinationFile) { onSuccess ->
                if (onSuccess){
                    try {
                        val newAudioPath  = destinationFile.absolutePath
                        Log.d("HD_VIDEO_PLAYER_TAG", "itemDetailMenu: $newAudioPath")
                        // newPath and folder both hold the private destination path, as video
                        // rows keep their vault copy in newPath. The Android 10+ branch stores the
                        // same shape without moving anything.
                        val audioEntity = AudioEntity(
                            id = audio.id.toLong(),
                            displayName = audio.title,
                            originalPath = audio.path,
                            newPath = newAudioPath,
                            duration = audio.duration,
                            folderId = null,
                            added = null,
                            folder =  newAudioPath
                        )
                        viewModel.insertAudioDataIntoDB(audioEntity)
                    }catch (e : Exception){
                        Log.d("HD_VIDEO_PLAYER_TAG", e.message.toString())
                    }
                }
            }
        } else {
            // For Android 10 (29) and above, only record the entry without moving the file
            val newPath = File(
                File(mActivity?.filesDir, "NormeliaVault"),
                audio.title.replace('/', '_')
            ).absolutePath
            Log.d("HD_VIDEO_PLAYER_TAG", "itemDetailMenu: $newPath")

            val audioEntity = AudioEntity(
                id = audio.id.toLong(),
                displayName = audio.title,
                originalPath = audio.path,
                newPath = newPath,
                duration = audio.duration,
                folderId = null,
                added = null,
                folder = newPath
            )
            // The row's id comes from the picked track's id, converted to Long.
            viewModel.insertAudioDataIntoDB(audioEntity)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the child-navigation flag when the fragment leaves its activity.
        AppVaultFragment.ischildFragment = false
        mActivity = null
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    override fun onResume() {
        // Clears ischildFragment 500 ms after resuming on an IO thread, so for that brief window a
        // pause still counts as child navigation.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500L)
            AppVaultFragment.ischildFragment = false
        }
        super.onResume()
        // Back on the tab (from the picker or a vault screen), so leaving the app locks it again.
        notRunAdFOrThisTime = false
    }

    /**
     * Grows by one entry for each play request and is never cleared here, so it can hold
     * duplicates; after playing A, then B, then A again it holds [A, B, A].
     */
    var list = ArrayList<Audio>()

    /**
     * Linear scan that returns the first index whose path equals targetUri, or -1 when the list is
     * null or has no match.
     */
    fun findIndexOfObjectWithSameUri(list: List<Audio>?, targetUri: String): Int {
        return try {
            if (list != null) {
                for ((index, obj) in list.withIndex()) {
                    if (obj.path == targetUri) {
                        return index
                    }
                }
            }
            -1 // Not found
        } catch (e: IndexOutOfBoundsException) {
            println("Index out of bounds exception occurred: ${e.message}")
            -1
        } catch (e: NullPointerException) {
            println("Null pointer exception occurred: ${e.message}")
            -1
        }
    }

    override fun onItemClick(audioEntity: AudioEntity, position: Int) {
        // Sets the shared fromVault flag before the player is opened.
        fromVault = true
        if (mActivity != null) {
            AppUtils.firebaseUserAction("onItemClick_VaultMusicFragment", "VaultMusicFragment")
            // The Audio is built only when both id and duration are non-null, from the id, display
            // name, duration and newPath.
            val audio = audioEntity.id?.let {
                audioEntity.duration?.let { it1 ->
                    Audio(0, it.toInt(), audioEntity.displayName.toString(), "",
                        0,it1, audioEntity.newPath.toString(), "", 0 ,false,0 )
                }
            }

            if (audio != null) {
                list.add(audio)
            }

            // Because the first match wins, replaying A in [A, B, A] gives index 0. If no entry
            // was added, the result is -1 unless an earlier play added the same path.
            val result = findIndexOfObjectWithSameUri(list, audioEntity.newPath.toString())

            // Navigation happens only for a non-negative adapter position.
            if (position >= 0) {
                val bundle = Bundle().apply {
                    putInt("index", result)
                    putBoolean("new", true)
                    putString("nameOfFolder", audioEntity.displayName)
                    putBoolean("isfromplayer", true)
                }
                // Replaces the shared collection with this fragment's list, and the "index" in the
                // bundle points into it.
                albumandartistCollection.clear()
                albumandartistCollection.addAll(list)
                mActivity?.nextNavigateWithId(R.id.action_appVaultFragment_to_audioPlayerFragment, bundle)
            }
        }
    }

    override fun onMenuItemClick(audioEntity: AudioEntity, menuItemId: Int) {
        // The play item repeats onItemClick's steps, but without the position check or the
        // analytics call.
        if (menuItemId == R.id.play) {
            fromVault = true
            if (mActivity != null) {
                val audio = audioEntity.id?.let {
                    audioEntity.duration?.let { it1 ->
                        Audio(0, it.toInt(), audioEntity.displayName.toString(), "",
                            0,it1, audioEntity.newPath.toString(), "", 0 ,false,0 )
                    }
                }

                if (audio != null) {
                    list.add(audio)
                }

                val result = Bundle().apply {
                    // Starts at the chosen song, looked up as in onItemClick, in the collection
                    // that is replaced below.
                    putInt("index", findIndexOfObjectWithSameUri(list, audioEntity.newPath.toString()))
                    putBoolean("new", true)
                    putString("nameOfFolder", audioEntity.displayName)
                    putBoolean("isfromplayer", true)
                }
                albumandartistCollection.clear()
                albumandartistCollection.addAll(list)
                mActivity?.nextNavigateWithId(R.id.action_appVaultFragment_to_audioPlayerFragment, result)
            }

        } else if (menuItemId == R.id.unLock) {
            // The unlock item restores the file.
            restoreMusicFile(audioEntity)
        }
    }

    private fun restoreMusicFile(audioEntity: AudioEntity) {
        // The file to restore is the vault copy named by newPath.
        val oldFile = File(audioEntity.newPath.toString())
        val oldUri = Uri.fromFile(oldFile)
        viewModel.restoreAudioFile(audioEntity, oldUri) { success ->
            if (success) {
                Log.d("HD_VIDEO_PLAYER_TAG", "Restore to: ${audioEntity.originalPath}")
                // Only on success, asks the media scanner to rescan the external storage root
                // path, so the restored track can show up again.
                MediaScannerConnection.scanFile(
                    context, arrayOf(Environment.getExternalStorageDirectory().toString()),
                    null, null
                )
            }
        }
    }
    fun showInterstitialAdOnAudio(activity: FragmentActivity, result: Bundle, adBreak: RelativeLayout?) {
        try {
            // The ad shows only when one is loaded, the user is not on the pro version and
            // adShowCounter is below 1. Because a shown ad raises the counter to 1 and the else
            // branch resets it to 0, successive calls alternate: the ad shows, then it is skipped,
            // then it shows again.
            if (AdUtils.mInterstitialAd != null && GlobalValues.isProVersion().value == false && AdUtils.adShowCounter < 1) {

                // Shows the ad-break overlay while the ad is getting ready.
                adBreak?.visibility = View.VISIBLE
                AdUtils.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    // After dismissal the used ad is dropped, a new one is loaded and the app-open
                    // manager is told no ad is showing.
                    override fun onAdDismissedFullScreenContent() {
                        AdUtils.mInterstitialAd = null
                        AdUtils.loadInterstitial(activity)
                        AppOpenManager.showingAd = false
                    }

                    // If the ad fails to show, the ad is dropped and the player is opened with the
                    // same bundle.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("AdLoad", "onAdFailedToShowFullScreenContent: ")
                        AdUtils.mInterstitialAd = null
                        try {
                            this@VaultMusicFragment.findNavController().navigate(R.id.action_global_audioPlayerFragment, result)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Counts the impression and marks that an ad is on screen.
                    override fun onAdShowedFullScreenContent() {
                        Log.e("AdLoad", "Ad_shown")
                        AdUtils.onInterstitialImpressionSuccess()
                        AdUtils.adShowCounter++
                        AppOpenManager.showingAd = true
                    }
                }
                // Waits 400 ms, then on the main thread shows the ad, waits 200 ms more, hides the
                // overlay and opens the player.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(400)
                    withContext(Dispatchers.Main){
                        AdUtils.mInterstitialAd?.show(activity)
                        delay(200L)
                        adBreak?.visibility = View.GONE
                        try {
                            this@VaultMusicFragment.findNavController().navigate(R.id.action_global_audioPlayerFragment, result)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            } else {
                // Resets the counter so the next call can show an ad again, then opens the player
                // directly.
                AdUtils.adShowCounter = 0
                try {
                    this.findNavController().navigate(R.id.action_global_audioPlayerFragment, result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
