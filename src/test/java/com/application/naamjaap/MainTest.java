/*
 * Checks MainActivity's statistics, the refresh triggered by the "com.app.update.jaap" broadcast,
 * and the submission of taps left pending in preferences. It also checks that refused submits keep
 * taps, that going offline toasts, and which screen each button opens. Statistics load over the
 * network, so reads wait through App.waitFor.
 */
package com.application.naamjaap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.jaap.handlers.ResetJaapResponseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Waits until the total is non-empty, since it is filled in after a network reply.
     */
    static String shownJaap(MainActivity main) {
        TextView jaap = main.findViewById(R.id.tv_main_total_jaap);
        App.waitFor(() -> jaap.getText().length() > 0);
        return jaap.getText().toString();
    }

    @Test
    public void statsShowAndPendingTapsAreSubmitted() throws Exception {
        Intent intent = App.signIn("Kiran");
        MainActivity first = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        long before = Long.parseLong(shownJaap(first));
        TextView users = first.findViewById(R.id.tv_main_total_users);
        App.waitFor(() -> users.getText().length() > 0);
        // parseInt throws unless the user count is a plain number.
        Integer.parseInt(users.getText().toString());
        ((TextView) first.findViewById(R.id.tv_main_total_jaap)).setText("");
        first.sendBroadcast(new Intent("com.app.update.jaap"));
        // Blanking the total and then broadcasting shows the broadcast triggers a reload, which
        // returns the same value.
        assertEquals(String.valueOf(before), shownJaap(first));

        App.prefs().edit().putInt("current_jaap", 3).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView jaap = main.findViewById(R.id.tv_main_total_jaap);
        // A new MainActivity submits the 3 stored taps before showing the total, so the total
        // rises by exactly 3 and the stored count drops to 0.
        App.waitFor(() -> jaap.getText().toString().equals(String.valueOf(before + 3)));
        assertEquals(0, App.prefs().getInt("current_jaap", -1));
    }

    @Test
    public void offlineMainToasts() {
        App.goOffline();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Please connect with internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedSubmitToastsAndKeepsTaps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        App.prefs().edit().putInt("current_jaap", 2).apply();
        // A reply without success toasts and leaves both stored taps in place.
        new ResetJaapResponseListener(main).onResponse("{\"msg\":\"Please try again.\"}");
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(2, App.prefs().getInt("current_jaap", -1));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons and screens are parallel arrays; each click must start the matching activity
        // next.
        int[] buttons = {R.id.btn_jaap, R.id.btn_today_jaap, R.id.btn_total_jaap, R.id.btn_contact_us};
        Class<?>[] screens = {JaapActivity.class, TopJaapDayActivity.class, TotalJaapActivity.class, ContactUsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void contactPageShows() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // Searches from the content root so the check covers the whole inflated layout.
        assertNotNull(App.find(contact.findViewById(android.R.id.content), "Contact us"));
    }
}
