/*
 * Adjusts views at runtime: it reads the screen width, loads and applies a typeface across a view
 * tree, focuses an EditText with its text selected (optionally raising the keyboard), and sizes a
 * ListView to its full content. The focus helpers post their work to the view's queue, so it runs
 * later on the UI thread rather than during the call. setListViewHeight measures every adapter
 * item up front.
 */
package com.ralsania.mode.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

public class ViewUtils {

    public static boolean enabled = false;

    /**
     * Gives the width of the default display in pixels for the current orientation.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * 加载字体
     */
    public static Typeface loadTypeface(Context context, String targetPath,
            String fileName) {
        Typeface result = null;

        // A font file at targetPath/fileName is used if it exists; otherwise fileName is loaded
        // from the assets "fonts" folder.
        File file = new File(targetPath, fileName);
        if (file.exists()) {
            result = Typeface.createFromFile(file);
        } else {
            result = Typeface.createFromAsset(context.getAssets(), "fonts/"
                    + fileName);
        }

        return result;
    }

    /**
     * 应用字体
     */
    public static void applyTypeface(View view, Typeface typeface) {
        // Only containers are walked, so a TextView passed here directly is left unchanged.
        if (view instanceof ViewGroup) {
            applyTypeface((ViewGroup) view, typeface);
        }
    }

    /**
     * 应用字体
     */
    public static void applyTypeface(ViewGroup viewGroup, Typeface typeface) {
        // Walks children depth-first. Any TextView, including its subclasses, gets the typeface,
        // and nested containers are walked recursively; the container itself is not changed.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);

            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            } else if (view instanceof android.widget.Button) {
                ((android.widget.Button) view).setTypeface(typeface);
            } else if (view instanceof android.widget.EditText) {
                ((android.widget.EditText) view).setTypeface(typeface);
            } else if (view instanceof ViewGroup) {
                applyTypeface((ViewGroup) view, typeface);
            }
        }
    }

    /**
     * 聚焦并选择所有内容
     */
    public static void focusAndSelectAll(final EditText editText) {
        // Posting defers the focus and selection until the queued work runs, so the selection
        // spans the whole text as it stands at that time.
        editText.post(new Runnable() {

            @Override
            public void run() {
                Editable editable = editText.getText();
                if (editable != null) {
                    editText.requestFocus();
                    editText.setSelection(0, editable.length());
                }
            }

        });
    }

    /**
     * 设置ListView高度,以解决ListView和ScrollView嵌套时无法正确显示的问题,此时应禁用ListView的滚动 若
     * ScrollView的android:orientation="horizontal"，则此方法不生效
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        // Each item is inflated fresh with a null convertView and measured at an unspecified size,
        // so it reports its natural height. An empty adapter gives a height of 0.
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items, so there are count − 1 of them: three 40 px items with
        // 2 px dividers give 120 + 4 = 124 px.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(count - 1, 0));
        listView.setLayoutParams(params);
    }

    public static void focusAndShowKeyboard(final EditText editText) {
        // Does the same as focusAndSelectAll, then asks the input method to show the keyboard.
        // Focus is requested first because showSoftInput acts on the focused view.
        editText.post(new Runnable() {
            @Override
            public void run() {
                Editable editable = editText.getText();
                if (editable != null) {
                    editText.requestFocus();
                    editText.setSelection(0, editable.length());
                    InputMethodManager imm = (InputMethodManager) editText
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, 0);
                }
            }
        });
    }

}
