/*
 * Sizes and empties the app's internal cache directory, and also its external cache directory when
 * external storage is mounted. Both walks recurse through subfolders.
 */
package com.obrevel.shopping.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 本地缓存的统计与清除（内部缓存与外部缓存目录）
 */
public class DataCleanManager {

	public static String getTotalCacheSize(Context context) throws Exception {
		long size = getFolderSize(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			size += getFolderSize(context.getExternalCacheDir());
		}
		return getFormatSize(size);
	}

	public static void clearAllCache(Context context) {
		deleteDir(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteDir(context.getExternalCacheDir());
		}
	}

	/** 删除目录下的全部内容，目录本身保留 */
	private static void deleteDir(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			deleteDir(file);
			// Children are emptied first because File.delete removes only an empty directory.
			// Failed deletes are ignored.
			file.delete();
		}
	}

	private static long getFolderSize(File file) {
		if (file == null) {
			return 0;
		}
		File[] files = file.listFiles();
		if (files == null) {
			// listFiles returns null for a plain file, which marks the leaf whose length is
			// counted.
			return file.length();
		}
		long size = 0;
		for (File f : files) {
			size += getFolderSize(f);
		}
		return size;
	}

	/** 格式化为 KB、MB、GB */
	private static String getFormatSize(long size) {
		double kb = size / 1024.0;
		if (kb < 1) {
			return "0KB";
		}
		String[] units = { "KB", "MB", "GB" };
		int i = 0;
		while (kb >= 1024 && i < units.length - 1) {
			kb /= 1024;
			i++;
		}
		// For example, 5,242,880 bytes is 5120 KB, which is divided once to give 5.00MB. Anything
		// under 1024 bytes gives 0KB, and the loop never goes past GB, so larger sizes read like
		// 2048.00GB.
		return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
	}
}
