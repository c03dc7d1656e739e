/*
 * Shows a theme picker with two views: a horizontal RecyclerView of gradient cards and a carousel
 * of thumbnails. Both open at the position saved under prefThemePosition, which is 4 when nothing
 * is stored. A card click sets clicked, and setPref then stores a theme name under prefTheme and
 * calls setTheme on the activity; the click also saves the position and moves the carousel.
 * onThemeClicked instead clears clicked and only recolors the screen through previewTheme.
 * settingTheme maps the stored name back to a style and a toolbar tint, so the names setPref
 * writes must match its cases. The screen is left through the back arrow, a back-press callback or
 * a Done label, and each of these restarts, recreates or finishes the hosting activity.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import android.content.res.ColorStateList
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.adapter.ThemeSelectionAdapter
import com.caldarel.hdvideoplayer.data.local.ThemeModel
import com.caldarel.hdvideoplayer.extension.backNavigateTo
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.ThemesAdapter
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.CustomDiscreteScrollView
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Position indexes are shared by themeList, imageList, setPref, previewTheme and onThemeCardClick,
 * so the twelve entries must stay in the same order in all of them.
 */
class ThemeFragment : Fragment(), themeListener, ThemeSelectionAdapter.ThemeClickListener {

    /**
     * Assigned in onViewCreated from R.id.menuIcon and used only after that.
     */
    lateinit var backArrow: ImageView
    /**
     * Set in onAttach and cleared in onDetach. Every preference write and setTheme call is wrapped
     * in mActivity?.let, so these become no-ops while the fragment is detached.
     */
    private var mActivity: FragmentActivity? = null
    /**
     * Built with an empty list; settingRecyclerView fills it through replaceData once the saved
     * position is marked.
     */
    private var themeAdapter = ThemeSelectionAdapter(emptyList(), this)
    /**
     * Loaded from prefThemePosition in onViewCreated. It then chooses which card is marked and
     * where both lists start.
     */
    private var clickedPosition = 0
    /**
     * Copied from the navigation arguments in onCreate; onViewCreated reads args.isFromSplash
     * directly.
     */
    private var isFromSplash = false
    private lateinit var discreteScrollView: CustomDiscreteScrollView
    var adview: AdView? = null
    /**
     * Gates the writes in setPref. onThemeCardClick sets it to true. onThemeClicked, onDetach and
     * an out-of-range position in setPref set it back to false.
     */
    var clicked = false
    private val args: ThemeFragmentArgs by navArgs()

    /**
     * onAttach runs before onCreate, so mActivity is already set when the MainActivity check runs
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mActivity is MainActivity) {
            AppUtils.getMain(mActivity).hidebottombar()
        }
        isFromSplash = args.isFromSplash
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_theme, container, false)
    }
    /**
     * One entry per theme position 0..11, and every entry starts unmarked. settingRecyclerView
     * sets isClicked on the entry at the saved position. Because the list is a property, that flag
     * stays set while this fragment instance lives.
     */
    private val themeList = listOf(
        ThemeModel(R.drawable.gradient_white, false),
        ThemeModel(R.drawable.gradient_red, false),
        ThemeModel(R.drawable.gradient_blue, false),
        ThemeModel(R.drawable.gradient_green, false),
        ThemeModel(R.drawable.gradient_black, false),
        ThemeModel(R.drawable.gradient_lightblue, false),
        ThemeModel(R.drawable.gradient_darkred, false),
        ThemeModel(R.drawable.gradient_purple,false),
        ThemeModel(R.drawable.gradient_coffeered,false),
        ThemeModel(R.drawable.gradient_white_blue,false),
        ThemeModel(R.drawable.gradient_white_purple,false),
        ThemeModel(R.drawable.gradient_grey,false)


    )

