/*
 * Appends log text to files under external storage, or under the download cache when no card is
 * mounted. writeLogAsync checks storage permissions and queues each write on a single background
 * thread, so writes run in submission order. writeLogFile creates a missing file with a
 * device-info header, then appendLog adds the message. Once a file passes maxFileSize, appendLog
 * first rewrites it through temp.txt. The rewrite puts a fresh header at the top and drops the
 * file's first ten lines.
 */
package app.log2;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;

import app.core.AppManager;

import com.zenrilia.winmunet.util.easypermissions.EasyPermissions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileUtil {

	// 每个文件的最大大小
	public static int maxFileSize = 500 * 1024;

	public static boolean enabled = true;

	public static final ExecutorService writeExecutor = Executors.newFixedThreadPool(1);

	public static void writeLog(String filepath, String content) {
		writeLogFile(filepath, content);
	}

	/**
	 * Synchronized on the class, so a trim-and-swap and an append never interleave. The newline
	 * prefix is added only when no trim happened. After a trim, println has already ended the last
	 * copied line.
	 */
	public static synchronized boolean appendLog(File rootPath, String ptah, String msg) {
		boolean rs = false;
		int line = 0;// 行数
		int preLine = 10;// 前几行不写
		File targetFile = new File(rootPath, ptah);
		// fileLength also creates the file when it is absent, so the append below has a target.
		if (fileLength(targetFile) > maxFileSize) {
			try {
				File tempFile = new File(rootPath, "temp.txt");
				try (BufferedReader br = new BufferedReader(new FileReader(targetFile));
				     PrintWriter pw = new PrintWriter(new FileWriter(tempFile))) {
				pw.println(buildDeviceInfo());

				String str = null;
				while ((str = br.readLine()) != null) {

					if (line >= preLine) {// 跳过前几行数据
						pw.println(str);
						pw.flush();
					}
					line++;
				}
				pw.close();
				br.close();
				}
				boolean deleteSuccess = targetFile.delete();
				if (!deleteSuccess) {
					System.out.println("Could not delete file");
				}
				// The append below still targets the original path, whether or not the swap
				// succeeded.
				boolean renameSuccess = tempFile.renameTo(targetFile);
				if (!renameSuccess) {
					System.out.println("Could not rename file");
					targetFile = new File(rootPath, ptah);
				}
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			}

		} else {
			msg = "\n" + msg;
		}

		FileOutputStream out = null;
		PrintStream ps = null;
		try {

			out = new FileOutputStream(targetFile, true);
			ps = new PrintStream(out, true, "utf-8");
			ps.append(msg);
			ps.flush();
			ps.close();
			out.close();
			rs = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}

	public static long fileLength(File targetFile) {

		long targetLen = 0;
		try {
			if (targetFile.exists()) {
				FileInputStream fis = new FileInputStream(targetFile);
				// The size is taken from available() on a freshly opened stream. A missing file
				// gives 0 after an empty one is created.
				targetLen = fis.available();
				fis.close();

			} else {
				targetFile.createNewFile();
				Logger.warn("文件不存在!");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return targetLen;
	}

	@NonNull
	public static String getLogDir() {
		String dir;
		// 若存在SD卡则将日志文件保存到SD卡，否则存到系统下载缓存目录中
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			dir = Environment.getExternalStorageDirectory().toString();
		} else {
			dir = Environment.getDownloadCacheDirectory().toString();
		}
		return dir;
	}

	/**
	 * Builds the header: brand, model, OS release and supported ABIs on one line, then a fixed
	 * build-info line.
	 */
	public static String buildDeviceInfo() {

		String mSystemInfo = "手机厂商：" + Build.BRAND + "  " + "#型号：" + Build.MODEL + "  " + "#系统：" + Build.VERSION.RELEASE + "  "
				+ "#CPU：" + Arrays.toString(Build.SUPPORTED_ABIS) + "\n";

		mSystemInfo += "SDK编译时间：2023-03-30 13:38:13" + "\n";
		return mSystemInfo;
	}

	public synchronized static void writeLogAsync(final String fileName, final String content) {
		final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

		final Context c = AppManager.getInstance().getContext();
		if(!enabled){
			return;
		}
		// Without a context or both storage permissions, the write is dropped with a warning
		// instead of being queued.
		if (c != null && EasyPermissions.hasPermissions(c, perms)) {
			writeExecutor.execute(new Runnable() {
				@Override
				public void run() {
					writeLog(fileName, content);
				}
			});
		} else {
			Logger.warn("缺少文件读写权限，无法保存日志文件");
		}
	}

	public static void writeLogFile(String fileName, String content) {
		try {
			String logPath = getLogDir();
			File targetFile = new File(logPath, fileName);

			// A new file gets the device header as its first content. Parent directories are
			// created first because fileName may include subfolders.
			if (!targetFile.exists()) {
				new File(targetFile.getParent()).mkdirs();
				targetFile.createNewFile();

				File rootDir = new File(logPath);
				appendLog(rootDir, fileName, buildDeviceInfo());
			}

			File logPathDir = new File(logPath);
			appendLog(logPathDir, fileName, content);

		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
