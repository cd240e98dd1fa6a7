package navigation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers for the screens: amounts and phone numbers for display, reading and filling text
 * fields, the empty-field check of the forms, the clipboard and loading a picture into a view.
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    /**
     * Sets the text of a TextView or EditText; null shows as empty.
     */
    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /**
     * The text of a TextView or EditText with surrounding blanks removed; never null.
     */
    public static String getText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    /**
     * True when any of the values is empty: null, a blank String, or a TextView (EditText) whose
     * text is blank. Other objects count as empty when their {@code toString()} is blank.
     */
    public static boolean hasEmpty(Object... values) {
        if (values == null) {
            return true;
        }
        for (Object value : values) {
            if (value == null) {
                return true;
            }
            String text;
            if (value instanceof TextView) {
                text = getText((TextView) value);
            } else {
                text = value.toString().trim();
            }
            if (text.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the two strings differ; null equals only null.
     */
    public static boolean notEquals(String first, String second) {
        return !TextUtils.equals(first, second);
    }

    /**
     * Loads the picture at {@code url} into the view; an empty url leaves the view unchanged.
     */
    public static void loadImage(ImageView view, String url) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * Puts the text on the clipboard.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * An amount in yuan with two decimals, e.g. 1234.5 -> "1234.50". The result always holds a
     * dot, which the callers split on.
     */
    public static String format(double amount) {
        return toScale2(amount).toPlainString();
    }

    /**
     * An amount given as text with two decimals, e.g. "12.5" -> "12.50". Text that is not a
     * number is returned unchanged (empty for null).
     */
    public static String format(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** Same as {@link #format(double)}. */
    public static String formatAmount(double amount) {
        return format(amount);
    }

    /** A fee in yuan, with two decimals like {@link #format(double)}. */
    public static String formatFee(double fee) {
        return format(fee);
    }

    /**
     * A phone number for display with its middle four digits hidden, e.g. "13812345678" ->
     * "138****5678". Numbers shorter than 7 characters are returned unchanged.
     */
    public static String formatMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        String trimmed = mobile.trim();
        if (trimmed.length() < 7) {
            return trimmed;
        }
        return trimmed.substring(0, 3) + "****" + trimmed.substring(7);
    }

    private static BigDecimal toScale2(double amount) {
        if (Double.isNaN(amount) || Double.isInfinite(amount)) {
            return BigDecimal.ZERO.setScale(2);
        }
        return new BigDecimal(Double.toString(amount)).setScale(2, RoundingMode.HALF_UP);
    }
}
