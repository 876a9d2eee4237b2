/*
 * Collects file helpers. In Java, getZip checks the error-image folder for plain files through
 * getFileList and, when there are any, packs the folder into <zip folder>/<id>.zip through
 * zipFolder. The two private zipFiles overloads copy files into a ZipOutputStream owned by the
 * caller: one works recursively from a folder path and the other works flat from an array. Each
 * closes its input streams but never the zip stream.
 */
package com.pingan.pabrlib.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.pingan.pabrlib.Global;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    public static final String ERROR_ZIP = "/face/zip/";// 文件夹
    public static final String ERROR_IMAGE = "/face/err/";
    /**
     * Copied once when the class initialises, so later changes to Global.showGlareVideo are not
     * seen here.
     */
    public static boolean showFile = Global.showGlareVideo;

    public static native long safeGetFileSize(String path);
    private native String bytesToImageFile(byte[] bytes);
    public static native Bitmap StringToBitmap(String encodeString);
    public static native boolean exist(String filename);
    public static native boolean delete(String filename);
    public static native boolean deleteFile(String filename);
    //删除文件夹
    public static native boolean deleteDirectory(String filename);
    public static native boolean saveToFile(String filename);
    public static native String saveBitmap(Bitmap bitmap, String path, String type);
    public static native String getZipPath();
    public static native String getSandBoxPath();
    public static native void copyFileToDir(Context context, String faceCardFilePath, String upLoadFaceCardFilePath);
    public static native void zipFolder(File sourceDir, File outputFilePath, boolean isRoot);

    public static native String generateFileUri();
    public static native String generateVideoUri(Context mContext, String fileName);
    public static native String generalErrImagePath();
    public static native String generateEncryptFileUri(Context context);

    public static boolean isFileExist(String path) {
        // Null paths and directories both give false.
        return path != null && new File(path).isFile();
    }

    /** Packs the error images into <zip folder>/<id>.zip; null when there are none. */
    public static String getZip(String id) {
        File images = new File(generalErrImagePath());
        // Only plain files directly inside the folder count, so a folder that holds only
        // subfolders yields null and no zip.
        if (getFileList(images.getPath(), true).isEmpty()) {
            return null;
        }
        // For id "abc", the archive is "abc.zip" under getZipPath().
        File zip = new File(getZipPath(), id + ".zip");
        zipFolder(images, zip, false);
        return zip.getPath();
    }

    public static List<String> getFileList(String strPath, boolean isFileNameOnly) {
        List<String> filelist = new ArrayList<String>();
        File dir = new File(strPath);
        // A missing path or a plain file gives an empty list, never null, and the scan goes only
        // one level deep.
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    filelist.add(isFileNameOnly ? files[i].getName() : files[i].getPath());
                }
            }
        }
        return filelist;
    }

    /**
     * 压缩文件目录
     */
    private static void zipFiles(String folderPath, String filePath, String pid,
                                 ZipOutputStream zipOut) throws Exception {
        if (zipOut == null) {
            return;
        }
        // folderPath is joined by plain concatenation, so it must end with a separator.
        File file = new File(folderPath + filePath);
        if (file.isFile()) {// 压缩文件
            // Entry names use only the immediate parent's name. For example, zipFiles("/a/",
            // "err", "", out) recurses to ("/a/err/", "sub", "err", out) and then to
            // ("/a/err/sub/", "y.jpg", "sub", out), giving the entry "sub/y.jpg".
            ZipEntry zipEntry = new ZipEntry(pid + "/" + filePath);
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                // putNextEntry closes any entry still open, which is why file entries never call
                // closeEntry here.
                zipOut.putNextEntry(zipEntry);
                int len = -1;
                // A 10 MiB buffer is allocated for every file copied.
                byte[] buffer = new byte[1024 * 1024 * 10];
                while ((len = inputStream.read(buffer)) != -1) {
                    zipOut.write(buffer, 0, len);
                }
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
        } else {
            String fileList[] = file.list();
            // 如果没有子文件, 则添加进去即可
            if (fileList.length <= 0) {
                // An empty directory is kept as an entry whose name ends in the separator.
                ZipEntry zipEntry = new ZipEntry(filePath + File.separator);
                zipOut.putNextEntry(zipEntry);
                zipOut.closeEntry();
            }
            // 如果有子文件, 遍历子文件
            for (int i = 0; i < fileList.length; i++) {
                zipFiles(folderPath + filePath + "/", fileList[i], filePath, zipOut);
            }
        }
    }

    /**
     * 压缩文件列表
     */
    private static void zipFiles(File[] files,ZipOutputStream zipOut) throws Exception {
        if (zipOut == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Entries are bare file names, so two files with the same name make ZipOutputStream
            // throw a duplicate-entry ZipException.
            ZipEntry zipEntry = new ZipEntry(file.getName());
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                zipOut.putNextEntry(zipEntry);
                int len = -1;
                byte[] buffer = new byte[1024 * 1024 * 10];
                while ((len = inputStream.read(buffer)) != -1) {
                    zipOut.write(buffer, 0, len);
                }
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
        }
    }
}
