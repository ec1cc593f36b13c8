/*
 * Wraps an Apache Commons Net FTPClient for uploading files. The constructor fills in defaults and
 * sets the control encoding. connect must run before uploadFile. It connects, logs in and switches
 * to binary passive mode. It then records the server's current directory if no path was given.
 */
package app.log2;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.UnknownHostException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpClient  {

	public final String host;

	public final int port;

	public final String user;

	public final String password;

	public FTPClient ftpClient;
	
	public volatile String workingDirectory = "";
	
	public FtpClient(String host, int port, String user, String password,String encoding,String path) {
		
		ftpClient=new FTPClient();
		// The encoding is set before connecting, so names sent on the command channel use it from
		// the first command.
		ftpClient.setControlEncoding(encoding);
		
		// An empty host falls back to localhost, a port of 0 or below to 21, and an empty user to
		// anonymous login.
		this.host = StringUtils.isEmptyCharSequence(host) ? "localhost" : host;
		this.port = port <= 0 ? 21 : port;
		this.user = StringUtils.isEmptyCharSequence(user) ? "anonymous" : user;
		this.password = password;
		workingDirectory = path;
	}

	public static FtpClient create(String host, int port, String user, String password,String encode,String path) {
		return new FtpClient(host, port, user, password,encode,path);
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignore) {
			}
		}
	}
	public void connect() throws IOException {
		
		try {
			
			ftpClient.connect(host, port);
			
		} catch (UnknownHostException e) {
			throw new IOException("Can't find FTP server :" + host);
		}
		// An open socket is not enough: the server's greeting must be a 2xx reply. On a non-2xx
		// reply or a failed login, the connection is closed before IOException is thrown.
		if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
			disconnect();
			throw new IOException("Can't connect to server :" + host);
		}
		
		
		if (!ftpClient.login(user, password)) {
			disconnect();
			throw new IOException("Can't login to server :" + host);
		}
		
		// Binary type keeps file bytes unchanged. Passive mode makes the client open the data
		// connections.
		ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
		ftpClient.enterLocalPassiveMode();

		ensureWorkingDirectory();
		
	}

	public void disconnect() {
		if (ftpClient != null && ftpClient.isConnected()) {
			try {
				ftpClient.logout();
				ftpClient.disconnect();
			} catch (IOException ignore) {
			}
		}
	}
	
	/**
	 * Double-checked under the instance lock on a volatile field, so at most one thread asks the
	 * server for its directory.
	 */
	public final void ensureWorkingDirectory() throws IOException {
		if (StringUtils.isEmptyCharSequence(workingDirectory)) {
			synchronized (this) {
				if (StringUtils.isEmptyCharSequence(workingDirectory)) {
					workingDirectory = ftpClient.printWorkingDirectory();
				}
			}
		}
	}
	
	/**
	 * Returns false without contacting the server if the local file is missing, and false if the
	 * server rejects the store. A relative fileName resolves against the server's current
	 * directory. The input stream is closed in every case.
	 */
	public boolean uploadFile(String fileName, File sourceFile)
			throws IOException {
		
		if(!sourceFile.exists()){
			return false;
		}
		
		Logger.debug("上传文件1");
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(new FileInputStream(sourceFile));
			if (!ftpClient.storeFile(fileName, bis))
				return false;
			Logger.debug("上传文件2");
		} finally {
			closeQuietly(bis);
			Logger.debug("上传文件3");
		}
		Logger.debug("上传文件完成");
		return true;
	}


}
