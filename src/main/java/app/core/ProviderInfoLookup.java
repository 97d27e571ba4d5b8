/*
 * Zero-argument function that returns one fact about a provider, chosen by selector. Selector 0
 * gives the default config string from the provider's metadata, 1 its icon, 2 its id from
 * metadata, and 3 its label. Any other value reports whether the provider's package has a signer
 * in the known set from SignatureHolder.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.BaseBundle;
import android.os.Build;

import java.util.Set;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderInfoLookup extends FunctionBase<Object> implements ZeroArgFunction {

    public final int selector;
    public final ProviderHolder pluginInfo;

    public ProviderInfoLookup(ProviderHolder providerHolder, int i) {
        super(0);
        this.selector = i;
        this.pluginInfo = providerHolder;
    }

    @Override
    public final Object invoke() {
        ProviderHolder providerHolder = this.pluginInfo;
        int i = this.selector;
        if (i == 0) {
            // The metadata bundle must be present or the null check throws; a missing config key
            // simply returns null.
            BaseBundle bundle = providerHolder.resolveInfo.providerInfo.metaData;
            Intrinsics.checkNotNullExpressionValue(bundle, "metaData");
            return bundle.getString("com.github.shadowsocks.plugin.default_config");
        }
        if (i == 1) {
            return providerHolder.resolveInfo.loadIcon(ContextUtils.getContext().getPackageManager());
        }
        if (i == 2) {
            BaseBundle bundle2 = providerHolder.resolveInfo.providerInfo.metaData;
            Intrinsics.checkNotNullExpressionValue(bundle2, "metaData");
            String string = bundle2.getString("com.github.shadowsocks.plugin.id");
            // Unlike the config, the id is required, so a missing id key throws here.
            Intrinsics.checkNotNull(string);
            return string;
        }
        if (i == 3) {
            return providerHolder.resolveInfo.loadLabel(ContextUtils.getContext().getPackageManager());
        }
        String str = ContextUtils.TAG;
        String str2 = providerHolder.resolveInfo.providerInfo.packageName;
        Intrinsics.checkNotNullExpressionValue(str2, "packageName");
        // Looks up the provider's package so that its signing certificates can be compared.
        PackageInfo packageInfo = ContextUtils.getPackageInfo(str2);
        Lazy lazy = LazyHolder.value;
        Signature[] signatureArr;
        // From API level 28 on, the signers come from signingInfo; older releases use the
        // signatures field.
        if (Build.VERSION.SDK_INT >= 28) {
            signatureArr = packageInfo.signingInfo.getApkContentsSigners();
        } else {
            signatureArr = packageInfo.signatures;
        }
        Intrinsics.checkNotNullExpressionValue(signatureArr, "<get-signaturesCompat>(...)");
        Set set = (Set) SignatureHolder.signatures.getValue();
        // Returns true at the first signer found in the known set. No signers, or none that are
        // known, give false.
        if (signatureArr.length != 0) {
            for (Signature signature : signatureArr) {
                if (set.contains(signature)) {
                    return true;
                }
            }
        }
        return false;
    }
}
