/*
 * Shows either the user's favorite videos or their watch history in one list screen, picked by the
 * "comingFrom" intent extra. "Favoritebutton" loads favorites, "Recentbutton" loads history, and
 * any other value or no extra leaves the list unloaded. Each load runs on an AsyncTask that reads
 * from the database held by AppController. It then switches between the list and an empty-state
 * layout and builds a fresh VideoListAdapter over adapterItems and videos. Removing a single row
 * deletes it from the database by id and then restarts the activity so the list is rebuilt.
 * Delete-all asks for confirmation first and is shown only while two or more videos are listed.
 */
package cn.jzvd.demo.ui.fav;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.VideoItemListener;

import cn.jzvd.demo.AppController;
import cn.jzvd.demo.ui.video.VideoListingActivity;

import com.bpva.video.player.free.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import utils.PremiumUtils;

import java.util.ArrayList;
import java.util.Collections;

import ads.AdManager;
import app.music.data.VideoItem;
import media.VideoListAdapter;

import startup.StartupTasks;
import actions.VideoActions;
import dialogs.ConfirmDialog;

/**
 * Implements VideoItemListener and passes itself into every VideoListAdapter it builds, so row
 * actions can reach onShareVideo and onVideoRemoved.
 */
public class RecentVideos extends AppCompatActivity implements VideoItemListener {

    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    /**
     * Rows handed to the adapter, typed as plain objects. After a load it holds the same videos as
     * the videos list, and the removal paths remove from it by position.
     */
    private ArrayList<Object> adapterItems = new ArrayList<Object>();
    /**
     * Elapsed-realtime stamp of the last accepted delete-all tap. Starting at 0 means the first
     * tap passes the one-second check once the device has been up for at least a second.
     */
    private long lastClickTime = 0;
    private TextView emptyView;
    private RelativeLayout loadingLayout, noVideosLayout;
    /**
     * Captured in onPrepareOptionsMenu and null until the menu is first prepared, which is why
     * every later use checks it for null.
     */
    private MenuItem deleteMenuItem;
    private AppController appController;
    private Button addNowButton;
    private AdManager dataHelper;
    /**
     * Read once from the intent in onCreate. It picks favorites or history mode for loading,
     * single removal and delete-all, and is always compared with exact, case-sensitive equals.
     */
    private String comingFrom;

