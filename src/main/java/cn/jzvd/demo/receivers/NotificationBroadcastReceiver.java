/*
 * Routes notification-control broadcasts to the app's music service, reached by casting the
 * application context to AppController. An intent with an "INDEX" extra plays that item, but only
 * while the app reports a service. Any other intent is matched on its action against NEXT, PAUSE,
 * PREVIOUS and STOP. Any exception thrown there, including from a null action, is swallowed.
 */
package cn.jzvd.demo.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jzvd.demo.AppController;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    private AppController app;

    @Override
    public void onReceive(Context context, Intent intent) {
         // Re-read on every broadcast, so the field only ever holds the latest context's
         // application.
         app = (AppController) context.getApplicationContext();
         if(intent.hasExtra("INDEX")){
             if(app.hasService()){
                 app.getMusicService().playAt(intent.getExtras().getInt("INDEX"));
             }

         }else {
             try{
                 String action = intent.getAction();
                 // Matching ignores case, and an action outside these four does nothing.
                 if (action.equalsIgnoreCase("com.example.audio.audioplayer.free.action.NEXT")) {
                     app.getMusicService().playNext();
                 } else if (action.equalsIgnoreCase("com.example.audio.audioplayer.free.action.PAUSE")) {
                     app.getMusicService().playPause();
                 } else if (action.equalsIgnoreCase("com.example.audio.audioplayer.free.action.PREVIOUS")) {
                     app.getMusicService().playPrevious();
                 } else if (action.equalsIgnoreCase("com.example.audio.audioplayer.free.action.STOP")) {
                     app.getMusicService().stopSelf();
                 }
             }
             catch (Exception ignored){
             }
         }
    }
}
