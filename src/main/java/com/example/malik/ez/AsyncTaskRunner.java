/*
 * Uploads an order off the main thread. It toasts that the order was placed, then checks storage
 * permission in the background and hands the context, order details, server details and file list
 * to FtpImage.performUpload. A non-empty result string means the upload failed, and it is shown as
 * a toast when the task ends. An empty string covers both success and a pending permission
 * request.
 */
package com.example.malik.ez;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

class AsyncTaskRunner extends AsyncTask<String, String, String>{
    private String resp;
    /**
     * The host comes from the ftp.host system property when set, otherwise from the fixed default.
     */
    FtpConnectionDetails connectionDetails=new FtpConnectionDetails(System.getProperty("ftp.host", "203.0.113.10"),"ftp_user","FTP_PASSWORD_PLACEHOLDER");
    Context c;
    ProgressDialog progressDialog;
    List<FtpFileListItem> fileList;
    FtpHelpFileDetails helpFileDetails;

    public AsyncTaskRunner(List<FtpFileListItem> file, FtpHelpFileDetails ftpHelpFileDetails, Context c) {
        this.fileList=file;
        this.c=c;
        this.helpFileDetails=ftpHelpFileDetails;
    }

    private void checkPermission() {}

    @Override
    protected String doInBackground(String... strings) {
        // Upload only when storage access has been granted (always below API 23), otherwise ask for it
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || c.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (!FtpImage.performUpload(c,helpFileDetails,connectionDetails,fileList)) return "Order could not be sent!";
        } else {
            Log.v("ContentValues","Permission is revoked");
            // The cast needs the passed context to be an Activity, or it throws
            // ClassCastException; this call does not start the upload, so the task returns an
            // empty result.
            ActivityCompat.requestPermissions((Activity) c, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        if (!result.isEmpty()) Toast.makeText(c,result,Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onPreExecute() {
        Toast.makeText(c,"Order has been placed!",Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onProgressUpdate(String... text) {

    }
}
