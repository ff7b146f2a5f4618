/*
 * Clicks the button of an empty CDateField and finds the calendar window it shows. It checks that
 * the calendar opens on the current month and year, picks day 15, and compares the field's value
 * with today's date moved to the 15th. member reads the calendar's private components by
 * reflection, and day finds the day button by its text.
 */
package com.galrafen.truetransact.uicomponent;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.galrafen.rep.ui.util.UNCCalendar;

/** The date field's "..." opens the calendar; the day picked is written into the field. */
public class CDateFieldTest {

    @Test
    public void emptyFieldOpensAtThisMonthAndTakesTheDayPicked() throws Exception {
        CDateField field = new CDateField();
        // invokeLater returns at once, and the loop below polls Window.getWindows until the
        // calendar is showing.
        SwingUtilities.invokeLater(() -> ((AbstractButton) field.getComponent(1)).doClick());
        UNCCalendar calendar = null;
        // It polls at most 50 times, 200 ms apart, about 10 seconds. If nothing appears, calendar
        // stays null and the first member call fails.
        for (int i = 0; i < 50 && calendar == null; i++) {
            Thread.sleep(200);
            for (Window window : Window.getWindows())
                if (window instanceof UNCCalendar && window.isShowing())
                    calendar = (UNCCalendar) window;
        }
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, as does the month combo's selected index, e.g. March is 2
        // in both.
        assertEquals(today.get(Calendar.MONTH), ((JComboBox) member(calendar, "ivjMonth")).getSelectedIndex());
        // The year combo holds strings, so the year number is compared as text.
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), ((JComboBox) member(calendar, "ivjYear")).getSelectedItem());
        AbstractButton day = day((Container) member(calendar, "ivjCalendarPane"), "15");
        SwingUtilities.invokeAndWait(() -> day.doClick());
        // Every month has a 15th, so the expected date is always valid.
        today.set(Calendar.DAY_OF_MONTH, 15);
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(today.getTime()), field.getDateValue());
    }

    private static Object member(Object owner, String name) throws Exception {
        // getDeclaredField looks only in the runtime class itself, not its superclasses, so the
        // field must be declared there.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static AbstractButton day(Container pane, String text) {
        for (Component c : pane.getComponents())
            if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(text))
                return (AbstractButton) c;
        // null comes back when no button has that text, and the later doClick then throws.
        return null;
    }
}
