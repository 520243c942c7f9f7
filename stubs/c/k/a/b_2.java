package c.k.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the multi-contact picker library's result, which no registry serves: a contact
 * with its name (d) and its phone numbers (i, each with the number in d).
 */
public class b_2 implements Parcelable {

    public final String d;
    public final List<Number> i = new ArrayList<>();

    public b_2(String name) {
        d = name;
    }

    public static class Number {
        public final String d;

        public Number(String number) {
            d = number;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(d);
        out.writeInt(i.size());
        for (Number number : i) out.writeString(number.d);
    }

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            b_2 contact = new b_2(in.readString());
            for (int n = in.readInt(); n > 0; n--) contact.i.add(new Number(in.readString()));
            return contact;
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
