package app.norrivo.teleshendet.listener;

/**
 * A picked date. month is 1-based (January = 1).
 */
public interface DateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
