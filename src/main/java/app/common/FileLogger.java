/*
 * Appends lines to a configuration file and a log file and reads the configuration back. Writers
 * choose the external storage root when it is mounted and the download cache directory otherwise,
 * create parent directories and the file when it is missing, then append through appendLine.
 * readConfigFile always looks in the external storage root, so text written while storage was
 * unmounted is not read back. Every I/O error is printed and swallowed.
 */
package app.common;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileLogger {
    /**
     * 在文件里追加行
     */
    public static void appendLine(File file, String line) {
        FileWriter fw = null;
        try {
            // Opens in append mode; each call writes a CRLF before its text, so the file begins
            // with an empty line and entries never end with a newline.
            fw = new FileWriter(file, true);// 参数2为true时表示继续在原有文件内容后写入新的行的内容.
            fw.write("\r\n");
            fw.write(line);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    // Closing in finally releases the writer even when a write fails.
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 创建配置文件
     */
    public static void createConfigFile() {
        String state = Environment.getExternalStorageState();
        String path = "";
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().toString() + File.separator + "configure.txt";
        } else {
            // Fallback location when external storage is not mounted.
            path = Environment.getDownloadCacheDirectory().toString() + File.separator + "configure.txt";
        }
        try {
            File file = new File(path);
            // 判断文件是否已经存在
            if (!file.exists()) {
                File dir = new File(file.getParent());
                // mkdirs and createNewFile results are ignored; a failure surfaces only as a later
                // write error.
                dir.mkdirs();
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取配置文件
     */
    public static String readConfigFile() {
        String result = "";
        try {
            File file = new File(Environment.getExternalStorageDirectory(), "configure.txt");
            // Reading the file before it exists throws, which leaves the result as the empty
            // string.
            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuffer stringBuffer = new StringBuffer();
            String line = "";
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so appended entries come back joined with no
                // separator.
                stringBuffer.append(line);
            }
            reader.close();
            result = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 日志读写
     */
    public static void writeLog(String log) {
        String state = Environment.getExternalStorageState();
        String path = "";
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().toString() + File.separator + "log_my.txt";
        } else {
            path = Environment.getDownloadCacheDirectory().toString() + File.separator + "log_my.txt";
        }
        try {
            File file = new File(path);
            // 判断文件是否已经存在
            if (!file.exists()) {
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
                // A version header is written only once, when the log file is first created,
                // before the first entry.
                String logStr = "SDK版本:V1.4";
                FileLogger.appendLine(file, logStr);
            }
            FileLogger.appendLine(file, log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入配置
     */
    public static void writeConfig(String data) {
        String state = Environment.getExternalStorageState();
        String path = "";
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().toString() + File.separator + "configure.txt";
        } else {
            path = Environment.getDownloadCacheDirectory().toString() + File.separator + "configure.txt";
        }
        try {
            File file = new File(path);
            // 判断文件是否已经存在
            if (!file.exists()) {
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }
            // Data is appended, never replacing earlier content, so the file accumulates every
            // value written.
            FileLogger.appendLine(file, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
