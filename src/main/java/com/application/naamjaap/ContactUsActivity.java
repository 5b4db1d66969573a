package com.application.naamjaap;

import a.b.c.h;

import android.os.Bundle;

/**
 * Only inflates activity_contact_us; it registers no listeners and sends no requests.
 */
public class ContactUsActivity extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }
}
