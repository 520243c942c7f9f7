/*
 * Checks the bulk sender menu: the home card opens bulk_senderType, each of its three cards starts
 * its own sender screen, and the back arrow finishes it.
 */
package com.dorravel.whatsone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorravel.whatsone.imgSender.ImgMain;
import com.dorravel.whatsone.msgB.bulkMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BulkSenderTypeTest {

    @Test
    public void homeCardOpensTheMenuWhoseCardsOpenTheThreeSendersAndBackCloses() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.bulkSenderCard).performClick();
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(bulk_senderType.class.getName(), menu.getComponent().getClassName());
        bulk_senderType screen = Robolectric.buildActivity(bulk_senderType.class, menu).setup().get();
        // cards and senders are parallel arrays: the card at index i must start the class at the
        // same index.
        int[] cards = {R.id.bulkMediaCard, R.id.bulkMsgCard, R.id.bulkFileCard};
        Class<?>[] senders = {ImgMain.class, bulkMsg.class, bulkFile.class};
        for (int i = 0; i < cards.length; i++) {
            screen.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only what
            // the latest click started.
            assertEquals(senders[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        screen.findViewById(R.id.backArrowBulk).performClick();
        assertTrue(screen.isFinishing());
    }
}