    /**
     * Carousel thumbnails in the same order as themeList. For example, index 4 is the black
     * thumbnail, and it pairs with the stored name "Black" and R.style.BlackThemeNew.
     */
    private val imageList = listOf(
        R.drawable.whitetheme_thumb,
        R.drawable.redtheme_thumb,
        R.drawable.bluetheme_thumb,
        R.drawable.greentheme_thumb,
        R.drawable.blacktheme_thumb,
        R.drawable.lightbluethumb,
        R.drawable.darkredthumb,
        R.drawable.purpletheme_thumb,
        R.drawable.coffeeredtheme_thumb,
        R.drawable.whitebluetheme_thumbnail,
        R.drawable.whitepurpletheme_thumbnail,
        R.drawable.greytheme_thumb
    )
    /**
     * All setup runs inside mActivity?.let, so nothing is wired when the fragment has no activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mActivity?.let {


            // Defaults to 4 when no position has been saved yet, which matches settingTheme's
            // "Default" case, also styled with BlackThemeNew.
            clickedPosition = PreferenceManager.getDefaultSharedPreferences(it)
                .getInt("prefThemePosition", 4)


            AppUtils.firebaseUserAction("onViewCreated_ThemeFragment", "ThemeFragment")

            val backArrow = view.findViewById<ImageView>(R.id.menuIcon)
            this.backArrow = backArrow

            // Coming from the splash screen, the back arrow is replaced by the tv_done label. The
            // layout may not contain tv_done, so it is looked up as nullable.
            if (args.isFromSplash) {
                backArrow.setVisibility(View.GONE)
                val tvDone = view.findViewById<TextView?>(R.id.tv_done)
                tvDone?.setVisibility(View.VISIBLE)
                Log.d("tttttt", "gone")
            } else {
                backArrow.setVisibility(View.VISIBLE)
                Log.d("tttttt", "visible")
            }

            val tvDone = view.findViewById<TextView?>(R.id.tv_done)


            // Clears the first-launch flag before starting MainActivity with isManage=false and
            // finishing this activity. This makes later visits take the else branch of the
            // isFirstLaunch check below.
            tvDone?.setOnClickListener { _ ->
                AppPreference.setFirstLaunch(requireContext(), false)
                val intent = Intent(it, MainActivity::class.java).apply {
                    putExtra("isManage", false)
                }
                it.startActivity(intent)
                it.finish()
            }

            adview = view.findViewById(R.id.adView)
            // Applies the stored theme to the toolbar icon and title before any card is clicked.
            settingTheme(view)
            if (mActivity is MainActivity) {
                AppUtils.getMain(mActivity).hidePopUpAudioPlayer()
            }


            AppUtils.fromTheme = true

            // Both branches do the same thing. They read prefTheme, write the same value back,
            // start a fresh MainActivity, finish the current one and set
            // MainActivity.shouldProcessIntent to false after finish().
            backArrow.setOnClickListener { _ ->

                if (clicked) {

                    val sharedPref: SharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(it)
                    val prefTheme = sharedPref.getString("prefTheme", "Default")
                    val editor: Editor = sharedPref.edit()
                    editor.putString("prefTheme", prefTheme)
                    editor.apply()


                    startActivity(Intent(requireActivity(), MainActivity::class.java))
                    requireActivity().finish()
                    MainActivity.shouldProcessIntent = false
                } else {
                    val sharedPref: SharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(it)
                    val prefTheme = sharedPref.getString("prefTheme", "Default")
                    val editor: Editor = sharedPref.edit()
                    editor.putString("prefTheme", prefTheme)
                    editor.apply()


                    startActivity(Intent(requireActivity(), MainActivity::class.java))
                    requireActivity().finish()
                    MainActivity.shouldProcessIntent = false
                }

            }

            // discreteScrollView is lateinit, so it must be assigned here before setAdapter and
            // settingRecyclerView touch it.
            discreteScrollView = view.findViewById(R.id.discreteScrollView)
            // With user scrolling off, the carousel moves only through the scrollToPosition calls
            // in settingRecyclerView and onThemeCardClick.
            discreteScrollView.setScrollEnabled(false)

            setAdapter()

            // The back behavior depends on the first-launch flag. While it is set, back recreates
            // the activity in place; after it is cleared, back finishes the activity and the Done
            // label in the app bar takes over.
            if (AppPreference.isFirstLaunch(requireContext())) {


                // Registered against viewLifecycleOwner, so the callback is removed when this
                // fragment's view is destroyed and cannot outlive it.
                it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (it is MainActivity) {
                            AppUtils.getMain(it).tabSelect()
                        }

                        // Both branches write prefTheme back unchanged, recreate the activity and
                        // clear shouldProcessIntent. Only the branch where no card was clicked
                        // also calls backNavigateTo afterwards.
                        if (clicked) {


                            val sharedPref: SharedPreferences =
                                PreferenceManager.getDefaultSharedPreferences(it)
                            val prefTheme = sharedPref.getString("prefTheme", "Default")
                            val editor: Editor = sharedPref.edit()
                            editor.putString("prefTheme", prefTheme)
                            editor.apply()

                            it.recreate()

                            MainActivity.shouldProcessIntent = false

                        } else {
                            val sharedPref: SharedPreferences =
                                PreferenceManager.getDefaultSharedPreferences(it)
                            val prefTheme = sharedPref.getString("prefTheme", "Default")
                            val editor: Editor = sharedPref.edit()
                            editor.putString("prefTheme", prefTheme)
                            editor.apply()

                            it.recreate()

                            MainActivity.shouldProcessIntent = false
                            backNavigateTo(it)

                        }

                    }
                })

            } else {
                // Outside first launch, back simply finishes the hosting activity.
                it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        it.finish()
                    }
                })

                // This runs whether or not the screen came from the splash screen, so here the
                // back arrow is hidden in both cases and appBarDone is the visible exit.
                backArrow.setVisibility(View.GONE)
                val appBarDone = view.findViewById<TextView>(R.id.appBarDone)
                appBarDone.setVisibility(View.VISIBLE)
                appBarDone.setOnClickListener { _ ->

                    val exoPlayer = AudioPlayerService.mediaSession?.player
                    // The mini player flag is true only when the audio service has a media session
                    // whose player is in STATE_READY. A missing session or a player that is idle,
                    // buffering or ended gives false.
                    val showExoPlayer = exoPlayer != null && exoPlayer.playbackState == Player.STATE_READY

                    GlobalValues.isMiniPlayer = showExoPlayer
                    // Posts false to the shared LiveData before MainActivity is restarted below.
                    GlobalValues.hidePopupPlayer.postValue(false)

                    startActivity(Intent(it, MainActivity::class.java))
                    it.finish()
                }
            }


            // Must come after setAdapter, because it scrolls discreteScrollView to the saved
            // position once both adapters are attached.
            settingRecyclerView()


        }
    }

    /**
     * Uses the fragment's view, so it does nothing if called while there is no view.
     */
    private fun settingRecyclerView() {

        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.apply {
            hasFixedSize()
            layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            adapter = themeAdapter

            // Both lists start at the saved position. A stored value outside 0..11 would make
            // themeList[clickedPosition] throw on the next line.
            scrollToPosition(clickedPosition)
            discreteScrollView.scrollToPosition(clickedPosition)
            // The entry is marked before replaceData hands the list to the adapter, so the adapter
            // sees the saved card as selected.
            themeList[clickedPosition].isClicked = true
            themeAdapter.replaceData(themeList)
        }
    }

