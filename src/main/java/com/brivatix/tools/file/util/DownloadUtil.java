package com.brivatix.tools.file.util;

import com.brivatix.tools.file.exception.FileNotExistException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

/**
 * 下载文件
 */
public class DownloadUtil {

    /**
     * 下载
     */
    public static final int DOWNLOAD = 1;
    /**
     * 读取文件
     */
    public static final int READFILE = 0;

    /**
     * 下载服务器上的文件
     * @param fileName 文件路径
     * @param response 响应对象
     * @throws FileNotExistException 找不到指定文件
     * @throws IOException IO错误
     */
    public static void downloadFile(String fileName, HttpServletResponse response) throws FileNotExistException, IOException {
        InputStream inStream = null;

        try {
            inStream = new FileInputStream(fileName);
            downloadFile(inStream, response);
        } catch (FileNotFoundException e) {
            throw new FileNotExistException();
        } finally {
            FileUtil.closeInputStream(inStream);
        }
    }

    /**
     * 下载文件
     * @param inStream 输入流
     * @param response 响应对象
     * @throws IOException 流错误
     */
    public static void downloadFile(InputStream inStream, HttpServletResponse response) throws IOException {
        byte[] buffer = null;
        int length = 0;

        //读到流结束, available()只是不阻塞可读的字节数
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        buffer = new byte[1024];
        while ((length = inStream.read(buffer)) != -1) {
            bytes.write(buffer, 0, length);
        }
        downloadFile(bytes.toByteArray(), response, DOWNLOAD);
    }


    /**
     * 内容写入IO流
     * @param buffer 缓冲区
     * @param response 响应对象
     * @param download 下载方式（DOWNLOAD 或 READFILE）
     * @throws IOException 输入输出异常
     */
    public static void downloadFile(byte[] buffer, HttpServletResponse response, int download) throws IOException {
        response.setContentType("application/octet-stream");

        OutputStream out = null;

        try {
            out = response.getOutputStream();
            out.write(buffer);
        } finally {
            FileUtil.closeOutStream(out);
        }
    }

    /**
     * 读取服务器上的文件
     * @param fileName 文件名
     * @param response 响应对象
     * @throws IOException IO错误
     * @throws FileNotExistException 文件找不到
     */
    public static void readFile(String fileName, HttpServletResponse response) throws IOException, FileNotExistException {
        InputStream inStream = null;
        int length = 0;
        byte[] buffer = null;

        try {
            inStream = new FileInputStream(fileName);
            length = inStream.available();
            buffer = new byte[length];
            inStream.read(buffer);
            downloadFile(buffer, response, READFILE);
        } catch (FileNotFoundException e) {
            throw new FileNotExistException();
        } finally {
            FileUtil.closeInputStream(inStream);
        }
    }
}
