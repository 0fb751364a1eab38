/*
 * Copies files and whole directory trees between a local directory and a remote FTP directory over
 * one shared FTPClient. Call connectServer before any transfer and setPathMap before using
 * relative names. Every method then builds its paths by joining a mapped root, through
 * appendFileSeperator, with a relative name. Uploads walk the local tree: uploadDirectory creates
 * each remote directory, then stores files one by one. Downloads first collect remote file names
 * with recursiveListServerFiles, then fetch each one into the mirrored local path. Failures are
 * logged and reported as false rather than thrown.
 */
package com.brivatix.tools.file.transfer;

import com.brivatix.tools.file.util.FileUtil;
import com.brivatix.tools.string.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

/**
 * FTP 传输: 把本地目录映射到远程服务器目录(setPathMap), 文件名和目录名都相对于映射的目录,
 * 可上传、下载文件和整个目录, 创建、删除远程目录, 递归列出远程文件。
 */
public class FtpMapTransfer {

    private static final Logger logger = Logger.getLogger(FtpMapTransfer.class);

    /**
     * Single connection used by every operation; it is created once in the constructor and reused
     * across connect and disconnect calls.
     */
    private FTPClient client;

    private String host;
    private int port;

    //本地目录
    private String localPath;
    //远程服务器目录
    private String remotePath;

    //本地文件编码
    private String localFileEncode;

    /**
     * Leaves host null, so setHost must be called before connectServer.
     */
    public FtpMapTransfer() {
        this(null);
    }

    public FtpMapTransfer(String hostName) {
        this(hostName, 21);
    }

    public FtpMapTransfer(String hostName, int conPort) {
        host = hostName;
        port = conPort;
        // The control encoding follows the platform file.encoding, so file names sent to the
        // server use the same charset as local names.
        localFileEncode = System.getProperty("file.encoding");
        client = new FTPClient();
        client.setControlEncoding(localFileEncode);
    }

    public void setHost(String hostName) {
        host = hostName;
    }

    public void setPort(int conPort) {
        port = conPort;
    }

