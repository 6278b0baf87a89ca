package com.example.malik.ez;

import android.view.View;

// The picked images, listed as PassportList lists them; its button goes on to OrderReview
public class SelectedImagesView extends PassportList {

    @Override
    public void btnClicked(View v) {
        startReview();
    }
}
