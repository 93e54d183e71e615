/*
 * Presents two role options, courier and merchant, and a confirm button. The dialog keeps no
 * selection of its own: each click on the three controls is passed unchanged to the caller's
 * listener. selectRole is the way to move the mark between the two icons.
 */
package storemanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pack.oem.courier.ResourceIds;

public class RoleSelectDialog extends Dialog implements View.OnClickListener {

    Window window;
    private ImageView courierIcon, merchantIcon;
    View.OnClickListener listener;

    public RoleSelectDialog(Context context, int theme, View.OnClickListener dialogBtnClick) {
        super(context, theme);
        this.listener = dialogBtnClick;
    }

    /**
     * Both option rows and the confirm button report to onClick; the icons are looked up here, so
     * selectRole works only after showRoleDialog has bound them.
     */
    private void bindViews() {
        this.findViewById(ResourceIds.Id2.select_role_c).setOnClickListener(this);
        this.findViewById(ResourceIds.Id2.select_role_m).setOnClickListener(this);
        this.findViewById(ResourceIds.Id2.select_role_c).requestFocus();
        // The merchant option requests focus last, so it ends up focused whenever it can take
        // focus.
        this.findViewById(ResourceIds.Id2.select_role_m).requestFocus();
        this.findViewById(ResourceIds.Id2.sure_select).setOnClickListener(this);
        courierIcon = (ImageView) this.findViewById(ResourceIds.Id2.select_role_c_im);
        merchantIcon = (ImageView) this.findViewById(ResourceIds.Id2.select_role_m_im);
    }

    public void showRoleDialog() {
        // The layout is built on the first call, while window is null, and rebuilt whenever the
        // decor view is visible; otherwise the dialog is just shown again.
        if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(ResourceIds.Layout2.dialog_select_role, null);
            this.setContentView(view);
            this.configureWindow();
            this.bindViews();
        }
        this.show();
    }

    /**
     * Puts the selection drawable on the chosen icon and hides the other with INVISIBLE, which
     * keeps its space so the layout does not shift; false means courier, true means merchant.
     */
    public void selectRole(boolean isMechant) {
        if (!isMechant) {
            courierIcon.setVisibility(View.VISIBLE);
            courierIcon.setImageResource(ResourceIds.Drawable2.login_select);
            merchantIcon.setVisibility(View.INVISIBLE);
        } else {
            merchantIcon.setVisibility(View.VISIBLE);
            merchantIcon.setImageResource(ResourceIds.Drawable2.login_select);
            courierIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void configureWindow() {
        // A touch outside the dialog does not close it; the window is centered.
        setCanceledOnTouchOutside(false);
        window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            int id = v.getId();
            if (id == ResourceIds.Id2.select_role_c) {
                this.listener.onClick(v);
            } else if (id == ResourceIds.Id2.select_role_m) {
                this.listener.onClick(v);
            } else if (id == ResourceIds.Id2.sure_select) {
                this.listener.onClick(v);
            }
        }
    }

}
