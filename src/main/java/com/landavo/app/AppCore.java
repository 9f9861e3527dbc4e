/*
 * Holds app-wide state in one eager singleton: the application context, a main-thread handler, an
 * event bus, screen metrics, locale, package version and a hex form of the signing certificate.
 * Until init has run, the context, handler and event bus are null, so every helper that uses them
 * must be called after init. Link opening adds referrer parameters and prefers the store app when
 * it is enabled. The view layer shares hide tasks through post, postDelayed and cancel, so
 * cancelling needs the same Runnable instance that was posted.
 */
package com.landavo.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import lib.eventbus.core.EventBus;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Locale;

public final class AppCore {

	/**
	 * Read once when the class loads; dialogs and bitmap options compare it with 11.
	 */
	public static final int sdkInt = Build.VERSION.SDK_INT;

	public EventBus eventBus;

	public int screenDpi;
	
	public int screenWidth;

	public int screenHeight;

	public float density;

	/** Language code */
	public String language;

	public String country;

	/**
	 * Stays 1 if the package lookup in init fails.
	 */
	public int versionCode = 1;

	public String versionName;

	public String packageName;

	public String signatureHash;

	public Context appContext;

	/**
	 * Written into the referrer by openLink; stays 0 unless setMedium is called.
	 */
	private int medium = 0;
	private String source;

	public Handler handler;

	private static final AppCore instance = new AppCore();

	public static AppCore getInstance() {
		return instance;
	}

	public static void setMedium(int value) {
		getInstance().medium = value;
	}

	/**
	 * Parses the first signature as an X.509 certificate and returns its DER encoding as lowercase
	 * hex, twice as many characters as encoded bytes, not a digest; any failure, such as an empty
	 * signature array, yields null.
	 */
	private String computeSignatureHash() {
		String hash = null;

		try {
			String packageName = appContext.getPackageName();
			PackageManager packageManager = appContext.getPackageManager();

			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

			Signature[] signatures = packageInfo.signatures;

			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");

			X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signatures[0].toByteArray()));

