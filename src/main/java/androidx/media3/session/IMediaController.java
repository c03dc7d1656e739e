/*
 * Defines a one-way Binder channel for media session callbacks, with a client-side Proxy and a
 * receiving Stub. Proxy flattens each call into a Parcel: the interface token, then `seq`, then
 * the arguments in a fixed order, sent under a numeric transaction code. Stub.onTransact matches
 * the code and reads the same fields back in the same order before calling the matching abstract
 * method. ParcelHelper is the only encoding shared by both sides for nullable parcelables, so
 * Proxy writes and Stub reads must stay paired field by field. The codes 3001 to 3016, 4001 and
 * 4002 must stay identical on both sides.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/** Binder interface registered under the "androidx.media3.session.IMediaController" descriptor. */
public interface IMediaController extends IInterface {

  /**
   * Each method takes `seq` as its first argument; Proxy writes it right after the interface
   * token, and onTransact reads it first.
   */
  public void acknowledge(int seq) throws RemoteException;

  public void onPlayerStateChanged(int seq, Bundle playerState) throws RemoteException;

  /**
   * List arguments travel as typed Bundle lists rather than through ParcelHelper, so a null list
   * keeps its own encoding from Parcel.
   */
  public void setPlaylist(int seq, List<Bundle> playlist) throws RemoteException;

  public void onTimelineChanged(int seq, Bundle timelineBundle, Bundle playerStateBundle)
      throws RemoteException;

  public void onMetadataChanged(int seq, Bundle metadata) throws RemoteException;

  /**
   * The boolean is sent as an int, 1 or 0, because the Parcel calls used here have no boolean
   * field.
   */
  public void notifyPlaybackChanged(int seq, Bundle playbackInfoBundle, boolean shuffleModeEnabled)
      throws RemoteException;

  public void onPlaybackParamsChanged(
      int seq, Bundle playbackParamsBundle, Bundle playerStateBundle) throws RemoteException;

  public void sendCustomCommand(int seq, Bundle command) throws RemoteException;

  public void sendSessionResult(int seq, Bundle result) throws RemoteException;

  public void sendError(int seq, Bundle errorBundle) throws RemoteException;

  /**
   * The wire order is seq, string, int, then the nullable Bundle; sendCommandResult uses the same
   * layout under a different code.
   */
  public void sendLibraryEvent(
      int seq, String methodName, int resultCode, Bundle returnedResult) throws RemoteException;

  public void updateSessionState(int seq, Bundle sessionState, Bundle commandButtons)
      throws RemoteException;

  public void sendCommandResult(
      int seq, String commandName, int resultCode, Bundle optionalStateOrItem) throws RemoteException;

  public void setSessionActivity(int seq, PendingIntent sessionActivity) throws RemoteException;

  public void onSessionInfo(int seq, Bundle extras) throws RemoteException;

  public void onCustomLayoutChanged(int seq, Bundle bundlableCommandButtons)
      throws RemoteException;

  public void updateQueue(int seq, List<Bundle> items) throws RemoteException;

  public void onDisconnected(int seq) throws RemoteException;

  /** Reads and writes nullable parcelables, each preceded by a presence flag. */
  class ParcelHelper {

    /**
     * Reads the presence int first. Only 0 means null, and then nothing more is consumed; any
     * other value makes the creator parse the body that follows. For example, a null Bundle is the
     * single int 0, and the next field starts right after it.
     */
    private static <T> T readNullable(Parcel parcel, Parcelable.Creator<T> creator) {
      int valuePresent = parcel.readInt();
      if (valuePresent == 0) {
        return null;
      }
      return creator.createFromParcel(parcel);
    }

    /**
     * Writes 1 followed by the object's own parcel data, or just 0 for null, which is the layout
     * readNullable expects. Callers here always pass 0 as the flags.
     */
    private static <T extends Parcelable> void writeNullable(
        Parcel parcel, T value, int parcelableFlags) {
      if (value != null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }
  }

  /**
   * Receiving side: a subclass implements the interface methods, and Binder delivers incoming
   * transactions to onTransact, which unpacks them and calls those methods.
   */
  public abstract static class Stub extends Binder implements IMediaController {
    public Stub() {
      // Registering under the descriptor lets queryLocalInterface in asInterface find this object
      // when caller and receiver share a process.
      this.attachInterface((IInterface) this, "androidx.media3.session.IMediaController");
    }

