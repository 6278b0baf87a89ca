/*
 * Builds and sends an order over FTP with Apache Commons Net. performUpload writes the order
 * details into help.txt in external storage, then opens a session through the three-argument
 * constructor and makes sure the base folder exists. It then creates a fresh folder named from the
 * current time and stores the help file and each listed image there before logging out.
 * createFolder uses a static counter shared by all instances, so performUpload resets it before
 * each folder search.
 */
package com.example.malik.ez;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.net.PrintCommandListener;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FtpImage {
    FTPClient ftp = null;
    public Context context;
    /**
     * Timestamps have minute resolution, so two orders in the same minute ask for the same folder
     * and createFolder's counter separates them.
     */
    private static final SimpleDateFormat formatForNewFolderName = new SimpleDateFormat("yyyy-MM-dd H:m");
    private static final String NEW_LINE = System.getProperty("line.separator");
    private static int folderNameCounter = 0;

    /**
     * Only the host, user and password constructor opens a connection; this one and the Context
     * one leave ftp null.
     */
    public FtpImage() {

    }

    public FtpImage(Context context) {
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean performUpload(Context c, FtpHelpFileDetails helpFileDetails, FtpConnectionDetails connectionDetails, List<FtpFileListItem> fileList) {
        Date currentDate = new Date();
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/EZPrint");
        folder.mkdir();
        File file = new File(folder, "help.txt");
        try {
            // createNewFile does nothing when help.txt already exists, and the FileWriter below
            // truncates it, so each order replaces the previous contents.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }


        //this point and below is responsible for the write operation
        try {
            FileWriter fw;
            StringWriter sw;
            fw = new FileWriter(file);

                sw = new StringWriter();

                // Each entry ends with the platform separator plus an extra line break, which
                // leaves a blank line between entries.
                sw.write("Email : " + helpFileDetails.getEmail() + NEW_LINE+"\r\n" );
                sw.write("\n");
                sw.write("Mobile/Phone : " + helpFileDetails.getMobile() + NEW_LINE);
                sw.write("\r\n");
                sw.write("Delivery Address : " + helpFileDetails.getDeliveryAddress() + NEW_LINE);
                sw.write("\r\n");
                sw.write("Image Size : " + helpFileDetails.getSize() + NEW_LINE);
                sw.write("\r\n");
                sw.write("Cost : " + helpFileDetails.getBaseCost() + NEW_LINE);
                sw.write("\r\n");
                sw.write("Number of images : " + helpFileDetails.getNumber() + NEW_LINE);
                sw.write("\r\n");
                sw.write("City: " + helpFileDetails.getCity() + NEW_LINE);
                sw.write("\r\n");
                sw.flush();
                fw.write(sw.toString());
                fw.flush();

                fw.close();


            System.out.println("File made!!!!!!!!!!");
            Log.i("FW.CLOSE", " Close");

        } catch (IOException e) {

            // A failure writing help.txt is only printed, and the upload still goes ahead.
            e.printStackTrace(System.err);

        }


        // Upload the help file and all selected images into a new dated folder
        try {
            FtpImage ftpUploader = new FtpImage(connectionDetails.getHostPort(), connectionDetails.getUsername(), connectionDetails.getPassword());
            String baseFolderName = helpFileDetails.getBaseFolderName();
            // The base folder must exist before createFolder lists it for a name clash;
            // makeDirectory just reports failure if the folder is already there.
            ftpUploader.ftp.makeDirectory(baseFolderName);
            String newFolderName = baseFolderName + formatForNewFolderName.format(currentDate) + "/";

            folderNameCounter=0;
            newFolderName = ftpUploader.createFolder(newFolderName);

            ftpUploader.uploadFile(helpFileDetails.getHelpFilePath(), "help.txt", newFolderName);
            for (int i = 0; i < fileList.size(); i++) {
                ftpUploader.uploadFile(fileList.get(i).getSourceFileName(), fileList.get(i).getDestFileName(), newFolderName);
                Log.i("upload:", fileList.get(i).getSourceFileName() + " IN  > " + newFolderName);
            }
            ftpUploader.disconnect();
            return true;
        } catch (Exception e) {
            // Any connection, login, folder or upload exception ends the attempt with false, which
            // AsyncTaskRunner turns into a failure toast.
            e.printStackTrace();
            return false;
        }
    }



    /**
     * Connects and logs in. It throws if the greeting is not a positive completion reply
     * (disconnecting first) or if login is refused. Binary mode keeps image bytes unchanged, and
     * passive mode has the client open the data connections.
     */
    public FtpImage(String host, String user, String pwd) throws Exception {
        ftp = new FTPClient();
        ftp.addProtocolCommandListener(new PrintCommandListener(new PrintWriter(System.out), true));
        ftp.connect(host);
        int reply = ftp.getReplyCode();
        if (!FTPReply.isPositiveCompletion(reply)) {
            ftp.disconnect();
            throw new Exception("Exception in connecting to FTP Server");
        }
        if (!ftp.login(user, pwd)) throw new Exception(ftp.getReplyString());
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        ftp.enterLocalPassiveMode();
    }

    /**
     * Returns the folder name actually created. On a name match in the parent's listing it bumps
     * the shared counter and retries with the counter appended, so an existing /EZPrint/A/ gives
     * /EZPrint/A1/. When not connected it returns the name unchanged.
     */
    public String createFolder(String folderName) throws Exception {
        if (ftp.isConnected()) {
            File folder = new File(folderName);
            FTPFile[] list = ftp.listDirectories(folder.getParent());
            for (FTPFile item : list) {
                if (item.getName().equals(folder.getName())) {
                    folderNameCounter = folderNameCounter + 1;
                    return createFolder(folder.getPath() + folderNameCounter + "/");
                }
            }
            ftp.makeDirectory(folderName);

        }
        return folderName;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void uploadFile(String localFileFullName, String fileName, String hostDir) throws Exception {

        if (ftp.isConnected()) {
            try (InputStream input = new FileInputStream(new File(localFileFullName))) {
                ftp.storeFile(hostDir + fileName, input);
            }
        }
    }

    /**
     * Logs out and closes only when connected; an IOException from either step is swallowed.
     */
    public void disconnect() {
        if (this.ftp.isConnected()) {
            try {
                this.ftp.logout();
                this.ftp.disconnect();
                Log.i("Connection disconnected","disconnected");
            } catch (IOException f) {
            }
        }
    }

}
