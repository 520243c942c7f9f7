/*
 * Tests the purchase screen against a billing client whose products and purchases live in static
 * lists. When nothing is bought, the buy button shows and the status text hides. The contact
 * button offers a mail chooser, and back closes the screen. Buying fails with a toast when the
 * product is missing or billing is unavailable. A stored purchase is rejected as invalid and
 * leaves the "purchase" flag false.
 */
package com.dorravel.whatsone.bg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorravel.whatsone.R;
import com.dorravel.whatsone.TestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    /**
     * Billing replies are posted to the main looper, so it is drained before the screen's state is
     * checked.
     */
    MainAct open() {
        MainAct screen = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The default passed in is the opposite of the value the test expects, so a match shows that
     * the screen really wrote the flag.
     */
    boolean flag(boolean unset) {
        return TestHost.app().getSharedPreferences("MyPref", 0).getBoolean("purchase", unset);
    }

    /**
     * PRODUCTS and PURCHASES are static and would leak into the next test if they were not
     * cleared.
     */
    @After
    public void emptyStore() {
        BillingClientImpl.PRODUCTS.clear();
        BillingClientImpl.PURCHASES.clear();
    }

    @Test
    public void opensUnpaidMailsAndCloses() {
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        MainAct screen = controller.get();
        assertEquals(View.VISIBLE, screen.purchaseButton.getVisibility());
        assertEquals(View.GONE, screen.statusText.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // With a default of true, a false result shows that the screen stored "not purchased".
        assertFalse(flag(true));
        screen.contactButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent, whose data holds the address as its
        // scheme-specific part.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("dev@mail.example", mail.getData().getSchemeSpecificPart());
        screen.findViewById(R.id.backFromBill).performClick();
        assertTrue(screen.isFinishing());
        controller.destroy();
    }

    @Test
    public void purchaseNotFoundUnavailableOrInvalid() throws Exception {
        MainAct screen = open();
        // The product list is empty here, so the buy attempt ends at the "not found" toast.
        screen.purchaseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchase Item not Found", ShadowToast.getTextOfLatestToast());
        // With the product present, the next attempt gets past the lookup and fails at the billing
        // step instead.
        BillingClientImpl.PRODUCTS.add(new SkuDetails("{\"productId\":\"premium\",\"type\":\"inapp\"}"));
        screen.purchaseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error Billing unavailable", ShadowToast.getTextOfLatestToast());
        // A stored purchase is only checked when the screen opens, which is why the screen is
        // opened again.
        BillingClientImpl.PURCHASES.add(new Purchase("{\"productId\":\"premium\",\"purchaseState\":1}", "c2ln"));
        open();
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(flag(false));
    }
}
