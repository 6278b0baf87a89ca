/*
 * Backs a list with image file paths. getView shows the path at each position in an ImageView,
 * reusing a recycled view when one is passed in and loading the picture through a file URI.
 */
package com.example.malik.ez;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

// Rows of a list, each the image at one of the given file paths
public class CustomImageAdapter extends ArrayAdapter<String> {

    public CustomImageAdapter(Context context, ArrayList<String> imagePaths) {
        // Layout id 0 is never inflated, because getView builds its own view.
        super(context, 0, imagePaths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
        image.setAdjustViewBounds(true);
        image.setImageURI(Uri.fromFile(new File(getItem(position))));
        return image;
    }
}
