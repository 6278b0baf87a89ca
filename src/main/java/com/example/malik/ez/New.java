/*
 * Lets the user pick photos for a chosen print size and passes them on. It reads size, price text
 * and cost from the launching intent, shows size and price, and opens the multiple-image selector
 * from the select button. When the selector returns paths, it starts PassportList for passport
 * size or SelectedImagesView for any other size. It forwards the picks with size, cost and the
 * free and zero extras.
 */
package com.example.malik.ez;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class New extends AppCompatActivity {

    List<String> imagesEncodedList;
    String imageEncoded;
    int PICK_IMAGE_MULTIPLE = 1;
    String size, newtext, free, zero,text;
    TextView sizetext, price;
    int baseCost;
    /**
     * Kept across selector runs and sent back as the selector's initial selected list, so a second
     * pick starts from the first.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private static final int REQUEST_CODE =123;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        Fresco.initialize(getApplicationContext());

        Button b1 = findViewById(R.id.select);
        sizetext = findViewById(R.id.sizetext);
        price = findViewById(R.id.price);

        Intent i = getIntent();

        text = i.getStringExtra("EXTRA");
        size = i.getStringExtra("size");
        free = i.getStringExtra("free");

        zero = i.getStringExtra("zero");
        newtext = i.getStringExtra("Newtext");
        // A missing baseCost reads as 0, and missing string extras read as null.
        baseCost = i.getIntExtra("baseCost", 0);



        sizetext.setText(size);
        price.setText(newtext);

        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(New.this, ImagesSelectorActivity.class);
                // Selector settings: at most 500 images, a minimum image size setting of 100, and
                // a camera entry.
                intent.putExtra("selector_max_image_number", 500);
                intent.putExtra("selector_min_image_size", 100);
                intent.putExtra("selector_show_camera", true);
                // pass current selected images as the initial value
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                // start the selector
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

    }



        @Override
        protected void onActivityResult ( int requestCode, int resultCode, Intent data){
            // Other request codes and cancelled picks skip straight to the superclass call.
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
                // Get the result list of select image paths
                mResults = data.getStringArrayListExtra("selector_results");
                assert mResults != null;
                StringBuffer sb = new StringBuffer();
                sb.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                for(String result : mResults) {
                    sb.append(result).append("\n");
                }
            // The size is compared with the passport string resource; a null or any other size
            // goes to SelectedImagesView.
            Intent x = new Intent(New.this, getString(R.string.passport).equals(size) ? PassportList.class : SelectedImagesView.class);

            x.putStringArrayListExtra("images", mResults);
            x.putExtra("size", size);
            x.putExtra("baseCost", baseCost);
            x.putExtra("free", free);
            x.putExtra("zero", zero);
            startActivity(x);

        }
            super.onActivityResult(requestCode, resultCode, data);
    }

}
