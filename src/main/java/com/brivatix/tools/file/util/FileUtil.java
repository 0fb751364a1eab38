/*
 * Static helpers for local files: split and rebuild names, pick a name that does not collide, list
 * directories recursively, and read files or streams into byte arrays. getValidFileName builds
 * numbered candidates with renameFile, which in turn relies on getMainPart and getExt. The close
 * helpers print close failures instead of throwing, and the stream-handling methods here call them
 * in their finally blocks. toURL resolves a path first as an existing file and then as a classpath
 * resource.
 */
package com.brivatix.tools.file.util;

import com.brivatix.tools.collection.util.CollectionUtil;
import com.brivatix.tools.file.exception.FileNotExistException;
import com.brivatix.tools.file.exception.InvalidFileName;
import com.brivatix.tools.file.exception.StreamIOException;
import com.brivatix.tools.string.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件操作工具类.
 */
public class FileUtil {
	
	/**
     * 获取一个有效的文件名
     *
     * @param oldName 原来的文件名
     * @param prefixOrSuffix 在前还是后
     * @param appendix 文件缀
     * @return 生成的新文件名
     */
    public static String getValidFileName(String oldName, int prefixOrSuffix, String appendix) {
        String newFileName = oldName;
        File file;
        int i = 1;
        String addition = null;

        // A null appendix becomes "", so "null" is never spliced into the name.
        if (appendix == null) {
            appendix = "";
        }
        appendix = appendix.trim();

        file = new File(oldName);
        // A name that does not exist is returned unchanged; otherwise candidates numbered from 1
        // are tried, each built from oldName rather than the previous candidate.
        while (file.exists()) {
            addition = String.valueOf(i);
            newFileName = renameFile(oldName, prefixOrSuffix, appendix, addition);
            file = new File(newFileName);
            i++;
        }

        return newFileName;
    }

    public static String renameFile(String oldName, int prefixOrSuffix, String appendix, String addition) {
        String newFileName = null;
        String fileDirectory;

        File file = new File(oldName);
        fileDirectory = file.getParent();
        String name = file.getName();
        String ext = getExt(name);
        name = getMainPart(name);

        if (fileDirectory == null) {
            fileDirectory = "";
        } else {
            // The parent keeps a trailing '/' so names join directly; a bare name has no parent
            // and stays in the current directory.
            fileDirectory = fileDirectory + "/";
        }

        // Only 1 selects the prefix form; any other value puts the number after the name. If the
        // main part is "a" and the extension ".txt", with an empty appendix and addition "1", this
        // gives "1_a.txt" here and "a_1.txt" in the other branch.
        if (prefixOrSuffix == 1) {
            newFileName = fileDirectory + addition + "_" + appendix + name + ext;
        } else {
            newFileName = fileDirectory + name + appendix + "_" + addition + ext;
        }

        return newFileName;
    }

    /**
       * 根据文件名获取文件的主文件名，即扩展名之前的部分
       *
       * @param fileName 文件名
       * @return 主文件名
       */
    public static String getMainPart(String fileName) {
        String name = null;

        name = StringUtil.getPartBeforeLast(fileName, ".");

        return name;
    }

    /**
     * 得到文件扩展名,返回格式为.xxxx的形式
     *
     * @param fileName 文件名
     * @return 扩展名
     */
    public static String getExt(String fileName) {
        String name = "";

        name = StringUtil.getLastPart(fileName, ".");
        // The dot is added only when StringUtil.isValid accepts the part, so renameFile can append
        // the result right after the main part.
        if (StringUtil.isValid(name)) {
            name = "." + name;
        }
        return name;
    }

    /**
     * 递归列出本地目录
     * @param dir 本地目录
     * @return 一个包含文件路径的LIST
     */
    public static List recursiveListFiles(String dir) {
        List fileList = new ArrayList();
        File directory = new File(dir);

        // The empty list made above is replaced by the result of the File overload.
        fileList = recursiveListFiles(directory);
        return fileList;
    }

