/*
 * Sends newline-prefixed messages to Logger.writeToFile for lion.txt under the configured log
 * directory.
 */
package app.log2;

import app.config2.ConfigStore;

public class LogFileWriter {

    /**
     * 将日志写入到文件中
     * */
    public static void writeLog(String data){
        Logger.writeToFile("\n"+data,ConfigStore.getInstance().isDebug(),ConfigStore.getInstance().getLogDir()+ "lion.txt");
    }
}
