package com.ralsania.mode.bean;

import java.io.Serializable;

/**
 * One file for DownloaderService to fetch: url is saved as saveDir/fileName, and the finished
 * download's notification opens targetClass.
 */
public class DownloaderAction implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public String saveDir;
    public String fileName;
    public boolean showNotification = true;
    public Class targetClass;

    public DownloaderAction(String url, String saveDir, String fileName, Class targetClass) {
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.targetClass = targetClass;
    }
}
