/*
 * One object plays one of several unrelated roles, picked by the constructor and recorded in kind,
 * with primary and secondary holding that role's collaborators. The roles include a parsed plugin
 * chain kept as a name-to-options map plus a selected name, and a retrying trace delivery that
 * writes failed payloads to files. Others are a lock-guarded JSON file store, progress-bar
 * drawable rewrapping, dependency queries over a database, date parsing, install-referrer handling
 * and message sending. Each method casts primary or secondary to the type its role needs, so it
 * assumes the instance was built for that role; with another role's objects its casts fail or it
 * sees null. toString switches on kind, so only the plugin-chain and retry-delivery roles print
 * their state and every other kind falls back to the default.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.JsonReader;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.bugsnag.android.ErrorType;
import com.github.shadowsocks.aloha.AlohaCore$listenForPackageChanges$1;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MultiWrapper implements TypeSource, InstallReferrerStateListener, TraceDelivery, TargetDecorator, OnCompleteListener {
   /**
    * Attribute order fixes the indexes loadDrawables reads: index 0 yields the indeterminate
    * drawable and index 1 the progress drawable.
    */
   public static final int[] DRAWABLE_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
   // Selects which of the roles below this instance plays and what primary/secondary hold
   public final int kind;
   /**
    * Each kind stores different types here, e.g. kind 15 keeps the File in primary and its
    * ReentrantReadWriteLock in secondary, and kind 12 keeps the name-to-options map in primary and
    * the selected name in secondary; both fields are public and not final, and wrapDrawable
    * reassigns secondary.
    */
   public Object primary;
   public Object secondary;

   /**
    * Kind 0: the database backs the two dependency queries, and secondary gets a PreferenceDao
    * built over the same database.
    */
   public MultiWrapper(e80 database) {
      this.kind = 0;
      this.primary = database;
      this.secondary = new PreferenceDao(database, 0);
   }

   /**
    * Kind 1: used by loadDrawables and wrapDrawable; secondary starts null and wrapDrawable stores
    * the first bitmap it meets there.
    */
   public MultiWrapper(ProgressBar progressBar) {
      this.kind = 1;
      this.primary = progressBar;
   }

   /**
    * Kind 3: parseDate reads only the DateFormatCache in secondary, using it as the fallback
    * format source.
    */
   public MultiWrapper(DateParserDelegate delegate) {
      this.kind = 3;
      this.primary = delegate;
      this.secondary = new DateFormatCache(4);
   }

   /**
    * Kind 4: the card goes in secondary, which setShadowPadding reads; primary stays null.
    */
   public MultiWrapper(CardView cardView) {
      this.kind = 4;
      this.secondary = cardView;
   }

   /**
    * Kind 6: the watcher is attached before the editable factory is set, and the factory is one
    * process-wide instance created lazily, so every wrapped EditText shares it.
    */
   public MultiWrapper(EditText editText) {
      this.kind = 6;
      this.primary = editText;
      EmojiEditTextWatcher watcher = new EmojiEditTextWatcher(editText);
      this.secondary = watcher;
      editText.addTextChangedListener(watcher);
      // The unsynchronized check skips the lock once the factory exists; the second check inside
      // the lock stops two threads that both saw null from creating two factories.
      if(WatchingEditableFactory.instance == null) {
         Object lock;
         lock = WatchingEditableFactory.lock;
         synchronized(lock) {
            if(WatchingEditableFactory.instance == null) {
               WatchingEditableFactory factory = new WatchingEditableFactory();

               try {
                  // Any failure of this class lookup is swallowed, leaving watcherClass unset, and
                  // the factory is still published below.
                  WatchingEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatchingEditableFactory.class.getClassLoader());
               } catch (Throwable e) {
               }

               WatchingEditableFactory.instance = factory;
            }
         }
      }

      // Runs on every construction, including when the factory already existed.
      editText.setEditableFactory(WatchingEditableFactory.instance);
   }

   /**
    * Kind 8: the button is kept in secondary and the delegate in primary, the reverse of most
    * other constructors.
    */
   public MultiWrapper(FloatingActionButton fab, qI delegate) {
      this.kind = 8;
      this.secondary = fab;
      this.primary = delegate;
   }

   /**
    * Kind 15: readJsonFile takes the read lock and writeJsonFile the write lock, so reads may
    * overlap but a write excludes reads and other writes; the lock belongs to this instance, so
    * only calls through the same instance are ordered by it.
    */
   public MultiWrapper(File file) {
      this.kind = 15;
      this.primary = file;
      this.secondary = new ReentrantReadWriteLock();
   }

   /**
    * Kind 11: a Messenger is built around the binder for sendMessage; the bundle is kept in
    * secondary.
    */
   public MultiWrapper(IBinder target, Bundle data) {
      this.kind = 11;
      this.primary = new Messenger(target);
      this.secondary = data;
   }

   /**
    * Roles needing no constructor arguments; kind 13 leaves both fields null, and any kind not
    * listed, including values used by other constructors, gets a fresh lock object and a queue of
    * capacity 512.
    */
   public MultiWrapper(int kind) {
      this.kind = kind;
      switch (kind) {
         case 9:
            AnalyticsPreferences preferences = AnalyticsPreferences.INSTANCE;
            Context context = AppContext.context;
            // Kind 9 needs the shared application context; when it is null the call below runs and
            // throw null raises a NullPointerException, so no instance is built.
            if (context == null) {
               qI.Z("context");
               throw null;
            }

            qI.n(preferences, "analyticsPreferences");
            this.primary = preferences;
            this.secondary = context;
            break;
         case 13:
            break;
         case 17:
            this.primary = Collections.emptyList();
            this.secondary = Collections.emptyList();
            break;
         default:
            this.primary = new Object();
            this.secondary = new ArrayBlockingQueue(512);
            break;
      }
   }

   /**
    * Lets callers pick any kind with arbitrary collaborators; the roles used by getType, decorate,
    * applyWindowInsets, onComplete and onInstallReferrerSetupFinished have no dedicated
    * constructor and are built here.
    */
   public MultiWrapper(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Kind 12: each newline-separated line becomes a PluginOptions; lines with a non-empty plugin
    * name are stored by name in insertion order, and the first line's name, even if empty, becomes
    * the selected name.
    */
   public MultiWrapper(String chain) {
      this.kind = 12;
      Iterable lines = StringSplitter.split(chain, new char[]{'\n'}, 0, 6);
      ArrayList parsed = new ArrayList(CollectionSizes.sizeOrDefault(lines, 10));

      for(String line : (Iterable<String>) lines) {
         PluginOptions config;
         // Lines with this prefix are parsed as command-line style arguments instead of going
         // through the PluginOptions string constructor.
         if(StringPrefixes.startsWith(line, "kcptun ", false)) {
            config = new PluginOptions();
            config.pluginName = "kcptun";

            try {
               // The first argument is the prefix word itself, so it is dropped before options are
               // read.
               Iterator arguments = ListSlicing.drop(ResourceDrawables.parseArguments(line), 1).iterator();

               while(arguments.hasNext()) {
                  String currentKey = (String)arguments.next();
                  // This flag is stored with a null value; every other option must start with two
                  // dashes and takes the following argument as its value, e.g. "--mode fast"
                  // stores mode=fast.
                  if(qI.c(currentKey, "--nocomp")) {
                     config.put("nocomp", null);
                  } else {
                     if(!StringPrefixes.startsWith(currentKey, "--", false)) {
                        throw new IllegalArgumentException("Unknown kcptun parameter: " + currentKey);
                     }

                     String optionName = currentKey.substring(2);
                     qI.m(optionName, "substring(...)");
                     config.put(optionName, arguments.next());
                  }
               }
            } catch (Exception e) {
               // Any failure, including the unknown-parameter error or an option with no argument
               // left for arguments.next(), is only logged; the options read so far stay in config
               // and it is still added.
               CoroutineUtils.logInfo("log: priority = [5], tag = [PluginConfiguration], msg = [" + e.getMessage() + "]");
            }
         } else {
            config = new PluginOptions(line, true);
         }

         parsed.add(config);
      }

      ArrayList named = new ArrayList();

      // Entries without a name stay out of the map, though the first of them can still set
      // selected to "" below.
      for(Object element : parsed) {
         if(((PluginOptions)element).pluginName.length() > 0) {
            named.add(element);
         }
      }

      // The map is presized for the named entries with a floor of 16; for a repeated name the
      // later line's options replace the earlier ones while the key keeps its first position.
      int capacity = MapCapacity.forSize(CollectionSizes.sizeOrDefault(named, 10));
      if(capacity < 16) {
         capacity = 16;
      }

      LinkedHashMap byName = new LinkedHashMap(capacity);

      for(Object element : named) {
         byName.put(((PluginOptions)element).pluginName, element);
      }

      String selected;
      // Example: lines named a then b select a; an empty parsed list selects "".
      if(parsed.isEmpty()) {
         selected = "";
      } else {
         selected = ((PluginOptions)parsed.get(0)).pluginName;
      }

      qI.n(selected, "selected");
      this.primary = byName;
      this.secondary = selected;
   }

   /**
    * Kind 14: retryable failed deliveries are written to files through retryQueue, and every call
    * is forwarded to the delegate in secondary.
    */
   public MultiWrapper(RetryQueue retryQueue, TraceForwarder forwarder) {
      this.kind = 14;
      qI.n(retryQueue, "retryQueue");
      this.primary = retryQueue;
      this.secondary = forwarder;
   }

   /**
    * Builds one StackFrameData per map, in order, keeping each value only when it has the expected
    * type, so a missing or wrongly typed value becomes null instead of failing; lineNumber and the
    * three addresses go through NumberConversions.toLong. Each element must be a Map or the loop's
    * cast fails.
    */
   public static StackTraceData parseStackFrames(List frames) {
      ArrayList parsed = new ArrayList(CollectionSizes.sizeOrDefault(frames, 10));

      for(Map map : (List<Map>)frames) {
         StackFrameData frame = new StackFrameData();
         Object method = map.get("method");
         boolean isString = method instanceof String;
         ErrorType type = null;
         frame.method = isString ? (String)method : null;
         Object file = map.get("file");
         frame.file = file instanceof String ? (String)file : null;
         NumberConverter converter = NumberConversions.INSTANCE;
         frame.lineNumber = NumberConversions.toLong(map.get("lineNumber"));
         Object inProject = map.get("inProject");
         frame.inProject = inProject instanceof Boolean ? (Boolean)inProject : null;
         Object columnNumber = map.get("columnNumber");
         frame.columnNumber = columnNumber instanceof Number ? (Number)columnNumber : null;
         frame.frameAddress = NumberConversions.toLong(map.get("frameAddress"));
         frame.symbolAddress = NumberConversions.toLong(map.get("symbolAddress"));
         frame.loadAddress = NumberConversions.toLong(map.get("loadAddress"));
         Object codeIdentifier = map.get("codeIdentifier");
         frame.codeIdentifier = codeIdentifier instanceof String ? (String)codeIdentifier : null;
         Object isPC = map.get("isPC");
         frame.isPC = isPC instanceof Boolean ? (Boolean)isPC : null;
         Object code = map.get("code");
         frame.code = code instanceof Map ? (Map)code : null;
         // Only a string type is converted; otherwise frame.type stays null because type starts
         // null.
         Object typeValue = map.get("type");
         String typeName;
         if(typeValue instanceof String) {
            typeName = (String)typeValue;
         } else {
            typeName = null;
         }

         if(typeName != null) {
            ErrorType.Companion.getClass();
            type = ErrorTypes.fromDescriptor(typeName);
         }

         frame.type = type;
         parsed.add(frame);
      }

      return new StackTraceData(parsed);
   }

   /**
    * Accepts exactly 16 hex digits, returning null for any other length or for text Long.parseLong
    * rejects. The top two digits are parsed apart and shifted by 56 because Long.parseLong rejects
    * 16-digit values from 8000000000000000 up; e.g. "8000000000000001" gives high Long.MIN_VALUE,
    * low 1, result -9223372036854775807.
    */
   public static Long parseHexId(String hexId) {
      if(hexId.length() == 16) {
         try {
            String part = hexId.substring(0, 2);
            qI.m(part, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            RadixChecks.checkRadix(16);
            long high = Long.parseLong(part, 16) << 56;
            part = hexId.substring(2);
            qI.m(part, "(this as java.lang.String).substring(startIndex)");
            RadixChecks.checkRadix(16);
            // Fourteen hex digits fill at most 56 bits, so low sits in the bits below those set by
            // high.
            long low = Long.parseLong(part, 16);
            return Long.valueOf(low | high);
         } catch (NumberFormatException e) {
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Forwards to the delivery in secondary; flush, enqueue and deliverPayload add nothing of their
    * own.
    */
   @Override
   public void flush() {
      ((TraceDelivery)this.secondary).flush();
   }

   /**
    * Returns the target unchanged when no executor was given, otherwise wraps it with the executor
    * in an ExecutorTarget.
    */
   @Override
   public Object decorate(DecoratorTarget target) {
      Executor executor = (Executor)this.secondary;
      return executor != null ? new ExecutorTarget(executor, target) : target;
   }

   /**
    * Copies the stored initial padding into a fresh PaddingState on each call, so the handler
    * always receives the original values and changes it makes to the copy do not reach the stored
    * object.
    */
   @Override
   public InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
      PaddingState padding = new PaddingState();
      PaddingState initial = (PaddingState)this.secondary;
      padding.start = initial.start;
      padding.top = initial.top;
      padding.end = initial.end;
      padding.bottom = initial.bottom;
      return ((InsetsHandler)this.primary).onApplyInsets(view, insets, padding);
   }

   /**
    * Returns primary as a Type; only meaningful for an instance built with the three-argument
    * constructor holding a Type.
    */
   @Override
   public Type getType() {
      return (Type)this.primary;
   }

   @Override
   public void enqueue(DeliveryObserver observer) {
      ((TraceDelivery)this.secondary).enqueue(observer);
   }

   /**
    * An empty batch returns success without contacting the delegate. Otherwise the delegate's
    * result is returned as is, and when it is a retryable failure its payload is first saved to a
    * file in retryQueue named from the payload's timestamp.
    */
   @Override
   public AppScope deliverSpans(Collection spans, DeliveryContext context) throws IOException {
      if(spans.isEmpty()) {
         return DeliverySuccess.INSTANCE;
      }

      AppScope result = ((TraceDelivery)this.secondary).deliverSpans(spans, context);
      if(result instanceof DeliveryFailure) {
         DeliveryFailure failure = (DeliveryFailure)result;
         if(failure.canRetry) {
            Logger2.defaultSink.logDebug("Delivery failed - will schedule for retry");
            RetryQueue retryQueue = (RetryQueue)this.primary;
            retryQueue.getClass();
            TracePayload traceToRetry = failure.payload;
            qI.n(traceToRetry, "tracePayload");
            byte[] body = traceToRetry.body;
            Map headersMap = traceToRetry.headers;
            int marker = RetryFileNames.marker;
            File retryFile = retryQueue.fileFor(RetryFileNames.nameFor(traceToRetry.timestamp));
            FileOutputStream fileOutputStream = new FileOutputStream(retryFile);
            OutputStream output;
            if((Object)fileOutputStream instanceof BufferedOutputStream) {
               output = (BufferedOutputStream)(Object)fileOutputStream;
            } else {
               output = new BufferedOutputStream(fileOutputStream, 8192);
            }

            try {
               // The file holds the headers joined by CRLF and ended by an extra CRLF, so an empty
               // line separates them from the raw body bytes that follow, as in an HTTP message.
               byte[] headerBytes = CollectionOps.joinToString(headersMap.entrySet(), "\r\n", null, "\r\n\r\n", Formatters.HEADER_ENTRY, 26).getBytes(gg.a);
               qI.m(headerBytes, "(this as java.lang.String).getBytes(charset)");
               output.write(headerBytes);
               output.write(body);
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  AppScope.closeFinally(output, e);
               }
            }

            AppScope.closeFinally(output, null);
         }
      }

      return result;
   }

   @Override
   public AppScope deliverPayload(TracePayload payload) {
      return ((TraceDelivery)this.secondary).deliverPayload(payload);
   }

   /**
    * Collects column 0 of every row, null where the column is null, for work specs listing id as a
    * prerequisite; a null id is bound as SQL NULL, which equals nothing, so it yields an empty
    * list.
    */
   public ArrayList getDependencies(String id) {
      RoomStatement roomStatement = RoomStatement.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
      if(id == null) {
         roomStatement.bindNull(1);
      } else {
         roomStatement.bindString(1, id);
      }

      e80 database = (e80)this.primary;
      database.b();
      Cursor cursor = database.l(roomStatement, null);

      ArrayList dependents;
      try {
         dependents = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String dependent;
            if(cursor.isNull(0)) {
               dependent = null;
            } else {
               dependent = cursor.getString(0);
            }

            dependents.add(dependent);
         }
      } finally {
         cursor.close();
         roomStatement.release();
      }

      return dependents;
   }

   /**
    * Returns options for the selected name in secondary: blank options when the name is empty, the
    * parsed entry when the chain had one, otherwise options built from the installed plugin's
    * default configuration, or from null when no such plugin exists, with pluginName set to the
    * name.
    */
   public PluginOptions resolvePluginConfig() {
      String id = (String)this.secondary;
      qI.n(id, "id");
      PluginOptions config;
      if(id.length() == 0) {
         config = new PluginOptions();
      } else {
         config = (PluginOptions)((Map)this.primary).get(id);
         if(config == null) {
            Map plugins;
            // The plugin cache and the package-change receiver are shared statics, so both are
            // checked and filled under PluginManager.lock, each created only while still null.
            synchronized(PluginManager.lock) {
               if(PluginManager.receiver == null) {
                  String tag = AppCore.TAG;
                  PluginCacheReset reset = new PluginCacheReset();
                  PluginManager.receiver = new AlohaCore$listenForPackageChanges$1(reset, true);
               }

               if(PluginManager.cachedPlugins == null) {
                  // Lists content providers answering the native-plugin intent, wraps each as a
                  // NativePlugin, sorts them with PluginOrder and keys them by id in that order; a
                  // repeated id keeps the later plugin.
                  Iterable providers = AppCore.app().getPackageManager().queryIntentContentProviders(new Intent("com.github.shadowsocks.plugin.ACTION_NATIVE_PLUGIN"), 128);
                  qI.m(providers, "queryIntentContentProviders(...)");
                  ArrayList found = new ArrayList(CollectionSizes.sizeOrDefault(providers, 10));

                  for(ResolveInfo info : (Iterable<ResolveInfo>)providers) {
                     qI.k(info);
                     found.add(new NativePlugin(info));
                  }

                  ArrayList sorted = CollectionOps.sortedWith(found, PluginOrder.INSTANCE);
                  int capacity = MapCapacity.forSize(CollectionSizes.sizeOrDefault(sorted, 10));
                  if(capacity < 16) {
                     capacity = 16;
                  }

                  Map byId = new LinkedHashMap(capacity);

                  for(Object plugin : sorted) {
                     byId.put(((Plugin)plugin).getId(), plugin);
                  }

                  PluginManager.cachedPlugins = byId;
               }

               plugins = PluginManager.cachedPlugins;
               qI.k(plugins);
            }

            Plugin plugin = (Plugin)plugins.get(id);
            // plugin is null here when the id names no installed plugin.
            String defaultConfig = plugin != null ? plugin.getDefaultConfig() : null;
            config = new PluginOptions(defaultConfig, false);
            config.pluginName = id;
         }
      }

      return config;
   }

   /**
    * Returns true only when the query yields a row with a non-zero value, that is when this work
    * spec has no prerequisite whose state differs from 2; an empty result counts as false.
    */
   public boolean hasNoPendingPrerequisites(String workSpecId) {
      RoomStatement roomStatement = RoomStatement.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
      if(workSpecId == null) {
         roomStatement.bindNull(1);
      } else {
         roomStatement.bindString(1, workSpecId);
      }

      e80 database = (e80)this.primary;
      database.b();
      Cursor cursor = database.l(roomStatement, null);

      try {
         return cursor.moveToFirst() && cursor.getInt(0) != 0;
      } finally {
         cursor.close();
         roomStatement.release();
      }
   }

   /**
    * Hands parser a JsonReader over the file, read under the read lock, and returns what parser
    * returns. A missing file or any error from the parser is rethrown unchanged through
    * rethrowUnchecked, after any opened reader is closed and the lock released.
    */
   public JsonStreamable readJsonFile(JsonReaderFunction parser) throws FileNotFoundException {
      try {
         Lock lock = ((ReentrantReadWriteLock)this.secondary).readLock();
         lock.lock();

         try {
            File file = (File)this.primary;
            Charset charset = gg.a;
            FileInputStream stream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(stream, charset);
            BufferedReader reader;
            if((Object)inputStreamReader instanceof BufferedReader) {
               reader = (BufferedReader)(Object)inputStreamReader;
            } else {
               reader = new BufferedReader(inputStreamReader, 8192);
            }

            JsonStreamable result;
            try {
               result = (JsonStreamable)parser.invoke(new JsonReader(reader));
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  AppScope.closeFinally(reader, e);
               }
            }

            AppScope.closeFinally(reader, null);
            return result;
         } finally {
            // Unlocking in finally keeps a failed read from holding the read lock and blocking
            // every later writeJsonFile.
            lock.unlock();
         }
      } catch (Throwable undeclared) {
         throw rethrowUnchecked(undeclared);
      }
   }

   /**
    * Reads the two drawables from attrs and defStyleAttr and installs rewrapped versions on the
    * progress bar; an absent attribute leaves that drawable untouched.
    */
   public void loadDrawables(AttributeSet attrs, int defStyleAttr) {
      ProgressBar progress = (ProgressBar)this.primary;
      TypedArrayHelper attributes = TypedArrayHelper.obtain(progress.getContext(), attrs, DRAWABLE_ATTRS, defStyleAttr, 0);
      Drawable drawable = attributes.getDrawable(0);
      if(drawable != null) {
         // Frames are rewrapped one by one as clipped drawables, keeping each frame's duration and
         // the one-shot flag, and each frame plus the new animation is set to level 10000, the top
         // of the Drawable level range, so a clipped frame shows in full.
         if(drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable)drawable;
            int frameCount = animation.getNumberOfFrames();
            AnimationDrawable wrapped = new AnimationDrawable();
            wrapped.setOneShot(animation.isOneShot());

            for(int i = 0; i < frameCount; ++i) {
               Drawable frame = this.wrapDrawable(animation.getFrame(i), true);
               frame.setLevel(10000);
               wrapped.addFrame(frame, animation.getDuration(i));
            }

            wrapped.setLevel(10000);
            drawable = wrapped;
         }

         progress.setIndeterminateDrawable(drawable);
      }

      Drawable progressDrawable = attributes.getDrawable(1);
      if(progressDrawable != null) {
         // The top-level progress drawable is wrapped unclipped, but wrapDrawable still clips its
         // layers with progress or secondary-progress ids.
         progress.setProgressDrawable(this.wrapDrawable(progressDrawable, false));
      }

      attributes.recycle();
   }

   /**
    * Serializes value into the file under the write lock, replacing previous content since
    * FileOutputStream truncates; failures, including a missing directory, are rethrown unchanged
    * after any opened writer is closed and the lock released.
    */
   public void writeJsonFile(JsonStreamable value) throws FileNotFoundException {
      try {
         Lock lock = ((ReentrantReadWriteLock)this.secondary).writeLock();
         lock.lock();

         try {
            File file = (File)this.primary;
            Charset charset = gg.a;
            FileOutputStream stream = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream, charset);
            BufferedWriter writer;
            if((Object)outputStreamWriter instanceof BufferedWriter) {
               writer = (BufferedWriter)(Object)outputStreamWriter;
            } else {
               writer = new BufferedWriter(outputStreamWriter, 8192);
            }

            try {
               value.toStream(new JsonStreamWriter(writer));
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  AppScope.closeFinally(writer, e);
               }
            }

            AppScope.closeFinally(writer, null);
         } finally {
            lock.unlock();
         }
      } catch (Throwable undeclared) {
         throw rethrowUnchecked(undeclared);
      }
   }

   /**
    * Removes this instance's completion source from tracker.pendingSources under the tracker's
    * lock, whatever the task's outcome.
    */
   @Override
   public void onComplete(Task task) {
      TaskTracker tracker = (TaskTracker)this.primary;
      TaskCompletionSource source = (TaskCompletionSource)this.secondary;
      synchronized(tracker.lock) {
         tracker.pendingSources.remove(source);
      }
   }

   @Override
   public void onInstallReferrerServiceDisconnected() {
   }

   /**
    * Turns the setup response into one outcome: 0 reads the referrer, a null or empty value giving
    * ReferrerEmpty; 2 gives ReferrerNotSupported; any other code gives a ReferrerError naming it,
    * e.g. 3 gives "Invalid response code [3].". The connection is then ended, a failure to end it
    * only printed, and the outcome completes the deferred result in secondary.
    */
   @Override
   public void onInstallReferrerSetupFinished(int responseCode) {
      Object connectionResult = UnitValue.UNIT;
      InstallReferrerClient client = (InstallReferrerClient)this.primary;
      Object outcome;
      try {
         try {
            if(responseCode != 0) {
               outcome = responseCode != 2 ? new ReferrerError("Invalid response code [" + responseCode + "].") : ReferrerNotSupported.INSTANCE;
            } else {
               String value = client.getInstallReferrer().getInstallReferrer();
               if(value == null || value.length() <= 0) {
                  value = null;
               }

               outcome = value == null ? ReferrerEmpty.INSTANCE : new ReferrerFound(value);
            }
         } catch (Exception e) {
            e.printStackTrace();
            outcome = new ReferrerError("Exception occurred during code [" + responseCode + "] processing.");
         }
      } catch (Throwable e) {
         try {
            client.endConnection();
         } catch (Throwable closeError) {
            connectionResult = H40.p(closeError);
         }

         Throwable closeFailure = ResultValues.exceptionOrNull(connectionResult);
         if(closeFailure != null) {
            closeFailure.printStackTrace();
         }

         throw e;
      }

      try {
         client.endConnection();
      } catch (Throwable closeError) {
         connectionResult = H40.p(closeError);
      }

      Throwable closeFailure = ResultValues.exceptionOrNull(connectionResult);
      if(closeFailure != null) {
         closeFailure.printStackTrace();
      }

      ((DeferredResult)this.secondary).complete(outcome);
   }

   /**
    * Sends one message through the messenger built for kind 11, with arg1 fixed at 1 and the reply
    * messenger attached; a RemoteException from send reaches the caller.
    */
   public void sendMessage(int what, Bundle data, Messenger replyTo) throws RemoteException {
      Message msg = Message.obtain();
      msg.what = what;
      msg.arg1 = 1;
      msg.setData(data);
      msg.replyTo = replyTo;
      ((Messenger)this.primary).send(msg);
   }

   /**
    * Stores the four values in the card's o rect and passes each plus the matching side of its n
    * rect to CardView.e, e.g. left 4 with n.left 8 passes 12.
    */
   public void setShadowPadding(int left, int top, int right, int bottom) {
      CardView cardView = (CardView)this.secondary;
      cardView.o.set(left, top, right, bottom);
      Rect contentPadding = cardView.n;
      CardView.e(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
   }

   /**
    * Rebuilds layer lists recursively and turns bitmaps into rounded, horizontally repeating
    * shapes, clipped when clip is true; DrawableWrapping instances and any other drawables come
    * back as given.
    */
   public Drawable wrapDrawable(Drawable drawable, boolean clip) {
      if(drawable instanceof DrawableWrapping) {
         ((WrappedDrawableImpl)(DrawableWrapping)drawable).getClass();
      } else {
         if(drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable)drawable;
            int layerCount = layerDrawable.getNumberOfLayers();
            Drawable[] layers = new Drawable[layerCount];

            for(int i = 0; i < layerCount; ++i) {
               int id = layerDrawable.getId(i);
               // Only layers with the progress or secondary-progress id are clipped; the rest are
               // wrapped unclipped.
               layers[i] = this.wrapDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable wrapped = new LayerDrawable(layers);

            // The new LayerDrawable starts with default layer geometry, so id, gravity, size and
            // each inset are copied per layer to keep the layout.
            for(int i = 0; i < layerCount; ++i) {
               wrapped.setId(i, layerDrawable.getId(i));
               wrapped.setLayerGravity(i, layerDrawable.getLayerGravity(i));
               wrapped.setLayerWidth(i, layerDrawable.getLayerWidth(i));
               wrapped.setLayerHeight(i, layerDrawable.getLayerHeight(i));
               wrapped.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
               wrapped.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
               wrapped.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
               wrapped.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
               wrapped.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
               wrapped.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }

            return wrapped;
         }

         if(drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // The first bitmap seen is kept in secondary; later ones do not replace it.
            if((Bitmap)this.secondary == null) {
               this.secondary = bitmap;
            }

            // All four corners get radius 5 on both axes, and the shader repeats the bitmap
            // horizontally while extending its edge pixels vertically.
            float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(shader);
            // Carries the original paint's color filter over to the new shape.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if(clip) {
               // A ClipDrawable shows part of the shape according to its level, which is why
               // loadDrawables raises animation frames to level 10000.
               return new ClipDrawable(shapeDrawable, 3, 1);
            }

            return shapeDrawable;
         }
      }

      return drawable;
   }

   /**
    * Accepts "t" followed by epoch milliseconds, e.g. "t1500" gives 1.5 seconds after the epoch;
    * otherwise, or when those digits do not parse, it tries Iso8601Dates.parse and then the cached
    * DateFormat.
    */
   public Date parseDate(String value) throws ParseException {
      if(value.length() > 0 && value.charAt(0) == 't') {
         String millis = value.substring(1);
         qI.m(millis, "(this as java.lang.String).substring(startIndex)");
         Number number = NumberParsing.toLongOrNull(millis);
         if(number != null) {
            return new Date(number.longValue());
         }
      }

      Date date;
      try {
         date = Iso8601Dates.parse(value);
      } catch (IllegalArgumentException e) {
         DateFormat format = (DateFormat)((DateFormatCache)this.secondary).get();
         qI.k(format);
         date = format.parse(value);
         if(date == null) {
            throw new IllegalArgumentException(qI.X(value, "cannot parse date "));
         }
      }

      return date;
   }

   @Override
   public String toString() {
      // Kind 12 prints one line per options entry, the selected entry first and the rest in map
      // order, e.g. keys a, b with b selected print b then a; if selected is not a key, including
      // the empty name, resolvePluginConfig supplies the first line.
      switch(this.kind) {
         case 12:
            LinkedList ordered = new LinkedList();
            Map configs = (Map)this.primary;
            Iterator entries = configs.entrySet().iterator();
            String selected;

            while(true) {
               boolean hasNext = entries.hasNext();
               // selected is read on each pass, so it is also set when the loop exits at once on
               // an empty map.
               selected = (String)this.secondary;
               if(!hasNext) {
                  break;
               }

               Map.Entry entry = (Map.Entry)entries.next();
               String key = (String)entry.getKey();
               PluginOptions config = (PluginOptions)entry.getValue();
               if(qI.c(key, selected)) {
                  ordered.addFirst(config);
               } else {
                  ordered.addLast(config);
               }
            }

            if(!configs.containsKey(selected)) {
               ordered.addFirst(this.resolvePluginConfig());
            }

            return CollectionOps.joinToString(ordered, "\n", null, null, Formatters.PLUGIN_LINE, 30);
         case 14:
            // Kind 14 shows the wrapped delivery through its own toString.
            return "RetryDelivery(" + (TraceDelivery)this.secondary + ")";
         default:
            return super.toString();
      }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable passes through unchanged and the call never
      // returns normally; the RuntimeException return type only lets callers write throw before
      // the call.
      throw (T)thrown;
   }
}
