// Stand-in for Android's MediaStore provider (authority "media"), which Robolectric lacks. It serves the
// files under one root folder (external storage unless setRoot names another) as MediaStore rows, with
// their values read from the files: video, audio, image and files collections, albums and artists grouped from
// the audio rows, genres from the audio files' genre tags and their members, playlists (.m3u files) and their
// members, and single rows by id. Selections, their arguments and sort orders are honoured (Where); delete
// removes files, update renames or moves them, insert creates them, openFile opens them, and call answers
// MediaStore's consent requests. Tests and the start register it for the authority "media".
package stubs.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class MediaStoreStandIn extends ContentProvider {
  private static final String[] MEDIA = {"_id", "_data", "_display_name", "title", "title_key", "_size",
      "date_added", "date_modified", "mime_type", "media_type", "bucket_id", "bucket_display_name",
      "relative_path", "volume_name", "duration", "width", "height", "album", "album_id", "artist",
      "artist_id", "track", "is_music", "is_ringtone", "is_notification", "is_alarm", "is_pending"};
  private static final String[] ALBUMS = {"_id", "album_id", "album", "album_key", "artist", "artist_id",
      "numsongs", "album_art"};
  private static final String[] ARTISTS = {"_id", "artist", "artist_key", "number_of_albums", "number_of_tracks"};
  private static final String[] PLAYLIST = {"name"};
  private static final String[] MEMBER = {"audio_id", "playlist_id", "play_order"};
  private static final String[] GENRES = {"_id", "name"};
  private static final String[] GENRE_MEMBER = {"audio_id", "genre_id"};
  private static final Map<String, String> MIME = new HashMap<>();

  static {
    for (String pair : ("mp4 video/mp4,m4v video/mp4,mkv video/x-matroska,webm video/webm,3gp video/3gpp,"
        + "avi video/avi,mov video/quicktime,flv video/x-flv,wmv video/x-ms-wmv,ts video/mp2ts,mpg video/mpeg,"
        + "mp3 audio/mpeg,m4a audio/mp4,aac audio/aac,flac audio/flac,wav audio/x-wav,amr audio/amr,"
        + "ogg audio/ogg,oga audio/ogg,opus audio/ogg,mid audio/midi,wma audio/x-ms-wma,m3u audio/x-mpegurl,"
        + "m3u8 audio/x-mpegurl,jpg image/jpeg,jpeg image/jpeg,png image/png,gif image/gif,webp image/webp,"
        + "srt application/x-subrip,txt text/plain,pdf application/pdf").split(",")) {
      String[] kv = pair.split(" ");
      MIME.put(kv[0], kv[1]);
    }
  }

  private static File root;
  // Ids as the device keeps them: one per path across all collections, albums and artists by name.
  private static final Map<String, Long> ids = new HashMap<>();
  private static final Map<String, Long> albumIds = new HashMap<>();
  private static final Map<String, Long> artistIds = new HashMap<>();
  private static final Map<String, Long> genreIds = new HashMap<>();
  // The is_* flags that insert or update set on a path; all other values are read from the file.
  private static final Map<String, ContentValues> flags = new HashMap<>();
  private static long lastId;

  /** Points the provider at the folder whose files it serves, forgetting earlier ids. */
  public static synchronized void setRoot(File folder) {
    root = folder;
    ids.clear();
    albumIds.clear();
    artistIds.clear();
    genreIds.clear();
    flags.clear();
    lastId = 0;
  }

  static File root() {
    return root != null ? root : Environment.getExternalStorageDirectory();
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  /** What a media URI names: its collection ("video/media", "audio/playlists/members", ...) and ids. */
  private static final class Target {
    String kind;
    Long id;
    long playlist; // the playlist or genre whose members are asked for
  }

  private static Target target(Uri uri) {
    Target t = new Target();
    List<String> numbers = new ArrayList<>();
    List<String> words = new ArrayList<>();
    List<String> segments = uri.getPathSegments();
    for (String s : segments.subList(Math.min(1, segments.size()), segments.size())) {
      (s.matches("\\d+") ? numbers : words).add(s);
    }
    t.kind = String.join("/", words);
    if (!Arrays.asList("file", "video/media", "audio/media", "audio/albums", "audio/artists", "audio/playlists",
        "audio/playlists/members", "audio/genres", "audio/genres/members", "images/media").contains(t.kind)) {
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
    if (t.kind.endsWith("members")) {
      t.playlist = Long.parseLong(numbers.get(0));
      numbers.remove(0);
    }
    if (!numbers.isEmpty()) t.id = Long.valueOf(numbers.get(0));
    return t;
  }

  /** Albums, artists and genres: rows grouped from the audio rows, which no file stands for. */
  private static boolean grouped(Target t) {
    return t.kind.equals("audio/albums") || t.kind.equals("audio/artists") || t.kind.equals("audio/genres");
  }

  private static String[] columns(String kind) {
    switch (kind) {
      case "audio/albums": return ALBUMS;
      case "audio/artists": return ARTISTS;
      case "audio/playlists": return concat(MEDIA, PLAYLIST);
      case "audio/playlists/members": return concat(MEDIA, MEMBER);
      case "audio/genres": return GENRES;
      case "audio/genres/members": return concat(MEDIA, GENRE_MEMBER);
      default: return MEDIA;
    }
  }

  @Override
  public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
    Target t = target(uri);
    String[] cols = projection != null ? projection : columns(t.kind);
    List<String> known = Arrays.asList(columns(t.kind));
    for (String c : cols) {
      if (!known.contains(c)) throw new IllegalArgumentException("Invalid column " + c);
    }
    List<Map<String, Object>> rows = matching(t, selection, args);
    rows.sort(Where.order(sort));
    MatrixCursor cursor = new MatrixCursor(cols, rows.size());
    for (Map<String, Object> row : rows) {
      Object[] values = new Object[cols.length];
      for (int i = 0; i < cols.length; i++) values[i] = row.get(cols[i]);
      cursor.addRow(values);
    }
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  private List<Map<String, Object>> matching(Target t, String selection, String[] args) {
    List<Map<String, Object>> rows = rows(t);
    if (t.id != null) rows.removeIf(r -> !t.id.equals(r.get("_id")));
    rows.removeIf(Where.parse(selection, args).negate());
    return rows;
  }

  private List<Map<String, Object>> rows(Target t) {
    List<Map<String, Object>> rows = new ArrayList<>();
    if (t.kind.equals("audio/genres/members")) {
      for (File f : scan()) {
        Map<String, Object> row = row(f);
        if (!Long.valueOf(t.playlist).equals(row.get("genre_id"))) continue;
        row.put("audio_id", row.get("_id"));
        rows.add(row);
      }
      return rows;
    }
    if (t.kind.endsWith("members")) {
      File list = fileOf(t.playlist);
      List<String> entries = list == null ? Collections.emptyList() : entries(list);
      for (int i = 0; i < entries.size(); i++) {
        File f = resolve(list, entries.get(i));
        if (!f.isFile()) continue;
        Map<String, Object> row = row(f);
        row.put("audio_id", row.get("_id"));
        row.put("playlist_id", t.playlist);
        row.put("play_order", (long) i + 1);
        row.put("_id", (long) i + 1);
        rows.add(row);
      }
      return rows;
    }
    // A single file row is found by its id, also when the file lies outside the root (an insert's _data).
    File single = t.id != null && !grouped(t) ? fileOf(t.id) : null;
    List<File> files = single != null ? Collections.singletonList(single) : scan();
    for (File f : files) {
      Map<String, Object> row = row(f);
      int type = (Integer) row.get("media_type");
      if (t.kind.equals("file") || t.kind.equals("video/media") && type == 3
          || t.kind.equals("audio/media") && type == 2 || grouped(t) && type == 2
          || t.kind.equals("images/media") && type == 1) {
        rows.add(row);
      } else if (t.kind.equals("audio/playlists") && type == 4) {
        row.put("name", row.get("title"));
        rows.add(row);
      }
    }
    if (t.kind.equals("audio/albums")) return group(rows, "album_id");
    if (t.kind.equals("audio/artists")) return group(rows, "artist_id");
    if (t.kind.equals("audio/genres")) {
      Map<Object, Object> genres = new LinkedHashMap<>();
      for (Map<String, Object> song : rows) if (song.get("genre_id") != null) genres.put(song.get("genre_id"), song.get("genre"));
      List<Map<String, Object>> list = new ArrayList<>();
      genres.forEach((id, name) -> list.add(new LinkedHashMap<>(Map.of("_id", id, "name", name))));
      return list;
    }
    return rows;
  }

  /** Album or artist rows, made from the audio rows that share the key. */
  private static List<Map<String, Object>> group(List<Map<String, Object>> songs, String key) {
    Map<Object, List<Map<String, Object>>> groups = songs.stream()
        .collect(Collectors.groupingBy(s -> s.get(key), LinkedHashMap::new, Collectors.toList()));
    List<Map<String, Object>> rows = new ArrayList<>();
    for (List<Map<String, Object>> g : groups.values()) {
      Map<String, Object> first = g.get(0);
      Map<String, Object> row = new LinkedHashMap<>();
      row.put("_id", first.get(key));
      row.put("artist", first.get("artist"));
      if (key.equals("album_id")) {
        row.put("album_id", first.get("album_id"));
        row.put("album", first.get("album"));
        row.put("album_key", lower(first.get("album")));
        row.put("artist_id", first.get("artist_id"));
        row.put("numsongs", (long) g.size());
        row.put("album_art", null);
      } else {
        row.put("artist_key", lower(first.get("artist")));
        row.put("number_of_albums", g.stream().map(s -> s.get("album_id")).distinct().count());
        row.put("number_of_tracks", (long) g.size());
      }
      rows.add(row);
    }
    return rows;
  }

  /** One file's row, as the media scanner would write it. */
  private static Map<String, Object> row(File f) {
    String path = f.getAbsolutePath();
    String name = f.getName();
    int dot = name.lastIndexOf('.');
    String ext = dot > 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    String mime = MIME.get(ext);
    int type = mime == null ? 0 : ext.startsWith("m3u") ? 4 : mime.startsWith("audio/") ? 2
        : mime.startsWith("video/") ? 3 : mime.startsWith("image/") ? 1 : 0;
    MediaTags tags = type == 2 || type == 3 ? MediaTags.read(f, ext) : new MediaTags();
    File parent = f.getAbsoluteFile().getParentFile();
    String relative = relative(parent);
    boolean audio = type == 2;
    String title = tags.title != null ? tags.title : dot > 0 ? name.substring(0, dot) : name;
    String album = !audio ? null : tags.album != null ? tags.album : parent.getName();
    String artist = !audio ? null : tags.artist != null ? tags.artist : "<unknown>";
    long seconds = f.lastModified() / 1000;
    Map<String, Object> row = new LinkedHashMap<>();
    row.put("_id", id(ids, path));
    row.put("_data", path);
    row.put("_display_name", name);
    row.put("title", title);
    row.put("title_key", lower(title));
    row.put("_size", f.length());
    row.put("date_added", seconds);
    row.put("date_modified", seconds);
    row.put("mime_type", mime);
    row.put("media_type", type);
    row.put("bucket_id", (long) parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
    row.put("bucket_display_name", parent.getName());
    row.put("relative_path", relative);
    row.put("volume_name", "external_primary");
    row.put("duration", tags.duration);
    row.put("width", tags.width);
    row.put("height", tags.height);
    row.put("album", album);
    row.put("album_id", audio ? id(albumIds, album) : null);
    row.put("artist", artist);
    row.put("artist_id", audio ? id(artistIds, artist) : null);
    row.put("track", tags.track);
    // Not columns of the audio rows: what the genres and their members are grouped from.
    row.put("genre", audio ? tags.genre : null);
    row.put("genre_id", audio && tags.genre != null ? id(genreIds, tags.genre) : null);
    // Sounds kept in the ringtone, notification, alarm and podcast folders are not music.
    row.put("is_music", audio && !relative.matches("(?i)(Ringtones|Notifications|Alarms|Podcasts)/.*") ? 1 : 0);
    for (String flag : new String[] {"is_ringtone", "is_notification", "is_alarm", "is_pending"}) row.put(flag, 0);
    ContentValues set = flags.get(path);
    if (set != null) {
      for (String key : set.keySet()) {
        Object v = set.get(key);
        row.put(key, v instanceof Boolean ? ((Boolean) v ? 1 : 0) : v == null ? 0 : ((Number) v).intValue());
      }
    }
    return row;
  }

  private static String relative(File dir) {
    String base = root().getAbsolutePath();
    String path = dir.getAbsolutePath();
    return path.equals(base) ? "/" : path.startsWith(base + "/") ? path.substring(base.length() + 1) + "/" : path + "/";
  }

  private static synchronized long id(Map<String, Long> map, String key) {
    Long id = map.get(key);
    if (id == null) map.put(key, id = ++lastId);
    return id;
  }

  private static File fileOf(long id) {
    for (Map.Entry<String, Long> e : ids.entrySet()) {
      if (e.getValue() == id) return new File(e.getKey()).isFile() ? new File(e.getKey()) : null;
    }
    return null;
  }

  /** The files the device's scanner would index: no hidden names, no .nomedia folders, no app-private data. */
  private static List<File> scan() {
    List<File> files = new ArrayList<>();
    walk(root(), files);
    Collections.sort(files);
    return files;
  }

  private static void walk(File dir, List<File> out) {
    File[] children = dir.listFiles();
    if (children == null || new File(dir, ".nomedia").exists()) return;
    for (File f : children) {
      if (f.getName().startsWith(".")) continue;
      if (f.isFile()) out.add(f);
      else if (!f.equals(new File(root(), "Android/data")) && !f.equals(new File(root(), "Android/obb"))) walk(f, out);
    }
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values) {
    Target t = target(uri);
    if (t.kind.endsWith("members")) {
      File list = fileOf(t.playlist);
      File song = fileOf(values.getAsLong("audio_id"));
      if (list == null || song == null) return null;
      List<String> entries = entries(list);
      Integer order = values.getAsInteger("play_order");
      int at = order == null ? entries.size() : Math.max(0, Math.min(order - 1, entries.size()));
      entries.add(at, song.getAbsolutePath());
      write(list, entries);
      notifyChange(uri);
      return ContentUris.withAppendedId(uri, at + 1);
    }
    File file;
    if (t.kind.equals("audio/playlists")) {
      file = unique(new File(root(), "Music/" + values.getAsString("name") + ".m3u"));
      write(file, new ArrayList<>());
    } else if (grouped(t)) {
      throw new UnsupportedOperationException("Cannot insert into " + uri);
    } else {
      String data = values.getAsString("_data");
      String folder = values.containsKey("relative_path") ? values.getAsString("relative_path")
          : t.kind.startsWith("video") ? "Movies" : t.kind.startsWith("audio") ? "Music" : "Download";
      file = data != null ? new File(data) : unique(new File(new File(root(), folder), values.getAsString("_display_name")));
      try {
        file.getParentFile().mkdirs();
        file.createNewFile();
      } catch (IOException e) {
        return null;
      }
      keepFlags(file.getAbsolutePath(), values);
    }
    notifyChange(uri);
    return ContentUris.withAppendedId(uri, id(ids, file.getAbsolutePath()));
  }

  @Override
  public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
    Target t = target(uri);
    if (grouped(t) || t.kind.endsWith("members")) {
      throw new UnsupportedOperationException("Cannot update " + uri);
    }
    List<Map<String, Object>> rows = matching(t, selection, args);
    for (Map<String, Object> row : rows) {
      File from = new File((String) row.get("_data"));
      String name = values.containsKey("name") && t.kind.equals("audio/playlists") ? values.getAsString("name") + ".m3u"
          : values.containsKey("_display_name") ? withExtension(values.getAsString("_display_name"), from.getName())
          : from.getName();
      File dir = values.containsKey("relative_path") ? new File(root(), values.getAsString("relative_path")) : from.getParentFile();
      File to = values.containsKey("_data") ? new File(values.getAsString("_data")) : new File(dir, name);
      if (!to.getAbsolutePath().equals(from.getAbsolutePath())) {
        to = unique(to);
        to.getParentFile().mkdirs();
        if (!from.renameTo(to)) throw new IllegalStateException("Cannot move " + from + " to " + to);
        ids.put(to.getAbsolutePath(), ids.remove(from.getAbsolutePath()));
        ContentValues kept = flags.remove(from.getAbsolutePath());
        if (kept != null) flags.put(to.getAbsolutePath(), kept);
      }
      keepFlags(to.getAbsolutePath(), values);
    }
    if (!rows.isEmpty()) notifyChange(uri);
    return rows.size();
  }

  @Override
  public synchronized int delete(Uri uri, String selection, String[] args) {
    Target t = target(uri);
    if (grouped(t) || t.kind.endsWith("members")) {
      throw new UnsupportedOperationException("Cannot delete " + uri);
    }
    int count = 0;
    for (Map<String, Object> row : matching(t, selection, args)) {
      String path = (String) row.get("_data");
      if (new File(path).delete()) {
        ids.remove(path);
        flags.remove(path);
        count++;
      }
    }
    if (count > 0) notifyChange(uri);
    return count;
  }

  @Override
  public synchronized String getType(Uri uri) {
    Target t = target(uri);
    if (t.id != null && !grouped(t) && !t.kind.endsWith("members")) {
      List<Map<String, Object>> rows = matching(t, null, null);
      return rows.isEmpty() ? null : (String) rows.get(0).get("mime_type");
    }
    String word = t.kind.equals("file") ? "file" : t.kind.endsWith("members") ? "audio"
        : t.kind.substring(t.kind.indexOf('/') + 1).replaceFirst("^media$", t.kind.substring(0, t.kind.indexOf('/')));
    return "vnd.android.cursor." + (t.id == null ? "dir/" : "item/") + word;
  }

  @Override
  public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    Target t = target(uri);
    List<Map<String, Object>> rows = t.id == null || grouped(t) ? Collections.emptyList()
        : matching(t, null, null);
    if (rows.isEmpty()) throw new FileNotFoundException("No file for " + uri);
    return ParcelFileDescriptor.open(new File((String) rows.get(0).get("_data")), ParcelFileDescriptor.parseMode(mode));
  }

  /**
   * MediaStore.createWriteRequest / createDeleteRequest (and the trash and favorite ones) ask the provider
   * for the PendingIntent of the system's consent screen. No such screen exists here: the intent only
   * carries the request and its uris, and the answer is the result that the user or a test hands back to
   * the app's launcher. The app then does the write or delete itself.
   */
  @Override
  public Bundle call(String method, String arg, Bundle extras) {
    if (!method.matches("create_\\w+_request")) return super.call(method, arg, extras);
    Intent consent = new Intent("stubs.media." + method).setPackage(getContext().getPackageName());
    consent.setClipData(extras.getParcelable("clip_data", ClipData.class));
    Bundle result = new Bundle();
    result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, consent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    return result;
  }

  private static void keepFlags(String path, ContentValues values) {
    for (String key : values.keySet()) {
      if (!key.startsWith("is_")) continue;
      flags.computeIfAbsent(path, p -> new ContentValues());
      Object v = values.get(key);
      if (v instanceof Boolean) flags.get(path).put(key, (Boolean) v);
      else if (v != null) flags.get(path).put(key, ((Number) v).intValue());
    }
  }

  /** A new display name keeps the file's extension, as the device's provider ensures. */
  private static String withExtension(String name, String old) {
    int dot = old.lastIndexOf('.');
    String ext = dot > 0 ? old.substring(dot) : "";
    return name.toLowerCase(Locale.ROOT).endsWith(ext.toLowerCase(Locale.ROOT)) ? name : name + ext;
  }

  /** The file, or "name (1).ext", "name (2).ext" ... when that name is taken. */
  private static File unique(File file) {
    String name = file.getName();
    int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
    File candidate = file;
    for (int n = 1; candidate.exists(); n++) {
      candidate = new File(file.getParentFile(), name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
    }
    return candidate;
  }

  /** A playlist's entries: its lines that are neither blank nor # comments. */
  private static List<String> entries(File list) {
    try {
      return Files.readAllLines(list.toPath(), StandardCharsets.UTF_8).stream()
          .map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
    } catch (IOException e) {
      return new ArrayList<>();
    }
  }

  private static void write(File list, List<String> entries) {
    List<String> lines = new ArrayList<>();
    lines.add("#EXTM3U");
    lines.addAll(entries);
    try {
      list.getParentFile().mkdirs();
      Files.write(list.toPath(), lines, StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot write " + list, e);
    }
  }

  private static File resolve(File list, String entry) {
    File f = new File(entry);
    return f.isAbsolute() ? f : new File(list.getParentFile(), entry);
  }

  private void notifyChange(Uri uri) {
    getContext().getContentResolver().notifyChange(uri, null);
  }

  private static String lower(Object s) {
    return s == null ? null : s.toString().toLowerCase(Locale.ROOT);
  }

  private static String[] concat(String[] a, String[] b) {
    String[] all = Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, all, a.length, b.length);
    return all;
  }
}
