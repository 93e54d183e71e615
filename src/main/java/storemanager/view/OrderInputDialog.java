/*
 * Asks for a single waybill number in a centered dialog that opens with the keyboard up.
 * showWithText builds the views on demand, fills in the field and shows the dialog. The confirm,
 * scan and cancel buttons all go through onClick, which passes confirm and scan to the caller's
 * listener and dismisses on cancel.
 */
package storemanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.ViewUtils;

public class OrderInputDialog extends Dialog implements View.OnClickListener {

    TextView sureButton, cancelButton;
    EditText inputField;
    Window window;
    View.OnClickListener listener;

    public OrderInputDialog(Context context, int theme, View.OnClickListener dialogBtnClick) {
        super(context, theme);
        listener = dialogBtnClick;
    }

    private void bindViews() {
        sureButton = (TextView) this.findViewById(ResourceIds.Id2.dialog_sure);
        inputField = (EditText) this.findViewById(ResourceIds.Id2.dialog_waybill_no_text);

        cancelButton = (TextView) this.findViewById(ResourceIds.Id2.dialog_cancel);
        View scanView = this.findViewById(ResourceIds.Id2.dialog_waybill_no_scan);
        scanView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    public void configureWindow() {
        // A touch outside does not close this dialog; the soft keyboard is shown and the window
        // resized so the field stays above it.
        setCanceledOnTouchOutside(false);
        window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showWithText(String no) {
        // On the first call, while window is null, this inflates the layout, applies the
        // application typeface and binds the views; it does so again whenever the decor view is
        // visible, and otherwise reuses the views.
        if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
            View view = getLayoutInflater().inflate(ResourceIds.Layout2.dialog_scan_order_input, null);
            this.setContentView(view);
            ViewUtils.applyTypeface(view, BaseApplication.getInstance().getTypeface());
            this.configureWindow();
            this.bindViews();
        }
        // A null number becomes empty text; then the whole text is selected, so typing replaces
        // the filled-in value, e.g. 12345 selects 0 to 5.
        no = no == null ? "" : no;
        this.inputField.setText(no);
        this.inputField.setSelection(0, no.length());
        this.show();
    }

    @Override
    public void onClick(View v) {
        // While no listener is set, even cancel leaves the dialog open.
        if (this.listener != null) {
            int id = v.getId();
            if (id == ResourceIds.Id2.dialog_sure) {
                // The entered text reaches the caller in the tag of the clicked confirm view.
                v.setTag(inputField.getText().toString());
                this.listener.onClick(v);
            } else if (id == ResourceIds.Id2.dialog_waybill_no_scan) {
                this.listener.onClick(v);
            } else if (id == ResourceIds.Id2.dialog_cancel) {
                dismiss();
            }
        }
    }

}
