/*
 * Two buttons share state through the activity's fields. The chooser callback behind the attach
 * button writes attachmentPath. The send button reads that field, along with the text fields, at
 * click time, so a send made before any pick passes null. Dexter asks for storage and contacts
 * permissions at creation. The result receiver is registered last in onCreate and removed in
 * onDestroy. numbers is static and uses no activity state.
 */
package com.dorravel.whatsone;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.media.Attachment;
import com.utils.AppUtils;

import c.i.a.a.a.g_2;
import c.i.a.a.a.o;
import c.i.a.a.a.p;
import c.i.a.a.a.q;

import com.dorravel.whatsone.imgSender.ImgService;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.obsez.android.lib.filechooser.permissions.PermissionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that collects a message, mobile numbers, a repeat count, a delay and one attachment path,
 * and hands them to ImgService. Results come back as local broadcasts with the action
 * "my.own.broadcast".
 */
public class bulkFile extends AppCompatActivity {
    /**
     * These inputs are read afresh on every send click, so edits made after one send apply to the
     * next one; delayInput is instead a local that the send listener captures.
     */
    public EditText messageInput,mobileNumberInput,countInput;
    /**
     * Stays null until a pick is made, and each pick replaces the previous path, so only one
     * attachment path is ever held.
     */
    public String attachmentPath;
    public List<Attachment> attachments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_file);
        AppUtils.setStatusBarColor(this, R.color.background);
        messageInput = findViewById(R.id.txt_messageF);
        mobileNumberInput = findViewById(R.id.txt_mobile_numberF);
        countInput = findViewById(R.id.txt_countF);
        EditText delayInput = findViewById(R.id.txt_delayF);
        Button attachButton = findViewById(R.id.btn_attachmentF);
        Button sendButton = findViewById(R.id.btn_whatsAppF);

        // Both listener methods are empty, so the screen carries on the same way whether the
        // permissions are granted or denied, and the rationale token is left untouched.
        Dexter.withContext(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

            }

        }).check();

        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                p chooser = new p(view.getContext());
                chooser.y = true;
                chooser.q_2 = false;
                chooser.r_2 = new g_2(false);
                // The start folder is the external storage root; only if its path is null does the
                // code fall back to q.f on chooser.m.
                String startPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                if (startPath != null) {
                    chooser.l = new File(startPath);
                } else {
                    chooser.l = new File(q.f(chooser.m, false));
                }
                // A start path that is not a directory is swapped for its parent, and if that
                // parent is null the q.f fallback is used again, so l is not null past this point.
                if (!chooser.l.isDirectory()) {
                    chooser.l = chooser.l.getParentFile();
                }
                if (chooser.l == null) {
                    chooser.l = new File(q.f(chooser.m, false));
                }
                chooser.p = new p.e_2() {
                    // Only the path string is kept; the File argument is ignored.
                    public void a(String path, File file) {
                        attachmentPath = path;
                    }
                };
                chooser.x = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling only logs and closes the dialog, so any earlier
                        // attachmentPath stays in place.
                        Log.d("CANCEL", "CANCEL");
                        dialog.dismiss();
                    }
                };
                chooser.a();
                if (chooser.n == null || chooser.o == null) {
                    chooser.a();
                }
                int sdk = Build.VERSION.SDK_INT;
                if (sdk < 23) {
                    chooser.e();
                } else {
                    // Runtime permissions are requested through the chooser's permission activity
                    if (chooser.K == null) {
                        chooser.K = new o(chooser);
                    }
                    String[] permissions;
                    // y was set to true above, so this branch asks for both read and write storage
                    // access.
                    if (chooser.y) {
                        permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"};
                    } else {
                        permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    }
                    Context context = chooser.m;
                    c.i.a.a.a.w.a_2.a_3 permissionListener = chooser.K;
                    if (sdk >= 23 && permissions.length != 0) {
                        int requestCode = c.i.a.a.a.w.a_2.b.nextInt(1024);
                        // The listener is stored under the random code, and the same code goes to
                        // PermissionActivity as the REQUEST_CODE extra, with the permission list
                        // in PERMISSIONS.
                        c.i.a.a.a.w.a_2.a.put(requestCode, permissionListener);
                        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                .putExtra("PERMISSIONS", permissions).putExtra("REQUEST_CODE", requestCode));
                    } else if (permissionListener != null) {
                        permissionListener.b(permissions);
                    }
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numbers are normalised at click time, so "+91 98765 43210" is sent as
                // 919876543210.
                String[] mobileArray = numbers(mobileNumberInput.getText().toString());
                String message = messageInput.getText().toString();
                String count = countInput.getText().toString();
                String delay = delayInput.getText().toString();

                // count and delay are passed as raw text. Nothing here checks that they are numbers.
                ImgService.startSending(getApplicationContext(), message,mobileArray,count,delay,attachments,attachmentPath);

            }
        });

        IntentFilter filter = new IntentFilter("my.own.broadcast");
        // This uses LocalBroadcastManager, so only broadcasts sent through that manager in this
        // process with exactly this action reach the toast.
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreate; without it the manager would keep holding
        // the receiver, and this activity through it, after destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        super.onDestroy();
    }

    /**
     * The typed numbers as ImgService takes them; ImgMain reads its numbers the same way.
     */
    public static String[] numbers(String number) {
        // Only plus signs and spaces are removed, so "+91 98765 43210,12345" splits into
        // "919876543210" (12 digits, kept) and "12345" (5 digits, which becomes "9112345"); dashes
        // and other characters stay and count toward the length.
        number = number.replace("+", "").replace(" ", "");
        // split drops trailing empty strings, so "123," yields one entry, but an empty input
        // yields one empty entry that the loop turns into "91".
        String[] mobileArray = number.split(",");
        // Numbers of at most 10 digits get the 91 country code
        for (int i=0;i<mobileArray.length;i++){
            if (mobileArray[i].length()<=10){
                mobileArray[i]="91"+mobileArray[i];
            }
        }
        return mobileArray;
    }

    public BroadcastReceiver resultReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
        Toast.makeText(context,intent.getStringExtra("result"),Toast.LENGTH_SHORT).show();
        }
    };
}
