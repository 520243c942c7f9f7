package app.stat.fragment;

/** The video statuses: the image fragment's scan of the same folders, for .mp4 files. */
public class StatusVideoFragment extends StatusImageFragment {

    public StatusVideoFragment() {
        type = "video";
    }
}
