/*
 * Robolectric tests that drive MainActivity's widgets by setting text and clicking buttons, then
 * check either the files under the directory named by GPIO_SYSFS or the text and errors shown on
 * screen.
 */
package com.example.gpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test starts with a fresh activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static String read(String name) throws Exception {
        // trim drops the trailing newline that sysfs-style value files end with.
        return Files.readString(Path.of(System.getenv("GPIO_SYSFS"), name)).trim();
    }

    private String get(String pin) {
        activity.etGet1.setText(pin);
        activity.bGet.performClick();
        return activity.etGet2.getText().toString();
    }

    @Test
    public void setWritesTheChosenValueToThePin() throws Exception {
        activity.etSet.setText("17");
        // The asserts below expect item 1 to write value 1 and set the direction to out.
        activity.spSet.setSelection(1);
        activity.bSet.performClick();
        assertEquals("1", read("gpio17/value"));
        assertEquals("out", read("gpio17/direction"));
    }

    @Test
    public void getShowsThePinsValue() {
        // This relies on gpio27/value already holding 1 under GPIO_SYSFS.
        assertEquals("1", get("27"));
    }

    @Test
    public void getOnAMissingPinShowsMinusOne() {
        assertEquals("-1", get("99"));
    }

    @Test
    public void aPinThatIsNoNumberIsReported() {
        // etSet is still empty here, so Set gets no number.
        activity.bSet.performClick();
        get("x");
        assertNotNull(activity.etSet.getError());
        assertNotNull(activity.etGet1.getError());
    }
}
