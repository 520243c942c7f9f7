/*
 * Drives the revM activity: click() sets the input, presses a button by id and returns the text of
 * the output view. The first test checks reverse and flip, then checks that copy and share take
 * the output, and that the back button finishes the activity. The second test presses each action
 * with empty input and expects the output to stay empty, a matching toast and no started activity.
 */
package com.dorravel.whatsone.rv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.dorravel.whatsone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RevMTest {

    private final revM a = Robolectric.buildActivity(revM.class).setup().get();

    private String click(String input, int id) {
        a.inputText.setText(input);
        a.findViewById(id).performClick();
        return ((TextView) a.findViewById(R.id.output)).getText().toString();
    }

    @Test
    public void reversesFlipsCopiesSharesAndCloses() {
        assertEquals("cba", click("abc", R.id.btn_reverse));
        // Flip reverses the order of the letters and turns each one upside down: with "ab", b
        // comes first as "q" and a follows as U+0250, the turned a.
        assertEquals("q\u0250", click("ab", R.id.btn_flip));
        // Copy puts the current output, not the input, on the clipboard: the clipboard must hold
        // the flipped text, not "ab".
        click("ab", R.id.btn_copyText);
        assertEquals("q\u0250", a.getSystemService(ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());
        click("ab", R.id.btn_share);
        // getNextStartedActivity returns the next recorded intent and removes it from the list.
        // The assertions that follow require the plain SEND intent itself, not one wrapped in a
        // chooser.
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("q\u0250", sent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        a.findViewById(R.id.backRev).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyInputOnlyToasts() {
        // The two arrays are parallel: the button at index i must show toasts[i]. Copy and share
        // give the same message when there is no output.
        int[] ids = {R.id.btn_reverse, R.id.btn_flip, R.id.btn_copyText, R.id.btn_share};
        String[] toasts = {"Enter a text to reverse", "Enter a text to flip",
                "Generate something first !", "Generate something first !"};
        for (int i = 0; i < ids.length; i++) {
            // The activity is fresh for this test, so the output starts empty and must stay empty
            // after each rejected click.
            assertEquals("", click("", ids[i]));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // Null means the rejected share click started no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
