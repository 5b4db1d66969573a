/*
 * Drives JaapActivity through taps, the totals dialog, leaving the screen and going offline. The
 * response listeners are also called directly with crafted replies. Taps are kept under
 * "current_jaap" until the backend accepts them, and only a successful submit resets that count to
 * 0.
 */
package com.application.naamjaap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.jaap.handlers.JaapUpdateResponseListener;
import app.jaap.handlers.UserTotalsResponseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JaapTest {

    /**
     * Each call builds a fresh activity, so counts start from whatever is stored, not from a
     * previous instance.
     */
    static JaapActivity tapped(int taps) {
        JaapActivity jaap = Robolectric.buildActivity(JaapActivity.class).setup().get();
        for (int i = 0; i < taps; i++)
            jaap.findViewById(R.id.btn_ram).performClick();
        return jaap;
    }

    /** Presses the info button and returns the totals dialog's {today, total}, then closes it. */
    static String[] totalsShown(JaapActivity jaap) {
        jaap.findViewById(R.id.imgbtn_info).performClick();
        // The info button submits over the network first, so this waits for the dialog instead of
        // checking it at once.
        App.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String[] shown = {((TextView) dialog.findViewById(R.id.tv_ud_today)).getText().toString(),
                ((TextView) dialog.findViewById(R.id.tv_ud_total)).getText().toString()};
        dialog.findViewById(R.id.imgbtn_close).performClick();
        assertFalse(dialog.isShowing());
        // By the time totals are shown, the progress dialog must also be dismissed.
        assertFalse(jaap.progressDialog.isShowing());
        return shown;
    }

    @Test
    public void ramTapsCountAndScrollPastFifty() {
        JaapActivity jaap = tapped(51);
        assertEquals(51, jaap.adapter.itemCount);
        assertEquals("51", jaap.countView.getText().toString());
        // Taps are saved as they happen, not only on submit.
        assertEquals(51, App.prefs().getInt("current_jaap", 0));
        RecyclerView list = jaap.findViewById(R.id.rv_jaap);
        assertEquals(51, list.getAdapter().getCount());
        assertEquals(jaap.getString(R.string.ram),
                ((TextView) list.getAdapter().getView(50, null, list)).getText().toString());
        // After 51 taps the list scrolls smoothly to index 50, the last row.
        assertEquals(50, shadowOf(list).getSmoothScrolledPosition());
        jaap.findViewById(R.id.imgbtn_back).performClick();
        assertTrue(jaap.isFinishing());
    }

    @Test
    public void submitSendsTapsThenShowsTotals() throws Exception {
        App.signIn("Lata");
        JaapActivity jaap = tapped(3);
        // A new user's first three taps give both today and total as 3.
        assertEquals("[3, 3]", java.util.Arrays.toString(totalsShown(jaap)));
        assertEquals(0, App.prefs().getInt("current_jaap", -1));
        assertEquals("com.app.update.jaap",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        // Reopening shows the same totals, so taps already sent are not submitted twice.
        assertEquals("[3, 3]", java.util.Arrays.toString(totalsShown(jaap)));
    }

    @Test
    public void totalsOfNewUserShowZero() throws Exception {
        App.signIn("Mohan");
        assertEquals("[0, 0]", java.util.Arrays.toString(totalsShown(tapped(0))));
    }

    @Test
    public void leavingSubmitsPendingTapsSilently() throws Exception {
        App.signIn("Nila");
        // A single tap is pending when the activity is paused, stopped and destroyed.
        ActivityController<JaapActivity> controller = Robolectric.buildActivity(JaapActivity.class).setup();
        controller.get().findViewById(R.id.btn_ram).performClick();
        controller.pause().stop().destroy();
        // The submit on leaving is asynchronous, so this waits until the stored count drops to 0.
        App.waitFor(() -> App.prefs().getInt("current_jaap", -1) == 0);
        assertFalse(controller.get().progressDialog.isShowing());
        // Leaving sends the taps without showing a progress or totals dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void offlineSubmitToasts() {
        App.goOffline();
        tapped(1).findViewById(R.id.imgbtn_info).performClick();
        assertEquals("Please connect with internet", ShadowToast.getTextOfLatestToast());
        // Offline, nothing is sent, so the one tap stays pending.
        assertEquals(1, App.prefs().getInt("current_jaap", -1));
    }

    @Test
    public void refusedOrIncompleteRepliesShowNoTotals() {
        JaapActivity jaap = tapped(2);
        jaap.progressDialog.show();
        // A reply without success shows the retry toast and keeps both taps.
        new JaapUpdateResponseListener(jaap, true).onResponse("{\"msg\":\"Please try again.\"}");
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(2, App.prefs().getInt("current_jaap", -1));
        assertFalse(jaap.progressDialog.isShowing());
        jaap.progressDialog.show();
        // A reply that is not JSON still dismisses the progress dialog.
        new JaapUpdateResponseListener(jaap, true).onResponse("<html>");
        assertFalse(jaap.progressDialog.isShowing());
        jaap.progressDialog.show();
        // A totals reply missing fields also dismisses the progress dialog without showing totals.
        new UserTotalsResponseListener(jaap).onResponse("{\"jaap\":\"4\"}");
        assertFalse(jaap.progressDialog.isShowing());
        jaap.progressDialog.show();
        new JaapUpdateResponseListener(jaap, true).onResponse("{\"msg\":\"success\",\"jaap\":\"4\"}");
        // With the flag true, as passed here, a success reply clears the pending count.
        assertEquals(0, App.prefs().getInt("current_jaap", -1));
        assertFalse(jaap.progressDialog.isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idling runs anything posted, and still no totals dialog appears.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
