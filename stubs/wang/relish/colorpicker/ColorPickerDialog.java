/* Stand-in for relish ColorPicker's ColorPickerDialog: a ColorPickerView, an optional hex field and an OK button that reports the colour (written from its callers in this app). */
package wang.relish.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ColorPickerDialog extends Dialog {

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    private ColorPickerDialog(Builder b) {
        super(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * b.context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        ColorPickerView picker = new ColorPickerView(b.context, null);
        picker.setColor(b.initialColor);
        root.addView(picker);
        EditText hex = new EditText(b.context);
        hex.setSingleLine();
        hex.setText(toHex(b.initialColor));
        if (b.hexValueEnabled) {
            root.addView(hex);
            picker.setOnColorChangedListener(color -> hex.setText(toHex(color)));
        }
        Button ok = new Button(b.context);
        ok.setText("确定");
        // The hex field holds the last colour dragged or typed; text that is no colour falls back to the picker.
        ok.setOnClickListener(v -> {
            int color = picker.getColor();
            if (b.hexValueEnabled) {
                try {
                    color = Color.parseColor(hex.getText().toString().trim());
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (b.listener != null) {
                b.listener.onColorPicked(color);
            }
            dismiss();
        });
        root.addView(ok);
        setContentView(root);
    }

    private static String toHex(int color) {
        return String.format("#%08X", color);
    }

    public static class Builder {
        private final Context context;
        private final int initialColor;
        private boolean hexValueEnabled;
        private OnColorPickedListener listener;

        public Builder(Context context, int initialColor) {
            this.context = context;
            this.initialColor = initialColor;
        }

        public Builder setHexValueEnabled(boolean enabled) {
            hexValueEnabled = enabled;
            return this;
        }

        public Builder setOnColorPickedListener(OnColorPickedListener listener) {
            this.listener = listener;
            return this;
        }

        public ColorPickerDialog build() {
            return new ColorPickerDialog(this);
        }
    }
}
