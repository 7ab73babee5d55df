package app.norrivo.teleshendet.tool;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.listener.DateSelectedListener;

/**
 * Date dialog that takes and reports months as 1-based (1 = January), while the DatePicker itself
 * counts months from 0.
 */
public class BirthdayDatePicker extends DialogFragment implements DatePicker.OnDateChangedListener {

    public static final String TAG = "BirthdayDatePicker";
    private final DateSelectedListener dateSelectedListener;
    private final int year;
    private final int month;
    private final int day;

    public BirthdayDatePicker(DateSelectedListener dateSelectedListener, int year, int month, int day) {
        this.dateSelectedListener = dateSelectedListener;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Used when the system rebuilds the dialog, as on rotation; with no listener to report to, it
     * closes.
     */
    public BirthdayDatePicker() {
        this(null, 0, 1, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dateSelectedListener == null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.fragment_datepicker_dialog, null);
        DatePicker datePicker = view.findViewById(R.id.birthdayDatePicker);

        // Shift the 1-based month down for DatePicker, so month 3 opens on March as index 2.
        // No change listener is passed, so the date is only reported when OK is pressed.
        datePicker.init(year, month - 1, day, null);

        builder.setView(view);

        builder.setPositiveButton(R.string.ok, (dialog, id) -> {
                    // Shift back to 1-based, so index 2 is reported as 3.
                    dateSelectedListener.onDateSelected(datePicker.getYear(), datePicker.getMonth() + 1,
                            datePicker.getDayOfMonth());
                    this.dismiss();
                }
        );
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> this.dismiss());

        return builder.create();
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Only runs if registered with a DatePicker; the dialog does not register it.
        // Cancel only dismisses and takes back nothing reported here.
        dateSelectedListener.onDateSelected(year, month + 1, dayOfMonth);
    }
}
