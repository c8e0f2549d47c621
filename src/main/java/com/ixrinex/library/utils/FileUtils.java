/*
 * Static file helpers: createFile makes the directory chain and an empty file, downloadFile
 * fetches a URL with HTTP GET and streams the body into a file made by createFile, isFileExist
 * checks for a regular file, and readFile loads a whole file into memory. Errors come back as
 * return values (1, false or null) with printed stack traces; only createFile lets IOException
 * through.
 */
package com.ixrinex.library.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * 创建文件
     */
    public static File createFile(String apth, String fileName) throws IOException {
        File file = new File(apth);
        if (!file.exists()) {
            // If the directories cannot be made, createNewFile below throws IOException because
            // the parent is missing.
            file.mkdirs();
        }
        // Joins with "/", e.g. apth "/sdcard/dl" and fileName "a.bin" give "/sdcard/dl/a.bin",
        // using the absolute form of apth.
        String pathName = file.getAbsolutePath() + "/" + fileName;
        file = new File(pathName);
        // createNewFile returns false without error when the file already exists, so an existing
        // file is returned as is, and FileOutputStream in downloadFile then truncates it.
        file.createNewFile();
        Log.e(TAG,"创建文件路径:"+pathName);
        return file;
    }

    /**
     * 下载文件；成功时返回 0，失败时返回 1
     */
    public static int downloadFile(String urlstring, String path, String fileName) {
        OutputStream output = null;
        try {
            URL url = new URL(urlstring);
            HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setRequestMethod("GET");
            // 6 * 1000 = 6000 ms for establishing the connection.
            httpUrlConnection.setConnectTimeout(6 * 1000);
            Log.w(TAG, "downloadFile: Code = " + httpUrlConnection.getResponseCode());

            // The connection caches the status, so this second getResponseCode call does not
            // repeat the request. Any status other than 200, including other 2xx codes, reports
            // failure before a file is created.
            if (httpUrlConnection.getResponseCode() != 200) {
                return 1;
            }
            InputStream input = httpUrlConnection.getInputStream();

            output = new FileOutputStream(createFile(path, fileName));
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        } finally {
            // Runs after both the success and the error paths; a failure to close turns the result
            // into 1 even when the copy finished.
            try {
                if (output != null)
                    output.close();
                System.out.println("success");
            } catch (IOException e) {
                System.out.println("fail");
                e.printStackTrace();
                return 1;
            }
        }
        return 0;
    }


    /**
     * True only for an existing regular file; a null or empty path, a directory or a missing path
     * gives false.
     */
    public static boolean isFileExist(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.isFile()) {
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the whole content as one array (an empty file gives a zero-length array), or null
     * when file is not a regular file or reading fails.
     */
    public static byte[] readFile(File file) {
        byte[] tmpByte = null;
        if (file.isFile()) {
            FileInputStream input = null;
            try {
                // This stream is closed in the finally block on either path.
                input = new FileInputStream(file);

                byte[] b = new byte[1024];
                int len = 0;
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                while ((len = input.read(b)) != -1) {
                    output.write(b, 0, len);
                }
                tmpByte = output.toByteArray();
                return tmpByte;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            System.out.println("文件不存在！");
            return null;
        }
    }
}
