/*
 * Tests the position screen under Robolectric by opening it the way a user does, from the main
 * form, then moving the observer position by long press, by a location fix and by the entry
 * dialog. Each test reads its results from two places: the GoogleMap handed over by the map
 * fragment, whose markers and cameraTarget fields record what the activity drew, and the static
 * anData.B and anData.L fields the screens share. Setup seeds those fields so every test starts at
 * 38, 8.5. Map callbacks and dialogs take effect only once the main looper runs, so each action is
 * followed by an idle before asserting.
 */
package com.EvnoVel;

import ZendeLor.Navigation.anData;
import ZendeLor.outformat;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.SyraTec.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The position screen, opened from the main form by tapping B.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    MainActivity main;
    /**
     * Kept so a test can drive the rest of the activity lifecycle, as the save test does.
     */
    ActivityController<MapsActivity> controller;
    MapsActivity maps;
    /**
     * Filled by the map-ready callback in setup and still null until the main looper runs that
     * callback.
     */
    GoogleMap map;

    @Before
    public void openFromTheMainForm() {
        // Seeded before MainActivity is built so the main form and the map both start from the
        // same known position.
        anData.B = 38;
        anData.L = 8.5;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records the intent; Robolectric does not start the activity, so the test
        // builds MapsActivity from that intent itself.
        main.findViewById(R.id.tableRow2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MapsActivity.class, intent).setup();
        maps = controller.get();
        SupportMapFragment fragment = (SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map);
        // The fragment holds a single GoogleMap, so this callback gets the same instance the
        // activity draws on.
        fragment.getMapAsync(googleMap -> map = googleMap);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Checks that a single "Observer" marker, the camera target and the shared anData fields all
     * agree on B, L to within 1e-9.
     */
    void assertObserverAt(double B, double L) {
        // Exactly one marker after a move means the previous marker is not left on the map.
        assertEquals(1, map.markers.size());
        Marker marker = map.markers.get(0);
        assertEquals("Observer", marker.getTitle());
        assertEquals(B, marker.getPosition().latitude, 1e-9);
        assertEquals(L, marker.getPosition().longitude, 1e-9);
        assertEquals(B, map.cameraTarget.latitude, 1e-9);
        assertEquals(L, map.cameraTarget.longitude, 1e-9);
        assertEquals(B, anData.B, 1e-9);
        assertEquals(L, anData.L, 1e-9);
    }

    @Test
    public void mapShowsTheObserver() {
        assertObserverAt(38, 8.5);
        // The snippet is the two formatted coordinates joined by three spaces.
        assertEquals(outformat.D2Bstr(38) + "   " + outformat.D2Lstr(8.5), map.markers.get(0).getSnippet());
    }

    @Test
    public void longPressMovesThePosition() {
        // longPress forwards the point only to a registered long-click listener; if the activity
        // registered none, nothing moves and the assertion fails.
        map.longPress(new LatLng(-33.9, 18.4));
        assertObserverAt(-33.9, 18.4);
    }

    LocationManager lastKnownFix(double B, double L) {
        // Grants the permission and enables GPS so the fix button can read this last known
        // location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) maps.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(B);
        location.setLongitude(L);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        return manager;
    }

    @Test
    public void gnssFixTakesTheLastKnownLocation() {
        LocationManager manager = lastKnownFix(43.5, -8.25);
        maps.findViewById(R.id.GNSS_fix_button).performClick();
        assertObserverAt(43.5, -8.25);
        String log = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The dialog message acts as a log; the test expects it to report the enabled GPS provider
        // and the formatted B.
        assertTrue(log, log.contains("isGPSEnabled = true") && log.contains("B = 43º 30.0' N"));
        // the updates asked for run until a fix comes in
        shadowOf(manager).simulateLocation(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        shadowOf(getMainLooper()).idle();
        // An empty listener list after one simulated fix shows the activity drops its location
        // updates once a fix arrives.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void gnssFixBeforeTheMapIsReadyIsShownWhenItIs() {
        lastKnownFix(43.5, -8.25);
        // the map is handed over after onCreate, when the main looper next runs
        MapsActivity early = Robolectric.buildActivity(MapsActivity.class).create().get();
        early.findViewById(R.id.GNSS_fix_button).performClick();
        SupportMapFragment fragment = (SupportMapFragment) early.getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(googleMap -> map = googleMap);
        shadowOf(getMainLooper()).idle();
        assertObserverAt(43.5, -8.25);
    }

    @Test
    public void noGnssFixLeavesThePosition() {
        LocationManager manager = (LocationManager) maps.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off and no last known location, the activity gets a null location
        // and the position must stay at 38, 8.5.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        maps.findViewById(R.id.GNSS_fix_button).performClick();
        assertObserverAt(38, 8.5);
        String log = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(log, log.contains("location = null"));
    }

    @Test
    public void positionDialogSetsThePosition() {
        maps.findViewById(R.id.BL_Dialog_button).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is prefilled from the current position, and for B = 38 the N/S toggle starts
        // checked.
        assertEquals("38.0", ((EditText) dialog.findViewById(R.id.BD)).getText().toString());
        assertTrue(((ToggleButton) dialog.findViewById(R.id.toggleButtonNS)).isChecked());
        ((EditText) dialog.findViewById(R.id.BD)).setText("43");
        ((EditText) dialog.findViewById(R.id.BM)).setText("30");
        ((ToggleButton) dialog.findViewById(R.id.toggleButtonNS)).setChecked(false);
        ((EditText) dialog.findViewById(R.id.LD)).setText("8");
        ((EditText) dialog.findViewById(R.id.LM)).setText("45");
        ((ToggleButton) dialog.findViewById(R.id.toggleButtonEW)).setChecked(false);
        // Expected result: 43 degrees 30 minutes gives 43.5, and the unchecked N/S toggle makes it
        // -43.5; likewise 8 degrees 45 minutes gives 8.75, made -8.75 by the unchecked E/W toggle.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertObserverAt(-43.5, -8.75);
    }

    @Test
    public void positionDialogReadsACommaAndKeepsAnEmptyField() {
        maps.findViewById(R.id.BL_Dialog_button).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.BM)).setText("30,5");
        ((EditText) dialog.findViewById(R.id.LD)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // "30,5" is read as 30.5 minutes, so B becomes 38 + 30.5/60 ≈ 38.5083, while the cleared
        // degrees field leaves L at 8.5.
        assertObserverAt(38 + 30.5 / 60, 8.5);
    }

    @Test
    public void positionIsSavedAndReadAtTheNextStart() {
        map.longPress(new LatLng(51.5, -0.1));
        // The activity finishes its pause, stop and destroy steps, and the moved position must be
        // saved by the time this returns.
        controller.pause().stop().destroy();
        // Zeroing the shared fields means the next main form can only show 51.5, -0.1 if it reads
        // them back from saved storage.
        anData.B = 0;
        anData.L = 0;
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("51º 30.0' N", ((TextView) next.findViewById(R.id.B_tw)).getText().toString());
        // -0.1 is 0.1 × 60 = 6.0 minutes on the west side.
        assertEquals("000º 06.0' W", ((TextView) next.findViewById(R.id.L_tw)).getText().toString());
    }
}
