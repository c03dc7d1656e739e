/*
 * Plays a video list in a floating window run as a StandOut service, drawing a MediaPlayer onto a
 * TextureView. onCreate copies the playlist, index and seek position from static fields of
 * AlbumVideoPlayer. createAndAttachView inflates the layout, binds the views and wires the
 * buttons. Playback only begins once onSurfaceTextureAvailable supplies a Surface and calls
 * prepareMedia. The button handlers and surface callbacks share index, previousIndex, mediaPlayer
 * and surface, and each track change releases the old player before preparing a new one. The close
 * button, completion and restoring to the activity each stop the service.
 */
package cn.jzvd.demo.services;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.demo.activities.old.AlbumVideoPlayer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.bpva.video.player.free.R;

import java.io.IOException;
import java.util.ArrayList;

import wei.mark.standout.constants.StandOutFlags;
import wei.mark.standout.ui.Window;
import wei.mark.standout.StandOutWindow;

public class SimpleWindow extends StandOutWindow implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener
{
    boolean autoPlay = true;
    boolean changingTrack = false;
    FrameLayout rootLayout  ;
    View rootView;
    int position;
    TextureView textureView;
    /**
     * Compact window size in pixels, restored when the ratio button collapses the window.
     */
    int smallWidth = 700;
    int smallHeight = 500;
    /**
     * Size that getParams reports, kept in step with every resize so StandOut sees the same
     * dimensions later.
     */
    int currentWidth = 700;
    int currentHeight = 500;
    int screenWidth;
    int screenHeight;
    int offset = 0;
    /**
     * Toggled by the ratio button to choose between the expanded and compact sizes.
     */
    boolean expanded = false;
    RelativeLayout controlsLayout;
    ImageView playButton,nextButton,prevButton,closeButton,restoreButton,ratioButton;
    ArrayList<String> mediaPaths,mediaNames;
    TextView titleView;
    String currentPath;
    /**
     * index selects the entry in mediaPaths to play; previousIndex decides whether next/prev moves
     * index or only resyncs it.
     */
    int index,previousIndex;
    MediaPlayer mediaPlayer;
    Surface surface;
    /**
     * Milliseconds to seek to, taken from AlbumVideoPlayer.seekPosition; zero means start from the
     * beginning.
     */
    long startPosition;

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Finishing one item stops the whole service rather than advancing to the next path.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        ServiceUtils.stopService(SimpleWindow.class);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    /**
     * Builds a fresh player for the resolved path on the current surface, so the previous player
     * must already be released. The caller must also have set surface.
     */
    private void prepareMedia() {

        String path = null;
        try {
             // currentPath is the fallback, and a non-null list entry at index overrides it. With
             // a three-item list and index 3, get throws, the error is logged, and path stays
             // currentPath or null.
             if(currentPath!=null)
                path = currentPath;
            if(mediaPaths!=null&&mediaPaths.get(index)!=null)
                path = mediaPaths.get(index);
        }
        catch (IndexOutOfBoundsException e)
        {
            Log.e("IndexOutofBound","SimpleWindow 405"+e.getLocalizedMessage());
        }
        try {
            // A failure to derive or set the title is printed and playback setup continues.
            titleView.setText(FileUtils.getFileName(path));
        }
        catch (Exception e){
            e.printStackTrace();
        }
        try{

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setSurface(surface);
            // prepare() blocks until the source is ready. If it or setDataSource throws, the error
            // is printed and mediaPlayer keeps the new, unprepared instance.
            mediaPlayer.prepare();
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // startPosition is set in onCreate and cleared after its first use, so only the first
            // item prepared seeks to it. The long is truncated to int.
            if (startPosition!=0L){
              mediaPlayer.seekTo((int)startPosition);
              startPosition = 0L;
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tears down playback and the service. If mediaPlayer is already null, the first call throws,
     * so only the log line runs before the superclass close.
     */
    @Override
    public boolean onClose(int id, Window window) {
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            textureView.setSurfaceTextureListener(null);
            ServiceUtils.stopService(SimpleWindow.class);
        }catch (NullPointerException e)
        {
            Log.e("NullPointerException","SimpleWindow 384"+e.getLocalizedMessage());
        }
        return super.onClose(id, window);
    }

    @Override
    public int getFlags(int id) {

            // Lets the window be dragged by its body and kept within the screen edges, on top of
            // the base flags.
            int flags_set = StandOutFlags.FLAG_BODY_MOVE_ENABLE
                    | StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE
                    ;
            return super.getFlags(id) | flags_set;   }

    @Override
    public String getPersistentNotificationMessage(int id) {
        return getString(R.string.click_to_close_the_simplewindow);
    }

    @Override
    public boolean onTouchBody(int id, Window window, View view, MotionEvent event) {
        // Each finger-up toggles the controls. Showing them also schedules a hide 2500 ms later.
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            if (controlsLayout.getVisibility() == View.GONE)
            {
                controlsLayout.setVisibility(View.VISIBLE);
                controlsLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        controlsLayout.setVisibility(View.GONE);
                    }
                }, 2500);
            }