    /**
     * ThemesAdapter gets the thumbnails and this fragment. It is also registered as the carousel's
     * item-changed listener, so it is notified when the centered item changes.
     */
    private fun setAdapter() {
        val themesAdapter = ThemesAdapter(imageList, this)
        discreteScrollView.setAdapter(themesAdapter)
        discreteScrollView.addOnItemChangedListener(themesAdapter)
        // The centered item is drawn at full size and its neighbors shrink toward 60% as they move
        // away from the center.
        discreteScrollView.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.6f)
                .build()
        )
    }

    /**
     * requireActivity() is valid here because super.onAttach has just attached the fragment to its
     * host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        // Resets the commit flag so a reattached fragment starts in preview-only mode.
        clicked = false
        mActivity = null
    }



    /**
     * Stores the theme name for a position only when clicked is true. A position outside 0..11
     * resets clicked instead. The editor is applied in every case, and settingTheme then re-tints
     * the toolbar from whatever prefTheme now holds.
     */
    fun setPref(position: Int) {
        mActivity?.let {
            val sharedPref: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(it)
            val editor: Editor = sharedPref.edit()

            // Each stored name must equal a case label in settingTheme. For example, position 5
            // writes "LightBlueTheme", which settingTheme turns back into R.style.LightBlueTheme.
            when (position) {

                0 -> {
                    if (clicked) {
                        editor.putString("prefTheme", "White")



                        it.setTheme(R.style.WhiteTheme)
                    }
                }

                1 -> {
                    if (clicked) {

                        editor.putString("prefTheme", "Red")


                        it.setTheme(R.style.RedTheme)
                    }
                }

                2 -> {
                    if (clicked) {
                        editor.putString("prefTheme", "Blue")


                        it.setTheme(R.style.BlueTheme)

                    }
                }

                3 -> {
                    if (clicked) {
                        editor.putString("prefTheme", "Green")


                        it.setTheme(R.style.GreenTheme)

                    }
                }

                // Position 4 writes "Black". The unsaved "Default" state is handled separately in
                // settingTheme but uses the same BlackThemeNew style.
                4 -> {
                    if (clicked) {
                        editor.putString("prefTheme", "Black")



                        it.setTheme(R.style.BlackThemeNew)

                    }
                }

                5 -> {
                    if (clicked) {
                        editor.putString("prefTheme", "LightBlueTheme")

                        it.setTheme(R.style.LightBlueTheme)

                    }
                }

                6 -> {
                    if (clicked) {
                        editor.putString("prefTheme", "DarkRedTheme")

                        it.setTheme(R.style.DarkRedTheme)
                    }
                }

                7 -> {
                    if (clicked) {

                        editor.putString("prefTheme", "PurpleTheme")

                        it.setTheme(R.style.PurpleTheme)
                    }
                }
                8->{
                    if (clicked) {

                        editor.putString("prefTheme", "CoffeeRedTheme")

                        it.setTheme(R.style.CoffeeRedTheme)
                    }
                }



                9->{
                    if (clicked) {

                        editor.putString("prefTheme", "WhiteBlueTheme")

                        it.setTheme(R.style.WhiteTheme_blue)
                    }
                }

                10->{
                    if (clicked) {

                        editor.putString("prefTheme", "WhitePurpleTheme")

                        it.setTheme(R.style.WhiteTheme_purple)
                    }
                }

                11 ->{
                    if (clicked) {

                        editor.putString("prefTheme", "GreyTheme")

                        it.setTheme(R.style.GreyTheme)
                    }
                }
                else -> {
                    // Clearing clicked here means a later call with a valid position still writes
                    // nothing until onThemeCardClick sets it again.
                    clicked = false
                }
            }


                // When clicked was false, this applies an editor with no changes, and the stored
                // theme stays as it was.
                editor.apply()


                // Re-reads prefTheme, so the toolbar shows the stored theme rather than a
                // previewed one.
                view?.let { view -> settingTheme(view) }

            }

    }

    /**
     * Reads prefTheme, sets the matching icon and title color, and calls setTheme on the activity.
     * The white-based names use black text; every other listed name uses white. A name that
     * matches no case leaves the colors and the activity theme untouched.
     */
    fun settingTheme(view: View) {
        mActivity?.let {
            val sharedPref: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(it)
            // "Default" is returned when nothing has been saved, and it gets the same style as
            // "Black".
            val prefTheme = sharedPref.getString("prefTheme", "Default")
            val menuIcon = view.findViewById<ImageView>(R.id.menuIcon)
            val appBarTitle = view.findViewById<TextView>(R.id.appBarTitle)



            // The labels here must equal the strings setPref writes: "White", "Red", "Blue",
            // "Green", "Black", "LightBlueTheme", "DarkRedTheme", "PurpleTheme", "CoffeeRedTheme",
            // "WhiteBlueTheme", "WhitePurpleTheme" and "GreyTheme".
            when(prefTheme) {
                "Default"->{
                    // menuIcon is null-checked, but appBarTitle is not, so the layout must contain
                    // R.id.appBarTitle for this method to run.
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.BlackThemeNew)
                }
                "White"->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    it.setTheme(R.style.WhiteTheme)
                }
                "Blue"->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.BlueTheme)
                }

                "Black"->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.BlackThemeNew)
                }
                "Red"->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.RedTheme)
                }
                "Green"->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    it.setTheme(R.style.GreenTheme)
                }
                "LightBlueTheme"->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.LightBlueTheme)
                }
                "DarkRedTheme"->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.DarkRedTheme)
                }
                "PurpleTheme"->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    it.setTheme(R.style.PurpleTheme)
                }

                "CoffeeRedTheme"->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    it.setTheme(R.style.CoffeeRedTheme)
                }

                "WhiteBlueTheme" -> {


                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    it.setTheme(R.style.WhiteTheme_blue)

                }

                "WhitePurpleTheme" -> {


                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    it.setTheme(R.style.WhiteTheme_purple)

                }
                "GreyTheme" -> {
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    it.setTheme(R.style.GreyTheme)
                }

            }

            // Runs after the when block, so the activity has already received the setTheme for the
            // stored name.
            AppUtils.changeThemeStatusBarColor(R.drawable.gradient_theme, it)
            AppUtils.setActionBarColor(R.drawable.gradient_theme, it)


            // Resolves R.attr.selectedColor and R.attr.nonSelectedColor from the activity theme
            // chosen above. Any exception is caught and logged under the checkExcept tag.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val typedValue= TypedValue()
                    it.theme.resolveAttribute(R.attr.selectedColor,typedValue,true)
                    val selected=typedValue.data
                    it.theme.resolveAttribute(R.attr.nonSelectedColor,typedValue,true)
                    val nonSelected=typedValue.data
                    val colorStateList = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf()
                        ),
                        intArrayOf(selected, nonSelected)
                    )

                }catch (e:Exception){
                    Log.e("checkExcept",""+e)

                }
            }

        }
    }

    /**
     * Recolors the toolbar and the background of R.id.backgroundtheme for a position and calls
     * setTheme on the activity, without writing preferences. The mActivity!! on the next line
     * means it must only be called while the fragment is attached.
     */
    fun previewTheme(position: Int) {

        val prefTheme = PreferenceManager.getDefaultSharedPreferences(mActivity!!).getString("prefTheme", "Default")
        val menuIcon = view?.findViewById<ImageView>(R.id.menuIcon)
        val appBarTitle = view?.findViewById<TextView>(R.id.appBarTitle)
        val appBarLayout = view?.findViewById<ConstraintLayout>(R.id.appbar)
        val linearLayout = view?.findViewById<ConstraintLayout>(R.id.backgroundtheme)



        // A position outside 0..11 matches no case and changes nothing. The status bar and action
        // bar helpers below still run.
        mActivity?.let {

            when(position) {
                // The white-based positions 0, 9 and 10 get black icon and title and the plain
                // white background color. Positions 4 and 11 use the black background color. All
                // other positions use a gradient background drawable.
                0->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )

                    // setTheme comes before the background change and before the attribute lookup
                    // at the end of the method, which reads from it.theme.
                    it.setTheme(R.style.WhiteTheme)
                    linearLayout?.setBackgroundColor(ContextCompat.getColor(it,R.color.theme_background_white))


                }
                1->{

                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.RedTheme)
                    linearLayout?.setBackgroundResource(R.drawable.background_red)

                }
                2->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.BlueTheme)
                    linearLayout?.setBackgroundResource(R.drawable.background_blue)

                }
                3->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.GreenTheme)
                    linearLayout?.setBackgroundResource(R.drawable.background_green)

                }
                4->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.BlackThemeNew)
                    linearLayout?.setBackgroundColor(ContextCompat.getColor(it,R.color.theme_background_black))

                }

                5->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.LightBlueTheme)
                    linearLayout?.setBackgroundResource(R.drawable.background_lightblue)

                }
                6->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.DarkRedTheme)
                    linearLayout?.setBackgroundResource(R.drawable.background_darkred)

                }

                7->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.PurpleTheme)
                    linearLayout?.setBackgroundResource(R.drawable.background_purple)


                }
                8->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.CoffeeRedTheme)
                    linearLayout?.setBackgroundResource(R.drawable.background_coffeered)



                }

                9->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )


                    it.setTheme(R.style.WhiteTheme_blue)
                    linearLayout?.setBackgroundColor(ContextCompat.getColor(it,R.color.theme_background_white))

                }

                10->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )


                    it.setTheme(R.style.WhiteTheme_purple)
                    linearLayout?.setBackgroundColor(ContextCompat.getColor(it,R.color.theme_background_white))

                }

                11->{
                    menuIcon?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    appBarTitle?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )

                    it.setTheme(R.style.GreyTheme)
                    linearLayout?.setBackgroundColor(ContextCompat.getColor(it,R.color.theme_background_black))
                }
            }




            // Same status bar and action bar calls as in settingTheme. They run after the activity
            // theme has been switched to the previewed style.
            AppUtils.changeThemeStatusBarColor(R.drawable.gradient_theme, it)
            AppUtils.setActionBarColor(R.drawable.gradient_theme, it)


            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val typedValue= TypedValue()
                    it.theme.resolveAttribute(R.attr.selectedColor,typedValue,true)
                    val selected=typedValue.data
                    it.theme.resolveAttribute(R.attr.nonSelectedColor,typedValue,true)
                    val nonSelected=typedValue.data
                    val colorStateList = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf()
                        ),
                        intArrayOf(selected, nonSelected)
                    )

                }catch (e:Exception){
                    Log.e("checkExcept",""+e)

                }
            }

        }
    }

    /**
     * Handles the themeListener callback. Clearing clicked first guarantees that this path only
     * previews, even if a card was clicked earlier.
     */
    override fun onThemeClicked(position: Int) {
        // Any later setPref call stays inert until the next card click sets this again.
        clicked = false
        previewTheme(position)
    }

    /**
     * White-based positions 0, 9 and 10 get black done labels; every other position gets
     * white.
     */
    override fun onThemeCardClick(position: Int, item: Int) {
        if (position != 0 && position != 9 && position != 10) {
            view?.findViewById<TextView>(R.id.appBarDone)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            view?.findViewById<TextView?>(R.id.tv_done)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            view?.findViewById<TextView>(R.id.appBarDone)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            view?.findViewById<TextView?>(R.id.tv_done)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
        // Must be set before setPref, which writes prefTheme and calls setTheme only while clicked
        // is true.
        clicked = true
        // Stores the theme name and re-tints the toolbar through settingTheme. The label colors
        // set above are not changed by that call.
        setPref(position)
        // Keeps the carousel aligned with the chosen card, because user scrolling is disabled on
        // it.
        discreteScrollView.scrollToPosition(position)

        val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity!!)
        val editor: Editor = sharedPref.edit()
        // The position is saved separately from the theme name, and onViewCreated reads it to mark
        // the card and place both lists on the next visit.
        editor.putInt("prefThemePosition", position)
        editor.apply()
    }

}
