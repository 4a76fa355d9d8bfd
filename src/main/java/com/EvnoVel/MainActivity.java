/*
 * Runs the single screen of a celestial-navigation calculator. The inputs live in the static
 * fields of anData: date, time, position B/L, altitude Hs with limb and reference, and T, P, IE
 * and hEye. Pickers, dialogs and a map screen edit these inputs, and a spinner chooses one of five
 * sight reductions. Each editor writes into anData and its text view, while onResume redraws every
 * field from anData and restores the static output string; the reset button and the example menu
 * therefore call onResume directly. CalculateBLsight picks a Calculate method by spinner position,
 * then shows its output and copies it to the clipboard.
 */
package com.EvnoVel;

import Dialogs.GetPositionDialog;

import ZendeLor.Navigation.Latitude;
import ZendeLor.Navigation.anData;
import ZendeLor.Navigation.navigationStringsData;
import ZendeLor.ZendeLor_2;
import ZendeLor.Util.ConfigAppFiles;
import ZendeLor.Util.Info;
import ZendeLor.Util.clipboardUtil;
import ZendeLor.Util.readWriteUI;
import ZendeLor.outformat;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.SyraTec.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import pickerDialog.datePicker_ddMMyyyy;
import pickerDialog.timePicker_hhmm;

import timepicker_hhmmss.MyTimePickerDialog;
import timepicker_hhmmss.TimePickerHHMMSS;

/**
 * Activity that also serves as the drawer's item listener; onNavigationItemSelected loads
 * examples, shows help or opens AboutActivity.
 */
