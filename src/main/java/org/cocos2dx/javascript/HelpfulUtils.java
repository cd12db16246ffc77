/*
 * Stores an encoded login string in a file on external storage and reads it back. getLoginPath
 * builds "/.code/" under the external storage root, creating it when missing, and returns null
 * when storage is not mounted or creation fails. saveLoginInfo, getLoginInfo and getHasLoginFile
 * append AdsHelper's product id plus "data.bin" to that path. Saving passes the text through
 * AESUtils.encode, and loading passes it through AESUtils.decode.
 */
package org.cocos2dx.javascript;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class HelpfulUtils {

    private static final String loginDir = "/.code/";

    /**
     * Overwritten on every getLoginPath call and never read anywhere else in this class.
     */
    private static String loginPath = "";

    public static boolean hasSdcard()
    {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the path already exists, even if it is a file. mkdir creates only the last
     * level, so a missing parent directory makes it fail.
     */
    public static boolean createPath(String path)
    {
        boolean ret = true;
        File file = new File(path);
        if (!file.exists())
        {
            boolean result = file.mkdir();
            if (result)
            {
                Log.d("common tool ", "create dir " + path + " succ!");
            }
            else
            {
                Log.d("common tool ", "create dir " + path + " error!");
                ret = false;
            }
        }
        return ret;
    }
    public static String getLoginPath() {
        if (hasSdcard())  {
            loginPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + loginDir;
            if (!createPath(loginPath))
            {
                loginPath = null;
            }
        }  else  {
            loginPath = null;
        }
        return loginPath;
    }

    public static void saveLoginInfo(String infoString) {

        String filePath = getLoginPath();
        if (filePath == null) return;
        // If encoding throws, encodeStr stays empty and the target file is truncated to zero
        // bytes.
        String encodeStr = "";
        try {
            encodeStr =  AESUtils.encode(infoString);
        } catch (Exception e) {
            e.printStackTrace();
        }


        byte[] bytes = encodeStr.getBytes();
        int length = encodeStr.length();

        try
        {

            // Example: product id 10000132 gives <external root>/.code/10000132data.bin.
            String platBin = AdsHelper.getProductID() + "data.bin";


            File infoFile = new File(filePath + platBin);


            try (FileOutputStream fos = new FileOutputStream(infoFile))
            {
                fos.write(bytes, 0, length);
            }

        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }



    }

    /**
     * Returns "" when the file is missing or reading fails, because both exceptions are swallowed.
     * Otherwise it decodes the file's bytes with the default charset and passes the result to
     * AESUtils.decode.
     */
    public static String getLoginInfo() {

        String loginInfo = "";

        String filePath = getLoginPath();


        try {

            String platBin = AdsHelper.getProductID() + "data.bin";




            File infoFile = new File(filePath + platBin);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try (FileInputStream inStream = new FileInputStream(infoFile)) {
                    byte[] buffer = new byte[1024];
                    int length = -1;
                    while ((length = inStream.read(buffer)) != -1) {
                        stream.write(buffer, 0, length);
                    }
                }
                stream.close();

                byte[] data = stream.toByteArray();

                loginInfo = new String(data);

                loginInfo = AESUtils.decode(loginInfo);



        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }

        return loginInfo;
    }


    public static int getHasLoginFile() {
        String filePath = getLoginPath();
            String platBin = AdsHelper.getProductID() + "data.bin";

            File infoFile = new File(filePath + platBin);

            // Returns 1 as soon as the file exists; its content is not checked.
            if (!infoFile.exists()) {

                return 0;
            } else {
                return 1;
            }
    }

}
