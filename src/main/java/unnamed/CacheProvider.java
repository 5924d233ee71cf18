/*
 * Creates one of two image caches, chosen by kind. Kind 0 builds a new in-memory cache sized from
 * the app's memory class. Any other kind returns a disk cache shared by the process and created on
 * first use. The disk cache is kept in DiskCacheHolder.diskCache and created under a lock on
 * DiskCacheHolder.INSTANCE, so concurrent callers get the same instance.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.StatFs;

import java.io.File;
import java.util.LinkedHashMap;

public final class CacheProvider implements ValueFactory {

	public final byte kind;

	public final PaletteBuilder context;

	public CacheProvider(PaletteBuilder context,
			     byte kind) {
		this.kind = kind;
		this.context = context;
	}

	@Override
	public final Object create() {
		switch (kind) {
			case 0: {
			        final Context app = (Context) context.applicationContext;
			        final Bitmap.Config config = Bitmaps.DEFAULT_CONFIG;
			        // Share of the app heap given to the memory cache: 0.15 on low-RAM devices,
			        // otherwise 0.2. The value 0.2 is also kept when the ActivityManager lookup
			        // throws.
			        double percent = 0.2;
			        try {
				        ActivityManager am = app.getSystemService(ActivityManager.class);
				        if (am.isLowRamDevice())
					        percent = 0.15;
			        } catch (Exception e) {
			        }
			        AlertDialogBase b = new AlertDialogBase();
			        b.entries = new LinkedHashMap<>();
			        int maxSize;
			        if (percent > 0) {
				        final Bitmap.Config bitmapConfig = Bitmaps.DEFAULT_CONFIG;
				        int memoryClass;
				        try {
					        ActivityManager am = app.getSystemService(ActivityManager.class);
					        // Apps with the large-heap flag use the large memory class. The memory
					        // class is in megabytes.
					        memoryClass = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 ? am.getLargeMemoryClass() : am.getMemoryClass();
				        } catch (Exception e) {
					        memoryClass = 256;
				        }
				        // Example: with the 256 MB fallback and 0.2, the size is 0.2 × 268435456 =
				        // 53687091 bytes after truncation.
				        maxSize = (int) (percent * memoryClass * 1024 * 1024);
			        } else maxSize = 0;
			        // A positive size gets a StrongMemoryCache, and a size of zero falls back to a
			        // DelegatingStore over the same entries.
			        MemoryStore memory = maxSize > 0 ? new StrongMemoryCache(maxSize, b) : new DelegatingStore(b, (byte) 25);
			        return new LayeredMemoryCache(memory, b);
			}
			default: {
			        final Context app = (Context) context.applicationContext;
			        LruDiskCache cache;
			        synchronized (DiskCacheHolder.INSTANCE) {
				        cache = DiskCacheHolder.diskCache;
				        if (cache == null) {
					        TaskDispatcher dispatcher = IoDispatchers.IO;
					        DispatcherBase defaultDispatcher = DefaultDispatchers.DEFAULT;
					        FileSystemImpl fileSystem = FileSystemImpl.SYSTEM;
					        Bitmap.Config config = Bitmaps.DEFAULT_CONFIG;
					        File cacheDir = app.getCacheDir();
					        // Throwing here leaves diskCache null, so a later call tries the
					        // creation again.
					        if (cacheDir == null)
						        throw new IllegalStateException("cacheDir == null");
					        cacheDir.mkdirs();
					        File imageDir = CacheFiles.resolveImageDir(cacheDir);
					        String separator = FilePath.SEPARATOR;
					        FilePath directory = PathFactory.fromFile(imageDir);
					        // 10 MB default, kept if the directory or StatFs call throws.
					        long maxSize = 10485760L;
					        try {
						        File dir = directory.toFile();
						        dir.mkdir();
						        // Example: on a 1 GB volume 2% is about 21.5 MB and is kept as is.
						        // On a 64 GB volume it is about 1.3 GB and is capped at 262144000
						        // bytes.
						        StatFs stats = new StatFs(dir.getAbsolutePath());
						        // 2% of the volume, kept between 10 MB and 250 MB
						        maxSize = Ranges.clampLong((long) (0.02 * stats.getBlockCountLong() * stats.getBlockSizeLong()), 10485760L, 262144000L);
					        } catch (Exception e) {
					        }
					        // Stored in the holder while the lock is still held, so later calls
					        // skip creation.
					        cache = DiskCacheHolder.diskCache = new LruDiskCache(maxSize, fileSystem, dispatcher, directory);
				        }
			        }
			        return cache;
			}
		}
	}
}
