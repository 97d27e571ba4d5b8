/*
 * Static helpers that build and launch VIEW intents through the application context held in
 * AppContext. They count the resolvers for a URI or an intent, check whether a package has a
 * launch intent, open a URI with a chooser when needed, and open a store link. Every helper except
 * openInMarket reads AppContext.context. Most of them catch any failure, print it and return a
 * neutral value. openMarketLink narrows the resolving activities to a fixed set of store packages
 * and then shows a chooser or launches one store directly. If that launch throws, it falls back to
 * openInMarket.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class IntentUtils {

    public static final IntentUtils INSTANCE = new IntentUtils();
    /**
     * A boolean extra that openUri puts on every intent it builds.
     */
    public static final String INTENT_EXTRA_IS_INTERNAL_INTENT = "is_aloha_internal_intent";
    private static final String TAG = "IntentUtils";
    /**
     * A lazily created helper; openMarketLink forces its creation before it reads the link's id.
     */
    public static final Lazy lazyHelper = LazyKt.lazy(new LazyFactory(1));

    /**
     * Counts the activities that can handle a VIEW of the URI, using the same intent shape that
     * openUri sends. A parse or lookup failure, or an unset context, yields 0.
     */
    public static int countViewHandlers(String str) {
        int size;
        Intrinsics.checkNotNullParameter(str, "uri");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(268435456);
            intent.setData(Uri.parse(str));
            Context context = AppContext.context;
            // The context is a late-initialized property, and the explicit throw lands in the
            // catch below, so an unset context returns 0 instead of propagating.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            PackageManager packageManager = context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
            size = PackageQueries.queryActivities(packageManager, intent).size();
        } catch (Throwable th) {
            th.printStackTrace();
            size = 0;
        }
        return size;
    }

    /**
     * Returns how many activities resolve the intent. Any failure, including a context that is not
     * set, yields 0.
     */
    public static int countResolvers(Intent intent) {
        try {
            return PackageQueries.queryActivities(AppContext.context.getPackageManager(), intent).size();
        } catch (Throwable th) {
            th.printStackTrace();
            return 0;
        }
    }

    /**
     * Reports whether the package manager offers a launch intent for the package. Any exception,
     * including an unset context, gives false.
     */
    public static boolean hasLaunchIntent(String str) {
        boolean z;
        Intrinsics.checkNotNullParameter(str, "packageName");
        try {
            Context context = AppContext.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.getLaunchIntentForPackage(str) != null) {
                z = true;
            } else {
                z = false;
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens a store link. A chooser is shown when more than one listed store app handles the link
     * and the link's id is not this app's own package; otherwise the first matching store activity
     * is launched directly. An unset context throws uncaught before any of this.
     */
    public static void openMarketLink(String str) {
        Object obj;
        Intrinsics.checkNotNullParameter(str, "marketLink");
        Context context = AppContext.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        Iterable iterableC = PackageQueries.queryActivities(packageManager, intent);
        // Only these three store packages count, and other resolvers of the link are ignored.
        List listF0 = ListUtils.listOf(new String[]{"com.huawei.appmarket", "com.android.vending", "com.sec.android.app.samsungapps"});
        ArrayList arrayList = new ArrayList();
        for (Object next : iterableC) {
            if (listF0.contains(((ResolveInfo) next).activityInfo.packageName)) {
                arrayList.add(next);
            }
        }
        lazyHelper.getValue().getClass();
        try {
            // A missing or empty id becomes null, and a parse failure is wrapped as a Result
            // failure, which the next line also turns into null.
            String queryParameter = Uri.parse(str).getQueryParameter("id");
            if (queryParameter == null || queryParameter.length() <= 0) {
                queryParameter = null;
            }
            obj = queryParameter;
        } catch (Throwable th) {
            obj = ResultUtils.createFailure(th);
        }
        String str2 = (String) (obj instanceof kotlin.Result.Failure ? null : obj);
        // Example: two stores match and the id names another app, so the chooser is shown. With
        // the same two matches but an id equal to this app's package, the direct branch opens the
        // first match instead.
        if (arrayList.size() > 1 && !Intrinsics.areEqual(str2, context.getPackageName())) {
            try {
                Intent intentCreateChooser = Intent.createChooser(intent, null);
                intentCreateChooser.setFlags(337641472);
                context.startActivity(intentCreateChooser);
                return;
            } catch (Exception e) {
                // fall back to the market intent below
            }
        } else {
            try {
                // If picking the first match or launching it fails, the exception is swallowed and
                // control falls through to the store fallback.
                ResolveInfo resolveInfo = (ResolveInfo) ListHelpers.first(arrayList);
                ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                intent.setFlags(337641472);
                intent.setComponent(componentName);
                context.startActivity(intent);
                return;
            } catch (Exception e2) {
                // fall back to the market intent below
            }
        }
        try {
            // Parses the link as an intent URI with flag 1. Any failure here or inside
            // openInMarket is wrapped and discarded.
            Intent intentParseUri = Intent.parseUri(str, 1);
            Intrinsics.checkNotNull(intentParseUri);
            openInMarket(context, intentParseUri);
        } catch (Throwable th2) {
            ResultUtils.createFailure(th2);
        }
    }

    /**
     * Opens a URI with a VIEW intent carrying the internal extra. A chooser wraps the intent when
     * more than one activity handles the URI or when z forces it. Any failure, including an unset
     * context, is printed and swallowed.
     */
    public static void openUri(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "uri");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(268435456);
            intent.setData(Uri.parse(str));
            intent.putExtra(INTENT_EXTRA_IS_INTERNAL_INTENT, true);
            if (countViewHandlers(str) > 1 || z) {
                // The chooser is a new intent, so the flags are set again on it, while the wrapped
                // intent keeps its own flags.
                intent = Intent.createChooser(intent, null);
                intent.setFlags(268435456);
            }
            Context context = AppContext.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            context.startActivity(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Builds a store details URI for the intent's package and starts it restricted to one fixed
     * store package. The referrer extra is carried over, or this app's package name is used when
     * there is none. Nothing happens when the intent names no package, and a failure in
     * startActivity propagates to the caller.
     */
    public static void openInMarket(Context context, Intent intent) {
        String strDecode;
        if (intent.getPackage() == null) {
            return;
        }
        try {
            strDecode = intent.getStringExtra("referrer");
        } catch (Throwable unused) {
            strDecode = null;
        }
        if (strDecode == null || strDecode.length() == 0) {
            strDecode = context.getPackageName();
        }
        // Example: a referrer of a%3Db is decoded to a=b and then re-encoded by the builder, so
        // the query ends id=x.y&referrer=a%3Db.
        Uri uriBuild = new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", intent.getPackage()).appendQueryParameter("referrer", Uri.decode(strDecode)).build();
        Intent intent2 = new Intent("android.intent.action.VIEW", uriBuild);
        intent2.addCategory("android.intent.category.BROWSABLE");
        intent2.setPackage("com.android.vending");
        intent2.addFlags(268435456);
        context.startActivity(intent2);
    }
}
