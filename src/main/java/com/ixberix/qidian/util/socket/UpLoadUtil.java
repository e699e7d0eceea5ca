/*
 * Uploads a local file, or an in-memory image buffer, to an upload server over a plain TCP socket
 * and reports the outcome through LoadCallBack. Each uploadFile overload follows the same steps on
 * a new background thread. It connects, sends one header line of semicolon-separated key=value
 * pairs, and reads a one-line reply carrying a name, a resume position and a status code. If the
 * code is "0" it streams the data, then the text "break...", and closes. The ip, port and typeId
 * fields set at construction are shared by every upload and pick which header variant is sent.
 */
package com.ixberix.qidian.util.socket;

import android.text.TextUtils;

import com.ixberix.qidian.ProjectApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;

import net.obvitra.common.util.LogUtil;

/**
 * Holds only connection settings, so one instance can start several uploads; each call opens its
 * own socket.
 */
public class UpLoadUtil {

    /**
     * Stays 0 when the single-argument constructor is used, and is only sent in the header when ip
     * equals "upload.example".
     */
    private int typeId;

    /**
     * Called once per upload on the worker thread, never on the caller's thread; the first
     * argument is the name parsed from the server reply, or "" if the failure happened before that
     * reply was parsed.
     */
    public interface LoadCallBack{
        void loadFinish(String fileName, String result);
    }

	/**
	 * Compared against "upload.example" on every upload to choose between the user-id header with
	 * typeId and the device-id header.
	 */
	private String ip;
	private int port;
	
	/**
	 * Uses the given host with the fixed port 5113; typeId keeps its default of 0.
	 */
	public UpLoadUtil(String ip){

		this.ip=ip;
		this.port = 5113;
	}

	/**
	 * The host is fixed to "upload.example", so uploads from this instance always send the user-id
	 * header with typeId; a non-numeric typeId throws NumberFormatException here rather than
	 * during an upload.
	 */
	public UpLoadUtil(String typeId, int port){

		this.ip="upload.example";
		this.port = port;
		this.typeId = Integer.parseInt(typeId);
	}
	
