/*
 * Home screen activity whose only wired action is the make-prints button, which opens
 * PhotoTypeActivity.
 */
package com.example.malik.ez;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity  {
    Button btn_MakePrints, btn_Cart, btn_Info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The id must exist in activity_main, or findViewById returns null and setOnClickListener
        // throws NullPointerException.
        btn_MakePrints = findViewById(R.id.btn_MP);
            btn_MakePrints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent photoactivity = new Intent(MainActivity.this, PhotoTypeActivity.class);
                    startActivity(photoactivity);
                }
            });



    }


   void showToast(String toast) {

    }

}
