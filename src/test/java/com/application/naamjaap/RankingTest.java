package com.application.naamjaap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import app.jaap.handlers.TopJaapDayErrorListener;
import app.jaap.handlers.TopJaapDayResponseListener;
import app.jaap.handlers.TotalJaapResponseListener;

import java.util.HashMap;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /** Signs in a new user who then taps the Ram button taps times and leaves; returns the user's name. */
    static String userWithJaap(int taps) throws Exception {
        String name = "Ranked " + App.newMobile();
        App.signIn(name);
        ActivityController<JaapActivity> jaap = Robolectric.buildActivity(JaapActivity.class).setup();
        for (int i = 0; i < taps; i++)
            jaap.get().findViewById(R.id.btn_ram).performClick();
        jaap.pause().stop().destroy();
        App.waitFor(() -> App.prefs().getInt("current_jaap", -1) == 0);
        return name;
    }

    /** Waits for the user's row in the list and checks its cells. */
    static void assertRow(ListView list, Supplier<java.util.List<HashMap<String, String>>> items, String name, String count) {
        App.waitFor(() -> items.get().stream().anyMatch(row -> row.get("name").equals(name)));
        for (int i = 0; i < items.get().size(); i++) {
            if (items.get().get(i).get("name").equals(name)) {
                View row = list.getAdapter().getView(i, null, list);
                assertEquals(String.valueOf(i + 1), App.find(row, String.valueOf(i + 1)).getText().toString());
                assertEquals(count, App.find(row, count).getText().toString());
                return;
            }
        }
    }

    @Test
    public void todaysTopListsUsersWithTodaysJaap() throws Exception {
        String name = userWithJaap(7);
        TopJaapDayActivity top = Robolectric.buildActivity(TopJaapDayActivity.class).setup().get();
        assertRow(top.listView, () -> top.items, name, "7");
        assertFalse(top.loading);
        assertFalse(top.progressDialog.isShowing());
    }

    @Test
    public void allTimeTopListsUsersByTotal() throws Exception {
        String name = userWithJaap(5);
        TotalJaapActivity total = Robolectric.buildActivity(TotalJaapActivity.class).setup().get();
        assertRow(total.listView, () -> total.items, name, "5");
        assertFalse(total.hasMore);
    }

    @Test
    public void offlineRankingToasts() {
        App.goOffline();
        Robolectric.buildActivity(TotalJaapActivity.class).setup();
        assertEquals("Please connect with internet", ShadowToast.getTextOfLatestToast());
    }

    static String page(int rows) {
        StringBuilder page = new StringBuilder("[");
        for (int i = 1; i <= rows; i++)
            page.append(i > 1 ? "," : "").append("{\"index\":\"").append(i).append("\",\"name\":\"n\",\"count\":\"1\"}");
        return page.append("]").toString();
    }

    @Test
    public void fullPageLoadsNextOnScrollAndShortPageStops() {
        TotalJaapActivity total = Robolectric.buildActivity(TotalJaapActivity.class).setup().get();
        App.waitFor(() -> !total.loading);
        total.items.clear();
        total.offset = 0;
        new TotalJaapResponseListener(total).onResponse(page(100));
        assertTrue(total.hasMore);
        assertEquals(100, total.offset);
        shadowOf(total.listView).getOnScrollListener().onScroll(total.listView, 0, 0, 0);
        assertTrue(total.loading);
        App.waitFor(() -> !total.loading);
        assertFalse(total.hasMore);
    }

    @Test
    public void badRepliesAndErrorsClearLoadingAndDialog() {
        TopJaapDayActivity top = Robolectric.buildActivity(TopJaapDayActivity.class).setup().get();
        App.waitFor(() -> !top.loading);
        top.loading = true;
        new TopJaapDayResponseListener(top).onResponse("<html>");
        assertFalse(top.loading);
        top.loading = true;
        top.progressDialog.show();
        new TopJaapDayErrorListener(top).onErrorResponse(new com.android.volley.VolleyError("timeout"));
        assertFalse(top.loading);
        assertFalse(top.progressDialog.isShowing());
    }
}