    /**
     * Succeeds only when the connect reply is a positive completion and login is accepted; after
     * that it switches to passive mode, so data connections are opened from this side.
     */
    public boolean connectServer(String user, String passwd) {
        try {
            client.connect(host, port);
            if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
                client.disconnect();
                return false;
            }
            if (!client.login(user, passwd)) {
                return false;
            }
            client.enterLocalPassiveMode();
            return true;
        } catch (IOException e) {
            logger.error("连接FTP服务器" + host + ":" + port + "失败", e);
            return false;
        }
    }

    public boolean disConnectServer() {
        try {
            client.logout();
            client.disconnect();
            return true;
        } catch (IOException e) {
            logger.error("断开FTP连接失败", e);
            return false;
        }
    }

    /**
     * Both roots are prefixes: the relative name passed to later calls is appended after a '/'
     * added by appendFileSeperator.
     */
    public void setPathMap(String local, String remote) {
        localPath = local;
        remotePath = remote;
    }

    public boolean uploadDirectory(String directory) {
        File[] files = new File(appendFileSeperator(localPath) + directory).listFiles();
        // listFiles gives null when the local path is not a directory or cannot be read, and then
        // nothing is created remotely.
        if (files == null) {
            return false;
        }
        // The remote directory is made before its entries are stored so files have a parent to
        // land in.
        createdServerDir(directory);
        boolean done = true;
        for (int i = 0; i < files.length; i++) {
            String name = appendFileSeperator(directory) + files[i].getName();
            // The call comes before && done so every entry is still attempted after an earlier
            // failure; for example, directory "a" holding "b.txt" uploads "a/b.txt".
            done = (files[i].isDirectory() ? uploadDirectory(name) : uploadFile(name)) && done;
        }
        return done;
    }

    public boolean uploadFile(String fileName) {
        InputStream in = null;
        try {
            // Binary mode keeps the bytes unchanged, with no line-ending translation.
            client.setFileType(FTPClient.BINARY_FILE_TYPE);
            in = new FileInputStream(appendFileSeperator(localPath) + fileName);
            // With localPath "/data", remotePath "pub" and fileName "a/b.txt", this reads
            // "/data/a/b.txt" and stores "pub/a/b.txt".
            return client.storeFile(appendFileSeperator(remotePath) + fileName, in);
        } catch (IOException e) {
            logger.error("上传文件" + fileName + "失败", e);
            return false;
        } finally {
            FileUtil.closeInputStream(in);
        }
    }

    /**
     * 逐级创建远程目录, 已存在的目录保留。
     */
    public void createdServerDir(String dir) {
        String path = appendFileSeperator(remotePath) + dir;
        try {
            // The search starts at index 1 so a leading '/' yields no empty prefix; for "pub/a/b"
            // the loop makes "pub" and "pub/a", and the next line makes "pub/a/b". makeDirectory's
            // result is not checked, so directories that already exist are passed over.
            for (int index = path.indexOf('/', 1); index > 0; index = path.indexOf('/', index + 1)) {
                client.makeDirectory(path.substring(0, index));
            }
            client.makeDirectory(path);
        } catch (IOException e) {
            logger.error("创建远程目录" + path + "失败", e);
        }
    }

    public boolean deleteRemoteFile(String remoteFileName) {
        try {
            return client.deleteFile(appendFileSeperator(remotePath) + remoteFileName);
        } catch (IOException e) {
            logger.error("删除远程文件" + remoteFileName + "失败", e);
            return false;
        }
    }

    /**
     * 删除远程目录及其下所有文件和子目录。
     * @param mkDir 为true时删除后重建该(空)目录
     */
    public boolean deleteRemoteDir(String dir, boolean mkDir) {
        try {
            // Contents are deleted first because removeDirectory works only on an empty directory.
            FTPFile[] files = client.listFiles(appendFileSeperator(remotePath) + dir);
            for (int i = 0; i < files.length; i++) {
                String name = appendFileSeperator(dir) + files[i].getName();
                if (!files[i].isDirectory()) {
                    deleteRemoteFile(name);
                } else if (!".".equals(files[i].getName()) && !"..".equals(files[i].getName())) {
                    // Nested directories are passed false so only the top directory can be
                    // recreated.
                    deleteRemoteDir(name, false);
                }
            }
            // The returned value reflects only this final removal, not the deletions of the
            // entries inside.
            boolean done = client.removeDirectory(appendFileSeperator(remotePath) + dir);
            if (mkDir) {
                // Recreation runs whether or not the removal succeeded.
                createdServerDir(dir);
            }
            return done;
        } catch (IOException e) {
            logger.error("删除远程目录" + dir + "失败", e);
            return false;
        }
    }

    public boolean downloadFile(String remoteFileName) {
        OutputStream out = null;
        try {
            client.setFileType(FTPClient.BINARY_FILE_TYPE);
            File file = new File(appendFileSeperator(localPath) + remoteFileName);
            // Parents are created so nested names like "a/b.txt" can be written; getAbsoluteFile
            // keeps getParentFile from being null for a bare name.
            file.getAbsoluteFile().getParentFile().mkdirs();
            out = new FileOutputStream(file);
            return client.retrieveFile(appendFileSeperator(remotePath) + remoteFileName, out);
        } catch (IOException e) {
            logger.error("下载文件" + remoteFileName + "失败", e);
            return false;
        } finally {
            FileUtil.closeOutStream(out);
        }
    }

    public boolean downloadDirectory(String dir) {
        // The local root is made up front, so an empty remote directory still produces a local
        // directory.
        new File(appendFileSeperator(localPath) + dir).mkdirs();
        List files = recursiveListServerFiles(dir);
        boolean done = true;
        for (int i = 0; i < files.size(); i++) {
            // Names are relative to remotePath, matching what downloadFile expects; the call
            // precedes && done so each file is still tried after a failure.
            done = downloadFile((String) files.get(i)) && done;
        }
        return done;
    }

    /**
     * 递归列出远程目录下的文件(不含目录), 文件名相对于映射的远程目录。
     */
    public List recursiveListServerFiles(String dir) {
        // On an IOException the error is logged and the entries gathered so far are returned.
        List list = new ArrayList();
        try {
            FTPFile[] files = client.listFiles(appendFileSeperator(remotePath) + dir);
            for (int i = 0; i < files.length; i++) {
                String name = appendFileSeperator(dir) + files[i].getName();
                if (!files[i].isDirectory()) {
                    list.add(name);
                } else if (!".".equals(files[i].getName()) && !"..".equals(files[i].getName())) {
                    list.addAll(recursiveListServerFiles(name));
                }
            }
        } catch (IOException e) {
            logger.error("列出远程目录" + dir + "失败", e);
        }
        return list;
    }

    /**
     * Adds a trailing '/' to a path unless it already has one or StringUtil.isValid rejects it;
     * null becomes "", so "a/b" gives "a/b/" and a null root leaves relative names unchanged.
     */
    private String appendFileSeperator(String fileName) {
        if (!StringUtil.isValid(fileName) || fileName.endsWith("/")) {
            return fileName == null ? "" : fileName;
        }
        return fileName + "/";
    }
}
