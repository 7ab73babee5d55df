/*
 * Builds the modal dialog that asks for a room name before joining a video call. The caller
 * supplies the EditText and both button listeners, and the helper puts a hint on that field and
 * makes it the dialog's content view.
 */
package app.norrivo.teleshendet.twilio;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.norrivo.teleshendet.R;

public class Dialog {

    public static AlertDialog createConnectDialog(
            EditText joinRoomEditText,
            DialogInterface.OnClickListener connectClickListener,
            DialogInterface.OnClickListener cancelClickListener, Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setIcon(R.drawable.ic_video_call_white_24dp);
        alertDialogBuilder.setTitle(R.string.join_video_call);
        alertDialogBuilder.setPositiveButton(R.string.connect, connectClickListener);
        alertDialogBuilder.setNegativeButton(R.string.cancel, cancelClickListener);
        setRoomNameFieldInDialog(joinRoomEditText, alertDialogBuilder);
        // The dialog ignores back presses and outside touches, so it closes only through the
        // Connect or Cancel button.
        alertDialogBuilder.setCancelable(false);
        return alertDialogBuilder.create();
    }


    private static void setRoomNameFieldInDialog(EditText joinRoomEditText, AlertDialog.Builder alertDialogBuilder) {
        joinRoomEditText.setHint("room name");
        // The caller's EditText becomes the dialog view, so it must not already be attached to
        // another parent when this runs.
        alertDialogBuilder.setView(joinRoomEditText);
    }
}
