/*
 * Maps layout ids and root-view tags to binding objects for each bound layout of the app.
 * getDataBinder looks the incoming layout id up in INTERNAL_LAYOUT_ID_LOOKUP to get a dense
 * internal number from 1 to 107. It checks that the root view carries a tag, then uses (internalId
 * - 1) / 50 to pick one of three helper switches; the helper compares the tag with the one string
 * it accepts and constructs the matching binding class. getLayoutId runs the reverse path from a
 * tag string to a layout id through InnerLayoutIdLookup, and convertBrIdToString turns small
 * binding-variable numbers into names through InnerBrLookup. The constants, both lookup tables and
 * the helper cases must all list the same layouts, or these paths stop agreeing.
 */
package com.caldarel.hdvideoplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.databinding.ActivityVideoTrimmerBindingImpl;
import com.caldarel.hdvideoplayer.databinding.AppHeaderBindingImpl;
import com.caldarel.hdvideoplayer.databinding.AudioPlayerListBottomSheetBindingImpl;
import com.caldarel.hdvideoplayer.databinding.BottomsheetPlaylistBindingImpl;
import com.caldarel.hdvideoplayer.databinding.CreateNewPlaylistBottomsheetBindingImpl;
import com.caldarel.hdvideoplayer.databinding.DialogLanguageBindingImpl;
import com.caldarel.hdvideoplayer.databinding.DialogLoaderBindingImpl;
import com.caldarel.hdvideoplayer.databinding.DialogRenameBindingImpl;
import com.caldarel.hdvideoplayer.databinding.DialogSearchSubtitleBindingImpl;
import com.caldarel.hdvideoplayer.databinding.DialogSubtitleNewBindingImpl;
import com.caldarel.hdvideoplayer.databinding.DialogSubtitlesTodownloadBindingImpl;
import com.caldarel.hdvideoplayer.databinding.DialogueRewardedBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FavoriteVideoFragDataBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FavouriteRecyclerItemsBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FeedbackDialogBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentAlbumBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentAlbumsSongsBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentAllVideoBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentAppVaultBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentArtistBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentArtistSongsBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentAudioInfoBottomSheetBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentAudioOptionBottomSheetBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentAudioPlayerBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentAudioSelectionBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentBottomsheetStatusBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentCreatePinBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentFavoriteBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentFolderBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentHomeAudioBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentHomeBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentMenuBottomDialogeBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentMultiSelectAudioBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentMultiSelectVideoBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentMusicPickerBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentOnBoardingBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentPermissionsBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentPinUnlockBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentPlayListBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentPlaybackSpeedBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentPopupAudioPlayerBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentPrivateHomeBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentPrivateSongsBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentPrivateVideosBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentResetPinBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentSavedBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentSearchAudioBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentSearchVideoBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentSecurityQuestionsBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentSinglePlayListAudioBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentSinglePlayListBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentSongsBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentSplashBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentStatusSaverBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentStreamingBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentToolsBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentVaultMusicBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentVaultVideoBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentVideoDetailBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentVideoInfoBottomSheetBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentVideoOptionBotomSheetBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentVideoOptionPlaylistBotomSheetBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentVideoPickerBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentVideoSelectionBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentVideosBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FragmentVideosSortingDialogBindingImpl;
import com.caldarel.hdvideoplayer.databinding.FullScreenDialogCutterResultFragmentDataBindingImpl;
import com.caldarel.hdvideoplayer.databinding.HistoryFragDataBindingImpl;
import com.caldarel.hdvideoplayer.databinding.HomeNewFragmentDataBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemAudioOptionBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemFolderBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemFolderGridBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemMultiAudioBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemMultiVideoBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemNativeAdNewBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemPlaybackspeedBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemPlaylistAudioSelectionBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemPlaylistBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemPlaylistBottomsheetBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemPrivateFolderBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemPrivateMusicBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemSavedBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemStatusBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemStatusGridBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemStatusNewBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemVideoBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemVideoGridBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemVideoOptionBottomsheetBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemVideoOptionPlaylistBottomsheetBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ItemVideoPlaylistSelectionBindingImpl;
import com.caldarel.hdvideoplayer.databinding.MainActDataBindingImpl;
import com.caldarel.hdvideoplayer.databinding.OnboardingImageItemBindingImpl;
import com.caldarel.hdvideoplayer.databinding.PlayerActDataBindingImpl;
import com.caldarel.hdvideoplayer.databinding.PlayerDeleteDialogeBindingImpl;
import com.caldarel.hdvideoplayer.databinding.ProPanelBindingImpl;
import com.caldarel.hdvideoplayer.databinding.RateUsFragmentDataBindingImpl;
import com.caldarel.hdvideoplayer.databinding.SearchViewMainBindingImpl;
import com.caldarel.hdvideoplayer.databinding.SliderItemBindingImpl;
import com.caldarel.hdvideoplayer.databinding.SongDetailsDialogBindingImpl;
import com.caldarel.hdvideoplayer.databinding.SongSpeedDialogBindingImpl;
import com.caldarel.hdvideoplayer.databinding.SongsDialogRecyclerItemsBindingImpl;
import com.caldarel.hdvideoplayer.databinding.SongsRecyclerItemsBindingImpl;
import com.caldarel.hdvideoplayer.databinding.StatusVideoBindingImpl;
import com.caldarel.hdvideoplayer.databinding.UnifiednativeadviewBindingImpl;
import com.caldarel.hdvideoplayer.databinding.WatchHistoryFragmentItemBindingImpl;
import com.caldarel.hdvideoplayer.databinding.WatchHistoryFragmentItemGridBindingImpl;
import com.caldarel.hdvideoplayer.databinding.YoutubeQualityDialogeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and is filled by static initialisers. No method below writes to it
 * afterwards, so every instance sees the same tables and none needs setup before its first call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as a layout this mapper does not handle and returns null, so a layout
   * numbered 0 could not be told apart from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * The constants run from 1 to 107 with no gaps and follow the alphabetical order of the layout
   * names: activity_main is 1 and activity_video_trimmer is 2. Inserting a layout in the middle
   * shifts every later number and can move layouts across the 50-wide ranges that the helper
   * methods are split on.
   */
  private static final int LAYOUT_ACTIVITYVIDEOTRIMMER = 2;

  private static final int LAYOUT_APPHEADER = 3;

  private static final int LAYOUT_AUDIOPLAYERLISTBOTTOMSHEET = 4;

  private static final int LAYOUT_BOTTOMSHEETPLAYLIST = 5;

  /**
   * Number 6 belongs to a layout whose name has a double underscore. The tag literal, the error
   * text and the InnerLayoutIdLookup key all repeat that exact spelling, so they must be renamed
   * together.
   */
  private static final int LAYOUT_CREATENEWPLAYLISTBOTTOMSHEET = 6;

  private static final int LAYOUT_DIALOGLANGUAGE = 7;

  private static final int LAYOUT_DIALOGLOADER = 8;

  private static final int LAYOUT_DIALOGRENAME = 9;

  private static final int LAYOUT_DIALOGSEARCHSUBTITLE = 10;

  private static final int LAYOUT_DIALOGSUBTITLENEW = 11;

  private static final int LAYOUT_DIALOGSUBTITLESTODOWNLOAD = 12;

  /**
   * Sorts after the dialog_ names because '_' comes before 'u' in character order. The binding
   * class for this layout keeps a name derived from the layout name.
   */
  private static final int LAYOUT_DIALOGUEREWARDED = 13;

  private static final int LAYOUT_FAVOURITERECYCLERITEMS = 14;

  private static final int LAYOUT_FEEDBACKDIALOG = 15;

  private static final int LAYOUT_FRAGMENTALBUM = 16;

  private static final int LAYOUT_FRAGMENTALBUMSSONGS = 17;

  private static final int LAYOUT_FRAGMENTALLVIDEO = 18;

  private static final int LAYOUT_FRAGMENTAPPVAULT = 19;

  private static final int LAYOUT_FRAGMENTARTIST = 20;

  private static final int LAYOUT_FRAGMENTARTISTSONGS = 21;

  private static final int LAYOUT_FRAGMENTAUDIOINFOBOTTOMSHEET = 22;

  private static final int LAYOUT_FRAGMENTAUDIOOPTIONBOTTOMSHEET = 23;

  private static final int LAYOUT_FRAGMENTAUDIOPLAYER = 24;

  private static final int LAYOUT_FRAGMENTAUDIOSELECTION = 25;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETSTATUS = 26;

  private static final int LAYOUT_FRAGMENTCREATEPIN = 27;

  private static final int LAYOUT_FRAGMENTFAVORITE = 28;

  /**
   * Number 29. Its case builds FavoriteVideoFragDataBindingImpl, a class name not derived from the
   * layout name, so the binding class cannot be guessed from this constant alone.
   */
  private static final int LAYOUT_FRAGMENTFAVORITEVIDEO = 29;

  private static final int LAYOUT_FRAGMENTFOLDER = 30;

  /**
   * Number 31. Its case builds FullScreenDialogCutterResultFragmentDataBindingImpl, whose word
   * order differs from the layout name.
   */
  private static final int LAYOUT_FRAGMENTFULLSCREENDIALOGCUTTERRESULT = 31;

  /**
   * Number 32. Its case builds HistoryFragDataBindingImpl rather than a class named after
   * fragment_history.
   */
  private static final int LAYOUT_FRAGMENTHISTORY = 32;

  private static final int LAYOUT_FRAGMENTHOME = 33;

  private static final int LAYOUT_FRAGMENTHOMEAUDIO = 34;

  /**
   * Number 35. Unlike 33 and 34, which keep layout-derived class names, this one is bound by
   * HomeNewFragmentDataBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTHOMENEW = 35;

  private static final int LAYOUT_FRAGMENTMENUBOTTOMDIALOGE = 36;

  private static final int LAYOUT_FRAGMENTMULTISELECTAUDIO = 37;

  private static final int LAYOUT_FRAGMENTMULTISELECTVIDEO = 38;

  private static final int LAYOUT_FRAGMENTMUSICPICKER = 39;

  private static final int LAYOUT_FRAGMENTONBOARDING = 40;

  private static final int LAYOUT_FRAGMENTPERMISSIONS = 41;

  private static final int LAYOUT_FRAGMENTPINUNLOCK = 42;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 43;

  private static final int LAYOUT_FRAGMENTPLAYBACKSPEED = 44;

  /**
   * Number 45. Its case builds PlayerActDataBindingImpl, so the binding class name suggests an
   * activity even though the layout name starts with fragment_.
   */
  private static final int LAYOUT_FRAGMENTPLAYERVIDEO = 45;

  private static final int LAYOUT_FRAGMENTPOPUPAUDIOPLAYER = 46;

  private static final int LAYOUT_FRAGMENTPRIVATEHOME = 47;

  private static final int LAYOUT_FRAGMENTPRIVATESONGS = 48;

  private static final int LAYOUT_FRAGMENTPRIVATEVIDEOS = 49;

  /**
   * Number 50 is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 =
   * 0. Its case builds RateUsFragmentDataBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTRATEUS = 50;

  /**
   * Number 51 is the first number handled by internalGetViewDataBinding1, because (51 - 1) / 50 =
   * 1. Renumbering around here changes which helper must hold a case.
   */
  private static final int LAYOUT_FRAGMENTRESETPIN = 51;

  private static final int LAYOUT_FRAGMENTSAVED = 52;

  private static final int LAYOUT_FRAGMENTSEARCHAUDIO = 53;

  private static final int LAYOUT_FRAGMENTSEARCHVIDEO = 54;

  private static final int LAYOUT_FRAGMENTSECURITYQUESTIONS = 55;

  private static final int LAYOUT_FRAGMENTSINGLEPLAYLIST = 56;

  private static final int LAYOUT_FRAGMENTSINGLEPLAYLISTAUDIO = 57;

  private static final int LAYOUT_FRAGMENTSONGS = 58;

  private static final int LAYOUT_FRAGMENTSPLASH = 59;

  private static final int LAYOUT_FRAGMENTSTATUSSAVER = 60;

  /**
   * Number 61. Its case in internalGetViewDataBinding1 builds StatusVideoBindingImpl, a name not
   * derived from fragment_status_videos.
   */
  private static final int LAYOUT_FRAGMENTSTATUSVIDEOS = 61;

  private static final int LAYOUT_FRAGMENTSTREAMING = 62;

  private static final int LAYOUT_FRAGMENTTOOLS = 63;

  private static final int LAYOUT_FRAGMENTVAULTMUSIC = 64;

  private static final int LAYOUT_FRAGMENTVAULTVIDEO = 65;

  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 66;

  private static final int LAYOUT_FRAGMENTVIDEOINFOBOTTOMSHEET = 67;

  private static final int LAYOUT_FRAGMENTVIDEOOPTIONBOTOMSHEET = 68;

  private static final int LAYOUT_FRAGMENTVIDEOOPTIONPLAYLISTBOTOMSHEET = 69;

  private static final int LAYOUT_FRAGMENTVIDEOPICKER = 70;

  private static final int LAYOUT_FRAGMENTVIDEOSELECTION = 71;

  /**
   * Number 72 sorts before 73 because the layout name fragment_videos is a prefix of
   * fragment_videos_sorting_dialog. The numbering depends on the name order, not on the constant
   * name order.
   */
  private static final int LAYOUT_FRAGMENTVIDEOS = 72;

  private static final int LAYOUT_FRAGMENTVIDEOSSORTINGDIALOG = 73;

  private static final int LAYOUT_ITEMAUDIOOPTION = 74;

  private static final int LAYOUT_ITEMFOLDER = 75;

  private static final int LAYOUT_ITEMFOLDERGRID = 76;

  private static final int LAYOUT_ITEMMULTIAUDIO = 77;

  private static final int LAYOUT_ITEMMULTIVIDEO = 78;

  private static final int LAYOUT_ITEMNATIVEADNEW = 79;

  private static final int LAYOUT_ITEMPLAYBACKSPEED = 80;

  private static final int LAYOUT_ITEMPLAYLIST = 81;

  private static final int LAYOUT_ITEMPLAYLISTAUDIOSELECTION = 82;

  private static final int LAYOUT_ITEMPLAYLISTBOTTOMSHEET = 83;

  private static final int LAYOUT_ITEMPRIVATEFOLDER = 84;

  private static final int LAYOUT_ITEMPRIVATEMUSIC = 85;

  private static final int LAYOUT_ITEMSAVED = 86;

  private static final int LAYOUT_ITEMSTATUS = 87;

  private static final int LAYOUT_ITEMSTATUSGRID = 88;

  private static final int LAYOUT_ITEMSTATUSNEW = 89;

  private static final int LAYOUT_ITEMVIDEO = 90;

  private static final int LAYOUT_ITEMVIDEOGRID = 91;

  private static final int LAYOUT_ITEMVIDEOOPTIONBOTTOMSHEET = 92;

  private static final int LAYOUT_ITEMVIDEOOPTIONPLAYLISTBOTTOMSHEET = 93;

  private static final int LAYOUT_ITEMVIDEOPLAYLISTSELECTION = 94;

  private static final int LAYOUT_ONBOARDINGIMAGEITEM = 95;

  private static final int LAYOUT_PLAYERDELETEDIALOGE = 96;

  private static final int LAYOUT_PROPANEL = 97;

  private static final int LAYOUT_SEARCHVIEWMAIN = 98;

  private static final int LAYOUT_SLIDERITEM = 99;

  /**
   * Number 100 is the last number handled by internalGetViewDataBinding1, because (100 - 1) / 50 =
   * 1.
   */
  private static final int LAYOUT_SONGDETAILSDIALOG = 100;

  /**
   * Number 101 is the first number handled by internalGetViewDataBinding2, because (101 - 1) / 50
   * = 2.
   */
  private static final int LAYOUT_SONGSPEEDDIALOG = 101;

  private static final int LAYOUT_SONGSDIALOGRECYCLERITEMS = 102;

  private static final int LAYOUT_SONGSRECYCLERITEMS = 103;

  private static final int LAYOUT_UNIFIEDNATIVEADVIEW = 104;

  private static final int LAYOUT_WATCHHISTORYFRAGMENTITEM = 105;

  private static final int LAYOUT_WATCHHISTORYFRAGMENTITEMGRID = 106;

  /**
   * Number 107 is the highest. It equals the initial capacity of both lookup tables and is one
   * entry per layout; (107 - 1) / 50 = 2 still falls in the last helper.
   */
  private static final int LAYOUT_YOUTUBEQUALITYDIALOGE = 107;

  /**
   * Maps a layout id to its dense internal number. The argument 107 is only the starting capacity,
   * one slot per layout, so the puts below fit without growing the array. A key that was never put
   * reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(107);

  static {
    // Runs in the class's static initialiser, so the table is complete before any getDataBinder
    // call can read it. Each layout id should appear once; putting the same key again would
    // overwrite the earlier internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_trimmer, LAYOUT_ACTIVITYVIDEOTRIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_header, LAYOUT_APPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_list_bottom_sheet, LAYOUT_AUDIOPLAYERLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_playlist, LAYOUT_BOTTOMSHEETPLAYLIST);
    // The double-underscore layout name is repeated exactly in the tag check at the matching case
    // and in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create__new_playlist_bottomsheet, LAYOUT_CREATENEWPLAYLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loader, LAYOUT_DIALOGLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_subtitle, LAYOUT_DIALOGSEARCHSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subtitle_new, LAYOUT_DIALOGSUBTITLENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subtitles_todownload, LAYOUT_DIALOGSUBTITLESTODOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_rewarded, LAYOUT_DIALOGUEREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourite_recycler_items, LAYOUT_FAVOURITERECYCLERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedbackdialog, LAYOUT_FEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_albums_songs, LAYOUT_FRAGMENTALBUMSSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_video, LAYOUT_FRAGMENTALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_vault, LAYOUT_FRAGMENTAPPVAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist, LAYOUT_FRAGMENTARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_songs, LAYOUT_FRAGMENTARTISTSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_info_bottom_sheet, LAYOUT_FRAGMENTAUDIOINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_option_bottom_sheet, LAYOUT_FRAGMENTAUDIOOPTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_player, LAYOUT_FRAGMENTAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_selection, LAYOUT_FRAGMENTAUDIOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottomsheet_status, LAYOUT_FRAGMENTBOTTOMSHEETSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_pin, LAYOUT_FRAGMENTCREATEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    // fragment_favorite (28) and fragment_favorite_video (29) are separate keys with separate
    // cases. The longer name does not fall back to the shorter one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_video, LAYOUT_FRAGMENTFAVORITEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_dialog_cutter_result, LAYOUT_FRAGMENTFULLSCREENDIALOGCUTTERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_audio, LAYOUT_FRAGMENTHOMEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_bottom_dialoge, LAYOUT_FRAGMENTMENUBOTTOMDIALOGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_select_audio, LAYOUT_FRAGMENTMULTISELECTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_select_video, LAYOUT_FRAGMENTMULTISELECTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_picker, LAYOUT_FRAGMENTMUSICPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permissions, LAYOUT_FRAGMENTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_unlock, LAYOUT_FRAGMENTPINUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playback_speed, LAYOUT_FRAGMENTPLAYBACKSPEED);
    // Layout fragment_player_video gets number 45. From there, getDataBinder reaches the
    // PlayerActDataBindingImpl case through (45 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_video, LAYOUT_FRAGMENTPLAYERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_audio_player, LAYOUT_FRAGMENTPOPUPAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_home, LAYOUT_FRAGMENTPRIVATEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_songs, LAYOUT_FRAGMENTPRIVATESONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_videos, LAYOUT_FRAGMENTPRIVATEVIDEOS);
    // This entry (50) and the next (51) straddle the first split. getDataBinder sends
    // fragment_rateus to internalGetViewDataBinding0 and fragment_reset_pin to
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rateus, LAYOUT_FRAGMENTRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pin, LAYOUT_FRAGMENTRESETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved, LAYOUT_FRAGMENTSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_audio, LAYOUT_FRAGMENTSEARCHAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_video, LAYOUT_FRAGMENTSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_questions, LAYOUT_FRAGMENTSECURITYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_play_list, LAYOUT_FRAGMENTSINGLEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_play_list_audio, LAYOUT_FRAGMENTSINGLEPLAYLISTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_songs, LAYOUT_FRAGMENTSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status_saver, LAYOUT_FRAGMENTSTATUSSAVER);
    // Layout fragment_status_videos gets number 61, and (61 - 1) / 50 = 1 routes it to the helper
    // that builds StatusVideoBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status_videos, LAYOUT_FRAGMENTSTATUSVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streaming, LAYOUT_FRAGMENTSTREAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vault_music, LAYOUT_FRAGMENTVAULTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vault_video, LAYOUT_FRAGMENTVAULTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_info_bottom_sheet, LAYOUT_FRAGMENTVIDEOINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_option_botom_sheet, LAYOUT_FRAGMENTVIDEOOPTIONBOTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_option_playlist_botom_sheet, LAYOUT_FRAGMENTVIDEOOPTIONPLAYLISTBOTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_picker, LAYOUT_FRAGMENTVIDEOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_selection, LAYOUT_FRAGMENTVIDEOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos_sorting_dialog, LAYOUT_FRAGMENTVIDEOSSORTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_option, LAYOUT_ITEMAUDIOOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_grid, LAYOUT_ITEMFOLDERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_audio, LAYOUT_ITEMMULTIAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_video, LAYOUT_ITEMMULTIVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_new, LAYOUT_ITEMNATIVEADNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playbackspeed, LAYOUT_ITEMPLAYBACKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_audio_selection, LAYOUT_ITEMPLAYLISTAUDIOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playlist_bottomsheet, LAYOUT_ITEMPLAYLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_private_folder, LAYOUT_ITEMPRIVATEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_private_music, LAYOUT_ITEMPRIVATEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved, LAYOUT_ITEMSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_status, LAYOUT_ITEMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_status_grid, LAYOUT_ITEMSTATUSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_status_new, LAYOUT_ITEMSTATUSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_grid, LAYOUT_ITEMVIDEOGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_option_bottomsheet, LAYOUT_ITEMVIDEOOPTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_option_playlist_bottomsheet, LAYOUT_ITEMVIDEOOPTIONPLAYLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_playlist_selection, LAYOUT_ITEMVIDEOPLAYLISTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_image_item, LAYOUT_ONBOARDINGIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_delete_dialoge, LAYOUT_PLAYERDELETEDIALOGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_panel, LAYOUT_PROPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_view_main, LAYOUT_SEARCHVIEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_item, LAYOUT_SLIDERITEM);
    // This entry (100) and the next (101) straddle the second split. song_details_dialog is the
    // last layout of internalGetViewDataBinding1 and song_speed_dialog the first of
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_details_dialog, LAYOUT_SONGDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_speed_dialog, LAYOUT_SONGSPEEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.songs_dialog_recycler_items, LAYOUT_SONGSDIALOGRECYCLERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.songs_recycler_items, LAYOUT_SONGSRECYCLERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unifiednativeadview, LAYOUT_UNIFIEDNATIVEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watch_history_fragment_item, LAYOUT_WATCHHISTORYFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watch_history_fragment_item_grid, LAYOUT_WATCHHISTORYFRAGMENTITEMGRID);
    // The last of 107 puts. The count here, the constants and the InnerLayoutIdLookup entries must
    // stay equal for every layout to resolve both ways.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_quality_dialoge, LAYOUT_YOUTUBEQUALITYDIALOGE);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts exactly one tag, the string
   * layout/<name>_0. Because equals is called on the literal, a tag that is not a String fails the
   * comparison and ends in IllegalArgumentException rather than a ClassCastException. The
   * component and view are handed unchanged to the binding's constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // getDataBinder has already thrown on a null tag, so every case here receives a non-null tag.
    switch(internalId) {
      // Internal number 1. Example: the activity_main layout id gives 1, (1 - 1) / 50 = 0 routes
      // here, and a root view tagged layout/activity_main_0 passes the check below.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main is bound by MainActDataBindingImpl. Class names do not always follow
          // layout names, so trace a layout to its binding through the case constant.
          return new MainActDataBindingImpl(component, view);
        }
        // Reached when the layout id matched but the tag did not, for instance a tag of
        // layout/app_header_0 arriving under this case. The message includes the received tag so
        // the mismatch can be traced.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOTRIMMER: {
        // The match is exact. A tag with another suffix than _0, or with different letter case, is
        // rejected by the throw below.
        if ("layout/activity_video_trimmer_0".equals(tag)) {
          return new ActivityVideoTrimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_trimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_APPHEADER: {
        if ("layout/app_header_0".equals(tag)) {
          return new AppHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOPLAYERLISTBOTTOMSHEET: {
        if ("layout/audio_player_list_bottom_sheet_0".equals(tag)) {
          return new AudioPlayerListBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_player_list_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPLAYLIST: {
        if ("layout/bottomsheet_playlist_0".equals(tag)) {
          return new BottomsheetPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATENEWPLAYLISTBOTTOMSHEET: {
        // Same double-underscore spelling as the layout name; a single underscore here would make
        // every view of this layout fail the check.
        if ("layout/create__new_playlist_bottomsheet_0".equals(tag)) {
          return new CreateNewPlaylistBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create__new_playlist_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLANGUAGE: {
        if ("layout/dialog_language_0".equals(tag)) {
          return new DialogLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADER: {
        if ("layout/dialog_loader_0".equals(tag)) {
          return new DialogLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRENAME: {
        if ("layout/dialog_rename_0".equals(tag)) {
          return new DialogRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCHSUBTITLE: {
        if ("layout/dialog_search_subtitle_0".equals(tag)) {
          return new DialogSearchSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBTITLENEW: {
        // The comparison is exact, so layout/dialog_subtitle_new_0 cannot match the neighbouring
        // dialog_subtitles_todownload case, even though the names share a prefix.
        if ("layout/dialog_subtitle_new_0".equals(tag)) {
          return new DialogSubtitleNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subtitle_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBTITLESTODOWNLOAD: {
        if ("layout/dialog_subtitles_todownload_0".equals(tag)) {
          return new DialogSubtitlesTodownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subtitles_todownload is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUEREWARDED: {
        if ("layout/dialogue_rewarded_0".equals(tag)) {
          return new DialogueRewardedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialogue_rewarded is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVOURITERECYCLERITEMS: {
        if ("layout/favourite_recycler_items_0".equals(tag)) {
          return new FavouriteRecyclerItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favourite_recycler_items is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKDIALOG: {
        if ("layout/feedbackdialog_0".equals(tag)) {
          return new FeedbackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedbackdialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUM: {
        if ("layout/fragment_album_0".equals(tag)) {
          return new FragmentAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUMSSONGS: {
        if ("layout/fragment_albums_songs_0".equals(tag)) {
          return new FragmentAlbumsSongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_albums_songs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLVIDEO: {
        if ("layout/fragment_all_video_0".equals(tag)) {
          return new FragmentAllVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPVAULT: {
        if ("layout/fragment_app_vault_0".equals(tag)) {
          return new FragmentAppVaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_vault is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTIST: {
        if ("layout/fragment_artist_0".equals(tag)) {
          return new FragmentArtistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTSONGS: {
        if ("layout/fragment_artist_songs_0".equals(tag)) {
          return new FragmentArtistSongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist_songs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOINFOBOTTOMSHEET: {
        if ("layout/fragment_audio_info_bottom_sheet_0".equals(tag)) {
          return new FragmentAudioInfoBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_info_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOOPTIONBOTTOMSHEET: {
        if ("layout/fragment_audio_option_bottom_sheet_0".equals(tag)) {
          return new FragmentAudioOptionBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_option_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOPLAYER: {
        if ("layout/fragment_audio_player_0".equals(tag)) {
          return new FragmentAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOSELECTION: {
        if ("layout/fragment_audio_selection_0".equals(tag)) {
          return new FragmentAudioSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETSTATUS: {
        if ("layout/fragment_bottomsheet_status_0".equals(tag)) {
          return new FragmentBottomsheetStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottomsheet_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEPIN: {
        if ("layout/fragment_create_pin_0".equals(tag)) {
          return new FragmentCreatePinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITE: {
        if ("layout/fragment_favorite_0".equals(tag)) {
          // fragment_favorite keeps a layout-derived binding class; its sibling
          // fragment_favorite_video below does not.
          return new FragmentFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEVIDEO: {
        if ("layout/fragment_favorite_video_0".equals(tag)) {
          // Number 29 is bound by FavoriteVideoFragDataBindingImpl. The tag still uses the layout
          // name, so only the class name differs from the usual pattern.
          return new FavoriteVideoFragDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLDER: {
        if ("layout/fragment_folder_0".equals(tag)) {
          return new FragmentFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLSCREENDIALOGCUTTERRESULT: {
        if ("layout/fragment_full_screen_dialog_cutter_result_0".equals(tag)) {
          // Number 31 is bound by FullScreenDialogCutterResultFragmentDataBindingImpl, while the
          // tag and error text keep the layout name.
          return new FullScreenDialogCutterResultFragmentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_dialog_cutter_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          // Number 32 is bound by HistoryFragDataBindingImpl.
          return new HistoryFragDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          // fragment_home (33) and fragment_home_audio (34) use class names derived from the
          // layout, while fragment_home_new (35) below does not.
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEAUDIO: {
        if ("layout/fragment_home_audio_0".equals(tag)) {
          return new FragmentHomeAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW: {
        if ("layout/fragment_home_new_0".equals(tag)) {
          // Number 35 is bound by HomeNewFragmentDataBindingImpl.
          return new HomeNewFragmentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUBOTTOMDIALOGE: {
        if ("layout/fragment_menu_bottom_dialoge_0".equals(tag)) {
          return new FragmentMenuBottomDialogeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_bottom_dialoge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTISELECTAUDIO: {
        if ("layout/fragment_multi_select_audio_0".equals(tag)) {
          return new FragmentMultiSelectAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_select_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTISELECTVIDEO: {
        if ("layout/fragment_multi_select_video_0".equals(tag)) {
          return new FragmentMultiSelectVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_select_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSICPICKER: {
        if ("layout/fragment_music_picker_0".equals(tag)) {
          return new FragmentMusicPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_on_boarding_0".equals(tag)) {
          return new FragmentOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONS: {
        if ("layout/fragment_permissions_0".equals(tag)) {
          return new FragmentPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPINUNLOCK: {
        if ("layout/fragment_pin_unlock_0".equals(tag)) {
          return new FragmentPinUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLIST: {
        if ("layout/fragment_play_list_0".equals(tag)) {
          return new FragmentPlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYBACKSPEED: {
        if ("layout/fragment_playback_speed_0".equals(tag)) {
          return new FragmentPlaybackSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERVIDEO: {
        if ("layout/fragment_player_video_0".equals(tag)) {
          // Number 45 is bound by PlayerActDataBindingImpl, although the tag names
          // fragment_player_video.
          return new PlayerActDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPUPAUDIOPLAYER: {
        if ("layout/fragment_popup_audio_player_0".equals(tag)) {
          return new FragmentPopupAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popup_audio_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATEHOME: {
        if ("layout/fragment_private_home_0".equals(tag)) {
          return new FragmentPrivateHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATESONGS: {
        if ("layout/fragment_private_songs_0".equals(tag)) {
          return new FragmentPrivateSongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_songs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATEVIDEOS: {
        if ("layout/fragment_private_videos_0".equals(tag)) {
          return new FragmentPrivateVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_videos is invalid. Received: " + tag);
      }
      // Number 50 is the last case of this helper, since (50 - 1) / 50 = 0. Any layout numbered 51
      // or higher must have its case in a later helper.
      case  LAYOUT_FRAGMENTRATEUS: {
        if ("layout/fragment_rateus_0".equals(tag)) {
          // fragment_rateus is bound by RateUsFragmentDataBindingImpl.
          return new RateUsFragmentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rateus is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder sends only numbers 1 to 50 here,
    // and each of them has a case, so this path yields null rather than an exception.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 100 in the same way as
   * internalGetViewDataBinding0: one accepted tag per case, IllegalArgumentException on a
   * mismatch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51 is the first case of this helper, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTRESETPIN: {
        if ("layout/fragment_reset_pin_0".equals(tag)) {
          return new FragmentResetPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVED: {
        if ("layout/fragment_saved_0".equals(tag)) {
          return new FragmentSavedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHAUDIO: {
        if ("layout/fragment_search_audio_0".equals(tag)) {
          return new FragmentSearchAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHVIDEO: {
        if ("layout/fragment_search_video_0".equals(tag)) {
          return new FragmentSearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECURITYQUESTIONS: {
        if ("layout/fragment_security_questions_0".equals(tag)) {
          return new FragmentSecurityQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEPLAYLIST: {
        // The exact comparison keeps layout/fragment_single_play_list_0 apart from the next case's
        // layout/fragment_single_play_list_audio_0.
        if ("layout/fragment_single_play_list_0".equals(tag)) {
          return new FragmentSinglePlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLEPLAYLISTAUDIO: {
        if ("layout/fragment_single_play_list_audio_0".equals(tag)) {
          return new FragmentSinglePlayListAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_play_list_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSONGS: {
        if ("layout/fragment_songs_0".equals(tag)) {
          return new FragmentSongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_songs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATUSSAVER: {
        if ("layout/fragment_status_saver_0".equals(tag)) {
          return new FragmentStatusSaverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status_saver is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATUSVIDEOS: {
        if ("layout/fragment_status_videos_0".equals(tag)) {
          // Number 61 is bound by StatusVideoBindingImpl, though its tag names
          // fragment_status_videos.
          return new StatusVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMING: {
        if ("layout/fragment_streaming_0".equals(tag)) {
          return new FragmentStreamingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLS: {
        if ("layout/fragment_tools_0".equals(tag)) {
          return new FragmentToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVAULTMUSIC: {
        if ("layout/fragment_vault_music_0".equals(tag)) {
          return new FragmentVaultMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vault_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVAULTVIDEO: {
        if ("layout/fragment_vault_video_0".equals(tag)) {
          return new FragmentVaultVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vault_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEODETAIL: {
        if ("layout/fragment_video_detail_0".equals(tag)) {
          return new FragmentVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOINFOBOTTOMSHEET: {
        if ("layout/fragment_video_info_bottom_sheet_0".equals(tag)) {
          return new FragmentVideoInfoBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_info_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOOPTIONBOTOMSHEET: {
        if ("layout/fragment_video_option_botom_sheet_0".equals(tag)) {
          return new FragmentVideoOptionBotomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_option_botom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOOPTIONPLAYLISTBOTOMSHEET: {
        if ("layout/fragment_video_option_playlist_botom_sheet_0".equals(tag)) {
          return new FragmentVideoOptionPlaylistBotomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_option_playlist_botom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPICKER: {
        if ("layout/fragment_video_picker_0".equals(tag)) {
          return new FragmentVideoPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSELECTION: {
        if ("layout/fragment_video_selection_0".equals(tag)) {
          return new FragmentVideoSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOS: {
        // layout/fragment_videos_0 is compared whole, so a fragment_videos_sorting_dialog tag
        // never satisfies this case.
        if ("layout/fragment_videos_0".equals(tag)) {
          return new FragmentVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSSORTINGDIALOG: {
        if ("layout/fragment_videos_sorting_dialog_0".equals(tag)) {
          return new FragmentVideosSortingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos_sorting_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOOPTION: {
        if ("layout/item_audio_option_0".equals(tag)) {
          return new ItemAudioOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLDER: {
        if ("layout/item_folder_0".equals(tag)) {
          return new ItemFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLDERGRID: {
        if ("layout/item_folder_grid_0".equals(tag)) {
          return new ItemFolderGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIAUDIO: {
        if ("layout/item_multi_audio_0".equals(tag)) {
          return new ItemMultiAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTIVIDEO: {
        if ("layout/item_multi_video_0".equals(tag)) {
          return new ItemMultiVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNATIVEADNEW: {
        if ("layout/item_native_ad_new_0".equals(tag)) {
          return new ItemNativeAdNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_native_ad_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYBACKSPEED: {
        if ("layout/item_playbackspeed_0".equals(tag)) {
          return new ItemPlaybackspeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playbackspeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYLIST: {
        if ("layout/item_playlist_0".equals(tag)) {
          return new ItemPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYLISTAUDIOSELECTION: {
        if ("layout/item_playlist_audio_selection_0".equals(tag)) {
          return new ItemPlaylistAudioSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playlist_audio_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYLISTBOTTOMSHEET: {
        if ("layout/item_playlist_bottomsheet_0".equals(tag)) {
          return new ItemPlaylistBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playlist_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIVATEFOLDER: {
        if ("layout/item_private_folder_0".equals(tag)) {
          return new ItemPrivateFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_private_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIVATEMUSIC: {
        if ("layout/item_private_music_0".equals(tag)) {
          return new ItemPrivateMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_private_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSAVED: {
        if ("layout/item_saved_0".equals(tag)) {
          return new ItemSavedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_saved is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATUS: {
        if ("layout/item_status_0".equals(tag)) {
          return new ItemStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATUSGRID: {
        if ("layout/item_status_grid_0".equals(tag)) {
          return new ItemStatusGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_status_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATUSNEW: {
        if ("layout/item_status_new_0".equals(tag)) {
          return new ItemStatusNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_status_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEO: {
        // item_video (90) and item_video_grid (91) each need their own tag. A grid view carrying
        // the plain tag under number 91 would throw.
        if ("layout/item_video_0".equals(tag)) {
          return new ItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOGRID: {
        if ("layout/item_video_grid_0".equals(tag)) {
          return new ItemVideoGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOOPTIONBOTTOMSHEET: {
        if ("layout/item_video_option_bottomsheet_0".equals(tag)) {
          return new ItemVideoOptionBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_option_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOOPTIONPLAYLISTBOTTOMSHEET: {
        if ("layout/item_video_option_playlist_bottomsheet_0".equals(tag)) {
          return new ItemVideoOptionPlaylistBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_option_playlist_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOPLAYLISTSELECTION: {
        if ("layout/item_video_playlist_selection_0".equals(tag)) {
          return new ItemVideoPlaylistSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_playlist_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGIMAGEITEM: {
        if ("layout/onboarding_image_item_0".equals(tag)) {
          return new OnboardingImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERDELETEDIALOGE: {
        if ("layout/player_delete_dialoge_0".equals(tag)) {
          return new PlayerDeleteDialogeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_delete_dialoge is invalid. Received: " + tag);
      }
      case  LAYOUT_PROPANEL: {
        if ("layout/pro_panel_0".equals(tag)) {
          return new ProPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHVIEWMAIN: {
        if ("layout/search_view_main_0".equals(tag)) {
          return new SearchViewMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_view_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIDERITEM: {
        if ("layout/slider_item_0".equals(tag)) {
          return new SliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_item is invalid. Received: " + tag);
      }
      // Number 100 is the last case of this helper, since (100 - 1) / 50 = 1.
      case  LAYOUT_SONGDETAILSDIALOG: {
        if ("layout/song_details_dialog_0".equals(tag)) {
          return new SongDetailsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for song_details_dialog is invalid. Received: " + tag);
      }
    }
    // Returns null only for a number with no case above. getDataBinder sends only 51 to 100 here,
    // and each of them has a case.
    return null;
  }

  /**
   * Builds the binding for internal numbers 101 to 107. Only seven cases exist here because the
   * highest number is 107, but the range 101 to 150 would also route to this helper.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 101 is the first case of this helper, since (101 - 1) / 50 = 2.
      case  LAYOUT_SONGSPEEDDIALOG: {
        if ("layout/song_speed_dialog_0".equals(tag)) {
          return new SongSpeedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for song_speed_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SONGSDIALOGRECYCLERITEMS: {
        if ("layout/songs_dialog_recycler_items_0".equals(tag)) {
          return new SongsDialogRecyclerItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for songs_dialog_recycler_items is invalid. Received: " + tag);
      }
      case  LAYOUT_SONGSRECYCLERITEMS: {
        if ("layout/songs_recycler_items_0".equals(tag)) {
          return new SongsRecyclerItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for songs_recycler_items is invalid. Received: " + tag);
      }
      case  LAYOUT_UNIFIEDNATIVEADVIEW: {
        if ("layout/unifiednativeadview_0".equals(tag)) {
          return new UnifiednativeadviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unifiednativeadview is invalid. Received: " + tag);
      }
      case  LAYOUT_WATCHHISTORYFRAGMENTITEM: {
        if ("layout/watch_history_fragment_item_0".equals(tag)) {
          return new WatchHistoryFragmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for watch_history_fragment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WATCHHISTORYFRAGMENTITEMGRID: {
        if ("layout/watch_history_fragment_item_grid_0".equals(tag)) {
          return new WatchHistoryFragmentItemGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for watch_history_fragment_item_grid is invalid. Received: " + tag);
      }
      // Number 107 gives (107 - 1) / 50 = 2, the largest value the split in getDataBinder
      // currently handles.
      case  LAYOUT_YOUTUBEQUALITYDIALOGE: {
        if ("layout/youtube_quality_dialoge_0".equals(tag)) {
          return new YoutubeQualityDialogeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for youtube_quality_dialoge is invalid. Received: " + tag);
      }
    }
    // Returns null for a number with no case above. getDataBinder sends only 101 to 150 here, and
    // just 101 to 107 exist.
    return null;
  }

  /**
   * Resolves a layout inflated with a single root view. Unknown layout ids return null. Known ids
   * with no tag throw RuntimeException, and known ids with the wrong tag throw
   * IllegalArgumentException from the helper. Otherwise the method returns a new binding built
   * from the component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, the SparseIntArray default for missing keys.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1 to 107 pass this test. Everything else reaches the final null, which tells
    // the caller that this mapper does not handle the layout.
    if(internalId > 0) {
      // The tag is read from the root view and compared by the helper against layout/<name>_0 for
      // this layout.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here for every known layout before any helper is chosen, which is
        // why the helpers never see null.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division buckets the dense numbers into ranges of 50: 1 to 50 give 0, 51 to 100
      // give 1, 101 to 150 give 2. For example, 45 gives 44 / 50 = 0, 88 gives 87 / 50 = 1 and 104
      // gives 103 / 50 = 2. No case exists for 3, so a number above 150 would leave the switch and
      // return null.
      switch((internalId - 1) / 50) {
        case 0:  {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1:  {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2:  {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids the table does not hold, and for a switch value with no case.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. For every layout id it returns null
   * or throws, so no layout listed here can be bound from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, which also keeps views[0] from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked; the other views are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        // Even here a missing tag is an error for a known layout, matching the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
      // With a tag present the result is still null, since this branch builds no binding for any
      // layout.
      return null;
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout id; for example, layout/fragment_home_0 gives
   * the fragment_home layout id. Returns 0 for a null tag or an unknown string, so 0 means the tag
   * belongs to no layout of this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      // Checked before the map lookup so the method answers 0 for a null tag without consulting
      // InnerLayoutIdLookup.
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initialiser under Java's class
    // initialisation rules. The 107-entry map is therefore built on the first getLayoutId call
    // rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing a null Integer would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable number into its name, for example 4 into modelPlayBackSpeed and 0
   * into _all. SparseArray.get returns null for any number outside 0 to 7, and that null is
   * returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one fresh instance of the mapper from the androidx
   * data binding base adapters library, the only dependency this mapper names.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class shares the simple name DataBinderMapperImpl
    // with this one, so the short name would refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-number table in a nested holder so that it is built on the first
   * convertBrIdToString call, not when the outer class is initialised.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 holds the eight entries 0 to 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Number 0 is paired with _all. Numbers 1 to 7 follow the alphabetical order of the names,
      // from click to viewModel, so adding a name in the middle would renumber the ones after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "isAdLoaded");
      sKeys.put(4, "modelPlayBackSpeed");
      sKeys.put(5, "nativeAd");
      sKeys.put(6, "property");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Maps each accepted tag string to its layout id, the inverse of the tag checks in the helper
   * methods. Like InnerBrLookup, it is a nested holder, so the map is filled on first use in
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 107 up to a 128-slot table with a 0.75 load factor, a threshold of 96.
     * Filling all 107 entries therefore causes one resize, to 256 slots.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

    static {
      // Every key has the form layout/<name>_0 and must match the literal tested in that layout's
      // helper case character for character, or getLayoutId and getDataBinder would disagree about
      // the same layout. Values are written with the full package path, which names the same ids
      // as the short form used in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_main_0", com.caldarel.hdvideoplayer.R.layout.activity_main);
      sKeys.put("layout/activity_video_trimmer_0", com.caldarel.hdvideoplayer.R.layout.activity_video_trimmer);
      sKeys.put("layout/app_header_0", com.caldarel.hdvideoplayer.R.layout.app_header);
      sKeys.put("layout/audio_player_list_bottom_sheet_0", com.caldarel.hdvideoplayer.R.layout.audio_player_list_bottom_sheet);
      sKeys.put("layout/bottomsheet_playlist_0", com.caldarel.hdvideoplayer.R.layout.bottomsheet_playlist);
      // The double-underscore key must stay identical to the tag literal in the matching case of
      // internalGetViewDataBinding0.
      sKeys.put("layout/create__new_playlist_bottomsheet_0", com.caldarel.hdvideoplayer.R.layout.create__new_playlist_bottomsheet);
      sKeys.put("layout/dialog_language_0", com.caldarel.hdvideoplayer.R.layout.dialog_language);
      sKeys.put("layout/dialog_loader_0", com.caldarel.hdvideoplayer.R.layout.dialog_loader);
      sKeys.put("layout/dialog_rename_0", com.caldarel.hdvideoplayer.R.layout.dialog_rename);
      sKeys.put("layout/dialog_search_subtitle_0", com.caldarel.hdvideoplayer.R.layout.dialog_search_subtitle);
      sKeys.put("layout/dialog_subtitle_new_0", com.caldarel.hdvideoplayer.R.layout.dialog_subtitle_new);
      sKeys.put("layout/dialog_subtitles_todownload_0", com.caldarel.hdvideoplayer.R.layout.dialog_subtitles_todownload);
      sKeys.put("layout/dialogue_rewarded_0", com.caldarel.hdvideoplayer.R.layout.dialogue_rewarded);
      sKeys.put("layout/favourite_recycler_items_0", com.caldarel.hdvideoplayer.R.layout.favourite_recycler_items);
      sKeys.put("layout/feedbackdialog_0", com.caldarel.hdvideoplayer.R.layout.feedbackdialog);
      sKeys.put("layout/fragment_album_0", com.caldarel.hdvideoplayer.R.layout.fragment_album);
      sKeys.put("layout/fragment_albums_songs_0", com.caldarel.hdvideoplayer.R.layout.fragment_albums_songs);
      sKeys.put("layout/fragment_all_video_0", com.caldarel.hdvideoplayer.R.layout.fragment_all_video);
      sKeys.put("layout/fragment_app_vault_0", com.caldarel.hdvideoplayer.R.layout.fragment_app_vault);
      sKeys.put("layout/fragment_artist_0", com.caldarel.hdvideoplayer.R.layout.fragment_artist);
      sKeys.put("layout/fragment_artist_songs_0", com.caldarel.hdvideoplayer.R.layout.fragment_artist_songs);
      sKeys.put("layout/fragment_audio_info_bottom_sheet_0", com.caldarel.hdvideoplayer.R.layout.fragment_audio_info_bottom_sheet);
      sKeys.put("layout/fragment_audio_option_bottom_sheet_0", com.caldarel.hdvideoplayer.R.layout.fragment_audio_option_bottom_sheet);
      sKeys.put("layout/fragment_audio_player_0", com.caldarel.hdvideoplayer.R.layout.fragment_audio_player);
      sKeys.put("layout/fragment_audio_selection_0", com.caldarel.hdvideoplayer.R.layout.fragment_audio_selection);
      sKeys.put("layout/fragment_bottomsheet_status_0", com.caldarel.hdvideoplayer.R.layout.fragment_bottomsheet_status);
      sKeys.put("layout/fragment_create_pin_0", com.caldarel.hdvideoplayer.R.layout.fragment_create_pin);
      sKeys.put("layout/fragment_favorite_0", com.caldarel.hdvideoplayer.R.layout.fragment_favorite);
      // This key maps to the fragment_favorite_video layout id, whose binding class is
      // FavoriteVideoFragDataBindingImpl. The tag carries no trace of that class name.
      sKeys.put("layout/fragment_favorite_video_0", com.caldarel.hdvideoplayer.R.layout.fragment_favorite_video);
      sKeys.put("layout/fragment_folder_0", com.caldarel.hdvideoplayer.R.layout.fragment_folder);
      sKeys.put("layout/fragment_full_screen_dialog_cutter_result_0", com.caldarel.hdvideoplayer.R.layout.fragment_full_screen_dialog_cutter_result);
      sKeys.put("layout/fragment_history_0", com.caldarel.hdvideoplayer.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.caldarel.hdvideoplayer.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_audio_0", com.caldarel.hdvideoplayer.R.layout.fragment_home_audio);
      sKeys.put("layout/fragment_home_new_0", com.caldarel.hdvideoplayer.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_menu_bottom_dialoge_0", com.caldarel.hdvideoplayer.R.layout.fragment_menu_bottom_dialoge);
      sKeys.put("layout/fragment_multi_select_audio_0", com.caldarel.hdvideoplayer.R.layout.fragment_multi_select_audio);
      sKeys.put("layout/fragment_multi_select_video_0", com.caldarel.hdvideoplayer.R.layout.fragment_multi_select_video);
      sKeys.put("layout/fragment_music_picker_0", com.caldarel.hdvideoplayer.R.layout.fragment_music_picker);
      sKeys.put("layout/fragment_on_boarding_0", com.caldarel.hdvideoplayer.R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_permissions_0", com.caldarel.hdvideoplayer.R.layout.fragment_permissions);
      sKeys.put("layout/fragment_pin_unlock_0", com.caldarel.hdvideoplayer.R.layout.fragment_pin_unlock);
      sKeys.put("layout/fragment_play_list_0", com.caldarel.hdvideoplayer.R.layout.fragment_play_list);
      sKeys.put("layout/fragment_playback_speed_0", com.caldarel.hdvideoplayer.R.layout.fragment_playback_speed);
      // The tag names fragment_player_video; getDataBinder turns the same layout into
      // PlayerActDataBindingImpl through internal number 45.
      sKeys.put("layout/fragment_player_video_0", com.caldarel.hdvideoplayer.R.layout.fragment_player_video);
      sKeys.put("layout/fragment_popup_audio_player_0", com.caldarel.hdvideoplayer.R.layout.fragment_popup_audio_player);
      sKeys.put("layout/fragment_private_home_0", com.caldarel.hdvideoplayer.R.layout.fragment_private_home);
      sKeys.put("layout/fragment_private_songs_0", com.caldarel.hdvideoplayer.R.layout.fragment_private_songs);
      sKeys.put("layout/fragment_private_videos_0", com.caldarel.hdvideoplayer.R.layout.fragment_private_videos);
      sKeys.put("layout/fragment_rateus_0", com.caldarel.hdvideoplayer.R.layout.fragment_rateus);
      sKeys.put("layout/fragment_reset_pin_0", com.caldarel.hdvideoplayer.R.layout.fragment_reset_pin);
      sKeys.put("layout/fragment_saved_0", com.caldarel.hdvideoplayer.R.layout.fragment_saved);
      sKeys.put("layout/fragment_search_audio_0", com.caldarel.hdvideoplayer.R.layout.fragment_search_audio);
      sKeys.put("layout/fragment_search_video_0", com.caldarel.hdvideoplayer.R.layout.fragment_search_video);
      sKeys.put("layout/fragment_security_questions_0", com.caldarel.hdvideoplayer.R.layout.fragment_security_questions);
      sKeys.put("layout/fragment_single_play_list_0", com.caldarel.hdvideoplayer.R.layout.fragment_single_play_list);
      sKeys.put("layout/fragment_single_play_list_audio_0", com.caldarel.hdvideoplayer.R.layout.fragment_single_play_list_audio);
      sKeys.put("layout/fragment_songs_0", com.caldarel.hdvideoplayer.R.layout.fragment_songs);
      sKeys.put("layout/fragment_splash_0", com.caldarel.hdvideoplayer.R.layout.fragment_splash);
      sKeys.put("layout/fragment_status_saver_0", com.caldarel.hdvideoplayer.R.layout.fragment_status_saver);
      // The tag names fragment_status_videos; the binding built for this layout is
      // StatusVideoBindingImpl.
      sKeys.put("layout/fragment_status_videos_0", com.caldarel.hdvideoplayer.R.layout.fragment_status_videos);
      sKeys.put("layout/fragment_streaming_0", com.caldarel.hdvideoplayer.R.layout.fragment_streaming);
      sKeys.put("layout/fragment_tools_0", com.caldarel.hdvideoplayer.R.layout.fragment_tools);
      sKeys.put("layout/fragment_vault_music_0", com.caldarel.hdvideoplayer.R.layout.fragment_vault_music);
      sKeys.put("layout/fragment_vault_video_0", com.caldarel.hdvideoplayer.R.layout.fragment_vault_video);
      sKeys.put("layout/fragment_video_detail_0", com.caldarel.hdvideoplayer.R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_info_bottom_sheet_0", com.caldarel.hdvideoplayer.R.layout.fragment_video_info_bottom_sheet);
      sKeys.put("layout/fragment_video_option_botom_sheet_0", com.caldarel.hdvideoplayer.R.layout.fragment_video_option_botom_sheet);
      sKeys.put("layout/fragment_video_option_playlist_botom_sheet_0", com.caldarel.hdvideoplayer.R.layout.fragment_video_option_playlist_botom_sheet);
      sKeys.put("layout/fragment_video_picker_0", com.caldarel.hdvideoplayer.R.layout.fragment_video_picker);
      sKeys.put("layout/fragment_video_selection_0", com.caldarel.hdvideoplayer.R.layout.fragment_video_selection);
      sKeys.put("layout/fragment_videos_0", com.caldarel.hdvideoplayer.R.layout.fragment_videos);
      sKeys.put("layout/fragment_videos_sorting_dialog_0", com.caldarel.hdvideoplayer.R.layout.fragment_videos_sorting_dialog);
      sKeys.put("layout/item_audio_option_0", com.caldarel.hdvideoplayer.R.layout.item_audio_option);
      sKeys.put("layout/item_folder_0", com.caldarel.hdvideoplayer.R.layout.item_folder);
      sKeys.put("layout/item_folder_grid_0", com.caldarel.hdvideoplayer.R.layout.item_folder_grid);
      sKeys.put("layout/item_multi_audio_0", com.caldarel.hdvideoplayer.R.layout.item_multi_audio);
      sKeys.put("layout/item_multi_video_0", com.caldarel.hdvideoplayer.R.layout.item_multi_video);
      sKeys.put("layout/item_native_ad_new_0", com.caldarel.hdvideoplayer.R.layout.item_native_ad_new);
      sKeys.put("layout/item_playbackspeed_0", com.caldarel.hdvideoplayer.R.layout.item_playbackspeed);
      sKeys.put("layout/item_playlist_0", com.caldarel.hdvideoplayer.R.layout.item_playlist);
      sKeys.put("layout/item_playlist_audio_selection_0", com.caldarel.hdvideoplayer.R.layout.item_playlist_audio_selection);
      sKeys.put("layout/item_playlist_bottomsheet_0", com.caldarel.hdvideoplayer.R.layout.item_playlist_bottomsheet);
      sKeys.put("layout/item_private_folder_0", com.caldarel.hdvideoplayer.R.layout.item_private_folder);
      sKeys.put("layout/item_private_music_0", com.caldarel.hdvideoplayer.R.layout.item_private_music);
      sKeys.put("layout/item_saved_0", com.caldarel.hdvideoplayer.R.layout.item_saved);
      sKeys.put("layout/item_status_0", com.caldarel.hdvideoplayer.R.layout.item_status);
      sKeys.put("layout/item_status_grid_0", com.caldarel.hdvideoplayer.R.layout.item_status_grid);
      sKeys.put("layout/item_status_new_0", com.caldarel.hdvideoplayer.R.layout.item_status_new);
      sKeys.put("layout/item_video_0", com.caldarel.hdvideoplayer.R.layout.item_video);
      sKeys.put("layout/item_video_grid_0", com.caldarel.hdvideoplayer.R.layout.item_video_grid);
      sKeys.put("layout/item_video_option_bottomsheet_0", com.caldarel.hdvideoplayer.R.layout.item_video_option_bottomsheet);
      sKeys.put("layout/item_video_option_playlist_bottomsheet_0", com.caldarel.hdvideoplayer.R.layout.item_video_option_playlist_bottomsheet);
      sKeys.put("layout/item_video_playlist_selection_0", com.caldarel.hdvideoplayer.R.layout.item_video_playlist_selection);
      sKeys.put("layout/onboarding_image_item_0", com.caldarel.hdvideoplayer.R.layout.onboarding_image_item);
      sKeys.put("layout/player_delete_dialoge_0", com.caldarel.hdvideoplayer.R.layout.player_delete_dialoge);
      sKeys.put("layout/pro_panel_0", com.caldarel.hdvideoplayer.R.layout.pro_panel);
      sKeys.put("layout/search_view_main_0", com.caldarel.hdvideoplayer.R.layout.search_view_main);
      sKeys.put("layout/slider_item_0", com.caldarel.hdvideoplayer.R.layout.slider_item);
      sKeys.put("layout/song_details_dialog_0", com.caldarel.hdvideoplayer.R.layout.song_details_dialog);
      sKeys.put("layout/song_speed_dialog_0", com.caldarel.hdvideoplayer.R.layout.song_speed_dialog);
      sKeys.put("layout/songs_dialog_recycler_items_0", com.caldarel.hdvideoplayer.R.layout.songs_dialog_recycler_items);
      sKeys.put("layout/songs_recycler_items_0", com.caldarel.hdvideoplayer.R.layout.songs_recycler_items);
      sKeys.put("layout/unifiednativeadview_0", com.caldarel.hdvideoplayer.R.layout.unifiednativeadview);
      sKeys.put("layout/watch_history_fragment_item_0", com.caldarel.hdvideoplayer.R.layout.watch_history_fragment_item);
      sKeys.put("layout/watch_history_fragment_item_grid_0", com.caldarel.hdvideoplayer.R.layout.watch_history_fragment_item_grid);
      // The last of 107 keys. Each tag maps to one layout id, so getLayoutId followed by
      // getDataBinder with a view carrying that tag resolves back to the same case.
      sKeys.put("layout/youtube_quality_dialoge_0", com.caldarel.hdvideoplayer.R.layout.youtube_quality_dialoge);
    }
  }
}
