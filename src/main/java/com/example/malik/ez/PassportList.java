/*
 * Lists the passport photos picked in New. After a background colour prompt, it opens OrderReview
 * with the images, their count, the size and the base cost.
 */
package com.example.malik.ez;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

public class PassportList extends AppCompatActivity {
    String ImageUri, size;
    static boolean moreThanOne = false;
    CustomImageAdapter customImageAdapter;
    ArrayList<String> imagesURI = new ArrayList<>();
    int baseCost;
    ListView images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passport_list);
        Intent x = getIntent();
        size = x.getStringExtra("size");
        baseCost = x.getIntExtra("baseCost", 0);
        // The images extra must be present; otherwise the list is null and the toString call below
        // throws NullPointerException.
        imagesURI = x.getStringArrayListExtra("images");
        System.out.println(imagesURI.toString());
        customImageAdapter = new CustomImageAdapter(this, imagesURI);
        images = findViewById(R.id.imlist);
        images.setAdapter(customImageAdapter);
    }

    /**
     * Both dialog buttons lead to the same startReview call.
     */
    public void btnClicked(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Select background color").setPositiveButton("White", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                startReview();
            }
        }).setNegativeButton("Black", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startReview();
            }
        });
        builder.create();
        builder.show();
        System.out.println("here");

    }

    /**
     * Sends the list under the imageList key rather than images, and number as the list size, so
     * three photos give 3; free and zero are not forwarded.
     */
    void startReview() {
        Intent i = new Intent(this, OrderReview.class);
        i.putExtra("imageList", imagesURI);
        i.putExtra("number",imagesURI.size());
        i.putExtra("size", size);
        i.putExtra("baseCost", baseCost);
        startActivity(i);
    }
}
