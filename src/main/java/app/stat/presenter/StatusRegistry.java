package app.stat.presenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The status files last listed by the grids, which ShowItem pages through. */
public class StatusRegistry {
    public static List<File> savedStatuses = new ArrayList<>();
    public static List<File> statusImages = new ArrayList<>();
    public static List<File> statusVideos = new ArrayList<>();
}
