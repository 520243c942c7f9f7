package c.k.a;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the multi-contact picker library's screen, which no registry serves: lists the
 * contacts that have phone numbers, lets the user tick them and returns the ticked ones (b_2)
 * under "extra_result_selection" (cancelled when none is ticked).
 */
public class ContactPickerActivity extends Activity {

    private c_2 options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (c_2) getIntent().getSerializableExtra("picker");
        Map<String, b_2> byId = new LinkedHashMap<>();
        try (Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
                new String[] {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                b_2 contact = byId.get(cursor.getString(0));
                if (contact == null) byId.put(cursor.getString(0), contact = new b_2(cursor.getString(1)));
                contact.i.add(new b_2.Number(cursor.getString(2)));
            }
        }
        List<b_2> contacts = new ArrayList<>(byId.values());
        List<String> names = new ArrayList<>();
        for (b_2 contact : contacts) names.add(contact.d);

        TextView title = new TextView(this);
        title.setText(options.r);
        title.setTextSize(20);
        title.setPadding(32, 32, 32, 32);
        title.setBackgroundColor(options.f);
        title.setTextColor(options.e);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setChoiceMode(options.k);
        list.setFastScrollEnabled(options.n);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("Done");
        done.setBackgroundColor(options.d);
        done.setTextColor(options.e);
        done.setOnClickListener(v -> {
            ArrayList<b_2> picked = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < contacts.size(); i++) if (checked.get(i)) picked.add(contacts.get(i));
            setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                    new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
            finish();
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        layout.addView(done);
        setContentView(layout);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(options.anims[2], options.anims[3]);
    }
}
