/*
 * Shared input helpers: a cancelable "invalid details" warning dialog, a rupee formatter, and a
 * lenient number parser for EditText fields. One instance is created when the class loads and
 * exposed through the static field.
 */
package app.storage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class InputHelper {
    public static InputHelper instance = new InputHelper();

    public void showWarningDialog(Context context) {
        // Any exception while building or showing the dialog is printed, and no dialog appears.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Warning!!! ");
            builder.setMessage("Please Enter Valid Detail(s)");
            builder.setCancelable(true);
            builder.setPositiveButton("OK", new DismissListener());
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result is "₹ " followed by Double's default text, with no digit grouping. For example,
     * 1500.0 gives "₹ 1500.0" and 15000000.0 gives "₹ 1.5E7".
     */
    public String formatRupee(double d) {
        try {
            if (String.valueOf(d).contains(".")) {
                String text = String.valueOf(d);
                String fraction = text.substring(text.indexOf(".") + 1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("₹ ");
            // Always ends up in the plain format of the catch block.
            throw null;
        } catch (Exception e) {
            return "₹ " + d;
        }
    }

    /**
     * Returns 0.0 for empty text, "." or "-", and for anything Double.parseDouble rejects, e.g.
     * "1,000". "12.5" gives 12.5. A typed 0 cannot be told apart from invalid input.
     */
    public double parseAmount(EditText editText) {
        double d = 0.0d;
        try {
            String text = editText.getText().toString();
            if (!text.equals(".") && !text.equals("-") && !text.isEmpty()) {
                d = Double.parseDouble(editText.getText().toString());
            }
            return d;
        } catch (Exception e) {
            return 0.0d;
        }
    }

    /**
     * cancel() dismisses the dialog it is attached to.
     */
    public class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
        }
    }
}
