package com.landavo;

import android.content.pm.PackageManager;

/**
 * A promoted game of the config; image urls are also the keys of their cached files.
 */
public final class AppInfo {
    public int appId;
    public String name;
    public String packageName;
    public String url;
    public String subtitle;
    public String rating;
    public String iconUrl;
    public String bannerUrl;
    public String coverUrl;

    /** The store url, or the package name, which AppCore.openLink turns into the store page. */
    public String getLink() {
        // An empty url counts as absent: {url:"", package:"a.b"} links to a.b.
        return url == null || url.length() == 0 ? packageName : url;
    }

    public boolean isInstalled(PackageManager pm) {
        try {
            // Flags 0: only presence matters. A missing package throws NameNotFoundException,
            // which reads as not installed.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
