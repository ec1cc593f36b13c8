package app.log2;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.UnknownHostException;

public class FtpClient  {

	public final String host;

	public final int port;

	public final String user;

	public final String password;

	public t.a.a.b.c.b ftpClient;
	
	public volatile String workingDirectory = "";
	
	public FtpClient(String host, int port, String user, String password,String encoding,String path) {
		
		ftpClient=new t.a.a.b.c.b();
		ftpClient.S(encoding);
		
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
			
			ftpClient.e(host, port);
			
		} catch (UnknownHostException e) {
			throw new IOException("Can't find FTP server :" + host);
		}
		if (!t.a.a.b.c.c_2.a(ftpClient.E())) {
			disconnect();
			throw new IOException("Can't connect to server :" + host);
		}
		
		
		if (!ftpClient.n0(user, password)) {
			disconnect();
			throw new IOException("Can't login to server :" + host);
		}
		
		ftpClient.r0(2);
		ftpClient.e0();

		ensureWorkingDirectory();
		
	}

	public void disconnect() {
		if (ftpClient != null && ftpClient.m()) {
			try {
				ftpClient.o0();
				ftpClient.f();
			} catch (IOException ignore) {
			}
		}
	}
	
	public final void ensureWorkingDirectory() throws IOException {
		if (StringUtils.isEmptyCharSequence(workingDirectory)) {
			synchronized (this) {
				if (StringUtils.isEmptyCharSequence(workingDirectory)) {
					workingDirectory = ftpClient.p0();
				}
			}
		}
	}
	
	public boolean uploadFile(String fileName, File sourceFile)
			throws IOException {
		
		if(!sourceFile.exists()){
			return false;
		}
		
		Logger.debug("上传文件1");
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(new FileInputStream(sourceFile));
			if (!ftpClient.s0(fileName, bis))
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
