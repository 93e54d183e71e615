/*
 * Builds a phone-number login screen entirely in code. It has a dark title bar with a back button,
 * a prompt line, a white panel with a phone row, a divider and a code row with a get-code link, an
 * orange login button, a notice, and a footer pinned to the bottom. The whole tree hangs off
 * contentView, a RelativeLayout whose children are stacked by BELOW rules that point at ids set in
 * initViews. This View holds no children itself, so the tree is reached through getContentView,
 * while the other methods read the two inputs and change the link's text.
 */
package com.yx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.util.ResourceHelper;
import com.yx.util.UiUtil;

/**
 * Every constructor ends in initViews. The widget fields stay null until it runs, and each
 * accessor below relies on construction having finished.
 */
@SuppressLint("NewApi")
public class USDKLoginView extends View {


    /**
     * Resolves the back button's drawable from a name string rather than an R constant.
     */
    private ResourceHelper resourceHelper;

    public USDKLoginView(Context context) {
        super(context);
        initViews(context);
    }

    public USDKLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public USDKLoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Root of the built tree, a RelativeLayout filling its parent. It is returned as is by
     * getContentView.
     */
    private ViewGroup contentView;
    private Button backButton;
    private Button loginButton;

    private EditText phoneInput;

    private EditText codeInput;

    /**
     * Serves as both the get-code link and the countdown label. showNotReceivedHint and
     * setCountTextShow overwrite its text.
     */
    private TextView notReceivedText;

    /**
     * Sibling placement depends on ids. Each BELOW rule names the id of a view that must already
     * have that id and share the contentView parent, so changing an id means changing the rule
     * that points at it.
     */
    private void initViews(Context context) {
        resourceHelper = ResourceHelper.getInstance();


        contentView = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(contentViewParams);
        contentView.setBackgroundColor(Color.parseColor("#F3F3F3"));
        {
            RelativeLayout titleView = new RelativeLayout(context);
            // The prompt line's BELOW rule anchors on this id.
            titleView.setId(0x200100);
            RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleView.setLayoutParams(titleViewParams);
            titleView.setBackgroundColor(Color.parseColor("#212121"));
            // For example, 13dp at density 2.0 becomes 26px on every side.
            int titlePadding = dpToPx(context, 13);
            titleView.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);

            {
                backButton = new Button(context);
                int backBtnId = resourceHelper.getDrawableId(context, "uxin_call_sdk_login_back_icon");
                backButton.setBackgroundResource(backBtnId);
                int backButtonWidth = dpToPx(context, 25);
                int backButtonHeight = dpToPx(context, 13);
                // RelativeLayout.LayoutParams takes width first, so the button measures 13dp wide
                // and 25dp tall. CENTER_VERTICAL keeps it centred in the padded bar.
                RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(backButtonHeight, backButtonWidth);
                backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
                backButton.setLayoutParams(backButtonParams);

            }

            {
                TextView titleTextView = new TextView(context);
                titleTextView.setText("登录");
                RelativeLayout.LayoutParams titleTextViewParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // CENTER_IN_PARENT centres the title in the whole bar, whatever the back button's
                // size.
                titleTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                titleTextView.setLayoutParams(titleTextViewParams);
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleTextView.setTextColor(Color.WHITE);
                // Both title-bar children are added only after they are configured. The back
                // button sits first, at the bar's left edge by default.
                titleView.addView(backButton);
                titleView.addView(titleTextView);
            }
            contentView.addView(titleView);
        }

