/*
 * Saves an uploaded Struts FormFile to a destination path by streaming it through
 * CopyUtil.copyStream.
 */
package com.brivatix.tools.file.util;

import com.brivatix.tools.file.exception.FileUploadException;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.struts.upload.FormFile;

/**
 * 文件上传工具.
 */
public class UploadUtil {

    /**
     * 将上传的文件保存到指定文件
     *
     * @param file 被上传的文件
     * @param destName 要上传到的文件名
     * @throws FileUploadException 文件上传异常
     */
    public static void upload(FormFile file, String destName) throws FileUploadException {
        OutputStream outputStream = null;
        InputStream stream = null;

        try {
            stream = file.getInputStream();
            outputStream = new FileOutputStream(destName);
            CopyUtil.copyStream(stream, outputStream);
        } catch (Exception e) {
            throw new FileUploadException();
        } finally {
            // Both streams are closed even after a failure, and a stream that was never opened is
            // passed as null.
            FileUtil.closeOutStream(outputStream);
            FileUtil.closeInputStream(stream);
        }
    }
}
