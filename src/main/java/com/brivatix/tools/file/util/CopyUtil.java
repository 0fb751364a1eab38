/*
 * Copies files by opening both ends and streaming the bytes through copyStream with an 8 KB
 * buffer. A missing or unopenable file surfaces as FileNotExistException and a read or write
 * failure as StreamIOException. Streams are closed in finally blocks through FileUtil, while
 * copyStream leaves closing to its caller.
 */
package com.brivatix.tools.file.util;

import com.brivatix.tools.file.exception.FileNotExistException;
import com.brivatix.tools.file.exception.StreamIOException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件拷贝使用
 */
public class CopyUtil {

    /**
     * Overwrite is off here, so an existing destination is left untouched without any error.
     */
    public static void copyFile(String srcPath, String destPath) throws FileNotExistException, StreamIOException {
        copyFile(srcPath, destPath, false);
    }

    /**
     * 文件拷贝
     *
     * @param srcPath 源文件路径
     * @param destPath 目的文件路径
     * @param overwirte 是否允许覆盖
     * @throws FileNotExistException 无法读取源文件
     * @throws StreamIOException IO错误
     */
    public static void copyFile(String srcPath, String destPath, boolean overwirte) throws FileNotExistException, StreamIOException {
        File srcFile = new File(srcPath);
        File destFile = new File(destPath);
        InputStream inStrem = null;
        OutputStream outStream = null;

        // The source is checked before the destination, so a missing source is reported even when
        // the copy would be skipped anyway.
        if (!srcFile.exists()) {
            throw new FileNotExistException();
        }
        if (destFile.exists() && !overwirte) {
            return;
        }
        try {
            inStrem = new FileInputStream(srcFile);
            outStream = new FileOutputStream(destFile);
            copyStream(inStrem, outStream);
        }
        catch (FileNotFoundException e) {
            // FileOutputStream also throws FileNotFoundException when the destination cannot be
            // created, for example when its parent directory is missing, so that case is reported
            // the same way.
            throw new FileNotExistException();
        }
        finally {
            FileUtil.closeOutStream(outStream);
            FileUtil.closeInputStream(inStrem);
        }
    }


    /**
     * Unlike the path-based version, this one always overwrites the destination.
     */
    public static void copyFile(File srcFile, String destFileName) throws FileNotExistException, StreamIOException {
        if (!srcFile.exists()) {
            throw new FileNotExistException();
        }

        OutputStream outStream = null;
        InputStream inStream = null;

        try {
            outStream = new FileOutputStream(destFileName);
            inStream = new FileInputStream(srcFile);

            copyStream(inStream, outStream);
        } catch (FileNotFoundException e) {
            throw new FileNotExistException();
        } finally {
            FileUtil.closeInputStream(inStream);
            FileUtil.closeOutStream(outStream);
        }
    }


    /**
     * 复制流
     *
     * @param in 读取流
     * @param out 输出流
     */
    public static void copyStream(InputStream in, OutputStream out) throws StreamIOException {
        int bytesRead = 0;
        byte[] buffer = new byte[8192];
        try {
            // Each pass writes only the bytesRead bytes actually read, so short reads copy
            // correctly; -1 marks end of stream.
            while ((bytesRead = in.read(buffer, 0, 8192)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            throw new StreamIOException();
        }
    }

    /**
     * 将内容写入输出流
     * @param outStream 输出流
     * @param bytes 要写入流的内容
     * @throws IOException 写入流时异常
     */
    public static void toStream (OutputStream outStream, byte[] bytes) throws IOException {
        // A null array writes nothing and leaves the stream as it was.
        if (bytes != null) {
            outStream.write(bytes);
        }
    }


}
