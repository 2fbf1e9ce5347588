/*
 * Configures Glide for the whole app: the memory cache is sized from the device screen, and the
 * disk cache lives in the app's internal cache directory.
 */
package com.easy.core.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

/**
 * <pre>
 *      desc   : 用于配置全局Glide请求属性
 */
public final class GlideModuleUtils extends AppGlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// Sizes the memory cache to hold about two screens' worth of full-screen images, as
		// computed by MemorySizeCalculator.
		MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).
				setMemoryCacheScreens(2.0F).
				build();
		int memoryCacheSize = calculator.getMemoryCacheSize();
		builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
		// 300 * 1024 * 1024 = 314,572,800 bytes, which fits in an int.
		builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 300 * 1024 * 1024));
	}

}
