/*
 * Shows the contact screen by inflating its layout and has no other behavior.
 */
package com.application.naamjaap;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

public class ContactUsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }
}
