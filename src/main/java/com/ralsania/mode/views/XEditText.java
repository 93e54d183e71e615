/*
 * Keeps the typed characters in rawText while the widget displays either that text or, in password
 * mode, one asterisk per character. The text-watcher callbacks assume edits happen at the end of
 * the text. beforeTextChanged records how many characters are coming, afterTextChanged appends to
 * or trims rawText, and resync redraws the display and moves changeStart to its end. The DEL key
 * is handled separately in onKey.
 */
package com.ralsania.mode.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * EditText that keeps the typed text apart from the displayed text, so that
 * the displayed text can be masked.
 */
public class XEditText extends EditText implements TextWatcher,android.view.View.OnKeyListener{
	private Context context;
	private String hint;
	private String rawText;
	private boolean keyHandled;
	private final String maskChar = "*";
	private boolean passwordMode;
	private boolean hintShown;
	private int changeStart;
	private int changeLength;
	public XEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		readAttributes(attrs);
		initState();
	}
	private void initState() {
		hintShown = (hint != null);
		if (hintShown) {
			setText(hint , null);
		}
		setOnKeyListener(this);
		// The listeners are added only after the hint is set, so the hint is not recorded as typed
		// text.
		addTextChangedListener(this);
		rawText = "";
	}
	
	private void readAttributes(AttributeSet attrs) {
		
	}
	
	private void resync() {
        if (rawText.length() == 0) {
            if (hintShown)
            {
                setText(hint);    
                setSelection(hint.length());
            }
            else
                setText("", null);
        }
        else
            setText(rawText, null);
         // changeStart marks where the next insertion will be read from in the displayed text.
         changeStart = rawText.length();
    }
	
	@Override
	public void afterTextChanged(Editable s) {
        // The listener is detached because resync calls setText, which would otherwise re-enter
        // this method. Example: with rawText "ab" and changeStart 2, typing "c" gives s "abc",
        // changeLength 1 and end 3, so "c" is appended.
        removeTextChangedListener(this);
        int end = changeStart + changeLength;
        if (end >= s.length())
        {
            end = s.length();
        }
        if (s.length() < changeStart)
        {
            // A display shorter than changeStart means characters were removed, and that many are
            // dropped from the end of rawText.
            rawText = rawText.substring(0, Math.max(0, rawText.length() - (changeStart - s.length())));
        }
        else
        {
            final String add = s.toString().substring(changeStart, end);
            rawText += add;
        }
        resync();
        addTextChangedListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
        if (hintShown && rawText.length() == 0)
        {
            changeStart = start;
            
        }
        changeLength = after;
	}
	
	public String getTextString() {
		return rawText;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean handled = (keyCode == KeyEvent.KEYCODE_DEL);
		// DEL arrives for both key down and key up; keyHandled flips each time, so only one event
		// of the pair trims rawText.
		if (!keyHandled && keyCode == KeyEvent.KEYCODE_DEL)
		{
			keyHandled = true;
			if (rawText != null && !rawText.equals(""))
			{
				removeTextChangedListener(this);
				rawText = rawText.substring(0, rawText.length() - 1);
				resync();
				addTextChangedListener(this);
			}
		}
		else
			keyHandled = false;
		// true is returned only for DEL, so other key events reach the default handling.
		return handled;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
	}
	@Override
    public void setText(CharSequence s, BufferType type) {
        if (!hintShown || (rawText.length() != 0)){
            if (passwordMode){
                String masked = "";
                int length = rawText.length();
                for(int i = 0; i < length; i++)
                    masked += maskChar;
                s = masked;
            }else{
                rawText = s.toString();   
            }
        }
        super.setText(s, type);
        setSelection(s.length());
    }
}
