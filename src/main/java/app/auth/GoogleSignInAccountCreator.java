/*
 * Decodes a GoogleSignInAccount from a safe-parcel encoded Parcel, acting as the
 * Parcelable.Creator for that type. createFromParcel reads the object header to learn where the
 * object ends. It then reads field after field until that position, sends each field id to the
 * matching typed reader, and skips ids it does not know. After the end check it passes the
 * collected values to the GoogleSignInAccount constructor; newArray only allocates a typed array.
 */
package app.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the parcel position where this object's data stops, and it bounds the
    // loop below.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Each local keeps its default when its field id never appears. For example, a parcel without
    // field 8 builds an account with expirationTimeSecs 0, and a missing string stays null.
    String id = null;
    String idToken = null;
    String email = null;
    String displayName = null;
    Uri photoUrl = null;
    String serverAuthCode = null;
    String obfuscatedIdentifier = null;
    ArrayList<Scope> grantedScopes = null;
    String givenName = null;
    String familyName = null;
    long expirationTimeSecs = 0;
    int versionCode = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header int are the field id; the char cast keeps just those.
      switch ((char) header) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          id = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          idToken = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          email = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          displayName = SafeParcelReader.createString(parcel, header);
          break;
        case 6:
          photoUrl = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
          break;
        case 7:
          serverAuthCode = SafeParcelReader.createString(parcel, header);
          break;
        case 8:
          expirationTimeSecs = SafeParcelReader.readLong(parcel, header);
          break;
        case 9:
          obfuscatedIdentifier = SafeParcelReader.createString(parcel, header);
          break;
        case 10:
          grantedScopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
          break;
        case 11:
          givenName = SafeParcelReader.createString(parcel, header);
          break;
        case 12:
          familyName = SafeParcelReader.createString(parcel, header);
          break;
        default:
          // Skipping the field's payload keeps later fields aligned when the parcel carries an id
          // outside 1 to 12.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
  }

  @Override
  public final Object[] newArray(int size) {
    return new GoogleSignInAccount[size];
  }
}