@SuppressWarnings("WeakerAccess")
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // Used to load the 'native-lib' library on application startup.
    static { System.loadLibrary("native-lib");   }

    /**
     * Kept so that GetPosition can inflate its layout and build its dialog from inside listener
     * code.
     */
    final Context     context = this;
    private TextView  date_s, hms_s, bodyTextView, hiddenTextView;
    /**
     * Static, so it outlives activity recreation; it makes onCreate build anData only once per
     * process.
     */
    private static boolean  flagIni = true;
    private Spinner   calculationSpinner, transitSpinner, culminationSpinner;
    TableRow          row100, row101;
    /**
     * Static result text of the last calculation; onResume writes it back into editText2, so it
     * survives recreation of the activity.
     */
    static String     output = "";
    /**
     * Writes text into views by resource id; it is created in onCreate and must exist before the
     * first onResume.
     */
    readWriteUI       rwui;
    /**
     * Static and shared; holds the combined fine-location and storage grant, set by
     * checkIfAlreadyhavePermission and onRequestPermissionsResult.
     */
    private static boolean permissionGranted = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only the first onCreate of the process constructs anData. Later recreations, such as
        // after a rotation, skip it, so the values already held are redrawn unchanged.
        if (flagIni) {
            new anData();
            flagIni = false;
        }

        // Runtime permissions exist only from API 23, so older devices skip the check. The check
        // also sets the static flag and shows a toast when a permission is missing.
        if (Build.VERSION.SDK_INT > 22) {
            if( !this.checkIfAlreadyhavePermission() )
                this.requestForSpecificPermission();
        }

        // Reads the saved position.
        double positionLatLong[] = ConfigAppFiles.readPositionFromFile(getApplicationContext());
        // Element 0 of the saved pair goes to anData.B and element 1 to anData.L. This replaces
        // the position on every onCreate, after any construction of anData above.
        anData.B = positionLatLong[0]; anData.L = positionLatLong[1];

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        // The [+] button resets the form: it constructs anData again, empties the result text and
        // calls onResume, which redraws every field from the values anData then holds.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
        new anData();
        output = "";
        onResume();
            }
        });

        DrawerLayout drawer   = findViewById(R.id.drawer_layout);
        NavigationView navView= findViewById(R.id.nav_view);
        // Binds the drawer to the toolbar's home button; syncState sets the icon to match whether
        // the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);

        // dark / night theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        // read / write UI
        rwui  = new readWriteUI(this);

        // Spinner type of calculation
        calculationSpinner	= findViewById(R.id.spinnerTypeCalculation);
        // Spinner for local properties
        transitSpinner= findViewById(R.id.transit);
        culminationSpinner = findViewById(R.id.culmination);
        // Second entry preselected for culmination; transitSpinner keeps its default first entry.
        // Both positions are read only by the noon and ex-meridian calculations.
        culminationSpinner.setSelection(1);

        // Hidden TextViews
        hiddenTextView = findViewById(R.id.textView5);
        // Both views start hidden, and nothing else in this class shows them again.
        hiddenTextView.setVisibility(View.GONE);
        bodyTextView= findViewById(R.id.body_tw);
        bodyTextView.setVisibility(View.GONE);

        //** locals Parameters
        row100 = findViewById(R.id.TableRow100);
        row101 = findViewById(R.id.TableRow101);

        // Must run before any time picker callback, because that callback writes to hms_s.
        this.findViewIDs();

        // local parameter rows are shown only for the noon and ex-meridian sights
        calculationSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id)
            {
            // Spinner positions map to the calculations as in CalculateBLsight: 0 Polaris, 1 noon,
            // 2 ex-meridian, 3 time sight, 4 altitude and time. Only 1 and 2 use the transit and
            // culmination rows.
            if(calculationSpinner.getSelectedItemPosition() == 0) {
                row100.setVisibility( View.GONE );  row101.setVisibility( View.GONE );
            } else if  ((calculationSpinner.getSelectedItemPosition() == 1) || (calculationSpinner.getSelectedItemPosition() == 2)) {
                row100.setVisibility( View.VISIBLE );  row101.setVisibility( View.VISIBLE );
            } else {
                row100.setVisibility( View.GONE );  row101.setVisibility( View.GONE );}
            }
            public void onNothingSelected(AdapterView<?> arg0) {}

        } );

        TextView d_tv = findViewById(R.id.date_tw);
        d_tv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {  showDatePickerDialog(view); }
        });

        // Tapping a table row opens the editor for that row's value; the time row opens the
        // hh:mm:ss picker seeded from anData.
        TableRow tr1 = findViewById(R.id.tableRow1);
        tr1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) { onClickUT1(view); }
        });

        TableRow tr2 = findViewById(R.id.tableRow2);
        // tableRow2 and tableRow3 both open the map screen, so either position row changes the
        // position.
        tr2.setOnClickListener(new View.OnClickListener()
        { @Override  public void onClick(View view) { onClickPosition(view); }   });

        TableRow tr3 = findViewById(R.id.tableRow3);
        tr3.setOnClickListener(new View.OnClickListener()
        { @Override   public void onClick(View view)  { onClickPosition(view);   } });

        TableRow trHs = findViewById(R.id.TableRow02);
        // Rows 02 to 04 all open the sight dialog; rows 05 to 08 open the parameters dialog.
        trHs.setOnClickListener(new View.OnClickListener()
        { @Override  public void onClick(View view) { onClickSight(view); }   });

        TableRow tr03 = findViewById(R.id.TableRow03);
        tr03.setOnClickListener(new View.OnClickListener()
        { @Override public void onClick(View view)   { onClickSight(view); }   });

        TableRow tr04 = findViewById(R.id.TableRow04);
        tr04.setOnClickListener(new View.OnClickListener()
        { @Override  public void onClick(View view) { onClickSight(view); }   });

        TableRow tr05 = findViewById(R.id.TableRow05);
        tr05.setOnClickListener(new View.OnClickListener()
        { @Override  public void onClick(View view) { onClickSightParameters(view); }   });

        TableRow tr06 = findViewById(R.id.TableRow06);
        tr06.setOnClickListener(new View.OnClickListener()
        { @Override  public void onClick(View view)   { onClickSightParameters(view); }   });

        TableRow tr07 = findViewById(R.id.TableRow07);
        tr07.setOnClickListener(new View.OnClickListener()
        { @Override  public void onClick(View view) { onClickSightParameters(view); }   });

        TableRow tr08 = findViewById(R.id.TableRow08);
        tr08.setOnClickListener(new View.OnClickListener()
        { @Override   public void onClick(View view) { onClickSightParameters(view); }   });

        // Calculate button
        final Button btnClickCalculate = findViewById(R.id.CalculateBLsight);
        // The only path to a calculation; CalculateBLsight reads the spinner when the button is
        // pressed, not when the spinner changes.
        btnClickCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            { CalculateBLsight(view); }
        });

}


    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer absorbs the first back press; only a press with the drawer closed reaches
        // the default handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    // ---------------------------------------------------------------------------------------
    //
    //
    //                      U S E R   I N T E R F A C E
    //
    //
    // ---------------------------------------------------------------------------------------
    // UI variables
    private void findViewIDs(){    hms_s = findViewById(R.id.UT1_tw); date_s = findViewById(R.id.date_tw);  }


    // ---------------------------------------------------------------------------------------
    //
    //
    //                      M E N U      M A I N   A C T I V I T Y
    //
    //
    // ---------------------------------------------------------------------------------------
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each example branch follows the same order. It clears the old result and lets
        // EvnoVelExamples fill the inputs. It then selects the matching spinner position (0 to 4)
        // so Calculate runs the right method, and calls onResume to redraw the loaded values.
        if (id == R.id.nav_example_1) { // latitude by Polaris
        output = "";
        EvnoVelExamples.LatitudeByPolaris();
        calculationSpinner.setSelection(0);
        Toast.makeText(this,"Example loaded", Toast.LENGTH_SHORT).show();
        onResume();

        } else if (id == R.id.nav_example_2) { // noon sight
        output = "";
        EvnoVelExamples.LatitudeAtNoonByTheSun();
        calculationSpinner.setSelection(1);
        Toast.makeText(this,"Example loaded", Toast.LENGTH_SHORT).show();
        onResume();

        } else if (id == R.id.nav_example_3) { // ex-meridian sight
        output = "";
        EvnoVelExamples.LatitudeBySunExmeridianSight();
        calculationSpinner.setSelection(2);
        Toast.makeText(this,"Example loaded", Toast.LENGTH_SHORT).show();
        onResume();

        } else if (id == R.id.nav_example_4) { // time sight
            output = "";
            EvnoVelExamples.TimeSightByTheSun();
            calculationSpinner.setSelection(3);
            Toast.makeText(this,"Example loaded", Toast.LENGTH_SHORT).show();
            onResume();

        } else if (id == R.id.nav_example_5) { // Latitude by the Sun's altitude and known time
            output = "";
            EvnoVelExamples.LatitudeByTheSunAltitudeAndTime();
            calculationSpinner.setSelection(4);
            Toast.makeText(this,"Example loaded", Toast.LENGTH_SHORT).show();
            onResume();

        } else if (id == R.id.nav_help) {
        // The help text is built by concatenation and shown in a plain AlertDialog with no
        // buttons; it closes on a touch outside or back.
        AlertDialog MessageWindow = new AlertDialog.Builder(this).create();
        MessageWindow.setTitle("Help");
        String message ="";
        message += "NAUTICAL ASTRONOMY\n";
        message += "- Latitude by Polaris\n";
        message += "- Latitude by Noon sight\n";
        message += "- Latitude by Sun ex-merian sight\n";
        message += "- Latitude by the Sun´s Altitude and Time\n";
        message += "- Time sight for the Sun\n";
        message += "Take the sextant and shoot the Sun or the North Star. Practice with it using the old methods of celestial navigation, and let this app do the calculations for you!\n";
        message += "\n";
        message += "HOW TO...\n";
        message += "1 - Tap on Date, Time, DR, Hs and sight parameters to enter the data.";
        message += "\n";
        message += "2 - Choose the calculation in the combobox.";
        message += "\n";
        message += "3 - Push [Calculate] and the solution is written.";
        message += "\n\n";

        message += "USER INTERFACE\n";
        message += "\n";
        message += "[+]\n";
        message += "- New: resets the form for new data.";
        message += "\n\n";
        message += "[Examples]\n";
        message += "- Loads the data of the chosen example.\n";
        message += "- See About.";
        message += "\n\n";
        message += "LOCATION\n";
        message += "Sets the position for training purposes.\n";
        message += "- Three methods: using Google Maps, GNSS fix, by input dialog box.\n";
        message += "- Location App permission must be allowed.\n";
        message += "- Switch on your GPS, and then automatic location detection is possible.\n";
        message += "- My Location button is available on Google Maps\n";
        message += "Your last position is automatically saved.\n";
        message += "- Storage App permission must be allowed.\n";
        message += "\n";
        MessageWindow.setMessage( message );
        MessageWindow.show();

    } else if (id == R.id.nav_about) {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    // Every branch ends here, so the drawer closes after any selection and the event is always
    // reported as handled.
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
    return true;
}



    // ---------------------------------------------------------------------------------------
    //
    //
    //                      D A T E     T I M E   A C T I V I T Y
    //
    //
    // ---------------------------------------------------------------------------------------
    // ** -------- D A T E ---------------
    //
    // for user interface caption text
    public void setDate_TextView(int tv2set, int d, int m, int y) {
        // The month argument is zero-based, as in Calendar, and gets 1 added. For example d=5,
        // m=2, y=2021 gives "05/03/2021".
        DecimalFormat formatter = new DecimalFormat("00");
        String dd = formatter.format(d);
        String mm = formatter.format(m + 1);
        String yyyy = Integer.toString(y);
        rwui.SetTextUI(tv2set, dd + "/" + mm + "/" + yyyy);
    }

    //** --------------------------------

    void getDate_TextView(TextView tv2set) {
        // Reads a dd/MM/yyyy caption back into anData. For example "05/03/2021" gives day 5,
        // Calendar.MONTH 2 and therefore month 3, and year 2021. SimpleDateFormat is lenient by
        // default, so "31/02/2021" rolls over to 3 March.
        String strDate = tv2set.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date convertedDate = null;
        try {
            convertedDate = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(convertedDate);

        anData.day = cal.get(Calendar.DAY_OF_MONTH);
        anData.month = cal.get(Calendar.MONTH) + 1; // months start at 0
        anData.year = cal.get(Calendar.YEAR);
    }

    public void showDatePickerDialog(View v){
        // The fragment is told which TextView to fill; the id must match R.id.date_tw, which
        // getDate_TextView and onResume also use.
        datePicker_ddMMyyyy picker = new datePicker_ddMMyyyy();
        picker.ddMMyyyy_TextView_id = R.id.date_tw;
        picker.show(getSupportFragmentManager(),"datePicker");
    }

    //*** The currentTime is set to the given TextView
    //
    void setCurrentTime_TextView(int tv2set) { // DecimalFormat's (Control format text)
        // Uses the device's default time zone through GregorianCalendar, padding each part to two
        // digits, so 9:05:07 shows as "09:05:07".
        DecimalFormat formatter = new DecimalFormat("00");
        Calendar cal = new GregorianCalendar();
        String h = formatter.format(cal.get(Calendar.HOUR_OF_DAY));   //24-hour
        String mm = formatter.format(cal.get(Calendar.MINUTE));
        String ss = formatter.format(cal.get(Calendar.SECOND));
        rwui.SetTextUI(tv2set, h + ":" + mm + ":" + ss);
    }


    //** -------- T I M E ---------------
    //
    // for user interface caption text; seconds are always shown as 00
    public void setTime_TextView(int tv2set, int h, int m, int s) {
        // Hours and minutes are padded to two digits, so h=7 and m=5 give "07:05:00" whatever s
        // is.
        DecimalFormat formatter = new DecimalFormat("00");
        String hh = formatter.format(h);
        String mm = formatter.format(m);
        String ss = formatter.format(0);
        rwui.SetTextUI(tv2set, hh + ":" + mm + ":" + ss);
    }

    void getTime_TextView(TextView tv2set) {
        // The pattern uses hh, the 12-hour field, so a text of "12:30:00" parses to HOUR_OF_DAY 0.
        // The last assignment then sets anData.h from the first two characters as 12. The text
        // must start with a two-digit hour for that substring to parse.
        String strDate = tv2set.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
        Date convertedDate = null;
        try {
            convertedDate = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(convertedDate);

        anData.h = cal.get(Calendar.HOUR_OF_DAY);
        anData.min = cal.get(Calendar.MINUTE);
        anData.s = cal.get(Calendar.SECOND);
        anData.h = Double.parseDouble(strDate.substring(0, 2));
    }


    //** --------------------------------
    public void onClickUT1_OLD(View v) {
        // Picker preset to the device clock; the chosen hour, minute and second go to hms_s and
        // anData.
        Calendar mcurrentTime = Calendar.getInstance();
        MyTimePickerDialog mTimePicker;
        mTimePicker = new MyTimePickerDialog(this, new MyTimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePickerHHMMSS p, int selectedHour, int selectedMinute, int selectedSec) {
                hms_s.setText(String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + ":" + String.format("%02d", selectedSec));
                anData.h = selectedHour;
                anData.min = selectedMinute;
                anData.s = selectedSec;
            }
        }, mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), mcurrentTime.get(Calendar.SECOND), true);
        mTimePicker.show();
    }

    //** --------------------------------
    //
    //
    public void onClickUT1(View v) {
        // Picker preset to the time already held in anData, so reopening it shows the last value
        // entered. The int casts drop any fractional part before seeding the picker.
        Calendar mcurrentTime = Calendar.getInstance();
        MyTimePickerDialog mTimePicker;
        mTimePicker = new MyTimePickerDialog(this, new MyTimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePickerHHMMSS p, int selectedHour, int selectedMinute, int selectedSec) {
                hms_s.setText(String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + ":" + String.format("%02d", selectedSec));
                anData.h = selectedHour;
                anData.min = selectedMinute;
                anData.s = selectedSec;
            }
        }, (int) anData.h, (int) anData.min, (int) anData.s, true);
        mTimePicker.show();
    }

    public void showTimePickerDialog(View v) {
        // hh:mm picker fragment that targets the UT1 TextView; it has no seconds field.
        timePicker_hhmm newFragment = new timePicker_hhmm();
        newFragment.hhmm_TextView_id = R.id.UT1_tw;
        newFragment.show(getSupportFragmentManager(),"timePicker");
    }


    // ---- P O S I T I O N   A C T I V I T Y ----------------------------------------------
    //
    //
    //                      P O S I T I O N   A C T I V I T Y
    //
    //
    // ---------------------------------------------------------------------------------------
    public void onClickPosition0(View v) {
        // Shows the position input fragment through the framework fragment manager, unlike the
        // date and time pickers, which use getSupportFragmentManager.
        GetPositionDialog dialog = new GetPositionDialog();
        dialog.setTitle("Observer");
        dialog.show(getFragmentManager(), "tag");
    }

    public void onClickPosition(View view) {
        // The map screen may change the position, so the old result is cleared. On return,
        // onResume redraws B and L from anData.
        Intent intent = new Intent(this, MapsActivity.class);
        startActivity(intent);
        deleteOutput();
    }

    /* Function to handle OK button event */
    public void doPositiveClick()
    {
        // Rewrites the B and L captions from anData, then shows a message window naming the
        // handler.
        setPosition(anData.B, anData.L); // to set the B,L UI TextViews
        Log.i("FragmentAlertDialog", "Positive click!");
        Info ui = new Info();
        ui.MessageWindow(this,"Help", "doPositiveClick");
    }

    /* Function to handle Cancel button event */
    public void doNegativeClick()
    {
        Log.i("FragmentAlertDialog", "Negative click!");
        Info ui = new Info();
        ui.MessageWindow(this,"Help", "doNegativeClick");
    }

    // ** -------- P O S I T I O N ---------------
    public AlertDialog GetPosition()
    {
        // Builds a position dialog prefilled from anData. The caller must call show() on the
        // returned AlertDialog.
        View dialogView  = LayoutInflater.from(context).inflate(R.layout.position_inputdata, null);

        final EditText   BD_UI = dialogView.findViewById(R.id.BD) ;
        final EditText   BM_UI = dialogView.findViewById(R.id.BM) ;
        final ToggleButton ns  = dialogView.findViewById(R.id.toggleButtonNS);

        final EditText   LD_UI = dialogView.findViewById(R.id.LD) ;
        final EditText   LM_UI = dialogView.findViewById(R.id.LM) ;
        final ToggleButton ew  = dialogView.findViewById(R.id.toggleButtonEW);

        AlertDialog.Builder builder = new AlertDialog.Builder( this.context );
        builder.setView(dialogView);
        builder.setTitle(R.string.setPosition);

        BD_UI.setText( Double.toString(outformat.getDegrees(anData.B)) );
        BM_UI.setText( Double.toString(outformat.getMinutes(anData.B)) );
        // The sign sets the hemisphere toggles, with zero counting as positive: 0 checks NS just
        // as 12.5 does, while -12.5 unchecks it.
        if (Math.signum(anData.B) >= 0) ns.setChecked(true);
        else                            ns.setChecked(false);

        LD_UI.setText( Double.toString(outformat.getDegrees(anData.L)) );
        LM_UI.setText( Double.toString(outformat.getMinutes(anData.L)) );
        if (Math.signum(anData.L) >= 0) ew.setChecked(true);
        else                            ew.setChecked(false);

    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        // A decimal comma is read as a point. Empty or non-numeric text leaves that coordinate,
        // and the longitude after it, as they were.
        try {
        double BD = Double.parseDouble(BD_UI.getText().toString().replace(',', '.'));
        double BM = Double.parseDouble(BM_UI.getText().toString().replace(',', '.'));
        // Degrees plus minutes over 60, negated when the toggle is off. For example BD=40, BM=30
        // with NS off gives anData.B = -(40 + 0.5) = -40.5.
        anData.B = BD + BM/60; if (ns.isChecked()) anData.B *= 1; else anData.B *= -1.0;
        double LD = Double.parseDouble(LD_UI.getText().toString().replace(',', '.'));
        double LM = Double.parseDouble(LM_UI.getText().toString().replace(',', '.'));
        anData.L = LD + LM/60; if (ew.isChecked()) anData.L *= 1; else anData.L *= -1.0;
        } catch (NumberFormatException e) { }

        // Runs even after a parse failure, so the captions always match whatever anData now holds.
        setPosition(anData.B,anData.L);
        }
    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        }
    });

    // Cancel only dismisses; anData is changed only by the OK listener.
    return builder.create();
}


    // ---------------------------------------------------------------------------------------
    //
    //
    //
    //                      H S    A C T I V I T Y
    //
    //
    // ---------------------------------------------------------------------------------------
    public void onClickSight(View v) {
        // Altitude entry dialog; it is expected to report back through setAltitude, which updates
        // anData and the captions together.
        GetHsDialog dialog = new GetHsDialog();
        dialog.setTitle("Sight");
        dialog.show(getFragmentManager(), "SightTag");
    }

    public void onClickSightParameters(View v) {
        GetHsParamDialog dialog = new GetHsParamDialog();
        dialog.setTitle("Sight Parameters");
        dialog.show(getFragmentManager(), "SightParamTag");
    }

    // ** -------- P O S I T I O N ---------------
    public void setPosition(double B, double L) {
        // Stores first and then formats from anData, so the captions always show the stored
        // values.
        anData.B = B;
        anData.L = L;
        rwui.SetTextUI(R.id.B_tw, outformat.D2Bstr(anData.B));
        rwui.SetTextUI(R.id.L_tw, outformat.D2Lstr(anData.L));
    }

    public void setAltitude(double Hs, int limb, int reference) {
        anData.Hs = Hs;
            anData.limb  = limb;
            anData.reference = reference;
        rwui.SetTextUI(R.id.Hs_tw, outformat.D2DMMstr( anData.Hs ) );
        // limbStr is indexed with limb + 1, so limb -1 maps to entry 0. hsRefStr is indexed by
        // reference directly. Values outside the array bounds throw
        // ArrayIndexOutOfBoundsException.
        rwui.SetTextUI(R.id.limb_tw, navigationStringsData.limbStr[ anData.limb + 1 ] );
        rwui.SetTextUI(R.id.ref_tw, navigationStringsData.hsRefStr[ anData.reference]);
        }

    public void setAltitudeParameters(double T, double P, double IE, double hEye) {
        anData.T = T;
        anData.P = P;
        anData.IE = IE;
        anData.hEye = hEye;
        // Captions carry the units shown to the user: T in ºC, P in hPa, IE in arc minutes ('),
        // hEye in metres.
        rwui.SetTextUI(R.id.T_tw, anData.T + " ºC");
        rwui.SetTextUI(R.id.P_tw, anData.P + " hPa");
        rwui.SetTextUI(R.id.ic_tw, anData.IE + " '");
        rwui.SetTextUI(R.id.heye_tw, anData.hEye + " m");
    }

    // ---------------------------------------------------------------------------------------
    //
    //
    //                                C A L C U L A T E
    //
    //
    // ---------------------------------------------------------------------------------------
    public void deleteOutput() {
        // Clears both the static result and the visible box, so the next onResume also shows it
        // empty.
        output = "";
        EditText textbox = findViewById(R.id.editText2);
        textbox.setText(output);
    }

    // --------------------------------------------------------------
    // Calculate
    public void CalculatePolaris() {
        // Bo, the latitude result, comes from LatitudePOLARIS. Dec and GHA are then taken from
        // AlmanacDataMeeus with selector 2 and 3 for the same instant, for display. Hc and Zn are
        // computed at Bo, not at the DR latitude anData.B.
        ZendeLor_2 na = new ZendeLor_2();

        double Bo = na.LatitudePOLARIS((anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  anData.Hs,   anData.IE,   anData.hEye,   anData.T,   anData.P,	  anData.L);

        na.AlmanacDataMeeus( 50, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  0);
        double          dec = na.AlmanacDataMeeus( 50, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  2);
        double          gha = na.AlmanacDataMeeus( 50, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  3);

        double Ho = na.AlturaVerdadera( anData.Hs, anData.IE, anData.hEye, anData.T, anData.P, 0, 0, 3, anData.limb, anData.reference, anData.B, 359);
        double LHA = na.LHA(anData.L, gha);
        double Hc = na.Hc(Bo, dec, LHA);
        double Z  = na.Azimut(Bo, dec, Hc, LHA);
        output  = "Polaris\n";
        output += "Dec = " + outformat.D2DMMstr(dec) + "\n";
        output += "GHA = " + outformat.D2DMMstr(gha) + "\n";
        output += "Ho  = " + outformat.D2DMMstr(Ho) + "\n";
        // Polar distance shown as 90º minus declination. For example dec = 89º20' gives p = 0º40'.
        output += "p = 90º-dec = " + outformat.D2DMMstr(90-dec) + "\n";
        output += "LHA = " + outformat.D2DMMstr(LHA) + "\n";
        output += "Bo  = " + outformat.D2Bstr(Bo) + "\n";
        output += "Zn  = " + String.format("%.1f",Z) + " º";
    }

    public void CalculateBNoonSight() {
        // The positions of the transit and culmination spinners are passed to BNoonSight as plain
        // ints.
        int               trnst = transitSpinner.getSelectedItemPosition();
        int       culminations = culminationSpinner.getSelectedItemPosition();

        ZendeLor_2 na = new ZendeLor_2();
        int jini          = 0;

        // The latitude result comes only from BNoonSight; everything computed after it is for
        // display.
        double Bnoon = na.BNoonSight(anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,
                anData.Hs, anData.IE, anData.hEye, anData.T, anData.P, jini, anData.limb, anData.reference, trnst, culminations, anData.B, anData.L);

        na.AlmanacDataMeeus( jini, anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,  0 );
        double          dec = na.AlmanacDataMeeus( jini, anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,  2);
        double          gha = na.AlmanacDataMeeus( jini, anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,  3);
        double              dm  = na.AlmanacDataMeeus( jini, anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,  4);
        double              dV  = na.AlmanacDataMeeus( jini, anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,  5);

        // LHA, Hc and azimuth are worked at the DR position anData.B/anData.L. Z is then passed to
        // AlturaVerdadera so the displayed Ho uses that azimuth.
        double LHA = na.LHA(anData.L, gha);
        double Hc  = na.Hc(anData.B, dec, LHA);
        double Z   = na.Azimut(anData.B, dec, Hc, LHA);
        double alt = na.AlturaVerdadera(anData.Hs, anData.IE, anData.hEye, anData.T, anData.P, dV/60, dm/60, jini, anData.limb, anData.reference, anData.B, Z);

        output  = "Noon Sight\n";
        output += "Dec = " + outformat.D2DMMstr(dec) + "\n";
        output += "GHA = " + outformat.D2DMMstr(gha) + "\n";
        output += "LHA = " + outformat.D2DMMstr(LHA) + "\n";
        output += "Ho  = " + outformat.D2DMMstr(alt) + "\n";
        output += "Bo  = " + outformat.D2Bstr(Bnoon);
    }

    public void CalculateBexmeridianSunSight() {
        // Same pipeline as the noon sight, with BexmeridianSunSight supplying the latitude; its
        // result is kept in a variable named Bnoon.
        int                trnst = transitSpinner.getSelectedItemPosition();
        int   culminations = culminationSpinner.getSelectedItemPosition();

        ZendeLor_2 na = new ZendeLor_2();
        int jini          = 0;

        double Bnoon         = na.BexmeridianSunSight(anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,
                anData.Hs, anData.IE, anData.hEye, anData.T, anData.P, jini, anData.limb, anData.reference, trnst, culminations, anData.B, anData.L );

        na.AlmanacDataMeeus( jini, anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,  0 );
        double          dec = na.AlmanacDataMeeus( jini, anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,  2);
        double          gha = na.AlmanacDataMeeus( jini, anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,  3);
        double              dm  = na.AlmanacDataMeeus( jini, anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,  4);
        double              dV  = na.AlmanacDataMeeus( jini, anData.year, anData.month, anData.day, anData.h, anData.min, anData.s,  5);

        double LHA = na.LHA(anData.L, gha);
        double Hc  = na.Hc(anData.B, dec, LHA);
        double Z   = na.Azimut(anData.B, dec, Hc, LHA);
        double alt = na.AlturaVerdadera(anData.Hs, anData.IE, anData.hEye, anData.T, anData.P, dV/60, dm/60, jini, anData.limb, anData.reference, anData.B, Z);

        output  = "ex-meridian Sight\n";
        output += "Dec = " + outformat.D2DMMstr(dec) + "\n";
        output += "GHA = " + outformat.D2DMMstr(gha) + "\n";
        output += "LHA = " + outformat.D2DMMstr(LHA) + "\n";
        output += "Ho  = " + outformat.D2DMMstr(alt) + "\n";
        output += "Bo  = " + outformat.D2Bstr(Bnoon);
    }

    public void CalculateTimeSight() {
        ZendeLor_2 na = new ZendeLor_2();
        // Lonctn is the longitude from LTimeSight. The Ho shown below is still worked with LHA and
        // azimuth at the DR longitude anData.L.
        double Lonctn = na.LTimeSight((anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  anData.Hs,   anData.IE,  anData.hEye,   anData.T,anData.P, 0, anData.limb, anData.reference, anData.B, anData.L );

        na.AlmanacDataMeeus( 0, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s, 0);
        double          dec = na.AlmanacDataMeeus( 0, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s, 2);
        double          gha = na.AlmanacDataMeeus( 0, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s, 3);
        double              dm  = na.AlmanacDataMeeus( 0, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s, 4);
        double              dV  = na.AlmanacDataMeeus( 0, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s, 5);

        double              LHA = na.LHA(anData.L, gha);
        double               Hc = na.Hc(anData.B, dec, LHA);
        double                Z = na.Azimut(anData.B, dec, Hc, LHA);
        double              Ho  =  na.AlturaVerdadera(anData.Hs, anData.IE, anData.hEye, anData.T, anData.P, dV/60, dm/60, 0, anData.limb, anData.reference, anData.B, Z);

        // local apparent time from the LHA at the computed longitude
        double           LHAlon = na.LHA(Lonctn, gha);
        // Hour angle to hours, plus 12, wrapped into a day. For example LHAlon = 330º gives 22 +
        // 12 = 34, which becomes 10 h; LHAlon = 0º gives 12 h.
        double              LAl = time_0_24(LHAlon/15 + 12);

        output  = "Time Sight: Sun\n";
        output += "Dec = " + outformat.D2DMMstr(dec) + "\n";
        output += "GHA = " + outformat.D2DMMstr(gha) + "\n";
        output += "Ho  = " + outformat.D2DMMstr(Ho) + "\n";
        output += "LHA = " + outformat.D2DMMstr(LHAlon) + "\n";
        output += "LAT = " + outformat.H2HMSstr(LAl) + "\n";
        output += "Lo  = " + outformat.D2Lstr(Lonctn);
    }

    public void CalculateLatitudeByAltitudeAndTime() {
        ZendeLor_2 na = new ZendeLor_2();
        na.LatitudeByAltitudeAndTime((anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  anData.Hs,   anData.IE,  anData.hEye,   anData.T,anData.P, 0, anData.limb, anData.reference, anData.B, anData.L );

        na.AlmanacDataMeeus( 0, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  0);
        double          dec = na.AlmanacDataMeeus( 0, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  2);
        double          gha = na.AlmanacDataMeeus( 0, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  3);
        double              dm  = na.AlmanacDataMeeus( 0, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  4);
        double              dV  = na.AlmanacDataMeeus( 0, (anData.year), anData.month, anData.day, anData.h, anData.min, anData.s,  5);

        double              LHA = na.LHA(anData.L, gha);
        double               Hc = na.Hc(anData.B, dec, LHA);
        double                Z = na.Azimut(anData.B, dec, Hc, LHA);
        double               Ho = na.AlturaVerdadera( anData.Hs, anData.IE, anData.hEye, anData.T, anData.P, dV/60, dm/60, 0, anData.limb, anData.reference, anData.B, Z);

        output  = "Latitude by altitude and time\n";
        output += "Dec = " + outformat.D2DMMstr(dec) + "\n";
        output += "GHA = " + outformat.D2DMMstr(gha) + "\n";
        output += "LHA = " + outformat.D2DMMstr(LHA) + "\n";
        output += "Ho  = " + outformat.D2DMMstr(Ho) + "\n";
        output += "\n";
        // Bo is worked by Latitude from the DR position, dec, gha and Ho computed above. Its
        // step-by-step text lt.output is appended before the final Bo line.
        Latitude lt = new Latitude();
        double Bo = lt.LatitudeByAltitudeAndTime(anData.B, anData.L, dec, gha, Ho);
        output += lt.output;
        output += "Bo  = " + outformat.D2Bstr(Bo);
    }

    // ** -------- CalculateBLsight ---------------
    public void CalculateBLsight(View v) {
        // read the spinner
        int jcalculation = calculationSpinner.getSelectedItemPosition();

        // Only positions 0 to 4 have a method. Any other position leaves output as it was, and
        // that older text is still shown and copied below.
        if (jcalculation == 0) CalculatePolaris();
        else if (jcalculation == 1) CalculateBNoonSight();
        else if (jcalculation == 2) CalculateBexmeridianSunSight();
        else if (jcalculation == 3) CalculateTimeSight();
        else if (jcalculation == 4) CalculateLatitudeByAltitudeAndTime();

        // paste the output string to the EditView UI
        EditText textbox = findViewById(R.id.editText2);
        // The displayed text, the clipboard and the static output always hold the same string
        // after a press.
        textbox.setText(output);

        // Save the output string to the Device Clipboard
        new clipboardUtil(this).copy2Clipboard(output);

        // The toast shows on every press, whether or not a calculation ran.
        Toast.makeText(this,"Output copied to clipboard", Toast.LENGTH_SHORT).show();
    }



    // ** --------------------------
    // ---------------------------------------------------------------------------------------
    //
    //
    //                                P E R M I S S I O N S
    //
    //
    // ---------------------------------------------------------------------------------------
    private boolean checkIfAlreadyhavePermission() {

        // The flag needs both fine location and external storage; coarse location is requested but
        // not part of the check.
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionGranted = (result1 == PackageManager.PERMISSION_GRANTED) && (result2 == PackageManager.PERMISSION_GRANTED);
        if (permissionGranted) return true;
        else {
            Toast.makeText(this,"Permission must be granted to Location", Toast.LENGTH_LONG).show(); return false;
        }
    }

    private void requestForSpecificPermission() {
        // Request code 101 is the one onRequestPermissionsResult handles; any other code goes to
        // the superclass.
        ActivityCompat.requestPermissions(this,
                new String[] { Manifest.permission.ACCESS_COARSE_LOCATION,
                                               Manifest.permission.ACCESS_FINE_LOCATION,
                                               Manifest.permission.WRITE_EXTERNAL_STORAGE },
                101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // One toast per returned permission, paired by index with the permissions array. An
            // empty result array, as on cancel, shows no toast.
            case 101: {
                // If request is cancelled, the result arrays are empty.
                for (int jcase=0; jcase < grantResults.length; jcase++) {
                    if (grantResults[jcase] == PackageManager.PERMISSION_GRANTED)
                        Toast.makeText(this, "Permission granted to " + permissions[jcase], Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(this, "Permission denied to " + permissions[jcase], Toast.LENGTH_LONG).show();
                }
                // The flag is rebuilt from the actual grant state, not from grantResults, so a
                // partial grant still leaves it false unless both permissions are held.
                permissionGranted = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            }
            break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onResume() {
        // Called by the system and also directly after resets and example loads; each call redraws
        // all inputs and the result from anData and output.
        super.onResume();

        DecimalFormat formatter = new DecimalFormat("00");
        // The month here is stored 1-based, unlike the zero-based argument of setDate_TextView.
        // The "00" pattern sets only a minimum, so a year 2021 prints as "2021".
        rwui.SetTextUI(R.id.date_tw, formatter.format(anData.day)+"/"+formatter.format(anData.month)+"/"+formatter.format(anData.year));
        rwui.SetTextUI(R.id.UT1_tw, formatter.format(anData.h)+":"+formatter.format(anData.min)+":"+formatter.format(anData.s));

        rwui.SetTextUI(R.id.B_tw, outformat.D2Bstr(anData.B));
        rwui.SetTextUI(R.id.L_tw, outformat.D2Lstr(anData.L));
        rwui.SetTextUI(R.id.Hs_tw, outformat.D2DMMstr(anData.Hs));
        // Same indexing as setAltitude: limb is offset by one into limbStr, and reference indexes
        // hsRefStr directly.
        rwui.SetTextUI(R.id.limb_tw, navigationStringsData.limbStr[anData.limb+1]);
        rwui.SetTextUI(R.id.ref_tw, navigationStringsData.hsRefStr[anData.reference]);

        rwui.SetTextUI(R.id.heye_tw, anData.hEye+" m");
        rwui.SetTextUI(R.id.ic_tw, anData.IE+" '");
        rwui.SetTextUI(R.id.P_tw, anData.P+" hPa");
        rwui.SetTextUI(R.id.T_tw, anData.T+" ºC");

        EditText textbox = findViewById(R.id.editText2);
        // Puts back the static result, so a recreated activity shows the last calculation.
        textbox.setText(output);
    }

    public boolean getPermissiongranted() {
        // Exposes the static flag to other code; it holds the last value set by the permission
        // check or the result callback.
        return permissionGranted;
    }

    // Brings an hour value into the range (0, 24)
    double time_0_24(double t) {
        // Shifts by whole days until the value lies in range. For example -3 gives 21 and 27 gives
        // 3. An input of 0 returns 24.0, while 24 returns 0.0.
        if (t <= 0.0) {
            while (t <= 0.0) t += 24.0;
        } else if (t >= 24.0) {
            while (t >= 24.0) t -= 24.0;
        }
        return t;
    }
}
