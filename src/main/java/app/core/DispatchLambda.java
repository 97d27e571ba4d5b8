/*
 * One Function1 implementation stands in for many unrelated callbacks, with invoke switching on
 * the selector fixed at construction. The module cases add Koin definitions: factories through
 * addDefinition, and singletons through KotlinSupport.register. A singleton also goes into
 * eagerInstances when the module's createdAtStart flag is set. Two cases pass module lists to
 * startKoin. Other cases set up window-inset padding, clear RecyclerView adapters from view
 * bindings, convert SubscriptionBundleType to and from its type name, build JSON strings and
 * descriptors, or choose a delay from a VPN state. Every side-effect-only case returns
 * UnitResult.INSTANCE, and any selector outside 0–28 runs the VPN-state branch.
 */
package app.core;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarex.modal.ModalWindow;
import com.caltarex.profile.auth.presentation.fragment.FacebookAuthFragment;
import com.caltarex.purchase.manager.data.SubscriptionBundleType;
import com.caltarex.vpn.VpnApplication;
import com.caltarex.vpn.databinding.FragmentSelectVpnServerBinding;
import com.caltarex.vpn.main.VpnFragment;
import com.caltarex.vpn.selectserver.SelectVpnServerFragment;
import com.caltarex.vpn.subscription.BuySubscriptionFragment;
import com.caltarex.vpnclient.VpnClientState;
import com.caltarex.vpnclient.VpnLogService;

import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElementKt;

import okhttp3.OkHttpClient;

import org.koin.core.qualifier.Qualifier;

