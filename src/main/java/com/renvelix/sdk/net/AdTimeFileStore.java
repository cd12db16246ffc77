/*
 * Keeps a single text blob, the ad time data, in a file at the root of external storage. The file
 * name is built from AdConfig.appId and AdConfig.projectId plus a suffix chosen by debug mode.
 * saveData replaces the whole file, and readData returns its full contents. Both depend on
 * external storage being mounted and on appId and projectId being set before the first call.
 */
package com.renvelix.sdk.net;

import android.os.Environment;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.config.AdConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import lombok.SneakyThrows;

public class AdTimeFileStore {

    /**
     * Computed once, when the class is first loaded.
     */
    private static String SAVE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;

    private static String DEBUG_FILE_NAME = "adtime.txt";
    private static String FILE_NAME = "adtime";


    /**
     * 存储adtime
     */
    public static void saveData(String data) {
        // If storage is not mounted, the data is dropped silently and no error is raised.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // The old file is deleted first. Together with append mode below, this means the file ends
        // up holding only the new data.
        if (fileExists()) {
            File file = new File(getFilePath());
            file.delete();
        }

        BufferedWriter writer = null;
        try {
            // The writer uses the platform's default charset.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getFilePath(), true)));
            writer.write(data);
        } catch (Exception e) {
            Logger.e("write2file Exception:" + e.toString());
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    Logger.d("saveData succ");
                    writer.close();
                } catch (IOException e) {
                    Logger.e("write2file IOException:" + e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    @SneakyThrows
    public static String readData() {
        StringBuilder stringBuilder = new StringBuilder("");
        // When storage is not mounted, an empty string is returned and no file is opened.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileInputStream inputStream = new FileInputStream(getFilePath());
            byte[] buffer = new byte[1024];
            // Reads 1024-byte chunks until read returns -1 (end of file), decoding each chunk with
            // the default charset.
            int len = inputStream.read(buffer);
            while (len > 0) {
                stringBuilder.append(new String(buffer, 0, len));
                len = inputStream.read(buffer);
            }
            inputStream.close();
        }
        return stringBuilder.toString();
    }

    public static boolean fileExists() {
        File file = new File(getFilePath());
        return file.exists();
    }

    /**
     * With appId A1 and projectId P2, the name is A1P2adtime, or A1P2adtime.txt in debug mode, in
     * the external storage root.
     */
    private static String getFilePath() {
        if (Logger.isDeBug()) {
            return SAVE_DIR + AdConfig.appId + AdConfig.projectId + DEBUG_FILE_NAME;
        } else {
            return SAVE_DIR + AdConfig.appId + AdConfig.projectId + FILE_NAME;
        }
    }

}
