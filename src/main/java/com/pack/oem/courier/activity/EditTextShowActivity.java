/*
 * Shows the text passed in the "data" extra in an editable field under the title 展示数据; without the
 * extra, the field keeps its layout content.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;

public class EditTextShowActivity extends PackActivity{
  private EditText editText;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(ResourceIds.Layout2.activity_edit_text_show);
    editText = (EditText) this.findViewById(ResourceIds.Id2.et);
    if(getIntent().hasExtra("data")){
      editText.setText(getIntent().getStringExtra("data"));
    }
    setTitleText("展示数据");
  }
}