import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared implementation of many small lambdas; {@link #selector} picks the one that runs.
 */
public final class DispatchLambda implements Function1<Object, Object>
{
    /**
     * Chooses the branch on every invoke call and never changes. For example, new
     * DispatchLambda(27) always acts on a TextView message, and new DispatchLambda(40) always
     * expects a VpnClientState.
     */
    public final int selector;

    public DispatchLambda(final int selector) {
        this.selector = selector;
    }
    
    @Override
    public final Object invoke(Object p0) {
        switch (this.selector) {
            // This default branch catches every selector that has no case, including negative
            // numbers and anything above 28. A new lambda therefore needs its own case number, or
            // it silently runs this branch and fails its cast.
            default: {
                VpnClientState state = (VpnClientState)p0;
                // The argument must be a non-null VpnClientState. A null fails the check, and any
                // other type fails the cast on the line above.
                Intrinsics.checkNotNullParameter(state, "status");
                long duration;
                // no delay while connected or connecting, 1.5 s once the connection goes down
                if (state != VpnClientState.DISCONNECTED && state != VpnClientState.DISCONNECTING) {
                    int marker = TimeSpan.companionMarker;
                    duration = DurationKt.toDuration(0, DurationUnit.MILLISECONDS);
                } else {
                    int marker = TimeSpan.companionMarker;
                    duration = DurationKt.toDuration(1500, DurationUnit.MILLISECONDS);
                }
                // Wraps the chosen Duration. For example, CONNECTED gives a zero span, while
                // DISCONNECTING and DISCONNECTED each give 1500 ms.
                return new TimeSpan(duration);
            }
            case 28: {
                InsetterBuilder insetterDsl = (InsetterBuilder)p0;
                KProperty[] bindingProperties = VpnFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(insetterDsl, "$this$applyInsetter");
                // Case 28 applies vertical padding only. Cases 13, 16 and 4 combine other
                // paddings.
                CoroutineUtils.applyPaddingVertical(insetterDsl);
                return UnitResult.INSTANCE;
            }
            case 27: {
                TextView view = (TextView)p0;
                Intrinsics.checkNotNullParameter(view, "$this$message");
                // LinkMovementMethod lets the user follow link spans in the message text by
                // tapping them.
                view.setMovementMethod(LinkMovementMethod.getInstance());
                return UnitResult.INSTANCE;
            }
            case 26: {
                DiModule module = (DiModule)p0;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                VpnConfigRepository.Companion.getClass();
                final Qualifier logTag = VpnConfigRepository.logTag;
                final Qualifier rootQualifier = KoinScopes.rootQualifier;
                // This Retrofit carries the logTag qualifier, so it is a separate definition
                // from the unqualified one in case 22 and the process-qualified one in case 15.
                // Dropping the qualifier gives it the same type and qualifier as case 22.
                module.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(Retrofit.class), logTag, new ServiceModuleLambda(16), DefinitionKind.Factory)));
                // A Factory definition builds a new instance on each lookup, and addDefinition is
                // all it needs. Singletons in this case go through register instead, so that they
                // can be queued for eager creation.
                module.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(VpnConfigProvider.class), null, new ServiceModuleLambda(17), DefinitionKind.Factory)));
                // register returns the InstanceDefinition. When the module was declared with
                // createdAtStart, that definition is added to eagerInstances, so Koin builds the
                // singleton during startup rather than on first lookup.
                final InstanceDefinition register = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(VpnLogService.class), null, new ServiceModuleLambda(18), DefinitionKind.Singleton), module);
                // The flag is read once and reused for all four singletons below, so they are
                // either all eager or all lazy.
                final boolean createdAtStart = module.createdAtStart;
                if (createdAtStart) {
                    module.eagerInstances.add(register);
                }
                final InstanceDefinition register2 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(OsTaskStore.class), null, new ServiceModuleLambda(19), DefinitionKind.Singleton), module);
                if (createdAtStart) {
                    module.eagerInstances.add(register2);
                }
                final InstanceDefinition register3 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(LogApi.class), null, new ServiceModuleLambda(20), DefinitionKind.Singleton), module);
                if (createdAtStart) {
                    module.eagerInstances.add(register3);
                }
                final InstanceDefinition register4 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(VpnAppTracker.class), null, new ServiceModuleLambda(21), DefinitionKind.Singleton), module);
                if (createdAtStart) {
                    module.eagerInstances.add(register4);
                }
                // The five definitions from here to the end of the case are factories and are
                // never added to eagerInstances, whatever createdAtStart says.
                module.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(VpnNotificationManager.class), null, new ServiceModuleLambda(22), DefinitionKind.Factory)));
                module.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(VpnSettingsHolder.class), null, new ServiceModuleLambda(23), DefinitionKind.Factory)));
                module.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(SettingsStore.class), null, new ServiceModuleLambda(24), DefinitionKind.Factory)));
                module.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(VpnDependencyComponent.class), null, new ServiceModuleLambda(25), DefinitionKind.Factory)));
                module.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ConnectionStats.class), null, new ServiceModuleLambda(26), DefinitionKind.Factory)));
                return UnitResult.INSTANCE;
            }
            case 25: {
                KoinBuilder koinBuilder = (KoinBuilder)p0;
                int marker = VpnApplication.staticMarker;
                Intrinsics.checkNotNullParameter(koinBuilder, "$this$startKoin");
                // Case 25 starts Koin with AppModules.all as its only module, while case 24 passes
                // seven separate modules.
                DiModule modules = AppModules.all;
                Intrinsics.checkNotNullParameter(modules, "modules");
                // The argument must be a non-null DiModule, which is wrapped in a one-element
                // list.
                koinBuilder.modules(CollectionsKt.listOf(modules));
                return UnitResult.INSTANCE;
            }
            case 24: {
                KoinBuilder koinBuilder2 = (KoinBuilder)p0;
                int marker2 = VpnApplication.staticMarker;
                Intrinsics.checkNotNullParameter(koinBuilder2, "$this$startKoin");
                // The seven modules are handed over in this array order.
                koinBuilder2.modules(CollectionsKt.listOf(new DiModule[] { CoreModule.module, StorageModule.module, AppModules.uiModule, AppModules.appModule, DomainModule.module, VpnModule.module, AnalyticsModule.module }));
                return UnitResult.INSTANCE;
            }
            case 23: {
                DiModule module2 = (DiModule)p0;
                Intrinsics.checkNotNullParameter(module2, "$this$module");
                final Qualifier rootQualifier = KoinScopes.rootQualifier;
                // AppConfigStore is also declared as a factory in case 0, with the same root
                // qualifier and no named qualifier but a different lambda.
                module2.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(AppConfigStore.class), null, new ServiceModuleLambda(6), DefinitionKind.Factory)));
                // VpnStateHolder is likewise registered as an unqualified singleton in case 0, and
                // ConfigRepository is also registered in case 21.
                final InstanceDefinition register5 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(VpnStateHolder.class), null, new ServiceModuleLambda(7), DefinitionKind.Singleton), module2);
                final boolean createdAtStart = module2.createdAtStart;
                if (createdAtStart) {
                    module2.eagerInstances.add(register5);
                }
                final InstanceDefinition register6 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ConfigRepository.class), null, new ServiceModuleLambda(8), DefinitionKind.Singleton), module2);
                if (createdAtStart) {
                    module2.eagerInstances.add(register6);
                }
                return UnitResult.INSTANCE;
            }
            case 22: {
                DiModule module3 = (DiModule)p0;
                Intrinsics.checkNotNullParameter(module3, "$this$module");
                final Qualifier rootQualifier = KoinScopes.rootQualifier;
                // Every definition in case 22 is a singleton, so each one is eager whenever
                // createdAtStart is set. Only VpnServiceBinder is built by a ModuleLambda; the
                // rest use ServiceModuleLambda.
                final InstanceDefinition register7 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(VpnServiceBinder.class), null, new ModuleLambda(29), DefinitionKind.Singleton), module3);
                final boolean createdAtStart = module3.createdAtStart;
                if (createdAtStart) {
                    module3.eagerInstances.add(register7);
                }
                // This is the unqualified Retrofit. Cases 26 and 15 register Retrofit again under
                // the logTag and process qualifiers, so the three can be looked up separately.
                final InstanceDefinition register8 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(Retrofit.class), null, new ServiceModuleLambda(0), DefinitionKind.Singleton), module3);
                if (createdAtStart) {
                    module3.eagerInstances.add(register8);
                }
                final InstanceDefinition register9 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ConnectivityChecker.class), null, new ServiceModuleLambda(1), DefinitionKind.Singleton), module3);
                if (createdAtStart) {
                    module3.eagerInstances.add(register9);
                }
                final InstanceDefinition register10 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(TelemetryClient.class), null, new ServiceModuleLambda(2), DefinitionKind.Singleton), module3);
                if (createdAtStart) {
                    module3.eagerInstances.add(register10);
                }
                final InstanceDefinition register11 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(DnsResolver.class), null, new ServiceModuleLambda(3), DefinitionKind.Singleton), module3);
                if (createdAtStart) {
                    module3.eagerInstances.add(register11);
                }
                final InstanceDefinition register12 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(IpApi.class), null, new ServiceModuleLambda(4), DefinitionKind.Singleton), module3);
                if (createdAtStart) {
                    module3.eagerInstances.add(register12);
                }
                // OkHttpClient is registered alongside Retrofit in this same module.
                final InstanceDefinition register13 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(OkHttpClient.class), null, new ServiceModuleLambda(5), DefinitionKind.Singleton), module3);
                if (createdAtStart) {
                    module3.eagerInstances.add(register13);
                }
                final InstanceDefinition registerApiService = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ApiService.class), null, new ServiceModuleLambda(27), DefinitionKind.Singleton), module3);
                if (createdAtStart) {
                    module3.eagerInstances.add(registerApiService);
                }
                final InstanceDefinition registerFeedbackApi = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(FeedbackApi.class), null, new ServiceModuleLambda(28), DefinitionKind.Singleton), module3);
                if (createdAtStart) {
                    module3.eagerInstances.add(registerFeedbackApi);
                }
                final InstanceDefinition registerProfileApi = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ProfileApi.class), null, new ServiceModuleLambda(29), DefinitionKind.Singleton), module3);
                if (createdAtStart) {
                    module3.eagerInstances.add(registerProfileApi);
                }
                return UnitResult.INSTANCE;
            }
            case 21: {
                DiModule module4 = (DiModule)p0;
                Intrinsics.checkNotNullParameter(module4, "$this$module");
                final Qualifier rootQualifier = KoinScopes.rootQualifier;
                // Case 21 mixes singletons and factories. Only ConfigRepository, LoggerImpl,
                // UserStore, Logger and BugsnagReporter are registered, so only these can become
                // eager.
                final InstanceDefinition register14 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ConfigRepository.class), null, new ServiceModuleLambda(9), DefinitionKind.Singleton), module4);
                final boolean createdAtStart = module4.createdAtStart;
                if (createdAtStart) {
                    module4.eagerInstances.add(register14);
                }
                // Factories in this case use ModuleLambda or ServiceModuleLambda with different
                // numbers. Each number picks the builder for that type, so swapping numbers would
                // build the wrong object.
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ReportSender.class), null, new ModuleLambda(20), DefinitionKind.Factory)));
                final InstanceDefinition register15 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(LoggerImpl.class), null, new ModuleLambda(21), DefinitionKind.Singleton), module4);
                if (createdAtStart) {
                    module4.eagerInstances.add(register15);
                }
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(PermissionChecker.class), null, new ModuleLambda(22), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(LocaleProvider.class), null, new ModuleLambda(23), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(CountryProvider.class), null, new ModuleLambda(24), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ThemeStore.class), null, new ModuleLambda(25), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ProfileStore.class), null, new ModuleLambda(26), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(AuthStore.class), null, new ModuleLambda(27), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ConfigProviderImpl.class), null, new ModuleLambda(28), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(UserPropertiesHolder.class), null, new ServiceModuleLambda(10), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(SessionStore.class), null, new ServiceModuleLambda(11), DefinitionKind.Factory)));
                final InstanceDefinition register16 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(UserStore.class), null, new ServiceModuleLambda(12), DefinitionKind.Singleton), module4);
                if (createdAtStart) {
                    module4.eagerInstances.add(register16);
                }
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(SessionController.class), null, new ServiceModuleLambda(13), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ExtendedContractImpl.class), null, new ServiceModuleLambda(14), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(SubscriptionStore.class), null, new ServiceModuleLambda(15), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(UpdateChecker.class), null, new ModuleLambda(17), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(AppScope.class), null, new ModuleLambda(18), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(AnalyticsEvents.class), null, new ModuleLambda(19), DefinitionKind.Factory)));
                // Logger and LoggerImpl are declared as two separate singleton types, each with
                // its own builder.
                final InstanceDefinition registerLogger = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(Logger.class), null, new ServiceModuleLambda(30), DefinitionKind.Singleton), module4);
                if (createdAtStart) {
                    module4.eagerInstances.add(registerLogger);
                }
                final InstanceDefinition registerCrashReporter = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(BugsnagReporter.class), null, new ServiceModuleLambda(39), DefinitionKind.Singleton), module4);
                if (createdAtStart) {
                    module4.eagerInstances.add(registerCrashReporter);
                }
                // The remaining seven definitions are factories, so each lookup gets a fresh
                // instance.
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ModalWindow.ModalWindowFactory.class), null, new ServiceModuleLambda(31), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(PremiumInfoProvider.class), null, new ServiceModuleLambda(32), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(AnalyticsSettings.class), null, new ServiceModuleLambda(33), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(SwitchController.class), null, new ServiceModuleLambda(34), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ProfileManager.class), null, new ServiceModuleLambda(35), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(WebAuthDialog.class), null, new ServiceModuleLambda(37), DefinitionKind.Factory)));
                module4.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(WebHostService.class), null, new ServiceModuleLambda(38), DefinitionKind.Factory)));
                return UnitResult.INSTANCE;
            }
            case 20: {
                String serializedValue = (String)p0;
                Intrinsics.checkNotNullParameter(serializedValue, "serializedValue");
                // Searches the enum entries in declaration order and returns the first whose
                // getTypeName equals the string exactly, with case counted. A string with no match
                // throws NoSuchElementException instead of falling back to a default.
                for (SubscriptionBundleType type : (Iterable<SubscriptionBundleType>)SubscriptionBundleType.getEntries()) {
                    if (Intrinsics.areEqual(type.getTypeName(), serializedValue)) {
                        return type;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            case 19: {
                SubscriptionBundleType subscriptionBundleType = (SubscriptionBundleType)p0;
                Intrinsics.checkNotNullParameter(subscriptionBundleType, "bundleType");
                // Case 19 is the reverse of case 20, so a type written here and read back there
                // comes out as the same entry.
                return subscriptionBundleType.getTypeName();
            }
            case 18: {
                // Case 18 only checks that the builder is non-null and adds no elements, which
                // leaves the descriptor with no elements.
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder)p0, "<this>");
                return UnitResult.INSTANCE;
            }
            case 17: {
                FragmentSelectVpnServerBinding selectVpnServerBinding = (FragmentSelectVpnServerBinding)p0;
                KProperty[] serverListItems = SelectVpnServerFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(selectVpnServerBinding, "it");
                // Setting the adapter to null detaches it from the RecyclerView, so the view holds
                // no reference to the adapter once it is released. Cases 14 and 5 do the same for
                // other bindings.
                selectVpnServerBinding.recyclerView.setAdapter(null);
                return UnitResult.INSTANCE;
            }
            case 16: {
                InsetterBuilder insetterDsl2 = (InsetterBuilder)p0;
                Intrinsics.checkNotNullParameter(insetterDsl2, "$this$applyInsetter");
                // Case 16 applies vertical padding, then the default spacing, then horizontal
                // padding, in that order.
                CoroutineUtils.applyPaddingVertical(insetterDsl2);
                CoroutineUtils.applyDefaultSpacing(insetterDsl2);
                CoroutineUtils.applyPaddingHorizontal(insetterDsl2);
                return UnitResult.INSTANCE;
            }
            case 15: {
                DiModule module5 = (DiModule)p0;
                Intrinsics.checkNotNullParameter(module5, "$this$module");
                final Qualifier process = ProcessQualifiers.process;
                final Qualifier rootQualifier = KoinScopes.rootQualifier;
                // This Retrofit carries the process qualifier, which keeps it apart from the
                // unqualified one in case 22.
                final InstanceDefinition register17 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(Retrofit.class), process, new ModuleLambda(11), DefinitionKind.Singleton), module5);
                final boolean createdAtStart = module5.createdAtStart;
                if (createdAtStart) {
                    module5.eagerInstances.add(register17);
                }
                final InstanceDefinition register18 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(AnalyticsService.class), null, new ModuleLambda(12), DefinitionKind.Singleton), module5);
                if (createdAtStart) {
                    module5.eagerInstances.add(register18);
                }
                // The three singletons in this case become eager together when createdAtStart is
                // set, while UserProvider and TrialReasonStore below stay factories.
                final InstanceDefinition register19 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(FacebookGraphApi.class), null, new ModuleLambda(13), DefinitionKind.Singleton), module5);
                if (createdAtStart) {
                    module5.eagerInstances.add(register19);
                }
                module5.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(UserProvider.class), null, new ModuleLambda(14), DefinitionKind.Factory)));
                module5.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(TrialReasonStore.class), null, new ModuleLambda(15), DefinitionKind.Factory)));
                return UnitResult.INSTANCE;
            }
            case 14: {
                PrivacySettingsBinding privacySettingsBinding = (PrivacySettingsBinding)p0;
                Intrinsics.checkNotNullParameter(privacySettingsBinding, "it");
                privacySettingsBinding.recyclerView.setAdapter(null);
                return UnitResult.INSTANCE;
            }
            case 13: {
                InsetterBuilder insetterDsl3 = (InsetterBuilder)p0;
                Intrinsics.checkNotNullParameter(insetterDsl3, "$this$applyInsetter");
                CoroutineUtils.applyPaddingVertical(insetterDsl3);
                // Case 13 is vertical plus horizontal padding, without the default spacing that
                // case 16 adds.
                CoroutineUtils.applyPaddingHorizontal(insetterDsl3);
                return UnitResult.INSTANCE;
            }
            case 12: {
                // The key is passed through JsonPrimitive, so it is written as a quoted JSON
                // string. The value is appended by its toString. For example, the entry ("a", 1)
                // becomes "a":1.
                return JsonElementKt.JsonPrimitive((String)((Map.Entry)p0).getKey()) + ":" + ((Map.Entry)p0).getValue();
            }
            case 11: {
                String value = (String)p0;
                Intrinsics.checkNotNullParameter(value, "it");
                // Wraps the string in double quotes and copies the characters inside unchanged.
                // For example, abc becomes "abc".
                return "\"" + value + "\"";
            }
            case 10: {
                ClassSerialDescriptorBuilder serialDescriptorBuilder = (ClassSerialDescriptorBuilder)p0;
                Intrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                // Adds five named elements. Their indices 0–4 follow the call order, and the last
                // argument marks each one as not optional.
                serialDescriptorBuilder.element("JsonPrimitive", new DeferredDescriptor(new SerialLambda(20)), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("JsonNull", new DeferredDescriptor(new SerialLambda(21)), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("JsonLiteral", new DeferredDescriptor(new SerialLambda(22)), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("JsonObject", new DeferredDescriptor(new SerialLambda(23)), CollectionsKt.emptyList(), false);
                serialDescriptorBuilder.element("JsonArray", new DeferredDescriptor(new SerialLambda(24)), CollectionsKt.emptyList(), false);
                return UnitResult.INSTANCE;
            }
            case 9: {
                TypeBuilder typeBuilder = (TypeBuilder)p0;
                Intrinsics.checkNotNullParameter(typeBuilder, "$this$type");
                // Cases 9 and 3 are identical calls. Case 2 passes the same arguments to
                // applyOptionsWithMask$default instead.
                TypeBuilder.applyOptions$default(typeBuilder, false, false, true, 111);
                return UnitResult.INSTANCE;
            }
            case 8: {
                final DebugRecord debugRecord = (DebugRecord)p0;
                Intrinsics.checkNotNullParameter(debugRecord, "it");
                // Builds the prefix "[category name {", then leaves the details and the closing
                // "}]" to appendAndBuild. For category net and name dns, the text starts "[net dns
                // {".
                return KotlinSupport.appendAndBuild(new StringBuilder("[").append(debugRecord.category).append(' ').append(debugRecord.name).append(" {"), debugRecord.details, "}]");
            }
            case 7: {
                // Case 7 only checks that the binding is non-null and does nothing else.
                Intrinsics.checkNotNullParameter((ViewBinding)p0, "it");
                return UnitResult.INSTANCE;
            }
            case 6: {
                String value = (String)p0;
                KProperty[] delegatedProperties = FacebookAuthFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(value, "it");
                // Case 6 returns false for every non-null string; only a null argument fails, at
                // the check.
                return Boolean.FALSE;
            }
            case 5: {
                BuySubscriptionBinding buySubscriptionBinding = (BuySubscriptionBinding)p0;
                BuySubscriptionFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(buySubscriptionBinding, "it");
                buySubscriptionBinding.recyclerView.setAdapter(null);
                return UnitResult.INSTANCE;
            }
            case 4: {
                InsetterBuilder insetterDsl4 = (InsetterBuilder)p0;
                Intrinsics.checkNotNullParameter(insetterDsl4, "$this$applyInsetter");
                // Case 4 applies horizontal padding only.
                CoroutineUtils.applyPaddingHorizontal(insetterDsl4);
                return UnitResult.INSTANCE;
            }
            case 3: {
                TypeBuilder typeBuilder2 = (TypeBuilder)p0;
                Intrinsics.checkNotNullParameter(typeBuilder2, "$this$type");
                TypeBuilder.applyOptions$default(typeBuilder2, false, false, true, 111);
                return UnitResult.INSTANCE;
            }
            case 2: {
                TypeBuilder typeBuilder3 = (TypeBuilder)p0;
                Intrinsics.checkNotNullParameter(typeBuilder3, "$this$type");
                TypeBuilder.applyOptionsWithMask$default(typeBuilder3, false, false, true, 111);
                return UnitResult.INSTANCE;
            }
            case 1: {
                TypeBuilder typeBuilder4 = (TypeBuilder)p0;
                Intrinsics.checkNotNullParameter(typeBuilder4, "$this$type");
                // Case 1 differs from case 2 in its flags and in its last argument, 125 instead of
                // 111.
                TypeBuilder.applyOptionsWithMask$default(typeBuilder4, true, false, false, 125);
                return UnitResult.INSTANCE;
            }
            case 0: {
                DiModule module6 = (DiModule)p0;
                Intrinsics.checkNotNullParameter(module6, "$this$module");
                final Qualifier rootQualifier = KoinScopes.rootQualifier;
                // Case 0 registers six factories and one singleton. The VpnStateHolder singleton
                // goes into eagerInstances only if createdAtStart is set.
                module6.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(AppConfigStore.class), null, new ModuleLambda(0), DefinitionKind.Factory)));
                module6.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(ConsentManager.class), null, new ModuleLambda(1), DefinitionKind.Factory)));
                module6.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(PurchaseManager.class), null, new ModuleLambda(2), DefinitionKind.Factory)));
                module6.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(AccountStore.class), null, new ModuleLambda(3), DefinitionKind.Factory)));
                module6.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(NetworkMonitor.class), null, new ModuleLambda(4), DefinitionKind.Factory)));
                module6.addDefinition(new DefinitionWrapper(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(VpnStatsTracker.class), null, new ServiceModuleLambda(36), DefinitionKind.Factory)));
                final InstanceDefinition register21 = KotlinSupport.register(new DiDefinition(rootQualifier, ClassMapping.getKotlinClass(VpnStateHolder.class), null, new ModuleLambda(5), DefinitionKind.Singleton), module6);
                if (module6.createdAtStart) {
                    module6.eagerInstances.add(register21);
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
