package app.stat.listener;

/** Told which grid item was tapped: its position and the grid's media type. */
public interface ItemListener {
    void onItemClick(int position, String type);
}
