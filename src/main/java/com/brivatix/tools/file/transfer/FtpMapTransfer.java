package com.brivatix.tools.file.transfer;

import java.util.List;

/**
 * FTP 传输尚未实现，所有构造方法和方法均抛出 Error.
 */
//TODO:FTP封装
public class FtpMapTransfer {

    private static final String UNRESOLVED_CLIENT = "Unresolved compilation problems: \n\tThe import org.apache.commons.net cannot be resolved\n\tThe import org.apache.commons.net cannot be resolved\n\tThe import org.apache.commons.net cannot be resolved\n\tFTPClient cannot be resolved (or is not a valid type) for the field FtpMapTransfer.client\n\tFTPClient cannot be resolved or is not a type\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tFTPClient cannot be resolved\n\tclient cannot be resolved\n\tFTPClient cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tFTPReply cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tFTPClient cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tFTPClient cannot be resolved\n\tclient cannot be resolved\n\tFTPClient cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n\tFTPFile[] cannot be resolved or is not a type\n\tFTPFile cannot be resolved or is not a type\n\tclient cannot be resolved\n";

    private String host;
    private int port;

    //本地目录
    private String localPath;
    //远程服务器目录
    private String remotePath;

    //本地文件编码
    private String localFileEncode;

    public FtpMapTransfer() {
        throw new Error(UNRESOLVED_CLIENT);
    }

    public FtpMapTransfer(String hostName) {
        throw new Error(UNRESOLVED_CLIENT);
    }

    public FtpMapTransfer(String hostName, int conPort) {
        throw new Error(UNRESOLVED_CLIENT);
    }

    public void setHost(String hostName) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public void setPort(int conPort) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public boolean connectServer(String user, String passwd) {
        throw new Error("Unresolved compilation problems: \n\tclient cannot be resolved\n\tclient cannot be resolved\n");
    }

    public boolean disConnectServer() {
        throw new Error("Unresolved compilation problems: \n\tclient cannot be resolved\n\tclient cannot be resolved\n");
    }

    public void setPathMap(String local, String remote) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public boolean uploadDirectory(String directory) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public boolean uploadFile(String fileName) {
        throw new Error("Unresolved compilation problems: \n\tclient cannot be resolved\n\tFTPClient cannot be resolved\n\tclient cannot be resolved\n\tFTPClient cannot be resolved\n\tclient cannot be resolved\n");
    }

    public void createdServerDir(String dir) {
        throw new Error("Unresolved compilation problems: \n\tclient cannot be resolved\n\tFTPReply cannot be resolved\n\tclient cannot be resolved\n\tclient cannot be resolved\n");
    }

    public boolean deleteRemoteFile(String remoteFileName) {
        throw new Error("Unresolved compilation problems: \n\tclient cannot be resolved\n\tFTPClient cannot be resolved\n\tclient cannot be resolved\n");
    }

    public boolean deleteRemoteDir(String dir, boolean mkDir) {
        throw new Error("Unresolved compilation problems: \n\tclient cannot be resolved\n\tclient cannot be resolved\n");
    }

    public boolean downloadFile(String remoteFileName) {
        throw new Error("Unresolved compilation problems: \n\tclient cannot be resolved\n\tFTPClient cannot be resolved\n\tclient cannot be resolved\n\tFTPClient cannot be resolved\n\tclient cannot be resolved\n");
    }

    public boolean downloadDirectory(String dir) {
        throw new Error("Unresolved compilation problem: \n\tclient cannot be resolved\n");
    }

    public List recursiveListServerFiles(String dir) {
        throw new Error("Unresolved compilation problems: \n\tFTPFile[] cannot be resolved or is not a type\n\tFTPFile cannot be resolved or is not a type\n\tclient cannot be resolved\n");
    }

    private String appendFileSeperator(String fileName) {
        throw new Error("Unresolved compilation problem: \n");
    }
}
