/*
 * Reads a print order's size, per-photo cost, image count and image paths from the launching
 * intent, shows a summary, and collects the buyer's contact fields. placeOrder combines those
 * fields and the order into FtpHelpFileDetails and a per-image upload list, then executes an
 * AsyncTaskRunner with them.
 */
package com.example.malik.ez;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderReview extends AppCompatActivity {
    String size;
    int baseCost, number;
    ArrayList<String> imageList;
    TextView order;
    EditText email, mobile, address, city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_review);
        Intent x = getIntent();
        size = x.getStringExtra("size");
        // A missing cost or count extra becomes 0, so the summary then shows a cost of 0.
        baseCost = x.getIntExtra("baseCost", 0);
        number = x.getIntExtra("number", 0);
        imageList = x.getStringArrayListExtra("imageList");

        order = findViewById(R.id.order);
        email = findViewById(R.id.email);
        mobile = findViewById(R.id.mobile);
        address = findViewById(R.id.address);
        city = findViewById(R.id.city);
        // The total is the per-photo cost times the count, e.g. 20 for each of 2 images gives 40.
        order.setText(getString(R.string.order, size, number, baseCost * number));
    }

    public void placeOrder(View v) {
        String helpFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/EZPrint/help.txt";
        // The cost passed on is the per-photo baseCost, not the total, and the count goes as text.
        FtpHelpFileDetails details = new FtpHelpFileDetails(email.getText().toString(), mobile.getText().toString(),
                address.getText().toString(), helpFilePath, "/EZPrint/", size, String.valueOf(number),
                String.valueOf(baseCost), city.getText().toString());
        List<FtpFileListItem> fileList = new ArrayList<>();
        // imageList comes straight from the intent, so a launch without that extra fails here.
        for (String path : imageList) {
            // Each upload pairs the local path with its bare file name, e.g. /pictures/a.jpg with
            // a.jpg.
            fileList.add(new FtpFileListItem(path, new File(path).getName()));
        }
        new AsyncTaskRunner(fileList, details, this).execute();
    }
}
