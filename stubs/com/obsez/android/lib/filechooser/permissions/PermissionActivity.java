package com.obsez.android.lib.filechooser.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import c.i.a.a.a.w.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the file chooser library's permission screen: asks for the "PERMISSIONS" extra,
 * then tells the listener kept under "REQUEST_CODE" in a_2.a which of them were granted.
 */
public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("PERMISSIONS"), getIntent().getIntExtra("REQUEST_CODE", 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++)
            if (results[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
        a_2.a_3 listener = a_2.a.remove(requestCode);
        if (listener != null) listener.b(granted.toArray(new String[0]));
        finish();
    }
}
