/*
 * Rebuilds parcelable objects of one of 23 types, chosen by the arity fixed at construction, so a
 * single creator class serves many types. createFromParcel and newArray switch on the same value
 * with the same mapping. Any arity outside 0 to 21 falls to the default SingleDateSelector branch
 * in both. Every branch reads the parcel positionally, so the writer must have emitted the same
 * fields in the same order, starting where the parcel is positioned. A mismatch shifts every later
 * read and yields wrong values or exceptions.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;

import coil.memory.MemoryCache$Key;

import com.caltarex.profile.core.data.auth.OAuthLoginData;
import com.caltarex.profile.core.data.auth.OAuthServiceName;
import com.github.shadowsocks.database.Profile;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

import java.util.LinkedHashMap;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Type selector: 0 to 21 pick an explicit branch, and any other value picks the
     * SingleDateSelector default.
     */
    public final int arity;

    public ParcelCreator(final int arity) {
        this.arity = arity;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(final Parcel parcel) {
        final int arity = this.arity;
        switch (arity) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Case 0 reads the result code first, then an int presence marker: nonzero means
                // an Intent follows, zero means the result carries no Intent.
                final int resultCode = parcel.readInt();
                Intent intent;
                if (parcel.readInt() != 0) {
                    intent = (Intent)Intent.CREATOR.createFromParcel(parcel);
                }
                else {
                    intent = null;
                }
                return new ActivityResult(resultCode, intent);
            case 1:
                final BadgeState$State badgeState$State = new BadgeState$State(0);
                badgeState$State.t = 255;
                badgeState$State.v = -2;
                badgeState$State.w = -2;
                badgeState$State.x = -2;
                badgeState$State.E = Boolean.TRUE;
                // Fields are read in a fixed order the writer must match: one int, seven
                // serializable Integers, an int, a string, three ints, two strings, an int, ten
                // serializable Integers, a Boolean, a Locale and a Boolean. Each value assigned
                // above is then overwritten by its read, and a boxed field written as null comes
                // back null from readSerializable.
                badgeState$State.l = parcel.readInt();
                badgeState$State.m = (Integer)parcel.readSerializable();
                badgeState$State.n = (Integer)parcel.readSerializable();
                badgeState$State.o = (Integer)parcel.readSerializable();
                badgeState$State.p = (Integer)parcel.readSerializable();
                badgeState$State.q = (Integer)parcel.readSerializable();
                badgeState$State.r = (Integer)parcel.readSerializable();
                badgeState$State.s = (Integer)parcel.readSerializable();
                badgeState$State.t = parcel.readInt();
                badgeState$State.u = parcel.readString();
                badgeState$State.v = parcel.readInt();
                badgeState$State.w = parcel.readInt();
                badgeState$State.x = parcel.readInt();
                badgeState$State.z = parcel.readString();
                badgeState$State.A = parcel.readString();
                badgeState$State.B = parcel.readInt();
                badgeState$State.D = (Integer)parcel.readSerializable();
                badgeState$State.F = (Integer)parcel.readSerializable();
                badgeState$State.G = (Integer)parcel.readSerializable();
                badgeState$State.H = (Integer)parcel.readSerializable();
                badgeState$State.I = (Integer)parcel.readSerializable();
                badgeState$State.J = (Integer)parcel.readSerializable();
                badgeState$State.K = (Integer)parcel.readSerializable();
                badgeState$State.N = (Integer)parcel.readSerializable();
                badgeState$State.L = (Integer)parcel.readSerializable();
                badgeState$State.M = (Integer)parcel.readSerializable();
                badgeState$State.E = (Boolean)parcel.readSerializable();
                badgeState$State.y = (Locale)parcel.readSerializable();
                badgeState$State.O = (Boolean)parcel.readSerializable();
                return badgeState$State;
            case 2:
                // Both date validators store one long read straight from the parcel.
                return new DateValidatorPointBackward(parcel.readLong());
            case 3:
                return new DateValidatorPointForward(parcel.readLong());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // Java evaluates the constructor arguments left to right, so the parcel must hold
                // the IntentSender, then an Intent that may be null, then two ints. A missing
                // IntentSender fails the checkNotNull below with an exception.
                final Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull((Object)parcelable);
                return new IntentSenderRequest((IntentSender)parcelable, (Intent)parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 5:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 6: {
                MediaDescriptionCompat mediaDescriptionCompat = null;
                // Case 6 first reads a platform MediaDescription; if the creator returns null, the
                // branch returns null instead of a MediaDescriptionCompat.
                final Object fromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                if (fromParcel != null) {
                    final MediaDescription description = (MediaDescription) fromParcel;
                    final String mediaId = MediaDescriptionAccessor.getMediaId(description);
                    final CharSequence title = MediaDescriptionAccessor.getTitle(description);
                    final CharSequence subtitle = MediaDescriptionAccessor.getSubtitle(description);
                    final CharSequence descriptionText = MediaDescriptionAccessor.getDescription(description);
                    final Bitmap iconBitmap = MediaDescriptionAccessor.getIconBitmap(description);
                    final Uri iconUri = MediaDescriptionAccessor.getIconUri(description);
                    Bundle extras = MediaDescriptionAccessor.getExtras(description);
                    if (extras != null) {
                        extras = MediaBundleUtils.prepareBundle(extras);
                    }
                    Uri mediaUri;
                    // A media URI may travel inside the extras under this key.
                    if (extras != null) {
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        mediaUri = null;
                    }
                    // Extras that only carried the media URI and the null marker stand for no extras
                    if (mediaUri != null) {
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                && extras.size() == 2) {
                            extras = null;
                        } else {
                            // Otherwise the two helper keys are stripped so only the caller's
                            // entries remain. For example, extras holding the URI, the marker and
                            // one other key keep just that key, while URI plus marker alone (size
                            // 2) became null above.
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // The URI from the extras wins; the description's own media URI is used only
                    // when the extras held none.
                    final Uri resolvedMediaUri = mediaUri != null ? mediaUri : MediaDescriptionUriAccessor.getMediaUri(description);
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText,
                            iconBitmap, iconUri, extras, resolvedMediaUri);
                    // Keeps the platform object that the compat description was built from.
                    mediaDescriptionCompat.t = description;
                }
                return mediaDescriptionCompat;
            }
            case 7:
                return new MediaMetadataCompat(parcel);
            case 8:
                return new MediaSessionCompat$QueueItem(parcel);
            case 9:
                return new MediaSessionCompat$Token(parcel.readParcelable((ClassLoader)null), null);
            case 10: {
                // Case 10 reads a required key string, an entry count, then that many key and
                // value string pairs; any null string fails its checkNotNull. The LinkedHashMap
                // keeps the pairs in read order, a repeated key keeps the last value read, and a
                // negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException.
                final String key = parcel.readString();
                Intrinsics.checkNotNull((Object)key);
                final int size = parcel.readInt();
                final LinkedHashMap extras = new LinkedHashMap<Object, Object>(size);
                for (int i = 0; i < size; ++i) {
                    final String extraKey = parcel.readString();
                    Intrinsics.checkNotNull((Object)extraKey);
                    final String extraValue = parcel.readString();
                    Intrinsics.checkNotNull((Object)extraValue);
                    extras.put(extraKey, extraValue);
                }
                return new MemoryCache$Key(key, extras);
            }
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Enum.valueOf needs the first string to be the exact name of an OAuthServiceName
                // constant. Any other name throws IllegalArgumentException and a null string
                // throws NullPointerException. The two following strings are passed in read order.
                return new OAuthLoginData(OAuthServiceName.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
            case 13:
                return new ParcelImpl(parcel);
            case 14: {
                // Case 14 reads the count, then the key array, then the value array; readIntArray
                // and readBooleanArray throw when the stored length differs from count. Pairs are
                // inserted index by index, so keys[i] maps to values[i], and a count of zero
                // yields an empty array.
                final int size = parcel.readInt();
                final ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(size);
                final int[] keys = new int[size];
                final boolean[] values = new boolean[size];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                for (int i = 0; i < size; ++i) {
                    parcelableSparseBooleanArray.put(keys[i], values[i]);
                }
                return parcelableSparseBooleanArray;
            }
            case 15: {
                // Same layout as case 14 but with int values: count, key array, value array.
                final int size = parcel.readInt();
                final ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(size);
                final int[] keys = new int[size];
                final int[] values = new int[size];
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                for (int i = 0; i < size; ++i) {
                    parcelableSparseIntArray.put(keys[i], values[i]);
                }
                return parcelableSparseIntArray;
            }
            case 16: {
                final ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Fields are read in the order l, n, o, p and then m, which the writer must follow
                // exactly.
                parcelableVolumeInfo.l = parcel.readInt();
                parcelableVolumeInfo.n = parcel.readInt();
                parcelableVolumeInfo.o = parcel.readInt();
                parcelableVolumeInfo.p = parcel.readInt();
                parcelableVolumeInfo.m = parcel.readInt();
                return parcelableVolumeInfo;
            }
            case 17:
                return new PlaybackStateCompat(parcel);
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                final Object creator = Profile.CREATOR;
                // Case 18 reads the 20 Profile constructor arguments positionally. Booleans arrive
                // as ints, where any nonzero value means true. The nullable Long is preceded by an
                // int presence marker; zero means null, and no long follows it.
                final long firstLong = parcel.readLong();
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                final int intValue = parcel.readInt();
                final String thirdString = parcel.readString();
                final String fourthString = parcel.readString();
                final String fifthString = parcel.readString();
                final String sixthString = parcel.readString();
                final boolean firstFlag = parcel.readInt() != 0;
                final boolean secondFlag = parcel.readInt() != 0;
                final boolean thirdFlag = parcel.readInt() != 0;
                final boolean fourthFlag = parcel.readInt() != 0;
                final boolean fifthFlag = parcel.readInt() != 0;
                final String seventhString = parcel.readString();
                final long secondLong = parcel.readLong();
                final long thirdLong = parcel.readLong();
                final long fourthLong = parcel.readLong();
                final String eighthString = parcel.readString();
                Long optionalLong;
                if (parcel.readInt() != 0) {
                    optionalLong = parcel.readLong();
                }
                else {
                    optionalLong = null;
                }
                final boolean lastFlag = parcel.readInt() != 0;
                return new Profile(firstLong, firstString, secondString, intValue, thirdString, fourthString, fifthString, sixthString, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, seventhString, secondLong, thirdLong, fourthLong, eighthString, optionalLong, lastFlag);
            case 19:
                final RangeDateSelector rangeDateSelector = new RangeDateSelector();
                // All four fields start as null and only m and n are then read, so o and p stay
                // null after unparceling. readValue returns null for a value written as null, so
                // either end of the range may be absent.
                rangeDateSelector.m = null;
                rangeDateSelector.n = null;
                rangeDateSelector.o = null;
                rangeDateSelector.p = null;
                rangeDateSelector.m = (Long)parcel.readValue(Long.class.getClassLoader());
                rangeDateSelector.n = (Long)parcel.readValue(Long.class.getClassLoader());
                return rangeDateSelector;
            case 20: {
                // The parcel holds the style int before the float value, while the constructor
                // takes the value first. For example, style 5 and value 3.5 are read as 5 then 3.5
                // and passed as (3.5f, 5).
                final int ratingStyle = parcel.readInt();
                final float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingValue, ratingStyle);
            }
            case 21: {
                final ResultReceiver resultReceiver = new ResultReceiver();
                // readStrongBinder gives null when no binder was written, which leaves the
                // receiver with a null callback.
                final IBinder binder = parcel.readStrongBinder();
                ReceiverCallback receiverCallback = null;
                if (binder != null) {
                    // Use the local implementation when the binder lives in this process, else wrap it in a proxy
                    final IInterface localInterface = binder.queryLocalInterface(ReceiverCallback.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof ReceiverCallback) {
                        receiverCallback = (ReceiverCallback) localInterface;
                    } else {
                        final ReceiverCallbackProxy proxy = new ReceiverCallbackProxy();
                        receiverCallback = proxy;
                        proxy.remote = binder;
                    }
                }
                resultReceiver.l = receiverCallback;
                return resultReceiver;
            }
            default:
                // Reached for any arity other than 0 to 21; one nullable Long is read with
                // readValue.
                final SingleDateSelector singleDateSelector = new SingleDateSelector();
                singleDateSelector.l = (Long)parcel.readValue(Long.class.getClassLoader());
                return singleDateSelector;
        }
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Mirrors the createFromParcel mapping so each array has the element type that branch
        // creates; a negative n throws NegativeArraySizeException.
        switch (this.arity) {
            default:
                return new SingleDateSelector[n];
            case 21:
                return new ResultReceiver[n];
            case 20:
                return new RatingCompat[n];
            case 19:
                return new RangeDateSelector[n];
            case 18:
                return new Profile[n];
            case 17:
                return new PlaybackStateCompat[n];
            case 16:
                return new ParcelableVolumeInfo[n];
            case 15:
                return new ParcelableSparseIntArray[n];
            case 14:
                return new ParcelableSparseBooleanArray[n];
            case 13:
                return new ParcelImpl[n];
            case 12:
                return new OAuthLoginData[n];
            case 11:
                return new NavBackStackEntryState[n];
            case 10:
                return new MemoryCache$Key[n];
            case 9:
                return new MediaSessionCompat$Token[n];
            case 8:
                return new MediaSessionCompat$QueueItem[n];
            case 7:
                return new MediaMetadataCompat[n];
            case 6:
                return new MediaDescriptionCompat[n];
            case 5:
                return new MediaBrowserCompat$MediaItem[n];
            case 4:
                return new IntentSenderRequest[n];
            case 3:
                return new DateValidatorPointForward[n];
            case 2:
                return new DateValidatorPointBackward[n];
            case 1:
                return new BadgeState$State[n];
            case 0:
                return new ActivityResult[n];
        }
    }
}