    /**
     * Returns null for a null binder. If the binder is a local Stub registered under this
     * descriptor, it is returned directly, so calls are plain method calls with no parceling.
     * Otherwise the binder is wrapped in a new Proxy that marshals each call.
     */
    public static IMediaController asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      } else {
        IInterface localInterface =
            binder.queryLocalInterface("androidx.media3.session.IMediaController");
        return localInterface != null && localInterface instanceof IMediaController
            ? (IMediaController) localInterface
            : new Proxy(binder);
      }
    }

    /**
     * A Stub is itself the Binder, so it returns itself; Proxy instead returns the remote binder
     * it wraps.
     */
    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Codes in this range must begin with the interface token, which every Proxy method writes
      // first. enforceInterface consumes the token and rejects a parcel whose token does not
      // match, so the reads below begin at `seq`.
      if (code >= 1 && code <= 16777215) {
        data.enforceInterface("androidx.media3.session.IMediaController");
      }
      // Interface descriptor query.
      if (code == 1598968902) {
        reply.writeString("androidx.media3.session.IMediaController");
        return true;
      }
      // Each case reads fields in exactly the order the matching Proxy method writes them, and
      // returns true without writing to `reply`, since every Proxy call is one-way. Reordering a
      // read here without changing the writer would shift every later field.
      switch (code) {
        case 3001:
          {
            this.sendCustomCommand(
                data.readInt(), (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        case 3002:
          {
            this.sendSessionResult(
                data.readInt(), (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        case 3003:
          {
            this.sendError(
                data.readInt(), (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        case 3004:
          {
            // Reads the list written by writeTypedList in Proxy.setPlaylist; the same pairing is
            // used for code 3016.
            this.setPlaylist(data.readInt(), data.createTypedArrayList(Bundle.CREATOR));
            return true;
          }
        case 3005:
          {
            this.updateSessionState(
                data.readInt(),
                (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR),
                (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        case 3006:
          {
            this.acknowledge(data.readInt());
            return true;
          }
        case 3007:
          {
            // The third argument is decoded from an int, so any nonzero value arrives as true.
            this.notifyPlaybackChanged(
                data.readInt(),
                (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR),
                data.readInt() != 0);
            return true;
          }
        case 3008:
          {
            this.onPlayerStateChanged(
                data.readInt(), (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        case 3009:
          {
            this.onMetadataChanged(
                data.readInt(), (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        case 3010:
          {
            this.onTimelineChanged(
                data.readInt(),
                (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR),
                (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        case 3011:
          {
            this.onDisconnected(data.readInt());
            return true;
          }
        case 3012:
          {
            this.onSessionInfo(
                data.readInt(), (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        case 3013:
          {
            this.onPlaybackParamsChanged(
                data.readInt(),
                (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR),
                (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        case 3014:
          {
            // This is the only case that uses a non-Bundle creator; the PendingIntent is still
            // wrapped in the same presence-flag layout.
            this.setSessionActivity(
                data.readInt(),
                (PendingIntent) ParcelHelper.readNullable(data, PendingIntent.CREATOR));
            return true;
          }
        case 3015:
          {
            this.onCustomLayoutChanged(
                data.readInt(), (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        case 3016:
          {
            this.updateQueue(data.readInt(), data.createTypedArrayList(Bundle.CREATOR));
            return true;
          }
        case 4001:
          {
            // The string and the int are read before the nullable Bundle, matching
            // Proxy.sendLibraryEvent; code 4002 below has the same shape.
            this.sendLibraryEvent(
                data.readInt(),
                data.readString(),
                data.readInt(),
                (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));

            return true;
          }
        case 4002:
          {
            this.sendCommandResult(
                data.readInt(),
                data.readString(),
                data.readInt(),
                (Bundle) ParcelHelper.readNullable(data, Bundle.CREATOR));
            return true;
          }
        default:
          // Codes outside this switch are left to Binder's own handling, including unknown codes.
          return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * Client side. Each method obtains a pooled Parcel, writes the token, `seq` and the arguments,
     * then sends the parcel to `remote` under that method's code.
     */
    private static class Proxy implements IMediaController {
      private IBinder remote;

      Proxy(IBinder remoteObject) {
        this.remote = remoteObject;
      }

      @Override
      public void onPlayerStateChanged(int seq, Bundle playerStateBundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          // Must come first because Stub.onTransact checks it before reading any argument.
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, playerStateBundle, 0);
          // Passes no reply parcel and flag 1 (one-way), so the call returns without waiting for
          // the receiver to run; every Proxy method sends this way.
          this.remote.transact(3008, parcel, (Parcel) null, 1);
        } finally {
          // Recycling in finally returns the parcel to the pool even when transact throws
          // RemoteException.
          parcel.recycle();
        }
      }

      /**
       * The two Bundles are positional: the first written arrives as the receiver's first Bundle
       * argument, whatever the names on this side.
       */
      @Override
      public void updateSessionState(int seq, Bundle playlistBundle, Bundle metadata)
          throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, playlistBundle, 0);
          ParcelHelper.writeNullable(parcel, metadata, 0);
          this.remote.transact(3005, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void onPlaybackParamsChanged(int seq, Bundle paramBundle, Bundle playerStateBundle)
          throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, paramBundle, 0);
          ParcelHelper.writeNullable(parcel, playerStateBundle, 0);
          this.remote.transact(3013, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void sendCustomCommand(int seq, Bundle command) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, command, 0);
          this.remote.transact(3001, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void sendSessionResult(int seq, Bundle result) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, result, 0);
          this.remote.transact(3002, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void acknowledge(int seq) throws RemoteException {
        // Carries only `seq`, like onDisconnected, so the receiver reads one int after the token.
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          this.remote.transact(3006, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      /**
       * Exposes the wrapped binder, so passing this Proxy on to another process sends the original
       * remote object.
       */
      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void onDisconnected(int seq) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          this.remote.transact(3011, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      /**
       * The boolean is written after the Bundle as 1 or 0; the receiver turns it back into its
       * third argument by comparing the int with 0.
       */
      @Override
      public void notifyPlaybackChanged(int seq, Bundle playerStateBundle, boolean playWhenReady)
          throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, playerStateBundle, 0);
          parcel.writeInt(playWhenReady ? 1 : 0);
          this.remote.transact(3007, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void sendError(int seq, Bundle errorBundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, errorBundle, 0);
          this.remote.transact(3003, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void sendLibraryEvent(int seq, String methodName, int resultCode, Bundle returnedResult)
          throws RemoteException {
        // Fields go out as seq, methodName, resultCode, then returnedResult with its presence
        // flag, which is the order code 4001 reads.
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          parcel.writeString(methodName);
          parcel.writeInt(resultCode);
          ParcelHelper.writeNullable(parcel, returnedResult, 0);
          this.remote.transact(4001, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void onMetadataChanged(int seq, Bundle metadata) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, metadata, 0);
          this.remote.transact(3009, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      /**
       * writeTypedList writes the element count followed by each Bundle; the receiver rebuilds it
       * with createTypedArrayList(Bundle.CREATOR).
       */
      @Override
      public void setPlaylist(int seq, List<Bundle> playlist) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          parcel.writeTypedList(playlist);
          this.remote.transact(3004, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void onTimelineChanged(int seq, Bundle timelineBundle, Bundle playerStateBundle)
          throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, timelineBundle, 0);
          ParcelHelper.writeNullable(parcel, playerStateBundle, 0);
          this.remote.transact(3010, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void onSessionInfo(int seq, Bundle extras) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, extras, 0);
          this.remote.transact(3012, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      /**
       * PendingIntent is Parcelable, so it uses the same presence-flag helper as the Bundles.
       */
      @Override
      public void setSessionActivity(int seq, PendingIntent sessionActivity)
          throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, sessionActivity, 0);
          this.remote.transact(3014, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void onCustomLayoutChanged(int seq, Bundle bundlableCommandButtons)
          throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          ParcelHelper.writeNullable(parcel, bundlableCommandButtons, 0);
          this.remote.transact(3015, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      /**
       * Same list encoding as setPlaylist, sent under code 3016.
       */
      @Override
      public void updateQueue(int seq, List<Bundle> items) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          parcel.writeTypedList(items);
          this.remote.transact(3016, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }

      @Override
      public void sendCommandResult(
          int seq, String commandName, int resultCode, Bundle optionalStateOrItem)
          throws RemoteException {
        // Same field layout as sendLibraryEvent but sent under code 4002, so the receiver calls
        // sendCommandResult instead.
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
          parcel.writeInt(seq);
          parcel.writeString(commandName);
          parcel.writeInt(resultCode);
          ParcelHelper.writeNullable(parcel, optionalStateOrItem, 0);
          this.remote.transact(4002, parcel, (Parcel) null, 1);
        } finally {
          parcel.recycle();
        }
      }
    }
  }
}