            else {
                controlsLayout.setVisibility(View.GONE);
            }
        }
        // Returning the superclass result keeps StandOut's own touch handling, such as dragging,
        // working.
        return super.onTouchBody(id, window, view, event);
    }

    /**
     * Null-guarded and nulls the field, so repeated calls are harmless.
     */
    void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * Must run after the layout is inflated into rootView, since every lookup searches under it.
     */
    void bindViews() {
        textureView = rootView.findViewById(R.id.textureview);
        playButton = rootView.findViewById(R.id.play_tiny);
        nextButton = rootView.findViewById(R.id.next_tiny);
        prevButton = rootView.findViewById(R.id.prev_tiny);
        closeButton = rootView.findViewById(R.id.close_tiny);
        restoreButton = rootView.findViewById(R.id.restore_tiny);
        ratioButton = rootView.findViewById(R.id.ratio_tiny);
        controlsLayout = rootView.findViewById(R.id.tiny_controls);
        rootLayout = rootView.findViewById(R.id.root_tiny);
        titleView = rootView.findViewById(R.id.title_tiny);

    }


    @Override
    public String getAppName() {
        return "SimpleWindow";
    }


    @Override
    public void createAndAttachView(final int id, FrameLayout frame) {
        // With attachToRoot true, inflate returns the frame itself, so rootView is the frame
        // containing the inflated layout.
        rootView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.simple, frame, true);
        bindViews();
        // Registering the listener here means playback waits until the texture's surface exists.
        attachTextureListener();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceUtils.stopService(SimpleWindow.class);
            }
        });

        // Hands playback back to AlbumVideoPlayer with the list and index, only when both a player
        // and a list exist.
        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (mediaPlayer!=null&&mediaPaths!=null)
                    {
                       ServiceUtils.stopService(SimpleWindow.class);
                        Intent i =  new Intent(rootView.getContext(), AlbumVideoPlayer.class);
                        MediaPlayer n = mediaPlayer;
                        if (n != null)
                        {
                            // The position is sent only while playing, so a paused video reopens
                            // without a "posfromsimplewin" extra.
                            if (n.isPlaying())
                                i.putExtra("posfromsimplewin", mediaPlayer.getCurrentPosition());
                        }
                        i.putExtra("mediapaths",mediaPaths);
                        i.putExtra("pos",index);
                        // NEW_TASK is required to start an activity from a service context.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                }
                catch (Exception e)
                {
                    Log.e("closepopup","SimpleWindow  161 "+e.getLocalizedMessage());
                }
            }
        });


        // Switches between full screen width by 800 pixels and the compact 700 by 500. With a
        // 1080-pixel-wide screen, expanding gives 1080 by 800.
        ratioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                if (! expanded)
                {
                    currentHeight = 800;
                    currentWidth = screenWidth ;
                    StandOutLayoutParams params = new StandOutLayoutParams(id,
                            currentWidth,currentHeight, Integer.MIN_VALUE, Integer.MIN_VALUE);
                    params.width = currentWidth;
                    params.height = currentHeight;
                    // Applies the new size to the floating window; currentWidth/currentHeight
                    // already match, so getParams stays consistent.
                    updateViewLayout(id, params);
                    expanded = true;
                }
                else {
                    currentWidth = smallWidth;
                    currentHeight = smallHeight;
                    StandOutLayoutParams params = new StandOutLayoutParams(id,
                            currentWidth,currentHeight, Integer.MIN_VALUE, Integer.MIN_VALUE);
                    params.width = currentWidth;
                    params.height = currentHeight;
                    updateViewLayout(id, params);
                    expanded = false;

                }

            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (mediaPlayer != null) {
                        // The icon shows the action the next tap will perform: a play icon while
                        // paused, a pause icon while playing.
                        if (mediaPlayer.isPlaying()) {
                            playButton.setImageResource(R.drawable.jz_play_normal);
                            mediaPlayer.pause();
                            position = mediaPlayer.getCurrentPosition();


                        } else {
                            playButton.setImageResource(R.drawable.jz_pause_normal);
                            position = mediaPlayer.getCurrentPosition();
                            mediaPlayer.start();


                        }

                    }
            }
                catch (NullPointerException e){
                    Log.e("NullPointerException","SimpleWindow 207 "+e.getLocalizedMessage());
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the indices differ, only resync them and replay the current item
                if (previousIndex == index) {
                    index = index + 1;
                }

                else {
                    previousIndex = index;
                }
                // Out-of-range indices play nothing. At the last item of a three-item list, index
                // becomes 3, the check fails, and index keeps the value 3.
                if (mediaPaths != null && index < mediaPaths.size() && index >= 0) {
                    changingTrack = true;
                    releasePlayer();
                    // The new player is attached to the existing surface, so no new surface
                    // callback is needed.
                    prepareMedia();
                }

            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors next: at index 0, a tap sets index to -1 and the range check below
                // blocks playback.
                if (previousIndex == index) {
                    index = index - 1;
                }

                else {
                    previousIndex = index;
                }

                if (mediaPaths != null && index < mediaPaths.size() && index >= 0) {
                    changingTrack = true;
                    releasePlayer();
                    prepareMedia();
                }


            }
        });

    }



    @Override
    public int getAppIcon() {
        return android.R.drawable.ic_menu_close_clear_cancel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A copy, so adding currentPath below leaves AlbumVideoPlayer.mediaPaths as it is.
        mediaPaths = AlbumVideoPlayer.mediaPaths == null ? null : new ArrayList<>(AlbumVideoPlayer.mediaPaths);
        mediaNames = AlbumVideoPlayer.pendingMediaPaths;
        currentPath = AlbumVideoPlayer.mediaSinglePath;
        index = AlbumVideoPlayer.currentIndex;
        previousIndex = AlbumVideoPlayer.lastIndex;

        // When both a list and a single path exist, the path is appended and index reset to 0.
        // With [a, b] and path c, the list becomes [a, b, c] and prepareMedia plays a, because the
        // list entry overrides currentPath.
        if (currentPath!=null&&mediaPaths!=null)
        {
            mediaPaths.add(currentPath);
            index = 0;
        }

        // Screen size in pixels; screenWidth is the width used when the ratio button expands the
        // window.
        Display d = ((WindowManager)getSystemService(WINDOW_SERVICE)).
                getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        startPosition = AlbumVideoPlayer.seekPosition;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service. It is answered with
        // START_NOT_STICKY without reaching StandOut.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        try{
             return super.onStartCommand(intent, flags, startId);

        }catch (Exception e){
            e.printStackTrace();
        }
            // Reached only if the superclass threw. 0 is the value of START_STICKY_COMPATIBILITY.
            return 0;
    }


    void attachTextureListener() {
        textureView.setSurfaceTextureListener(this);

    }


    @Override
    public Intent getPersistentNotificationIntent(int id) {
        // Tapping the persistent notification sends StandOut's close intent for this window.
        return StandOutWindow.getCloseIntent(this, SimpleWindow.class, id);
    }



    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surfacetexture, final int i, final int i1) {
        // A new player is prepared each time a surface appears, after releasing the previous
        // one.
        surface = new Surface(surfacetexture);
        releasePlayer();
        prepareMedia();
    }


    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surfacetexture, final int i, final int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surfacetexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(final SurfaceTexture surfacetexture) {

    }

    @Override
    public void onMove(int id, Window window, View view, MotionEvent event) {

    }

    /**
     * StandOut sizes the window from currentWidth/currentHeight, which start at the compact 700 by
     * 500.
     */
    @Override
    public StandOutLayoutParams getParams(int id, Window window) {
        return new StandOutLayoutParams(id,
                currentWidth,currentHeight,Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

}
