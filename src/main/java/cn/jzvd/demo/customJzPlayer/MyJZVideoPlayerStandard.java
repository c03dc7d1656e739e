/*
 * Extends the standard JiaoZi player view to step through an album whose position lives in static
 * fields of AlbumVideoPlayer: currentIndex, mediaCount and seekPosition. The track buttons move
 * currentIndex and call onAutoCompletion(), and a finished item goes through
 * onStateAutoComplete(). Both reload only while the index is in range: they reapply the stored
 * orientation, click the start button and reset seekPosition to 0. Progress updates write the
 * current position back into seekPosition. Speed and audio session calls reach the Android
 * MediaPlayer only when the shared media manager uses the JZMediaSystem backend.
 */
package cn.jzvd.demo.customJzPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.media.PlaybackParams;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.demo.activities.old.AlbumVideoPlayer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bpva.video.player.free.R;

import utils.PremiumUtils;

public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {
    /**
     * Set only by the orientation button; onStateAutoComplete() and onAutoCompletion() reapply it
     * when a track loads.
     */
    private boolean landscape;
    /** The player's repeat flag: a finished item plays again. */
    public static boolean repeat;
    /** Kept equal to the orientation button's landscape choice, for the next item. */
    public static boolean landscapeChoice;
    /**
     * Last requested speed, starting at normal speed 1; getPlaybackSpeed() returns it even when no
     * system MediaPlayer received it.
     */
    private float playbackSpeed = 1f;
    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Errors from the top-activity lookup or the start click are logged under the player's tag
        // instead of propagating to the base class.
        try{
            // With mediaCount 3, indexes 0, 1 and 2 reload; 3 or -1 leave the player as it is.
            if(AlbumVideoPlayer.currentIndex< AlbumVideoPlayer.mediaCount && AlbumVideoPlayer.currentIndex >= 0){
                // 0 = landscape, 1 = portrait
                if(landscape){
                    ActivityUtils.getTopActivity().setRequestedOrientation(0);
                }else{
                    ActivityUtils.getTopActivity().setRequestedOrientation(1);
                }
                initPlayerContext();
                startButton.performClick();
                AlbumVideoPlayer.seekPosition = 0;
            }
        }catch (NullPointerException e){
            Log.d("JiaoZiVideoPlayer", e.getMessage());
        }catch (NoClassDefFoundError e){
            Log.d("JiaoZiVideoPlayer", e.getMessage());
        }catch (Exception e){
            Log.d("JiaoZiVideoPlayer", e.getMessage());
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Registers this view as the click listener for the four extra controls so onClick() can
        // dispatch them; each id must exist in the layout from getLayoutId(), because the lookup
        // result is used directly.
        for (int id : new int[]{R.id.orientation, R.id.list_fullscreen, R.id.prev_track, R.id.next_track}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_old_player;
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, so base controls such as back and start get their standard
        // behaviour before the branches below.
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.back){
            try {
                PremiumUtils.onLeaveScreen(ActivityUtils.getTopActivity());
                ActivityUtils.finishActivity(ActivityUtils.getTopActivity());
            } catch (Exception e){
                e.printStackTrace();
            }
        }else if (id == R.id.start) {
            Log.e("START", "clicked");

        }else if(id == R.id.orientation){
            // Portrait hides the ten-second skip buttons and landscape shows them; landscapeChoice
            // is kept equal to that landscape choice.
            if(ScreenUtils.isLandscape()){
                landscape = false;
                findViewById(R.id.prev_ten_seconds).setVisibility(GONE);
                findViewById(R.id.next_ten_seconds).setVisibility(GONE);
                landscapeChoice = false;
                ActivityUtils.getTopActivity().setRequestedOrientation(1);
            }else{
                landscape = true;
                findViewById(R.id.prev_ten_seconds).setVisibility(VISIBLE);
                findViewById(R.id.next_ten_seconds).setVisibility(VISIBLE);
                landscapeChoice = true;
                ActivityUtils.getTopActivity().setRequestedOrientation(0);
            }
        }
        else if (id == R.id.list_fullscreen){
            ImageView ivnright = (ImageView) findViewById(R.id.list_fullscreen);
            // Same toggle as the orientation button, except that the landscape field is left
            // unchanged, so a later reload reapplies the orientation button's last choice.
            if(ScreenUtils.isLandscape()){
                findViewById(R.id.prev_ten_seconds).setVisibility(GONE);
                findViewById(R.id.next_ten_seconds).setVisibility(GONE);
                landscapeChoice = false;
                ActivityUtils.getTopActivity().setRequestedOrientation(1);
            }else{
                findViewById(R.id.prev_ten_seconds).setVisibility(VISIBLE);
                findViewById(R.id.next_ten_seconds).setVisibility(VISIBLE);
                landscapeChoice = true;
                ActivityUtils.getTopActivity().setRequestedOrientation(0);
            }
        }
        else if (id == R.id.prev_track){
            // Unbounded step; onAutoCompletion() refuses to reload when the index leaves the valid range.
            AlbumVideoPlayer.currentIndex--;
            AlbumVideoPlayer.seekPosition = 0;
            onAutoCompletion();
        }else if (id == R.id.next_track){
            // For example, index 2 with mediaCount 3 becomes 3; the range check in
            // onAutoCompletion() then fails, so nothing reloads and the index stays at 3.
            AlbumVideoPlayer.currentIndex++;
            AlbumVideoPlayer.seekPosition = 0;
            onAutoCompletion();
        }

    }

    @Override
    public void setProgressAndText(int i, long l, long l1) {
        super.setProgressAndText(i, l, l1);
        // The second argument is stored as the album position on each progress update; the reload
        // paths and the track buttons overwrite it with 0.
        AlbumVideoPlayer.seekPosition = l;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Same range guard as onStateAutoComplete().
        try{
            if(AlbumVideoPlayer.currentIndex< AlbumVideoPlayer.mediaCount && AlbumVideoPlayer.currentIndex >= 0){
                // 0 = landscape, 1 = portrait
                if(landscape){
                    ActivityUtils.getTopActivity().setRequestedOrientation(0);
                }else{
                    ActivityUtils.getTopActivity().setRequestedOrientation(1);
                }
                startButton.performClick();
                initPlayerContext();
                AlbumVideoPlayer.seekPosition = 0;
            }
        }catch (NullPointerException e){
            // Only these two error types are caught here, so any other exception propagates to the
            // caller, for example the track-button branches of onClick().
            Log.d("JiaoZiVideoPlayer", e.getMessage());
        }catch (NoClassDefFoundError e){
            Log.d("JiaoZiVideoPlayer", e.getMessage());
        }
    }
    public void initPlayerContext(){
        // Hides the support action bar of the activity this view runs in; both reload paths call
        // it.
        JZVideoPlayer.hideSupportActionBar(getContext());
    }
    @Override
    public void onError(int currentScreen, int screen) {
        super.onError(currentScreen, screen);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onInfo(int state, int oldState) {
        super.onInfo(state, oldState);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    /**
     * The shared JZMediaManager decides the backend; with any backend other than JZMediaSystem
     * this returns null, and callers must handle that.
     */
    private static android.media.MediaPlayer systemPlayer() {
        JZMediaManager manager = JZMediaManager.instance();
        return manager.jzMediaInterface instanceof JZMediaSystem ? ((JZMediaSystem) manager.jzMediaInterface).mediaPlayer : null;
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    public void setPlaybackSpeed(float speed) {
        // The speed is stored before the player check, so the getter reports the request even when
        // no system player applies it.
        playbackSpeed = speed;
        android.media.MediaPlayer player = systemPlayer();
        if (player != null) player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public int getAudioSessionId() {
        android.media.MediaPlayer player = systemPlayer();
        // Returns 0 when no system MediaPlayer is available, for example under a different media
        // backend.
        return player == null ? 0 : player.getAudioSessionId();
    }
}
