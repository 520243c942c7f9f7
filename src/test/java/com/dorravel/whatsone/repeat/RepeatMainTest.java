/*
 * Drives the repeatMain activity under Robolectric through its views. It fills the message and
 * count fields, clicks generate and reads back the latest toast or the paste box, then exercises
 * the copy and clear buttons. The first test follows the normal path from generating text through
 * copying it to clearing the output. The second test feeds rejected inputs and checks that none of
 * them writes output.
 */
package com.dorravel.whatsone.repeat;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RepeatMainTest {

    /**
     * JUnit makes a new test object for each test method, so each test gets a fresh activity.
     * setup() takes it through create, start and resume, so the views exist before any click.
     */
    private final repeatMain a = Robolectric.buildActivity(repeatMain.class).setup().get();

    /**
     * Returns whatever toast came last, which can be left over from an earlier click when this
     * click shows none.
     */
    private String generate(String msg, String count) {
        a.repeatMessage.setText(msg);
        a.repeatCount.setText(count);
        a.generateButton.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void generatesCopiesAndClears() {
        generate("hi", "3");
        assertEquals("hi\nhi\nhi\n", a.pasteBox.getText().toString());
        a.copyButton.performClick();
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast());
        assertEquals("hi\nhi\nhi\n", a.getSystemService(ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());
        // Clearing empties only the paste box; the message field must keep "hi".
        a.deleteCopyButton.performClick();
        assertEquals("", a.pasteBox.getText().toString());
        assertEquals("hi", a.repeatMessage.getText().toString());
    }

    @Test
    public void rejectsMissingOrLargeInput() {
        assertEquals("Enter a message", generate("", "3"));
        assertEquals("Enter a count", generate("hi", ""));
        assertEquals("Enter a count less than 500", generate("hi", "500"));
        // A count too large for an int must give the same rejection toast as 500, not an
        // exception.
        assertEquals("Enter a count less than 500", generate("hi", "99999999999"));
        // None of the rejected inputs may write output, so copy has nothing to copy and must toast
        // instead.
        assertEquals("", a.pasteBox.getText().toString());
        a.copyButton.performClick();
        assertEquals("Generate text to copy !", ShadowToast.getTextOfLatestToast());
    }
}
