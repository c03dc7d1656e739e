/*
 * Copies a video into the public Movies folder's AllVideoStatus subfolder under a name built from
 * the current time, then reports the outcome with a toast. saveToMediaStore, for API 29 and later,
 * reads from a Uri string and writes through a new MediaStore entry. saveToExternalFile copies
 * from a file path straight into external storage. Both methods are static and share only the
 * folder name.
 */
package app.statuses.video;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.bpva.video.player.free.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoSaver {
  /**
   * Relative path of the save folder inside the public storage
   */
  public static String saveDirectory = Environment.DIRECTORY_MOVIES + File.separator + "AllVideoStatus";

  /**
   * Inserts a pending video row, streams the source into it in 8192-byte chunks through the row's
   * file descriptor, then sets IS_PENDING back to 0. The path must be a Uri string that the
   * ContentResolver can open, content or file.
   */
  @RequiresApi(29)
  public static void saveToMediaStore(Context context, String path) {

    Log.e("checkpath", "video path is " + path);
    // The name has one-second resolution, so two saves within the same second produce the same
    // base name.
    String saveFileName = "videostatus_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

    try {
      ContentValues valuesvideos;
      valuesvideos = new ContentValues();
      valuesvideos.put(MediaStore.Video.Media.DISPLAY_NAME, saveFileName + ".mp4");
      valuesvideos.put(MediaStore.MediaColumns.TITLE, saveFileName + ".mp4");
      valuesvideos.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
      valuesvideos.put(MediaStore.MediaColumns.RELATIVE_PATH, saveDirectory);
      // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, which is why only this
      // value is divided by 1000.
      valuesvideos.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis()/1000);
      valuesvideos.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
      // Keep the entry hidden until the copy is finished
      valuesvideos.put(MediaStore.Video.Media.IS_PENDING, 1);
      Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), valuesvideos);

      ParcelFileDescriptor pfd;
      pfd = context.getContentResolver().openFileDescriptor(uri, "w");

      FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());

      InputStream is = context.getContentResolver().openInputStream(Uri.parse(path));
      final byte[] buffer = new byte[8192];
      int length;

      // Read returns -1 at the end of the stream; the > 0 test also stops on a zero-length read.
      while ((length = is.read(buffer)) > 0) {
        // Write data to file
        out.write(buffer, 0, length);
      }
      out.close();
      is.close();
      pfd.close();

      // Clearing the values first makes the update change only IS_PENDING.
      valuesvideos.clear();
      valuesvideos.put(MediaStore.Video.Media.IS_PENDING, 0);
      context.getContentResolver().update(uri, valuesvideos, null, null);

      Toast.makeText(context.getApplicationContext(), R.string.video_saved, Toast.LENGTH_SHORT).show();
    }catch (Exception e){
      Toast.makeText(context.getApplicationContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();

    }
  }

  /**
   * Creates the destination folder and an empty target file when they are missing, then copies the
   * whole source with one FileChannel transfer.
   */
  public static void saveToExternalFile(Context context, String path) {
    try {
      String saveFileName = "videostatus_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      File source = new File(path);
      File destination = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator + "AllVideoStatus", saveFileName + ".mp4");

      if (!destination.getParentFile().exists())
        destination.getParentFile().mkdirs();

      if (!destination.exists()) {
        destination.createNewFile();
      }

      FileChannel src = null;
      FileChannel dst = null;
      try {
        src = new FileInputStream(source).getChannel();
        dst = new FileOutputStream(destination).getChannel();
        // Copies up to src.size() bytes from the source channel, writing from offset 0 of the
        // destination.
        dst.transferFrom(src, 0, src.size());
        Toast.makeText(context.getApplicationContext(), R.string.video_saved, Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
        Toast.makeText(context.getApplicationContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
      } finally {
        if (src != null) {
          src.close();
        }
        if (dst != null) {
          dst.close();
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(context.getApplicationContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
    }
  }
}
