package com.example.malik.ez;

import android.content.Intent;
import android.view.View;

// The picked images, listed as PassportList lists them; its button goes on to OrderReview
public class SelectedImagesView extends PassportList {

    @Override
    public void btnClicked(View v) {
        Intent i = new Intent(SelectedImagesView.this, OrderReview.class);
        i.putExtra("imageList", imagesURI);
        i.putExtra("number", imagesURI.size());
        i.putExtra("size", size);
        i.putExtra("baseCost", baseCost);
        startActivity(i);
    }
}
