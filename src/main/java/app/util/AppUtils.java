/*
 * Collects unrelated static helpers that share no state. They cover cancelling the Job in a
 * coroutine context, null and equality checks, and finding a toolbar text view. Others check a
 * runtime permission together with its app-op, format distances and bearings, and build small
 * lists. The rest do overflow-checked integer arithmetic, check a Joda field's range, escape bytes
 * C-style, and double or pad 16-byte blocks. INSTANCE is the one shared object, exposed as a y0.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.MpFish.ObreVia.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import o4.la_2;
import o4.p6_2;

import org.joda.time.IllegalFieldValueException;

import p7.l_2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import w4.b1_2;
import w4.y0;
import w4.z0_2;

public class AppUtils implements l_2, y0 {

    public static final y0 INSTANCE = new AppUtils();

    public AppUtils() {
    }

    public AppUtils(p7.c_2 parent) {
    }

    /**
     * Does nothing when the context holds no Job; otherwise it cancels that Job with the given
     * cause, which may be null.
     */
    public static final void cancelJob(CoroutineContext coroutineContext, CancellationException cancellationException) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    public static void cancelJob(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * True when both are the same reference or both are null, or when obj.equals(obj2) holds; one
     * null and one non-null gives false without calling equals.
     */
    public static boolean safeEquals(Object obj, Object obj2) {
        return obj == obj2 || !(obj == null || obj2 == null || !obj.equals(obj2));
    }

    /**
     * Checks only direct children and returns the first TextView whose text matches by
     * TextUtils.equals, which compares contents and counts two nulls as equal; returns null when
     * none matches.
     */
    public static TextView findToolbarTextView(Toolbar toolbar, CharSequence charSequence) {
        int childCount = toolbar.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childView = toolbar.getChildAt(childIndex);
            if (childView instanceof TextView) {
                TextView childTv = (TextView) childView;
                if (TextUtils.equals(childTv.getText(), charSequence)) {
                    return childTv;
                }
            }
        }
        return null;
    }

    @Override
    public Object b() {
        return new p7.k_2<>();
    }

    public static CompletableJob newDefaultJob(Job job, int index, Object obj) {
        return JobKt.Job(null);
    }

    /**
     * For example, checkNotNull("route", null) throws with the message "route should not be null".
     */
    public static void checkNotNull(String name, Object object) {
        if (object == null) {
            throw new NullPointerException(name + " should not be null");
        }
    }

    /**
     * Returns 0 when granted, and -1 when the permission itself is denied or no package can be
     * found for this uid. It returns -2 when the permission is granted but the app-op check result
     * is not 0.
     */
    public static int checkPermissionGranted(Context context, String str) {
        int checkResult;
        String op;
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        int permission = context.checkPermission(str, myPid, myUid);
        if (permission == PackageManager.PERMISSION_DENIED) {
            return -1;
        }
        // permissionToOp exists only from API 23. On older versions, or for a permission with no
        // app-op, the result rests on the plain permission check alone.
        if (Build.VERSION.SDK_INT >= 23) {
            op = AppOpsManager.permissionToOp(str);
        } else {
            op = null;
        }
        if (op == null) {
            return 0;
        }
        // Without a package name, the first package listed for this uid is used; a null or empty
        // list counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null) {
                return -1;
            }
            if (packagesForUid.length == 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int myUid2 = Process.myUid();
        String packageName2 = context.getPackageName();
        boolean equal = Objects.equals(packageName2, packageName);
        // On API 29 and later, when the uid and package name match this process, the calling uid
        // is checked first. Only if that gives 0 is a second check made with this process's uid,
        // so both must give 0.
        if (myUid2 == myUid && equal) {
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = a0.f_2.a_2.c(context);
                checkResult = a0.f_2.a_2.a(appOpsManager, op, Binder.getCallingUid(), packageName);
                if (checkResult == 0) {
                    checkResult = a0.f_2.a_2.a(appOpsManager, op, myUid, a0.f_2.a_2.b(context));
                }
            } else {
                checkResult = a0.f_2.a(context, op, packageName);
            }
        } else {
            checkResult = a0.f_2.a(context, op, packageName);
        }
        if (checkResult == 0) {
            return 0;
        }
        return -2;
    }

    /**
     * Returns "-" for a null distance; otherwise it formats d with the distance_format string and
     * the length_abbr_m string in the default locale.
     */
    public static String formatDistance(Context location, Double d) {
        if (d == null) {
            return "-";
        }
        return String.format(Locale.getDefault(), location.getString(R.string.distance_format), d, location.getString(R.string.length_abbr_m));
    }

    public static String formatBearing(Context context, float adjustedBearing) {
        Double bearing = (double) adjustedBearing;
        if (bearing == null) {
            return "-";
        }
        return String.format(Locale.getDefault(), context.getString(R.string.bearing_format), bearing);
    }

    public static final List singleton(Object obj) {
        List singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    /**
     * Gives -1 for an empty list.
     */
    public static final int lastIndex(List list) {
        return list.size() - 1;
    }

    /**
     * A non-empty result is a fixed-size list backed by objArr, so later writes to the array show
     * through it.
     */
    public static final List listOf(Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "elements");
        // An empty array gives the shared empty list.
        return objArr.length > 0 ? ArraysKt.asList(objArr) : CollectionsKt.emptyList();
    }

    /**
     * Returns the list itself for two or more elements, an immutable one-element list for one, and
     * the empty list for none; a one-item ArrayList becomes a singletonList holding the same
     * element.
     */
    public static final List sanitize(List list) {
        int size = list.size();
        if (size != 0) {
            return size != 1 ? list : singleton(list.get(0));
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Returns a new mutable ArrayList, empty when every argument is null or none is given.
     */
    public static final List listOfNotNull(Object... objArr) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * NaN throws, and values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE. Other
     * values round half up via Math.round, so 2.5 gives 3 and -2.5 gives -2.
     */
    public static final int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else {
            if (value < Integer.MIN_VALUE) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(value);
        }
    }

    public static long addExact(long j, long j2) {
        long j3 = j + j2;
        // Overflow is only possible when the sum's sign differs from both operands' signs, which
        // makes both XORs and their AND negative. For example, Long.MAX_VALUE + 1 wraps to
        // Long.MIN_VALUE and throws.
        if (((j2 ^ j3) & (j ^ j3)) >= 0) {
            return j3;
        }
        throw new ArithmeticException("The calculation caused an overflow: " + j + " + " + j2);
    }

    public static int toIntExact(long j) {
        // Both bounds are inclusive, so -2147483648L converts while 2147483648L throws.
        if (Integer.MIN_VALUE <= j && Integer.MAX_VALUE >= j) {
            return (int) j;
        }
        throw new ArithmeticException("Value cannot fit in an int: " + j);
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void checkField(ma.b_2 dateTimeField, int i, int i2, int i3) {
        // Values equal to either bound pass; only i below i2 or above i3 throws.
        if (i < i2 || i > i3) {
            throw new IllegalFieldValueException(((pa.a_2) dateTimeField).a, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
        }
    }

    /**
     * Quotes, apostrophes and backslashes get a backslash, and control codes 7 to 13 get letter
     * escapes. Other bytes outside 32..126 become a backslash plus three octal digits, and
     * printable ASCII is copied unchanged.
     */
    public static String escapeBytes(p6_2 b) {
        byte c;
        StringBuilder sb = new StringBuilder(b.c());
        for (int i = 0; i < b.c(); i++) {
            c = b.a(i);
            if (c == 34) {
                sb.append("\\\"");
            } else if (c == 39) {
                sb.append("\\'");
            } else if (c != 92) {
                switch (c) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // non-printable bytes are written as three-digit octal escapes
                        if (c < 32 || c > 126) {
                            sb.append('\\');
                            // The byte is signed, so c >>> 6 on a negative value gives a large
                            // int; masking with 3 keeps the top digit in 0..3. Byte -1 (0xFF)
                            // becomes \377, and byte -56 (0xC8) becomes \310.
                            sb.append((char) (((c >>> 6) & 3) + 48));
                            sb.append((char) (((c >>> 3) & 7) + 48));
                            sb.append((char) ((c & 7) + 48));
                            break;
                        }
                        sb.append((char) c);
                        break;
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Shifts the block left by one bit across byte boundaries, then XORs 0x87 into the last byte
     * if byte 0's top bit was set. A block of 0x80 followed by fifteen zeros becomes fifteen zeros
     * followed by 0x87, and any length other than 16 throws.
     */
    public static byte[] doubleBlock(byte[] bArr) {
        if (bArr.length == 16) {
            byte[] bArr2 = new byte[16];
            int i = 0;
            while (i < 16) {
                // Adding the byte to itself shifts it left by one, and the & 254 clears the low
                // bit before the next byte's top bit is ORed in.
                byte b = (byte) (((byte) (bArr[i] + bArr[i])) & 254);
                bArr2[i] = b;
                if (i < 15) {
                    bArr2[i] = (byte) (b | ((bArr[i + 1] >> 7) & 1));
                }
                i++;
            }
            // bArr[0] >> 7 is -1 when the top bit is set and 0 otherwise, so masking with 135
            // yields 0x87 or 0.
            bArr2[15] = (byte) ((((byte) ((bArr[0] >> 7) & 135)) ^ bArr2[15]) & 255);
            return bArr2;
        }
        throw new IllegalArgumentException("value must be a block.");
    }

    /**
     * Copies into a zero-filled 16-byte array and puts 0x80 just after the data, so 3 bytes give
     * the data, then 0x80, then 12 zeros; lengths of 16 or more throw.
     */
    public static byte[] padBlock(byte[] bArr) {
        int length = bArr.length;
        if (length < 16) {
            byte[] copyOf = Arrays.copyOf(bArr, 16);
            copyOf[length] = -128;
            return copyOf;
        }
        throw new IllegalArgumentException("x must be smaller than a block.");
    }

    @Override
    public Object zza_5() {
        z0_2<Long> flag = b1_2.b;
        return la_2.q.zza().n();
    }
}
