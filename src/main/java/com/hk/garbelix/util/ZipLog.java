package com.hk.garbelix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the app's and the devices' log files into one zip archive for upload.
 */
public class ZipLog {
    public static final String zipFileName = "log.zip";
    /**
     * Path of the archive the last ZipLog writes; it exists only once packZip has written files.
     */
    public static String logFileName = "";

    private final String zipPath;

    public ZipLog(String zipPath) {
        this.zipPath = zipPath;
        logFileName = zipPath;
    }

    /**
     * Adds the file at path to the list, or every file below it when it is a folder; a missing
     * path adds nothing.
     */
    public void addFile(String path, List<File> files) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addFile(child.getAbsolutePath(), files);
                }
            }
        } else if (file.isFile()) {
            files.add(file);
        }
    }

    /**
     * Writes the files into the archive, replacing an older one; with no files no archive is left.
     */
    public void packZip(List<File> files) {
        File zip = new File(zipPath);
        if (zip.exists()) {
            zip.delete();
        }
        if (files == null || files.isEmpty()) {
            return;
        }
        byte[] buffer = new byte[8192];
        Set<String> names = new HashSet<>();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File file : files) {
                String name = file.getName();
                for (int i = 1; !names.add(name); i++) {
                    name = i + "_" + file.getName();
                }
                out.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            zip.delete();
        }
    }
}
