/*
 * Supplies application objects through one zero-argument function class: each CONSTANT_n instance
 * carries an index, and invoke() switches on it to build or fetch the matching object. Branches
 * cover service factories, a random integer, system services, app storage and package info, UUIDs,
 * storage and executor choices, reflective handles, a signature list and two Room databases.
 * invoke() keeps no cache, so branches that construct objects build new ones on every call. Any
 * throwable raised while building, checked reflection exceptions included, is rethrown unchanged
 * through sneakyThrow.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Base64;

import androidx.room.MultiInstanceInvalidationService;

import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.PublicDatabase;
import com.github.shadowsocks.utils.DeviceStorageApp;

import java.lang.reflect.AccessibleObject;
import java.net.InetAddress;
import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory extends FunctionBase implements ZeroArgFunction {
    public static final ProviderFactory CONSTANT_0;
    public static final ProviderFactory CONSTANT_1;
    public static final ProviderFactory CONSTANT_2;
    public static final ProviderFactory CONSTANT_3;
    public static final ProviderFactory CONSTANT_4;
    public static final ProviderFactory CONSTANT_5;
    public static final ProviderFactory CONSTANT_6;
    public static final ProviderFactory CONSTANT_7;
    public static final ProviderFactory CONSTANT_8;
    public static final ProviderFactory CONSTANT_9;
    public static final ProviderFactory CONSTANT_10;
    public static final ProviderFactory CONSTANT_11;
    public static final ProviderFactory CONSTANT_12;
    public static final ProviderFactory CONSTANT_13;
    public static final ProviderFactory CONSTANT_14;
    public static final ProviderFactory CONSTANT_15;
    public static final ProviderFactory CONSTANT_16;
    public static final ProviderFactory CONSTANT_17;
    public static final ProviderFactory CONSTANT_18;
    public static final ProviderFactory CONSTANT_19;
    /**
     * Selects the branch in invoke(): 0 to 18 each have a case, and any other value, such as 19,
     * takes the default branch.
     */
    public final int index;

    /**
     * arity is handed to FunctionBase; every shared instance passes 0.
     */
    public ProviderFactory(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.index;
            switch (i) {
                case 0:
                    // Indices 0 and 1 build identical ServiceFactory objects, each a fresh
                    // instance.
                    return new ServiceFactory(ServiceInterface.class, ServiceModule.INSTANCE);
                case 1:
                    return new ServiceFactory(ServiceInterface.class, ServiceModule.INSTANCE);
                case 2:
                    RandomHolder.INSTANCE.getClass();
                    // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 yields 65536 to
                    // 2147483647 without overflow; a draw of 0 returns 65536.
                    return RandomHolder.random.getRandom().nextInt(2147418112) + 65536;
                case 3:
                    Object systemService = ColorResources.getSystemService(ContextUtils.getAppContext(), ConnectivityManager.class);
                    // A missing service becomes an exception here rather than a null result.
                    Intrinsics.checkNotNull(systemService);
                    return (ConnectivityManager) systemService;
                case 4:
                    return new DeviceStorageApp(ContextUtils.getAppContext());
                case 5:
                    // Fetches package info for this app's own package name.
                    String packageName = ContextUtils.getAppContext().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    return ContextUtils.getPackageInfo(packageName);
                case 6:
                    return new DefaultSettings();
                case 7:
                    // Indices 7 and 8 each return a new random UUID per call.
                    return UUID.randomUUID();
                case 8:
                    return UUID.randomUUID();
                case 9:
                    // API 29 and above get ScopedStorage; older devices get LegacyStorage.
                    if (Build.VERSION.SDK_INT >= 29) {
                        return ScopedStorage.INSTANCE;
                    }
                    return LegacyStorage.INSTANCE;
                case 10:
                    Object activityService = ColorResources.getSystemService(ContextUtils.getAppContext(), ActivityManager.class);
                    Intrinsics.checkNotNull(activityService);
                    // Low-RAM devices get SynchronousExecutor; otherwise each call creates and
                    // wraps a new cached thread pool.
                    if (((ActivityManager) activityService).isLowRamDevice()) {
                        return SynchronousExecutor.INSTANCE;
                    }
                    ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
                    Intrinsics.checkNotNullExpressionValue(newCachedThreadPool, "newCachedThreadPool(...)");
                    return new ThreadPoolExecutorWrapper(newCachedThreadPool);
                case 11:
                    return null;
                case 12:
                    // Reads the private pid field by reflection; ClassNotFoundException or
                    // NoSuchFieldException reaches the catch below and is rethrown unchanged.
                    AccessibleObject declaredField = Class.forName("java.lang.ProcessManager$ProcessImpl").getDeclaredField("pid");
                    declaredField.setAccessible(true);
                    return declaredField;
                case 13:
                    // An empty insertion-ordered set with initial capacity 1.
                    return new LinkedHashSet(1);
                case 14:
                    return new ProcessRegistry();
                case 15:
                    // Starts from the package info held lazily by ContextUtils.packageInfo, which
                    // may trigger its loading.
                    PackageInfo packageInfo = (PackageInfo) ContextUtils.packageInfo.getValue();
                    Lazy lazy = SignatureConstants.signatureLazy;
                    Intrinsics.checkNotNullParameter(packageInfo, "<this>");
                    // signingInfo is only available from API 28 on
                    Signature[] signaturesCompat;
                    if (Build.VERSION.SDK_INT >= 28) {
                        signaturesCompat = packageInfo.signingInfo.getApkContentsSigners();
                    } else {
                        signaturesCompat = packageInfo.signatures;
                    }
                    Intrinsics.checkNotNullExpressionValue(signaturesCompat, "<get-signaturesCompat>(...)");
                    // Result order is the app's own signers first, then two fixed signatures built
                    // from embedded Base64 text with flag 0.
                    return CollectionUtils.plus(CollectionUtils.plus(ArrayUtils.toList(signaturesCompat), new Signature(Base64.decode("\n                    |MIIDWzCCAkOgAwIBAgIEUzfv8DANBgkqhkiG9w0BAQsFADBdMQswCQYDVQQGEwJD\n                    |TjEOMAwGA1UECBMFTXlnb2QxDjAMBgNVBAcTBU15Z29kMQ4wDAYDVQQKEwVNeWdv\n                    |ZDEOMAwGA1UECxMFTXlnb2QxDjAMBgNVBAMTBU15Z29kMCAXDTE0MDUwMjA5MjQx\n                    |OVoYDzMwMTMwOTAyMDkyNDE5WjBdMQswCQYDVQQGEwJDTjEOMAwGA1UECBMFTXln\n                    |b2QxDjAMBgNVBAcTBU15Z29kMQ4wDAYDVQQKEwVNeWdvZDEOMAwGA1UECxMFTXln\n                    |b2QxDjAMBgNVBAMTBU15Z29kMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKC\n                    |AQEAjm5ikHoP3w6zavvZU5bRo6Birz41JL/nZidpdww21q/G9APA+IiJMUeeocy0\n                    |L7/QY8MQZABVwNq79LXYWJBcmmFXM9xBPgDqQP4uh9JsvazCI9bvDiMn92mz9HiS\n                    |Sg9V4KGg0AcY0r230KIFo7hz+2QBp1gwAAE97myBfA3pi3IzJM2kWsh4LWkKQMfL\n                    |M6KDhpb4mdDQnHlgi4JWe3SYbLtpB6whnTqjHaOzvyiLspx1tmrb0KVxssry9KoX\n                    |YQzl56scfE/QJX0jJ5qYmNAYRCb4PibMuNSGB2NObDabSOMAdT4JLueOcHZ/x9tw\n                    |agGQ9UdymVZYzf8uqc+29ppKdQIDAQABoyEwHzAdBgNVHQ4EFgQUBK4uJ0cqmnho\n                    |6I72VmOVQMvVCXowDQYJKoZIhvcNAQELBQADggEBABZQ3yNESQdgNJg+NRIcpF9l\n                    |YSKZvrBZ51gyrC7/2ZKMpRIyXruUOIrjuTR5eaONs1E4HI/uA3xG1eeW2pjPxDnO\n                    |zgM4t7EPH6QbzibihoHw1MAB/mzECzY8r11PBhDQlst0a2hp+zUNR8CLbpmPPqTY\n                    |RSo6EooQ7+NBejOXysqIF1q0BJs8Y5s/CaTOmgbL7uPCkzArB6SS/hzXgDk5gw6v\n                    |wkGeOtzcj1DlbUTvt1s5GlnwBTGUmkbLx+YUje+n+IBgMbohLUDYBtUHylRVgMsc\n                    |1WS67kDqeJiiQZvrxvyW6CZZ/MIGI+uAkkj3DqJpaZirkwPgvpcOIrjZy0uFvQM=\n                  ", 0))), new Signature(Base64.decode("\n                    |MIICQzCCAaygAwIBAgIETV9OhjANBgkqhkiG9w0BAQUFADBmMQswCQYDVQQGEwJjbjERMA8GA1UE\n                    |CBMIU2hhbmdoYWkxDzANBgNVBAcTBlB1ZG9uZzEUMBIGA1UEChMLRnVkYW4gVW5pdi4xDDAKBgNV\n                    |BAsTA1BQSTEPMA0GA1UEAxMGTWF4IEx2MB4XDTExMDIxOTA1MDA1NFoXDTM2MDIxMzA1MDA1NFow\n                    |ZjELMAkGA1UEBhMCY24xETAPBgNVBAgTCFNoYW5naGFpMQ8wDQYDVQQHEwZQdWRvbmcxFDASBgNV\n                    |BAoTC0Z1ZGFuIFVuaXYuMQwwCgYDVQQLEwNQUEkxDzANBgNVBAMTBk1heCBMdjCBnzANBgkqhkiG\n                    |9w0BAQEFAAOBjQAwgYkCgYEAq6lA8LqdeEI+es9SDX85aIcx8LoL3cc//iRRi+2mFIWvzvZ+bLKr\n                    |4Wd0rhu/iU7OeMm2GvySFyw/GdMh1bqh5nNPLiRxAlZxpaZxLOdRcxuvh5Nc5yzjM+QBv8ECmuvu\n                    |AOvvT3UDmA0AMQjZqSCmxWIxc/cClZ/0DubreBo2st0CAwEAATANBgkqhkiG9w0BAQUFAAOBgQAQ\n                    |Iqonxpwk2ay+Dm5RhFfZyG9SatM/JNFx2OdErU16WzuK1ItotXGVJaxCZv3u/tTwM5aaMACGED5n\n                    |AvHaDGCWynY74oDAopM4liF/yLe1wmZDu6Zo/7fXrH+T03LBgj2fcIkUfN1AA4dvnBo8XWAm9VrI\n                    |1iNuLIssdhDz3IL9Yg==\n                  ", 0)));
                case 16:
                    // Builds profile.db in the app context with three migration sets, main-thread
                    // queries allowed and auto-close enabled.
                    DatabaseBuilder databaseBuilder = Room.databaseBuilder(ContextUtils.getAppContext(), PrivateDatabase.class, "profile.db");
                    databaseBuilder.addMigrations(ProfileMigrations.ALL, ProfileMigration.MIGRATION_1_2, ProfileMigration.MIGRATION_2_3);
                    databaseBuilder.allowMainThreadQueries = true;
                    // An invalidation intent is created only when the builder has a name;
                    // multi-instance mode is then turned off.
                    databaseBuilder.invalidationIntent = databaseBuilder.name != null ? new Intent(databaseBuilder.context, MultiInstanceInvalidationService.class) : null;
                    databaseBuilder.multiInstanceEnabled = false;
                    databaseBuilder.enableAutoClose = true;
                    databaseBuilder.journalMode = new TaskExecutor(2);
                    return (PrivateDatabase) databaseBuilder.build();
                case 17:
                    // config.db uses the device context instead of the app context and one
                    // migration set, with otherwise matching builder settings.
                    DatabaseBuilder publicDatabaseBuilder = Room.databaseBuilder(ContextUtils.getDeviceContext(), PublicDatabase.class, "config.db");
                    publicDatabaseBuilder.addMigrations(ConfigMigrations.ALL);
                    publicDatabaseBuilder.allowMainThreadQueries = true;
                    publicDatabaseBuilder.invalidationIntent = publicDatabaseBuilder.name != null ? new Intent(publicDatabaseBuilder.context, MultiInstanceInvalidationService.class) : null;
                    publicDatabaseBuilder.multiInstanceEnabled = false;
                    publicDatabaseBuilder.enableAutoClose = true;
                    publicDatabaseBuilder.journalMode = new TaskExecutor(3);
                    return (PublicDatabase) publicDatabaseBuilder.build();
                case 18:
                    // Index 18 returns the shared unit value.
                    return UnitValue.UNIT;
                default:
                    // Any remaining index, as used by CONSTANT_19, returns
                    // InetAddress.parseNumericAddress(String) made accessible; a failed lookup is
                    // rethrown unchanged.
                    AccessibleObject declaredMethod = InetAddress.class.getDeclaredMethod("parseNumericAddress", String.class);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only marks this path as ending.
            throw sneakyThrow(throwable);
        }
    }

    static {
        // Twenty shared instances, one per index 0 to 19.
        CONSTANT_0 = new ProviderFactory(0, 0);
        CONSTANT_1 = new ProviderFactory(0, 1);
        CONSTANT_2 = new ProviderFactory(0, 2);
        CONSTANT_3 = new ProviderFactory(0, 3);
        CONSTANT_4 = new ProviderFactory(0, 4);
        CONSTANT_5 = new ProviderFactory(0, 5);
        CONSTANT_6 = new ProviderFactory(0, 6);
        CONSTANT_7 = new ProviderFactory(0, 7);
        CONSTANT_8 = new ProviderFactory(0, 8);
        CONSTANT_9 = new ProviderFactory(0, 9);
        CONSTANT_10 = new ProviderFactory(0, 10);
        CONSTANT_11 = new ProviderFactory(0, 11);
        CONSTANT_12 = new ProviderFactory(0, 12);
        CONSTANT_13 = new ProviderFactory(0, 13);
        CONSTANT_14 = new ProviderFactory(0, 14);
        CONSTANT_15 = new ProviderFactory(0, 15);
        CONSTANT_16 = new ProviderFactory(0, 16);
        CONSTANT_17 = new ProviderFactory(0, 17);
        CONSTANT_18 = new ProviderFactory(0, 18);
        CONSTANT_19 = new ProviderFactory(0, 19);
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the same throwable propagates without being
        // wrapped.
        throw (T) thrown;
    }
}
