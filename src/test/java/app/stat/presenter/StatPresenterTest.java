package app.stat.presenter;

import static org.junit.Assert.assertEquals;

import com.dorravel.whatsone.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatPresenterTest {

    @Test
    public void tellsWhichAppsAreInstalled() {
        StatPresenter presenter = new StatPresenter(TestHost.app(), null);
        assertEquals("false false", presenter.hasWhatsApp() + " " + presenter.hasWhatsAppBusiness());
        TestHost.installApp("com.whatsapp.w4b");
        assertEquals("false true", presenter.hasWhatsApp() + " " + presenter.hasWhatsAppBusiness());
        TestHost.installApp("com.whatsapp");
        assertEquals("true true", presenter.hasWhatsApp() + " " + presenter.hasWhatsAppBusiness());
    }
}
