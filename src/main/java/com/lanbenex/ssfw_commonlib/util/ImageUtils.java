package com.lanbenex.ssfw_commonlib.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * The file's bytes as Base64 without line breaks, or "" when it cannot be read.
     */
    public static String getBase64ImageStr(String imagePath) {
        try (InputStream in = new FileInputStream(imagePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtils.copy(in, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Saves the bitmap as name.png in the app's pictures folder and returns its absolute path.
     */
    public static String saveImageByPng(Bitmap bmp, String name) {
        File dir = UiUtils.sContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, name + ".png");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
