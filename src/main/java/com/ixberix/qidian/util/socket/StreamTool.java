/*
 * Small stream helpers: write a byte array to a file, read one text line from a pushback stream,
 * and drain an input stream into a byte array.
 */
package com.ixberix.qidian.util.socket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public class StreamTool {
    public static void save(File file, byte[] data) throws Exception {
        // FileOutputStream replaces any existing content of the file.
        FileOutputStream outStream = new FileOutputStream(file);
        outStream.write(data);
        outStream.close();
    }



    /**
     * 从输入流中读取一行数据，以换行符为结束标记
     *
     * @param in 输入流
     * @return 一行数据
     */
    public static String readLine(PushbackInputStream in) throws IOException {
        // Each byte read becomes one char, so multi-byte text encodings are not decoded.
        char buf[] = new char[128];
        int room = buf.length;
        int offset = 0;
        int c;
        loop: while (true) {
            switch (c = in.read()) {
                case -1:
                case '\n':
                    break loop;
                // A lone \r also ends a line. The next byte is pushed back unless it is \n or end
                // of stream, so \r\n counts as one terminator.
                case '\r':
                    int c2 = in.read();
                    if ((c2 != '\n') && (c2 != -1)) {
                        in.unread(c2);
                    }
                    break loop;
                default:
                    // When the buffer is full it grows by 128 chars. Trace: after 128 chars room
                    // is 0, and the 129th makes it -1. A 256-char array is made, and room becomes
                    // 256-128-1 = 127, since this slot is about to be used.
                    if (--room < 0) {
                        char[] lineBuffer = buf;
                        buf = new char[offset + 128];
                        room = buf.length - offset - 1;
                        System.arraycopy(lineBuffer, 0, buf, 0, offset);
                    }
                    buf[offset++] = (char) c;
                    break;
            }
        }
        // Returns null only at end of stream with nothing read; an empty line returns "".
        if ((c == -1) && (offset == 0)) {
            return null;
        }
        return String.copyValueOf(buf, 0, offset);
    }
    /**
     * 从输入流中获取字节数组
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // Reads in 1024-byte chunks until read returns -1, then closes the caller's input stream.
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }
}