    /**
     * Loaded VideoItems for the current mode; onPrepareOptionsMenu reads its size to decide
     * whether delete-all is shown.
     */
    private ArrayList<VideoItem> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view is set and outside the try block, so an exception thrown here does
        // not reach the recreate handler below.
        StartupTasks.INSTANCE.run(this);
        try {
            setContentView(R.layout.activity_recent_videos);

            appController = ((AppController) AppController.Companion.getInstance());

            dataHelper = new AdManager(RecentVideos.this);


            emptyView = (TextView) findViewById(R.id.empty_view);
            noVideosLayout = (RelativeLayout) findViewById(R.id.rlnoview);
            addNowButton = (Button) findViewById(R.id.addnowBtn);
            // The add-now button starts pulsing with a fade-in/fade-out animation straight away,
            // whether or not the empty state ends up visible.
            final Animation blinkanimation = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in_fade_out);
            addNowButton.startAnimation(blinkanimation);
            loadingLayout = (RelativeLayout) findViewById(R.id.loadingview);
            recyclerView = (RecyclerView) findViewById(R.id.recent_list);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);


            // Long-pressing a row opens a context menu, and the chosen item arrives in
            // onContextItemSelected.
            registerForContextMenu(recyclerView);
            findViewById(R.id.backIcon).setOnClickListener(this::goBack);

            Intent intent = getIntent();
            comingFrom = intent.getStringExtra("comingFrom");

            // The null check comes first so a missing extra skips loading instead of throwing. The
            // two values exclude each other, so at most one load task starts here.
            if (comingFrom != null && comingFrom.equals("Favoritebutton")) {
                new FavoritesLoadTask().execute();
            }
            if (comingFrom != null && comingFrom.equals("Recentbutton")) {
                new RecentLoadTask().execute();
            }


            // The load tasks have only been queued at this point, so this reads the empty layout's
            // visibility as it was inflated from the layout file.
            if (noVideosLayout != null && noVideosLayout.getVisibility() == View.VISIBLE) {
                YoYo.with(Techniques.FadeIn).duration(2000).playOn(findViewById(R.id.noimagesview));
            }
            addNowButton.setOnClickListener(this::openVideoListing);

        } catch (Exception e) {
            // An exception during setup is logged and recreates the activity once, which runs
            // onCreate again from the start; the recreated one (it has saved state) closes instead.
            Log.e("RecentVideos", "setup failed", e);
            if (savedInstanceState == null) recreate(); else finish();
        }
    }

    /**
     * Opens the video listing screen on top of this one without finishing this activity.
     */
    private void openVideoListing(View v) {
        Intent videoListing = new Intent(RecentVideos.this, VideoListingActivity.class);
        startActivity(videoListing);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // PremiumUtils runs its back-press handling first; the super call then performs the normal
        // back navigation.
        PremiumUtils.handleBackPress(this);
        super.onBackPressed();
    }

    /**
     * Loads watch history in the order the database returns it, with no reversal, and rebuilds the
     * list in onPostExecute.
     */
    private class RecentLoadTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Both shared lists are cleared before reading, so a reload replaces the old rows
            // instead of appending to them.
            adapterItems.clear();
            videos.clear();
            // If the controller or its database is missing, videos stays empty and onPostExecute
            // shows the no-history message.
            if (appController != null && appController.getDatabase() != null) {
                videos.addAll(appController.getDatabase().getHistory());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            loadingLayout.setVisibility(View.INVISIBLE);
            // Zero results show the no-history message in place of the list; one or more results
            // hide the empty layout and show the list.
            if (videos.size() == 0) {
                noVideosLayout.setVisibility(View.VISIBLE);
                emptyView.setText(getResources().getString(R.string.no_rec_vids_found));
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noVideosLayout.setVisibility(View.GONE);
            }
            // Delete-all follows the loaded list, as onPrepareOptionsMenu decides it.
            invalidateOptionsMenu();
            adapterItems.addAll(videos);
            // adapterItems was cleared in doInBackground, so after the addAll above it holds
            // exactly the loaded videos. The new adapter receives both lists.
            adapter = new VideoListAdapter(RecentVideos.this, RecentVideos.this, adapterItems, videos);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(RecentVideos.this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(RecentVideos.this, LinearLayoutManager.VERTICAL));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            if (noVideosLayout != null && noVideosLayout.getVisibility() == View.VISIBLE) {
                YoYo.with(Techniques.FadeIn).duration(2000).playOn(findViewById(R.id.noimagesview));
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Loads favorites, newest first, and replaces videos and adapterItems with the result on the
     * main thread before rebuilding the list.
     */
    private class FavoritesLoadTask extends AsyncTask<Void, Integer, ArrayList<VideoItem>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<VideoItem> doInBackground(Void... params) {
            // Each load reads into its own list: onCreate and onResume start one each, and the
            // shared lists change only on the main thread, in onPostExecute.
            ArrayList<VideoItem> loaded = new ArrayList<>();
            if (appController != null && appController.getDatabase() != null) {
                loaded.addAll(appController.getDatabase().getFavorites());
            }
            // Newest favorites first
            Collections.reverse(loaded);
            // The returned list is handed to onPostExecute on the main thread. For example, a
            // database order of A, B, C arrives there as C, B, A.
            return loaded;
        }

        @Override
        protected void onPostExecute(ArrayList<VideoItem> result) {
            super.onPostExecute(result);
            // Clearing and refilling here means a second task that finishes later simply replaces
            // the lists again rather than doubling them.
            videos.clear();
            videos.addAll(result);
            loadingLayout.setVisibility(View.INVISIBLE);
            if (videos.size() == 0) {
                noVideosLayout.setVisibility(View.VISIBLE);
                emptyView.setText(getResources().getString(R.string.no_fav_vids_found));
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noVideosLayout.setVisibility(View.GONE);
            }
            adapterItems.clear();
            adapterItems.addAll(videos);
            adapter = new VideoListAdapter(RecentVideos.this, RecentVideos.this, adapterItems, videos);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(RecentVideos.this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(RecentVideos.this, LinearLayoutManager.VERTICAL));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            if (noVideosLayout != null && noVideosLayout.getVisibility() == View.VISIBLE) {
                YoYo.with(Techniques.FadeIn).duration(2000).playOn(findViewById(R.id.noimagesview));
            }

            // Uses the same rule as onPrepareOptionsMenu: delete-all is shown only for two or more
            // rows, so zero or one favorite hides it. The step is skipped while the menu has not
            // yet been prepared.
            if (deleteMenuItem != null) {
                if (adapterItems != null && !adapterItems.isEmpty()) {
                    if (adapterItems.size() > 1) {
                        deleteMenuItem.setVisible(true);
                    } else {
                        deleteMenuItem.setVisible(false);
                    }
                } else {
                    deleteMenuItem.setVisible(false);
                }
            }

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the menu that holds the delete_all item; its visibility is set later, in
        // onPrepareOptionsMenu.
        inflater.inflate(R.menu.deletemenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home case finishes the activity and then breaks to the super call below.
            case android.R.id.home:
                finish();
                break;
            case R.id.delete_all:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return false;
                }
                // The stamp is updated only on accepted taps. For example, taps at 5.0 s, 5.6 s
                // and 6.2 s open the dialog at 5.0 s and 6.2 s, while the 5.6 s tap returns false.
                lastClickTime = SystemClock.elapsedRealtime();
                showRemoveAllConfirmation();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // These defaults of -1 and null stay in place when no adapter exists yet. Any exception
        // from the adapter's selection getters is logged, and the item is passed to the super
        // handler without acting on it.
        int position = -1;
        long id = -1;
        String data = null;
        try {
            if (adapter != null) {
                position = adapter.getSelectedPosition();
                id = adapter.getSelectedId();
                data = adapter.getSelectedPath();

            }
        } catch (Exception e) {
            Log.d("LONGPRESS", e.getLocalizedMessage(), e);
            return super.onContextItemSelected(item);
        }
        switch (item.getItemId()) {
            // In either mode this deletes the row from the database by id and from adapterItems by
            // position. It then restarts the activity with no transition animation, so the list is
            // rebuilt from the database.
            case R.id.long_press_menu_delete:

                if (comingFrom != null && comingFrom.equals("Favoritebutton")) {
                    if (appController != null && appController.getDatabase() != null) {
                        appController.getDatabase().deleteFavorite(id);
                    }
                    adapterItems.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyDataSetChanged();
                    // Restart the activity without animation to reload the list
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);

                    // These view updates run after finish() on the finishing instance. The
                    // instance started above loads the list and sets up its own views.
                    if (adapterItems.size() == 1) {
                        if (deleteMenuItem != null) {
                            deleteMenuItem.setVisible(false);
                        }
                    }
                    if (adapterItems.size() == 0) {
                        noVideosLayout.setVisibility(View.VISIBLE);
                        emptyView.setText(getResources().getString(R.string.no_fav_vids_found));
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        noVideosLayout.setVisibility(View.GONE);
                    }

                    if (noVideosLayout != null && noVideosLayout.getVisibility() == View.VISIBLE) {
                        YoYo.with(Techniques.FadeIn).duration(2000).playOn(findViewById(R.id.noimagesview));
                    }

                }
                // Same steps for history mode, using deleteHistory and the no-history message.
                if (comingFrom != null && comingFrom.equals("Recentbutton")) {
                    if (appController != null && appController.getDatabase() != null) {
                        appController.getDatabase().deleteHistory(id);
                    }
                    adapterItems.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyDataSetChanged();
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);

                    if (adapterItems.size() == 1) {
                        if (deleteMenuItem != null) {
                            deleteMenuItem.setVisible(false);
                        }
                    }
                    if (adapterItems.size() == 0) {
                        noVideosLayout.setVisibility(View.VISIBLE);
                        emptyView.setText(getResources().getString(R.string.no_rec_vids_found));
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        noVideosLayout.setVisibility(View.GONE);
                    }

                    if (noVideosLayout != null && noVideosLayout.getVisibility() == View.VISIBLE) {
                        YoYo.with(Techniques.FadeIn).duration(2000).playOn(findViewById(R.id.noimagesview));
                    }
                }
                break;
            case R.id.long_press_menu_share:
                // Shares the path read from the adapter for the long-pressed row; data is still
                // null if no adapter existed.
                final String data2 = data;
                VideoActions.shareVideo(this, data2);
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Shows one of two confirmation dialogs depending on the mode; with no matching comingFrom,
     * nothing is shown. Confirming deletes the database rows on a new thread and clears the
     * in-memory lists at once, without waiting for that thread.
     */
    private void showRemoveAllConfirmation() {
        if (comingFrom != null && comingFrom.equals("Favoritebutton")) {
            new ConfirmDialog.Builder(RecentVideos.this).setTitle(getResources().getString(R.string.remove_all_vids))
                    .setMessage(getResources().getString(R.string.are_u_s_rem_fav_all))
                    .setPositiveText(getResources().getString(R.string.yess)).setNegativeText(getResources().getString(R.string.later))
                    .setButtonColor(R.color.colorPrimary).setButtonTextColor(android.R.color.white).setPositiveListener(new ConfirmDialog.ClickListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {

                            // The success toast appears as soon as the user confirms, before the
                            // background delete has necessarily run.
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.rem_success),
                                    Toast.LENGTH_SHORT).show();
                            Thread t = new Thread() {
                                public void run() {
                                    if (appController != null && appController.getDatabase() != null) {
                                        appController.getDatabase().deleteAllFavorites();
                                    }
                                }
                            };
                            t.start();
                            videos.clear();
                            adapterItems.clear();
                            // Both lists were just cleared, so this check always takes the empty
                            // branch: the empty layout is shown, the list is hidden and delete-all
                            // is hidden.
                            if (videos.size() == 0) {
                                noVideosLayout.setVisibility(View.VISIBLE);
                                emptyView.setText(getResources().getString(R.string.no_fav_vids_found));
                                recyclerView.setVisibility(View.GONE);
                                if (deleteMenuItem != null) {
                                    deleteMenuItem.setVisible(false);
                                }
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                noVideosLayout.setVisibility(View.GONE);
                            }
                            if (noVideosLayout != null && noVideosLayout.getVisibility() == View.VISIBLE) {
                                YoYo.with(Techniques.FadeIn).duration(2000).playOn(findViewById(R.id.noimagesview));
                            }
                            dialog.dismiss();

                        }
                    }).setNegativeListener(new ConfirmDialog.ClickListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    // Declining only closes the dialog and leaves the lists and the database
                    // unchanged.
                    dialog.dismiss();

                }
            }).show();

        }
        // History counterpart of the dialog above, with the history message and deleteAllRecents.
        if (comingFrom != null && comingFrom.equals("Recentbutton")) {
            new ConfirmDialog.Builder(RecentVideos.this).setTitle(getResources().getString(R.string.remove_all_vids))
                    .setMessage(getResources().getString(R.string.are_u_s_rem_rec_all))
                    .setPositiveText(getResources().getString(R.string.yess)).setNegativeText(getResources().getString(R.string.later))
                    .setButtonColor(R.color.colorPrimary).setButtonTextColor(android.R.color.white).setPositiveListener(new ConfirmDialog.ClickListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {

                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.rem_success),
                                    Toast.LENGTH_SHORT).show();

                            // The history rows are deleted on a plain thread, so this click
                            // handler returns without waiting for the database work.
                            Thread t = new Thread() {
                                public void run() {
                                    if (appController != null && appController.getDatabase() != null) {
                                        appController.getDatabase().deleteAllRecents();
                                    }
                                }
                            };
                            t.start();

                            // The lists are emptied immediately, so the screen shows the empty
                            // state even while the background delete may still be running.
                            adapterItems.clear();
                            videos.clear();
                            if (videos.size() == 0) {
                                noVideosLayout.setVisibility(View.VISIBLE);
                                emptyView.setText(getResources().getString(R.string.no_rec_vids_found));
                                recyclerView.setVisibility(View.GONE);
                                if (deleteMenuItem != null) {
                                    deleteMenuItem.setVisible(false);
                                }
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                noVideosLayout.setVisibility(View.GONE);
                            }
                            if (noVideosLayout != null && noVideosLayout.getVisibility() == View.VISIBLE) {
                                YoYo.with(Techniques.FadeIn).duration(2000).playOn(findViewById(R.id.noimagesview));
                            }
                            dialog.dismiss();

                        }
                    }).setNegativeListener(new ConfirmDialog.ClickListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    dialog.dismiss();

                }
            }).show();
        }
    }

    /**
     * Stores the delete_all item for later toggling and shows it only when videos holds two or
     * more items. For example, zero or one video hides it and two show it. Returning true lets the
     * menu display.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        deleteMenuItem = menu.findItem(R.id.delete_all);


        if (videos != null && !videos.isEmpty()) {
            if (videos.size() > 1) {
                deleteMenuItem.setVisible(true);
            } else {
                deleteMenuItem.setVisible(false);
            }
        } else {
            deleteMenuItem.setVisible(false);
        }

        return true;
    }

    /**
     * Only favorites mode reloads on resume; history mode keeps the list that onCreate loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // dataHelper is null here only if onCreate's try block threw before it was created.
        if (dataHelper == null) {
            dataHelper = new AdManager(this);
        }

        if (comingFrom != null && comingFrom.equals("Favoritebutton")) {
            new FavoritesLoadTask().execute();
        }

        if (noVideosLayout != null && noVideosLayout.getVisibility() == View.VISIBLE) {
            YoYo.with(Techniques.FadeIn).duration(2000).playOn(findViewById(R.id.noimagesview));
        }
    }

    @Override
    public void onShareVideo(String data) {
        // Row-level share requests from the adapter go through the same VideoActions call as the
        // long-press share.
        VideoActions.shareVideo(RecentVideos.this, data);
    }

    /**
     * Acts only in favorites mode; in history mode this callback does nothing. In favorites mode
     * it uses the same delete-and-restart steps as the long-press delete.
     */
    @Override
    public void onVideoRemoved(int position, long id, String data) {
        if (comingFrom != null &&
                comingFrom.equals("Favoritebutton")) {
            if (appController != null && appController.getDatabase() != null) {
                appController.getDatabase().deleteFavorite(id);
            }
            // position must be a valid index into adapterItems, otherwise remove throws
            // IndexOutOfBoundsException before the restart is reached.
            adapterItems.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);

            if (adapterItems.size() == 1) {
                if (deleteMenuItem != null) {
                    deleteMenuItem.setVisible(false);
                }
            }
            if (adapterItems.size() == 0) {
                noVideosLayout.setVisibility(View.VISIBLE);
                emptyView.setText(getResources().getString(R.string.no_fav_vids_found));
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noVideosLayout.setVisibility(View.GONE);
            }

            if (noVideosLayout != null && noVideosLayout.getVisibility() == View.VISIBLE) {
                YoYo.with(Techniques.FadeIn).duration(2000).playOn(findViewById(R.id.noimagesview));
            }
        }

    }
}