	/** 
	* 上传线程
	 */
	synchronized public void uploadFile(final File file, final LoadCallBack loadCallBack) {
		// The synchronized lock is held only while the thread is created and started, so it does
		// not stop two uploads on the same instance from running at once.
		new Thread(new Runnable() {
			public void run() {
                // Starts empty so the catch block can still report a name when the connect or the
                // header exchange fails.
                String key = "";
				try {
					Long offset = 0L ;//上传文件位置
					// Waits one second before connecting; together with the sleep after the
					// header, each upload takes at least two seconds before any content is sent.
					Thread.sleep(1000);
					
					Socket socket = new Socket();
					LogUtil.d("");
					// Gives up with an exception after 5000 ms if the connection cannot be made,
					// which ends in the catch-block callback.
					socket.connect(new InetSocketAddress(ip, port), 5000);
					OutputStream outStream = socket.getOutputStream();
					
					LogUtil.d("md5之前");
					String token = null;
                    String head = null;
                    if (TextUtils.equals("upload.example", ip)) {
                        String deviceId = ProjectApplication.getCurrentUser().getUserId();
                        // The token covers the length as a decimal string, the file name and the
                        // id, so the server can check the header values it receives.
                        token = Md5Utils.getNewHeaderMd5(file.length()+"", file.getName(),deviceId);
                        head = "platform=android;Content-Length="+ file.length()+ ";filename="+ file.getName() +";token=" + token+";deviceId="+deviceId+";useUserId=1;typeId="+typeId+"\r\n";
                    } else {
                        String deviceId = ProjectApplication.getAppDeviceId();
                        token = Md5Utils.getHeaderMd5(file.length()+"", file.getName(), deviceId);
                        head = "platform=android;Content-Length="+ file.length()+ ";filename="+ file.getName()  +";token=" + token+";deviceId="+deviceId+"\r\n";
                    }


					// getBytes uses the platform default charset, so a non-ASCII file name is
					// encoded in that charset.
					outStream.write(head.getBytes());
					Thread.currentThread().sleep(1000);//刚准备上传，睡眠一秒
					PushbackInputStream inStream = new PushbackInputStream(socket.getInputStream());
					// Blocks until the server answers with one line; the socket has no read
					// timeout set, so a silent server keeps this thread waiting.
					String response = StreamTool.readLine(inStream);
					LogUtil.d(response);
					// The reply is read by position, not by key: field 0 gives the name, field 1
					// the start offset, field 2 the status code. For example "a=abc;b=1024;c=0"
					// gives key "abc", offset 1024 and success. Fewer than three fields, or a
					// field without '=', throws and goes to the catch block.
					String[] items = response.split(";");
					String[] filename = items[0].split("=");
					String[] position = items[1].split("=");
					String[] codes = items[2].split("=");//判断错误码是否为0
					System.out.println("codes[1]:" + codes[1]);
					key = filename[1];
					// Any code other than the exact string "0" takes the failure branch without
					// sending file data.
					if (codes[1].equals("0")) {//字服务器返回错误码为0
						System.out.println(response.equals("0"));
						System.out.println(response + "--star--" + file.length());
						// Resumes from the server's position: with offset 1024 the seek below
						// skips the first 1024 bytes, so only the rest is sent. A position past
						// the end of the file sends no content bytes at all.
						offset = Long.valueOf("" + position[1]);//position字段表示服务器文件参数
						System.out.println(response + "--end--" + file.length());
						System.out.println(offset == 0);
						RandomAccessFile fileOutStream = new RandomAccessFile(file, "r");
						System.out.println(response + "--seekstart--" + file.length());
						fileOutStream.seek(offset);//指针跳转
						System.out.println(response + "--seekend--" + file.length());
						// Reads at most 512000 bytes per loop. A 1,200,000-byte file from offset 0
						// is sent in reads of 512000, 512000 and 176000 bytes.
						byte[] buffer = new byte[512000];	//每次上传500K
						int len = 0;
						System.out.println("开始写文件" + fileOutStream.length());
						while ((len = fileOutStream.read(buffer)) != - 1) {
							System.out.println("len =" + len);
							outStream.write(buffer, 0, len);
							// Sleeps one second after every chunk, so the 1,200,000-byte example
							// spends about three extra seconds in sleeps.
							Thread.currentThread().sleep(1000);//每上传500K就睡眠一秒
							offset +=len;
						}
						outStream.flush();
						System.out.println("长度=" + offset);
						System.out.println("while");
						// Marks the end of the content with the ASCII text "break..." after the
						// flushed file bytes; the server has no other end signal except the socket
						// closing.
						outStream.write("break...".getBytes());
						fileOutStream.close();
						System.out.println("写文件结束");
						outStream.close();
						socket.close();
                        // Reports success only after the socket is closed; the return stops the
                        // thread here.
                        loadCallBack.loadFinish(filename[1],"上传成功");
						return;
					}
					else {
                        // Reports the failure before the streams are closed, so the callback runs
                        // while the socket is still open.
                        loadCallBack.loadFinish(filename[1], "上传失败111");
						outStream.close();
						socket.close();
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					LogUtil.d(e.toString());
					// Every exception, including a failed connect, a malformed reply or an I/O
					// error mid-transfer, is reported with the string "上传失败222". The callback gets
					// key, which is "" if the reply was not yet parsed.
					loadCallBack.loadFinish(key, "上传失败222");
				}
			}
		}).start();
	}

    /**
     * Same protocol as the two-argument overload, but the content loop has no per-chunk sleep, and
     * the success result appends uploadPicid to "上传成功" so the caller can match the callback to its
     * request.
     */
    synchronized public void uploadFile(final File file, final LoadCallBack loadCallBack, final String uploadPicid) {
        new Thread(new Runnable() {
            public void run() {
                String key = "";
                try {
                    Long offset = 0L ;//上传文件位置
                    Thread.sleep(1000);

                    Socket socket = new Socket();
                    LogUtil.d("");
                    socket.connect(new InetSocketAddress(ip, port), 5000);
                    OutputStream outStream = socket.getOutputStream();

                    LogUtil.d("md5之前");
                    String token = null;
                    String head = null;
                    if (TextUtils.equals("upload.example", ip)) {
                        String deviceId = ProjectApplication.getCurrentUser().getUserId();
                        token = Md5Utils.getNewHeaderMd5(file.length() + "", file.getName(), deviceId);
                        head = "platform=android;Content-Length=" + file.length() + ";filename=" + file.getName() + ";token=" + token + ";deviceId=" + deviceId + ";useUserId=1;typeId=" + typeId + "\r\n";
                    } else {
                        String deviceId = ProjectApplication.getAppDeviceId();
                        token = Md5Utils.getHeaderMd5(file.length() + "", file.getName(), deviceId);
                        head = "platform=android;Content-Length=" + file.length() + ";filename=" + file.getName() + ";token=" + token + ";deviceId=" + deviceId + "\r\n";
                    }

                    outStream.write(head.getBytes());
                    Thread.currentThread().sleep(1000);//刚准备上传，睡眠一秒
                    PushbackInputStream inStream = new PushbackInputStream(socket.getInputStream());
                    String response = StreamTool.readLine(inStream);
                    LogUtil.d(response);
                    String[] items = response.split(";");
                    String[] filename = items[0].split("=");
                    String[] position = items[1].split("=");
                    String[] codes = items[2].split("=");//判断错误码是否为0
                    System.out.println("codes[1]:" + codes[1]);
                    key = filename[1];
                    if (codes[1].equals("0")) {//字服务器返回错误码为0
                        System.out.println(response.equals("0"));
                        System.out.println(response + "--star--" + file.length());
                        offset = Long.valueOf("" + position[1]);//position字段表示服务器文件参数
                        System.out.println(response + "--end--" + file.length());
                        System.out.println(offset == 0);
                        RandomAccessFile fileOutStream = new RandomAccessFile(file, "r");
                        System.out.println(response + "--seekstart--" + file.length());
                        fileOutStream.seek(offset);//指针跳转
                        System.out.println(response + "--seekend--" + file.length());
                        byte[] buffer = new byte[512000];    //每次上传500K
                        int len = 0;
                        System.out.println("开始写文件" + fileOutStream.length());
                        // Sends chunks back to back with no delay between them.
                        while ((len = fileOutStream.read(buffer)) != -1) {
                            System.out.println("len =" + len);
                            outStream.write(buffer, 0, len);
                            offset += len;
                        }
                        outStream.flush();
                        System.out.println("长度=" + offset);
                        System.out.println("while");
                        outStream.write("break...".getBytes());
                        fileOutStream.close();
                        System.out.println("写文件结束");
                        outStream.close();
                        socket.close();
                        loadCallBack.loadFinish(filename[1], "上传成功" + uploadPicid);
                        return;
                    } else {
                        loadCallBack.loadFinish(filename[1], "上传失败111");
                        outStream.close();
                        socket.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.d(e.toString());
                    loadCallBack.loadFinish(key, "上传失败222");
                }
            }
        }).start();
    }

    /**
     * 缩略图上传
     */
    synchronized public void uploadFile(final ByteArrayOutputStream outputStream, final LoadCallBack loadCallBack, final String uploadPicid) {
        // Uploads the bytes collected in outputStream under a generated name, with no file on
        // disk. toByteArray returns a new array on each call, so the data is copied several times
        // in this thread.
        new Thread(new Runnable() {
            public void run() {
                String key = "";
                try {
                    Long offset = 0L ;//上传文件位置
                    Thread.sleep(1000);

                    Socket socket = new Socket();
                    LogUtil.d("");
                    socket.connect(new InetSocketAddress(ip, port), 5000);
                    OutputStream outStream = socket.getOutputStream();

                    LogUtil.d("md5之前");
                    String token = null;
                    String head = null;
                    // The name gets a random UUID so that separate thumbnail uploads do not send
                    // the same file name.
                    String name = "缩略图" + UUID.randomUUID().toString() + ".png";
                    if (TextUtils.equals("upload.example", ip)) {
                        String deviceId = ProjectApplication.getCurrentUser().getUserId();
                        // Length and token are computed from the buffer's current size, so the
                        // caller must not write more into outputStream after this call, or the
                        // header and the sent bytes may disagree.
                        token = Md5Utils.getNewHeaderMd5(outputStream.toByteArray().length + "", name, deviceId);
                        head = "platform=android;Content-Length=" + outputStream.toByteArray().length + ";filename=" + name + ";token=" + token + ";deviceId=" + deviceId + ";useUserId=1;typeId=" + typeId + "\r\n";
                    } else {
                        String deviceId = ProjectApplication.getAppDeviceId();
                        token = Md5Utils.getHeaderMd5(outputStream.toByteArray().length + "", name, deviceId);
                        head = "platform=android;Content-Length=" + outputStream.toByteArray().length + ";filename=" + name + ";token=" + token + ";deviceId=" + deviceId + "\r\n";
                    }

                    outStream.write(head.getBytes());
                    Thread.currentThread().sleep(1000);//刚准备上传，睡眠一秒
                    PushbackInputStream inStream = new PushbackInputStream(socket.getInputStream());
                    String response = StreamTool.readLine(inStream);
                    LogUtil.d(response);
                    String[] items = response.split(";");
                    String[] filename = items[0].split("=");
                    String[] position = items[1].split("=");
                    String[] codes = items[2].split("=");//判断错误码是否为0
                    System.out.println("codes[1]:" + codes[1]);
                    key = filename[1];
                    if (codes[1].equals("0")) {//字服务器返回错误码为0
                        System.out.println(response.equals("0"));
                        System.out.println(response + "--star--" + outputStream.toByteArray().length);
                        offset = Long.valueOf("" + position[1]);//position字段表示服务器文件参数
                        System.out.println(response + "--end--" + outputStream.toByteArray().length);
                        System.out.println(offset == 0);
                        System.out.println("开始写文件" + outputStream.toByteArray().length);
                        // The position from the reply is only logged; the whole buffer is written
                        // from index 0 in one write with no chunking or sleeps.
                        outStream.write(outputStream.toByteArray(), 0, outputStream.toByteArray().length);
                        outStream.flush();
                        System.out.println("长度=" + offset);
                        System.out.println("while");
                        outStream.write("break...".getBytes());
                        outputStream.close();
                        System.out.println("写文件结束");
                        outStream.close();
                        socket.close();
                        // There is no return here, unlike the file overloads, but run ends right
                        // after this branch anyway; outputStream has been closed at this point.
                        loadCallBack.loadFinish(filename[1], "上传成功" + uploadPicid);
                    } else {
                        loadCallBack.loadFinish(filename[1], "上传失败111");
                        outStream.close();
                        socket.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.d(e.toString());
                    loadCallBack.loadFinish(key, "上传失败222");
                }
            }
        }).start();
    }
}
