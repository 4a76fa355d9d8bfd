/*
 * Drives MainActivity under Robolectric through clicks, menu items and dialog buttons. It covers
 * the form and permission request at start, New, loading examples, help and about, the date, time,
 * sight and parameter dialogs with comma and empty input, the rows shown per calculation type, and
 * Back with the drawer open. Before building the activity, each test runs new anData() and empties
 * MainActivity.output, because both are static state shared across tests.
 */
package com.EvnoVel;

import ZendeLor.Navigation.anData;
import ZendeLor.outformat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.SyraTec.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the main form does, each through MainActivity as the app joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    ZonedDateTime started;

    @Before
    public void start() {
        // Recorded before building, so the form's minute can be matched against either this time
        // or the check time if a minute rolls over in between.
        started = ZonedDateTime.now(ZoneOffset.UTC);
        new anData();
        MainActivity.output = "";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work the startup posted to the main looper before any test reads the form.
        shadowOf(getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The cast requires the click to open an AlertDialog; a DatePickerDialog qualifies as a
     * subclass.
     */
    AlertDialog clickForDialog(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void ok(AlertDialog dialog) {
        // Pressing OK and idling applies the dialog's listener to anData and the form before the
        // asserts run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsTheFormAndAsksForPermissions() {
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
        // Only hh:mm of the shown UT is kept, since the seconds change while the test runs.
        String form = text(R.id.date_tw) + " " + text(R.id.UT1_tw).substring(0, 5);
        assertTrue(form, form.equals(started.format(shown)) || form.equals(ZonedDateTime.now(ZoneOffset.UTC).format(shown)));
        assertEquals(outformat.D2Bstr(anData.B), text(R.id.B_tw));
        assertEquals(outformat.D2Lstr(anData.L), text(R.id.L_tw));
        // These are the empty form's defaults: no altitude, centre, sea horizon, zero eye height,
        // 1010 hPa and 10 ºC.
        assertEquals("0º 00.0'", text(R.id.Hs_tw));
        assertEquals("Center", text(R.id.limb_tw));
        assertEquals("Sea horizon", text(R.id.ref_tw));
        assertEquals("0.0 m", text(R.id.heye_tw));
        assertEquals("1010.0 hPa", text(R.id.P_tw));
        assertEquals("10.0 ºC", text(R.id.T_tw));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void newResetsTheFormAndClearsTheResult() {
        // Loading an example and calculating fills both the form and the result, so New has
        // something to clear.
        EvnoVelExamples.TimeSightByTheSun();
        activity.findViewById(R.id.CalculateBLsight).performClick();
        activity.findViewById(R.id.fab).performClick();
        assertEquals(0, anData.Hs, 0);
        assertEquals(ZonedDateTime.now(ZoneOffset.UTC).getYear(), anData.year, 0);
        assertEquals("0º 00.0'", text(R.id.Hs_tw));
        assertEquals("", text(R.id.editText2));
    }

    @Test
    public void examplesLoadIntoTheFormAndSelectTheirCalculation() {
        int[] items = {R.id.nav_example_1, R.id.nav_example_2, R.id.nav_example_3, R.id.nav_example_4, R.id.nav_example_5};
        for (int k = 0; k < items.length; k++) {
            activity.onNavigationItemSelected(new RoboMenuItem(items[k]));
            // Examples 1 to 5 select calculation types 0 to 4 in order, so the drawer order and
            // the spinner order must agree.
            assertEquals(k, ((Spinner) activity.findViewById(R.id.spinnerTypeCalculation)).getSelectedItemPosition());
        }
        // After the loop the form holds the fifth example's inputs.
        assertEquals("29/07/2014", text(R.id.date_tw));
        assertEquals("10:44:25", text(R.id.UT1_tw));
        assertEquals("43º 19.0' N", text(R.id.B_tw));
        assertEquals("002º 00.0' W", text(R.id.L_tw));
        assertEquals("58º 43.9'", text(R.id.Hs_tw));
        assertEquals("Lower limb", text(R.id.limb_tw));
        assertEquals("2.5 m", text(R.id.heye_tw));
    }

    @Test
    public void helpAndAbout() {
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_help));
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Help", shadowOf(help).getTitle().toString());
        assertTrue(shadowOf(help).getMessage().toString().contains("Latitude by Polaris"));

        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_about));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // About opens AboutActivity by explicit intent, which is then built with that same intent
        // to check its texts and buttons.
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        String notice = ((TextView) about.findViewById(R.id.textViewCopyright)).getText().toString();
        assertTrue(notice.contains("\nv2024.07\n"));
        assertTrue(notice.contains("Warranty disclaimer"));
        about.findViewById(R.id.buttonWeb).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https", web.getData().getScheme());
        about.findViewById(R.id.buttonWeb_paper).performClick();
        Intent paper = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, paper.getAction());
        assertEquals("https", paper.getData().getScheme());
        assertFalse(web.getData().equals(paper.getData()));
    }

    @Test
    public void datePickerSetsTheDate() {
        DatePickerDialog dialog = (DatePickerDialog) clickForDialog(R.id.date_tw);
        assertEquals((int) anData.day, dialog.getDatePicker().getDayOfMonth());
        // DatePicker counts months from 0, so month 3 here is stored as 4 in anData and shown as
        // 04.
        dialog.updateDate(2013, 3, 15);
        ok(dialog);
        assertEquals("15/04/2013", text(R.id.date_tw));
        assertEquals(15, anData.day, 0);
        assertEquals(4, anData.month, 0);
        assertEquals(2013, anData.year, 0);
    }

    @Test
    public void timePickerSetsTheTime() {
        // tableRow1 opens the hh:mm:ss dialog; its three NumberPickers are set by id, and OK
        // passes their values on.
        AlertDialog dialog = clickForDialog(R.id.tableRow1);
        ((NumberPicker) dialog.findViewById(R.id.hour)).setValue(14);
        ((NumberPicker) dialog.findViewById(R.id.minute)).setValue(18);
        ((NumberPicker) dialog.findViewById(R.id.seconds)).setValue(56);
        ok(dialog);
        assertEquals("14:18:56", text(R.id.UT1_tw));
        assertEquals(14, anData.h, 0);
        assertEquals(18, anData.min, 0);
        assertEquals(56, anData.s, 0);
    }

    @Test
    public void sightDialogSetsHsLimbAndReference() {
        EvnoVelExamples.TimeSightByTheSun();
        // Calculating first leaves a result in editText2, so the last assert shows that the
        // dialog's OK clears it.
        activity.findViewById(R.id.CalculateBLsight).performClick();
        AlertDialog dialog = clickForDialog(R.id.TableRow03);
        // The dialog opens with the example's Hs split into degrees and decimal minutes, 45 and
        // 22.80.
        assertEquals("45", ((EditText) dialog.findViewById(R.id.HSD)).getText().toString());
        assertEquals("22.80", ((EditText) dialog.findViewById(R.id.HSM)).getText().toString());
        ((EditText) dialog.findViewById(R.id.HSD)).setText("37");
        ((EditText) dialog.findViewById(R.id.HSM)).setText("30");
        ((Spinner) dialog.findViewById(R.id.Limb)).setSelection(0);
        ((Spinner) dialog.findViewById(R.id.HsRef)).setSelection(2);
        ok(dialog);
        // 37º and 30' make 37 + 30/60 = 37.5º.
        assertEquals(37.5, anData.Hs, 1e-12);
        // Limb position 0 is stored as -1, the upper limb, because the limb labels are indexed by
        // limb + 1; the reference keeps its position as given.
        assertEquals(-1, anData.limb);
        assertEquals(2, anData.reference);
        assertEquals("37º 30.0'", text(R.id.Hs_tw));
        assertEquals("Upper limb", text(R.id.limb_tw));
        assertEquals("Artificial horizon", text(R.id.ref_tw));
        assertEquals("", text(R.id.editText2));
    }

    @Test
    public void parametersDialogSetsTPIEAndEyeHeight() {
        AlertDialog dialog = clickForDialog(R.id.TableRow07);
        assertEquals("1010.0", ((EditText) dialog.findViewById(R.id.pressure)).getText().toString());
        ((EditText) dialog.findViewById(R.id.temperature)).setText("25");
        ((EditText) dialog.findViewById(R.id.pressure)).setText("990");
        ((EditText) dialog.findViewById(R.id.IC)).setText("-1.5");
        ((EditText) dialog.findViewById(R.id.hEye)).setText("3");
        ok(dialog);
        assertEquals("25.0 ºC", text(R.id.T_tw));
        assertEquals("990.0 hPa", text(R.id.P_tw));
        assertEquals("-1.5 '", text(R.id.ic_tw));
        assertEquals("3.0 m", text(R.id.heye_tw));
        // The typed pressure also reaches anData.P, not only the label.
        assertEquals(990, anData.P, 0);
    }

    @Test
    public void dialogsReadACommaAndKeepAnEmptyField() {
        AlertDialog sight = clickForDialog(R.id.TableRow03);
        ((EditText) sight.findViewById(R.id.HSD)).setText("37");
        ((EditText) sight.findViewById(R.id.HSM)).setText("30,6");
        ok(sight);
        // "30,6" is read as 30.6, so a comma works as the decimal separator.
        assertEquals("37º 30.6'", text(R.id.Hs_tw));
        sight = clickForDialog(R.id.TableRow03);
        ((EditText) sight.findViewById(R.id.HSD)).setText("");
        ((Spinner) sight.findViewById(R.id.Limb)).setSelection(0);
        ok(sight);
        // The empty degrees field leaves Hs as it was, while the limb change made in the same
        // dialog still applies.
        assertEquals("37º 30.6'", text(R.id.Hs_tw));
        assertEquals("Upper limb", text(R.id.limb_tw));

        AlertDialog parameters = clickForDialog(R.id.TableRow07);
        ((EditText) parameters.findViewById(R.id.pressure)).setText("1013,5");
        ((EditText) parameters.findViewById(R.id.IC)).setText("");
        ok(parameters);
        assertEquals("1013.5 hPa", text(R.id.P_tw));
        // With IC emptied, the shown index error is 0.0 ', the value it had from the start.
        assertEquals("0.0 '", text(R.id.ic_tw));
    }

    @Test
    public void transitAndCulminationRowsOnlyForNoonAndExMeridian() {
        Spinner calculation = (Spinner) activity.findViewById(R.id.spinnerTypeCalculation);
        // The transit and culmination rows show only for positions 1 and 2, the types that the
        // noon and ex-meridian examples select.
        int[] visible = {View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        for (int k = 0; k < visible.length; k++) {
            calculation.setSelection(k);
            // Idling lets the spinner's selection listener run before the visibility is read.
            shadowOf(getMainLooper()).idle();
            assertEquals(visible[k], activity.findViewById(R.id.TableRow100).getVisibility());
            assertEquals(visible[k], activity.findViewById(R.id.TableRow101).getVisibility());
        }
        assertEquals("South", ((Spinner) activity.findViewById(R.id.culmination)).getSelectedItem());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, Back only starts closing it, and the activity must not finish.
        activity.onBackPressed();
        // the frames that drive the drawer's closing animation
        for (int frame = 0; frame < 60; frame++) {
            // 60 frames of 20 ms give the closing animation 1.2 s, and computeScroll advances the
            // drawer on each frame.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // With the drawer closed, a second Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
