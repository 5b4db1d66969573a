package com.application.naamjaap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import com.application.naamjaap.login.LoginActivity;
import com.application.naamjaap.login.OTPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void launcherOpensLoginAndSuggestsCities() throws Exception {
        App.signUp("Asha", "Varanasi", App.newMobile());
        LoginActivity login = App.launch();
        App.waitFor(() -> login.cityInput.getAdapter() != null);
        ListAdapter cities = login.cityInput.getAdapter();
        boolean found = false;
        for (int i = 0; i < cities.getCount(); i++)
            found |= cities.getItem(i).equals("Varanasi");
        assertTrue(found);
    }

    @Test
    public void signUpOpensOtpWithNumberAndCode() throws Exception {
        String mobile = App.newMobile();
        Intent intent = App.signUp("Ravi", "Pune", mobile);
        assertEquals(OTPActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(mobile, intent.getStringExtra("mobileNumber"));
        assertEquals("91", intent.getStringExtra("code"));
        assertEquals("Ravi", App.prefs().getString("name", null));
        assertEquals("Pune", App.prefs().getString("city", null));
    }
}
