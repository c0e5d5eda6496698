package com.lanbenex.ssfw_commonlib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static final String AUTHORITY = "com.lanbenex.provider";

    /**
     * Copies the file, under its own name, into a folder of its own in the cache's temp folder and
     * returns the copy's path. A file that cannot be read is returned as it was given.
     */
    public static String copyTemp(String srcPath) {
        File src = new File(srcPath);
        File dir = new File(UiUtils.sContext.getCacheDir(), "temp/" + System.nanoTime());
        File dest = new File(dir, src.getName());
        try (InputStream in = new FileInputStream(src)) {
            dir.mkdirs();
            copy(in, dest);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        }
    }

    public static void copy(InputStream in, File dest) throws IOException {
        try (OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }

    /**
     * The folder DownloadManager saves into.
     */
    public static File getDownloadDir(Context context) {
        return new File(context.getExternalFilesDir(null), "download");
    }

    /**
     * A view intent for a downloaded file, typed by its extension, or null when it is missing.
     */
    public static Intent openFile(Context context, String fileName) {
        File file = new File(getDownloadDir(context), fileName);
        if (!file.exists()) {
            return null;
        }
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
