/*
 * Stand-in for the image selector of the multiple-images-selector library, which no registry
 * serves. It lists the image files in the pictures folder that are not under
 * "selector_min_image_size" bytes, ticked where "selector_initial_selected_list" names them, lets
 * the user tick up to "selector_max_image_number", and on Done returns RESULT_OK with
 * "selector_results", their absolute paths. It has no camera ("selector_show_camera").
 */
package com.zfdang.multiple_images_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds its whole screen in code during onCreate, with a Done button above a checkable list of
 * the picture-folder files, and Done hands back the ticked paths in list order rather than in the
 * order they were tapped.
 */
public class ImagesSelectorActivity extends Activity {
    ArrayList<String> paths = new ArrayList<>();
    ListView list;
    int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        max = intent.getIntExtra("selector_max_image_number", Integer.MAX_VALUE);
        long minSize = intent.getIntExtra("selector_min_image_size", 0);
        ArrayList<String> initial = intent.getStringArrayListExtra("selector_initial_selected_list");

        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.length() >= minSize
                        && file.getName().matches("(?i).*\\.(jpe?g|png|gif|bmp|webp)")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }

        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        for (int i = 0; i < paths.size(); i++) {
            list.setItemChecked(i, initial != null && initial.contains(paths.get(i)));
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.getCheckedItemCount() > max) {
                    list.setItemChecked(position, false);
                }
            }
        });

        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> results = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    if (list.isItemChecked(i)) {
                        results.add(paths.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("selector_results", results));
                finish();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }
}
