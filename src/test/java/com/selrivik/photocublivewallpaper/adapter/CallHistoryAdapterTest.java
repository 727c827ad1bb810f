/*
 * Checks under Robolectric that CallHistoryAdapter turns each LogObject into a row with name,
 * duration, formatted time and a type-specific icon. It also checks that updateList rebinds rows,
 * that taps reach a listener set later, and that fast-scroll section text is given. setUp builds a
 * fresh activity, RecyclerView and adapter over the logs list before each test, and row() forces
 * layout before every holder lookup.
 */
package com.selrivik.photocublivewallpaper.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrivik.photocublivewallpaper.R;
import com.wickerlabs.logmanager.LogObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class CallHistoryAdapterTest {
    /**
     * Types 1, 2 and 3 pair with the received, made and missed icons in showsRows, and the third
     * entry's empty name covers the blank case. JUnit creates a new instance per test, so edits to
     * this list never carry into another test.
     */
    private List<LogObject> logs = new ArrayList<>(Arrays.asList(
            new LogObject("Ann", 0, 125, 1), new LogObject("Bob", 3600000, 3725, 2), new LogObject("", 90000000, 0, 3)));
    private RecyclerView view;
    private CallHistoryAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new RecyclerView(activity);
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(adapter = new CallHistoryAdapter(activity, logs));
        activity.setContentView(view);
    }

    private CallHistoryAdapter.ViewHolder row(int position) {
        // Without a measure and layout pass the RecyclerView has no children, and
        // findViewHolderForAdapterPosition would return null.
        view.measure(0, 0);
        view.layout(0, 0, 480, 800);
        return (CallHistoryAdapter.ViewHolder) view.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsRows() {
        int[] icons = {R.drawable.ic_call_received_dp, R.drawable.ic_call_made_24dp, R.drawable.ic_call_missed_24dp};
        for (int i = 0; i < 3; i++) {
            LogObject log = logs.get(i);
            assertEquals(log.getContactName(), row(i).displayName.getText());
            assertEquals(log.getCoolDuration(), row(i).displayDuration.getText());
            // Formats with the JVM's default locale and time zone, for example date 0 at the
            // epoch.
            String time = new SimpleDateFormat("h:mm a EEE, MMM d").format(new Date(log.getDate()));
            assertEquals(time, row(i).displayTime.getText());
            assertEquals(icons[i], shadowOf(row(i).iconType.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void replacesListOnUpdate() {
        CallHistoryAdapter.ViewHolder missed = row(2);
        // Changing the list without notifying the adapter leaves row 2 showing its old empty name,
        // because a layout pass alone does not rebind existing holders.
        logs.set(2, new LogObject("Voicemail", 0, 5, 4));
        logs.add(new LogObject("Dee", 0, 1, 1));
        assertEquals("", row(2).displayName.getText());
        adapter.updateList(logs);
        assertEquals("Voicemail", row(2).displayName.getText());
        assertEquals(4, view.getChildCount());
        // The same holder is rebound in place, and the unknown type 4 must leave it with no icon.
        assertSame(missed, row(2));
        assertNull(missed.iconType.getDrawable());
    }

    @Test
    public void reportsTappedRow() {
        // Clicking before any listener is set must not throw.
        row(1).itemView.performClick();
        List<Object> got = new ArrayList<>();
        adapter.setListner((position, contact) -> got.addAll(Arrays.asList(position, contact)));
        row(1).itemView.performClick();
        assertEquals(Arrays.asList(1, logs.get(1)), got);
    }

    @Test
    public void givesFastScrollLetter() {
        assertEquals("B", adapter.getSectionText(1));
        assertEquals("", adapter.getSectionText(2));
    }
}
