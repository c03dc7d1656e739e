package cn.jzvd.demo.customJzPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.demo.activities.old.AlbumVideoPlayer;

import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.m_2;
import com.bpva.video.player.free.R;

import util.PremiumUtils;

public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {
    /**
     * Set only by the orientation button; A() and t() reapply it when a track loads.
     */
    private boolean landscape;
    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void B() {
        super.B();
    }

    @Override
    public void A() {
        super.A();
        try{
            // Only indices in [0, mediaCount) reload; prev/next change currentIndex without
            // bounds, so out-of-range values stop here.
            if(AlbumVideoPlayer.currentIndex< AlbumVideoPlayer.mediaCount && AlbumVideoPlayer.currentIndex >= 0){
                // 0 = landscape, 1 = portrait
                if(landscape){
                    a_2.c().setRequestedOrientation(0);
                }else{
                    a_2.c().setRequestedOrientation(1);
                }
                initPlayerContext();
                f.performClick();
                // P() keeps overwriting seekPosition with progress, so it is cleared here to avoid
                // carrying the old item's value to the new index.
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
    public void C() {
        super.C();
    }

    @Override
    public void o(Context context) {
        super.o(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard;
    }

    @Override
    public void onClick(View v) {
        // The base player handles the click first; the branches below only add to it.
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.back){
            try {
                PremiumUtils.o(a_2.c());
                a_2.a(a_2.c());
            } catch (Exception e){
                e.printStackTrace();
            }
        }else if (id == R.id.start) {
            Log.e("START", "clicked");

        }else if(id == R.id.orientation){
            // Portrait hides the ten-second skip buttons and landscape shows them; cn.jzvd.a_2.g0
            // is kept equal to that landscape choice.
            if(m_2.b()){
                landscape = false;
                findViewById(R.id.prev_ten_seconds).setVisibility(GONE);
                findViewById(R.id.next_ten_seconds).setVisibility(GONE);
                cn.jzvd.a_2.g0 = false;
                a_2.c().setRequestedOrientation(1);
            }else{
                landscape = true;
                findViewById(R.id.prev_ten_seconds).setVisibility(VISIBLE);
                findViewById(R.id.next_ten_seconds).setVisibility(VISIBLE);
                cn.jzvd.a_2.g0 = true;
                a_2.c().setRequestedOrientation(0);
            }
        }
        else if (id == R.id.list_fullscreen){
            ImageView ivnright = (ImageView) findViewById(R.id.list_fullscreen);
            if(m_2.b()){
                findViewById(R.id.prev_ten_seconds).setVisibility(GONE);
                findViewById(R.id.next_ten_seconds).setVisibility(GONE);
                cn.jzvd.a_2.g0 = false;
                a_2.c().setRequestedOrientation(1);
            }else{
                findViewById(R.id.prev_ten_seconds).setVisibility(VISIBLE);
                findViewById(R.id.next_ten_seconds).setVisibility(VISIBLE);
                cn.jzvd.a_2.g0 = true;
                a_2.c().setRequestedOrientation(0);
            }
        }
        else if (id == R.id.prev_track){
            // Unbounded step; t() refuses to reload when the index leaves the valid range.
            AlbumVideoPlayer.currentIndex--;
            AlbumVideoPlayer.seekPosition = 0;
            t();
        }else if (id == R.id.next_track){
            AlbumVideoPlayer.currentIndex++;
            AlbumVideoPlayer.seekPosition = 0;
            t();
        }

    }

    @Override
    public void P(int i, long l, long l1) {
        super.P(i, l, l1);
        // Every progress update stores l, so seekPosition always holds the latest reported value.
        AlbumVideoPlayer.seekPosition = l;
    }

    @Override
    public void t() {
        super.t();
        // Same range guard as A().
        try{
            if(AlbumVideoPlayer.currentIndex< AlbumVideoPlayer.mediaCount && AlbumVideoPlayer.currentIndex >= 0){
                // 0 = landscape, 1 = portrait
                if(landscape){
                    a_2.c().setRequestedOrientation(0);
                }else{
                    a_2.c().setRequestedOrientation(1);
                }
                f.performClick();
                initPlayerContext();
                AlbumVideoPlayer.seekPosition = 0;
            }
        }catch (NullPointerException e){
            Log.d("JiaoZiVideoPlayer", e.getMessage());
        }catch (NoClassDefFoundError e){
            Log.d("JiaoZiVideoPlayer", e.getMessage());
        }
    }
    public void initPlayerContext(){
        cn.jzvd.a_2.n(getContext());
    }
    @Override
    public void x(int currentScreen, int screen) {
        super.x(currentScreen, screen);
    }

    @Override
    public void E() {
        super.E();
    }

    @Override
    public void G() {
        super.G();
    }

    @Override
    public void v(int state, int oldState) {
        super.v(state, oldState);
    }

    @Override
    public void u() {
        super.u();
    }

    @Override
    public void l0() {
        super.l0();
    }

    @Override
    public void k0() {
        super.k0();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void D() {
        super.D();
    }
}