        {
            TextView desTextView = new TextView(context);
            desTextView.setId(0x200110);
            desTextView.setText("绑定认证手机号码，畅享有信免费通话体验");
            desTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            desTextView.setTextColor(Color.BLACK);
            RelativeLayout.LayoutParams desTextViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            desTextView.setLayoutParams(desTextViewParams);
            // The rule is added after setLayoutParams, yet it still applies, because the view
            // holds this same params object.
            desTextViewParams.addRule(RelativeLayout.BELOW, 0x200100);
            int desTextViewPadding = dpToPx(context, 15);
            // Only left and top padding are set, so long text runs to the right edge.
            desTextView.setPadding(desTextViewPadding, desTextViewPadding, 0, 0);
            contentView.addView(desTextView);
        }
        {
            LinearLayout loginPanel = new LinearLayout(context);
            loginPanel.setId(0x200200);
            RelativeLayout.LayoutParams loginPanelParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // A 15dp gap separates the white panel from the prompt line.
            loginPanelParams.topMargin = dpToPx(context, 15);
            loginPanel.setLayoutParams(loginPanelParams);
            // As above, the rule lands on the params object the panel already holds, placing it
            // under the prompt.
            loginPanelParams.addRule(RelativeLayout.BELOW, 0x200110);
            loginPanel.setOrientation(LinearLayout.VERTICAL);
            loginPanel.setBackgroundColor(Color.WHITE);
            int lpPadding = dpToPx(context, 15);
            // Only horizontal padding is set here. The rows' own 20dp top and bottom padding give
            // the vertical spacing.
            loginPanel.setPadding(lpPadding, 0, lpPadding, 0);

            {
                LinearLayout inputPanelLayout = new LinearLayout(context);
                inputPanelLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                inputPanelLayout.setOrientation(LinearLayout.HORIZONTAL);
                inputPanelLayout.setPadding(0, dpToPx(context, 20), 0, dpToPx(context, 20));

                {
                    TextView titleTextView = new TextView(context);
                    // This label carries RelativeLayout params inside a LinearLayout. On addView
                    // the LinearLayout converts them to its own type and keeps wrap-content
                    // sizing.
                    titleTextView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    titleTextView.setText("手机号");
                    setInputTitleStyle(titleTextView);

                    phoneInput = new EditText(context);
                    // Zero width with weight 1 lets the input take all the row width the label
                    // leaves.
                    phoneInput.setLayoutParams(new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT, 1));
                    phoneInput.setHint("输入手机号");
                    setInputContentStyle(context, phoneInput);

                    inputPanelLayout.addView(titleTextView);
                    inputPanelLayout.addView(phoneInput);
                }

                View lineView = new View(context);
                // A 1dp light-grey divider between the phone row and the code row.
                lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 1)));
                lineView.setBackgroundColor(Color.parseColor("#EDEDED"));


                LinearLayout codePanelLayout = new LinearLayout(context);
                codePanelLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                codePanelLayout.setOrientation(LinearLayout.HORIZONTAL);
                codePanelLayout.setPadding(0, dpToPx(context, 20), 0, dpToPx(context, 20));
                loginPanel.setId(0x200200);

                {


                    TextView titleTextView = new TextView(context);
                    titleTextView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    titleTextView.setText("验证码");
                    setInputTitleStyle(titleTextView);


                    // Shares the phone field's style, so it also accepts only digits and a decimal
                    // point.
                    codeInput = new EditText(context);
                    codeInput.setLayoutParams(new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT, 1));
                    codeInput.setHint("输入手机验证码");
                    setInputContentStyle(context, codeInput);


                    notReceivedText = new TextView(context);
                    notReceivedText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    notReceivedText.setText("获取验证码");
                    notReceivedText.setTextColor(Color.parseColor("#587BA5"));
                    // 10dp left padding separates the link from the code input. The weighted input
                    // pushes the link to the row's right end.
                    notReceivedText.setPadding(dpToPx(context, 10), 0, 0, 0);
                    notReceivedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                    codePanelLayout.addView(titleTextView);
                    codePanelLayout.addView(codeInput);
                    codePanelLayout.addView(notReceivedText);
                }

                // The panel's order is phone row, divider, code row.
                loginPanel.addView(inputPanelLayout);
                loginPanel.addView(lineView);
                loginPanel.addView(codePanelLayout);
            }

            contentView.addView(loginPanel);
        }

        {
            loginButton = new Button(context);
            // The notice's BELOW rule anchors on this id.
            loginButton.setId(0x200300);
            RelativeLayout.LayoutParams loginButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            loginButtonParams.setMargins(dpToPx(context, 15), dpToPx(context, 20), dpToPx(context, 15), dpToPx(context, 20));
            // Places the button under the login panel's id.
            loginButtonParams.addRule(RelativeLayout.BELOW, 0x200200);
            loginButton.setLayoutParams(loginButtonParams);
            loginButton.setText("登录");
            // The fill and the 1dp stroke share one color, so the border blends in. The corners
            // are rounded by 5dp.
            GradientDrawable btnBackgroudDrawable = new GradientDrawable();
            btnBackgroudDrawable.setColor(Color.parseColor("#FF8604"));
            btnBackgroudDrawable.setCornerRadius(dpToPx(context, 5));
            btnBackgroudDrawable.setStroke(dpToPx(context, 1), Color.parseColor("#FF8604"));
            UiUtil.setBackground(loginButton, btnBackgroudDrawable);

            loginButton.setTextColor(Color.WHITE);
            // Vertical padding is 10dp and horizontal padding is zero. The text is centred by
            // Button's default gravity.
            loginButton.setPadding(0, dpToPx(context, 10), 0, dpToPx(context, 10));
            loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            contentView.addView(loginButton);
        }

        {
            TextView descriptionTextView = new TextView(context);
            descriptionTextView.setId(0x200310);
            descriptionTextView.setText("温馨提示：您的用户信息将会绝对保密，有信将不会泄露您的手机号码信息，仅需一次登录即可。");
            descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            descriptionTextView.setTextColor(Color.BLACK);
            RelativeLayout.LayoutParams descriptionTextViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            descriptionTextView.setLayoutParams(descriptionTextViewParams);
            // Anchors the notice under the login button.
            descriptionTextViewParams.addRule(RelativeLayout.BELOW, 0x200300);
            int descriptionTextPadding = dpToPx(context, 10);
            // Padding is 10dp on the sides and 15dp below, with none on top. The button's 20dp
            // bottom margin already gives the gap.
            descriptionTextView.setPadding(descriptionTextPadding, 0, descriptionTextPadding, dpToPx(context, 15));
            contentView.addView(descriptionTextView);
        }


        {


            TextView instructionsTextView = new TextView(context);
            RelativeLayout.LayoutParams instructionsTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            instructionsTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Pinned to the bottom centre, 25dp above the edge, regardless of where the stacked
            // views end.
            instructionsTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            instructionsTextParams.bottomMargin = dpToPx(context, 25);
            instructionsTextView.setLayoutParams(instructionsTextParams);
            instructionsTextView.setText("有信技术支持");
            instructionsTextView.setTextColor(Color.parseColor("#999999"));

            contentView.addView(instructionsTextView);

        }


    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. For example, 15dp at density 1.5 gives 22.5 plus 0.5, which is 23px.
     */
    public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Replaces the get-code label with the not-received prompt on the same link view.
     */
    public void showNotReceivedHint() {
        notReceivedText.setText("没收到?");
    }

    public Button getBackBtn() {
        return backButton;
    }

    /**
     * Returned as a plain View, so callers can attach listeners without depending on Button.
     */
    public View getBtnLogin() {
        return loginButton;
    }

    public View getContentView() {
        return contentView;
    }


    /**
     * Reads the code field as typed, giving an empty string when nothing was entered.
     */
    public String getLoginCheckPass() {
        return codeInput.getText().toString();
    }

    public String getLoginPhoneNo() {
        return phoneInput.getText().toString();
    }

    public View getNotReceivedText() {
        return notReceivedText;
    }

    /**
     * For example, a count of 59 shows the remaining-time prefix, then 59, then S.
     */
    public void setCountTextShow(String count) {
        notReceivedText.setText("剩余" + count + "S");

    }

    /**
     * Shared by both inputs. It clears the background, colors the text and hint, indents the text
     * 40dp from the label, restricts keys and keeps the field single-line.
     */
    public void setInputContentStyle(Context context, EditText editText) {
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.BLACK);
        editText.setHintTextColor(Color.parseColor("#9A9A9A"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        editText.setPadding(dpToPx(context, 40), 0, 0, 0);
        // DigitsKeyListener(false, true) allows digits and a decimal point but no sign, so letters
        // cannot be typed into either field.
        editText.setKeyListener(new DigitsKeyListener(false, true));
        editText.setSingleLine(true);
    }

    public void setInputTitleStyle(TextView textView) {
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    /**
     * Prefills the phone field, replacing any text already entered.
     */
    public void setLoginPhoneNo(String loginPhoneNo) {
        phoneInput.setText(loginPhoneNo);
    }
}
