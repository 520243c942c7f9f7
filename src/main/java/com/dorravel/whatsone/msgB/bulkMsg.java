/*
 * Collects a message, a repeat count and a set of picked contacts, then hands them to MsgService
 * for sending. The contacts button launches a picker, and its result comes back through
 * onActivityResult under request code 100, where it fills selectedContacts and the number field.
 * The send button first requires ImgAccessibilityService to be enabled. It then sets limits from
 * the "purchase" preference, checks the inputs in a fixed order, and starts MsgService with the
 * collected strings. Results from the service arrive on the local "b.msg.broadcast" action and
 * resultReceiver shows them as toasts; it is registered in onCreate and unregistered in onDestroy.
 */
package com.dorravel.whatsone.msgB;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.appcompat.app.AppCompatActivity;

import com.utils.AppUtils;
import c.f.a.permission.PermissionDialog;
import app.schedule.dialog.AccessibilityPromptListener;

import com.dorravel.whatsone.R;
import com.dorravel.whatsone.imgSender.ImgAccessibilityService;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphImageButton;

public class bulkMsg extends AppCompatActivity {

    /**
     * Bound in onCreate; the send handler reads the text of all three fields.
     */
    public EditText messageInput;
    public EditText numberInput;
    public EditText countInput;
    /**
     * Set on every send click from the premium flag. The selection size must be strictly below
     * maxContacts, and the count must be at most maxCount.
     */
    public int maxContacts;         //max range
    public int maxCount;
    /**
     * Starts empty, so sending is refused until the picker returns a selection; each picker result
     * replaces the whole list.
     */
    public List<c.k.a.b_2> selectedContacts = new ArrayList<>();
    public static final int DEFAULT_CODE = 0;
    /**
     * Shows each "Result" string from MsgService as a short toast. It only hears broadcasts while
     * registered, between onCreate and onDestroy.
     */
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String result = intent.getStringExtra("Result");
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code passed to picker.b in the contacts button handler.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                selectedContacts = data.getParcelableArrayListExtra("extra_result_selection");
                // The first item's d seeds the builder and the loop skips index 0, so the items
                // join with ", " between them; three items give "A, B, C".
                StringBuilder sb = new StringBuilder(selectedContacts.get(0).d);
                for (int i = 0; i < selectedContacts.size(); i++) {
                    if (i != 0) {
                        sb.append(", ");
                        sb.append(selectedContacts.get(i).d);
                    }
                }
                numberInput.setText(sb);
                Log.d("MyTag", selectedContacts.get(0).d);
            } else if (resultCode == RESULT_CANCELED) {
                System.out.println("User closed the picker without selecting items.");
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_msg);

        AppUtils.setStatusBarColor(this, R.color.background);

        messageInput = findViewById(R.id.txt_message2);
        numberInput = findViewById(R.id.txt_mobile_number2);
        countInput = findViewById(R.id.txt_count2);

        ImageButton btn_Send = (NeumorphImageButton) findViewById(R.id.btn_whatsapp2);
        ImageButton button = findViewById(R.id.button_choose_contacts2);

        final SharedPreferences pref = super.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The flag is read once here and captured by the send listener, so a later change to the
        // preference takes effect only when the activity is created again.
        final boolean premium = pref.getBoolean("purchase",false);

        // Asks for storage and contacts permissions at startup; both listener callbacks are empty,
        // so the screen continues the same way whatever the user chooses.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                    }
                })
                .check();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(bulkMsg.this,"Please wait for a few seconds to load all contacts",Toast.LENGTH_SHORT).show();
                // Sets the picker fields to the values below and then launches it with picker.b.
                c.k.a.c_2 picker = new c.k.a.c_2(bulkMsg.this);
                picker.m = false;
                picker.n = true;
                picker.l = -1;
                picker.o = DEFAULT_CODE;
                picker.f = ContextCompat.getColor(bulkMsg.this, R.color.teal_700);
                picker.d = ContextCompat.getColor(bulkMsg.this, R.color.teal_200);
                picker.e = -1;
                picker.r = "Select Contacts";
                picker.p = DEFAULT_CODE;
                picker.k = 2;

                //Set animations
                int enterLeft = android.R.anim.fade_in;
                int exitLeft = android.R.anim.fade_out;
                int enterRight = android.R.anim.fade_in;
                int exitRight = android.R.anim.fade_out;
                // All four transitions use the platform fade-in and fade-out animations.
                picker.a(enterLeft, exitLeft, enterRight, exitRight);

                picker.b(100);                                      //result comes back to onActivityResult with request code 100
            }
        });

        btn_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getApplicationContext();
                // Builds the "package/class" form of ImgAccessibilityService, which is the form
                // compared against each entry of the enabled-services setting.
                String aDesc = context.getPackageName() + "/" + ImgAccessibilityService.class.getName();
                int accessibilityEnabled = 0;
                try {
                    // If the setting is missing, accessibilityEnabled stays 0 and the service
                    // counts as not enabled.
                    accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
                } catch (Settings.SettingNotFoundException ignored) {
                }

                // The enabled-services setting is a colon-separated list; each entry is compared
                // with aDesc, ignoring case.
                TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

                boolean flag = false;
                if (accessibilityEnabled == 1) {
                    String settingValue = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                    if (settingValue != null) {
                        mStringColonSplitter.setString(settingValue);
                        while (mStringColonSplitter.hasNext()) {
                            String accessibilityService = mStringColonSplitter.next();
                            if (accessibilityService.equalsIgnoreCase(aDesc)) {
                                flag = true;
                                break;
                            }
                        }
                    }
                }

                // When the service is not enabled, only the permission dialog is shown and nothing
                // is sent on this click.
                if (!flag) {
                    PermissionDialog dialog = new PermissionDialog(bulkMsg.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("permission_dialog_title", bulkMsg.this.getString(R.string.permission_dialog_title));
                    bundle.putString("permission_dialog_msg",
                            bulkMsg.this.getString(R.string.accesibility_permission_dialog_msg));
                    dialog.showDialog(bundle, new AccessibilityPromptListener(bulkMsg.this));
                }
                else {

                    if(premium){
                        // Premium allows up to 9999 contacts and a count up to 100; the free
                        // limits allow up to 20 contacts, since the size must stay below 21, and a
                        // count up to 5.
                        maxContacts = 10000;
                        maxCount = 100;
                    }
                    else{
                        maxContacts = 21;
                        maxCount = 5;
                    }

                    // The checks run in this order: message not empty, selection not empty,
                    // selection size, count neither empty nor zero, then count within maxCount.
                    // The first check that fails shows its toast and stops the send.
                    if(!messageInput.getText().toString().isEmpty())
                    {
                        if (!selectedContacts.isEmpty()) {
                            if (selectedContacts.size() < maxContacts) {
                                if (!countInput.getText().toString().isEmpty() && Integer.parseInt(countInput.getText().toString()) != 0) {
                                    // In the free version a count of "5" passes this check and "6"
                                    // shows the maximum-count toast.
                                    if (Integer.parseInt(countInput.getText().toString()) <= maxCount) {
                                        ArrayList<String> stringList = new ArrayList<>();

                                        for (int i = 0; i < selectedContacts.size(); i++) {
                                            // Takes d from the first entry of i of each selected
                                            // item; these strings become the PARAM3 array that
                                            // MsgService puts in the phone parameter.
                                            stringList.add(selectedContacts.get(i).i.get(0).d);
                                        }

                                        String[] strings = stringList.toArray(new String[0]);
                                        Context context1 = getApplicationContext();
                                        String msg = messageInput.getText().toString();
                                        String count = countInput.getText().toString();
                                        // type stays null so the PARAM4 extra is null, which sends
                                        // MsgService down the sending path rather than the
                                        // toast-only one.
                                        String type = null;

                                        int resultCode = MsgService.DEFAULT_FLAG;
                                        Intent intent = new Intent(context1, MsgService.class);
                                        // These action and extra strings must match the private
                                        // constants in MsgService exactly, or the service ignores
                                        // the intent or reads null extras.
                                        intent.setAction("com.dorravel.whatsone.msgB.action.WHATSAPP");
                                        intent.putExtra("com.dorravel.whatsone.msgB.extra.PARAM1", msg);
                                        // The count goes over as raw text; MsgService parses it on
                                        // every loop check.
                                        intent.putExtra("com.dorravel.whatsone.msgB.extra.PARAM2", count);
                                        intent.putExtra("com.dorravel.whatsone.msgB.extra.PARAM3", strings);
                                        intent.putExtra("com.dorravel.whatsone.msgB.extra.PARAM4", type);
                                        context1.startService(intent);
                                    } else Toast.makeText(bulkMsg.this, "Maximum count is 5 in the free version", Toast.LENGTH_SHORT).show();
                                } else Toast.makeText(bulkMsg.this, "Please choose a count", Toast.LENGTH_SHORT).show();
                            } else Toast.makeText(bulkMsg.this, "Maximum contact selection is 20 in the free version", Toast.LENGTH_SHORT).show();
                        } else Toast.makeText(bulkMsg.this, "Please choose a contact", Toast.LENGTH_SHORT).show();
                    }else{  Toast.makeText(bulkMsg.this, "Please type a message", Toast.LENGTH_SHORT).show(); }
                }

            }
        });

        // Registering here pairs with the unregister call in onDestroy, so the receiver lives
        // exactly as long as the activity.
        IntentFilter filter = new IntentFilter("b.msg.broadcast");
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, filter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        super.onDestroy();
    }
}
