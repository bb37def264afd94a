/*
 * Builds a screen that writes or reads a numbered GPIO through JNIClass's native calls. The
 * spinner stores its chosen 0 or 1 in the static val. The set button parses the pin number from
 * etSet and passes it, together with val, to jni.set. The get button parses the pin from etGet1,
 * calls jni.get and shows the result in etGet2. Both handlers store their inputs in JNIClass's
 * static fields before calling the native code.
 */
package com.example.gpio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    Button bSet;
    Button bGet;
    EditText etSet;
    static int number = 0;
    EditText etGet1,etGet2;
    JNIClass jni;
    Spinner spSet;
    int index;
    static int val;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bSet = (Button)findViewById(R.id.set);
        bGet = (Button)findViewById(R.id.get);
        etSet = (EditText)findViewById(R.id.edit1);
        etGet1 = (EditText)findViewById(R.id.edit2);
        spSet = (Spinner)findViewById(R.id.setspinner);
        etGet2 = (EditText) findViewById(R.id.edit3);

        // native GPIO access
        jni = new JNIClass();

        //when set button is clicked
        bSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Concatenating with an empty string turns the Editable into text. Blank or
                    // non-numeric input throws, so the click ends with an error shown on the
                    // field.
                    JNIClass.gpioNumber = Integer.parseInt(""+etSet.getText());
                } catch (NumberFormatException e) {
                    etSet.setError("Not a number");
                    return;
                }
                System.out.println("number is :" +JNIClass.gpioNumber);

                // val holds whatever the spinner last selected, and it starts at 0 from its
                // initializer.
                JNIClass.value = val ;
                System.out.println("value is :" +JNIClass.value);

                int returnVal = jni.set(JNIClass.gpioNumber ,JNIClass.value );
                System.out.println("successfully set the value and returned "+ returnVal);
            }
        });
        bGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JNIClass.gpioNumber = Integer.parseInt(""+etGet1.getText());
                } catch (NumberFormatException e) {
                    etGet1.setError("Not a number");
                    return;
                }

                // The native return value is shown unchanged; for example, 1 appears as "1" in
                // etGet2.
                JNIClass.value= jni.get(JNIClass.gpioNumber);
                etGet2.setText(""+JNIClass.value);

                System.out.println("successfully set the value ");
            }
        });
        List<Integer> list = new ArrayList<Integer>();
        // Only 0 and 1 are offered, so val is limited to these two values.
        list.add(0);
        list.add(1);
        ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<Integer>(this,
                android.R.layout.simple_spinner_dropdown_item, list);
        spSet.setAdapter(dataAdapter);
        spSet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                index = parent.getSelectedItemPosition();
                // The adapter holds Integers, so the selected item unboxes directly to 0 or 1.
                val = (int) parent.getSelectedItem();
                System.out.println("the value is :" +val + " and is located at:"+index+" position");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