    /**
     * 递归列出本地目录
     * @param dir 本地目录
     * @return 一个包含文件路径的LIST
     */
    public static List recursiveListFiles(File dir) {
        // A null dir returns null. An existing non-directory gives a one-element list, a missing
        // path an empty list, and a directory the absolute paths of every non-directory entry at
        // any depth.
        List fileList = null;
        List subList = null;
        File[] files = null;


        if (dir != null) {
            fileList = new ArrayList();
            if (dir.isDirectory()) {
                files = dir.listFiles();
                // listFiles returns null on an I/O error, which is treated as an empty directory.
                if (files == null) {
                    return fileList;
                }
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        subList = recursiveListFiles(files[i]);
                        if (CollectionUtil.isValid(subList)) {
                            fileList.addAll(subList);
                        }
                    } else {
                        fileList.add(files[i].getAbsolutePath());
                    }
                }
            } else if (dir.exists()) {
                fileList.add(dir.getAbsolutePath());
            }
        }
        return fileList;
    }

       /**
       * 获取一个新的文件名
       *
       * @param fileName 原来的文件名
       * @param prefixOrSuffix 是addtion作前缀还是后缀
       * @param appendix addtion 缀(如(1))
       * @return 新文件对象
       */
    public static File getNewFile(String fileName, int prefixOrSuffix, String appendix) throws Exception {
 		File file = null;
		// The name comes from getValidFileName, so an existing file is not reused. If creation
		// fails the stack trace is printed and the File object is still returned.
		String newFileName = FileUtil.getValidFileName(fileName, prefixOrSuffix, appendix);
 		try {
       	 	file = new File(newFileName);
        	file.createNewFile();
       	} catch (IOException e) {
        	e.printStackTrace();
   		}
	    return file; 
    }


    /**
     * 返回一个文件名的父目录名
     *
     * @param fileName 文件目录名
     * @return 父目录名
     */
    public static String getParent(String fileName) {
        String parent = null;

        // Backslashes are turned into '/', so Windows and Unix paths are split the same way.
        fileName = fileName.replace('\\', '/');
        if (fileName.endsWith("/")) {
            fileName = StringUtil.trimTail(fileName, "/");
        }

        // A name with no '/' has no parent and yields null. Otherwise the trailing slash is
        // trimmed and one '/' appended, so "a\b\c\" gives "a/b/".
        int pos = fileName.lastIndexOf('/');
        if (pos != -1) {
            parent = fileName.substring(0, pos);
            parent = StringUtil.trimTail(parent, "/");
            parent += "/";
        }

        return parent;
    }



    /**
     * Unlike getExt, the result has no leading dot: "a.tar.gz" gives "gz" and a name without '.'
     * gives "".
     */
    public static String getFileExt(String fileName) {
        String ext = "";
        int pos = fileName.lastIndexOf(".");
        if (pos != -1) {
            ext = fileName.substring(pos + 1);
        }
        return ext;

    }

  /**
     * 关闭输入流.
     *
     * @param stream
     */
    public static void closeInputStream(InputStream stream) {
        // Close failures are printed, not thrown, so these helpers can run in finally blocks
        // without replacing the exception already in flight.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭输出流.
     *
     * @param stream
     */
    public static void closeOutStream(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


  /**
     * 将文件转换成byte[]
     *
     * @param fileName 文件名
     * @return 文件内容字节数组
     * @throws FileNotExistException 无法读取指定文件
     * @throws StreamIOException 输入输出异常
     */
    public static byte[] file2Bytes(String fileName) throws FileNotExistException, StreamIOException {
        byte[] bytes = null;
        InputStream inputStream = null;

        // Names that StringUtil.isValid rejects give null rather than an exception.
        if (!StringUtil.isValid(fileName)) {
            return null;
        }

        try {
            inputStream = new FileInputStream(fileName);
            bytes = stream2Bytes(inputStream);
         }
         catch (FileNotFoundException e) {
            throw new FileNotExistException();
         }
         finally {
             closeInputStream(inputStream);
         }

         return bytes;
    }

   /**
   * 从输入流获取内容，并转换成字节数据
   *
   * @param inputStream 输入流
   * @return 流内容对应的字节
   * @throws StreamIOException 输入输出异常
   */
    public static byte[] stream2Bytes(InputStream inputStream) throws StreamIOException {
        byte[] bytes = null;
        ByteArrayOutputStream baos = null;

        // A null stream gives null. The loop reads until -1, so the whole content is collected
        // even when read returns fewer than 1024 bytes. The input stream is not closed here;
        // file2Bytes closes the one it opens.
        if (inputStream == null) {
            return null;
        }

        try {
            baos = new ByteArrayOutputStream();
            bytes = new byte[1024];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                baos.write(bytes, 0, len);
            }
            // The 1024-byte read buffer is replaced by the collected content, which becomes the
            // return value.
            bytes = baos.toByteArray();
        }
        catch (IOException  e) {
            throw new StreamIOException();
        }
        finally {
            closeOutStream(baos);
        }

        return bytes;
    }


      /**
      * 根据参数中的文件名创建目录，如果不是目录取他的父目录创建
      *
      * @param fileName 文件名
      */
    public static void createDirectory(String fileName) {
        File file = new File(fileName);
        // Any path that is not an existing directory is treated as a file name, so only its parent
        // is created: for "logs/new" that does not yet exist, only "logs" is made. getAbsoluteFile
        // keeps the parent non-null for a bare name.
        if (!file.isDirectory()) {
            file = file.getAbsoluteFile().getParentFile();
        }
        file.mkdirs();
    }

     /**
     * 将一个字符串形式的路径转换成URL，可以是本地文件或classpath路径
     *
     * @param fileName 路径
     * @return URL对象
     * @throws InvalidFileName 传入的路径无效
     */
    public static URL toURL(String fileName) throws InvalidFileName {
        URL url = null;
        File file = new File(fileName);
        if (file.exists()) {
            try {
                url = file.toURL();
            } catch (MalformedURLException e) {
                throw new InvalidFileName("无效的文件名：" + fileName + "!");
            }
        } else {
            // Leading '/' and '\' are trimmed because ClassLoader.getResource expects names
            // without a leading slash.
            fileName = StringUtil.trimHeader(fileName, "/");
            fileName = StringUtil.trimHeader(fileName, "\\");
            url = Thread.currentThread().getContextClassLoader().getResource(fileName);
        }

        // A classpath lookup that finds nothing ends here; the message shows the trimmed name.
        if (url == null) {
            throw new InvalidFileName("无效的文件名" + fileName + "!");
        }

        return url;
    }
}
