package storemanager.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import storemanager.StationTestBase;

/** The weight frames a Bluetooth scale sends: wn<kg>kg, +<7-digit grams>+, =<reversed kg>=. */
@RunWith(RobolectricTestRunner.class)
public class InputOrderBlueToothActivityTest extends StationTestBase {

    private static double read(InputOrderBlueToothActivity screen, String frame) throws Exception {
        Method parse = InputOrderBlueToothActivity.class.getDeclaredMethod("parseWeight", String.class);
        parse.setAccessible(true);
        parse.invoke(screen, frame);
        Field weight = InputOrderBlueToothActivity.class.getDeclaredField("weight");
        weight.setAccessible(true);
        return ((Number) weight.get(screen)).doubleValue();
    }

    @Test
    public void theThreeFrameLayoutsGiveKilograms() throws Exception {
        InputOrderBlueToothActivity screen = Robolectric.buildActivity(InputOrderBlueToothActivity.class,
                new Intent().putExtra("data", 256).putExtra("index", 1)).setup().get();

        assertEquals(1.25, read(screen, "wn 1.25kg\r\n"), 0.0001);
        assertEquals(12.345, read(screen, "+0012345+"), 0.001);
        assertEquals(12.5, read(screen, "=05.21="), 0.0001);
        // A broken frame keeps the last reading.
        assertEquals(12.5, read(screen, "+12+"), 0.0001);
    }
}
