/*
 * Pairs a local source path with the name the file will get on the server; the FtpImage upload
 * loop reads both.
 */
package com.example.malik.ez;

public class FtpFileListItem {
    private String sourceFileName;
    private String destFileName;

    public FtpFileListItem(String sourceFileName, String destFileName) {
        this.sourceFileName=sourceFileName;
        this.destFileName=destFileName;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }

    public String getDestFileName() {
        return destFileName;
    }
}
