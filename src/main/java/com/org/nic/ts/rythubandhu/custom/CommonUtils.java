package com.org.nic.ts.rythubandhu.custom;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * CommonUtilsDA's photo files (getFilename, compressImage) plus copyFile, for the crop survey
 * screens.
 */
public class CommonUtils extends CommonUtilsDA {

    /**
     * Copies the file at sourcePath onto destinationPath, replacing what was there.
     */
    public static void copyFile(String sourcePath, String destinationPath) throws IOException {
        try (FileChannel source = new FileInputStream(sourcePath).getChannel();
             FileChannel destination = new FileOutputStream(destinationPath).getChannel()) {
            source.transferTo(0, source.size(), destination);
        }
    }
}
