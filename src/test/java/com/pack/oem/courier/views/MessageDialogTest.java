package com.pack.oem.courier.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build's resources reach the code through ResourceIds' numbers. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void showMessageInflatesItsLayoutAndHandsTheButtonToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View[] clicked = new View[1];
        MessageDialog dialog = new MessageDialog(activity, 0, v -> clicked[0] = v);

        dialog.showMessage("parcel 42 delivered");

        TextView text = dialog.findViewById(ResourceIds.Id2.midlle_tv);
        assertEquals("parcel 42 delivered", text.getText().toString());
        TextView ok = dialog.findViewById(ResourceIds.Id2.ok_button);
        assertEquals(activity.getString(ResourceIds.StringIds.dialog_sure), ok.getText().toString());
        ok.performClick();
        assertSame(ok, clicked[0]);
    }
}
