/*
 * Keeps a process-wide, size-limited LRU cache of bitmaps keyed by string. On a miss, loadBitmap
 * builds a tinted resource image with ImageUtils and stores it.
 */
package com.norlatro.ui.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.norlatro.utility.ImageUtils;

public class BitmapCache
{
	private static final LruCache<String, Bitmap> BitmapMemoryCache;

	static
	{
		// maxMemory is in bytes, so this is the heap limit in kilobytes, matching sizeOf; a 64 MB
		// heap gives 65536, an eighth is 8192, capped to 4096.
		final int memClass = (int)(Runtime.getRuntime().maxMemory() / 1024);

		// Use 1/8th of the available memory for this memory cache, capped at 4 MB.
		final int cacheSize = Math.min(memClass / 8, 4*1024);

		BitmapMemoryCache = new LruCache<String, Bitmap>(cacheSize)
		{
			@Override
			protected int sizeOf(String key, Bitmap bitmap)
			{
				// The cache size will be measured in kilobytes rather than
				// number of items.
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	public static void addBitmapToMemoryCache(String key, Bitmap bitmap)
	{
		// An existing entry for the key is kept rather than replaced; null keys or bitmaps are
		// ignored.
		if (key != null && bitmap != null && getBitmapFromMemCache(key) == null)
			BitmapMemoryCache.put(key, bitmap);
	}

	public static Bitmap getBitmapFromMemCache(String key)
	{
		return BitmapMemoryCache.get(key);
	}

	public static Bitmap loadBitmap(Context context, int resId, int color)
	{
		// Joining the id and color, for example 7 and -1 into "7--1", caches each tint separately.
		String imageKey = String.valueOf(resId) + "-" + String.valueOf(color);

		Bitmap bitmap = getBitmapFromMemCache(imageKey);
		if (bitmap == null)
		{
			bitmap = ImageUtils.getBitmap(context, resId, color);
			
			if(bitmap != null)
			{
				addBitmapToMemoryCache(imageKey, bitmap);
			}
		}
		return bitmap;
	}
}
