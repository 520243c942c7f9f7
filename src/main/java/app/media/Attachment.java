package app.media;

import android.net.Uri;

/** An image picked for the media sender: its content Uri, which ImgService shares. */
public class Attachment {
    public final Uri uri;

    public Attachment(Uri uri) {
        this.uri = uri;
    }
}
