/*
 * Kept out of the build (pom exclude). Library internals that R8 merged into ActionHelper and that
 * nothing in the app calls: Coil memory/disk cache, kotlinx.coroutines Flow collection,
 * androidx.profileinstaller result logging, Compose pointer input, snapshot observation and lazy
 * list/grid measuring, the androidx.core software-keyboard controller (showKeyboard, hideKeyboard,
 * the View constructor). Moved here unchanged from ActionHelper.kt; only the class name differs.
 * The com.ss.iconpack.PickIconActivity progress callbacks (onProgress, onLoadFinished) went back
 * to ActionHelper.kt.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.UserHandle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import com.ss.folderinfolder.R
import com.ss.iconpack.PickIconActivity
import java.io.File
import java.io.Serializable
import java.util.Collections
import kotlin.coroutines.coroutineContext

/**
 * Every method reads the single target field cast to its own type, so which methods work depends
 * on how target was set: by a constructor, or by runAndWatch when it promotes a watch manager. A
 * method called on an instance built for another kind fails with a ClassCastException at the cast.
 */
open class ActionHelperInternals : LoadingCallbacks, ResultCallbacks, ProgressReporter, ImageLoader, CacheStore, ProfileSource,
    IntentLauncher {

    /**
     * Public and mutable. runAndWatch replaces it, so code that holds the old value keeps the
     * released manager.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kinds not listed, such as 3 used by getInstance, store the current process's user handle,
     * which getActivityList and startActivitySafely read back as target.
     */
    constructor(kind: Byte) {
        // The kind byte picks what target becomes: 16 gives the pointer map that produce reads, 23
        // the empty Region that setRegion fills, and 7 a store that is entered here at
        // construction.
        when (kind.toInt()) {
            7 -> {
                val store = ManagedValuesStore()
                target = store
                // A disposed store is left untouched. A live store is entered at most once, and
                // entered is set only after enter returns.
                if (!store.disposed) {
                    if (store.entered) {
                        Logger2.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.entered = true
                }
            }
            // The API level alone decides between the two implementations, and both are built with
            // 6.
            15 -> target = if (Build.VERSION.SDK_INT >= 28) Api28Impl(6.toByte()) else BaseImpl(6.toByte())
            16 -> target = LongSparseArray(null)
            21 -> target = LinkedHashSet<Any?>()
            23 -> target = Region()
            24 -> {
                // RuntimeChecks.check runs before the state object is created.
                RuntimeChecks.check()
                target = StateFactory.of(null)
            }
            else -> target = android.os.Process.myUserHandle()
        }
    }

    constructor(view: View) {
        // From API 30, target is an InsetsKeyboardController whose view is set right after it is
        // built.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsKeyboardController(view)
            controller.view = view
            target = controller
        } else {
            // Below API 30 target is another ActionHelper that holds the view, and its
            // hideKeyboard and showKeyboard read that view.
            target = ActionHelper(view as Any?)
        }
    }

    override suspend fun collect(collector: FlowCollector) {
        // The block emits into a SafeCollector built from the caller's coroutine context rather
        // than into collector directly.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (target as FlowBlock).invoke(safeCollector)
        } finally {
            // Runs even when the block throws.
            safeCollector.releaseIntercepted()
        }
    }

    override fun onResultReceived(code: Int, data: Serializable?) {
        // Code 9 and unknown codes log an empty message. The result code is forwarded in every
        // case.
        val s: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (code) {
            // Only codes 6 to 8 are logged as errors, with data cast to Throwable.
            6, 7, 8 -> Log.e("ProfileInstaller", s, data as Throwable?)
            else -> Log.d("ProfileInstaller", s)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    fun commitAndGet(): DiskCacheSnapshot? {
        // target must be a disk cache editor whose cache is a DiskLruCache; both casts are
        // unchecked.
        val editor = target as DiskCacheEditor
        val cache = editor.cache as DiskLruCache

        // Commit and read share the cache's lock, so no other block synchronized on the cache runs
        // between them. The result is null when the committed entry cannot be read.
        val snapshot: DiskLruSnapshot? = synchronized(cache) {
            // complete(true) commits the edit, and the entry is then looked up by its key.
            editor.complete(true)
            cache.get((editor.entry as DiskLruEntry).key)
        }
        if (snapshot != null) {
            return DiskCacheSnapshot(snapshot)
        }
        return null
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun getCached(request: ImageRequest, key: MemoryCacheKey, size: Size, scale: Scale): MemoryCacheValue? {
        // A request with memory-cache reads disabled gets null before any cache is touched.
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }

        // A loader without a memory cache leaves cached null, so the method returns null.
        val memoryCache = (target as RealImageLoader).memoryCache.value as RealMemoryCache?
        var cached: MemoryCacheValue? = null
        if (memoryCache != null) {
            // The strong cache is tried first; the weak cache is searched only on a miss.
            cached = memoryCache.strongMemoryCache.get(key)
            if (cached == null) {
                val weakCache = memoryCache.weakMemoryCache
                cached = synchronized(weakCache) {
                    var found: MemoryCacheValue? = null
                    val values = (weakCache.cache as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    if (values != null) {
                        val count = values.size
                        // Several weak entries may share a key, and the first one whose bitmap is
                        // still reachable wins.
                        for (index in 0 until count) {
                            val weakValue = values[index] as WeakValue
                            val bitmap = weakValue.bitmap.get() as Bitmap?
                            found = if (bitmap != null) MemoryCacheValue(bitmap, weakValue.extras) else null
                            if (found != null) {
                                break
                            }
                        }
                        // Periodically drop cleared weak references.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            // The post-increment compares the count before it grows, so cleanUp
                            // runs once the count has reached 10.
                            weakCache.cleanUp()
                        }
                    }
                    found
                }
            }
        }

        if (cached == null) {
            return null
        }

        val bitmap: Bitmap = cached.bitmap
        // bitmap.config may be null, which the check just below handles.
        val config: Bitmap.Config? = bitmap.config
        // A null config is treated as ARGB_8888, so only a bitmap known to be HARDWARE is rejected
        // when the request disallows hardware.
        val valid: Boolean = if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE && !request.allowHardware) {
            false
        } else {
            // A value without the sampled flag counts as unsampled.
            val sampled: Boolean? = cached.extras["coil#is_sampled"] as? Boolean
            val isSampled: Boolean = sampled ?: false
            // An ORIGINAL size request only accepts an unsampled bitmap.
            if (size == Size.ORIGINAL) {
                !isSampled
            } else {
                val transformationSize: String? = key.extras["coil#transformation_size"] as String?
                if (transformationSize != null) {
                    // With a recorded transformation size, the match is an exact string comparison
                    // with the requested size, and no pixel check follows.
                    transformationSize == size.toString()
                } else {
                    val width: Int = bitmap.width
                    val height: Int = bitmap.height
                    val widthDimension = size.width
                    // A dimension that is not in pixels becomes Int.MAX_VALUE, which the exact
                    // branch treats as no constraint.
                    val targetWidth: Int = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                    val heightDimension = size.height
                    val targetHeight: Int = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                    val multiplier: Double =
                        DecodeUtils.computeSizeMultiplier(width, height, targetWidth, targetHeight, scale)
                    val allowInexact: Boolean = ImageRequests.allowInexactSize(request)
                    // In the exact branch, a target of 100x50 accepts a 101x50 bitmap, since each
                    // axis is within 1 px.
                    val matches: Boolean = if (allowInexact) {
                        // Clamping to 1.0 means an upscale is never assumed. A match within 1 px
                        // on either axis is enough.
                        val clamped: Double = if (multiplier > 1.0) 1.0 else multiplier
                        // Example: for a 200x100 bitmap, a multiplier of 0.5 and a target width of
                        // 100, |100 - 200 * 0.5| is 0, so it matches.
                        Math.abs(targetWidth - width * clamped) <= 1.0 ||
                            Math.abs(targetHeight - clamped * height) <= 1.0
                    } else {
                        (targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || Math.abs(targetWidth - width) <= 1) &&
                            (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - height) <= 1)
                    }
                    // Fallback acceptance: allowed when the multiplier is exactly 1 or inexact
                    // sizes are allowed, but never for a sampled bitmap that would need upscaling
                    // (multiplier > 1).
                    matches || ((multiplier == 1.0 || allowInexact) && (!(multiplier > 1.0) || !isSampled))
                }
            }
        }

        if (valid) {
            return cached
        }
        return null
    }

    open fun hideKeyboard() {
        val view: View? = target as View?
        if (view != null) {
            // A null target does nothing; otherwise the soft keyboard of the view's window is
            // hidden with no flags.
            val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun newCacheKey(request: ImageRequest, data: Any, options: Options, eventListener: EventListener): MemoryCacheKey? {
        // Each keyer entry pairs the keyer with the class it accepts.
        val keyers = (target as RealImageLoader).components.keyers
        val count = keyers.size
        var str: String? = null
        for (index in 0 until count) {
            val entry = keyers[index] as Pair
            val keyer = entry.first as BuiltinKeyer
            // The first keyer whose registered class accepts the data's class decides the key, and
            // later keyers are ignored.
            if ((entry.second as Class<*>).isAssignableFrom(data.javaClass)) {
                // Keyer type 0 keys a File, and any other type treats the data as a Uri.
                str = when (keyer.type) {
                    0 -> {
                        val file = data as File
                        // Including the modification time gives an edited file a new key.
                        file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = data as Uri
                        if (uri.scheme == "android.resource") {
                            val configuration = options.context.resources.configuration
                            // Appending the night-mode bits of uiMode keeps light and dark
                            // variants of a resource under separate keys.
                            uri.toString() + "-" + (configuration.uiMode and 0x30)
                        } else {
                            // Other Uris are keyed by their string alone.
                            uri.toString()
                        }
                    }
                }
                if (str != null) {
                    break
                }
            }
        }

        if (str == null) {
            return null
        }

        val extras = request.extras.data
        val map: Map<String, String>
        // A key is only produced when the request has no extras. A non-empty extras map goes to
        // Failures.unsupported() and yields null.
        if (extras.isEmpty()) {
            map = emptyMap()
        } else {
            map = LinkedHashMap<String, String>()
            val iterator = extras.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                Failures.unsupported()
                return null
            }
        }
        if (map.isEmpty()) {
            return MemoryCacheKey(str, emptyMap())
        }
        return MemoryCacheKey(str, LinkedHashMap(map))
    }

    fun produce(event: PointerInputEvent, positionCalculator: PositionCalculator): InternalPointerEvent {
        // target is the map from pointer id to last state, built by kind 16. It persists across
        // calls, which is how previous values reach the next event.
        val previousPointers = target as LongSparseArray

        val pointers = event.pointers as ArrayList<*>
        // Sized to the pointer count. A repeated id within one event would overwrite its earlier
        // change.
        val changes = LongSparseArray(pointers.size)
        val size = pointers.size

        for (index in 0 until size) {
            val pointer = pointers[index] as PointerInputEventData
            val id: Long = pointer.id
            val previous = previousPointers.get(id) as PointerInputData?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer seen for the first time reports its own time and position as previous,
            // with previousDown false.
            if (previous == null) {
                previousTime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                previousTime = previous.uptime
                previousDown = previous.down
                // Previous positions are stored in screen coordinates and converted to local
                // coordinates on every event.
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
            }

            changes.put(
                pointer.id,
                PointerInputChange(
                    pointer.id,
                    pointer.uptime,
                    pointer.position,
                    pointer.down,
                    pointer.pressure,
                    previousTime,
                    previousPosition,
                    previousDown,
                    pointer.type,
                    pointer.historical,
                    pointer.scrollDelta,
                    pointer.originalEventPosition,
                    pointer.activeHover,
                    pointer.classification,
                ),
            )

            val down: Boolean = pointer.down
            // Only pointers that are down stay tracked. A released id is dropped, so pressing it
            // again starts fresh.
            if (down) {
                // The screen position is stored, so the next event can convert it with its own
                // calculator.
                previousPointers.put(id, PointerInputData(pointer.uptime, pointer.positionOnScreen, down))
            } else {
                previousPointers.remove(id)
            }
        }

        // The original event travels with the changes.
        return InternalPointerEvent(changes, event)
    }

    /**
     * Forwards the cancellation to target, which must be Cancellable.
     */
    override fun onCancel() {
        (target as Cancellable).cancel()
    }

    fun runAndWatch(channel: WatchChannel, block: ValueProducer): Any? {
        // A null target is reported through Preconditions.illegalState before anything else is
        // done.
        if ((target as WatchManager?) == null) {
            Preconditions.illegalState("Called runAndWatch on a manager that has been disposed of")
        }

        val manager = target as WatchManager?
        if (manager is SingleChannelWatchManager) {
            val current: WatchChannel? = manager.channel
            // A single-channel manager is promoted once a second, different channel is watched.
            // Every value it already observes is copied into the new manager, still tagged with
            // the old channel, before the old one is released and replaced as target.
            if (current != null && current != channel) {
                val promoted = MultiChannelWatchManager()
                val currentChannel: WatchChannel? = manager.channel
                if (currentChannel == null) {
                    Preconditions.illegalState(
                        "promote must only be called when a manager is managing subscriptions " +
                            "for one channel and needs to start managing them for a second",
                    )
                }

                val observedSet = manager.observedSet
                val entries = promoted.entries
                if (observedSet == null) {
                    val observed = manager.observed
                    // Without a set, the single-channel manager holds its one value in observed.
                    entries.add(WatchEntry(observed!!, currentChannel))
                } else {
                    // Walk the occupied slots of the hash set's metadata groups.
                    val elements = observedSet.elements
                    val metadata: LongArray = observedSet.metadata
                    // For example, three metadata longs give lastIndex 1: group 0 scans 8 slots
                    // and group 1 scans 7, which makes 15 in all.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // The body runs only if some byte of this group does not have its high
                            // bit set with its low bit clear. A group where every byte has that
                            // pattern holds no element with a clear high bit, so it is skipped.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Scans 8 slots for every group before lastIndex and 7 for the
                                // last one. For group < lastIndex the difference is negative, its
                                // inverse is non-negative, and ushr 31 gives 0. At group ==
                                // lastIndex the inverse is -1, and ushr 31 gives 1.
                                val slotCount = 8 - (group - lastIndex).inv().ushr(31)
                                for (offset in 0 until slotCount) {
                                    // A slot byte below 128, with the high bit clear, marks an
                                    // occupied slot. Element index is group * 8 + offset, for
                                    // example group 2, offset 3 gives 19.
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(group shl 3) + offset]
                                        entries.add(WatchEntry(element, currentChannel))
                                    }
                                    // Moves the next slot's byte into the low 8 bits.
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    // Only the last group scans fewer than 8 slots, so this ends
                                    // the walk just after it.
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }

                // The new manager is flushed and the old one released before target is swapped.
                // Every later call, including the watch below, then uses the promoted manager.
                promoted.flush()
                manager.release()
                this.target = promoted
            }
        }

        val activeManager = target as WatchManager
        // Reads made inside block are reported to this channel's observer.
        val readObserver = activeManager.readObserverFor(channel)
        val snapshot = Snapshots.current().takeNested(readObserver)
        // Watching starts before block runs, and the flush after it settles the watch.
        activeManager.startWatching(channel)
        // The nested snapshot is made current only while block runs. The previous snapshot is
        // restored before dispose. If block throws, flush is not reached.
        val result: Any? = try {
            val previous = snapshot.makeCurrent()
            try {
                block.produce()
            } finally {
                Snapshot.restoreCurrent(previous)
            }
        } finally {
            snapshot.dispose()
        }
        activeManager.flush()
        return result
    }

    fun getLineItems(lineIndex: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // target must be the lazy grid's measure state.
        val state = target as LazyGridMeasureState

        val snapshot = SnapshotHelpers.currentSnapshot()
        val readObserver = snapshot?.readObserver
        // Reads below go through a non-observable current snapshot so they are not recorded. The
        // previous snapshot and observer are restored in finally.
        val previous = SnapshotHelpers.makeCurrentNonObservable(snapshot)

        try {
            // useCachedConfig takes the cached config instead of reading configState.
            val config: GridLineConfig? = if (state.useCachedConfig) {
                state.cachedConfig
            } else {
                state.configState.value as GridLineConfig?
            }
            // No config yields an empty list.
            if (config != null) {
                val counter = IntBox()
                // The counter passed to each item starts at 1.
                counter.value = 1

                // Each span entry pairs an item index with its span. All items of the line share
                // one counter, the same span list and the line index.
                val spans = config.lineSpans.get(lineIndex) as List<*>
                val size = spans.size
                for (index in 0 until size) {
                    val entry = spans[index] as Pair
                    list.add(
                        state.itemFactory.create(
                            (entry.first as Number).toInt(),
                            (entry.second as ItemSpan).packedValue,
                            false,
                            LineItemContent(null, counter, spans, lineIndex, config),
                        ),
                    )
                }
            }
        } finally {
            SnapshotHelpers.restoreNonObservable(snapshot, previous, readObserver)
        }
        return list
    }

    /**
     * Replaces the contents of the Region built by kind 23 with the rectangle of the bounds.
     */
    fun setRegion(bounds: IntBounds) {
        (target as Region).set(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
        )
    }

    open fun showKeyboard() {
        val view: View? = target as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focused = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focused = view
            }
            if (focused == null) {
                // Without any focused view, the window's content view is used.
                focused = view.rootView.findViewById(android.R.id.content)
            }
            // The request is posted only when the chosen view already has window focus.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(ViewRunnable(focused, 0.toByte()))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newResult(
            chain: InterceptorChain?,
            request: ImageRequest,
            key: MemoryCacheKey?,
            value: MemoryCacheValue,
        ): SuccessResult {
            // The drawable wraps the cached bitmap with the request's resources.
            val bitmap: Bitmap = value.bitmap
            val resources = request.context.resources
            val bitmapDrawable = BitmapDrawable(resources, bitmap)
            val extras = value.extras
            // The disk cache key is optional; a missing or non-string value gives null.
            val diskCacheKey: String? = extras["coil#disk_cache_key"] as? String

            val sampled: Boolean? = extras["coil#is_sampled"] as? Boolean
            val isSampled: Boolean = sampled ?: false
            // A null chain counts as not placeholder-cached, and a missing sampled flag counts as
            // unsampled.
            val isPlaceholderCached: Boolean = chain != null && chain.isPlaceholderCached
            // A result built here always reports the memory cache as its source.
            val dataSource = DataSource.MEMORY_CACHE

            return SuccessResult(bitmapDrawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

        @JvmStatic
        fun measureItem(helper: ActionHelper, index: Int): MeasuredItem {
            // helper's target must be the lazy list's measure state.
            val state = helper.target as LazyListMeasureState

            val snapshot = SnapshotHelpers.currentSnapshot()
            val readObserver = snapshot?.readObserver
            val previous = SnapshotHelpers.makeCurrentNonObservable(snapshot)

            // The items read is not recorded by the current snapshot observer, and the state is
            // restored even if the read throws.
            val items: LazyListItems = try {
                state.itemsState.value as LazyListItems
            } finally {
                SnapshotHelpers.restoreNonObservable(snapshot, previous, readObserver)
            }
            // The item is created from its index, the list's key-index map and the child
            // constraints, with content built from the same index and items.
            return state.itemFactory.create(index, items.keyIndexMap, state.childConstraints, ItemContent(index, items))
        }
    }
}
