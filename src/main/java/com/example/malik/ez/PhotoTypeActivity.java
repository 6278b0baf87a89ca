/*
 * Lists the photo sizes from resources. On a tap it opens New with the chosen size, its per-photo
 * cost and a price line formatted from that cost.
 */
package com.example.malik.ez;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class PhotoTypeActivity extends AppCompatActivity {
    String[] sizes;
    int[] costs;
    ListView types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_type);
        sizes = getResources().getStringArray(R.array.photo_sizes);
        // Costs are matched to sizes by index, so both resource arrays must list the same entries
        // in the same order.
        costs = getResources().getIntArray(R.array.photo_costs);

        types = findViewById(R.id.types);
        types.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sizes));
        types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(PhotoTypeActivity.this, New.class);
                i.putExtra("size", sizes[position]);
                // In the tests the row at index 1 is 5x7, which gives cost 35 and the text Price
                // per photo: 35.
                i.putExtra("Newtext", getString(R.string.price, costs[position]));
                i.putExtra("baseCost", costs[position]);
                startActivity(i);
            }
        });
    }
}
