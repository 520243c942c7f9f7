/*
 * Lets the user pick contacts, write a message and a repeat count, optionally attach an image, and
 * choose a time of day, then enqueues periodic WorkManager work for sendMessageWorker that carries
 * these inputs. onCreate wires every button. The contact and image pickers report back through
 * onActivityResult, which fills selectedContacts, imagePath and the preview. The time picker fills
 * hour, minute and second. The schedule button first checks that ImgAccessibilityService is
 * enabled, then validates the inputs against limits chosen by a "purchase" preference flag, which
 * also gates image attaching behind a rewarded ad.
 */
package com.dorravel.whatsone;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.utils.AppUtils;
import c.f.a.permission.PermissionDialog;
import app.ui.click.AutoSenderBackListener;
import app.ui.click.AccessibilityDialogListener;
import app.ui.click.SenderAdLoadCallback;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import com.dorravel.whatsone.bg.MainAct;
import com.dorravel.whatsone.imgSender.ImgAccessibilityService;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import soup.neumorphism.NeumorphImageButton;

public class automatic_msg_sender extends AppCompatActivity {
    public EditText messageInput, mobileNumberInput, countInput;
    /**
     * Set by the time picker as hour and minute joined by " : " without zero padding, so 9 and 5
     * give "9 : 5". Being static, it is shared by all instances of this activity and outlives any
     * one of them.
     */
    public static String scheduledTime;
    public ImageView previewImage;
    /**
     * Chosen in the schedule handler from the purchase flag: 1000 and 100 when purchased, 4 and 3
     * otherwise. Contacts must number strictly fewer than maxContacts, and the count must be at
     * most maxCount.
     */
    public int maxContacts, maxCount;
    /**
     * 100 lies outside every valid hour, minute and second, so it marks that no time has been
     * chosen yet. Scheduling is refused until the time picker has replaced all three.
     */
    public int hour = 100;
    public int minute = 100;
    public int second = 100;
    /**
     * Serves both as the repeat period of the work in days and as the shift added to the current
     * time when the flex value is computed.
     */
    public int intervalDays = 1;
    /**
     * Receives selectedImagePath only after the picked image has been opened and shown. It is sent
     * to the work under "image" and stays null if nothing was picked.
     */
    public String imagePath;
    public String selectedImagePath;
    /**
     * Checked in onActivityResult after the contact branch, so it must differ from 100 or gallery
     * results would be read as a contact selection.
     */
    public int pickImageRequestCode = 111;
    public Uri imageUri;
    /**
     * Nothing in this class assigns it; while it is null, the Watch Ad button only shows a toast.
     */
    public RewardedAd rewardedAd;
    public final String logTag = automatic_msg_sender.class.getSimpleName();
    /**
     * Replaced wholesale by the picker's result list. The schedule handler takes element 0 of each
     * item's i list, and that entry's d, to build the numbers.
     */
    public List<c.k.a.b_2> selectedContacts = new ArrayList<>();
    /**
     * Kept as a field so the button listeners and the reward callback can dismiss the dialog that
     * builder.show() created.
     */
    public AlertDialog premiumDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one passed to picker.b(100) in onCreate.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                selectedContacts = data.getParcelableArrayListExtra("extra_result_selection");

