package com.dorvatia.gameboosterturbobooster.infoutils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

	private Context context;

	public PackageUtils(Context context) {
		this.context = context;
	}

	/**
	 * Returns false only on NameNotFoundException. Any other exception from the package manager
	 * propagates to the caller.
	 */
	public boolean isPackageExisted(String targetPackage) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

}
