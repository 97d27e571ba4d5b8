/*
 * Packs many unrelated small roles into one class. Each constructor sets kind and fills the two
 * untyped fields first and second, and each instance method other than toString casts those fields
 * to the types its own role needs, so a method only works on an instance built for its role. The
 * roles include an action-mode callback that wraps another callback and tidies an
 * AppCompatDelegateImpl, an instance provider, a launch-intent check over package names, a
 * registry of primitive constructors and wrappers, a filter for native crash reports, a lookup of
 * generated DSL-JSON converters, billing event logging and starting view-load spans. Only toString
 * reads kind.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;
import android.view.animation.Animation;

import androidx.appcompat.view.menu.MenuBuilder;

import com.bugsnag.android.NativeInterface;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiModeHandler implements ActionModeCallback, InstanceProvider, AuxiliaryHandler {
    /**
     * Records which constructor built the instance, for example 8 for the stop arrays, 11 for the
     * registry maps and 14 for inset bounds.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Only kinds 4 and 11 get fields here; any other number leaves first and second null.
     */
    public MultiModeHandler(int i) {
        this.kind = i;
        switch (i) {
            case 4:
                this.first = IntentUtils.INSTANCE;
                // Two fixed package names that matchesAnyFilter checks for launch intents.
                this.second = ListUtils.listOf(new String[]{"com.caltarex.browser", "com.aloha.browser"});
                return;
            case 11:
                this.first = new HashMap();
                this.second = new HashMap();
                return;
            default:
                return;
        }
    }

    /**
     * Three int values paired with positions 0, 0.5 and 1; the two-value constructor below uses 0
     * and 1 instead, and the list constructor takes positions from the caller.
     */
    public MultiModeHandler(int i, int i2, int i3) {
        this.kind = 8;
        this.first = new int[]{i, i2, i3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Note the order: obj lands in second and obj2 in first, the reverse of the four-argument
     * constructor.
     */
    public MultiModeHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * An Animator is wrapped in a new AnimatorSet held in second, with first null; the Animation
     * constructor below does the reverse.
     */
    public MultiModeHandler(Animator animator) {
        this.kind = 7;
        this.first = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.second = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Builds the billing logger: a JsonWriter whose transport sends proto-encoded events through
     * the CCT destination, paired with the client info that goes into every message.
     */
    public MultiModeHandler(Context context, zzgu clientInfo) {
        this.kind = 15;
        JsonWriter jsonWriter = new JsonWriter();
        try {
            TransportRuntime.initialize(context);
            TransportFactory factory = TransportRuntime.getInstance().newFactory(CctDestination.INSTANCE);
            Encoding encoding = new Encoding("proto");
            VpnNotifier variable = new VpnNotifier(21);
            Set set = (Set) factory.supportedEncodings;
            // The factory must list the proto encoding; otherwise the IllegalArgumentException
            // thrown here is caught below like any other setup failure, so this constructor does
            // not propagate it.
            if (set.contains(encoding)) {
                jsonWriter.transport = new TransportImpl((TransportContext) factory.transportContext, encoding, variable, (TransportRuntime) factory.runtime);
            } else {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, set}));
            }
        } catch (Throwable e) {
            // logging stays off when the transport can't be set up
            jsonWriter.disabled = true;
        }
        // The writer is stored even when setup failed.
        this.second = jsonWriter;
        this.first = clientInfo;
    }

    public MultiModeHandler(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public MultiModeHandler(RoomDatabase roomDatabase) {
        this.kind = 0;
        this.first = roomDatabase;
        this.second = new PreferenceDao(roomDatabase, 4);
    }

    /**
     * Copies both maps, so registrations made through this instance never touch the builder's own
     * maps.
     */
    public MultiModeHandler(PrimitiveRegistryBuilder registryBuilder) {
        this.kind = 11;
        this.first = new HashMap(registryBuilder.primitiveConstructors);
        this.second = new HashMap(registryBuilder.primitiveWrappers);
    }

    public MultiModeHandler(BugsnagLogger logger) {
        this.kind = 12;
        Collection<String> enabledReleaseStages = NativeInterface.getEnabledReleaseStages();
        // A null from NativeInterface becomes an empty set, which readReleaseFilter treats as no
        // release-stage check at all.
        Collection releaseStages = enabledReleaseStages != null ? enabledReleaseStages : EmptySet.INSTANCE;
        this.first = logger;
        this.second = releaseStages;
    }

    public MultiModeHandler(SpanProcessor spanProcessor, SpanStartCallback callback) {
        this.kind = 13;
        Intrinsics.checkNotNullParameter(spanProcessor, "spanProcessor");
        this.first = spanProcessor;
        this.second = callback;
    }

    /**
     * first starts as an empty set of class names already processed; second snapshots the given
     * loaders into an array, so later changes to the set are not seen.
     */
    public MultiModeHandler(HashSet hashSet) {
        this.kind = 6;
        this.first = new HashSet();
        this.second = (ClassLoader[]) hashSet.toArray(new ClassLoader[0]);
    }

    public MultiModeHandler(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 14;
        this.first = InsetsCompat.toCompatInsets(bounds.getLowerBound());
        this.second = InsetsCompat.toCompatInsets(bounds.getUpperBound());
    }

    public MultiModeHandler(int i, int i2) {
        this.kind = 8;
        this.first = new int[]{i, i2};
        this.second = new float[]{0.0f, 1.0f};
    }

    public MultiModeHandler(Animation animation) {
        this.kind = 7;
        this.first = animation;
        this.second = null;
    }

    /**
     * The second list must hold at least as many items as the first, or get throws
     * IndexOutOfBoundsException; extra items are ignored. Each element is unboxed, so a null entry
     * throws.
     */
    public MultiModeHandler(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 8;
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Builds the class names where a generated converter for str may live. For "com.x.Foo" the
     * three results are "com.x._Foo_DslJsonConverter", "dsl_json.com.x._Foo_DslJsonConverter" and
     * "dsl_json.com.x.FooDslJsonConverter"; a name with no dot gives a single candidate.
     */
    public static String[] dslJsonConverterCandidates(String str) {
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf == -1) {
            return new String[]{StringUtils.concat("_", str, "_DslJsonConverter")};
        }
        String substring = str.substring(0, lastIndexOf);
        String substring2 = str.substring(lastIndexOf + 1);
        return new String[]{substring + '.' + "_" + substring2 + "_DslJsonConverter", "dsl_json." + substring + '.' + "_" + substring2 + "_DslJsonConverter", "dsl_json." + substring + '.' + substring2 + "DslJsonConverter"};
    }

    /**
     * Tells the wrapped callback first, then undoes what the delegate set up for the mode: it
     * cancels a pending popup show, fades the action mode view out, clears the delegate's
     * actionMode, requests new insets and refreshes the back callback.
     */
    @Override
    public void onDestroyActionMode(ActionModeBase actionMode) {
        ((ActionModeCallback) this.first).onDestroyActionMode(actionMode);
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.second;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            // A fade that is still running is cancelled, so the new fade-out is the only animation
            // driving the view's alpha.
            ViewPropertyAnimation runningAnimation = delegate.fadeAnimation;
            if (runningAnimation != null) {
                runningAnimation.cancel();
            }
            ViewPropertyAnimation fadeOut = ViewCompatUtils.animate(delegate.actionModeView);
            fadeOut.alpha(0.0f);
            delegate.fadeAnimation = fadeOut;
            fadeOut.setListener(new ActionModeFadeListener(this, 2));
        }
        delegate.actionMode = null;
        ViewGroup viewGroup = delegate.subDecor;
        int overScrollMode = ViewCompatUtils.OVER_SCROLL_ALWAYS;
        ViewInsetsUtils.requestApplyInsets(viewGroup);
        delegate.updateBackCallbackState();
    }

    @Override
    public boolean onActionItemSelected(ActionModeBase actionMode, MenuItem menuItem) {
        return ((ActionModeCallback) this.first).onActionItemSelected(actionMode, menuItem);
    }

    @Override
    public boolean onCreateActionMode(ActionModeBase actionMode, MenuBuilder menuBuilder) {
        return ((ActionModeCallback) this.first).onCreateActionMode(actionMode, menuBuilder);
    }

    /**
     * Requests new insets for the sub-decor before the wrapped callback prepares the menu, then
     * returns that callback's answer.
     */
    @Override
    public boolean onPrepareActionMode(ActionModeBase actionMode, Menu menu) {
        AppCompatDelegateImpl delegate;
        delegate = ((AppCompatDelegateImpl) this.second);
        ViewGroup viewGroup = delegate.subDecor;
        int overScrollMode = ViewCompatUtils.OVER_SCROLL_ALWAYS;
        ViewInsetsUtils.requestApplyInsets(viewGroup);
        return ((ActionModeCallback) this.first).onPrepareActionMode(actionMode, menu);
    }

    /**
     * Builds a new ContextComponent on each call from the values the two providers give at that
     * moment.
     */
    @Override
    public Object get() {
        Context context = (Context) ((InstanceProvider) this.first).get();
        Object config = ((InstanceProvider) this.second).get();
        return new ContextComponent(context, (ComponentConfig) config);
    }

    /**
     * True as soon as one package in the list has a launch intent; an empty list gives false
     * without calling IntentUtils.
     */
    public boolean matchesAnyFilter() {
        List list = (List) this.second;
        boolean isCollection = list instanceof Collection;
        if (isCollection && list.isEmpty()) {
            return false;
        }
        for (Object item : list) {
            String str = (String) item;
            ((IntentUtils) this.first).getClass();
            if (IntentUtils.hasLaunchIntent(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keys by the pair of key class and primitive class. Registering an equal constructor again is
     * a no-op, while a different one for the same pair throws. Equality is checked in both
     * directions, so an equals that holds one way only is not enough.
     */
    public void registerPrimitiveConstructor(PrimitiveConstructor constructor) throws GeneralSecurityException {
        PrimitiveConstructorKey key = new PrimitiveConstructorKey(constructor.keyClass, constructor.primitiveClass);
        HashMap hashMap = (HashMap) this.first;
        if (hashMap.containsKey(key)) {
            PrimitiveConstructor existing = (PrimitiveConstructor) hashMap.get(key);
            if (!existing.equals(constructor) || !constructor.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key);
            }
            return;
        }
        hashMap.put(key, constructor);
    }

    public void registerPrimitiveWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        // Same duplicate rule as registerPrimitiveConstructor, but keyed by the primitive class
        // alone and with an explicit null check first.
        if (wrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class primitiveClass = wrapper.getPrimitiveClass();
        HashMap hashMap = (HashMap) this.second;
        if (hashMap.containsKey(primitiveClass)) {
            PrimitiveWrapper existing = (PrimitiveWrapper) hashMap.get(primitiveClass);
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + primitiveClass);
            }
            return;
        }
        hashMap.put(primitiveClass, wrapper);
    }

    // Returns true when the native report should be discarded.
    public boolean readReleaseFilter(JsonReader jsonReader) throws IOException {
        // Reads the report's top-level keys until both the app and exceptions sections have been
        // seen or the keys run out, and returns true as soon as either section calls for
        // discarding. With stages {"production"}, an app.releaseStage of "staging" returns true;
        // with an empty stage set the app section is skipped unread.
        jsonReader.beginObject();
        boolean appPending = true;
        boolean exceptionsPending = true;
        boolean discard;
        do {
            boolean hasNext = jsonReader.hasNext();
            discard = false;
            // Both sections read without a discard, or no keys left: the report is kept without
            // reading the rest.
            if (!hasNext || !appPending && !exceptionsPending) {
                return false;
            }
            String nextName = jsonReader.nextName();
            if (Intrinsics.areEqual(nextName, "app")) {
                Collection collection = (Collection) this.second;
                appSection:
                {
                    // With allowed stages configured, the first releaseStage not among them ends
                    // the scan, leaving the reader inside the app object.
                    if (!collection.isEmpty()) {
                        jsonReader.beginObject();
                        while (jsonReader.peek() != JsonToken.END_OBJECT) {
                            if (Intrinsics.areEqual(jsonReader.nextName(), "releaseStage")) {
                                if (!collection.contains(jsonReader.nextString())) {
                                    discard = true;
                                    break appSection;
                                }
                            } else {
                                jsonReader.skipValue();
                            }
                        }
                        jsonReader.endObject();
                    } else {
                        jsonReader.skipValue();
                    }
                    discard = false;
                }
                appPending = false;
            } else if (Intrinsics.areEqual(nextName, "exceptions")) {
                // Every exception object is scanned; the first errorClass that NativeInterface
                // marks for discarding is logged and ends the scan.
                jsonReader.beginArray();
                exceptionsLoop:
                while (true) {
                    if (jsonReader.peek() == JsonToken.END_ARRAY) {
                        jsonReader.endArray();
                        discard = false;
                        break;
                    }
                    jsonReader.beginObject();
                    while (true) {
                        if (jsonReader.peek() == JsonToken.END_OBJECT) {
                            jsonReader.endObject();
                            continue exceptionsLoop;
                        }
                        if (Intrinsics.areEqual(jsonReader.nextName(), "errorClass")) {
                            if (NativeInterface.isDiscardErrorClass(jsonReader.nextString())) {
                                ((BugsnagLogger) this.first).debug("Discarding native report due to errorClass");
                                discard = true;
                                break exceptionsLoop;
                            }
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                }
                exceptionsPending = false;
            } else {
                // Any other key is skipped whole.
                jsonReader.skipValue();
            }
        } while (!discard);
        return true;
    }

    /**
     * Synchronized and run once per class name: the set add fails for a name already seen, so
     * repeat calls return at once. Every candidate name is tried in every stored loader, and
     * reflection failures such as a missing class are ignored.
     */
    public synchronized void initializeProviders(Class cls) {
        String name = cls.getName();
        if (!((HashSet) this.first).add(name)) {
            return;
        }
        String[] candidates = dslJsonConverterCandidates(name);
        for (ClassLoader classLoader : (ClassLoader[]) this.second) {
            for (String str : candidates) {
                try {
                    Class<?> loadClass = classLoader.loadClass(str);
                    if (DslJsonConfiguration.class.isAssignableFrom(loadClass)) {
                        MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0.m(loadClass.getDeclaredConstructor(null).newInstance(null));
                        throw null;
                    }
                } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException unused) {
                }
            }
        }
    }

    /**
     * Ignores a null event. Each message carries the stored client info plus the event, and any
     * Throwable from building or sending is logged under the BillingLogger tag and swallowed.
     */
    public void logClientEvent(zzga event) {
        if (event == null) {
            return;
        }
        try {
            zzhd builder = zzhe.zzy();
            builder.zzn((zzgu) this.first);
            builder.zzl(event);
            ((JsonWriter) this.second).log((zzhe) builder.zzf());
        } catch (Throwable th) {
            zzb.zzl("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Same as logClientEvent, but adds event details instead of a client event.
     */
    public void logEventDetails(zzge details) {
        if (details == null) {
            return;
        }
        try {
            zzhd builder = zzhe.zzy();
            builder.zzn((zzgu) this.first);
            builder.zzm(details);
            ((JsonWriter) this.second).log((zzhe) builder.zzf());
        } catch (Throwable th) {
            zzb.zzl("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Names the span "[ViewLoadPhase/" + phase name + short view type + "]" + str and starts it in
     * category 3, then records the view name, the view type and the combined phase name as
     * attributes.
     */
    public SpanImpl startViewLoadPhaseSpan(String str, int viewType, ViewLoadPhase phase, SpanOptions options, SpanProcessor spanProcessor) {
        EnumChecks.checkParameter(viewType, "viewType");
        Intrinsics.checkNotNullParameter(spanProcessor, "spanProcessor");
        String typeName = ViewTypes.shortName(viewType);
        String phaseName = Intrinsics.stringPlus(phase.phaseName, typeName);
        SpanImpl startViewLoadSpan = startViewLoadSpan(3, "[ViewLoadPhase/" + phaseName + "]" + str, options, spanProcessor);
        SpanAttributes attributes = startViewLoadSpan.attributes;
        attributes.set("bugsnag.view.name", str);
        attributes.set("bugsnag.view.type", ViewTypes.attributeName(viewType));
        attributes.set("bugsnag.phase", phaseName);
        return startViewLoadSpan;
    }

    /**
     * Starts a span in the given category. The parent comes from options; with no usable parent, a
     * random trace id and parent span id 0 are used, so the span starts a new trace. The start
     * time is the option value when options.isOptionSet(1) holds, else elapsedRealtimeNanos. The
     * function in second sees every new span before it is returned.
     */
    public SpanImpl startViewLoadSpan(int spanCategory, String str, SpanOptions options, SpanProcessor spanProcessor) {
        SpanContext parentContext = options.getParentContext();
        if (parentContext != null) {
            UUID parentTraceId = parentContext.getTraceId();
            // an all-zero trace id means there is no real parent
            if (parentTraceId.getMostSignificantBits() == 0 && parentTraceId.getLeastSignificantBits() == 0) {
                parentContext = null;
            }
        } else {
            parentContext = null;
        }
        long startTime = options.isOptionSet(1) ? options.startTime : SystemClock.elapsedRealtimeNanos();
        UUID traceId = parentContext != null ? parentContext.getTraceId() : null;
        if (traceId == null) {
            traceId = UUID.randomUUID();
        }
        long parentSpanId = parentContext != null ? parentContext.getSpanId() : 0L;
        Object companion = SpanImpl.Companion;
        Intrinsics.checkNotNullExpressionValue(traceId, "parentContext?.traceId ?: UUID.randomUUID()");
        SpanImpl span = new SpanImpl(str, spanCategory, startTime, traceId, parentSpanId, spanProcessor, options.makeContext);
        ((Function1) this.second).invoke(span);
        return span;
    }

    /**
     * Starts a category 2 view-load span named "[ViewLoad/" + short type + "]" + str. An explicit
     * isFirstClass counts only when options.isOptionSet(8) holds. The context stack is checked
     * before the new span starts, so the new span never counts against itself.
     */
    public SpanImpl startViewLoadSpanWithOptions(int viewType, String str, SpanOptions options, SpanProcessor spanProcessor) {
        EnumChecks.checkParameter(viewType, "viewType");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(spanProcessor, "spanProcessor");
        boolean firstClass = true;
        Boolean bool = options.isFirstClass;
        if (!options.isOptionSet(8)) {
            bool = null;
        }
        if (bool == null) {
            // first class only when no other view load span is open
            SpanContext.Storage.getClass();
            Deque deque = SpanContextStorage.getContextStack();
            if (!deque.isEmpty()) {
                Iterator it = deque.iterator();
                while (it.hasNext()) {
                    SpanContext context = (SpanContext) it.next();
                    if (context instanceof SpanImpl && ((SpanImpl) context).spanCategory == 2) {
                        firstClass = false;
                        break;
                    }
                }
            }
        } else {
            firstClass = bool.booleanValue();
        }
        SpanImpl startViewLoadSpan = startViewLoadSpan(2, "[ViewLoad/" + ViewTypes.shortName(viewType) + "]" + str, options, spanProcessor);
        String typeAttribute = ViewTypes.attributeName(viewType);
        SpanAttributes attributes = startViewLoadSpan.attributes;
        attributes.set("bugsnag.view.type", typeAttribute);
        attributes.set("bugsnag.view.name", str);
        attributes.getClass();
        // Written straight into entries as a Boolean rather than through set.
        attributes.entries.put("bugsnag.span.first_class", Boolean.valueOf(firstClass));
        SpanContext.Storage.getClass();
        // find the open app start span, if any
        Iterator iterator = SpanContextStorage.getContextStack().iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            SpanContext context = (SpanContext) found;
            if (context instanceof SpanImpl && ((SpanImpl) context).spanCategory == 5) {
                break;
            }
        }
        SpanImpl appStartSpan = found instanceof SpanImpl ? (SpanImpl) found : null;
        // Only the first view load during an app start fills these; once first_view_name is set,
        // later loads leave the app start span alone.
        if (appStartSpan != null) {
            SpanAttributes appStartAttributes = appStartSpan.attributes;
            appStartAttributes.getClass();
            if (appStartAttributes.entries.get("bugsnag.app_start.first_view_name") == null) {
                appStartAttributes.set("bugsnag.view.type", typeAttribute);
                appStartAttributes.set("bugsnag.app_start.first_view_name", str);
            }
        }
        return startViewLoadSpan;
    }

    /**
     * Only kind 14 gets a custom form, such as Bounds{lower=... upper=...}; other kinds use
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                return "Bounds{lower=" + (InsetsCompat) this.first + " upper=" + (InsetsCompat) this.second + "}";
            default:
                return super.toString();
        }
    }
}