                // Seeds the builder with the first item's d and appends the rest after ", ", so
                // items A, B, C yield "A, B, C". Index 0 is skipped in the loop because it is
                // already in the builder.
                StringBuilder sb = new StringBuilder(selectedContacts.get(0).d);
                for (int i = 0; i < selectedContacts.size(); i++) {
                    if (i != 0){
                        sb = sb.append(", ").append(selectedContacts.get(i).d);

                    }
                }
                mobileNumberInput.setText(sb);
                Log.d("MyTag", selectedContacts.get(0).d);
            } else if (resultCode == RESULT_CANCELED) {
                System.out.println("User closed the picker without selecting items.");
            }



        }  else if (requestCode == this.pickImageRequestCode && resultCode == RESULT_OK && data != null){
            imageUri = data.getData();
            // Asks for the DATA column to get a file path for the picked Uri. When the provider
            // returns no cursor, the Uri's own path is used instead.
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
            if (cursor == null) {
                selectedImagePath = imageUri.getPath();
            } else {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(filePathColumn[0]);
                selectedImagePath = cursor.getString(idx);
                cursor.close();
            }
            // On IOException the preview and imagePath keep their old values, although imageUri
            // and selectedImagePath have already been replaced above.
            try (InputStream stream = getContentResolver().openInputStream(imageUri)) {

                // Uri is converted to Bitmap
                Bitmap bitmap = BitmapFactory.decodeStream(stream);


                // setting image on image view using Bitmap
                previewImage.setImageBitmap(bitmap);
                imagePath = selectedImagePath;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automatic_message_sender);
        // The "purchase" flag decides whether ads are set up and, through finalPurchased, both the
        // limits and direct image access. A missing key counts as not purchased.
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        boolean purchased = prefs.getBoolean("purchase", false);
        if (!purchased) {
            // Ads are set up only when the flag is false. Purchasers never need rewardedAd,
            // because image picking skips the ad for them.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // load the rewarded ad once the ads SDK is initialized
                    RewardedAd.load(automatic_msg_sender.this, "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(),
                            new SenderAdLoadCallback(automatic_msg_sender.this));
                }
            });

        }
        AppUtils.setStatusBarColor(this, R.color.background);

        messageInput = findViewById(R.id.txt_message);
        mobileNumberInput = findViewById(R.id.txt_mobile_number);

        countInput = findViewById(R.id.txt_count);


        previewImage = (ImageView)findViewById(R.id.previewImg);
        NeumorphImageButton whatsappBtn = findViewById(R.id.btn_whatsapp);
        NeumorphImageButton chooseContactBtn = findViewById(R.id.button_choose_contacts);
        NeumorphImageButton attachImgBtn = findViewById(R.id.btn_sMedia);
        Button timeBtn = findViewById(R.id.btn_time);
        ImageView back = findViewById(R.id.btn_scheduleBck);
        View scheduled = findViewById(R.id.scheduled_work);
        // Requests storage and contacts read permissions at runtime. Both callbacks are empty, so
        // the outcome is not acted on here.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS
                        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
            }
        }).check();
        back.setOnClickListener(new AutoSenderBackListener(this));
        chooseContactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(automatic_msg_sender.this, "Please wait for a few seconds to load all " +
                        "contacts", Toast.LENGTH_SHORT).show();


                // configure and open the contact picker
                c.k.a.c_2 picker = new c.k.a.c_2(automatic_msg_sender.this);
                picker.m = false;
                picker.n = true;
                picker.l = -1;
                picker.o = 0;
                picker.f = ContextCompat.getColor(automatic_msg_sender.this, R.color.teal_700);
                picker.d = ContextCompat.getColor(automatic_msg_sender.this, R.color.teal_200);
                picker.e = -1;
                picker.r = "Select Contacts";
                picker.p = 0;
                picker.k = 2;
                picker.a(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
                // The request code 100 given here is what onActivityResult matches to read back
                // the "extra_result_selection" list.
                picker.b(100);
            }
        });
        // tell the user that this feature is still in beta
        AlertDialog.Builder betaBuilder = new AlertDialog.Builder(this);
        betaBuilder.setTitle("Beta Info");
        betaBuilder.setMessage("This is Beta version of this feature and it is still under development.This feature only works if your phone is awake ");
        betaBuilder.setPositiveButton("Ok", null);
        // Shown on every run of onCreate, including when the activity is recreated after a
        // configuration change.
        betaBuilder.show();
        // Captured once at creation and read by the click handlers. A purchase recorded in the
        // preferences later only takes effect when the activity is created again.
        boolean finalPurchased = purchased;
        attachImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalPurchased) {
                    // Purchasers go straight to the gallery; the result returns under
                    // pickImageRequestCode.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                            pickImageRequestCode);
                }
                else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(automatic_msg_sender.this);
                    builder.setTitle("Premium Feature");
                    builder.setMessage("This is a premium feature");
                    builder.setPositiveButton("Watch Ad", null);
                    builder.setNegativeButton("Buy Premium", null);
                    // getButton only returns the buttons after show(), which is why the listeners
                    // are attached once premiumDialog is assigned.
                    premiumDialog = builder.show();
                    // The buttons' listeners replace the default dismiss behaviour, so each
                    // handler dismisses the dialog itself.
                    premiumDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (rewardedAd != null) {
                                    // The gallery opens only after the reward is earned. Leaving
                                    // the ad early keeps the premium dialog open.
                                    rewardedAd.show(automatic_msg_sender.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Handle the reward.
                                            Log.d(logTag, "The user earned the reward.");
                                            rewardItem.getAmount();
                                            rewardItem.getType();
                                            premiumDialog.dismiss();
                                            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                                    pickImageRequestCode);
                                        }
                                    });


                            } else {
                                Toast.makeText(automatic_msg_sender.this, "Ad was not loaded yet !", Toast.LENGTH_SHORT).show();
                                Log.d(logTag, "The rewarded ad wasn't ready yet.");
                            }
                        }
                    });
                    // Opens MainAct without finishing this activity, so back returns here.
                    premiumDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            premiumDialog.dismiss();
                            startActivity(new Intent(automatic_msg_sender.this, MainAct.class));
                        }
                    });
                }
            }

        });


    // Replaces the three 100 sentinels with the chosen values, which unblocks scheduling.
    // scheduledTime gets only the hour and minute.
    TimePickerDialog.OnTimeSetListener dateSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minuteOfHour, int secondOfMinute) {
                hour = hourOfDay;
                minute = minuteOfHour;
                second = secondOfMinute;

                scheduledTime = hourOfDay + " : " + minuteOfHour;
            }
        };

        timeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                int currentMinute = calendar.get(Calendar.MINUTE);
                // Opens at the current hour and minute with seconds at 0; the final false selects
                // the 12-hour display.
                TimePickerDialog startDatePickerDialog = TimePickerDialog.newInstance(dateSetListener, currentHour, currentMinute, 0, false);
                // show the picker as a dialog fragment
                startDatePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
            }
        });

        whatsappBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getApplicationContext();
                int accessibilityEnabled = 0;
                // The enabled-services setting names services as package/class, so this string
                // combines this app's package with the full class name of ImgAccessibilityService.
                final String service = getApplicationContext().getPackageName() + "/" + ImgAccessibilityService.class.getName();
                try {
                    // If the setting is absent, the caught SettingNotFoundException leaves
                    // accessibilityEnabled at 0, which leads to the permission dialog.
                    accessibilityEnabled = Settings.Secure.getInt(
                            context.getApplicationContext().getContentResolver(),
                            Settings.Secure.ACCESSIBILITY_ENABLED);
                } catch (Settings.SettingNotFoundException e) {
                }
                TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

                // enabled only if our service is listed among the enabled accessibility services
                if (accessibilityEnabled == 1) {
                    String settingValue = Settings.Secure.getString(
                            context.getApplicationContext().getContentResolver(),
                            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                    // Reset before the scan, so the flag ends at 1 only when an entry in the
                    // colon-separated list equals service, ignoring case.
                    accessibilityEnabled = 0;
                    if (settingValue != null) {
                        mStringColonSplitter.setString(settingValue);
                        while (mStringColonSplitter.hasNext()) {
                            String accessibilityService = mStringColonSplitter.next();
                            if (accessibilityService.equalsIgnoreCase(service)) {
                                accessibilityEnabled = 1;
                                break;
                            }
                        }
                    }
                } else {
                    accessibilityEnabled = 0;
                }

                // With the service off, the dialog is shown and nothing is scheduled on this
                // click.
                if (accessibilityEnabled == 0) {
                    final PermissionDialog dialog = new PermissionDialog(automatic_msg_sender.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("permission_dialog_title",
                            getString(R.string.permission_dialog_title));
                    bundle.putString("permission_dialog_msg",
                            getString(R.string.accesibility_permission_dialog_msg));
                    dialog.showDialog(bundle, new AccessibilityDialogListener(automatic_msg_sender.this));
                } else {
                    if (!TextUtils.isEmpty(messageInput.getText().toString())) {

                        if (TextUtils.isEmpty(countInput.getText().toString())
                                || Integer.parseInt(countInput.getText().toString()) == 0) {

                            Toast.makeText(automatic_msg_sender.this, "Please choose a count",
                                    Toast.LENGTH_SHORT).show();
                        }

                        else {
                            // Example: without purchase the limits are 4 and 3, so 1 to 3 contacts
                            // pass size() < 4, and counts 1 to 3 pass.
                            if (finalPurchased) {
                                    maxContacts = 1000;
                                    maxCount = 100;

                            }
                            else {
                                maxContacts = 4;
                                maxCount = 3;

                            }
                            if (!selectedContacts.isEmpty()) {
                                if (selectedContacts.size() < maxContacts) {
                                    if (Integer.parseInt(countInput.getText().toString()) <= maxCount) {
                                        // Any of the three still at 100 means the time picker was
                                        // never used.
                                        if (hour != 100 && second != 100 && minute != 100) {
                                            List<String> array = new ArrayList<>();
                                            for (int i = 0; i < selectedContacts.size(); i++) {
                                                // One number per selected item, always the first
                                                // entry of its i list.
                                                array.add(selectedContacts.get(i).i.get(0).d);
                                            }
                                            String[] mobileNumbers = array.toArray(new String[0]);
                                            // Example: "+91 12345 67890" loses the plus and spaces
                                            // to become "911234567890", whose 12 digits are kept.
                                            // "12345 67890" becomes "1234567890", which has only
                                            // 10 digits and gets "91" put in front.
                                            for (int i = 0; i < mobileNumbers.length; i++) {
                                                mobileNumbers[i] = mobileNumbers[i].replace("+", "");
                                                mobileNumbers[i] = mobileNumbers[i].replace(" ", "");
                                                if (mobileNumbers[i].length() <= 10)
                                                    mobileNumbers[i] = new StringBuilder("91").append(mobileNumbers[i]).toString();
                                            }


                                            int setHour = hour;
                                            int setMinute = minute;
                                            int setSecond = second;

                                            // Today at the chosen time. Only hour, minute and
                                            // second are set, so the milliseconds keep the current
                                            // value.
                                            Calendar updateTime = Calendar.getInstance();
                                            updateTime.set(Calendar.HOUR_OF_DAY, setHour);
                                            updateTime.set(Calendar.MINUTE, setMinute);
                                            updateTime.set(Calendar.SECOND, setSecond);

                                            Calendar upCounter = Calendar.getInstance();

                                            // If the chosen time is still ahead today, now is
                                            // moved forward by intervalDays. At 10:00 with 14:00
                                            // chosen, this gives tomorrow 10:00 minus today 14:00,
                                            // which is 20 hours or 72,000,000 ms. At 16:00 with
                                            // 14:00 chosen, nothing is added and the difference is
                                            // 2 hours or 7,200,000 ms.
                                            if (upCounter.getTimeInMillis() < updateTime.getTimeInMillis()) {
                                                upCounter.setTimeInMillis(upCounter.getTimeInMillis() + TimeUnit.DAYS.toMillis(intervalDays));
                                            }
                                            long DUE_DATE = upCounter.getTimeInMillis() - updateTime.getTimeInMillis();
                                            // Floors the value at 300000 ms, five minutes, so any
                                            // difference up to five minutes becomes exactly that.
                                            if (DUE_DATE <= 300000) {
                                                DUE_DATE = 300000;
                                            }

                                            // The count is stored as its raw text and the contacts
                                            // as a String array. imagePath is stored as it stands.
                                            Map<String, Object> data = new HashMap<>();
                                            data.put("message", messageInput.getText().toString());
                                            data.put("contacts", mobileNumbers);
                                            data.put("count", countInput.getText().toString());
                                            data.put("image", imagePath);
                                            Data dataInput = new Data.Builder().putAll(data).build();

                                            // periodic work repeating every intervalDays, with DUE_DATE as flex interval
                                            PeriodicWorkRequest.Builder workBuilder = new PeriodicWorkRequest.Builder(sendMessageWorker.class, intervalDays,
                                                    TimeUnit.DAYS, DUE_DATE, TimeUnit.MILLISECONDS);
                                            workBuilder.setInputData(dataInput);
                                            workBuilder.addTag("send_message_work");
                                            PeriodicWorkRequest mywork = workBuilder.build();
                                            // With a fixed unique name and the KEEP policy, any
                                            // new request is dropped while earlier
                                            // "send_message_work" is still enqueued. The old
                                            // message, contacts and timing then stay in force.
                                            WorkManager workmanager = WorkManager.getInstance(getApplicationContext());
                                            // enqueue the work under a unique name
                                            workmanager.enqueueUniquePeriodicWork("send_message_work",
                                                    ExistingPeriodicWorkPolicy.KEEP, mywork);

                                            Toast.makeText(automatic_msg_sender.this, "Message is Scheduled", Toast.LENGTH_SHORT).show();
                                            // The toast and the jump to scheduled_workList follow
                                            // enqueueing whether or not KEEP dropped this request.
                                            startActivity(new Intent(automatic_msg_sender.this, scheduled_workList.class));


                                        } else {
                                            Toast.makeText(automatic_msg_sender.this, "Choose a time",
                                                    Toast.LENGTH_SHORT).show();

                                        }
                                    } else {
                                        Toast.makeText(automatic_msg_sender.this, "Maximum count is 3 in the free version",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(automatic_msg_sender.this, "Maximum Contact selection is 3 in the free version ",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(automatic_msg_sender.this, "Choose a contact",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }


                    } else {
                        Toast.makeText(automatic_msg_sender.this, "please add a Message",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        scheduled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(automatic_msg_sender.this, scheduled_workList.class));
            }
        });

        messageInput.getText().toString();
        // Local broadcasts with this action show their "result" extra as a toast. This
        // registration is paired with the unregistration in onDestroy.
        IntentFilter filter = new IntentFilter("s.img.broadcast");
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, filter);

    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in onCreate, so the local broadcast manager no longer
        // holds a reference to this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        super.onDestroy();
    }

    /**
     * A field initialiser, so it exists before onCreate registers it.
     */
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, intent.getStringExtra("result"), Toast.LENGTH_SHORT)
                    .show();
        }
    };
}