			hash = new String(toHex(cert.getEncoded())).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hash;
	}

	/**
	 * Writes two characters per byte, high nibble first; masking with 0xF removes sign extension,
	 * so byte 0xA3 (-93) gives -93 >> 4 = -6, and -6 & 0xF = 10, which becomes 'a', followed by
	 * '3'.
	 */
	private static char[] toHex(byte[] bytes) {
		final int max = bytes.length;
		final char[] sb = new char[max * 2];
		for (int i = 0; i < max; i++) {
			int nibble = bytes[i] >> 4 & 0xF;
			sb[i * 2] = (char) ((nibble < 10) ? ('0' + nibble) : ('a' + nibble - 10));
			nibble = bytes[i] & 0xF;
			sb[i * 2 + 1] = (char) ((nibble < 10) ? ('0' + nibble) : ('a' + nibble - 10));
		}

		return sb;
	}

	/**
	 * Returns 32 lowercase hex characters of the MD5 digest of the text's default-charset bytes;
	 * on any failure, including a null text, the input comes back unchanged.
	 */
	public static String md5(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("md5");
			byte[] b = md.digest(text.getBytes());
			StringBuilder buffer = new StringBuilder(b.length << 1);
			for (int i = 0; i < b.length; i++) {
				byte now = b[i];
				buffer.append(Character.forDigit((now >> 4) & 0x0F, 16));
				buffer.append(Character.forDigit(now & 0x0F, 16));
			}
			text = buffer.toString();
		} catch (Exception e) {
		}
		return text;
	}

	public static void openLink(String text, String media) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String source = getInstance().source;
		if (!text.contains("&referrer")) {
			StringBuffer buffer = new StringBuffer(text);
			String packageName = getInstance().packageName;
			buffer.append("&referrer=utm_source%3D").append(source).append("%26utm_content%3D").append(media).append("%26utm_medium%3D").append(getInstance().medium).append(packageName);
	        text = buffer.toString();
		}
		if (!text.startsWith("http")) {
			text = "https://play.google.com/store/apps/details?id=" + text;
		}
		String playUrl = "https://play.google.com/store/apps/details?id=";
		boolean playStore = text.startsWith(playUrl);
		Context context = getInstance().appContext;
		if (playStore) {
			boolean hasPlayStore = isPackageEnabled("com.android.vending");			
			if (hasPlayStore) {
				String url2 = text.replace(playUrl, "market://details?id=");
				intent.setPackage("com.android.vending");;
				intent.setData(Uri.parse(url2));
				startSafely(context, intent);	
			} else {
				launchWithPackage(context, text, intent);
			}
		} else {
			launchWithPackage(context, text, intent);
		}
	}
	
	/**
	 * Pins the intent to the package of the first matching activity so no chooser appears; if
	 * nothing matches, the intent stays unpinned and startSafely reports the failure.
	 */
	private static void launchWithPackage(Context context, String text, Intent intent) {
		intent.setData(Uri.parse(text));
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
		String chosenPkg = null;
		if (list.size() > 0) {
			chosenPkg = list.get(0).activityInfo.packageName;
		}
	    if (chosenPkg != null) {
	        intent.setPackage(chosenPkg);
	    }

	    startSafely(context, intent);
	}
	
	/**
	 * ENABLED and DEFAULT both count as enabled; a package that is not installed makes the lookup
	 * throw, which is caught and gives false.
	 */
	private static boolean isPackageEnabled(String name){
		boolean enabled = false;
		try {
			int state = getInstance().appContext.getPackageManager().getApplicationEnabledSetting(name);
			if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
				enabled = true;
			}
        } catch (Exception e) {
        }		
		return enabled;
	}
	
	public static boolean hasPlayStore() {		
		return isPackageEnabled("com.android.vending");
	}
	
	/**
	 * NEW_TASK is needed because callers pass the application context rather than an Activity;
	 * setFlags replaces any flags set earlier, and a failed start shows the exception message as a
	 * toast.
	 */
	private static void startSafely(Context context, Intent intent) {
		try {
			context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));	
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
		}	
	}	
	
	/**
	 * Milliseconds used by postDelayed for every delayed task.
	 */
	private static final int DELAY = 5000;
	
	public static void post(Runnable task) {
		getInstance().handler.post(task);
	}
	
	public static void postDelayed(Runnable task) {
		getInstance().handler.postDelayed(task, DELAY);
	}
	
	/**
	 * Removes every pending post of this exact Runnable object, so a task is cancelled only when
	 * the same instance is passed.
	 */
	public static void cancel(Runnable task) {
		getInstance().handler.removeCallbacks(task);
	}

	/**
	 * The content view is set after show() so that it replaces the layout the dialog installs
	 * while being shown; from API 11 a full-screen theme without a title bar is used.
	 */
	public static AlertDialog showDialog(Activity host, android.view.View view) {
		AlertDialog alertDialog;
		if (sdkInt >= 11) {
			alertDialog = new AlertDialog.Builder(host, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
		} else {
			alertDialog = new AlertDialog.Builder(host).create();
		}
		alertDialog.show();
		alertDialog.getWindow().setContentView(view);
		return alertDialog;
	}

	/**
	 * Tries com.facebook.katana, then com.facebook.orca, and only then a chooser; these starts are
	 * not wrapped, so a failure throws to the caller.
	 */
	public static void share(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		
		boolean hasFb = isPackageEnabled("com.facebook.katana");
		
		int flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK;
		
		if (hasFb) {
			intent.setPackage("com.facebook.katana");
			getInstance().appContext.startActivity(intent.addFlags(flags));
		} else {
			boolean hasMsg = isPackageEnabled("com.facebook.orca");
			if (hasMsg) {
				intent.setPackage("com.facebook.orca");
				getInstance().appContext.startActivity(intent.addFlags(flags));
			} else {
				getInstance().appContext.startActivity(Intent.createChooser(intent, "Nice play share").addFlags(flags));
			}
		}		
	}

	/**
	 * Passing the bare package name makes openLink build the store URL, tagged with the media
	 * value "rate"; any exception is swallowed.
	 */
	public static void rateApp() {
		try {
			openLink(getInstance().appContext.getPackageName(), "rate");
		} catch (Exception e) {

		}
	}

	public static void saveObject(Object object, String tag) {
		getInstance().eventBus.save(object, tag);
	}

	/**
	 * Set by init to the given name wrapped in slashes, e.g. "cache" becomes "/cache/", and
	 * appended to both storage roots.
	 */
	public static String basePath;

	/**
	 * The key of a cached file, which is also the name of the game's default copy in its assets.
	 */
	public static String getFilePath(String name) {
		return name;
	}
	
	/**
	 * The application context is stored so the singleton never holds an Activity; it must be set
	 * before computeSignatureHash runs, and the handler is bound to the main looper so posted
	 * tasks touch views on the UI thread.
	 */
	public static void init(Context context, String source, String basePath) {
		AppCore instance = getInstance();
		instance.appContext = context.getApplicationContext();
		instance.source = source;
		AppCore.basePath = "/" + basePath + "/";
		instance.handler = new Handler(Looper.getMainLooper());
		instance.signatureHash = instance.computeSignatureHash();
		instance.eventBus = new EventBus(source);
		
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		instance.screenDpi = displayMetrics.densityDpi;
		instance.screenHeight = displayMetrics.heightPixels;
		instance.screenWidth = displayMetrics.widthPixels;
		instance.density = displayMetrics.density;

		Locale locale = Locale.getDefault();
		instance.language = locale.getLanguage();
		instance.country = locale.getCountry();

		try {
			instance.packageName = context.getPackageName();
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(instance.packageName, 0);
			instance.versionCode = pInfo.versionCode;
			instance.versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		FileStore fileStore = FileStore.getInstance();
		fileStore.context = context;
		fileStore.internalDir = context.getFilesDir() + AppCore.basePath;
		FileStore.ensureDir(fileStore.internalDir);
		// Without mounted external storage both roots point to the internal directory, so the
		// isExternal flag in FileStore no longer changes the location.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			fileStore.externalDir = Environment.getExternalStorageDirectory() + AppCore.basePath;
			FileStore.ensureDir(fileStore.externalDir);
		} else {
			fileStore.externalDir = fileStore.internalDir;
		}
	}
}
