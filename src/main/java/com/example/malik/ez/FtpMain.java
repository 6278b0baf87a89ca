/*
 * Plain Java entry point that assembles sample order data: a help-file record, server details and
 * an upload list built from three fixed local image paths.
 */
package com.example.malik.ez;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class FtpMain {
    private static String[] imageResourcesList = {"D:\\test1.png","D:\\test2.jpg","D:\\test.jpg"};
    private static final String DOT= ".";

    public static void main(String[] args){
        System.out.println("Hello World!");
        System.out.println("Start");
        FtpHelpFileDetails helpFileDetails=new FtpHelpFileDetails("abc@bbbb.com","92333345345999","test address xxxxx","D:\\help.txt");
        FtpConnectionDetails connectionDetails=new FtpConnectionDetails("203.0.113.10","ftp_user","FTP_PASSWORD_PLACEHOLDER");
        List<FtpFileListItem> fileList=new ArrayList<FtpFileListItem>();
        for (int i=0;i<imageResourcesList.length; i++){
            File file=new File(imageResourcesList[i]);
            // Each entry pairs the absolute path with its bare file name, which becomes the remote
            // name in FtpImage.uploadFile.
            fileList.add(new FtpFileListItem(file.getAbsolutePath(), FilenameUtils.getName(file.getAbsolutePath())));
        }
    }
}
