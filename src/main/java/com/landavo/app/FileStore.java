/*
 * Stores and reads files under two roots that AppCore.init fills in, naming each file by the MD5
 * hex of its key, so a key always maps to the same path and the original name cannot be read back
 * from disk. Writes and plain reads use the internal root, while downloads, existence checks, URLs
 * and bitmaps can use the external one. Downloads land in a ".td" file and are renamed into place.
 * Asset text is read from a small header followed by bytes shifted by a key.
 */
package com.landavo.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class FileStore {	
	public static FileStore getInstance() {
		return instance;
	}

	private static final FileStore instance = new FileStore();

	String internalDir;
	String externalDir;
	Context context;
	
	/**
	 * A plain file sitting at the path is deleted and replaced by a directory; mkdirs results are
	 * ignored.
	 */
	static void ensureDir(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		if (!file.isDirectory()) {
			file.delete();
			file.mkdirs();
		}
	}	

	public final String getFileUrl(String key) {	
		return "file://" + getPath(key, true);
	}
	
	/**
	 * Example: key "logo.png" becomes the external root plus 32 hex characters, so keys with odd
	 * characters still give valid file names.
	 */
	public final String getPath(String filename, boolean isExternal) {
		return (isExternal ? externalDir : internalDir) + AppCore.md5(filename);
	}

	public final void write(String filename, byte[] data) {
		try (FileOutputStream out = new FileOutputStream(getPath(filename, false))) {
			out.write(data);
			// Syncing before the stream closes forces the bytes to disk.
			out.getFD().sync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only when the rename succeeds; the input stream is left open, so the caller must close
	 * it.
	 */
	public final boolean saveStream(String fileValue, InputStream is) {
		boolean success = false;
		try {
			String filename = getPath(fileValue, true);			
			// Written to a temporary file first, then renamed into place
			String tempFilename = filename + ".td";
			try (FileOutputStream out = new FileOutputStream(tempFilename)) {
				int length = -1;
				byte[] buffer = new byte[8192];

				while ((length = is.read(buffer)) != -1) {
					out.write(buffer, 0, length);
				}
				out.getFD().sync();
			}

			success = new File(tempFilename).renameTo(new File(filename));
		} catch (Exception e) {
			e.printStackTrace();
			// A transfer cut short leaves no partial temporary file behind.
			new File(getPath(fileValue, true) + ".td").delete();
		}
		return success;
	}

	public final boolean exists(String filename, boolean isExternal) {
		return new File(getPath(filename, isExternal)).exists();
	}

	public final String readAssetText(String filename) {
		try {
			InputStream inputStream = openAsset(filename);			
			DataInputStream dIn = new DataInputStream(inputStream);
			// Header, read as big-endian: one key byte, the count of bytes to shift, then the
			// payload length.
			byte key = dIn.readByte();
			int remaining = dIn.readInt();
			int length = dIn.readInt();
			byte bytes[] = new byte[length];
			dIn.readFully(bytes);
			// The key is subtracted from the first "remaining" bytes
			for (int i = 0; i < length; i++) {
				// Example: key 3, count 2, bytes 0x44 0x45 0x46 become 0x41 0x42 0x46, since only
				// the first two are shifted.
				if (remaining > 0 && (bytes[i] + key <= 255 || bytes[i] < 128)) {
					bytes[i] = (byte) (bytes[i] - key);
				}
				remaining--;
			}
			dIn.close();
			return new String(bytes).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A missing asset gives a null stream, and reading it throws, so that case also ends here
		// with null.
		return null;
	}

	/**
	 * Decodes from the external path; any Exception or Error, such as running out of memory,
	 * returns null.
	 */
	public final Bitmap decodeBitmap(String filename) {
		Bitmap bitmap = null;
		try {			
			BitmapFactory.Options options = new BitmapFactory.Options();
			
			if (AppCore.sdkInt >= 11) {
				options.inBitmap = bitmap;
			} else if (bitmap != null) {
				bitmap.recycle();
			}
			
			bitmap = BitmapFactory.decodeFile(getPath(filename, true), options);
		} catch (Exception e) {
		} catch (Error e) {
		}
		return bitmap;
	}

	private FileInputStream openFile(String filename) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(getPath(filename, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fis;
	}

	private InputStream openAsset(String filename) {
		InputStream inputStream = null;
		try {
			inputStream = context.getAssets().open(filename);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * Reads from the internal root and returns null on any failure, including a missing file.
	 */
	public final String readText(String filename) {
		String data = null;
		try {
			InputStream is = openFile(filename);
			byte[] bytes = new byte[is.available()];
			is.read(bytes);
			is.close();
			data = new String(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	 
	/**
	 * readLine strips line terminators, so lines are joined without breaks; the stream is closed
	 * on success.
	 */
	public static String readStream(InputStream stream) {
		String data = null;
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(stream));
			StringBuilder sb = new StringBuilder();
			String line;

			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			data = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

}
