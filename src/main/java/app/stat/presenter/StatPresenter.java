package app.stat.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.stat.listener.ItemListener;

/**
 * The status saver's preferences: "link" holds which apps' statuses to list ("w", "wb" or
 * "wball"), and the grids' item listener.
 */
public class StatPresenter {

    public Context context;
    public Activity activity;
    public ItemListener listener;
    public SharedPreferences.Editor editor;

    public StatPresenter(Context context, ItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public StatPresenter(Activity activity) {
        this(activity, null);
        this.activity = activity;
    }

    public void setup() {
        editor = prefs().edit();
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences("stat", Context.MODE_PRIVATE);
    }

    public String getAppType() {
        return prefs().getString("link", "");
    }

    public boolean hasWhatsApp() {
        return isInstalled("com.whatsapp");
    }

    public boolean hasWhatsAppBusiness() {
        return isInstalled("com.whatsapp.w4b");
    }

    public boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
