/*
 * Fixed, unmodifiable set of the messaging apps that the notification code handles, holding only
 * WhatsApp with its package name.
 */
package c.f.a.permission;

import app.ui.click.info.AppInfo;

import java.util.Collections;
import java.util.Set;

public final class SupportedApps {

    public static final Set<AppInfo> SUPPORTED_APPS = Collections.singleton(new AppInfo("WhatsApp", "com.whatsapp"));

}
